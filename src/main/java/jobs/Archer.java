/*
 * Sets up an archer hero: the constructor sets its stats and stores the sprite lists passed in,
 * and animate turns the current mode and the time counter advanced by Hero.update into a sprite
 * index. Attack mode ends by itself once time passes the attack duration, and init takes the
 * archer portrait from the shared graphics.
 */
package jobs;

import android.graphics.Bitmap;

import com.vellatra.CharacterGraphics;
import com.vellatra.util.Constants;

import java.util.ArrayList;

public class Archer extends Hero {
	
	public Archer(String name, CharacterGraphics characterGraphics, ArrayList<Bitmap> listSprites, ArrayList<Bitmap> invertedSprites)
	{
		super(name, characterGraphics);
		setAttackDuration(5);
		setAttackRange(4);
		setMovement(3);
		setAttack(50);
		setHitRate(90);
		setPoisonous(true);
		this.listSprites = listSprites;
		this.invertedSprites = invertedSprites;
	}
	
	public synchronized void animate()
	{
		switch(mode)
		{
		// Frames climb from 0 to 5 and fall back to 0 over a 12-tick cycle; at remainder 11 no
		// branch matches, so sprite keeps its last value.
		case Constants.CHARACTER_MODE_STAND:
			if (time % 12 == 0)
				sprite = 0;
			if (time % 12 == 1)
				sprite = 1;
			if (time % 12 == 2)
				sprite = 2;
			if (time % 12 == 3)
				sprite = 3;
			if (time % 12 == 4)
				sprite = 4;
			if (time % 12 == 5)
				sprite = 5;
			if (time % 12 == 6)
				sprite = 4;
			if (time % 12 == 7)
				sprite = 3;
			if (time % 12 == 8)
				sprite = 2;
			if (time % 12 == 9)
				sprite = 1;
			if (time % 12 == 10)
				sprite = 0;
			if (time > 1200)
			{
				time = 0;
			}
			break;
		case Constants.CHARACTER_MODE_MOVE:
			if (time % 8 < 3)
				sprite = 6;
			if (time % 8 > 3)
				sprite = 8;
			if (time % 8 == 3 | time % 8 == 7)
				sprite = 7;
			if (time > 1200)
			{
				time = 0;
			}
			break;
		// With a duration of 5 and one tick per call, time 0–5 shows frames 9, 10, 11, 12, 12, 12;
		// at time 6 frame 13 is set in the same call that returns to stand mode.
		case Constants.CHARACTER_MODE_ATTACK:
			if (time % 8 == 0)
				sprite = 9;
			if (time % 8 == 1)
				sprite = 10;
			if (time % 8 == 2)
				sprite = 11;
			if (time % 8 > 2 && time % 8 < 6)
				sprite = 12;
			if (time % 8 >= 6)
				sprite = 13;
			if (time > getAttackDuration())
			{
				mode = Constants.CHARACTER_MODE_STAND;
				time =0;
			}
			break;
		case Constants.CHARACTER_MODE_DAMAGE:
			sprite = 14;
			break;
		}
	}

	public void init(CharacterGraphics characterGraphics) {
		setPortrait(characterGraphics.getPortraits().get(Constants.CHARACTER_TYPE_ARCHER));
	}

}
