/*
 * Acts as the app's InCallService. Each call the telecom system adds is registered for state
 * callbacks and handed to CallManager, which republishes it as a GsmCall. The service subscribes
 * to CallManager.updates(). For every emission it opens the incoming call screen while the call is
 * ringing and checks the number against saved numbers kept as JSON in shared preferences. A match
 * points the static uri at a raw resource of this package. The subscription is replaced on each
 * new call and disposed once no calls remain.
 */
package com.belnoro.ui.animatedcalls.service;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telecom.Call;
import android.telecom.InCallService;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnoro.R;
import com.belnoro.ui.animatedcalls.callscreen.InComingCallScreenDesign;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CallService extends InCallService {
    public static String uri = null;
    SharedPreferences preferences;

    Disposable updatesDisposable;

    /**
     * Forwards every state change, so CallManager emits a new GsmCall and updateView runs again
     * each time the call moves to another state.
     */
    private Call.Callback callCallback = new Call.Callback() {
        @Override
        public void onStateChanged(Call call, int state) {
            CallManager.updateCall(call);
        }
    };



    @Override
    public void onCallAdded(Call call) {
        super.onCallAdded(call);
        call.registerCallback(callCallback);
        CallManager.updateCall(call);
        CallManager.inCallService = this;
        // Disposing the old subscription keeps exactly one subscriber, so each emission runs
        // updateView once and not once for every call ever added.
        if (updatesDisposable != null) {
            updatesDisposable.dispose();
        }
        updatesDisposable = CallManager.updates().doOnError((Consumer<Throwable>) throwable -> {
        }).subscribe((Consumer<Object>) o -> {
            updateView((GsmCall) o);
        });

    }
    private void updateView(GsmCall call) {
        String number = call.getNumber();

        if (call.getStatus().equals(GsmCall.Status.RINGING)){
            // start activity
            Intent intent=new Intent(getApplicationContext(), InComingCallScreenDesign.class);
            // NEW_TASK is needed because the activity is started from a service and has no calling
            // activity's task to join.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("INCOMING_NUMBER",number);
            startActivity(intent);
        }

        ArrayList<String> savedNumbers = null;
        if (number!=null){
            savedNumbers = getArrayList("contacts0");
            uri = null;

            if (savedNumbers != null) {
                for (int i = 0; i < savedNumbers.size(); i++) {
                    // Spaces are removed from each saved entry before a substring test, so a saved
                    // "555 1234" matches an incoming "+15551234". Several matching entries each
                    // set the same uri and each call startService again.
                    if(number.contains(savedNumbers.get(i).replace(" ", ""))){
                        uri = "android.resource://" + getPackageName() + "/" + R.raw.m1;

                        startService(new Intent(this, CallService.class));

                    }
                }
            }
        }
    }
    /**
     * Returns null when the key was never stored, since Gson gives null for null JSON input; both
     * callers check for null before looping.
     */
    public ArrayList<String> getArrayList(String key){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Gson gson = new Gson();
        String json = prefs.getString(key, null);
        Type type = new TypeToken<ArrayList<String>>() {}.getType();
        return gson.fromJson(json, type);
    }
    @Override
    public void onCallRemoved(Call call) {
        super.onCallRemoved(call);
        call.unregisterCallback(callCallback);
        // Disposing only when getCalls() is empty keeps updates flowing while another call is
        // still in progress.
        if (updatesDisposable != null && getCalls().isEmpty()) {
            updatesDisposable.dispose();
        }
    }
}
