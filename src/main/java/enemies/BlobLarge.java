/*
 * Large blob enemy: the constructor sets stats and stores the sprite lists, animate picks a sprite
 * index from the mode and the time counter advanced by Enemy.update, and init loads the portrait
 * for its type.
 */
package enemies;

import android.graphics.Bitmap;

import com.vellatra.CharacterGraphics;
import com.vellatra.util.Constants;

import java.util.ArrayList;

/**
 * Sprites 0–4 are idle, 5–6 rolling, 7–9 attack and 10 damage, so the sprite lists need at least 11
 * entries.
 */
public class BlobLarge extends Enemy {

    public BlobLarge(String name, CharacterGraphics characterGraphics, ArrayList<Bitmap> listSprites, ArrayList<Bitmap> invertedSprites) {
        super(name, characterGraphics);
        setAttack(70);
        setAttackRange(1);
        setHp(80);
        setMaxHp(80);
        setMovement(3);
        setAttackDuration(3);
        this.listSprites = listSprites;
        this.invertedSprites = invertedSprites;
    }

    @Override
    public synchronized void animate() {
        switch (mode) {
            case Constants.CHARACTER_MODE_STAND: //movement, idle
                // Per 30-tick cycle, 0–19 show 0, 20–22 show 1, 23–25 show 2 and 26–29 show 3. The
                // later time % 20 == 10 check overrides these at ticks 10, 30, 50 and so on with
                // sprite 4; for example, tick 50 (50 % 30 = 20) shows 4, not 1.
                if (time % 30 < 20) {
                    sprite = 0;
                }
                if (time % 30 >= 20 && time % 30 < 23) {
                    sprite = 1;
                }
                if (time % 30 >= 23 && time % 30 < 26) {
                    sprite = 2;
                }
                if (time % 30 >= 26 && time % 30 < 30) {
                    sprite = 3;
                }

                if (time % 20 == 10) {
                    sprite = 4;
                }
                // The reset happens at tick 201, which is not a multiple of 30, so the last cycle
                // is cut short after ticks 180–200.
                if (time > 200) {
                    time = 0;
                }
                break;
            case Constants.CHARACTER_MODE_MOVE:
                if (time % 4 < 2) {
                    sprite = 5;
                }
                if (time % 4 >= 2) {
                    sprite = 6;
                }
                if (time > 1200) time = 0;
                break;
            case Constants.CHARACTER_MODE_ATTACK: //attack1
                // A three-tick loop of 7, 8, 9. With duration 3, ticks 0–3 show 7, 8, 9, 7, and
                // tick 4 sets 8, then returns to stand with time 0.
                if (time % 3 == 0) {
                    sprite = 7;
                }
                if (time % 3 == 1) {
                    sprite = 8;
                }
                if (time % 3 == 2) {
                    sprite = 9;
                }
                if (time > this.getAttackDuration()) {
                    mode = Constants.CHARACTER_MODE_STAND;
                    time = 0;
                }
                break;
            case Constants.CHARACTER_MODE_DAMAGE: //damage
                // Damage touches neither time nor mode, so the sprite stays 10 until other code
                // changes the mode.
                sprite = 10;
                break;
        }

    }

    @Override
    public void init(CharacterGraphics characterGraphics) {
        this.setPortrait(characterGraphics.getPortraits().get(Constants.ENEMY_TYPE_BLOB_LARGE));
    }


}
