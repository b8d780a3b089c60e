/*
 * Crab enemy: the constructor sets stats and sprite lists, animate maps mode and time counter to
 * sprite indices 0 to 8, init loads the portrait, and getType reports the scissors type.
 */
package enemies;

import android.graphics.Bitmap;

import com.vellatra.CharacterGraphics;
import com.vellatra.util.Constants;

import java.util.ArrayList;

public class Crab extends Enemy {

  public Crab(String name, CharacterGraphics characterGraphics, ArrayList<Bitmap> listSprites, ArrayList<Bitmap> invertedSprites) {
    super(name, characterGraphics);
    setAttackDuration(8);
    setAttack(50);
    setAttackRange(1);
    setHp(120);
    setMaxHp(120);
    setMovement(4);
    this.listSprites = listSprites;
    this.invertedSprites = invertedSprites;
  }

  public synchronized void animate() {
    switch (mode) {
      case Constants.CHARACTER_MODE_STAND: //movement, idle
        // Ticks 26–27 and 34–35 match no branch, so when time steps by one the previous frame
        // carries over. Per 60 ticks, 0–24 show 0, 25–27 show 1, 28–29 show 2, 30–31 show 1, 32–35
        // show 2, 36–37 show 1 and 38–59 show 0, while ticks 19 and 53 show 3.
        if (time % 60 < 25) {
          sprite = 0;
        }

        if (time % 60 >= 25 && time % 60 < 26) {
          sprite = 1;
        }
        if (time % 60 >= 28 && time % 60 < 30) {
          sprite = 2;
        }
        if (time % 60 >= 30 && time % 60 < 32) {
          sprite = 1;
        }

        if (time % 60 >= 32 && time % 60 < 34) {
          sprite = 2;
        }

        if (time % 60 >= 36 && time % 60 < 38) {
          sprite = 1;
        }

        if (time % 60 >= 38) {
          sprite = 0;
        }

        if (time % 60 == 19 || time % 60 == 53) {
          sprite = 3;
        }


        // The reset comes at tick 61, so ticks 60 and 61 both show 0 before time restarts.
        if (time > 60) {
          time = 0;
        }
        break;
      case Constants.CHARACTER_MODE_MOVE:
        if (time % 6 < 3) {
          sprite = 4;
        }
        if (time % 6 >= 3 && time % 6 < 6) {
          sprite = 5;
        }
        if (time > 6) time = 0;
        break;
      case Constants.CHARACTER_MODE_ATTACK: //attack1
        // Ticks 0–3 show 6, 4 shows 7, 5 shows 6 and 6–7 show 7. Duration 8 lets ticks 8 and 9
        // show 6, and tick 9 returns to stand with time 0.
        if (time % 8 < 4) {
          sprite = 6;
        }
        if (time % 8 >= 4 && time % 8 < 5) {
          sprite = 7;
        }
        if (time % 8 >= 5 && time % 8 < 6) {
          sprite = 6;
        }
        if (time % 8 >= 6 && time % 8 < 7) {
          sprite = 7;
        }
        if (time % 8 >= 7 && time % 8 < 8) {
          sprite = 7;
        }
        if (time > this.getAttackDuration()) {
          mode = Constants.CHARACTER_MODE_STAND;
          time = 0;
        }
        break;
      case Constants.CHARACTER_MODE_DAMAGE: //damage
        sprite = 8;
        break;
    }

  }

  @Override
  public void init(CharacterGraphics characterGraphics) {
    this.setPortrait(characterGraphics.getPortraits().get(Constants.ENEMY_TYPE_CRAB));
  }

  /**
   * Overrides the inherited type so this enemy reports Constants.TYPE_SCISSORS.
   */
  @Override
  public int getType() {
    return Constants.TYPE_SCISSORS;
  }

}
