/*
 * Shows a team 2 prompt and swaps in a panel whose save step stores team 2 and starts the match.
 */
package com.vellatra;

import android.os.Bundle;
import android.widget.Toast;

import com.vellatra.util.DataPersistenceSelector;

/**
 * Team 2 of a configured versus match (type 4): saves team2.atm and starts the match.
 */
public class SelectCharacterActivityVs2 extends SelectCharacterActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Toast.makeText(this, R.string.select_character_team_2, Toast.LENGTH_LONG).show();
	}

	@Override
	protected SelectCharacterPanel createPanel(int matchType, int campaignNumber) {
		return new SelectCharacterPanel(this, matchType, campaignNumber) {
			@Override
			public void writeTeamInFile() {
				DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().writeVsTeam2ToFile(characters, getContext());
				// GameActivity gets the match type that came through both team screens.
				getActivityNavigator().startGameActivity(getContext(), matchType, campaignNumber);
				// Removes the team 2 screen from the back stack.
				finish();
			}
		};
	}
}
