/*
 * Defines an enemy with attack range 5 and 80 HP whose sprite lists come from the constructor;
 * init only attaches the portrait. animate turns the current mode and the inherited time counter
 * into a frame index. Attack mode hands back to stand once time exceeds the attack duration.
 */
package enemies;

import android.graphics.Bitmap;

import com.vellatra.CharacterGraphics;
import com.vellatra.util.Constants;

import java.util.ArrayList;

public class Mushroom extends Enemy {

    public Mushroom(String name, CharacterGraphics characterGraphics, ArrayList<Bitmap> listSprites, ArrayList<Bitmap> invertedSprites) {
        super(name, characterGraphics);
        this.listSprites = listSprites;
        this.invertedSprites = invertedSprites;
        setMaxHp(80);
        setHp(80);
        setAttack(60);
        setMovement(2);
        setAttackRange(5);
        setAttackDuration(8);
    }

    @Override
    public synchronized void animate() {

        switch (mode) {
            case Constants.CHARACTER_MODE_STAND:
                // The idle loop runs over 45 ticks: frame 0 for ticks 0-32, then frames 1 and 2
                // alternate every two ticks from 33 to 42, then frame 0 from 43. The test for
                // ticks 6 and 30 comes after the first range test, so it overrides frame 0 with
                // frame 3 on those two ticks.
                if (time % 45 < 33) {
                    sprite = 0;
                }
                if (time % 45 >= 33 && time % 45 < 35) {
                    sprite = 1;
                }
                if (time % 45  >= 35 && time % 45 < 37) {
                    sprite = 2;
                }
                if (time % 45  >= 37 && time % 45 < 39) {
                    sprite = 1;
                }
                if (time % 45  >= 39 && time % 45 <41) {
                    sprite = 2;
                }
                if (time % 45  >= 41 && time % 45< 43) {
                    sprite = 1;
                }
                if (time %45 == 6 || time % 45 == 30) {
                    sprite = 3;
                }
                if(time % 45 >= 43){
                    sprite = 0;
                }

                // The counter wraps at 46, so time 45 (45 % 45 = 0) shows frame 0 just before the
                // reset.
                if (time > 45) {
                    time = 0;
                }

                break;
            case Constants.CHARACTER_MODE_MOVE: //walks
                // The walk cycle by time modulo 6 shows frames 4, 4, 5, 6, 6, 5 and resets once
                // time passes 6.
                if (time % 6 < 2) {
                    sprite = 4;
                }
                if (time % 6 >= 2 && time % 6 < 3) {
                    sprite = 5;
                }

                if (time % 6 >= 3 && time % 6 < 5) {
                    sprite = 6;
                }
                if (time % 6 >= 5 && time % 6 < 8) {
                    sprite = 5;
                }
                if (time > 6) {
                    time = 0;
                }
                break;
            case Constants.CHARACTER_MODE_ATTACK: //attack
                // Frames 7 to 10 cover ticks 0-7. With duration 8, mode returns to stand and time
                // to 0 when time reaches 9; tick 8 shows frame 7 once more.
                if (time % 8 < 2) {
                    sprite = 7;
                }
                if (time % 8 >= 2 && time % 8 < 5) {
                    sprite = 8;
                }

                if (time % 8 >=5 && time % 8<6) {
                    sprite = 9;
                }
                if (time % 8 >= 6 && time % 8 < 8) {
                    sprite = 10;
                }
                if (time > getAttackDuration()) {
                    mode = Constants.CHARACTER_MODE_STAND;
                    time = 0;
                }
                break;
            case Constants.CHARACTER_MODE_DAMAGE: //hurt

                sprite = 11;
                break;
        }

    }

    @Override
    public void init(CharacterGraphics characterGraphics) {
        setPortrait(characterGraphics.getPortraits().get(Constants.ENEMY_TYPE_MUSHROOM));
    }

}
