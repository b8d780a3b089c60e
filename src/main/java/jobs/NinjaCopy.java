/*
 * A Ninja variant built from an existing character: it copies that character's movement, type,
 * attack range, attack and hit rate, but gets one hit point and its own position.
 */
package jobs;

import android.graphics.Bitmap;

import com.vellatra.CharacterGraphics;

import java.util.ArrayList;

public class NinjaCopy extends Ninja
{
	/**
	 * Builds a copy from a name only, passing no sprite lists to Ninja.
	 */
	public NinjaCopy(String name, CharacterGraphics characterGraphics) {
		super(name, characterGraphics, null, null);
	}

	public NinjaCopy(CharacterGraphics characterGraphics, com.vellatra.Character character, ArrayList<Bitmap> listSprites, ArrayList<Bitmap> invertedListSprites, int x, int y)
	{
		super(character.getName()+"-Copy", characterGraphics, listSprites, invertedListSprites);
		setHp(1);
		setMaxHp(1);
		setMovement(character.getMovement());
		setType(character.getType());
		setAttackRange(character.getAttackRange());
		setAttack(character.getAttack());
		setHitRate(character.getHitRate());
		setX(x);
		setY(y);
		setName(character.getName()+"-Copy");
		// Priority is the source's plus one, so a source priority of 3 gives the copy 4.
		setPriority(character.getPriority()+1);
	}
}
