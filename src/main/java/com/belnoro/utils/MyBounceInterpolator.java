package com.belnoro.utils;

import android.view.animation.Interpolator;

/**
 * A damped bounce: the value swings around 1 and settles there. A smaller amplitude makes the
 * swings die out sooner; a higher frequency makes more of them.
 */
public class MyBounceInterpolator implements Interpolator {
    private final double amplitude;
    private final double frequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
