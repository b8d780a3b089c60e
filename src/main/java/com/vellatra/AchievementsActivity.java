/*
 * Builds a fullscreen list of achievement labels, each shown as locked or unlocked. onCreate opens
 * the private "achievements" preferences and calls one helper per label. Each helper finds its
 * TextView, styles it through setTextProperties, compares stored progress with a threshold, and
 * sets either the unlocked or the locked background and formatted string. Mission labels count the
 * true flags returned by the data persistence provider. Kill and survival labels compare stored
 * integer counters, and campaign labels read one boolean flag per campaign. Labels reflect the
 * stored values at creation time only, since nothing here updates them afterwards.
 */
package com.vellatra;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import com.vellatra.util.Constants;
import com.vellatra.util.DataPersistenceSelector;

public class AchievementsActivity extends Activity {

	int speed = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hides the status bar before the layout is set as content.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.achievements);
		// The helpers read absent keys as 0 or false, so on a fresh install every preference-based
		// label shows as locked.
		SharedPreferences preferences = getSharedPreferences("achievements", Activity.MODE_PRIVATE);

		// Each missionText call fetches the mission flags from the persistence provider again
		// rather than sharing one read.
		missionText(R.id.mission_over_10, Constants.ACHIEVEMENTS_MISSION_10);
		missionText(R.id.mission_over_25, Constants.ACHIEVEMENTS_MISSION_25);
		missionText(R.id.mission_over_50, Constants.ACHIEVEMENTS_MISSION_50);

		// The seven kill labels share one counter and differ only in threshold. With 750 stored
		// kills, the 100 and 500 labels unlock, while the others stay locked and show 750 against
		// their own limit.
		enemiesKilledText(R.id.enemies_killed_over_100, preferences, Constants.ACHIEVEMENTS_NR_KILLED_100);
		enemiesKilledText(R.id.enemies_killed_over_500, preferences, Constants.ACHIEVEMENTS_NR_KILLED_500);
		enemiesKilledText(R.id.enemies_killed_over_1000, preferences, Constants.ACHIEVEMENTS_NR_KILLED_1000);
		enemiesKilledText(R.id.enemies_killed_over_9000, preferences, Constants.ACHIEVEMENTS_NR_KILLED_9000);
		enemiesKilledText(R.id.enemies_killed_over_10000, preferences, Constants.ACHIEVEMENTS_NR_KILLED_10000);
		enemiesKilledText(R.id.enemies_killed_over_100000, preferences, Constants.ACHIEVEMENTS_NR_KILLED_100000);
		enemiesKilledText(R.id.enemies_killed_over_1000000, preferences, Constants.ACHIEVEMENTS_NR_KILLED_1000000);

		// The string argument is the preference key of that campaign's cleared flag; the campaign
		// number only feeds the displayed text.
		campaignText(R.id.campaign_1_achievement, Constants.CAMPAIGN_NUMBER_1, "achievements_campaign_cleared_1", preferences);
		campaignText(R.id.campaign_2_achievement, Constants.CAMPAIGN_NUMBER_2, "achievements_campaign_cleared_2", preferences);
		campaignText(R.id.campaign_3_achievement, Constants.CAMPAIGN_NUMBER_3, "achievements_campaign_cleared_3", preferences);
		campaignText(R.id.campaign_4_achievement, Constants.CAMPAIGN_NUMBER_4, "achievements_campaign_cleared_4", preferences);
		campaignText(R.id.campaign_5_achievement, Constants.CAMPAIGN_NUMBER_5, "achievements_campaign_cleared_5", preferences);
		campaignText(R.id.campaign_6_achievement, Constants.CAMPAIGN_NUMBER_6, "achievements_campaign_cleared_6", preferences);
		campaignText(R.id.campaign_7_achievement, Constants.CAMPAIGN_NUMBER_7, "achievements_campaign_cleared_7", preferences);
		campaignText(R.id.campaign_8_achievement, Constants.CAMPAIGN_NUMBER_8, "achievements_campaign_cleared_8", preferences);
		campaignText(R.id.campaign_9_achievement, Constants.CAMPAIGN_NUMBER_9, "achievements_campaign_cleared_9", preferences);
		campaignText(R.id.campaign_10_achievement, Constants.CAMPAIGN_NUMBER_10, "achievements_campaign_cleared_10", preferences);
		campaignText(R.id.campaign_11_achievement, Constants.CAMPAIGN_NUMBER_11, "achievements_campaign_cleared_11", preferences);
		campaignText(R.id.campaign_12_achievement, Constants.CAMPAIGN_NUMBER_12, "achievements_campaign_cleared_12", preferences);
		campaignText(R.id.campaign_13_achievement, Constants.CAMPAIGN_NUMBER_13, "achievements_campaign_cleared_13", preferences);
		campaignText(R.id.campaign_14_achievement, Constants.CAMPAIGN_NUMBER_14, "achievements_campaign_cleared_14", preferences);
		campaignText(R.id.campaign_15_achievement, Constants.CAMPAIGN_NUMBER_15, "achievements_campaign_cleared_15", preferences);
		campaignText(R.id.campaign_16_achievement, Constants.CAMPAIGN_NUMBER_16, "achievements_campaign_cleared_16", preferences);
		campaignText(R.id.campaign_17_achievement, Constants.CAMPAIGN_NUMBER_17, "achievements_campaign_cleared_17", preferences);
		campaignText(R.id.campaign_18_achievement, Constants.CAMPAIGN_NUMBER_18, "achievements_campaign_cleared_18", preferences);
		campaignText(R.id.campaign_19_achievement, Constants.CAMPAIGN_NUMBER_19, "achievements_campaign_cleared_19", preferences);
		campaignText(R.id.campaign_20_achievement, Constants.CAMPAIGN_NUMBER_20, "achievements_campaign_cleared_20", preferences);

		// Each survival label passes a mode constant, which survivalAchievementText maps to its
		// own counter key, plus the score threshold to reach.
		survivalAchievementText(R.id.survival_small_mixed_over_1000, preferences, Constants.SURVIVAL_SMALL_MIXED, Constants.ACHIEVEMENTS_SURVIVAL_1000);
		survivalAchievementText(R.id.survival_small_mixed_over_5000, preferences, Constants.SURVIVAL_SMALL_MIXED, Constants.ACHIEVEMENTS_SURVIVAL_5000);
		survivalAchievementText(R.id.survival_small_mixed_over_10000, preferences, Constants.SURVIVAL_SMALL_MIXED, Constants.ACHIEVEMENTS_SURVIVAL_10000);

		survivalAchievementText(R.id.survival_small_not_mixed_1000, preferences, Constants.SURVIVAL_SMALL_NOT_MIXED, Constants.ACHIEVEMENTS_SURVIVAL_1000);
		survivalAchievementText(R.id.survival_small_not_mixed_5000, preferences, Constants.SURVIVAL_SMALL_NOT_MIXED, Constants.ACHIEVEMENTS_SURVIVAL_5000);
		survivalAchievementText(R.id.survival_small_not_mixed_10000, preferences, Constants.SURVIVAL_SMALL_NOT_MIXED, Constants.ACHIEVEMENTS_SURVIVAL_10000);

		survivalAchievementText(R.id.survival_medium_mixed_1000, preferences, Constants.SURVIVAL_MEDIUM_MIXED, Constants.ACHIEVEMENTS_SURVIVAL_1000);
		survivalAchievementText(R.id.survival_medium_mixed_5000, preferences, Constants.SURVIVAL_MEDIUM_MIXED, Constants.ACHIEVEMENTS_SURVIVAL_5000);
		survivalAchievementText(R.id.survival_medium_mixed_10000, preferences, Constants.SURVIVAL_MEDIUM_MIXED, Constants.ACHIEVEMENTS_SURVIVAL_10000);

		survivalAchievementText(R.id.survival_medium_not_mixed_1000, preferences, Constants.SURVIVAL_MEDIUM_NOT_MIXED, Constants.ACHIEVEMENTS_SURVIVAL_1000);
		survivalAchievementText(R.id.survival_medium_not_mixed_5000, preferences, Constants.SURVIVAL_MEDIUM_NOT_MIXED, Constants.ACHIEVEMENTS_SURVIVAL_5000);
		survivalAchievementText(R.id.survival_medium_not_mixed_10000, preferences, Constants.SURVIVAL_MEDIUM_NOT_MIXED, Constants.ACHIEVEMENTS_SURVIVAL_10000);

		survivalAchievementText(R.id.survival_large_mixed_1000, preferences, Constants.SURVIVAL_LARGE_MIXED, Constants.ACHIEVEMENTS_SURVIVAL_1000);
		survivalAchievementText(R.id.survival_large_mixed_5000, preferences, Constants.SURVIVAL_LARGE_MIXED, Constants.ACHIEVEMENTS_SURVIVAL_5000);
		survivalAchievementText(R.id.survival_large_mixed_10000, preferences, Constants.SURVIVAL_LARGE_MIXED, Constants.ACHIEVEMENTS_SURVIVAL_10000);

		survivalAchievementText(R.id.survival_large_not_mixed_1000, preferences, Constants.SURVIVAL_LARGE_NOT_MIXED, Constants.ACHIEVEMENTS_SURVIVAL_1000);
		survivalAchievementText(R.id.survival_large_not_mixed_5000, preferences, Constants.SURVIVAL_LARGE_NOT_MIXED, Constants.ACHIEVEMENTS_SURVIVAL_5000);
		survivalAchievementText(R.id.survival_large_not_mixed_10000, preferences, Constants.SURVIVAL_LARGE_NOT_MIXED, Constants.ACHIEVEMENTS_SURVIVAL_10000);

	}

	/**
	 * Applies the shared font and screen-relative sizing to one label. Text size is display width
	 * / 35 in scaled pixels, using integer division, so a 1080-wide display gives 30. Vertical
	 * padding is height / 35, e.g. 54 px on a 1920-tall display, while horizontal padding stays 20
	 * px. The font asset is loaded anew on every call.
	 */
	public void setTextProperties(TextView textView) {
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/junegull rg.ttf");
		Display display = getWindowManager().getDefaultDisplay();
		textView.setTypeface(font);
		textView.setTextSize(display.getWidth() / 35);
		textView.setPadding(20, display.getHeight() / 35, 20,
				display.getHeight() / 35);
	}

	/**
	 * Unlocks when the stored kill counter reaches limitValue; the test is >=, so exactly 500
	 * kills unlocks the 500 label. The locked text is formatted with the current count and the
	 * limit, and the unlocked text with the limit alone.
	 */
	private void enemiesKilledText(int textViewId, SharedPreferences preferences, int limitValue) {
		// textViewId must name a TextView in the achievements layout, because the result is styled
		// and filled without a null check.
		TextView textView = (TextView) findViewById(textViewId);
		setTextProperties(textView);
		if (preferences.getInt("achievements_nr_killed_chars", 0) >= limitValue) {
			textView.setBackgroundResource(R.drawable.achievement_rounded_button_unlocked);
			textView.setText(getString(R.string.achievement_enemies_killed_unlocked, limitValue));
		} else {
			textView.setBackgroundResource(R.drawable.achievement_rounded_button);
			textView.setText(getString(R.string.achievement_enemies_killed_locked,
					preferences.getInt("achievements_nr_killed_chars", 0), limitValue));
		}
	}

	/**
	 * id chooses which survival counter is read, and the large modes read keys containing "big".
	 * value is the threshold, compared with >=. An id outside the six cases leaves the view
	 * styled, but its background and text stay as the layout defined them.
	 */
	private void survivalAchievementText(int textViewId, SharedPreferences preferences, int id, int value) {
		TextView textView = (TextView) findViewById(textViewId);
		setTextProperties(textView);
		// Every case has the same shape; only the preference key and the pair of string resources
		// differ.
		switch (id) {
			case Constants.SURVIVAL_LARGE_MIXED :
				// Example: a stored 3200 against a value of 5000 fails the test, so the locked
				// string is formatted with 3200 and 5000.
				if (preferences.getInt("achievements_survival_big_mixed", 0) >= value) {
					textView.setBackgroundResource(R.drawable.achievement_rounded_button_unlocked);
					textView.setText(getString(R.string.achievement_survival_large_mixed_unlocked, value));
				} else {
					textView.setBackgroundResource(R.drawable.achievement_rounded_button);
					textView.setText(getString(R.string.achievement_survival_large_mixed_locked,
							preferences.getInt("achievements_survival_big_mixed", 0), value));
				}
				break;
			case Constants.SURVIVAL_LARGE_NOT_MIXED :
				if (preferences.getInt("achievements_survival_big_not_mixed", 0) >= value) {
					textView.setBackgroundResource(R.drawable.achievement_rounded_button_unlocked);
					textView.setText(getString(R.string.achievement_survival_large_not_mixed_unlocked, value));
				} else {
					textView.setBackgroundResource(R.drawable.achievement_rounded_button);
					textView.setText(getString(R.string.achievement_survival_large_not_mixed_locked,
							preferences.getInt("achievements_survival_big_not_mixed", 0), value));
				}
				break;
			case Constants.SURVIVAL_MEDIUM_MIXED :
				if (preferences.getInt("achievements_survival_medium_mixed", 0) >= value) {
					textView.setBackgroundResource(R.drawable.achievement_rounded_button_unlocked);
					textView.setText(getString(R.string.achievement_survival_medium_mixed_unlocked, value));
				} else {
					textView.setBackgroundResource(R.drawable.achievement_rounded_button);
					textView.setText(getString(R.string.achievement_survival_medium_mixed_locked,
							preferences.getInt("achievements_survival_medium_mixed", 0), value));
				}
				break;
			case Constants.SURVIVAL_MEDIUM_NOT_MIXED :
				if (preferences.getInt("achievements_survival_medium_not_mixed", 0) >= value) {
					textView.setBackgroundResource(R.drawable.achievement_rounded_button_unlocked);
					textView.setText(getString(R.string.achievement_survival_medium_not_mixed_unlocked, value));
				} else {
					textView.setBackgroundResource(R.drawable.achievement_rounded_button);
					textView.setText(getString(R.string.achievement_survival_medium_not_mixed_locked,
							preferences.getInt("achievements_survival_medium_not_mixed", 0), value));
				}
				break;
			case Constants.SURVIVAL_SMALL_MIXED :
				if (preferences.getInt("achievements_survival_small_mixed", 0) >= value) {
					textView.setBackgroundResource(R.drawable.achievement_rounded_button_unlocked);
					textView.setText(getString(R.string.achievement_survival_small_mixed_unlocked, value));
				} else {
					textView.setBackgroundResource(R.drawable.achievement_rounded_button);
					textView.setText(getString(R.string.achievement_survival_small_mixed_locked,
							preferences.getInt("achievements_survival_small_mixed", 0), value));
				}
				break;
			case Constants.SURVIVAL_SMALL_NOT_MIXED :
				if (preferences.getInt("achievements_survival_small_not_mixed", 0) >= value) {
					textView.setBackgroundResource(R.drawable.achievement_rounded_button_unlocked);
					textView.setText(getString(R.string.achievement_survival_small_not_mixed_unlocked, value));
				} else {
					textView.setBackgroundResource(R.drawable.achievement_rounded_button);
					textView.setText(getString(R.string.achievement_survival_small_not_mixed_locked,
							preferences.getInt("achievements_survival_small_not_mixed", 0), value));
				}
				break;
		}

	}

	/**
	 * Unlocked only when the flag under enumString is stored as true, so a missing key counts as
	 * locked. Both texts are formatted with campaignNumber.
	 */
	private void campaignText(int textViewId, int campaignNumber, String enumString, SharedPreferences preferences) {
		TextView textView = (TextView) findViewById(textViewId);
		setTextProperties(textView);
		if (preferences.getBoolean(enumString, false)) {
			textView.setBackgroundResource(R.drawable.achievement_rounded_button_unlocked);
			textView.setText(getString(R.string.achievement_campaign_finished_unlocked, campaignNumber));
		} else {
			textView.setBackgroundResource(R.drawable.achievement_rounded_button);
			textView.setText(getString(R.string.achievement_campaign_finished_locked, campaignNumber));
		}
	}

	/**
	 * Counts the true entries in the stored mission flags and unlocks the label once the count
	 * reaches missionLimitToSurpass. For example, 12 true flags unlock the 10 label but leave the
	 * 25 label locked, formatted with 12 and 25.
	 */
	private void missionText(int textViewId, int missionLimitToSurpass) {
		TextView textView = (TextView) findViewById(textViewId);
		setTextProperties(textView);
		boolean[] unlockedMissions = DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler()
				.readMissions(this);
		// When the provider returns null, the view keeps its styling, but no background or text is
		// set.
		if (unlockedMissions != null) {
			int missionsUnlockedCounter = 0;
			for (boolean aux : unlockedMissions) {
				if (aux == true) {
					missionsUnlockedCounter++;
				}
			}
			if (missionsUnlockedCounter >= missionLimitToSurpass) {
				textView.setBackgroundResource(R.drawable.achievement_rounded_button_unlocked);
				textView.setText(getString(R.string.achievement_mission_over_unlocked, missionLimitToSurpass));
			} else {
				textView.setBackgroundResource(R.drawable.achievement_rounded_button);
				textView.setText(getString(R.string.achievement_mission_over_locked, missionsUnlockedCounter,
						missionLimitToSurpass));
			}
		}
	}
}
