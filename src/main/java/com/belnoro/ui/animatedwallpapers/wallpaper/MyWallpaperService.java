/*
 * Supplies a LayersEngine for each wallpaper instance; each engine owns its own LayerRenderer and
 * redraws when visibility, surface size, page offset or a sensor reading changes. Sensors run only
 * from becoming visible until the wallpaper is hidden or destroyed.
 */
package com.belnoro.ui.animatedwallpapers.wallpaper;

import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * The live wallpaper: draws the wallpaper whose img_id the details screens store under
 * backgroundAnimWp, the same way as GLWallpaperPreview, while visible.
 */
public class MyWallpaperService extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new LayersEngine();
	}

	class LayersEngine extends Engine {

		/**
		 * The renderer calls drawFrame on each tilt reading, as well as the engine calling it
		 * directly.
		 */
		private final LayerRenderer renderer = new LayerRenderer(MyWallpaperService.this, this::drawFrame);
		private SurfaceHolder holder;

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			this.holder = holder;
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			// Cleared so that any later drawFrame call skips drawing instead of locking a
			// destroyed surface.
			this.holder = null;
			super.onSurfaceDestroyed(holder);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			if (visible) {
				// Read again on each show, so a newly chosen wallpaper appears.
				renderer.load(PreferenceManager.getDefaultSharedPreferences(MyWallpaperService.this).getString("backgroundAnimWp", ""));
				renderer.start();
				drawFrame();
			} else {
				renderer.stop();
			}
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			drawFrame();
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			// xOffset runs from 0 on the first home page to 1 on the last, and LayerRenderer turns
			// it into a horizontal shift.
			renderer.setScroll(xOffset);
			drawFrame();
		}

		@Override
		public void onDestroy() {
			renderer.stop();
			super.onDestroy();
		}

		void drawFrame() {
			// lockCanvas can return null while the surface is not ready; such frames are skipped.
			Canvas canvas = holder == null ? null : holder.lockCanvas();
			if (canvas != null) {
				renderer.draw(canvas);
				holder.unlockCanvasAndPost(canvas);
			}
		}
	}
}
