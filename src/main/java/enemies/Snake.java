/*
 * Defines a melee enemy with 120 HP, attack 50 and movement 4 that reports the paper type. Its
 * sprite lists come from the constructor, and init only sets the portrait. animate derives a frame
 * from mode and the inherited time counter and ends attacks after the attack duration.
 */
package enemies;

import android.graphics.Bitmap;

import com.vellatra.CharacterGraphics;
import com.vellatra.util.Constants;

import java.util.ArrayList;

public class Snake extends Enemy {

    public Snake(String name, CharacterGraphics characterGraphics, ArrayList<Bitmap> listSprites, ArrayList<Bitmap> invertedSprites) {
        super(name, characterGraphics);
        this.listSprites = listSprites;
        this.invertedSprites = invertedSprites;
        setAttackDuration(8);
        setAttack(50);
        setAttackRange(1);
        setHp(120);
        setMaxHp(120);
        setMovement(4);
    }

    @Override
    public synchronized void animate() {

        switch (mode) {
            case Constants.CHARACTER_MODE_STAND:
                // Idle sets frame 0 on every call and shows frame 1 only at ticks 20 and 67 and
                // frame 2 only at 42 and 83, so each twitch lasts one tick. Time resets at 101;
                // time 100 maps to 0 and shows frame 0.
                sprite = 0;
                if (time %100== 20 || time %100 == 67) {
                    sprite = 1;
                }
                if (time%100 == 42 || time%100 == 83) {
                    sprite = 2;
                }

                if (time > 100) {
                    time = 0;
                }

                break;
            case Constants.CHARACTER_MODE_MOVE: //walks
                // Walk by time modulo 6 shows frames 3, 3, 4, 5, 5, 4 and resets after time passes
                // 6.
                if (time % 6 < 2) {
                    sprite = 3;
                }
                if (time % 6 >= 2 && time % 6 < 3) {
                    sprite = 4;
                }

                if (time % 6 >= 3 && time % 6 < 5) {
                    sprite = 5;
                }
                if (time % 6 >= 5 && time % 6 < 8) {
                    sprite = 4;
                }
                if (time > 6) {
                    time = 0;
                }
                break;
            case Constants.CHARACTER_MODE_ATTACK: //attack
                // Attack shows frame 6 for ticks 0-2, 7 for tick 3 and 8 for ticks 4-5. Ticks 6-7
                // keep frame 8 and tick 8 shows 6 again. At 9 the mode returns to stand.
                if (time % 8 < 3) {
                    sprite = 6;
                }
                if (time % 8 >= 3 && time % 8 < 4) {
                    sprite = 7;
                }

                if (time % 8 >=4 && time % 8<6) {
                    sprite = 8;
                }


                if (time > getAttackDuration()) {
                    mode = Constants.CHARACTER_MODE_STAND;
                    time = 0;
                }
                break;
            case Constants.CHARACTER_MODE_DAMAGE: //hurt

                sprite = 9;
                break;
        }

    }
    @Override
    public void init(CharacterGraphics characterGraphics) {
        setPortrait(characterGraphics.getPortraits().get(Constants.ENEMY_TYPE_SNAKE));
    }

    /**
     * Replaces the inherited type with the paper constant.
     */
    @Override
    public int getType(){
        return Constants.TYPE_PAPER;
    }
}
