/*
 * Sets up a ninja hero with its stats and sprite lists, maps mode and time to sprite indexes in
 * animate, and takes the ninja portrait in init.
 */
package jobs;

import android.graphics.Bitmap;

import com.vellatra.CharacterGraphics;
import com.vellatra.util.Constants;

import java.util.ArrayList;

public class Ninja extends Hero {

	/**
	 * The attack duration ends at 8, because the later setAttackDuration call overwrites the
	 * earlier 3.
	 */
	public Ninja(String name, CharacterGraphics characterGraphics, ArrayList<Bitmap> listSprites, ArrayList<Bitmap> invertedSprites) {
		super(name, characterGraphics);
		this.listSprites = listSprites;
		this.invertedSprites = invertedSprites;
		setAttackDuration(3);
		setAttackRange(1);
		setMovement(6);
		setAttack(30);
		setAttackDuration(8);
	}
	
	public synchronized void animate()
	{
		switch(mode)
		{
		// Over 20 ticks: frame 0 for 0–9 (frame 3 at tick 6), frame 1 for 10–11, frame 2 for 12–17
		// and frame 1 for 18–19; time resets once it passes 20.
		case Constants.CHARACTER_MODE_STAND:
			if (time % 20 < 10)
				sprite = 0;
			if (time % 20 >= 10 && time % 20 < 12)
				sprite = 1;
			if (time % 20 >= 12 && time % 20 < 18)
				sprite = 2;
			if (time % 20 >= 18 && time % 20 < 20)
				sprite = 1;
			if (time % 20 == 6)
				sprite = 3;
			if (time > 20)
			{
				time = 0;
			}
			break;
		case Constants.CHARACTER_MODE_MOVE:
			if (time % 6 < 2)
				sprite = 4;
			if (time % 6 >= 2 && time % 6 < 3)
				sprite = 5;
			if (time % 6 >= 3 && time % 6 < 5)
				sprite = 6;
			if (time % 6 >= 5 && time % 6 < 8)
				sprite = 5;
			if (time > 6)
			{
				time = 0;
			}
			break;
		// Frames 7, 8, 9 and 10 cover ticks 0–1, 2–4, 5 and 6–7 of each eight-tick cycle.
		case Constants.CHARACTER_MODE_ATTACK:
			if (time % 8 < 2)
				sprite = 7;
			if (time % 8 >= 2 && time % 8 < 5)
				sprite = 8;
			if (time % 8 >= 5 && time % 8 < 6)
				sprite = 9;
			if (time % 8 >= 6 && time % 8 < 8)
				sprite = 10;
			if (time > getAttackDuration())
			{
				mode = Constants.CHARACTER_MODE_STAND;
				time = 0;
			}
			break;
		case Constants.CHARACTER_MODE_DAMAGE:
			sprite = 11;
			break;
		}
	}

	public void init(CharacterGraphics characterGraphics) {
		setPortrait(characterGraphics.getPortraits().get(Constants.CHARACTER_TYPE_NINJA));
	}

}
