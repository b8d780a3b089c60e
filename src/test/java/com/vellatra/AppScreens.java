package com.vellatra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;

import com.vellatra.plus.MainActivityPlus;
import com.vellatra.plus.StartActivityPlus;

import org.robolectric.Robolectric;

/** Walks the screens as the app joins them: the launcher's first screen, then each started Intent. */
public final class AppScreens {

	private AppScreens() {
	}

	/** Starts StartActivityPlus as the launcher does (it sets up the shared drawing state) and taps it. */
	public static MainActivityPlus launch() {
		StartActivityPlus start = Robolectric.buildActivity(StartActivityPlus.class).setup().get();
		start.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		return next(start, MainActivityPlus.class);
	}

	/** Builds the activity that {@code from} started last, from the Intent it sent. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
