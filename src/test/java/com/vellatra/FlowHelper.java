package com.vellatra;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.vellatra.plus.StartActivityPlus;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the app as its user does: launches it, opens each screen with the Intent the previous one
 * started, and touches the real views.
 */
final class FlowHelper {

	private FlowHelper() {
	}

	/** Launch (free or Plus) → tap the start screen → Play on the main menu; returns the play menu. */
	static Activity play(boolean plus) throws Exception {
		Class<? extends StartActivity> launcher = plus ? StartActivityPlus.class : StartActivity.class;
		Activity start = Robolectric.buildActivity(launcher).setup().get();
		start.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		Activity main = next(start);
		main.findViewById(R.id.play_button).performClick();
		return next(main);
	}

	/** Opens the screen that {@code from} started last, with that Intent. */
	static Activity next(Activity from) throws Exception {
		return nextController(from).get();
	}

	static ActivityController<? extends Activity> nextController(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup();
	}

	static void touch(View view, int action, float x, float y) {
		view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	static void tap(View view, float x, float y) {
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_UP, x, y);
	}

	/** Waits (bounded) for background work such as the panels' init tasks. */
	static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	/** Sets the seek bars of the board settings screen. */
	static void setBoard(Activity settings, int sizeX, int sizeY, int players, int obstacles) {
		((SeekBar) settings.findViewById(R.id.seekbar_sizeX)).setProgress(sizeX);
		((SeekBar) settings.findViewById(R.id.seekbar_sizeY)).setProgress(sizeY);
		((SeekBar) settings.findViewById(R.id.seekbar_nr_characters)).setProgress(players);
		((SeekBar) settings.findViewById(R.id.seekbar_nr_obstacles)).setProgress(obstacles);
	}
}
