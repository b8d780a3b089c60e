/*
 * Defines a melee enemy with 200 HP and attack 60. Its sprite lists are given to the constructor,
 * and init only sets the portrait. animate maps the current mode and the inherited time counter to
 * a frame index. In attack mode it also switches the enemy back to standing once the counter
 * passes the attack duration.
 */
package enemies;

import android.graphics.Bitmap;

import com.vellatra.CharacterGraphics;
import com.vellatra.util.Constants;

import java.util.ArrayList;
import java.util.Random;

public class Hydra extends Enemy {
    /**
     * This generator is seeded from the current time in milliseconds and drives only the idle
     * frame choice.
     */
    Random random = new Random(System.currentTimeMillis());
    public Hydra(String name, CharacterGraphics characterGraphics, ArrayList<Bitmap> listSprites, ArrayList<Bitmap> invertedSprites) {
        super(name, characterGraphics);
        this.listSprites = listSprites;
        this.invertedSprites = invertedSprites;
        setMaxHp(200);
        setHp(200);
        setAttack(60);
        setMovement(2);
        setAttackRange(1);
        setAttackDuration(8);
    }

    @Override
    public synchronized void animate() {

        switch (mode) {
            case Constants.CHARACTER_MODE_STAND:
                // While standing, each call picks one of frames 0 to 7 at random, so the idle pose
                // does not follow the time counter.
                int index = random.nextInt(8);
                if (index== 0) {
                    sprite = 0;
                }
                if (index== 1) {
                    sprite = 1;
                }
                if (index== 2) {
                    sprite = 2;
                }
                if (index==3) {
                    sprite = 3;
                }
                if (index == 4) {
                    sprite = 4;
                }
                if (index == 5) {
                    sprite = 5;
                }
                if (index == 6) {
                    sprite = 6;
                }
                if (index == 7) {
                    sprite = 7;
                }
                break;
            case Constants.CHARACTER_MODE_MOVE: //walks
                // Walk frames follow time modulo 6: 0-1 show frame 8, 2 shows 9, 3-4 show 10 and 5
                // shows 9. The counter resets after it passes 6, so time 6 shows frame 8 once
                // before wrapping.
                if (time % 6 < 2) {
                    sprite = 8;
                }
                if (time % 6 >= 2 && time % 6 < 3) {
                    sprite = 9;
                }

                if (time % 6 >= 3 && time % 6 < 5) {
                    sprite = 10;
                }
                if (time % 6 >= 5 && time % 6 < 8) {
                    sprite = 9;
                }
                if (time > 6) {
                    time = 0;
                }
                break;
            case Constants.CHARACTER_MODE_ATTACK: //attack
                // Attack ticks 0-1 show frame 11, 2-4 show 12, 5 shows 13 and 6-7 show 14. With
                // duration 8 the mode returns to stand at time 9, and time 8 shows frame 11 again.
                if (time % 8 < 2) {
                    sprite = 11;
                }
                if (time % 8 >= 2 && time % 8 < 5) {
                    sprite = 12;
                }

                if (time % 8 >=5 && time % 8<6) {
                    sprite = 13;
                }
                if (time % 8 >= 6 && time % 8 < 8) {
                    sprite = 14;
                }
                if (time > getAttackDuration()) {
                    mode = Constants.CHARACTER_MODE_STAND;
                    time = 0;
                }
                break;
            case Constants.CHARACTER_MODE_DAMAGE: //hurt

                // Damage shows a single frame and leaves time untouched.
                sprite = 15;
                break;
        }

    }

    @Override
    public void init(CharacterGraphics characterGraphics) {
        setPortrait(characterGraphics.getPortraits().get(Constants.ENEMY_TYPE_HYDRA));
    }

}
