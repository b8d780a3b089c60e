package com.vellatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.vellatra.plus.MainActivityPlus;
import com.vellatra.plus.PlayActivityPlus;
import com.vellatra.plus.StartActivityPlus;
import com.vellatra.util.CampaignProperties;
import com.vellatra.util.DataPersistenceProviderHandler;
import com.vellatra.util.DataPersistenceSelector;

import enemies.Enemy;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import jobs.Hero;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the app as its user does: launches it, opens each screen with the Intent the previous one
 * started, touches the real views, and runs the game loop over a bitmap surface. Screens are drawn
 * on 800x1280 frames (portrait, as they are laid out), so the panels lay themselves out for that size.
 */
final class Screens {

	/**
	 * The frame size that all tap coordinates in these tests assume.
	 */
	static final int WIDTH = 800;
	static final int HEIGHT = 1280;

	private Screens() {
	}

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts the Plus launcher (it sets up the shared graphics and the game's store) and returns the store. */
	static DataPersistenceProviderHandler launched() {
		// The test stores come from a Plus launcher even when a free-game screen is driven.
		Robolectric.buildActivity(StartActivityPlus.class).setup();
		return DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler();
	}

	/** Starts the free or Plus launcher, taps it as the player does and returns the main menu. */
	static MainActivity mainMenu(boolean plus) {
		Class<? extends StartActivity> launcher = plus ? StartActivityPlus.class : StartActivity.class;
		Activity start = Robolectric.buildActivity(launcher).setup().get();
		// Any tap on the launcher moves it on to the main menu.
		tap(start.getWindow().getDecorView(), 10, 10);
		return next(start, plus ? MainActivityPlus.class : MainActivity.class);
	}

	/** Main menu, then Play. */
	static PlayActivity play(boolean plus) {
		return open(mainMenu(plus), R.id.play_button, plus ? PlayActivityPlus.class : PlayActivity.class);
	}

	/** Sets up a screen of a match as the screen before it does, with the match type and number. */
	static <T extends Activity> T start(Class<T> screen, int matchType, int number) {
		Intent intent = new Intent(app(), screen).putExtra("Match_type", matchType).putExtra("Campaign_number", number);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Sets up the screen that {@code from} started last, with that Intent. */
	static ActivityController<? extends Activity> nextController(Activity from) {
		// In Robolectric, getNextStartedActivity takes the Intent off the queue, so each started
		// screen is opened once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
		try {
			// The screen is built with the Intent itself, so its extras, such as the match type
			// and number, reach it.
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent).setup();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static Activity next(Activity from) {
		return nextController(from).get();
	}

	/** The screen that {@code from} started last, which must be of the given class. */
	static <T extends Activity> T next(Activity from, Class<? extends T> expected) {
		Activity next = next(from);
		// This has to be the exact class, so a Plus screen does not pass for the free one, or the
		// other way round.
		assertEquals(expected, next.getClass());
		return expected.cast(next);
	}

	/** Clicks the view with this id and opens the screen it starts. */
	static Activity open(Activity from, int id) {
		from.findViewById(id).performClick();
		return next(from);
	}

	/** Clicks the view with this id and opens the screen it starts, which must be of the given class. */
	static <T extends Activity> T open(Activity from, int id, Class<? extends T> expected) {
		from.findViewById(id).performClick();
		return next(from, expected);
	}

	/**
	 * One touch event, dispatched as the device does. On a device a panel's game loop and its
	 * touches lock the same holder; here the loop draws on another one, so that one is locked too.
	 */
	static void touch(View view, int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(t, t, action, x, y, 0);
		MainThread loop = view instanceof Panel ? ((Panel) view).getThread() : null;
		// A view without a loop is locked on itself, so the synchronized block always has a
		// monitor.
		synchronized (loop != null ? loop.get_surfaceHolder() : view) {
			view.dispatchTouchEvent(event);
		}
	}

	static void tap(View view, float x, float y) {
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_UP, x, y);
	}

	/** A finger put down at (x1, y1), moved to (x2, y2) and lifted there. */
	static void drag(View view, float x1, float y1, float x2, float y2) {
		touch(view, MotionEvent.ACTION_DOWN, x1, y1);
		touch(view, MotionEvent.ACTION_MOVE, x2, y2);
		touch(view, MotionEvent.ACTION_UP, x2, y2);
	}

	/** Taps the centre of the board cell (x, y) as the panel shows it now. */
	static void tapCell(Panel panel, int x, int y) {
		float s = panel.getScale();
		// Board cells are 100 pixels before scaling. At scale 0.5 with no offset, cell (2, 2) is
		// tapped at (125, 125).
		tap(panel, (panel.getPos_x() + x * 100 + 50) * s, (panel.getPos_y() + y * 100 + 50) * s);
	}

	/** Taps the i-th action button in the row above the turn list. */
	static void tapButton(Panel panel, int i) {
		// Buttons are 100 pixels wide and start at the panel's offset, 150 pixels above the
		// bottom.
		tap(panel, panel.offsetButtonList + i * 100 + 50, panel.getScreenY() - 150);
	}

	static Canvas frame() {
		return new Canvas(Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888));
	}

	/** Shows a chooser as the device does: its surface comes (back) and a frame is drawn. */
	static void show(SelectCampaignPanel panel, Canvas frame) {
		// The surface is created, drawn on and destroyed again, so each call starts from a surface
		// that is gone.
		panel.surfaceCreated(panel.getHolder());
		panel.onDraw(frame);
		panel.surfaceDestroyed(panel.getHolder());
	}

	/**
	 * Waits (bounded) for background work such as the panels' init tasks, running the main looper.
	 * The condition holds once: a running game loop may change it again right after.
	 */
	static void await(BooleanSupplier condition) throws InterruptedException {
		// The wait gives up after 20 s of wall time.
		long end = System.currentTimeMillis() + 20000;
		boolean met;
		// The result of the last check is what gets asserted, not a fresh check that a running
		// loop could already have changed.
		while (!(met = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(2);
		}
		assertTrue(met);
	}

	/**
	 * Waits for a started game's match to be set up and stops the loop the panel started over
	 * Robolectric's surface (it gives no canvas, so that loop never steps); returns the match.
	 */
	static Match match(Panel panel) throws InterruptedException {
		await(() -> panel.started);
		// The loop over Robolectric's surface is stopped before another loop is started over a
		// bitmap.
		panel.finishThread();
		return panel.getMatch();
	}

	/**
	 * Runs the game of a set-up panel with a loop over a bitmap surface of the given size, stepping
	 * every 1 ms, and waits for its first frame; returns the surface.
	 */
	static BitmapSurfaceHolder loop(Panel panel, int width, int height) throws InterruptedException {
		match(panel);
		// Stored speed 3 gives the loop its 1 ms step.
		panel.getContext().getSharedPreferences("game_preferences", Context.MODE_PRIVATE).edit()
				.putInt("prefereces_speed", 3).commit();
		BitmapSurfaceHolder surface = new BitmapSurfaceHolder(width, height);
		MainThread thread = new MainThread(surface, panel);
		// Registering the loop makes touch and kill lock the holder this loop draws on.
		panel.setThread(thread);
		thread.setRunning(true);
		thread.start();
		// The panel takes the surface's size on its first frame.
		await(() -> panel.getScreenX() == width && panel.getScreenY() == height);
		return surface;
	}

	/**
	 * Lets the characters of a side die as in a fight, out of the running loop's way, until none
	 * is left (a dying blob leaves smaller ones).
	 */
	static void kill(Panel panel, List<? extends Character> side) {
		MainThread loop = panel.getThread();
		synchronized (loop != null ? loop.get_surfaceHolder() : panel) {
			// The first character is killed each time until the side is empty. 100 kills are the
			// limit for blobs that leave smaller ones.
			for (int i = 0; i < 100 && !side.isEmpty(); i++) {
				panel.getMatch().characterKilled(side.get(0), panel.getLog(), panel.getPauseProperties());
			}
		}
	}

	/** Waits (bounded) for the game loop to end the match: it leaves the game's screen and stops. */
	static void awaitEnd(Panel panel) throws InterruptedException {
		MainThread loop = panel.getThread();
		await(() -> !loop.isAlive());
		assertTrue("game not closed", ((Activity) panel.getContext()).isFinishing());
	}

	/**
	 * Waits for the match of a started game to be set up, lets one side's characters die as in a
	 * fight, and runs the game loop until it ends the game; returns the surface it drew on.
	 */
	static BitmapSurfaceHolder playToEnd(GameActivity game, boolean heroesWin) throws InterruptedException {
		Match match = match(game.panel);
		kill(game.panel, heroesWin ? match.getEnemies() : match.getHeroes());
		assertTrue(match.isMatchFinished());
		BitmapSurfaceHolder surface = loop(game.panel, WIDTH, HEIGHT);
		awaitEnd(game.panel);
		return surface;
	}

	/** The banner in the middle of the last frame is the given result image. */
	static void assertBanner(BitmapSurfaceHolder surface, int image) {
		Bitmap banner = BitmapFactory.decodeResource(app().getResources(), image);
		Bitmap frame = surface.getBitmap();
		// The banner's pixel at (20, 50) is compared with the same spot of a banner centred in the
		// frame.
		assertEquals(banner.getPixel(20, 50), frame.getPixel((frame.getWidth() - banner.getWidth()) / 2 + 20, (frame.getHeight() - banner.getHeight()) / 2 + 50));
	}

	/** Bitmap options as the game decodes with them: at pixel size. */
	static BitmapFactory.Options unscaled() {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inScaled = false;
		return opts;
	}

	/** The game's shared character sprites. */
	static CharacterGraphics graphics() {
		return CharacterGraphics.getInstance(app().getResources(), unscaled());
	}

	/** A manager whose add-calls build characters into these lists, as the team screen's does. */
	static CharacterManagement manager(ArrayList<Hero> heroes, ArrayList<Enemy> enemies) {
		return new CharacterManagement(app().getResources(), heroes, enemies, new ArrayList<Character>(), graphics());
	}

	/** Writes a team of n Knights to team.atm, as the team screen does. */
	static void writeKnights(int n) {
		ArrayList<Hero> team = new ArrayList<Hero>();
		CharacterManagement manager = manager(team, null);
		for (int i = 0; i < n; i++) {
			manager.addKnight(null, "Knight" + i, -1, -1, null);
		}
		DataPersistenceProvider.writeTeamToFile(new ArrayList<Character>(team), app());
	}

	/** A survival match on board 0..5 as Panel.setupMach builds it, with the team in team.atm. */
	static Match survivalMatch(Context context, int board, DrawUtils drawUtils) {
		Match match = new Match(context);
		match.setMatchType(1);
		match.init(app().getResources(), unscaled());
		match.setCampaignNumber(board);
		match.generateRandomMatchWithTeam(drawUtils);
		return match;
	}

	/** The match is laid out as its board file says: the board's size and how many heroes it takes. */
	static void assertBoard(int number, Match match) {
		CampaignProperties board = DataPersistenceProvider.readCampaignFromFile(app(),
				manager(new ArrayList<Hero>(), new ArrayList<Enemy>()), number);
		// Width and height are packed into one number, for example 6 x 5 as 605, so both are
		// checked in one assertion. This holds while heights stay under 100.
		assertEquals(board.getSizeX() * 100 + board.getSizeY(), match.getSizeX() * 100 + match.getSizeY());
		assertEquals(board.getNumberOfPlayers(), match.getHeroes().size());
	}

	/** Draws a team screen and taps the dice beside the camera, which fills the team at random. */
	static void randomTeam(SelectCharacterPanel panel) {
		panel.onDraw(frame());
		tap(panel, 725, 25);
	}

	/** Taps the start cell of a team screen (middle right of the 3x3 grid). */
	static void tapStart(SelectCharacterPanel panel) {
		// That is (800 / 3 * 2.5, 50 + 1130 / 3 * 1.5), about (667, 615).
		tap(panel, WIDTH / 3f * 2.5f, 50 + (HEIGHT - 150) / 3f * 1.5f);
	}

	/**
	 * Fills the team on a team screen with Knights (the middle cell), open in every mode, and
	 * starts; returns the game it starts.
	 */
	static <T extends GameActivity> T pickTeam(SelectCharacterActivity team, Class<? extends T> game) {
		SelectCharacterPanel panel = team.selectCharacterPanel;
		panel.onDraw(frame());
		// One tap for each player slot, so the team is full.
		for (int i = 0; i < panel.maxNumberPlayers; i++) {
			// The middle cell is at (400, 615).
			tap(panel, WIDTH / 2f, 50 + (HEIGHT - 150) / 2f);
		}
		tapStart(panel);
		return next(team, game);
	}

	/**
	 * Main menu, Play, Survival, a tap on board 0..5 (two per row, large to small) and on the
	 * footer: the team screen for that board, drawn once.
	 */
	static SelectCharacterActivity survivalTeamScreen(boolean plus, int board) {
		SelectSurvivalActivity survival = (SelectSurvivalActivity) open(play(plus), R.id.select_team_button);
		SelectSurvivalPanel panel = survival.selectSurvivalPanel;
		panel.onDraw(frame());
		// Two columns of 400 pixels and three rows of 1130 / 3. Board 3 is tapped at about (600,
		// 615).
		tap(panel, (board % 2 + 0.5f) * WIDTH / 2, 50 + (board / 2 + 0.5f) * (HEIGHT - 150) / 3);
		panel.onDraw(frame());
		// The footer button opens the team screen for the chosen board.
		tap(panel, WIDTH / 2, HEIGHT - 50);
		SelectCharacterActivity team = (SelectCharacterActivity) next(survival);
		team.selectCharacterPanel.onDraw(frame());
		return team;
	}

	/** Sets the seek bars of the board settings screen. */
	static void setBoard(Activity settings, int sizeX, int sizeY, int players, int obstacles) {
		((SeekBar) settings.findViewById(R.id.seekbar_sizeX)).setProgress(sizeX);
		((SeekBar) settings.findViewById(R.id.seekbar_sizeY)).setProgress(sizeY);
		((SeekBar) settings.findViewById(R.id.seekbar_nr_characters)).setProgress(players);
		((SeekBar) settings.findViewById(R.id.seekbar_nr_obstacles)).setProgress(obstacles);
	}
}
