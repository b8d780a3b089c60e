/*
 * Builds the match screen from two intent extras and makes the chosen panel the whole window. The
 * panel class depends only on the match type, and the activity's only other job is to confirm
 * leaving on back.
 */
package com.vellatra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.vellatra.util.ActivityNavigator;
import com.vellatra.util.Constants;

/**
 * Hosts the match. Versus matches (types 4 and 5) need VsPanel and the tutorial (type 8) needs
 * TutorialPanel; every other type runs on the plain Panel.
 */
public class GameActivity extends Activity {

	Panel panel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Android requires window features to be requested before setContentView(), which comes
		// last here.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Stays 0 when the extra is missing, which falls to the default branch and the plain
		// Panel.
		int matchType = 0;
		int campaignNumber = Constants.CAMPAIGN_NUMBER_NOT;
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().get("Match_type") != null) {
			// The extra must be stored as an Integer; any other boxed type fails this cast with
			// ClassCastException.
			matchType = (Integer) getIntent().getExtras().get("Match_type");
		}
		// The tutorial paths send no campaign number.
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().get("Campaign_number") != null) {
			campaignNumber = (Integer) getIntent().getExtras().get("Campaign_number");
		}
		switch (matchType) {
		case Constants.MATCH_TYPE_VS_CONFIGURABLE:
		case Constants.MATCH_TYPE_VS_MATCH:
			panel = new VsPanel(this, matchType, campaignNumber);
			break;
		case Constants.MATCH_TYPE_TUTORIAL:
			panel = new TutorialPanel(this, matchType, campaignNumber);
			break;
		default:
			panel = new Panel(this, matchType, campaignNumber);
			break;
		}
		// The panel is both the content view and the context-menu anchor.
		registerForContextMenu(panel);
		setContentView(panel);
	}

	@Override
	public void onBackPressed() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getResources().getString(R.string.exit_confirmation))
				.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Only the positive button closes the match.
						finish();
					}
				})
				.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
					// Empty on purpose: the dialog dismisses itself and play goes on.
					public void onClick(DialogInterface dialog, int id) {
					}
				});
		builder.create().show();
	}

	public ActivityNavigator getActivityNavigator() {
		return ActivityNavigator.getInstance();
	}
}
