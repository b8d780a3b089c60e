/*
 * Lists twelve tutorial titles from string resources through a FertigArrayAdapter and opens the
 * one tapped. The first entry starts the tutorial activity; each later entry starts the how-to
 * screen with its list position.
 */
package com.vellatra;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.vellatra.util.ActivityNavigator;
import com.vellatra.util.Constants;
import com.vellatra.util.FertigArrayAdapter;

public class HowToSelectActivity extends ListActivity {

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setHowToNames();
	}

	/**
	 * Order matters: a title's index here is the position passed to startHowToActivity, and index
	 * 0 is kept for the tutorial.
	 */
	public String[] getTutorialNames() {
		String[] names = { getResources().getString(R.string.tutorial), getResources().getString(R.string.tutorial_1),
				getResources().getString(R.string.tutorial_2), getResources().getString(R.string.tutorial_3),
				getResources().getString(R.string.tutorial_4), getResources().getString(R.string.tutorial_5),
				getResources().getString(R.string.tutorial_6), getResources().getString(R.string.tutorial_7), getResources().getString(R.string.tutorial_8),
				getResources().getString(R.string.tutorial_9), getResources().getString(R.string.tutorial_10), getResources().getString(R.string.tutorial_11) };
		return names;
	}

	public void setHowToNames() {
		setListAdapter(new FertigArrayAdapter(this, R.layout.rowlayout, R.id.stage_select_label, this
				.getTutorialNames(), Constants.ARRAY_ADAPTER_TYPE_HOW_TO));
	}

	@Override
	protected void onResume() {
		// Rebuilds the adapter on every resume, so at launch it is set twice, once in onCreate and
		// again here.
		setHowToNames();
		super.onResume();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// Tapping position 3, for example, passes 3 to startHowToActivity.
		if (position > 0) {
			getActivityNavigator().startHowToActivity(this, position);
		} else {
			getActivityNavigator().startTutorialActivity(this);
		}
	}

	public ActivityNavigator getActivityNavigator() {
		return ActivityNavigator.getInstance();
	}

}
