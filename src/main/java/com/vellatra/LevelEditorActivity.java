package com.vellatra;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.vellatra.util.ActivityNavigator;
import com.vellatra.util.Constants;

/**
 * 
 * 	Level Editor activity used to create and edit new campaigns
 *
 */
public class LevelEditorActivity extends Activity {
	/**
	 * The level editor panel
	 */
	protected LevelEditorPanel levelEditorPanel;

	protected void initPanel(int campaignNumber) {
		levelEditorPanel = new LevelEditorPanel(this, campaignNumber);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature must run before setContentView or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		int campaignNumber = Constants.CAMPAIGN_NUMBER_NOT;
		if (this.getIntent().getExtras() != null && this.getIntent().getExtras().get("Campaign_number") != null) {
			campaignNumber = (Integer) this.getIntent().getExtras().get("Campaign_number");
		}
		initPanel(campaignNumber);
		// The panel is registered for a context menu, but no onCreateContextMenu adds any items.
		registerForContextMenu(levelEditorPanel);
		setContentView(levelEditorPanel);
	}
	
	public ActivityNavigator getActivityNavigator() {
		return ActivityNavigator.getInstance();
	}

}
