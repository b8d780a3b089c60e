package com.vellatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.vellatra.plus.StartActivityPlus;

import org.robolectric.Robolectric;

/** Walks the app from screen to screen the way its own code does: through the Intents it starts. */
public class Screens {

	/** Starts the launcher of the Plus or the free game, taps its start screen and opens the main menu it starts. */
	public static MainActivity mainMenu(boolean plus) {
		Class<? extends StartActivity> launcher = plus ? StartActivityPlus.class : StartActivity.class;
		StartActivity start = Robolectric.buildActivity(launcher).setup().get();
		tap(start);
		return (MainActivity) next(start);
	}

	public static void tap(Activity activity) {
		long t = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
	}

	/** The Intent the activity started last, or null. */
	public static Intent started(Activity from) {
		return shadowOf(from).getNextStartedActivity();
	}

	/** Builds the activity that from started, with the Intent it started. */
	public static Activity next(Activity from) {
		Intent intent = started(from);
		assertNotNull("no screen started", intent);
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Clicks the view with this id and opens the screen it starts, which must be of the given class. */
	public static <T extends Activity> T open(Activity from, int buttonId, Class<? extends T> expected) {
		from.findViewById(buttonId).performClick();
		Activity next = next(from);
		assertEquals(expected, next.getClass());
		return expected.cast(next);
	}
}
