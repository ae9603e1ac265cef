// Stand-in for the Singular SDK (not served): ad revenue record.
package com.singular.sdk;

public class SingularAdData {
    private final String network;
    private final String currency;
    private final double revenue;

    public SingularAdData(String network, String currency, double revenue) {
        this.network = network;
        this.currency = currency;
        this.revenue = revenue;
    }

    @Override
    public String toString() {
        return network + " " + revenue + " " + currency;
    }
}
