/*
 * Defines the spider's stats, including the poisonous flag, and its frame selection. Sprite lists
 * arrive through the constructor, and init only attaches the portrait. animate maps mode and the
 * inherited time counter to a frame and ends attacks when time exceeds the attack duration.
 */
package enemies;

import android.graphics.Bitmap;

import com.vellatra.CharacterGraphics;
import com.vellatra.util.Constants;

import java.util.ArrayList;

/**
 * Poisonous melee enemy with 90 HP. Its attack lasts 5 ticks.
 */
public class Spider extends Enemy {

    public Spider(String name, CharacterGraphics characterGraphics, ArrayList<Bitmap> listSprites, ArrayList<Bitmap> invertedSprites) {
        super(name, characterGraphics);
        setAttack(40);
        setAttackRange(1);
        setAttackDuration(5);
        setHp(90);
        setMaxHp(90);
        setMovement(4);
        setPoisonous(true);
        this.listSprites = listSprites;
        this.invertedSprites = invertedSprites;
    }

    @Override
    public synchronized void animate() {

        switch (mode) {
            case Constants.CHARACTER_MODE_STAND:
                // The idle pattern repeats every 50 ticks: frame 0 for 0-14, nothing set for 15-24
                // so frame 0 carries over, a 1-2-1 blink from 25 to 30, then 0. Frame 3 overrides
                // at ticks 9 and 41. The counter resets only past 200, so four 50-tick cycles run
                // between resets.
                if (time % 50 < 15) {
                    sprite = 0;
                }
                if (time % 50 >= 25 && time % 50 < 26) {
                    sprite = 1;
                }
                if (time % 50 >= 26 && time % 50 < 30) {
                    sprite = 2;
                }
                if (time % 50 >= 30 && time % 50 < 31) {
                    sprite = 1;
                }
                if (time % 50 >= 31) {
                    sprite = 0;
                }
                if (time % 50 == 9 || time % 50 == 41) {
                    sprite = 3;
                }

                if (time > 200) {
                    time = 0;
                }

                break;
            case Constants.CHARACTER_MODE_MOVE: //walks
                // Walk shows frame 4 on even ticks and frame 5 on odd ones. Time values 0 to 3
                // give 4, 5, 4, 5 before the reset to 0.
                if (time % 2 < 1) {
                    sprite = 4;
                }

                if (time % 2 >= 1) {
                    sprite = 5;
                }

                if (time > 2) {
                    time = 0;
                }
                break;
            case Constants.CHARACTER_MODE_ATTACK: //attack
                // Attack by time modulo 5 shows frames 6, 6, 7, 7, 8. Duration 5 ends the attack
                // at time 6, so time 5 shows frame 6 once more.
                if (time % 5 < 2) {
                    sprite = 6;
                }
                if (time % 5 >= 2 && time % 5 < 4) {
                    sprite = 7;
                }

                if (time % 5 >= 4 && time % 5 < 5) {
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
        setPortrait(characterGraphics.getPortraits().get(Constants.ENEMY_TYPE_SPIDER));
    }

}
