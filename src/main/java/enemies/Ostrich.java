/*
 * Defines a fast melee enemy (movement 4, 120 HP, attack 50) that reports the rock type and uses
 * sprite lists given to its constructor. animate maps mode and the inherited time counter to a
 * frame, and attack mode returns to standing after the attack duration. init only sets the
 * portrait.
 */
package enemies;

import android.graphics.Bitmap;

import com.vellatra.CharacterGraphics;
import com.vellatra.util.Constants;

import java.util.ArrayList;

public class Ostrich extends Enemy {
    public Ostrich(String name, CharacterGraphics characterGraphics, ArrayList<Bitmap> listSprites, ArrayList<Bitmap> invertedSprites) {
        super(name, characterGraphics);
        this.listSprites = listSprites;
        this.invertedSprites = invertedSprites;
        setAttack(50);
        setAttackRange(1);
        setHp(120);
        setMaxHp(120);
        setMovement(4);
        setAttackDuration(8);

    }

    @Override
    public synchronized void animate() {

        switch (mode) {
            case Constants.CHARACTER_MODE_STAND:
                // Idle uses time modulo 50: frame 0 for 0-9, 1 for 10-11, 2 for 12-19, then 1, 2,
                // 1 in two-tick steps up to 25, and 0 from 26. Frame 3 is tested last, so it wins
                // at ticks 8 and 32.
                if (time % 50 < 10) {
                    sprite = 0;
                }
                if (time % 50 >= 10 && time % 50 < 12) {
                    sprite = 1;
                }
                if (time % 50 >= 12 && time % 50 < 20) {
                    sprite = 2;
                }
                if (time % 50 >= 20 && time % 50 < 22) {
                    sprite = 1;
                }
                if (time % 50>= 22 && time % 50<24) {
                    sprite = 2;
                }
                if (time % 50 >= 24 && time % 50<26) {
                    sprite = 1;
                }
                if (time % 50 >= 26) {
                    sprite = 0;
                }
                if (time % 50== 8 || time % 50 == 32) {
                    sprite = 3;
                }
                // The reset happens at 51. Time 50 gives 50 % 50 = 0 and shows frame 0.
                if (time> 50) {
                    time = 0;
                }


                break;
            case Constants.CHARACTER_MODE_MOVE: //walks
                // Walk uses frame 4 for ticks 0-1 and 5 for ticks 2-3. Resetting the counter once it
                // reaches 5 keeps the cycle to about five ticks.
                if (time % 4 < 2) {
                    sprite = 4;
                }
                if (time % 4 >= 2 && time % 4 < 4) {
                    sprite = 5;
                }

                if (time > 4) {
                    time = 0;
                }
                break;
            case Constants.CHARACTER_MODE_ATTACK: //attack
                // Attack ticks 0-2 show frame 6, tick 3 shows 7 and ticks 4-5 show 8. Ticks 6 and
                // 7 assign nothing, so frame 8 stays, and tick 8 shows 6 again. With duration 8
                // the mode returns to stand at time 9.
                if (time % 8 < 3) {
                    sprite = 6;
                }
                if (time % 8 >= 3 && time % 8 < 4) {
                    sprite = 7;
                }

                if (time % 8 >=4 && time % 8<6) {
                    sprite = 8;
                }


                if (time> getAttackDuration()) {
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
        setPortrait(characterGraphics.getPortraits().get(Constants.ENEMY_TYPE_OSTRICH));
    }

    /**
     * Replaces the inherited type with the rock constant.
     */
    @Override
    public int getType(){
        return Constants.TYPE_ROCK;
    }
}
