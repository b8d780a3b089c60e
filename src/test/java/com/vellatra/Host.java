package com.vellatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

/**
 * What the device does around the screens: a canvas for a frame, taps, starting the Intent a
 * screen asked for, and the game loop over a bitmap surface until a match is over.
 */
final class Host {

	static final int WIDTH = 800;
	static final int HEIGHT = 480;

	private Host() {
	}

	/**
	 * A frame of the screen size. Robolectric's legacy graphics copy the pixels of each drawn bitmap
	 * into a target bitmap and fail on one lying partly off it, as a scrolled board does, so the
	 * frame records the drawing without a target.
	 */
	static Canvas frame() {
		Canvas canvas = new Canvas();
		ShadowLegacyCanvas shadow = Shadow.extract(canvas);
		shadow.setWidth(WIDTH);
		shadow.setHeight(HEIGHT);
		return canvas;
	}

	/** The game's surface, handing out such frames. */
	static class Surface extends BitmapSurfaceHolder {
		Surface() {
			super(WIDTH, HEIGHT);
		}

		@Override
		public Canvas lockCanvas() {
			return frame();
		}

		@Override
		public Canvas lockCanvas(Rect dirty) {
			return frame();
		}
	}

	static void tap(View view, float x, float y) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Starts the screen that from asked for, after checking it is the expected one. */
	static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** The view a screen shows (its panel). */
	@SuppressWarnings("unchecked")
	static <V extends View> V content(Activity activity) {
		return (V) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/**
	 * Fills the team on a team screen with Knights, open in every mode, and taps the start cell
	 * (middle right of the 3x3 grid); returns the game it starts.
	 */
	static <T extends GameActivity> T pickTeam(SelectCharacterActivity team, Class<T> game) {
		SelectCharacterPanel panel = content(team);
		panel.onDraw(frame());
		float cellX = WIDTH / 3f;
		float cellY = (HEIGHT - 150) / 3f;
		for (int i = 0; i < panel.maxNumberPlayers; i++) {
			tap(panel, cellX * 1.5f, 50 + cellY * 1.5f);
		}
		tap(panel, cellX * 2.5f, 50 + cellY * 1.5f);
		return next(team, game);
	}

	static int extra(Activity activity, String key) {
		return (Integer) activity.getIntent().getExtras().get(key);
	}

	/**
	 * Waits for the match of a started game to be set up, lets one side's characters die as in a
	 * fight, and runs MainThread over a surface of the screen size (1 ms steps) until it ends the game.
	 */
	static void playToEnd(GameActivity game, boolean heroesWin) throws InterruptedException {
		game.getSharedPreferences("game_preferences", Context.MODE_PRIVATE).edit().putInt("prefereces_speed", 3).commit();
		Panel panel = content(game);
		for (int i = 0; i < 1000 && !panel.started; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue("match not set up", panel.started);
		// The loop started over Robolectric's surface, which gives no canvas, is replaced.
		panel.finishThread();
		Match match = panel.getMatch();
		ArrayList<? extends Character> side = heroesWin ? match.getEnemies() : match.getHeroes();
		for (int i = 0; i < 100 && !side.isEmpty(); i++) {
			match.characterKilled(side.get(0), panel.getLog(), panel.getPauseProperties());
		}
		assertTrue(match.isMatchFinished());
		MainThread thread = new MainThread(new Surface(), panel);
		panel.setThread(thread);
		thread.setRunning(true);
		thread.start();
		thread.join(10000);
		thread.setRunning(false);
		assertTrue("game not closed", game.isFinishing());
	}
}
