package com.vellatra;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;

/**
 * Walks the app the way a player does: starts the screen the previous one started and taps views
 * or panels at screen positions. Panels are laid out on an 800x600 frame.
 */
public class Screens {

	/** Starts the launcher and taps it, as the player does, and returns the main menu. */
	public static Activity launch(Class<? extends Activity> launcher) {
		Activity start = Robolectric.buildActivity(launcher).setup().get();
		start.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		return next(start);
	}

	/** Starts the activity that the given one started last, with that Intent. */
	public static Activity next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
		try {
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Clicks the view with the given id and starts what it started. */
	public static Activity click(Activity from, int id) {
		from.findViewById(id).performClick();
		return next(from);
	}

	public static void tap(View view, float x, float y) {
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	public static Canvas frame() {
		return new Canvas(Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888));
	}

	/**
	 * Main menu, Play, Survival, a tap on board 0..5 (two per row, large to small) and on the
	 * footer: the team screen for that board, drawn once.
	 */
	public static SelectCharacterActivity survivalTeamScreen(Class<? extends Activity> launcher, int board) {
		Activity survival = click(click(launch(launcher), R.id.play_button), R.id.select_team_button);
		SelectSurvivalPanel panel = ((SelectSurvivalActivity) survival).selectSurvivalPanel;
		panel.onDraw(frame());
		tap(panel, (board % 2) * 400 + 200, 50 + (board / 2) * 150 + 75);
		panel.onDraw(frame());
		tap(panel, 400, 550);
		SelectCharacterActivity team = (SelectCharacterActivity) next(survival);
		team.selectCharacterPanel.onDraw(frame());
		return team;
	}
}
