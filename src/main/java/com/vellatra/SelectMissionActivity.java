/*
 * Fills a title-less window with the campaign panel in mission mode, using an offset that
 * subclasses can replace.
 */
package com.vellatra;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.vellatra.util.ActivityNavigator;
import com.vellatra.util.Constants;

/**
 * Mission chooser: the campaign panel in mission mode, for missions 8000 to 8049.
 */
public class SelectMissionActivity extends Activity {

	SelectCampaignPanel selectCampaignPanel;

	/**
	 * The only hook SelectMissionPlusActivity overrides.
	 */
	protected int getMissionOffset() {
		return Constants.CAMPAIGN_MISSION_NUMBER_0;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The offset must reach the constructor, since init() picks the background from it.
		selectCampaignPanel = new SelectCampaignPanel(this, getMissionOffset());
		registerForContextMenu(selectCampaignPanel);
		setContentView(selectCampaignPanel);
	}

	public ActivityNavigator getActivityNavigator() {
		return ActivityNavigator.getInstance();
	}
}
