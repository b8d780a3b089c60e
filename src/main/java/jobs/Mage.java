/*
 * Sets up a mage hero with its stats and sprite lists, maps mode and time to sprite indexes in
 * animate, and takes the mage portrait in init.
 */
package jobs;

import android.graphics.Bitmap;

import com.vellatra.CharacterGraphics;
import com.vellatra.util.Constants;

import java.util.ArrayList;

public class Mage extends Hero 
{
	public Mage(String name, CharacterGraphics characterGraphics, ArrayList<Bitmap> listSprites, ArrayList<Bitmap> invertedSprites)
	{
		super(name, characterGraphics);
		setAttackDuration(3);
		setAttackRange(1);
		setAttack(10);
		setMovement(2);
		this.listSprites = listSprites;
		this.invertedSprites = invertedSprites;
	}

	public synchronized void animate()
	{
		switch(mode)
		{
		// Frames climb from 0 to 5 and fall back to 0 over 12 ticks; at remainder 11 no branch
		// matches, so the sprite stays as it was.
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
		// Frames 9, 10 and 11 repeat every three ticks. With a duration of 3, time 0–3 shows 9,
		// 10, 11, 9, and at time 4 the attack ends.
		case Constants.CHARACTER_MODE_ATTACK:
			if (time % 3 == 0)
				sprite = 9;
			if (time % 3 == 1)
				sprite = 10;
			if (time % 3 == 2)
				sprite = 11;
			if (time > getAttackDuration())
			{
				mode = Constants.CHARACTER_MODE_STAND;
				time =0;
			}
			break;
		case Constants.CHARACTER_MODE_DAMAGE:
			sprite = 12;
			break;
		}
	}

	public void init(CharacterGraphics characterGraphics) {
		setPortrait(characterGraphics.getPortraits().get(Constants.CHARACTER_TYPE_MAGE));
	}

}
