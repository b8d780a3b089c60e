package com.vellatra;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Redraws a SelectCampaignPanel for as long as _run is set. Each pass locks the canvas, draws
 * under the holder's lock and posts in finally, with no frame throttling or state updates.
 */
class MissionSelectMissionThread extends Thread {

	private volatile boolean _run = false;

	private SurfaceHolder _surfaceHolder;
	private SelectCampaignPanel panel;

	public MissionSelectMissionThread(SurfaceHolder surfaceHolder,
			SelectCampaignPanel panel) {
		super();
		_surfaceHolder = surfaceHolder;
		this.panel = panel;
	}

	public void setRunning(boolean run) {
		_run = run;
	}

	@SuppressLint("WrongCall")
	@Override
	public void run() {
		Canvas c;
		// A volatile flag, so setRunning(false) from another thread ends the loop after the
		// current frame.
		while (_run) {
			c = null;
			try {
				c = _surfaceHolder.lockCanvas(null);
				synchronized (_surfaceHolder) {
					if (c != null) {
						panel.onDraw(c);
					}
				}
			} finally {
				if (c != null) {
					_surfaceHolder.unlockCanvasAndPost(c);
				}
			}
		}
	}
}
