/*
 * Sets up a match off the UI thread from params[0] (match type) and params[1] (campaign number).
 * It pauses the panel while setupMach runs, then copies the match size into the panel and its
 * Utils before raising started.
 */
package com.vellatra.util;

import android.os.AsyncTask;

import com.vellatra.Panel;

public class InitAsyncTask extends AsyncTask<Integer, Void, String> {

	Panel panel;

	public InitAsyncTask(Panel panel) {
		this.panel = panel;
	}

	@Override
	protected String doInBackground(Integer... params) {
		int matchType = params[0];
		int campaignNumber = params[1];
		this.panel.getPauseProperties().setInfinitePause();
		this.panel.setupMach(matchType, campaignNumber);
		this.panel.getPauseProperties().resetPause();
		this.panel.setSizeX(this.panel.getMatch().getSizeX());
		this.panel.setSizeY(this.panel.getMatch().getSizeY());
		this.panel.setUtils(new Utils(panel.getSizeX(), panel.getSizeY()));
		this.panel.started = true;
		return "success";
	}
	
}
