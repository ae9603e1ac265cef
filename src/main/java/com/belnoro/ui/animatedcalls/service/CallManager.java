/*
 * Holds the current telecom Call and the active InCallService in static fields and offers controls
 * over them: answer, reject, hang up, DTMF, mute and speaker. updateCall stores each new Call and
 * publishes it as a GsmCall on a BehaviorSubject exposed by updates(). Subscribers such as
 * CallService therefore get the latest call at once and every later change. inCallService must be
 * assigned before muteCall or speakerCall runs, because both use it without a null check.
 */
package com.belnoro.ui.animatedcalls.service;

import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.InCallService;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class CallManager {
    public static CallManager INSTANCE = new CallManager();
    private static Call currentCall;
    public static InCallService inCallService;

    /**
     * A BehaviorSubject replays its most recent item to each new subscriber, so a listener that
     * subscribes after updateCall still receives the current call.
     */
    private static BehaviorSubject subject = BehaviorSubject.create();


    public static Observable updates() {
        return subject;
    }

    public static void muteCall(boolean isMute) {
        inCallService.setMuted(isMute);
        if(isMute) {
            Toast.makeText(inCallService, "Call muted", Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(inCallService, "Call unmuted", Toast.LENGTH_SHORT).show();
        }
    }

    public static void speakerCall(boolean isSpeaker) {



        if(isSpeaker) {
            inCallService.setAudioRoute(CallAudioState.ROUTE_SPEAKER);
            Toast.makeText(inCallService, "Speaker on", Toast.LENGTH_SHORT).show();
        }else {
            inCallService.setAudioRoute(CallAudioState.ROUTE_EARPIECE);
            Toast.makeText(inCallService, "Speaker off", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A null call clears currentCall, which makes the control methods do nothing, but nothing is
     * emitted for it.
     */
    public static void updateCall(Call call) {
        currentCall = call;
        if (call != null) {
            subject.onNext(MappersJava.toGsmCall(call));
        }
    }


    public static void acceptCall() {
        if (currentCall != null) {
            // Answers with the video state the call itself reports, so a video call is answered as
            // video and an audio call as audio.
            currentCall.answer(currentCall.getDetails().getVideoState());
        }
    }

    public static void rejectCall() {
        if (currentCall != null) {
            // false means no text reply is sent, and the empty message goes unused.
            currentCall.reject(false, "");
        }
    }

    public static void hangUpCall() {
        if (currentCall != null) {
            currentCall.disconnect();
        }
    }

    public static void playDtmf(char digit) {
        if (currentCall != null) {
            currentCall.playDtmfTone(digit);
            // The tone is stopped straight after it starts, which gives one short tone for the
            // digit.
            currentCall.stopDtmfTone();
        }
    }
}
