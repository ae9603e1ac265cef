/*
 * Immutable snapshot of a call's number, display name and status, built by MappersJava from a
 * telecom Call and published through CallManager. Status lists every value that mapping can
 * return.
 */
package com.belnoro.ui.animatedcalls.service;

public class GsmCall {

    public final Status getStatus() {
        return this.status;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public GsmCall(String number, String displayName, Status status) {
        this.number = number;
        this.displayName = displayName;
        this.status = status;
    }

    /**
     * displayName may be null, since the mapper fills it only on API 30 and newer.
     */
    private final String number;
    private final String displayName;
    private final Status status;

    public static enum Status {
        CONNECTING,
        DIALING,
        RINGING,
        ACTIVE,
        DISCONNECTED,
        UNKNOWN,
        DISCONNECTING;


    }
}
