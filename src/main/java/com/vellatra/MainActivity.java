/*
 * Builds the main menu: seven buttons, each styled by setButtonProperties and given its own click
 * handler. Most handlers pass navigation to the ActivityNavigator singleton. Rate and Upgrade
 * instead open store listings through market: URIs. The captured-characters button navigates only
 * when the persistence handler reports captured monsters.
 */
package com.vellatra;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.vellatra.util.ActivityNavigator;
import com.vellatra.util.DataPersistenceSelector;

/**
 * 
 * 	Main Activity for the application
 *
 */
public class MainActivity extends Activity {

	/**
	 * Kept as a field, unlike the other buttons, so it can be reached outside onCreate; nothing in
	 * this class reads it afterwards.
	 */
	protected Button upgrade;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);
		final Button play = (Button) findViewById(R.id.play_button);
		setButtonProperties(play);
		play.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				MainActivity.this.getActivityNavigator().startPlayActivity(MainActivity.this);

			}
		});
		final Button settingsButton = (Button) findViewById(R.id.settings_button);
		setButtonProperties(settingsButton);
		settingsButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				MainActivity.this.getActivityNavigator().startSettingsActivity(MainActivity.this);
			}
		});
		final Button howToButton = (Button) findViewById(R.id.select_how_to_play);
		setButtonProperties(howToButton);
		howToButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				MainActivity.this.getActivityNavigator().startHowToSelectActivity(MainActivity.this);
			}
		});
		final Button capturedCharactersButton = (Button) findViewById(R.id.captured_characters_button);
		setButtonProperties(capturedCharactersButton);
		capturedCharactersButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// With no captured monsters the click does nothing and shows no message.
				if ((DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().hasCapturedMonsters(arg0.getContext()))) {
					MainActivity.this.getActivityNavigator().startCapturedCharacterActivity(MainActivity.this);
				}
			}
		});

		final Button buttonRate = (Button) findViewById(R.id.rate_button);
		setButtonProperties(buttonRate);
		buttonRate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				launchMarket();
			}
		});
		final Button achievements = (Button) findViewById(R.id.menu_achievements);
		setButtonProperties(achievements);
		achievements.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				getActivityNavigator().startAchievementsActivity(MainActivity.this);
			}
		});
		this.upgrade = (Button) findViewById(R.id.upgrade_button);
		setButtonProperties(upgrade);
		upgrade.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				launchPlusMarket();
			}
		});
		capturedCharactersButton.refreshDrawableState();
	}

	/**
	 * Text size is width / 60 with integer division, so a display 1280 pixels wide gives 21;
	 * vertical padding is height / 35. Unlike the edit-mode menu, no shadow is set.
	 */
	public void setButtonProperties(Button button) {
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/junegull rg.ttf");
		Display display = getWindowManager().getDefaultDisplay();
		button.setTypeface(tf);
		button.setTextSize(display.getWidth() / 60);
		button.setPadding(20, display.getHeight() / 35, 20, display.getHeight() / 35);
	}

	/**
	 * Opens the app's own store listing through a market: URI.
	 */
	protected void launchMarket() {
		Uri uri = Uri.parse("market://details?id=com.vellatra");
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		// A device with no app that handles the market: scheme throws ActivityNotFoundException;
		// the catch shows a long toast instead of letting the app crash.
		try {
			startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, R.string.couldnt_launch_market, Toast.LENGTH_LONG).show();
		}
	}

	protected void launchPlusMarket() {
		// Opens the listing for the com.vellatra.plus package, failing the same way as launchMarket.
		Uri uri = Uri.parse("market://details?id=com.vellatra.plus");
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, R.string.couldnt_launch_market, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	public ActivityNavigator getActivityNavigator() {
		return ActivityNavigator.getInstance();
	}

}
