/*
 * Moves a ProgressBar linearly from "from" to "to" over dur milliseconds of playing time. It
 * measures that time itself with the wall clock and ignores the interpolated time, so it can be
 * paused and resumed. It starts paused, and play or resume let frames count. The Animation
 * duration only keeps frames coming: pause stretches it, and resume sets it to dur plus all paused
 * time.
 */
package com.belnoro.utils;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public class ProgressBarAnimation extends Animation{
	private ProgressBar progressBar;
	private float from;
	private float to;
	private int dur;
	long lastTickTime = 0;
	private long _pausedTotalTime = 0;

	private long _lastAccumulatedTime;
	private boolean _paused;
	private long _accumulatedTickTime;

	public ProgressBarAnimation(ProgressBar progressBar, float from, float to, int dur) {
		super();
		this.progressBar = progressBar;
		this.from = from;
		this.to = to;
		this.dur = dur;
		this.lastTickTime = System.currentTimeMillis();
		this._paused = true;
		this._accumulatedTickTime = 0;
		// -1 marks that no frame has run yet, so the first frame only records a timestamp.
		this._lastAccumulatedTime = -1;
	}

	public void changeProgressBar(ProgressBar p){
		this.progressBar = p;
	}

	public boolean isPaused(){
		return this._paused;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// When no frame has run yet, or while paused, frames only move the timestamp forward, so
		// that time is never added to the played total.
		if(_lastAccumulatedTime != -1 && !_paused) {
			// Adds the time since the previous frame. For example, from 0 to 100 with dur 10000
			// and 2500 ms played gives progress 0.25 and setProgress(25). Progress is not capped
			// at 1 here.
			long currentAccumulatedTime = _accumulatedTickTime + System.currentTimeMillis() - _lastAccumulatedTime;
			float progress = currentAccumulatedTime / (float) this.dur;
			float value = from + (to - from) * progress;
			progressBar.setProgress((int) value);
			_accumulatedTickTime = currentAccumulatedTime;
			_lastAccumulatedTime = System.currentTimeMillis();
			lastTickTime = System.currentTimeMillis();
		}
		else
			_lastAccumulatedTime = System.currentTimeMillis();
	}

	public void pause(){
		// The long duration keeps the framework calling applyTransformation while paused.
		this.setDuration(300000);
		this._paused = true;
	}

	public void pauseAndSet(){
		this.setDuration(300000);
		this._paused = true;
		// Redraws the bar at the position reached so far.
		float progress = _accumulatedTickTime / (float) this.dur;
		float value = from + (to - from) * progress;
		progressBar.setProgress((int) value);
	}

	public void play(){
		this._paused = false;
	}

	public void resume(){
		// Time since the last counted frame, added to a running total. For example, dur 10000
		// after pauses of 3000 and 2000 ms gives a duration of 15000.
		long timePassed = System.currentTimeMillis() - lastTickTime;
		_pausedTotalTime += timePassed;
		// Extends the duration by the total time since counted frames, summed over all pauses.
		this.setDuration(dur+(int)_pausedTotalTime);
		this._paused = false;
	}
}
