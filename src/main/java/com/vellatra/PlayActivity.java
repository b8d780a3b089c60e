/*
 * Shows the play menu: a full-screen layout with six buttons. Each button is styled the same way
 * by setButtonProperties and opens another screen through the shared ActivityNavigator singleton,
 * passing this activity as the starting context. The tutorial button opens the game screen
 * directly rather than a selection screen.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.vellatra.util.ActivityNavigator;

public class PlayActivity extends Activity {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        // The content view must be set before the findViewById calls below. Otherwise those calls
        // return null and setButtonProperties fails with NullPointerException.
        setContentView(R.layout.play);
        
        Button survivalTeamButton = (Button) findViewById(R.id.select_team_button);
        setButtonProperties(survivalTeamButton);
        survivalTeamButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PlayActivity.this is needed here because a plain this would refer to the click
                // listener, not the activity.
                getActivityNavigator().startSelectSurvivalActivity(PlayActivity.this);
            }
           });
        
        Button missionButton = (Button) findViewById(R.id.mission_button);
        setButtonProperties(missionButton);
        missionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivityNavigator().startSelectMissionActivity(PlayActivity.this);
            }
           });
        
        Button vsButtonMatch = (Button) findViewById(R.id.vs_button_match);
        setButtonProperties(vsButtonMatch);
        vsButtonMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivityNavigator().startVsSelectActivity(PlayActivity.this);
            }
           });
        
        Button levelEditButton = (Button) findViewById(R.id.level_edit_button);
        setButtonProperties(levelEditButton);
        levelEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivityNavigator().startEditSelectActivity(PlayActivity.this);
            }
           });
        
        Button campaignButton = (Button) findViewById(R.id.level_campaign_button);
        setButtonProperties(campaignButton);
        campaignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivityNavigator().startSelectCampaignActivity(PlayActivity.this);
            }
           });
        
        Button tutorialButton = (Button) findViewById(R.id.tutorial_button);
        setButtonProperties(tutorialButton);
        tutorialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivityNavigator().startGameActivity(PlayActivity.this);
            }
           });
    }
    
    /**
     * Loads the typeface from assets on every call, so each of the six buttons builds its own
     * Typeface. Sizes scale with the screen using integer division.
     */
    public void setButtonProperties(Button button) {
        Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/junegull rg.ttf");
        Display display = getWindowManager().getDefaultDisplay();
        button.setTypeface(tf);
        // setTextSize takes scaled pixels, so a display 1200 pixels wide gives 1200 / 60 = 20 sp.
        button.setTextSize(display.getWidth() / 60);
        // Vertical padding is in pixels: a display 720 pixels high gives 720 / 35 = 20 pixels
        // above and below, with a fixed 20 pixels on each side.
        button.setPadding(20, display.getHeight() / 35, 20, display.getHeight() / 35);
    }
    
    private void launchMarket() {
    	Uri uri = Uri.parse("market://details?id=com.vellatra");
    	Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
    	try {
    	    startActivity(goToMarket);
    	} catch (ActivityNotFoundException e) {
    	    Toast.makeText(this, 
    	                R.string.couldnt_launch_market,
    	               Toast.LENGTH_LONG).show();
    	}
    }
    
    /**
     * Every button goes through this accessor, so all navigation from this screen uses one shared
     * navigator instance.
     */
    public ActivityNavigator getActivityNavigator() {
		return ActivityNavigator.getInstance();
	}
}
