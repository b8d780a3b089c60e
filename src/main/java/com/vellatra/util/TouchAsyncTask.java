/*
 * Maps a touch event to a grid cell off the UI thread and selects that cell when it lies within
 * bounds; params[0] must be the MotionEvent.
 */
package com.vellatra.util;

import android.os.AsyncTask;
import android.util.FloatMath;
import android.view.MotionEvent;

import com.vellatra.Panel;

public class TouchAsyncTask extends AsyncTask<Object, Void, String> {

	Panel panel;

	public TouchAsyncTask(Panel panel) {
		this.panel = panel;
	}

	@Override
	protected String doInBackground(Object... params) {
		MotionEvent event = (MotionEvent) params[0];

		// Convert the touch position into grid cell coordinates (cells are 100 units wide)
		int x, y;
		// Example: with scale 2, pos_x 10 and touch x 450, the result is (450 - 20) / 200 = 2.15,
		// so cell 2; floor keeps a point just left of the grid at -1 rather than 0.
		x = (int) FloatMath.floor((event.getX() - panel.getPos_x()
				* panel.getScale())
				/ ((panel.getScale()) * 100.0F));
		y = (int) FloatMath
				.floor((event.getY() - panel.getPos_y() * panel.getScale())
						/ ((panel.getScale()) * 100.0F));
		if (panel.getUtils().notOutOfBounds(x, y)) {
			panel.select(x, y);
		}
		return "success";
	}
}
