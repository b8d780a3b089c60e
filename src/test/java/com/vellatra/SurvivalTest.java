package com.vellatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.TextView;

import com.vellatra.plus.GameActivityPlus;
import com.vellatra.util.AchievementProvider;
import com.vellatra.util.DataPersistenceSelector;

import enemies.Enemy;

import jobs.Hero;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Play, Survival: a board tile, a team of that board's size, a generated match with the board's
 * best score, and the score kept per board when the heroes fall.
 */
@RunWith(RobolectricTestRunner.class)
public class SurvivalTest {

	/**
	 * Indexed by board number 0..5: team size per board, e.g. board 2 takes 12 heroes.
	 */
	private static final int[] TEAM = { 15, 15, 12, 12, 9, 9 };
	/**
	 * Side length of each square board, e.g. board 2 is 15 by 15.
	 */
	private static final int[] SIZE = { 20, 20, 15, 15, 10, 10 };

	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void persistence() throws Exception {
		// As StartActivity does for every screen.
		DataPersistenceSelector.getInstance().init(app);
	}

	@Test
	public void survivalBoardTeamAndGeneratedMatchAreDrawn() throws Exception {
		// The base app on the last board and Plus on the first cover both ends of the tables.
		play(false, GameActivity.class, 5);
		// Freed shared bitmaps are loaded again for the next screens.
		DrawUtils.getInstance(null, null, null).recycle();
		play(true, GameActivityPlus.class, 0);
	}

	private void play(boolean plus, Class<? extends GameActivity> game, int board) throws Exception {
		// Stored before the match starts, so the match reads 777 as the board's best score.
		AchievementProvider.addSurvivalScore(app, board, 777);
		SelectCharacterActivity team = Screens.survivalTeamScreen(plus, board);
		SelectCharacterPanel select = team.selectCharacterPanel;
		Screens.randomTeam(select);
		assertEquals(TEAM[board], select.characters.size());
		Screens.tapStart(select);
		Panel panel = Screens.next(team, game).panel;
		Match match = Screens.match(panel);
		assertEquals(SIZE[board], match.getSizeX());
		assertEquals(TEAM[board], match.getHeroes().size());
		assertEquals(777, match.getMaxScore());
		Bitmap surface = Bitmap.createBitmap(Screens.WIDTH, Screens.HEIGHT, Bitmap.Config.ARGB_8888);
		panel.onDraw(new Canvas(surface));
		// The header's fit button shows the board's whole width (else a view on a crowded corner
		// may hold no free cell); free cells between the header and the buttons show its grass.
		panel.adjustScreen();
		panel.onDraw(new Canvas(surface));
		// The centre of the 100 px grass tile gives the colour that free cells must show.
		int grass = panel.drawUtils.grass.getPixel(50, 50);
		int free = 0;
		for (int x = 0; x < SIZE[board]; x++) {
			for (int y = 0; y < SIZE[board]; y++) {
				// Cell centre in board units (x * 100 + 50), moved by the pan and scaled to screen
				// pixels, e.g. x 2, pos_x -100, scale 0.5 gives (250 - 100) * 0.5 = 75.
				int px = (int) ((x * 100 + 50 + panel.getPos_x()) * panel.getScale());
				int py = (int) ((y * 100 + 50 + panel.getPos_y()) * panel.getScale());
				// Only free cells (grid 0) whose centre lies on screen, below the 150 px header
				// and above the 250 px button area.
				if (match.getGrid()[x][y] == 0 && px >= 0 && px < Screens.WIDTH && py > 150 && py < Screens.HEIGHT - 250) {
					assertEquals(grass, surface.getPixel(px, py));
					free++;
				}
			}
		}
		// At least one cell must have been checked, or the loop proves nothing.
		assertTrue(free > 0);
	}

