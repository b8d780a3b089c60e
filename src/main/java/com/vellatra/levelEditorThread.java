/*
 * Draw loop for the level editor surface. While running, it locks the canvas, lets the panel draw
 * under the holder's lock once the panel reports started, and posts the frame. A call to
 * setRunning(false) from another thread ends the loop after the current frame.
 */
package com.vellatra;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

class levelEditorThread extends Thread {
	
    /** Handle to the surface manager object we interact with */
    private SurfaceHolder _surfaceHolder;

    /** Whether the drawing loop keeps running */
    private volatile boolean _run = false;
	private LevelEditorPanel panel;
	
    public levelEditorThread(SurfaceHolder surfaceHolder, LevelEditorPanel panel) {
            _surfaceHolder = surfaceHolder;
            this.panel = panel;
    }
	
	public void setRunning(boolean run) {
		 _run = run;
	}

	@Override
	public void run() {
		
		 while(_run){
	            Canvas c = null;
	            try {
	            	
	                c = _surfaceHolder.lockCanvas(null);
	                synchronized (_surfaceHolder) {
	                	if (panel.started && c != null)
	                        panel.onDraw(c);	                  
	                }
	            } finally {
	            	// Posting in finally releases the canvas even if onDraw throws; a null canvas
	            	// from lockCanvas is never posted.
	            	if (c != null) {
	            		_surfaceHolder.unlockCanvasAndPost(c);
	            	}
	            	
	            }
	        }
		
	}

	public SurfaceHolder get_surfaceHolder() {
		return _surfaceHolder;
	}

	public void set_surfaceHolder(SurfaceHolder _surfaceHolder) {
		this._surfaceHolder = _surfaceHolder;
	}
    
    
}
