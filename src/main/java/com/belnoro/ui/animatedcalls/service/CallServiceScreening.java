/*
 * Screens each incoming call and records the caller's number in AnimatedCallHelper, where
 * PhoneStateReceiver picks it up when a broadcast carries no number. It answers the screening
 * request by letting the call through and keeping it in the call log. It then checks the number
 * against the saved list under the same preferences key that CallService uses. On a match it
 * points the static uri at the same raw resource. Any exception thrown during screening is caught
 * and printed.
 */
package com.belnoro.ui.animatedcalls.service;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.telecom.Call;
import android.telecom.CallScreeningService;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.belnoro.R;
import com.belnoro.ui.animatedcalls.utils.AnimatedCallHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CallServiceScreening extends CallScreeningService {

    public static String uri = null;
    SharedPreferences preferences;
    String schemeSpecificPart = "";

    @Override
    public void onScreenCall(Call.Details callDetails) {
        try {
            schemeSpecificPart = "";
            Uri handle = callDetails.getHandle();
            if (handle != null) {
                // Kept in a field, cleared above for each call, so a call with no handle has no number.
                schemeSpecificPart = handle.getSchemeSpecificPart();

                if (schemeSpecificPart != null) {
                    AnimatedCallHelper.setLastDetectedNumber(schemeSpecificPart);
                }
            }

            // Neither rejecting nor skipping the log lets the call proceed as usual, and
            // responding before the contact check means the answer does not wait for the
            // preferences lookup.
            CallResponse callResponse = new CallResponse.Builder()

                    .setRejectCall(false)

                    .setSkipCallLog(false)

                    .build();

            respondToCall(callDetails, callResponse);

            processContacts(schemeSpecificPart);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void processContacts(String number){
        ArrayList<String> savedNumbers = null;

        savedNumbers = getArrayList("contacts0");
        uri = null;

        if (savedNumbers != null) {
            for (int i = 0; i < savedNumbers.size(); i++) {
                // With no handle the number is "", which contains a saved entry only if that entry
                // is empty or all spaces; otherwise matching works as in CallService, for example
                // a saved "555 1234" against "+15551234".
                if(number.contains(savedNumbers.get(i).replace(" ", ""))){
                    uri = "android.resource://" + getPackageName() + "/" + R.raw.m1;

                    startService(new Intent(this, CallServiceScreening.class));

                }
            }
        }
    }
    public ArrayList<String> getArrayList(String key){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Gson gson = new Gson();
        String json = prefs.getString(key, null);
        // This TypeToken comes from Guava rather than Gson, but its getType still yields
        // ArrayList<String> for Gson to parse.
        Type type = new TypeToken<ArrayList<String>>() {}.getType();
        return gson.fromJson(json, type);
    }
}
