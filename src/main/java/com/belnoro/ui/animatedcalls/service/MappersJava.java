/*
 * Converts a telecom Call into a GsmCall. It takes the number from the call handle, the contact
 * display name where the platform provides it, and a status derived from the integer call state.
 */
package com.belnoro.ui.animatedcalls.service;

import android.net.Uri;
import android.os.Build;
import android.telecom.Call;

public class MappersJava {
    public static GsmCall toGsmCall(Call call) {
        GsmCall.Status status = toGsmCallStatus(call.getState());
        Uri handle = call.getDetails().getHandle();
        // A call without a handle gets an empty number instead of null, so consumers can call
        // string methods on it.
        String phoneNumber = handle != null ? handle.getSchemeSpecificPart() : "";
        String displayName = null;

        // getContactDisplayName needs API 30, so older devices leave displayName null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            displayName = call.getDetails().getContactDisplayName();
        }

        return new GsmCall(phoneNumber, displayName, status);
    }

    private static final GsmCall.Status toGsmCallStatus(int status) {
        GsmCall.Status val;
        // Only 1, 2, 4, 7, 9 and 10 map to named statuses, for example 4 becomes ACTIVE. 0, 3 or
        // any other unlisted value falls through to default and becomes UNKNOWN; the grouped cases
        // share that default.
        switch (status) {
            case 1:
                val = GsmCall.Status.DIALING;
                break;
            case 2:
                val = GsmCall.Status.RINGING;
                break;
            case 3:
            case 5:
            case 6:
            case 8:
            default:
                val = GsmCall.Status.UNKNOWN;
                break;
            case 4:
                val = GsmCall.Status.ACTIVE;
                break;
            case 7:
                val = GsmCall.Status.DISCONNECTED;
                break;
            case 9:
                val = GsmCall.Status.CONNECTING;
                break;
            case 10:
                val = GsmCall.Status.DISCONNECTING;
        }

        return val;
    }
}
