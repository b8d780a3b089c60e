/*
 * Hosts the team selection without a title bar. It reads the match type (default -1) and campaign
 * number from the extras and builds the panel through createPanel(), which subclasses override to
 * change what happens once a team is saved. Scanner results come back through onActivityResult()
 * and go on to the panel.
 */
package com.vellatra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.vellatra.util.ActivityNavigator;
import com.vellatra.util.Constants;

/**
 * Hosts the team selection. The panel starts the barcode scanner for camera characters, and the
 * scan result comes back here.
 */
public class SelectCharacterActivity extends Activity {

	SelectCharacterPanel selectCharacterPanel;

	/**
	 * Called once from onCreate(), after the extras are read.
	 */
	protected SelectCharacterPanel createPanel(int matchType, int campaignNumber) {
		return new SelectCharacterPanel(this, matchType, campaignNumber);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		int matchType = -1;
		int campaignNumber = Constants.CAMPAIGN_NUMBER_NOT;
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().get("Match_type") != null) {
			matchType = (Integer) getIntent().getExtras().get("Match_type");
		}
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().get("Campaign_number") != null) {
			campaignNumber = (Integer) getIntent().getExtras().get("Campaign_number");
		}
		selectCharacterPanel = createPanel(matchType, campaignNumber);
		registerForContextMenu(selectCharacterPanel);
		setContentView(selectCharacterPanel);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// IntentIntegrator returns null for a request code that is not the scanner's, so other
		// results are ignored.
		IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
		if (scanResult != null) {
			selectCharacterPanel.addScannedCharacter(scanResult.getContents());
		}
	}

	public ActivityNavigator getActivityNavigator() {
		return ActivityNavigator.getInstance();
	}
}
