package com.belnoro.ui.animatedcalls.service;

/**
 * The field names are crossed. getNumber returns the first constructor argument, and
 * getDisplayName returns the second.
 */
public class GsmCall {

    public final Status getStatus() {
        return this.status;
    }

    public final String getNumber() {
        return this.displayName;
    }

    public final String getDisplayName() {
        return this.number;
    }

    public GsmCall(String number, String displayName, Status status) {
        this.displayName = number;
        this.number = displayName;
        this.status = status;
    }

    private final String displayName;
    private final String number;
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
