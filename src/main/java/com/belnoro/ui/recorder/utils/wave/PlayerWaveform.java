package com.belnoro.ui.recorder.utils.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nbSpikes rounded bars whose heights are random values scaled by the amplitude passed in.
 */
public class PlayerWaveform extends View {

	private int screenWidth = 0;
	private RectF[] spikes;//Обьекты для отрисовки фигур

	private Paint paintRead;//Кисти для отрисовки

	private RectF rect;

	private int maxAmp = 200;//Константа для отрисовки
	private int delta = 250;//Константа для отрисовки
	private int spikeWidth = 18;//Ширина спайка
	private int spikeGap = 4;//Интервал между спайков
	private int nbSpikes = 40;//Количество спайков

	public PlayerWaveform(Context context) {
		super(context);

		init(null);

		spikes = new RectF[nbSpikes];

		for (int i = 0; i < nbSpikes; i++) {
			spikes[i] = new RectF();
		}
	}

	public PlayerWaveform(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(attrs);

		spikes = new RectF[nbSpikes];

		for (int i = 0; i < nbSpikes; i++) {
			spikes[i] = new RectF();
		}
	}

	public PlayerWaveform(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		init(attrs);

		spikes = new RectF[nbSpikes];

		for (int i = 0; i < nbSpikes; i++) {
			spikes[i] = new RectF();
		}
	}

	public PlayerWaveform(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);

		init(attrs);

		spikes = new RectF[nbSpikes];

		for (int i = 0; i < nbSpikes; i++) {
			spikes[i] = new RectF();
		}
	}

	/**
	 * Leaves the array slots null. Each constructor refills them after this call, because this
	 * call replaces the array.
	 */
	private void init(AttributeSet attrs) {

		spikes = new RectF[nbSpikes];

		paintRead = new Paint();
		paintRead.setColor(Color.rgb(5, 38, 89));

		screenWidth = getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * Bar i spans x from 22*i to 22*i+18, so i=2 gives 44 to 62. The 40 bars cover 876 px. Each
	 * bar spans delta plus or minus a random value in [0, amp).
	 */
	public void updateAmps(int amp) {
		for (int i = 0; i < spikes.length; i++) {
			float stroke = (float) (Math.random() * amp);

			float top = delta - stroke;
			float left = (spikeWidth + spikeGap) * i;
			float rigth = (spikeWidth + spikeGap) * i + spikeWidth;
			float bottom = delta + stroke;

			spikes[i].set(left, top, rigth, bottom);
		}
		invalidate();
	}
	@Override
	protected void onDraw(Canvas canvas) {

		// 10 px corner radius. Before the first updateAmps every rect is empty, so nothing visible
		// is drawn.
		for (RectF spike : spikes) {
			canvas.drawRoundRect(spike, 10, 10, paintRead);
		}
	}
}
