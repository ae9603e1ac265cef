package com.belnoro.ui.animatedwallpapers.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Preview of an animated wallpaper on the details screens: draws the item's layers with
 * LayerRenderer and redraws on each tilt while started.
 */
public class GLWallpaperPreview extends View {

	private final LayerRenderer renderer;

	public GLWallpaperPreview(Context context) {
		this(context, null);
	}

	public GLWallpaperPreview(Context context, AttributeSet attrs) {
		super(context, attrs);
		renderer = new LayerRenderer(context, this::invalidate);
	}

	public void init(String imgId) {
		renderer.load(imgId);
		invalidate();
	}

	public void start() {
		renderer.start();
	}

	public void stop() {
		renderer.stop();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		renderer.draw(canvas);
	}
}
