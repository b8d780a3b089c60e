/*
 * A stationary enemy with 750 HP whose animation cycles three frames whatever its mode. The
 * constructor fixes its stats, init loads its own sprite list and portrait from the shared
 * graphics, and animate picks a frame from the inherited time counter.
 */
package enemies;

import android.graphics.Bitmap;

import com.vellatra.CharacterGraphics;
import com.vellatra.util.Constants;

public class EnemySource extends Enemy {

    /**
     * generateEnemy and turn are only stored and exposed through accessors; nothing in this class
     * reads them.
     */
    public boolean generateEnemy;
    public int turn = 0;

    public boolean isGenerateEnemy() {
        return generateEnemy;
    }

    public void setGenerateEnemy(boolean generateEnemy) {
        this.generateEnemy = generateEnemy;
    }

    public int getTurn() {
        return turn;
    }

    public void setTurn(int turn) {
        this.turn = turn;
    }

    public EnemySource(String name, CharacterGraphics characterGraphics) {
        super(name, characterGraphics);
        setMovement(0);
        setHp(750);
        setMaxHp(750);
    }

    @Override
    public synchronized void animate() {
        // The frame is time modulo 3, so time values 0, 1, 2, 3 show frames 0, 1, 2, 0. The
        // counter is reset once it passes 5000.
        if (time % 3 == 0) {
            sprite = 0;
        }
        if (time % 3 == 1) {
            sprite = 1;
        }
        if (time % 3 == 2) {
            sprite = 2;
        }
        if (time > 5000) {
            time = 0;
        }
    }


    @Override
    public void init(CharacterGraphics characterGraphics) {
        opts.inScaled = false;
        listSprites = characterGraphics.getEnemySourceGraphics();
        setPortrait(characterGraphics.getPortraits().get(Constants.ENEMY_TYPE_SOURCE));
    }
}
