package com.vellatra;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.vellatra.util.ActivityNavigator;
import com.vellatra.util.Constants;
import com.vellatra.util.FertigArrayAdapter;

/**
 * Lists the 40 user level slots; position i is level 7000 + i. Empty slots are greyed by the
 * adapter but stay clickable, since the edit screen is where a level gets created.
 */
public class EditSelectActivity extends ListActivity {

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setLevelNames();
	}

	public String[] getLevelNames() {
		// Labels are 1-based and positions are 0-based, so label "1" is position 0.
		String[] levelNames = new String[40];
		for (int i = 0; i < 40; i++) {
			levelNames[i] = String.valueOf(i + 1);
		}
		return levelNames;
	}

	public void setLevelNames() {
		setListAdapter(new FertigArrayAdapter
				(this, R.layout.rowlayout,
						R.id.stage_select_label, getLevelNames(), Constants.ARRAY_ADAPTER_TYPE_EDIT));
	}

	@Override
	protected void onResume() {
		// Rebuilt on resume, because a level may have been created or deleted meanwhile.
		setLevelNames();
		super.onResume();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// Position 0 opens CAMPAIGN_CREATED_NUMBER_0. Empty slots open too, since creating a level
		// happens on that screen.
		getActivityNavigator().startEditModeActivity(this, position + Constants.CAMPAIGN_CREATED_NUMBER_0);
	}

	public ActivityNavigator getActivityNavigator() {
		return ActivityNavigator.getInstance();
	}
}
