/*
 * A Hero job that keeps its sprite lists, sets fixed combat stats, and turns the tick counter time
 * into a sprite index for the current mode.
 */
package jobs;

import android.graphics.Bitmap;

import com.vellatra.CharacterGraphics;
import com.vellatra.util.Constants;

import java.util.ArrayList;

public class SpaceTimeMage extends Hero {

	public SpaceTimeMage(String name, CharacterGraphics characterGraphics, ArrayList<Bitmap> listSprites, ArrayList<Bitmap> invertedSprites) 
	{
		super(name, characterGraphics);
		this.listSprites=listSprites;
		this.invertedSprites=invertedSprites;
		setAttackDuration(8);
		setAttackRange(1);
		setAttack(10);
		setMovement(2);
	}
	
	@Override
	public synchronized void animate()
	{
		switch(mode)
		{
			// Idle runs a 60-tick cycle, for example time 35 gives 35 % 60 = 35 and sprite 2,
			// while ticks 17 and 48 override to sprite 3.
			case Constants.CHARACTER_MODE_STAND: // Idle
				if (time % 60 < 30)
					sprite = 0;
				if (time % 60 >= 30 && time % 60 < 32)
					sprite = 1;
				if (time % 60 >= 32 && time % 60 < 38)
					sprite = 2;
				if (time % 60 >= 38 && time % 60 < 40)
					sprite = 1;
				if (time % 60 >= 40)
					sprite = 0;
				if (time % 60 == 17 || time % 60 == 48)
					sprite = 3;
				// Resetting after 200 restarts the idle cycle at frame 0.
				if (time > 200)
					time = 0;
				break;
			case Constants.CHARACTER_MODE_MOVE: // Move
				// Ticks 0-1 show sprite 4, tick 2 shows 5, ticks 3-4 show 6 and tick 5 shows 5;
				// time 7 resets to 0.
				if (time % 6 < 2)
					sprite = 4;
				if (time % 6 >= 2 && time % 6 < 3)
					sprite = 5;
				if (time % 6 >= 3 && time % 6 < 5)
					sprite = 6;
				if (time % 6 >= 5 && time % 6 < 8)
					sprite = 5;
				if (time > 6)
					time = 0;
				break;
			case Constants.CHARACTER_MODE_ATTACK: // Attack
				// Eight-tick cycle giving 7,7,7,8,7,9,10,9.
				if (time % 8 < 3)
					sprite = 7;
				if (time % 8 >= 3 && time % 8 < 4)
					sprite = 8;
				if (time % 8 >= 4 && time % 8 < 5)
					sprite = 7;
				if (time % 8 >= 5 && time % 8 < 6)
					sprite = 9;
				if (time % 8 >= 6 && time % 8 < 7)
					sprite = 10;
				if (time % 8 >= 7)
					sprite = 9;
				// With duration 8 from the constructor, time 9 ends the attack and returns to
				// idle.
				if (time > getAttackDuration())
				{
					mode = Constants.CHARACTER_MODE_STAND;
					time = 0;
				}
				break;
			case Constants.CHARACTER_MODE_DAMAGE: // Damage
				sprite = 11;
				break;
		}
	}

	@Override
	public void init(CharacterGraphics characterGraphics)
	{
		// The portrait comes from the shared list, indexed by this job's type constant.
		setPortrait(characterGraphics.getPortraits().get(Constants.CHARACTER_TYPE_SPACE_TIME_MAGE));
	}

}
