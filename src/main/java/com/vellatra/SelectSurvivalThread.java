/*
 * Redraws a SelectSurvivalPanel in a loop on its own thread, locking the canvas, drawing and
 * posting each frame until setRunning(false).
 */
package com.vellatra;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

class SelectSurvivalThread extends Thread {
	
	private SurfaceHolder _surfaceHolder;
	private SelectSurvivalPanel panel;
	/**
	 * volatile, so a setRunning(false) call from the UI thread is seen by the loop.
	 */
	private volatile boolean _run = false;
	
	public SelectSurvivalThread(SurfaceHolder surfaceHolder, SelectSurvivalPanel panel){
		_surfaceHolder = surfaceHolder;
		this.panel = panel;
	}
	
	public void setRunning(boolean run){
		_run = run;
	}
	
	@Override
	public void run(){
		Canvas c;
		while(_run){
			c = null;
			try{
				// lockCanvas can return null; that frame is then skipped, and unlock runs only for
				// a canvas that was actually locked.
				c = _surfaceHolder.lockCanvas(null);
				synchronized(_surfaceHolder){
					if(c!= null)panel.onDraw(c);
				}
			}finally{
				if(c != null) _surfaceHolder.unlockCanvasAndPost(c);
			}
		}	
	}

}
