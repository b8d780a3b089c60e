/*
 * Shows the game-speed setting as a radio group preloaded from the stored preference, saves the
 * chosen level when Save is pressed, then closes. The speed field first holds a radio button id
 * for the initial check. It is later reused for the stored speed constant.
 */
package com.vellatra;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.vellatra.util.Constants;

public class SettingsActivity extends Activity {
	
	int speed = 1;
	
	@Override
	public void onCreate(Bundle icicle) {
	        super.onCreate(icicle);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
					   WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        setContentView(R.layout.game_settings);
	       
	        TextView speedTextView = (TextView)findViewById(R.id.speed_text);
			Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/junegull rg.ttf");
			speedTextView.setTypeface(tf);
						
			final SharedPreferences settings = getSharedPreferences("game_preferences", MODE_PRIVATE);			
			// The same key string is used here and in the save handler, so reading and writing
			// must keep the same spelling. Without a stored value, normal speed is preselected.
			int speedPref = settings.getInt("prefereces_speed", Constants.SPEED_NORMAL);
			
			// Turns the stored speed level into the id of its radio button; a value that matches
			// no case leaves speed at 1.
			switch(speedPref){
			case(Constants.SPEED_SLOW):{speed = R.id.radio_slow;   break;} 
			case(Constants.SPEED_NORMAL):{speed = R.id.radio_normal; break;} 
			case(Constants.SPEED_FAST):{speed = R.id.radio_fast;   break;} 
			case(Constants.SPEED_VERY_FAST):{speed = R.id.radio_very_fast; break;}
			}
			final RadioGroup radio = (RadioGroup)findViewById(R.id.radio_speed);
			radio.check(speed);			
			// Expects the group's first four children to be RadioButtons; any other view there
			// fails the cast.
			RadioButton b = (RadioButton)radio.getChildAt(0);
			b.setTypeface(tf);
			b= (RadioButton)radio.getChildAt(1);
			b.setTypeface(tf);
			b= (RadioButton)radio.getChildAt(2);
			b.setTypeface(tf);
			b= (RadioButton)radio.getChildAt(3);
			b.setTypeface(tf);
			
			Button save = (Button)findViewById(R.id.save_settings);
			save.setTypeface(tf);
			save.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View arg0) {					
					SharedPreferences.Editor prefEditor = settings.edit();
					// The checked button, as the group shows it, also after the screen is rebuilt.
					speed = radio.getCheckedRadioButtonId();
					
					// map the checked radio button id back to the stored speed level
					if(speed == R.id.radio_slow)     	speed = Constants.SPEED_SLOW;
					if(speed == R.id.radio_normal)   	speed = Constants.SPEED_NORMAL;
					if(speed == R.id.radio_fast)     	speed = Constants.SPEED_FAST;
					if(speed == R.id.radio_very_fast)   speed = Constants.SPEED_VERY_FAST;

					prefEditor.putInt("prefereces_speed", speed);
				    // commit writes synchronously, so the value is stored before the activity
				    // finishes.
				    prefEditor.commit();
				    
				    SettingsActivity.this.finish();
				}
			});
			
			
	    }
	

	/**
	 * Records the clicked button's id, but the save handler reads the group's checked id directly,
	 * so this value is overwritten before saving.
	 */
	public void onRadioButtonClicked(View view) {
 	  speed = view.getId();
	}
}
