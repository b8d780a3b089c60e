/*
 * Base enemy built on com.vellatra.Character: update adds elapsed ticks to time, animate turns
 * time and mode into a sprite index, and init is a portrait hook that the enemy classes here
 * override.
 */
package enemies;

import com.vellatra.CharacterGraphics;
import com.vellatra.util.Constants;

public class Enemy extends com.vellatra.Character {

	public Enemy(String name, CharacterGraphics characterGraphics) {
		super(name, characterGraphics);
	}

	/**
	 * Same as the two-argument form, plus a priority stored through setPriority.
	 */
	public Enemy(String name, CharacterGraphics characterGraphics, int priority) {
		super(name, characterGraphics);
		this.setPriority(priority);
	}

	@Override
	public synchronized void animate() {
    // Only stand and move are handled; in any other mode the sprite, time and mode are left as
    // they are.
    switch (mode) {
      case Constants.CHARACTER_MODE_STAND: //movement, idle
        if (time % 4 <= 1) {
          sprite = 0;
        }
        if (time % 4 > 1) {
          sprite = 1;
        }
        if (time > 120) {
          time = 0;
        }
        break;
      case Constants.CHARACTER_MODE_MOVE:
        if (time % 2 == 0) {
          sprite = 0;
        }
        if (time % 2 == 1) {
          sprite = 1;
        }
        if (time > 120) time = 0;
        break;
    }

	}

  public void init(CharacterGraphics characterGraphics) {
	}

	public void update(int time) {
		// Adds rather than sets, so time is a running sum that each animate method resets once it
		// passes its own limit.
		this.time = time + this.time;
	}

}
