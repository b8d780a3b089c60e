/*
 * Medium blob enemy: the constructor sets stats and sprite lists, animate maps mode and time
 * counter to sprite indices 0 to 10, and init loads its portrait, so each list needs at least 11
 * entries.
 */
package enemies;

import android.graphics.Bitmap;

import com.vellatra.CharacterGraphics;
import com.vellatra.util.Constants;

import java.util.ArrayList;

public class BlobMedium extends Enemy {

    /**
     * No attack duration is set here, so the attack loop ends at whatever getAttackDuration
     * returns from inherited state.
     */
    public BlobMedium(String name, CharacterGraphics characterGraphics, ArrayList<Bitmap> listSprites, ArrayList<Bitmap> invertedSprites) {
        super(name, characterGraphics);
        setAttack(60);
        setAttackRange(1);
        setHp(60);
        setMaxHp(60);
        setMovement(3);
        this.listSprites = listSprites;
        this.invertedSprites = invertedSprites;
    }

    public synchronized void animate() {
        switch (mode) {
            case Constants.CHARACTER_MODE_STAND: //movement, idle
                // Ranges overlap and later checks win. Per 40 ticks, 0–19 show 0, 20–32 show 1, 33
                // shows 3, 34–35 show 2 and 36–39 show 1; tick 13 also shows 3, because time % 20
                // == 13 runs last.
                if (time % 40 < 30) {
                    sprite = 0;
                }
                if (time % 40 >= 20 && time % 40 < 33) {
                    sprite = 1;
                }
                if (time % 40 >= 33 && time % 40 < 36) {
                    sprite = 2;
                }
                if (time % 40 >= 36 && time % 40 < 40) {
                    sprite = 1;
                }
                if (time % 20 == 13) {
                    sprite = 3;
                }
                if (time > 200) {
                    time = 0;
                }
                break;
            case Constants.CHARACTER_MODE_MOVE:
                // An eight-tick walk of 4, 4, 5, 5, 4, 4, 6, 6. Time resets at tick 9, which
                // itself shows 4 first.
                if (time % 8 < 2) {
                    sprite = 4;
                }
                if (time % 8 >= 2 && time % 8 < 4) {
                    sprite = 5;
                }
                if (time % 8 >= 4 && time % 8 < 6) {
                    sprite = 4;
                }
                if (time % 8 >= 6 && time % 8 < 8) {
                    sprite = 6;
                }
                if (time > 8) time = 0;
                break;
            case Constants.CHARACTER_MODE_ATTACK: //attack1
                if (time % 3 == 0) {
                    sprite = 7;
                }
                if (time % 3 == 1) {
                    sprite = 8;
                }
                if (time % 3 == 2) {
                    sprite = 9;
                }
                // The attack cycles 7, 8, 9 one per tick until time exceeds the attack duration,
                // then stand resumes from time 0.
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

    @Override
    public void init(CharacterGraphics characterGraphics) {
        this.setPortrait(characterGraphics.getPortraits().get(Constants.ENEMY_TYPE_BLOB_MEDIUM));
    }

}
