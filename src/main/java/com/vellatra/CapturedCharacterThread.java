package com.vellatra;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

class CapturedCharacterThread extends Thread {

    private volatile boolean _run = false;
	private SurfaceHolder _surfaceHolder;
    private CapturedCharacterPanel panel;
    private long nextTime = 0; //will be used to set how many ms we are going to force the program to wait, in case processing of the current frame needed less than 25ms

    public CapturedCharacterThread(SurfaceHolder surfaceHolder, CapturedCharacterPanel panel) {
        _surfaceHolder = surfaceHolder;
        this.panel = panel;
    }

    public void setRunning(boolean run) {
        _run = run;
    }

    @Override
    public void run() {
        Canvas c;
        final int msBetweenDraws = 25;
        while (_run) {
            c = null;
            try {
                // lockCanvas can return null. onDraw checks for that, and the post step below is
                // skipped in that case.
                c = _surfaceHolder.lockCanvas(null);
                synchronized (_surfaceHolder) {
                    // This is a busy-wait rather than a sleep, so it keeps the CPU spinning. It
                    // spaces frames at least 25 ms apart, about 40 per second.
                    while (System.currentTimeMillis() < nextTime)//throttle the while loop to 40fps
                    {
                    }
                    nextTime = System.currentTimeMillis() + msBetweenDraws;
                    // Characters are animated on this thread while touch events run on the UI
                    // thread. onDraw and onTouchEvent share the panel lock, but this loop is not
                    // covered by that lock.
                    for (Character character : panel.characters) {
                    	character.animate();
                    	character.update(1);//only update to animate anything from inactive characters
                    }
                    panel.onDraw(c);
                }
            } finally {
                // Unlocking sits in finally so the canvas is posted back even if drawing throws.
                // Otherwise later lockCanvas calls would block.
                if (c != null) {
                    _surfaceHolder.unlockCanvasAndPost(c);
                }
            }
        }
    }
}
