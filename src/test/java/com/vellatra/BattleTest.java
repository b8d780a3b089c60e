package com.vellatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;

import com.vellatra.util.AchievementProvider;
import com.vellatra.util.Coordinates;
import com.vellatra.util.Utils;

import enemies.Enemy;

import java.util.ArrayList;

import jobs.Hero;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The match in GameActivity: played by taps to a win, the combat and path rules it rests on, and
 * its end on either side.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BattleTest {

	private MatchDriver d;

	@Before
	public void setUp() {
		d = new MatchDriver();
	}

	private void startWithTeam(int matchType, int number, int knights) throws Exception {
		ArrayList<Hero> team = new ArrayList<Hero>();
		CharacterManagement cm = d.manager(team);
		for (int i = 0; i < knights; i++) {
			cm.addKnight(null, "Knight" + i, -1, -1, null);
		}
		d.writeTeam(team);
		d.start(matchType, number);
	}

	private int kills() {
		return d.context.getSharedPreferences("achievements", Context.MODE_PRIVATE).getInt("achievements_nr_killed_chars", 0);
	}

	/** The banner in the middle of the last frame is the given result image. */
	private void assertBanner(Bitmap banner) {
		Bitmap frame = d.holder.getBitmap();
		assertEquals(banner.getPixel(20, 50), frame.getPixel((frame.getWidth() - banner.getWidth()) / 2 + 20, (frame.getHeight() - banner.getHeight()) / 2 + 50));
	}

	@Test
	public void campaignMatchIsPlayedByTapsToAWin() throws Exception {
		startWithTeam(3, 1, 2);
		final Match m = d.panel.getMatch();
		assertTrue(d.await(() -> d.heroWaits(), 20000));
		// Header: fit the board to the width, then zoom in and out.
		d.tap(d.panel.getScreenX() - 125, 25);
		assertEquals(800f / 700f, d.panel.getScale(), 0.001f);
		d.tap(d.panel.getScreenX() - 25, 25);
		assertEquals(800f / 700f + 0.25f, d.panel.getScale(), 0.001f);
		for (int i = 0; i < 4; i++) {
			d.tap(d.panel.getScreenX() - 75, 25);
		}
		float scale = d.panel.getScale();
		assertEquals(800f / 700f - 0.75f, scale, 0.001f);
		// A drag scrolls the map; a tap on the turn list centres that unit.
		float x0 = d.panel.getPos_x();
		d.touch(MotionEvent.ACTION_DOWN, 300, 600);
		d.touch(MotionEvent.ACTION_MOVE, 450, 600);
		d.touch(MotionEvent.ACTION_UP, 450, 600);
		assertEquals(x0 + 150 / scale, d.panel.getPos_x(), 0.01f);
		d.tap(150, d.panel.getScreenY() - 50);
		assertEquals(400 / scale - m.getCharacters().get(1).getX() * 100, d.panel.getPos_x(), 0.01f);

		for (int turn = 0; turn < 40 && !m.isMatchFinished(); turn++) {
			assertTrue("the match stalled", d.await(() -> d.heroWaits() || m.isMatchFinished(), 20000));
			if (!m.isMatchFinished()) {
				d.playHeroTurn();
			}
		}
		assertTrue(d.awaitEnd());
		assertTrue(m.isHeroWin());
		assertBanner(BitmapFactory.decodeResource(d.context.getResources(), R.drawable.you_win));
		assertEquals(2, kills());
		assertEquals(1, DataPersistenceProvider.readProgress(d.context));
		assertEquals(SelectCampaignActivity.class.getName(),
				shadowOf(d.activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void damageAndHitRules() throws Exception {
		ArrayList<Hero> heroes = new ArrayList<Hero>();
		CharacterManagement cm = d.manager(heroes);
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
			assertTrue(hit + "", hit >= 60 && hit <= 89);
			paper.setDefending(true);
			hit = dc.calculateDamage(knight, paper, false, 0);
			assertTrue("defending halves " + hit, hit >= 30 && hit <= 45);
			paper.setDefending(false);
			if (dc.calculateDamage(archer, paper, false, 0) == -1) {
				misses++;
			}
			// Scissors (magic 0) beat paper and lose to rock.
			int p = dc.calculateDamage(mage, paper, true, 0), r = dc.calculateDamage(mage, rock, true, 0);
			assertTrue(p + " " + r, p >= 40 && p <= 108 && r >= 0 && r <= 59);
			onPaper += p;
			onRock += r;
		}
		assertTrue("hit rate 90 misses about one in ten: " + misses, misses > 30 && misses < 200);
		assertTrue(onPaper > onRock * 2);
		knight.setHp(90);
		assertEquals(10, dc.calculateHeal(healer, knight));

		// On the board: an enemy's blow poisons when the attacker is poisonous and lands even when
		// the last hero action was the Breeder's net (mode 8), which the panel keeps into the enemy
		// turn after a Breeder that had moved; the poison tick takes a sixth of the hp.
		startWithTeam(3, 1, 1);
		d.panel.finishThread();
		Match m = d.panel.getMatch();
		Hero hero = m.getHeroes().get(0);
		Enemy enemy = m.getEnemies().get(0);
		enemy.setHitRate(100);
		enemy.setPoisonous(true);
		d.panel.setMode(8);
		m.setHeroTurn(false);
		m.setEnemySelected(enemy);
		d.panel.attack(enemy, hero, true, false, false, false);
		assertTrue(hero.getHp() < 100 && hero.isPoisoned());
		hero.setHp(60);
		d.panel.poisonDamage(hero);
		assertTrue(hero.getHp() + "", hero.getHp() >= 49 && hero.getHp() <= 52);
	}

	@Test
	public void pathsGoAroundObstaclesAndUnits() {
		int[][] g = Utils.createGrass(5, 5);
		// A wall across x = 2: tree, stone, hole and an enemy; only (2,4) is open.
		g[2][0] = 6;
		g[2][1] = 11;
		g[2][2] = 10;
		g[2][3] = 1;
		AStar aStar = new AStar(g, 5, 5, new Utils(5, 5));
		ArrayList<Coordinates> path = aStar.calcShortestPath(0, 0, 4, 0, false);
		assertEquals(12, path.size());
		Coordinates last = new Coordinates(0, 0);
		for (Coordinates c : path) {
			assertEquals(1, c.getDistanceFrom(last.getX(), last.getY()));
			assertEquals(0, g[c.getX()][c.getY()]);
			last = c;
		}
		assertEquals(new Coordinates(4, 0), last);
		assertEquals(8, aStar.calcShortestPath(4, 4, 0, 0, false).size());
		assertNull("an obstacle is no goal", aStar.calcShortestPath(0, 0, 2, 1, false));
		g[2][4] = 2;
		assertNull("a hero closes the gap", aStar.calcShortestPath(0, 0, 4, 0, false));
	}

	@Test
	public void generatedBoardsGetTheirTiles() {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inScaled = false;
		DrawUtils drawUtils = DrawUtils.getInstance(d.context.getResources(), opts, d.context.getAssets());
		// Survival boards pick their background at random; each pick must load the tiles.
		for (int i = 0; i < 12; i++) {
			drawUtils.grass = null;
			Match m = new Match(d.context);
			m.setMatchType(1);
			m.init(d.context.getResources(), opts);
			m.setCampaignNumber(4);
			m.generateRandomMatchWithTeam(drawUtils);
			assertNotNull(drawUtils.grass);
		}
	}

	@Test
	public void matchEndsOnEitherSide() throws Exception {
		// Mission won: every enemy killed; the mission is marked done and each kill is counted.
		startWithTeam(7, 8000, 1);
		Match m = d.panel.getMatch();
		int enemies = m.getEnemies().size();
		synchronized (d.holder) {
			for (Enemy e : new ArrayList<Enemy>(m.getEnemies())) {
				m.characterKilled(e, d.panel.getLog(), d.panel.getPauseProperties());
			}
		}
		assertTrue(d.awaitEnd());
		assertTrue(m.isHeroWin());
		assertTrue(DataPersistenceProvider.readMissions(d.context)[0]);
		assertEquals(enemies, kills());

		// Campaign lost: the defeat shows and the campaign screen follows, with no progress saved.
		startWithTeam(3, 2, 1);
		m = d.panel.getMatch();
		synchronized (d.holder) {
			m.characterKilled(m.getHeroes().get(0), d.panel.getLog(), d.panel.getPauseProperties());
		}
		assertTrue(d.awaitEnd());
		assertFalse(m.isHeroWin());
		assertBanner(BitmapFactory.decodeResource(d.context.getResources(), R.drawable.you_lose));
		assertEquals(0, DataPersistenceProvider.readProgress(d.context));
		assertEquals(SelectCampaignActivity.class.getName(),
				shadowOf(d.activity).getNextStartedActivity().getComponent().getClassName());

		// Survival lost after a kill: its score is kept as the best for that board.
		startWithTeam(1, 4, 1);
		m = d.panel.getMatch();
		synchronized (d.holder) {
			m.characterKilled(m.getEnemies().get(0), d.panel.getLog(), d.panel.getPauseProperties());
			m.characterKilled(m.getHeroes().get(0), d.panel.getLog(), d.panel.getPauseProperties());
		}
		assertTrue(d.awaitEnd());
		assertEquals(200, AchievementProvider.getSurvivalScore(d.context, 4));
	}
}
