/*
 * Sets up a biker hero with its attack stats and sprite lists, maps mode and the time counter to
 * sprite indexes in animate, and takes the biker portrait in init.
 */
package jobs;

import android.graphics.Bitmap;

import com.vellatra.CharacterGraphics;
import com.vellatra.util.Constants;

import java.util.ArrayList;

public class Biker extends Hero 
{
	public Biker(String name, CharacterGraphics characterGraphics, ArrayList<Bitmap> listSprites, ArrayList<Bitmap> invertedSprites)
	{
		super(name, characterGraphics);
		setAttackDuration(3);
		setAttack(40);
		setHitRate(80);
		this.listSprites = listSprites;
		this.invertedSprites = invertedSprites;
	}
	@Override
	public synchronized void animate() 
	{
		switch(mode)
		{
		// Standing alternates frames 0 and 1 every four ticks until time passes 150, then frames 2
		// and 3; time resets after 200.
		case Constants.CHARACTER_MODE_STAND:
			if (time < 150 && time % 8 < 4)
				sprite = 0;
			if (time < 150 && time % 8 > 4)
				sprite = 1;
			if (time > 150 && time % 8 < 4)
				sprite = 2;
			if (time > 150 && time % 8 >= 4)
				sprite = 3;
			if (time > 200)
			{
				time = 0;
			}
			break;
		// Move mode ends by itself here: once time passes 7 the biker returns to standing. Attack
		// mode reuses the same frames 4 and 5.
		case Constants.CHARACTER_MODE_MOVE:
			if (time % 3 < 2)
				sprite = 4;
			if (time % 3 >= 2)
				sprite = 5;
			if (time > 7)
			{
				time = 0;
				mode = Constants.CHARACTER_MODE_STAND;
			}
			break;
		case Constants.CHARACTER_MODE_ATTACK:
			if (time % 8 < 4)
				sprite = 4;
			if (time % 9 >= 4)
				sprite = 5;
			if (time > 7)
			{
				time = 0;
				mode = Constants.CHARACTER_MODE_STAND;
			}
			break;
		case Constants.CHARACTER_MODE_DAMAGE:
			sprite = 6;
			break;
		}
	}
	@Override
	public void init(CharacterGraphics characterGraphics) {
		setPortrait(characterGraphics.getPortraits().get(Constants.CHARACTER_TYPE_BIKER));
	}

}
