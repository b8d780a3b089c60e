package com.vellatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import enemies.Enemy;

import java.util.ArrayList;
import java.util.Random;

import jobs.Hero;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The match in GameActivity: played by taps to a win, and the combat rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class BattleTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private GameActivity game;
	private Panel panel;

	@Before
	public void setUp() {
		Screens.launched();
	}

	/** Writes a team of Knights and starts the game as the team screen does. */
	private void startWithTeam(int matchType, int number, int knights) {
		Screens.writeKnights(knights);
		game = Screens.start(GameActivity.class, matchType, number);
		panel = game.panel;
	}

	private int kills() {
		return context.getSharedPreferences("achievements", Context.MODE_PRIVATE).getInt("achievements_nr_killed_chars", 0);
	}

	/** A hero's turn with nothing in motion: the panel waits for a tap. */
	private boolean heroWaits() {
		Match m = panel.getMatch();
		return !m.isMatchFinished() && m.isHeroTurn() && !panel.getPauseProperties().isPaused() && !panel.isAnimating()
				&& !panel.isMoveHeroWithAI() && panel.getMode() != 4 && m.getCharacterSelected() != null;
	}

	/** One hero turn as a player plays it: hit a marked enemy, else walk towards one, else wait. */
	private void playHeroTurn() throws InterruptedException {
		final Match m = panel.getMatch();
		final Character hero = m.getCharacterSelected();
		int[][] g = m.getGrid();
		Enemy target = m.getEnemies().get(0);
		int tx = -1, ty = -1, best = Integer.MAX_VALUE;
		for (int x = 0; x < m.getSizeX(); x++) {
			for (int y = 0; y < m.getSizeY(); y++) {
				// A cell of 5 gets distance -1, so it beats every cell of 3. Among the 3s, the one
				// nearest the first enemy wins.
				int dist = g[x][y] == 5 ? -1 : Math.abs(x - target.getX()) + Math.abs(y - target.getY());
				if ((g[x][y] == 5 || g[x][y] == 3) && dist < best) {
					best = dist;
					tx = x;
					ty = y;
				}
			}
		}
		// Neither 5 nor 3 is on the board, so the turn is spent through button 0.
		if (tx < 0) {
			Screens.tapButton(panel, 0);
		} else {
			Screens.tapCell(panel, tx, ty);
		}
		// The tap counts once the panel enters mode 4, animates, pauses, or moves to another
		// character.
		Screens.await(() -> panel.getMode() == 4 || panel.isAnimating() || panel.getPauseProperties().isPaused()
				|| m.getCharacterSelected() != hero);
	}

	@Test
	public void campaignMatchIsPlayedByTapsToAWin() throws Exception {
		startWithTeam(3, 1, 2);
		BitmapSurfaceHolder surface = Screens.loop(panel, 800, 1280);
		final Match m = panel.getMatch();
		Screens.await(this::heroWaits);
		// Header: fit the board to the width, then zoom in and out.
		Screens.tap(panel, panel.getScreenX() - 125, 25);
		// Fitting gives 800 / 700 ≈ 1.143. Each zoom step is 0.25, so four steps out from 1.393
		// leave 0.393.
		assertEquals(800f / 700f, panel.getScale(), 0.001f);
		Screens.tap(panel, panel.getScreenX() - 25, 25);
		assertEquals(800f / 700f + 0.25f, panel.getScale(), 0.001f);
		for (int i = 0; i < 4; i++) {
			Screens.tap(panel, panel.getScreenX() - 75, 25);
		}
		float scale = panel.getScale();
		assertEquals(800f / 700f - 0.75f, scale, 0.001f);
		// A drag scrolls the map; a tap on the turn list centres that unit.
		float x0 = panel.getPos_x();
		Screens.drag(panel, 300, 600, 450, 600);
		// The drag is in screen pixels: 150 / 0.393 ≈ 382 map units.
		assertEquals(x0 + 150 / scale, panel.getPos_x(), 0.01f);
		Screens.tap(panel, 150, panel.getScreenY() - 50);
		// Centring puts the unit's x * 100 at half of the 800px width, i.e. 400 / scale.
		assertEquals(400 / scale - m.getCharacters().get(1).getX() * 100, panel.getPos_x(), 0.01f);

		// At most 40 turns, so a stalled match fails the test instead of hanging it.
		for (int turn = 0; turn < 40 && !m.isMatchFinished(); turn++) {
			Screens.await(() -> heroWaits() || m.isMatchFinished());
			if (!m.isMatchFinished()) {
				playHeroTurn();
			}
		}
		Screens.awaitEnd(panel);
		assertTrue(m.isHeroWin());
		Screens.assertBanner(surface, R.drawable.you_win);
		assertEquals(2, kills());
		// Winning campaign 1 raises the saved progress to 1 and returns to the campaign chooser.
		assertEquals(1, DataPersistenceProvider.readProgress(context));
		assertEquals(SelectCampaignActivity.class.getName(),
				shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void savedMatchIsRestoredWithItsBoard() throws Exception {
		int[][] grid = new int[12][12];
		// A marked cell that the restore must keep. The knight's own cell reads 2 after restoring.
		grid[2][3] = 6;
		ArrayList<Hero> heroes = new ArrayList<Hero>();
		Character knight = Screens.manager(heroes, null).addKnight(grid, "K", 4, 5, new Random());
		DataPersistenceProvider.saveMatchStatus(context, grid, new ArrayList<Character>(heroes), 12, 12);
		Match m = Screens.match(Screens.start(GameActivity.class, 2, 0).panel);
		assertEquals(6, m.getGrid()[2][3]);
		assertEquals(2, m.getGrid()[4][5]);
		assertEquals(knight.getName(), m.getHeroes().get(0).getName());
	}

	@Test
	public void damageAndHitRules() throws Exception {
		ArrayList<Hero> heroes = new ArrayList<Hero>();
		CharacterManagement cm = Screens.manager(heroes, new ArrayList<Enemy>());
		// A null grid and positions of -1 keep these characters off any board, for the formula
		// checks only.
		Character knight = cm.addKnight(null, "K", -1, -1, null);
		Character archer = cm.addArcher(null, "A", -1, -1, null);
		Character mage = cm.addMage(null, "M", -1, -1, null);
		Character healer = cm.addHealer(null, "H", -1, -1, null);
		// A snake is of type paper, an ostrich of type rock.
		Character paper = cm.addSnake(null, "P", -1, -1, null);
		Character rock = cm.addOstrich(null, "R", -1, -1, null);
		DamageController dc = new DamageController();
		int misses = 0, onPaper = 0, onRock = 0;
		for (int i = 0; i < 1000; i++) {
			// Attack 75 give or take 20 %; a hit rate of 100 never misses.
			int hit = dc.calculateDamage(knight, paper, false, 0);
			// 75 give or take 20 % is 60..90; the test accepts 60..89.
			assertTrue(hit + "", hit >= 60 && hit <= 89);
			paper.setDefending(true);
			hit = dc.calculateDamage(knight, paper, false, 0);
			// Half of that range, 30..45.
			assertTrue("defending halves " + hit, hit >= 30 && hit <= 45);
			paper.setDefending(false);
			if (dc.calculateDamage(archer, paper, false, 0) == -1) {
				misses++;
			}
			// Scissors (magic 0) beat paper and lose to rock.
			int p = dc.calculateDamage(mage, paper, true, 0), r = dc.calculateDamage(mage, rock, true, 0);
			// Magic on paper stays within 40..108 and on rock within 0..59. The summed totals
			// below must differ by more than twice.
			assertTrue(p + " " + r, p >= 40 && p <= 108 && r >= 0 && r <= 59);
			onPaper += p;
			onRock += r;
		}
		// At a 10 % miss chance, 1000 tries average about 100 misses; 31..199 is accepted.
		assertTrue("hit rate 90 misses about one in ten: " + misses, misses > 30 && misses < 200);
		assertTrue(onPaper > onRock * 2);
		knight.setHp(90);
		// From 90 of 100 hp the heal is expected to be 10.
		assertEquals(10, dc.calculateHeal(healer, knight));

		// On the board: an enemy's blow poisons when the attacker is poisonous and lands even when
		// the last hero action was the Breeder's net (mode 8), which the panel keeps into the enemy
		// turn after a Breeder that had moved; the poison tick takes a sixth of the hp.
		startWithTeam(3, 1, 1);
		Match m = Screens.match(panel);
		Hero hero = m.getHeroes().get(0);
		Enemy enemy = m.getEnemies().get(0);
		enemy.setHitRate(100);
		enemy.setPoisonous(true);
		panel.setMode(8);
		m.setHeroTurn(false);
		m.setEnemySelected(enemy);
		panel.attack(enemy, hero, true, false, false, false);
		assertTrue(hero.getHp() < 100 && hero.isPoisoned());
		hero.setHp(60);
		panel.poisonDamage(hero);
		// A sixth of 60 is 10, leaving 50. The 49..52 band allows for rounding.
		assertTrue(hero.getHp() + "", hero.getHp() >= 49 && hero.getHp() <= 52);
	}
}
