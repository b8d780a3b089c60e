/*
 * Shows the edit-mode menu for one user campaign, whose number comes from the "Campaign_number"
 * intent extra, and lets the user play, delete or edit it. The persistence handler reports whether
 * a saved edit campaign exists for that number. At creation that answer decides whether Play and
 * Delete are enabled, and on each Edit click it picks between the level editor and the
 * match-settings screen. All navigation goes through the ActivityNavigator singleton.
 */
package com.vellatra;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;

import com.vellatra.util.ActivityNavigator;
import com.vellatra.util.Constants;
import com.vellatra.util.DataPersistenceSelector;

public class EditModeActivity extends Activity {

	int campaignNumber;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.edit_mode);

		// Without the extra, the number stays CAMPAIGN_NUMBER_NOT and is passed on unchanged.
		campaignNumber = Constants.CAMPAIGN_NUMBER_NOT;
		if (getIntent().getExtras().get("Campaign_number") != null) {
			campaignNumber = (Integer) getIntent().getExtras().get("Campaign_number");
		}

		Button play = (Button) findViewById(R.id.edit_mode_play);
		this.setButtonProperties(play);

		// Play stays disabled unless a saved campaign exists for this number; the check runs once
		// here and once more for Delete.
		if (!DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().checkExistsEditCampaignFromFile(this, campaignNumber)) {
			play.setEnabled(false);
		}

		play.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				EditModeActivity.this.startEditSelectCharacterActivity(campaignNumber);
			}
		});

		Button delete = (Button) findViewById(R.id.edit_mode_delete);
		this.setButtonProperties(delete);

		if (!DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().checkExistsEditCampaignFromFile(this, campaignNumber)) {
			delete.setEnabled(false);
		}

		delete.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().deleteEditCampaignFromFile(arg0.getContext(),
								campaignNumber);
				arg0.refreshDrawableState();
				// Finishing returns to the previous screen, so reopening this menu runs the
				// existence checks again.
				EditModeActivity.this.finish();
			}
		});

		Button edit = (Button) findViewById(R.id.edit_mode_edit);
		this.setButtonProperties(edit);

		edit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Checked at click time: an existing campaign opens in the level editor, while a
				// new one first goes through match settings.
				if (DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().checkExistsEditCampaignFromFile(arg0.getContext(),
								campaignNumber)) {
					EditModeActivity.this.startLevelEditorActivity(campaignNumber);
				} else {
					EditModeActivity.this.startMatchSettingsFromLevelEditorActivity(campaignNumber);
				}
			}
		});
	}

	public void setButtonProperties(Button button) {
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/junegull rg.ttf");
		Display display = getWindowManager().getDefaultDisplay();
		button.setTypeface(tf);
		button.setShadowLayer(3.0F, 3.0F, 3.0F, Color.WHITE);
		// Sizes scale with the display: a width of 800 pixels gives text size 800 / 35 = 22 after
		// integer division. The font asset is loaded again on every call.
		button.setTextSize(display.getWidth() / 35);
		button.setPadding(20, display.getHeight() / 35, 20, display.getHeight() / 35);
	}

	public void startEditSelectCharacterActivity(int campaignNumber) {
		this.getActivityNavigator().startEditSelectCharacterActivity(this, campaignNumber);
	}

	public void startLevelEditorActivity(int campaignNumber) {
		this.getActivityNavigator().startLevelEditorActivity(this, campaignNumber);
	}

	public void startMatchSettingsFromLevelEditorActivity(int campaignNumber) {
		this.getActivityNavigator().startMatchSettingsFromLevelEditorActivity(this, campaignNumber);
	}

	public ActivityNavigator getActivityNavigator() {
		return ActivityNavigator.getInstance();
	}

}
