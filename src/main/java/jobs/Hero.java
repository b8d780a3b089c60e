/*
 * Base class for the job heroes: update adds each elapsed amount to time, and animate reads time
 * and mode to pick a sprite index, with subclasses replacing animate.
 */
package jobs;

import com.vellatra.Character;
import com.vellatra.CharacterGraphics;
import com.vellatra.util.Constants;

public class Hero extends Character 
{
	public Hero(String name, CharacterGraphics characterGraphics)
	{
		super(name, characterGraphics);
	}
	
	public Hero(String name, CharacterGraphics characterGraphics, int priority)
	{
		super(name, characterGraphics);
		setPriority(priority);
	}
	
	/**
	 * Only stand and move are handled here; in any other mode sprite is left unchanged.
	 */
	public synchronized void animate()
	{
		switch(mode)
		{
		case Constants.CHARACTER_MODE_STAND:
			if (time % 4 <= 1)
				sprite = 0;
			if (time % 4 > 1)
				sprite = 1;
			if (time > 120)
			{
				time = 0;
			}
			break;
		case Constants.CHARACTER_MODE_MOVE:
			if (time % 2 == 0)
				sprite = 0;
			if (time % 2 == 1)
				sprite = 1;
			if (time > 120)
			{
				time = 0;
			}
			break;
		}
	}

	@Override
	public void init(CharacterGraphics characterGraphics) {
		
	}

	@Override
	public void update(int time) {
		this.time += time;
	}

}
