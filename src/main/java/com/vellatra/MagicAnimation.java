package com.vellatra;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.vellatra.util.Constants;

/**
 * 	Class used to handle all the magic animations
 *
 */
public class MagicAnimation {
	/**
	 * Timer handler for the animation
	 */
	protected int time = 0;
	/**
	 * The character using the magic
	 */
	protected Character character;
	/**
	 * Type of magic that is shown
	 */	
	protected int type;
	/**
	 * Draw utils needed to load all the bitmaps
	 */
	protected DrawUtils drawUtils;
	/**
	 * Whether the magic has been shown; it is cleared by reset.
	 */
	private boolean magicShown;
	/**
	 * Flag saying if the character used it's magic
	 */
	private boolean magicUsed;
	private boolean heal = false;
	/**
	 * Paint for the drawing of the animation
	 */
	protected Paint paint = new Paint();
	/**
	 * Transparency for the drawing of the animation
	 */
	int alpha = 0;

	/**
	 * MagicAnimation constructor
	 * @param resources Resources used to load the bitmaps
	 * @param opts BitmapFactory options to load the bitmaps
	 */
	public MagicAnimation(Resources resources, BitmapFactory.Options opts) {
		initDrawUtils(resources, opts);
	}

	/**
	 * Initializes the DrawUtils instance
	 * @param resources Resources used to load the bitmaps
	 * @param opts BitmapFactory options to load the bitmaps
	 */
	public void initDrawUtils(Resources resources, BitmapFactory.Options opts) {
		drawUtils = DrawUtils.getInstance(resources, opts, null);
	}

	/**
	 * Resets the magic animation
	 */
	public void reset() {
		character = null;
		magicShown = false;
		time = 0;
		magicUsed = false;
		alpha = 0;
		heal = false;
	}

	/**
	 * Draws the magic on the canvas
	 * @param canvas The canvas to draw on
	 * @param pos_x The camera offset pos_x
	 * @param pos_y The camera offset pos_y
	 */
	public void drawMagic(Canvas canvas, float pos_x, float pos_y) {

		// Alpha fades in over ticks 0..3, holds at 255 through 4 and 5, fades out over 6..9, and
		// keeps its last value after 9.
		switch (time) {
		case 0:
			alpha = 63;
			break;
		case 1:
			alpha = 127;
			break;
		case 2:
			alpha = 190;
			break;
		case 3:
			alpha = 255;
			break;
		case 6:
			alpha = 190;
			break;
		case 7:
			alpha = 127;
			break;
		case 8:
			alpha = 63;
			break;
		case 9:
			alpha = 0;
			break;
		}

		paint.setAlpha(alpha);

		// Type 7 and any unlisted type draw nothing; every drawn type needs a non-null character.
		switch (type) {
		case Constants.TYPE_SCISSORS:
			// Tiles are 100 pixels; the sprite is raised 25 pixels above the tile.
			canvas.drawBitmap(drawUtils.scissors, character.getX() * 100 + pos_x, character.getY() * 100 - 25 + pos_y, paint);
			break;
		case Constants.TYPE_PAPER:
			canvas.drawBitmap(drawUtils.paper, character.getX() * 100 + pos_x, character.getY() * 100 - 25 + pos_y, paint);
			break;
		case Constants.TYPE_ROCK:
			canvas.drawBitmap(drawUtils.rock, character.getX() * 100 + pos_x, character.getY() * 100 - 25 + pos_y, paint);
			break;
		case Constants.TYPE_HEAL:
			canvas.drawBitmap(drawUtils.healSprite, character.getX() * 100 + pos_x, character.getY() * 100 - 25 + pos_y, paint);
			break;
		case Constants.TYPE_CAPTURE:
			canvas.drawBitmap(drawUtils.net, character.getX() * 100 + pos_x, character.getY() * 100 - 25 + pos_y, paint);
			break;
		case Constants.TYPE_SPEED_UP:
			canvas.drawBitmap(drawUtils.speed_up, character.getX() * 100 + pos_x, character.getY() * 100 - 25 + pos_y, paint);
			break;
		case Constants.TYPE_SPEED_DOWN:
			canvas.drawBitmap(drawUtils.speed_down, character.getX() * 100 + pos_x, character.getY() * 100 - 25 + pos_y, paint);
			break;
		case Constants.TYPE_PORTAL:
			canvas.drawBitmap(drawUtils.portal, character.getX() * 100 + pos_x, character.getY() * 100 - 25 + pos_y, paint);
			break;
		case Constants.TYPE_COPY:
			canvas.drawBitmap(drawUtils.copy, character.getX() * 100 + pos_x, character.getY() * 100 - 25 + pos_y, paint);
			break;
		case Constants.TYPE_DISSAPPEAR:
			canvas.drawBitmap(drawUtils.dissappear, character.getX() * 100 + pos_x, character.getY() * 100 - 25 + pos_y, paint);
			break;
		case Constants.TYPE_POISON:
			canvas.drawBitmap(drawUtils.poison, character.getX() * 100 + pos_x, character.getY() * 100 - 25 + pos_y, paint);
			break;
		case Constants.TYPE_ANTIDOTE:
			canvas.drawBitmap(drawUtils.antidote, character.getX() * 100 + pos_x, character.getY() * 100 - 25 + pos_y, paint);
			break;

		}
	}

	/**
	 * Updates the animation
	 * @param time elapsed time
	 */
	public void update(int time) {
		// Time only grows until reset, which also clears the character and flags.
		this.time += time;
	}

	public Character getCharacter() {
		return character;
	}

	public void setCharacter(Character character) {
		this.character = character;
	}

	public boolean isMagicShown() {
		return magicShown;
	}

	public void setMagicShown(boolean magicShown) {
		this.magicShown = magicShown;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isMagicUsed() {
		return magicUsed;
	}

	public void setMagicUsed(boolean magicUsed) {
		this.magicUsed = magicUsed;
	}

	public boolean isHeal() {
		return heal;
	}

	public void setHeal(boolean heal) {
		this.heal = heal;
	}

}
