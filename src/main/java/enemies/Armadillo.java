/*
 * Armadillo enemy: the constructor fixes stats and stores both sprite lists, animate maps mode and
 * the time counter advanced by Enemy.update to a sprite index from 0 to 10, and init loads its
 * portrait.
 */
package enemies;

import android.graphics.Bitmap;

import com.vellatra.CharacterGraphics;
import com.vellatra.util.Constants;

import java.util.ArrayList;

/**
 * Mode selects the sprite set: 0 idle, 1 rolling, 2 attack, 3 damage. Later checks in a case
 * override earlier ones for the same tick.
 */
public class Armadillo extends Enemy {

	public Armadillo(String name, CharacterGraphics characterGraphics, ArrayList<Bitmap> listSprites, ArrayList<Bitmap> invertedSprites) {
		super(name, characterGraphics);
		setAttack(50);
		setAttackRange(1);
		setHp(75);
		setMaxHp(75);
		setMovement(5);
		setAttackDuration(6);
		this.listSprites = listSprites;
		this.invertedSprites = invertedSprites;
	}

	public synchronized void animate() {
		switch (mode) {
		case Constants.CHARACTER_MODE_STAND: //movement, idle
			// Time resets once it passes 100, so time % 150 is just time and time % 255 is zero
			// only at 0: frames 1 to 7 play at ticks 1 to 7, frame 7 holds until tick 73 shows 4,
			// and tick 74 returns to 0. Exact matches fire only if time lands on that value.
			if (time % 255 == 0) {
				sprite = 0;
			}
			if (time % 150 == 1) {
				sprite = 1;
			}
			if (time % 150 == 2) {
				sprite = 2;
			}
			if (time % 150 == 3) {
				sprite = 3;
			}
			if (time % 150 == 4) {
				sprite = 4;
			}
			if (time % 150 == 5) {
				sprite = 5;
			}
			if (time % 150 == 6) {
				sprite = 6;
			}
			if (time % 150 == 7) {
				sprite = 7;
			}
			if (time % 150 == 73) {
				sprite = 4;
			}
			if (time % 150 == 74) {
				sprite = 0;
			}
			if (time > 100) {
				time = 0;
			}
			break;
		case Constants.CHARACTER_MODE_MOVE: //rolling
			if (time % 2 == 0) {
				sprite = 5;
			}
			if (time % 2 == 1) {
				sprite = 6;
			}
			if (time > 1200) time = 0;
			break;
		case Constants.CHARACTER_MODE_ATTACK: //attack1
			if (time % 8 < 3) {
				sprite = 7;
			}
			if (time % 8 < 4 && time % 8 >= 3) {
				sprite = 8;
			}
			if (time % 8 < 7 && time % 8 >= 4) {
				sprite = 9;
			}
			if (time % 8 < 8 && time % 8 >= 7) {
				sprite = 8;
			}
			// With duration 6, ticks 0–2 show 7, 3 shows 8 and 4–6 show 9; tick 7 sets 8, then
			// stand resumes from time 0.
			if (time > this.getAttackDuration()) {
				mode = Constants.CHARACTER_MODE_STAND;
				time = 0;
			}
			break;
		case Constants.CHARACTER_MODE_DAMAGE: //damage
			sprite = 10;
			break;
		}

	}

	public void init(CharacterGraphics characterGraphics) {
		this.setPortrait(characterGraphics.getPortraits().get(Constants.ENEMY_TYPE_ARMA));
	}

}
