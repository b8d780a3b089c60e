/*
 * Cyclops enemy: the constructor sets stats and sprite lists, animate maps the mode and the time
 * counter advanced by Enemy.update to a sprite index, and init loads its portrait.
 */
package enemies;

import android.graphics.Bitmap;

import com.vellatra.CharacterGraphics;
import com.vellatra.util.Constants;

import java.util.ArrayList;

/**
 * Sprites 0–4 are idle, 5–8 rolling, 9–12 attack and 13 damage. Lists need at least 14 entries.
 */
public class Cyclops extends Enemy {

	public Cyclops(String name, CharacterGraphics characterGraphics, ArrayList<Bitmap> listSprites, ArrayList<Bitmap> invertedSprites) {
		super(name, characterGraphics);
		setAttack(70);
		setAttackRange(1);
		setHp(150);
		setMaxHp(150);
		setMovement(3);
		setAttackDuration(10);
		this.listSprites = listSprites;
		this.invertedSprites = invertedSprites;
	}

	public synchronized void animate() {
    switch (mode) {
      case Constants.CHARACTER_MODE_STAND: //movement, idle
        // A ten-tick ping-pong of 0, 1, 2, 3, 4, then 4, 3, 2, 1, 0, so the peak frame shows twice
        // and the loop rejoins at 0 without a jump.
        if (time % 10 == 0) {
          sprite = 0;
        }
        if (time % 10 == 1) {
          sprite = 1;
        }
        if (time % 10 == 2) {
          sprite = 2;
        }
        if (time % 10 == 3) {
          sprite = 3;
        }
        if (time % 10 == 4) {
          sprite = 4;
        }
        if (time % 10 == 5) {
          sprite = 4;
        }
        if (time % 10 == 6) {
          sprite = 3;
        }
        if (time % 10 == 7) {
          sprite = 2;
        }
        if (time % 10 == 8) {
          sprite = 1;
        }
        if (time % 10 == 9) {
          sprite = 0;
        }

        if (time > 1200) time = 0;
        break;
      case Constants.CHARACTER_MODE_MOVE:
        // One frame per tick through 5, 6, 7, 8, repeating every four ticks.
        if (time % 4 == 0) {
          sprite = 5;
        }
        if (time % 4 == 1) {
          sprite = 6;
        }
        if (time % 4 == 2) {
          sprite = 7;
        }
        if (time % 4 == 3) {
          sprite = 8;
        }
        if (time > 1200) time = 0;
        break;
      case Constants.CHARACTER_MODE_ATTACK: //attack1
        // The attack holds 9 for ticks 0–4, then 10 at tick 5, 11 at tick 6 and 12 for ticks 7–9.
        // With duration 10, ticks 10 and 11 show 9 again, and tick 11 returns to stand.
        if (time % 10 < 5) {
          sprite = 9;
        }
        if (time % 10 >= 5 && time % 10 < 6) {
          sprite = 10;
        }
        if (time % 10 >= 6 && time % 10 < 7) {
          sprite = 11;
        }
        if (time % 10 >= 7 && time % 10 < 10) {
          sprite = 12;
        }
        if (time > this.getAttackDuration()) { mode = Constants.CHARACTER_MODE_STAND; time = 0; }
        break;
      case Constants.CHARACTER_MODE_DAMAGE: //damage
        sprite = 13;
        break;
    }

  }

  public void init(CharacterGraphics characterGraphics) {
    this.setPortrait(characterGraphics.getPortraits().get(Constants.ENEMY_TYPE_CYCLOPS));
  }
}
