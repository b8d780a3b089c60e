/*
 * Sets up a breeder hero with melee stats and its sprite lists, maps mode and time to sprite
 * indexes in animate, and takes the breeder portrait in init.
 */
package jobs;

import android.graphics.Bitmap;

import com.vellatra.CharacterGraphics;
import com.vellatra.util.Constants;

import java.util.ArrayList;

public class Breeder extends Hero {
	
	public Breeder(String name, CharacterGraphics characterGraphics, ArrayList<Bitmap> listSprites, ArrayList<Bitmap> invertedSprites)
	{
		super(name, characterGraphics);
		this.listSprites = listSprites;
		this.invertedSprites = invertedSprites;
		setAttackRange(1);
		setAttack(35);
		setAttackDuration(5);
	}
	
	public synchronized void animate()
	{
		switch(mode)
		{
			// Over 20 ticks, frame 0 holds through tick 14, then ticks 15–19 show 1, 1, 2, 1 and
			// 0; remainder 11 overrides to frame 3 for a single tick.
			case Constants.CHARACTER_MODE_STAND:
				if (time % 20 < 15)
					sprite = 0;
				if (time % 20 >= 15 && time % 20 < 17)
					sprite = 1;
				if (time % 20 >= 17 && time % 20 < 18)
					sprite = 2;
				if (time % 20 >= 18 && time % 20 < 19)
					sprite = 1;
				if (time % 20 >= 19)
					sprite = 0;
				if (time % 20 == 11)
					sprite = 3;
				if (time > 200)
				{
					time = 0;
				}
			break;
			// Frames run 4, 4, 5, 6, 6, 5 over six ticks, and time resets once it is above 6.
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
			case Constants.CHARACTER_MODE_ATTACK:
				if (time % 5 < 2)
					sprite = 7;
				if (time % 5 >= 2 && time % 5 < 3)
					sprite = 8;
				if (time % 5 >= 3 && time % 5 < 5)
					sprite = 9;
				// Attack frames 7,8,9 repeat every five ticks until time passes the attack
				// duration of 5.
				if (time > getAttackDuration())
				{
					mode = Constants.CHARACTER_MODE_STAND;
					time = 0;
				}
			break;
			// Damage mode shows the single still frame 10 and has no timer of its own.
			case Constants.CHARACTER_MODE_DAMAGE:
				sprite = 10;
			break;
		}
	}

	public void init(CharacterGraphics characterGraphics) {
		setPortrait(characterGraphics.getPortraits().get(Constants.CHARACTER_TYPE_BREEDER));
	}

}
