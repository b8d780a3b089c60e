package com.vellatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.SeekBar;

import com.vellatra.plus.MainActivityPlus;
import com.vellatra.plus.PlayActivityPlus;
import com.vellatra.plus.StartActivityPlus;
import com.vellatra.util.DataPersistenceProviderHandler;
import com.vellatra.util.DataPersistenceSelector;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the app as its user does: launches it, opens each screen with the Intent the previous one
 * started, touches the real views, and runs the game loop over a bitmap surface. Screens are drawn
 * on 800x600 frames, so the panels lay themselves out for that size.
 */
final class Screens {

	static final int WIDTH = 800;
	static final int HEIGHT = 600;

	private Screens() {
	}

	/** Starts the Plus launcher (it sets up the shared graphics and the game's store) and returns the store. */
	static DataPersistenceProviderHandler launched() {
		Robolectric.buildActivity(StartActivityPlus.class).setup();
		return DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler();
	}

	/** Starts the free or Plus launcher, taps it as the player does and returns the main menu. */
	static MainActivity mainMenu(boolean plus) {
		Class<? extends StartActivity> launcher = plus ? StartActivityPlus.class : StartActivity.class;
		Activity start = Robolectric.buildActivity(launcher).setup().get();
		tap(start.getWindow().getDecorView(), 10, 10);
		return next(start, plus ? MainActivityPlus.class : MainActivity.class);
	}

	/** Main menu, then Play. */
	static PlayActivity play(boolean plus) {
		return open(mainMenu(plus), R.id.play_button, plus ? PlayActivityPlus.class : PlayActivity.class);
	}

	/** Sets up the screen that {@code from} started last, with that Intent. */
	static ActivityController<? extends Activity> nextController(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
		try {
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
		assertEquals(expected, next.getClass());
		return expected.cast(next);
	}

	/** Clicks the view with this id and opens the screen it starts, which must be of the given class. */
	static <T extends Activity> T open(Activity from, int id, Class<? extends T> expected) {
		from.findViewById(id).performClick();
		return next(from, expected);
	}

	/** A finger put down at (x1, y1) and lifted at (x2, y2), dispatched as the device does. */
	static void drag(View view, float x1, float y1, float x2, float y2) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x2, y2, 0));
	}

	static void tap(View view, float x, float y) {
		drag(view, x, y, x, y);
	}

	static Canvas frame() {
		return new Canvas(Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888));
	}

	/** Shows a chooser as the device does: its surface comes (back) and a frame is drawn. */
	static void show(SelectCampaignPanel panel, Canvas frame) {
		panel.surfaceCreated(panel.getHolder());
		panel.onDraw(frame);
		panel.surfaceDestroyed(panel.getHolder());
	}

	/** Waits (bounded) for background work such as the panels' init tasks, running the main looper. */
	static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(condition.getAsBoolean());
	}

	/**
	 * Replaces the loop a panel started over Robolectric's surface, which gives no canvas, with one
	 * over the given surface, stepping every 1 ms.
	 */
	static MainThread loop(Panel panel, SurfaceHolder surface) {
		panel.getContext().getSharedPreferences("game_preferences", Context.MODE_PRIVATE).edit()
				.putInt("prefereces_speed", 3).commit();
		panel.finishThread();
		MainThread thread = new MainThread(surface, panel);
		panel.setThread(thread);
		thread.setRunning(true);
		thread.start();
		return thread;
	}

	/**
	 * Waits for the match of a started game to be set up, lets one side's characters die as in a
	 * fight, and runs the game loop until it ends the game.
	 */
	static void playToEnd(GameActivity game, boolean heroesWin) throws InterruptedException {
		Panel panel = game.panel;
		await(() -> panel.started);
		Match match = panel.getMatch();
		ArrayList<? extends Character> side = heroesWin ? match.getEnemies() : match.getHeroes();
		for (int i = 0; i < 100 && !side.isEmpty(); i++) {
			match.characterKilled(side.get(0), panel.getLog(), panel.getPauseProperties());
		}
		assertTrue(match.isMatchFinished());
		MainThread thread = loop(panel, new BitmapSurfaceHolder(WIDTH, HEIGHT));
		thread.join(10000);
		thread.setRunning(false);
		assertTrue("game not closed", game.isFinishing());
	}

	/**
	 * Fills the team on a team screen with Knights, open in every mode, and taps the start cell
	 * (middle right of the 3x3 grid); returns the game it starts.
	 */
	static <T extends GameActivity> T pickTeam(SelectCharacterActivity team, Class<? extends T> game) {
		SelectCharacterPanel panel = team.selectCharacterPanel;
		panel.onDraw(frame());
		float cellX = WIDTH / 3f;
		float cellY = (HEIGHT - 150) / 3f;
		for (int i = 0; i < panel.maxNumberPlayers; i++) {
			tap(panel, cellX * 1.5f, 50 + cellY * 1.5f);
		}
		tap(panel, cellX * 2.5f, 50 + cellY * 1.5f);
		return next(team, game);
	}

	/**
	 * Main menu, Play, Survival, a tap on board 0..5 (two per row, large to small) and on the
	 * footer: the team screen for that board, drawn once.
	 */
	static SelectCharacterActivity survivalTeamScreen(boolean plus, int board) {
		PlayActivity play = play(plus);
		play.findViewById(R.id.select_team_button).performClick();
		SelectSurvivalActivity survival = (SelectSurvivalActivity) next(play);
		SelectSurvivalPanel panel = survival.selectSurvivalPanel;
		panel.onDraw(frame());
		tap(panel, (board % 2) * 400 + 200, 50 + (board / 2) * 150 + 75);
		panel.onDraw(frame());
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
