package com.vellatra;

import android.graphics.Bitmap;

/**
 * One page of a story: an image with two lines of text. Several pieces may share the same image.
 */
public class HistoryPiece {

	private Bitmap image;
	private String text1;
	private String text2;

	/**
	 * A piece has no setters and is fixed once built, so a shared image stays the same for every
	 * piece that holds it.
	 */
	public HistoryPiece(Bitmap image, String text1, String text2) {
		this.image = image;
		this.text1 = text1;
		this.text2 = text2;
	}

	public Bitmap getImage() {
		return image;
	}

	public String getText1() {
		return text1;
	}

	public String getText2() {
		return text2;
	}
}
