/*
 * Play screen variant that sends all navigation through ActivityNavigatorPlus and reveals two
 * extra buttons once the inherited layout is built.
 */
package com.vellatra.plus;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.vellatra.PlayActivity;
import com.vellatra.util.ActivityNavigator;
import com.vellatra.util.ActivityNavigatorPlus;

public class PlayActivityPlus extends PlayActivity {

	@Override
	public ActivityNavigator getActivityNavigator() {
    	return ActivityNavigatorPlus.getPlusInstance();
    }
	
	@Override
	 public void onCreate(Bundle icicle) {
	        super.onCreate(icicle);
	        // These lookups need the layout set up by super.onCreate. Each button is styled, shown
	        // and wired to a Plus screen.
	        Button vsConfig = (Button) findViewById(R.id.vs_button_config);
			setButtonProperties(vsConfig);
			vsConfig.setVisibility(View.VISIBLE);
			vsConfig.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View arg0) {
					// getActivityNavigator is resolved at click time, so this class's override is
					// used.
					getActivityNavigator().startMatchSettingsActivity(PlayActivityPlus.this);
				}
			});
			Button missionPlus = (Button) findViewById(R.id.mission_plus_button);
			setButtonProperties(missionPlus);
			missionPlus.setVisibility(View.VISIBLE);
			missionPlus.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					getActivityNavigator().startSelectMissionPlusActivity(PlayActivityPlus.this);
				}
			});
	 }
	
}
