/*
 * Opens the how-to list from the main menu and checks each row's label and icon. Row 0 must start
 * the game with match type 8. Each later row must open the image viewer, which is then paged by
 * taps until it finishes without starting anything else. Pages are judged by the viewer's image
 * and text views.
 */
package com.vellatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.vellatra.plus.GameActivityPlus;
import com.vellatra.plus.HowToSelectActivityPlus;
import com.vellatra.plus.ImageViewerActivityPlus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HowToTest {

	/**
	 * Main menu → How to play: twelve topics, each with its icon. The first starts the tutorial;
	 * every other one opens its pages ("From HowTo" 1000..1010), a tap turns each page and the
	 * tap after the last closes the viewer.
	 */
	@Test
	public void everyTopicOpensAndPagesToItsEnd() {
		HowToSelectActivityPlus list = Screens.open(Screens.mainMenu(true), R.id.select_how_to_play, HowToSelectActivityPlus.class);
		ListView listView = list.getListView();
		ListAdapter adapter = listView.getAdapter();
		assertEquals(12, adapter.getCount());
		for (int row = 0; row < 12; row++) {
			// A row's first child is its label; the text must equal the adapter's item, and the
			// left compound drawable is the icon.
			TextView label = (TextView) ((ViewGroup) adapter.getView(row, null, listView)).getChildAt(0);
			assertEquals(adapter.getItem(row), label.getText().toString());
			assertNotNull("icon of row " + row, label.getCompoundDrawables()[0]);
		}
		shadowOf(listView).performItemClick(0);
		Intent tutorial = shadowOf(list).getNextStartedActivity();
		assertEquals(GameActivityPlus.class.getName(), tutorial.getComponent().getClassName());
		assertEquals(8, tutorial.getIntExtra("Match_type", -1));

		for (int row = 1; row < 12; row++) {
			shadowOf(listView).performItemClick(row);
			ImageViewerActivityPlus viewer = Screens.next(list, ImageViewerActivityPlus.class);
			// The extra is the row offset by 999, so row 4 must carry 1003.
			assertEquals(999 + row, viewer.getIntent().getIntExtra("From HowTo", -1));
			ImageView image = (ImageView) viewer.findViewById(R.id.image_image);
			TextView text = (TextView) viewer.findViewById(R.id.image_text);
			int pages = 0;
			String previous = null;
			// The cap of 20 pages ends the loop if a viewer never finishes, and the assertion
			// after it then fails.
			while (!viewer.isFinishing() && pages < 20) {
				String topic = "topic " + (999 + row) + " page " + pages;
				assertNotNull(topic, image.getDrawable());
				// Each page must show non-empty text that differs from the last page's, which
				// catches a tap that did not turn the page.
				assertFalse(topic, text.getText().toString().isEmpty() || text.getText().toString().equals(previous));
				previous = text.getText().toString();
				Screens.tap(viewer.getWindow().getDecorView(), 100, 100);
				pages++;
			}
			assertTrue("topic " + (999 + row) + " closes after its last page", viewer.isFinishing() && pages > 0);
			// A how-to closes; only a campaign story goes on to character selection.
			assertEquals(null, shadowOf(viewer).getNextStartedActivity());
		}
	}
}
