/*
 * Shows the survival selection panel in a title-less window and hands out the shared
 * ActivityNavigator.
 */
package com.vellatra;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.vellatra.util.ActivityNavigator;

public class SelectSurvivalActivity extends Activity {

	SelectSurvivalPanel selectSurvivalPanel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView(), as Android requires for window features.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		selectSurvivalPanel = new SelectSurvivalPanel(this);
		registerForContextMenu(selectSurvivalPanel);
		setContentView(selectSurvivalPanel);
	}

	public ActivityNavigator getActivityNavigator() {
		return ActivityNavigator.getInstance();
	}
}
