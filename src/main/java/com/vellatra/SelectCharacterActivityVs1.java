/*
 * Shows a team 1 prompt and swaps in a panel whose save step stores team 1 and opens the team 2
 * screen.
 */
package com.vellatra;

import android.os.Bundle;
import android.widget.Toast;

import com.vellatra.util.DataPersistenceSelector;

/**
 * Team 1 of a configured versus match (type 4): saves team1.atm and goes on to team 2.
 */
public class SelectCharacterActivityVs1 extends SelectCharacterActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Toast.makeText(this, R.string.select_character_team_1, Toast.LENGTH_LONG).show();
	}

	@Override
	protected SelectCharacterPanel createPanel(int matchType, int campaignNumber) {
		return new SelectCharacterPanel(this, matchType, campaignNumber) {
			@Override
			public void writeTeamInFile() {
				// Reads the panel's characters, matchType and campaignNumber.
				DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().writeVsTeam1ToFile(characters, getContext());
				// Forwards the same match type and campaign number so the next screens receive
				// them.
				getActivityNavigator().startSelectCharacterActivityVs2(getContext(), matchType, campaignNumber);
				// Closes this screen so that Back from team 2 does not return to it.
				finish();
			}
		};
	}
}
