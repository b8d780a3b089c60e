/*
 * Sets up a healer hero with its stats and sprite lists, chooses sprite indexes from mode and time
 * in animate, and takes the healer portrait in init.
 */
package jobs;

import android.graphics.Bitmap;

import com.vellatra.CharacterGraphics;
import com.vellatra.util.Constants;

import java.util.ArrayList;

public class Healer extends Hero 
{
	public Healer(String name, CharacterGraphics characterGraphics, ArrayList<Bitmap> listSprites, ArrayList<Bitmap> invertedSprites)
	{
		super(name, characterGraphics);
		setAttackDuration(8);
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
			// In a 50-tick cycle, frame 0 shows at 0–14 and 31–49, frames 1, 2, 2, 2, 2, 1 show at
			// 25–30, and frame 3 shows at 9 and 41; at 15–24 no branch matches, so sprite keeps
			// its value.
			case Constants.CHARACTER_MODE_STAND:
				if (time % 50 < 15)
					sprite = 0;
				if (time % 50 >= 25 && time % 50 < 26)
					sprite = 1;
				if (time % 50 >= 26 && time % 50 < 30)
					sprite = 2;
				if (time % 50 >= 30 && time % 50 < 31)
					sprite = 1;
				if (time % 50 >= 31)
					sprite = 0;
				if (time % 50 == 9 || time % 50 == 41)
					sprite = 3;
				if (time > 200)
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
			// Frames 7 to 10 last two ticks each. With a duration of 8, time 8 sets frame 7 again
			// in the same call that returns to standing.
			case Constants.CHARACTER_MODE_ATTACK:
				if (time % 8 < 2)
					sprite = 7;
				if (time % 8 >= 2 && time % 8 < 4)
					sprite = 8;
				if (time % 8 >= 4 && time % 8 < 6)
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
		setPortrait(characterGraphics.getPortraits().get(Constants.CHARACTER_TYPE_HEALER));
	}

}
