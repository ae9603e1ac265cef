/*
 * Single-method callback that hands a long timeLeft value to the listener.
 */
package com.belnoro.interfaces;

public interface TimerTickInterface {
    void onTimerUpdate(long timeLeft);
}
