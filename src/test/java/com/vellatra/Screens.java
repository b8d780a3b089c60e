package com.vellatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.vellatra.plus.StartActivityPlus;

import org.robolectric.Robolectric;

/**
 * Walks the app the way a player does: starts the screen the previous one started (through the
 * Intents the app's own code starts) and taps views or panels at screen positions. Panels are laid
 * out on an 800x600 frame.
 */
public class Screens {

	/** Starts the launcher and taps it, as the player does, and returns the main menu. */
	public static Activity launch(Class<? extends Activity> launcher) {
		Activity start = Robolectric.buildActivity(launcher).setup().get();
		start.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		return next(start);
	}

	/** The main menu of the Plus or the free game, opened from its launcher. */
	public static MainActivity mainMenu(boolean plus) {
		return (MainActivity) launch(plus ? StartActivityPlus.class : StartActivity.class);
	}

	/** The Intent the activity started last, or null. */
	public static Intent started(Activity from) {
		return shadowOf(from).getNextStartedActivity();
	}

	/** Starts the activity that the given one started last, with that Intent. */
	public static Activity next(Activity from) {
		Intent intent = started(from);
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

	/** Clicks the view with this id and opens the screen it starts, which must be of the given class. */
	public static <T extends Activity> T open(Activity from, int buttonId, Class<? extends T> expected) {
		Activity next = click(from, buttonId);
		assertEquals(expected, next.getClass());
		return expected.cast(next);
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
