/*
 * Shows a CapturedCharacterPanel, built with this activity as its context, as the content of an
 * untitled window and registers it for context menus.
 */
package com.vellatra;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class CapturedCharacterActivity extends Activity {

	CapturedCharacterPanel CapturedCharacterPanel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		CapturedCharacterPanel = new CapturedCharacterPanel(this);
		this.registerForContextMenu(CapturedCharacterPanel);
		setContentView(CapturedCharacterPanel);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
