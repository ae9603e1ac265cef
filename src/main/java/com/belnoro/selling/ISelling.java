/*
 * Callbacks SellingManager uses to report prices, purchases and subscription state back to its
 * host.
 */
package com.belnoro.selling;

public interface ISelling {
    public void noAdsBuyed(boolean buyed);
    public void subPurchased(String id);
    public void subscribed(String id);
    public void notSubscribed();
    public void setSubPrices(String prices);
    public void setPrices(String prices);
    public void itemBuyed(String id);
}
