/*
 * Backs drawing in tests with one in-memory ARGB_8888 bitmap of the given size. Both lockCanvas
 * variants wrap that same bitmap, so anything a drawing loop paints lands there, and getBitmap
 * lets a test inspect it. getSurfaceFrame reports the bitmap's bounds. Posting, callbacks, and
 * format or size changes are ignored, and getSurface returns null.
 */
package com.vellatra;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * The host's surface for tests: Robolectric's holder gives no canvas, so this one hands the drawing
 * loops a Canvas over a Bitmap of the given size.
 */
public class BitmapSurfaceHolder implements SurfaceHolder {

	private final Bitmap bitmap;

	public BitmapSurfaceHolder(int width, int height) {
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	@Override
	public Canvas lockCanvas() {
		// A new Canvas per lock starts with no clip or transform from the last frame, while the
		// pixels carry over because the bitmap is shared.
		return new Canvas(bitmap);
	}

	@Override
	public Canvas lockCanvas(Rect dirty) {
		return new Canvas(bitmap);
	}

	@Override
	public void unlockCanvasAndPost(Canvas canvas) {
	}

	@Override
	public Rect getSurfaceFrame() {
		return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
	}

	@Override
	public void addCallback(Callback callback) {
	}

	@Override
	public void removeCallback(Callback callback) {
	}

	@Override
	public boolean isCreating() {
		return false;
	}

	@Override
	public void setType(int type) {
	}

	@Override
	public void setFixedSize(int width, int height) {
	}

	@Override
	public void setSizeFromLayout() {
	}

	@Override
	public void setFormat(int format) {
	}

	@Override
	public void setKeepScreenOn(boolean screenOn) {
	}

	@Override
	public Surface getSurface() {
		return null;
	}
}
