/*
 * Listens for phone state broadcasts and reduces each one to IDLE, RINGING or OFFHOOK, which open
 * or close the incoming call screen. onReceive skips outgoing-call broadcasts and reads the state
 * string and the caller's number. It maps the string to a CALL_CUSTOM_STATE and hands both to
 * onCallStateChanged. onCallStateChanged compares the new state with a static last state, so a
 * repeated state does nothing. On a real change it shows the call screen when ringing starts and
 * closes it on the off-hook and idle paths described below.
 */
package com.belnoro.ui.animatedcalls.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.belnoro.ui.animatedcalls.callscreen.InComingCallScreenDesign;
import com.belnoro.ui.animatedcalls.utils.AnimatedCallHelper;

public class PhoneStateReceiver extends BroadcastReceiver {
    /**
     * Caller number. On API 28 and newer it is read from the broadcast only while still null, so
     * once set it carries over to later broadcasts handled by this same receiver object.
     */
    private String coming_num ;
    private String mid_num;

    private String stateChange;
    private Context ctx;
    /**
     * Static, so it outlives a single receiver object. RINGING sets it to true, and so does
     * OFFHOOK right after RINGING; only OFFHOOK without a preceding RINGING sets it back to false.
     */
    private static boolean isIncoming = false;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (context != null) {
            ctx = context;
        }
        if (intent != null && intent.getExtras() != null) {

            // Outgoing call broadcasts stop here, so only state-change broadcasts reach the
            // mapping below.
            if (intent != null && intent.getExtras() != null &&

                    !intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {


                // On API 28 and newer a broadcast without a number still goes on, using the API
                // 29+ fallback in the else branch; on older releases only broadcasts carrying the
                // number extra are handled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                    Bundle extras = intent.getExtras();

                    stateChange = null;

                    if (extras != null) {

                        if (extras != null)

                            stateChange = extras.getString(TelephonyManager.EXTRA_STATE);

                        if (coming_num == null)

                            coming_num = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);

                        if (coming_num != null) {

                            // Example: a state equal to EXTRA_STATE_RINGING sets call_State to
                            // RINGING, while a state matching none of the three leaves call_State
                            // at the value from the previous broadcast.
                            if (stateChange.equals(TelephonyManager.EXTRA_STATE_IDLE)) {

                                call_State = CALL_CUSTOM_STATE.IDLE;

                            } else if (stateChange.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {

                                call_State = CALL_CUSTOM_STATE.OFFHOOK;

                            } else if (stateChange.equals(TelephonyManager.EXTRA_STATE_RINGING)) {

                                call_State = CALL_CUSTOM_STATE.RINGING;

                            }

                            onCallStateChanged(call_State, coming_num);

                        } else {
                            // On API 28 itself a broadcast with no number is dropped here, because
                            // only API 29 and newer have the fallback.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // The number is no longer in the broadcast; use the one seen by call screening
                                coming_num = AnimatedCallHelper.getLastDetectedNumber();

                                if (stateChange.equals(TelephonyManager.EXTRA_STATE_IDLE)) {

                                    call_State = CALL_CUSTOM_STATE.IDLE;

                                } else if (stateChange.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {

                                    call_State = CALL_CUSTOM_STATE.OFFHOOK;

                                } else if (stateChange.equals(TelephonyManager.EXTRA_STATE_RINGING)) {

                                    call_State = CALL_CUSTOM_STATE.RINGING;

                                }

                                onCallStateChanged(call_State, coming_num);
                            }
                        }
                    }
                } else {

                    if (intent.hasExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)) {

                        Bundle extras = intent.getExtras();

                        stateChange = null;

                        if (extras != null)

                            stateChange = extras.getString(TelephonyManager.EXTRA_STATE);

                        coming_num = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);

                        if (stateChange.equals(TelephonyManager.EXTRA_STATE_IDLE)) {

                            call_State = CALL_CUSTOM_STATE.IDLE;

                        } else if (stateChange.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {

                            call_State = CALL_CUSTOM_STATE.OFFHOOK;

                        } else if (stateChange.equals(TelephonyManager.EXTRA_STATE_RINGING)) {

                            call_State = CALL_CUSTOM_STATE.RINGING;

                        }

                        onCallStateChanged(call_State, coming_num);

                    }

                }

            }

        }



    }

    /**
     * Acts only on transitions, for example two RINGING broadcasts in a row show the screen once.
     * call_LastState is written after the switch, so each case still sees the previous state.
     */
    private void onCallStateChanged(CALL_CUSTOM_STATE state, String number) {



        if (call_LastState == state)

            return;

        switch (state) {

            case RINGING:

                mid_num = null;

                isIncoming = true;

                InComingCallScreenDesign.startWithCallDetails(ctx,number);
                break;

            case OFFHOOK:

                // Off hook without ringing just before clears isIncoming, records the number in
                // mid_num and closes the screen. Off hook right after ringing marks the call
                // incoming and leaves the screen as it is.
                if (call_LastState != CALL_CUSTOM_STATE.RINGING) {

                    isIncoming = false;

                    mid_num = number;
                    Log.e("callscreenevent", "1");
                    InComingCallScreenDesign.QuitActivity(ctx);
                    Log.e("callscreenevent", "2");

                } else {

                    isIncoming = true;
                    Log.e("callscreenevent", "3");
                }

                break;

            case IDLE:

                // Both branches close the call screen and clear mid_num; they differ only in the
                // logged value.
                if (call_LastState == CALL_CUSTOM_STATE.RINGING || isIncoming) {

                    InComingCallScreenDesign.QuitActivity(ctx);
                    Log.e("callscreenevent", "4");
                    mid_num = null;

                } else {
                    InComingCallScreenDesign.QuitActivity(ctx);
                    Log.e("callscreenevent", "5");
                    mid_num = null;

                }

                break;

        }

        call_LastState = state;

    }

    /**
     * Static, so the last seen state persists across receiver objects and broadcasts.
     */
    private static CALL_CUSTOM_STATE call_LastState = CALL_CUSTOM_STATE.IDLE;

    /**
     * Static as well, which is why a state string that matches none of the three keeps the
     * previous broadcast's value.
     */
    private static CALL_CUSTOM_STATE call_State = CALL_CUSTOM_STATE.IDLE;

    public enum CALL_CUSTOM_STATE {

        /**
         * Each constant carries a type (0, 1, 2) and a span (1, 2, 3); the logic in this file
         * compares the constants themselves and reads neither value.
         */
        IDLE(0, 1), RINGING(1, 2 ), OFFHOOK(2, 3);

        private final int span;

        private final int type;

        /**
         * Cached copy of values(), so callers can index by ordinal without a new array being
         * cloned on every call.
         */
        public static final CALL_CUSTOM_STATE[] VALUES = CALL_CUSTOM_STATE.values();

        CALL_CUSTOM_STATE(int type, int span) {

            this.type = type;

            this.span = span;

        }

        public int getSpan() {

            return span;

        }

        public int getType() {

            return type;

        }

    }

}
