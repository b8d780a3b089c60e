/*
 * Sets up a knight hero with its stats and sprite lists, maps mode and time to sprite indexes in
 * animate, and takes the knight portrait in init.
 */
package jobs;

import android.graphics.Bitmap;

import com.vellatra.CharacterGraphics;
import com.vellatra.util.Constants;

import java.util.ArrayList;

public class Knight extends Hero
{	
	public Knight(String name, CharacterGraphics characterGraphics, ArrayList<Bitmap> listSprites, ArrayList<Bitmap> invertedSprites)
	{
		super(name, characterGraphics);
		setAttackDuration(8);
		setAttackRange(1);
		setMovement(4);
		setAttack(75);
		this.listSprites = listSprites;
		this.invertedSprites = invertedSprites;
	}
	public synchronized void animate()
	{
		switch(mode)
		{
		// Frame 0 holds for ticks 0–14, then frames 1, 2, 2, 1 and 0 follow; time resets once it
		// passes 20.
		case Constants.CHARACTER_MODE_STAND:
			if (time % 20 < 15)
				sprite = 0;
			if (time % 20 >= 15 && time % 20 < 16)
				sprite = 1;
			if (time % 20 >= 16 && time % 20 < 18)
				sprite = 2;
			if (time % 20 >= 18 && time % 20 < 19)
				sprite = 1;
			if (time % 20 >= 19)
				sprite = 0;
			if (time > 20)
			{
				time = 0;
			}
			break;
		case Constants.CHARACTER_MODE_MOVE:
			if (time % 6 < 2)
				sprite = 3;
			if (time % 6 >= 2 && time % 6 < 3)
				sprite = 4;
			if (time % 6 >= 3 && time % 6 < 5)
				sprite = 5;
			if (time % 6 >= 5 && time % 6 < 8)
				sprite = 4;
			if (time > 6)
			{
				time = 0;
			}
			break;
		// Ticks 0–3 show frame 7, tick 4 shows frame 8, and ticks 5–7 show frame 9; once time
		// passes the duration of 8, the knight returns to standing.
		case Constants.CHARACTER_MODE_ATTACK:
			if (time % 8 < 4)
				sprite = 7;
			if (time % 8 >= 4 && time % 8 < 5)
				sprite = 8;
			if (time % 8 >= 5 && time % 8 < 8)
				sprite = 9;
			if (time > getAttackDuration())
			{
				mode = Constants.CHARACTER_MODE_STAND;
				time = 0;
			}
			break;
		case Constants.CHARACTER_MODE_DAMAGE:
			sprite = 10;
			break;
		// Defend mode, handled only by the knight among these jobs, shows the still frame 11.
		case Constants.CHARACTER_MODE_DEFEND:
			sprite = 11;
			break;
		}
	}
	@Override
	public void init(CharacterGraphics characterGraphics) {
		setPortrait(characterGraphics.getPortraits().get(Constants.CHARACTER_TYPE_KNIGHT));
	}
}
