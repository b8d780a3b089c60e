/*
 * Shows the campaign selection screen as one custom view: a SelectCampaignPanel built with this
 * activity as its context and registered for context menus.
 */
package com.vellatra;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.vellatra.util.ActivityNavigator;

public class SelectCampaignActivity extends Activity {
	
	SelectCampaignPanel selectCampaignPanel;
	
	@Override 
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// Must run before setContentView, because requestWindowFeature throws once content has
    	// been set.
    	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	selectCampaignPanel = new SelectCampaignPanel(this);
    	registerForContextMenu(selectCampaignPanel);
    	setContentView(selectCampaignPanel);
	}
	
	public ActivityNavigator getActivityNavigator() {
		return ActivityNavigator.getInstance();
	}
}
