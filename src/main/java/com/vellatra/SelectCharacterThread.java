package com.vellatra;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Render loop for the character selection. It also animates the class sprites and the camera
 * characters, so a picked sprite plays its attack and returns to idle.
 */
class SelectCharacterThread extends Thread {

	private volatile boolean _run = false;
	private SurfaceHolder _surfaceHolder;
	private SelectCharacterPanel panel;

	public SelectCharacterThread(SurfaceHolder surfaceHolder, SelectCharacterPanel panel) {
		_surfaceHolder = surfaceHolder;
		this.panel = panel;
	}

	public void setRunning(boolean run) {
		_run = run;
	}

	@Override
	public void run() {
		Canvas c;
		// Sleep plus draw time caps the loop at about 40 frames a second.
		final int msBetweenDraws = 25;
		while (_run) {
			c = null;
			try {
				// lockCanvas may return null. The animation still advances, and only the draw is
				// skipped.
				c = _surfaceHolder.lockCanvas(null);
				synchronized (_surfaceHolder) {
					try {
						Thread.sleep(msBetweenDraws);
					} catch (InterruptedException e) {
					}
					for (Character character : panel.charactersToShow) {
						character.animate();
						// One step per frame, so attack animations count frames rather than
						// milliseconds.
						character.update(1);
					}
					// Read through a local copy: a scan result may replace the array.
					Character[] cameraCharacters = panel.cameraCharacters;
					if (cameraCharacters != null) {
						for (Character character : cameraCharacters) {
							if (character != null) {
								character.animate();
								character.update(1);
							}
						}
					}
					if (c != null) panel.onDraw(c);
				}
			} finally {
				// Unlocked in finally so the surface is released even if drawing throws.
				if (c != null) {
					_surfaceHolder.unlockCanvasAndPost(c);
				}
			}
		}
	}
}
