package com.belnoro.ui.recorder.utils.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Live waveform of the recorder: each updateAmps adds one rounded bar for the amplitude at the right,
 * older bars move left and drop off once the view is full.
 */
public class RecorderWaveform extends View {

	private final ArrayList<Integer> amps = new ArrayList<>();

	private final Paint paint = new Paint();

	private final RectF rect = new RectF();

	private final int maxAmp = 32767;//largest value of MediaRecorder.getMaxAmplitude
	private final int spikeWidth = 18;
	private final int spikeGap = 4;

	public RecorderWaveform(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.rgb(5, 38, 89));
	}

	public void updateAmps(int amp) {
		amps.add(amp);
		int nbSpikes = getWidth() / (spikeWidth + spikeGap) + 1;
		while (amps.size() > nbSpikes) {
			amps.remove(0);
		}
		invalidate();
	}

	public void reset() {
		amps.clear();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float middle = getHeight() / 2f;
		float right = getWidth();
		for (int i = amps.size() - 1; i >= 0; i--) {
			float half = Math.max(spikeWidth / 2f, middle * Math.min(amps.get(i), maxAmp) / maxAmp);
			rect.set(right - spikeWidth, middle - half, right, middle + half);
			canvas.drawRoundRect(rect, 10, 10, paint);
			right -= spikeWidth + spikeGap;
		}
	}
}
