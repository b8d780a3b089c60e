/*
 * Start screen that prepares shared app state and waits for a tap. onCreate selects the
 * persistence backend and creates the DrawUtils and CharacterGraphics singletons with unscaled
 * bitmap options, then shows the layout. The first finger release opens the main activity.
 */
package com.vellatra;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.vellatra.util.ActivityNavigator;
import com.vellatra.util.DataPersistenceSelector;

public  class StartActivity extends Activity {	    
	  
	 protected BitmapFactory.Options opts = new BitmapFactory.Options();
	
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
				
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				   WindowManager.LayoutParams.FLAG_FULLSCREEN);
		 // Set before the singletons below are created, since they receive these options.
		 opts.inScaled=false; 	        
        // The persistence backend is chosen here before any screen reads data; a backend that
        // cannot be loaded stops the start.
        try {
			DataPersistenceSelector.getInstance().init(this);
		} catch (ClassNotFoundException | IllegalAccessException
				| InstantiationException e) {
			throw new RuntimeException(e);
		}
        DrawUtils.getInstance(getResources(),opts,getAssets());
    	CharacterGraphics.getInstance(getResources(), opts);
        setContentView(R.layout.start);
    }     	 
    
    @Override
	 public boolean onTouchEvent(MotionEvent event){
		switch(event.getAction()){	
		case(MotionEvent.ACTION_UP):
				getActivityNavigator().startMainActivity(this);
				break;		    		
		}
		// The tap is also passed on to the default handler, and its result is returned.
		return super.onTouchEvent(event);
     }
    
  public ActivityNavigator getActivityNavigator(){
	  return ActivityNavigator.getInstance();
	}
}