	@Test
	public void teamSizeFollowsTheBoardAndStartWaitsForAFullTeam() {
		for (int board = 0; board < 6; board++) {
			SelectCharacterActivity team = Screens.start(SelectCharacterActivity.class, 1, board);
			SelectCharacterPanel select = team.selectCharacterPanel;
			Screens.randomTeam(select);
			assertEquals("board " + board, TEAM[board], select.characters.size());
			// A knight tap on a full team adds nothing.
			Screens.tap(select, Screens.WIDTH / 2, 50 + (Screens.HEIGHT - 150) / 2);
			assertEquals(TEAM[board], select.characters.size());
			// A tap on the list at the bottom takes the first hero out again.
			Screens.tap(select, 50, Screens.HEIGHT - 50);
			assertEquals(TEAM[board] - 1, select.characters.size());
			Screens.tapStart(select);
			// One hero short, Start opens nothing.
			assertNull(shadowOf(team).getNextStartedActivity());
		}
	}

	@Test
	public void generatedBoardFollowsItsNumberAndHasTiles() {
		// A saved team of 9 knights, so every board holds 9 heroes whatever its size.
		Screens.writeKnights(9);
		// Each board twice: every match picks its tile set at random.
		for (int i = 0; i < 12; i++) {
			// i % 6 runs boards 0..5 twice over.
			int board = i % 6;
			// A fresh DrawUtils holds no tiles yet, as on the first match after the game starts.
			DrawUtils drawUtils = new DrawUtils(app.getResources(), Screens.unscaled(), app.getAssets());
			Match match = Screens.survivalMatch(app, board, drawUtils);
			String where = "board " + board;
			assertEquals(where, SIZE[board], match.getSizeX());
			assertEquals(where, SIZE[board], match.getSizeY());
			assertNotNull(where + ": no tiles", drawUtils.grass);
			assertEquals(where, 9, match.getHeroes().size());
			for (Hero hero : match.getHeroes()) {
				// Each hero's cell is marked 2 in the grid.
				assertEquals(where, 2, match.getGrid()[hero.getX()][hero.getY()]);
				// Odd boards are not mixed: heroes on the left half, enemies on the right.
				assertTrue(where, board % 2 == 0 || hero.getX() < SIZE[board] / 2);
			}
			assertTrue(where, !match.getEnemies().isEmpty());
			for (Enemy enemy : match.getEnemies()) {
				// SIZE / 2 splits the board, e.g. column 10 and up on board 1.
				assertTrue(where, board % 2 == 0 || enemy.getX() >= SIZE[board] / 2);
			}
		}
	}

	@Test
	public void scoreIsKeptPerBoardWhenTheHeroesFall() {
		// A plain shown activity for the match to put its toasts on.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Match match = Screens.survivalMatch(activity, 3, DrawUtils.getInstance(app.getResources(), Screens.unscaled(), app.getAssets()));
		// No heroes are left (no team was written); a kill adds 200 and ends the match as lost.
		match.setScore(5000);
		// 5000 plus the 200 for the kill gives the 5200 checked below.
		match.characterKilled(match.getEnemies().get(0), null, new PauseProperties());
		assertTrue(match.isMatchFinished() && !match.isHeroWin());
		for (int board = 0; board < 6; board++) {
			// Only board 3 gets a score; the others stay 0.
			assertEquals(board == 3 ? 5200 : 0, AchievementProvider.getSurvivalScore(app, board));
		}
		// Thresholds 1000 and 5000 were passed.
		assertEquals(2, ShadowToast.shownToastCount());
		TextView text = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
		// The message takes the score (5200) and the threshold passed (5000).
		assertEquals(app.getString(R.string.achievement_survival_medium_not_mixed_score, 5200, 5000), text.getText().toString());
		// A lower score later keeps the best one and shows nothing.
		match = Screens.survivalMatch(activity, 3, DrawUtils.getInstance(app.getResources(), Screens.unscaled(), app.getAssets()));
		match.setScore(3000);
		// 3000 is below 5200, so the best stays and the toast count does not grow.
		match.checkMatchFinished(new PauseProperties());
		assertEquals(5200, AchievementProvider.getSurvivalScore(app, 3));
		assertEquals(2, ShadowToast.shownToastCount());
	}
}
