/*
 * Boss enemy: the constructor sets stats and sprite lists, animate maps mode and time counter to
 * sprite indices 0 to 8, and init loads its portrait.
 */
package enemies;

import android.graphics.Bitmap;

import com.vellatra.CharacterGraphics;
import com.vellatra.util.Constants;

import java.util.ArrayList;

public class Boss extends Enemy {

	public Boss(String name, CharacterGraphics characterGraphics, ArrayList<Bitmap> listSprites, ArrayList<Bitmap> invertedSprites) {
		super(name, characterGraphics);
		setMaxHp(300);
		setHp(300);
		setAttack(75);
		setMovement(2);
		setAttackDuration(8);
		this.listSprites = listSprites;
		this.invertedSprites = invertedSprites;
	}

	public synchronized void animate() {
    switch (mode) {
      case Constants.CHARACTER_MODE_STAND: //movement, idle
        // Idle alternates 0 and 1 every two ticks; tick 7 of each 30 (7, 37, ...) shows 2 instead
        // of 1.
        if (time % 4 < 2) { sprite = 0;}
        if (time % 4 >= 2) { sprite = 1;}
        if (time % 30 == 7) {
          sprite = 2;
        }
        if (time > 200) time = 0;
        break;
      case Constants.CHARACTER_MODE_MOVE:
        if (time % 4 < 2) {
          sprite = 3;
        }
        if (time % 4 >= 2) {
          sprite = 4;
        }
        if (time > 6) time = 0;
        break;
      case Constants.CHARACTER_MODE_ATTACK: //attack1
        if (time % 2 == 0) {
          sprite = 6;
        }
        if (time % 2 == 1) {
          sprite = 7;
        }
        // Frame 5 overrides the 6/7 alternation when time % 8 is 0 or 7. With duration 8 the run
        // is 5, 7, 6, 7, 6, 7, 6, 5, 5, then tick 9 sets 7 and drops to stand.
        if (time % 8 == 0 || time % 8 == 7) {
          sprite = 5;
        }
        if (time > this.getAttackDuration()) { mode = Constants.CHARACTER_MODE_STAND; time = 0; }
        break;
      case Constants.CHARACTER_MODE_DAMAGE: //damage
        sprite = 8;
        break;
    }

  }

  public void init(CharacterGraphics characterGraphics) {
    this.setPortrait(characterGraphics.getPortraits().get(Constants.ENEMY_TYPE_BOSS));
  }
}
