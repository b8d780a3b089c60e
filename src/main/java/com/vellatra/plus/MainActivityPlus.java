/*
 * Main screen variant that hides and disables the inherited upgrade button, points the store link
 * at the com.vellatra.plus listing and routes navigation through ActivityNavigatorPlus.
 */
package com.vellatra.plus;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.vellatra.MainActivity;
import com.vellatra.util.ActivityNavigator;
import com.vellatra.util.ActivityNavigatorPlus;

public class MainActivityPlus extends MainActivity {
	
	@Override
	public void onCreate(Bundle icicle) {
    	super.onCreate(icicle);
         // Must follow super.onCreate, because upgrade is used here.
         upgrade.setVisibility(View.GONE);
         upgrade.setEnabled(false);
         upgrade.refreshDrawableState();
    }
	
	@Override
	protected void launchMarket() {
		Uri uri = Uri.parse("market://details?id=com.vellatra.plus");
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		// If no app can handle the market URI, a long toast is shown instead of the exception
		// propagating.
		try {
		    startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
		    Toast.makeText(this, R.string.couldnt_launch_market, Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
	public ActivityNavigator getActivityNavigator() {
    	return ActivityNavigatorPlus.getPlusInstance();
    }
	
}
