/*
 * Runs level-editor setup off the UI thread; params[0] is the campaign number, which is set before
 * init, and started is raised only after init returns.
 */
package com.vellatra.util;

import android.os.AsyncTask;

import com.vellatra.LevelEditorPanel;

public class InitLevelEditorAsyncTask extends AsyncTask<Integer, Void, String> {

	LevelEditorPanel panel;
	
	public InitLevelEditorAsyncTask(LevelEditorPanel panel) {
		this.panel = panel;
	}
	
	@Override
	protected String doInBackground(Integer... params) {
		int campaignNumber = params[0];
		this.panel.setCampaignNumber(campaignNumber);
		this.panel.init();
		panel.started = true;
		return "success";
	}

}
