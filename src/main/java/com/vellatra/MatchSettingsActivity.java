/*
 * Screen where the player configures a custom match. Four radio buttons pick the background, and
 * four seek bars set board width, board height, character count and obstacle count, each with a
 * label that tracks its value. Pressing the button validates the values, writes them through the
 * data persistence handler, and then opens either the level editor or character selection. Which
 * one depends on whether the launching intent carries a "From Editor" extra. Subclasses can react
 * to further radio buttons through additionalRadioButtons and can use the protected background
 * field.
 */
package com.vellatra;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.vellatra.util.ActivityNavigator;
import com.vellatra.util.Constants;
import com.vellatra.util.DataPersistenceSelector;
import com.vellatra.util.Utils;

public class MatchSettingsActivity extends Activity {

	boolean fromLevelEditor = false;
	/**
	 * Campaign number passed on to the next screen. It stays CAMPAIGN_NUMBER_NOT when the intent
	 * has no "Campaign_number" extra.
	 */
	int campaignNumber;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.settings);

		campaignNumber = Constants.CAMPAIGN_NUMBER_NOT;
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().get("Campaign_number") != null) {
			campaignNumber = (Integer) getIntent().getExtras().get(
					"Campaign_number");
		}
		// Only the presence of the extra matters; its value is ignored.
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().get("From Editor") != null) {
			fromLevelEditor = true;
		}
		RadioButton grass = (RadioButton) findViewById(R.id.radio_grass);
		Utils.setRadioProperties(getAssets(), getWindowManager(), grass);
		RadioButton sand = (RadioButton) findViewById(R.id.radio_sand);
		Utils.setRadioProperties(getAssets(), getWindowManager(), sand);
		RadioButton snow = (RadioButton) findViewById(R.id.radio_snow);
		Utils.setRadioProperties(getAssets(), getWindowManager(), snow);
		RadioButton dungeon = (RadioButton) findViewById(R.id.radio_dungeon);
		Utils.setRadioProperties(getAssets(), getWindowManager(), dungeon);
		final TextView textSizeX = (TextView) findViewById(R.id.size_x_text);
		Utils.setTextviewProperties(getAssets(), getWindowManager(), textSizeX);
		final TextView textSizeY = (TextView) findViewById(R.id.size_y_text);
		Utils.setTextviewProperties(getAssets(), getWindowManager(), textSizeY);
		final TextView nrPlayers = (TextView) findViewById(R.id.nr_characters_text);
		Utils.setTextviewProperties(getAssets(), getWindowManager(),nrPlayers);
		final TextView nrObstacles = (TextView) findViewById(R.id.nr_obstacles_text);
		Utils.setTextviewProperties(getAssets(), getWindowManager(),nrObstacles);
		final SeekBar seekBar_sizeX = (SeekBar) findViewById(R.id.seekbar_sizeX);
		Utils.setSeekbarProperties(getAssets(), getWindowManager(),seekBar_sizeX);
		final SeekBar seekBar_sizeY = (SeekBar) findViewById(R.id.seekbar_sizeY);
		final SeekBar seekBar_nrPlayers = (SeekBar) findViewById(R.id.seekbar_nr_characters);
		final SeekBar seekBar_nrObstacles = (SeekBar) findViewById(R.id.seekbar_nr_obstacles);
		Utils.setSeekbarProperties(getAssets(), getWindowManager(),seekBar_sizeY);
		Utils.setSeekbarProperties(getAssets(), getWindowManager(),seekBar_nrPlayers);
		Utils.setSeekbarProperties(getAssets(), getWindowManager(),seekBar_nrObstacles);
		seekBar_sizeX.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
			
				// The label uses the bar's current progress, so it always matches the value that
				// will be saved.
				textSizeX.setText(getString(R.string.size_x) + ": "
						+seekBar_sizeX.getProgress());
			}
		});
		seekBar_sizeY
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
					
						textSizeY.setText(getString(R.string.size_y) + ": "
								+seekBar_sizeY.getProgress());
					}
				});

		seekBar_nrPlayers.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				nrPlayers.setText(getString(R.string.nr_players) + ": "
						+ seekBar_nrPlayers.getProgress());
			}
		});
		seekBar_nrObstacles
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						nrObstacles.setText(getString(R.string.nr_obstacles)
								+ ": " + seekBar_nrObstacles.getProgress());
					}
				});
		// Labels are filled once here because the listeners fire only on later changes.
		textSizeX.setText(getString(R.string.size_x) + ": "
				+ seekBar_sizeX.getProgress());
		textSizeY.setText(getString(R.string.size_y) + ": "
				+ seekBar_sizeY.getProgress());
		nrPlayers.setText(getString(R.string.nr_players) + ": "
				+ seekBar_nrPlayers.getProgress());
		nrObstacles.setText(getString(R.string.nr_obstacles) + ": "
				+ seekBar_nrObstacles.getProgress());
		Button createLevel = (Button) findViewById(R.id.select_teams);
		if (fromLevelEditor) {
			createLevel.setText(getString(R.string.create_level));
		} else
			createLevel.setText(getString(R.string.select_teams));
		Utils.setButtonProperties(getAssets(), getWindowManager(),createLevel);
		createLevel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Nothing is saved or opened unless validation passes, and a failed check has
				// already shown its toast.
				if (areParametersCorrect(seekBar_sizeX.getProgress(),
						seekBar_sizeY.getProgress(), seekBar_nrObstacles.getProgress(),
						seekBar_nrPlayers.getProgress())) {
					// background holds whatever the last radio click set, or BACKGROUND_FIELD if
					// none was clicked.
					DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler()
							.writeMatchWithAttributesProperties(MatchSettingsActivity.this,
									seekBar_sizeX.getProgress(),
									seekBar_sizeY.getProgress(),
									seekBar_nrObstacles.getProgress(),
									seekBar_nrPlayers.getProgress(), background);
					if (fromLevelEditor) {
						getActivityNavigator().startLevelEditorActivity(v.getContext(),
								campaignNumber);
					} else
						getActivityNavigator().startSelectCharacterActivityVs1(
								MatchSettingsActivity.this,
								Constants.MATCH_TYPE_VS_CONFIGURABLE, campaignNumber);
				}
			}
		});
		// In editor mode the obstacle controls are hidden, but the bar's current value is still
		// passed to the persistence write.
		if (fromLevelEditor) {
			nrObstacles.setVisibility(View.GONE);
			seekBar_nrObstacles.setVisibility(View.GONE);
		}
	}


	/**
	 * Selected background constant, kept across radio clicks until the button press reads it.
	 */
	protected int background = Constants.BACKGROUND_FIELD;

	/**
	 * Treats the clicked view as a RadioButton and restyles it, then maps its id to a background.
	 * An id that matches none of the four leaves the previous background in place. The subclass
	 * hook runs afterwards, so it can override that choice.
	 */
	public void onRadioButtonClicked(View view) {
		RadioButton radioButton = (RadioButton) view;
		Utils.setRadioProperties(getAssets(), getWindowManager(),radioButton);
		if (view.getId() == R.id.radio_grass) {
			background = Constants.BACKGROUND_FIELD;
		}
		if (view.getId() == R.id.radio_snow) {
			background = Constants.BACKGROUND_SNOW;
		}
		if (view.getId() == R.id.radio_sand) {
			background = Constants.BACKGROUND_SAND;
		}
		if (view.getId() == R.id.radio_dungeon) {
			background = Constants.BACKGROUND_DUNGEON;
		}
		additionalRadioButtons(view);
	}
	/**
	 * No-op here and meant to be overridden for extra buttons.
	 */
	protected void additionalRadioButtons(View v){
		
	}

	/**
	 * Checks run in order, and the first one that fails shows its message and returns false. Each
	 * character reserves two cells. For example, a 5 by 4 board (20 cells) with 6 characters and
	 * 10 obstacles needs 6*2+10 = 22 cells, so it is rejected as too crowded.
	 */
	public boolean areParametersCorrect(int sizeX, int sizeY, int nrObstacles,
			int nrCharacters) {
		if (sizeX * sizeY < nrCharacters * 2 + nrObstacles) {
			showToast(getString(R.string.too_many_obstacles_and_players));
			return false;
		}
		if (nrCharacters == 0) {
			showToast(getString(R.string.zero_characters));
			return false;
		}
		if (sizeX == 0 || sizeY == 0) {
			showToast(getString(R.string.zero_sizes));
			return false;
		}
		return true;
	}

	public void showToast(String text) {

		Toast toast = Toast.makeText(this, text, Toast.LENGTH_LONG);

		toast.show();

	}

	public ActivityNavigator getActivityNavigator() {
		return ActivityNavigator.getInstance();
	}
}
