/*
 * Small blob enemy: the constructor sets stats and sprite lists, animate maps mode and the time
 * counter advanced by Enemy.update to sprite indices 0 to 9, and init loads its portrait.
 */
package enemies;

import android.graphics.Bitmap;

import com.vellatra.CharacterGraphics;
import com.vellatra.util.Constants;

import java.util.ArrayList;

/**
 * Damage uses sprite 9 here, not 10, because this sprite set has only ten frames.
 */
public class BlobSmall extends Enemy {

    public BlobSmall(String name, CharacterGraphics characterGraphics, ArrayList<Bitmap> listSprites, ArrayList<Bitmap> invertedSprites) {
        super(name, characterGraphics);
        setAttack(50);
        setAttackRange(1);
        setHp(40);
        setMaxHp(40);
        setMovement(3);
        setAttackDuration(9);
        this.listSprites = listSprites;
        this.invertedSprites = invertedSprites;
    }

    @Override
    public synchronized void animate() {
        switch (mode) {
            case Constants.CHARACTER_MODE_STAND: //movement, idle
                // Later checks win. Per 40 ticks, 0–19 show 0, 20 shows 3 (the final exact check
                // overrides 1), 21–32 show 1, 33–35 show 2 and 36–39 show 1.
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
                if (time % 40 == 20) {
                    sprite = 3;
                }
                if (time > 200) {
                    time = 0;
                }
                break;
            case Constants.CHARACTER_MODE_MOVE:
                // Frames change every three ticks, but time resets only after 8, so ticks 0–9 show
                // 4, 4, 4, 5, 5, 5, 4, 4, 4, 5 before time returns to 0.
                if (time % 6 < 3) {
                    sprite = 4;
                }
                if (time % 6 >= 3 && time % 6 < 6) {
                    sprite = 5;
                }
                if (time > 8) time = 0;
                break;
            case Constants.CHARACTER_MODE_ATTACK: //attack1
                // Three ticks each of 6, 7 and 8. With duration 9, tick 9 shows 6 again, and tick
                // 10 sets 6, then switches to stand with time 0.
                if (time % 9 < 3) {
                    sprite = 6;
                }
                if (time % 9 < 6 && time % 9 >= 3) {
                    sprite = 7;
                }
                if (time % 9 < 9 && time % 9 >= 6) {
                    sprite = 8;
                }
                if (time > this.getAttackDuration()) {
                    mode = Constants.CHARACTER_MODE_STAND;
                    time = 0;
                }
                break;
            case Constants.CHARACTER_MODE_DAMAGE: //damage
                // Damage leaves time and mode alone, so sprite 9 stays until the mode is changed
                // elsewhere.
                sprite = 9;
                break;
        }

    }

    @Override
    public void init(CharacterGraphics characterGraphics) {
        this.setPortrait(characterGraphics.getPortraits().get(Constants.ENEMY_TYPE_BLOB_SMALL));
    }


}
