/*
 * Lists six versus setups and starts a match for the row tapped. The adapter is rebuilt in
 * onCreate and again on each resume, so the labels reload from resources. A row's position becomes
 * a campaign number by adding CAMPAIGN_NUMBER_VS_CHESS, so the order of the names must follow that
 * numbering.
 */
package com.vellatra;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.vellatra.util.ActivityNavigator;
import com.vellatra.util.Constants;
import com.vellatra.util.FertigArrayAdapter;

public class VsSelectActivity extends ListActivity {
	
    /**
     * Called when the activity is first created. Responsible for initializing the UI.
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); 
    	setVsNames();
    }
    
    /**
     * Position 0 maps to CAMPAIGN_NUMBER_VS_CHESS and position 5 to that constant plus 5.
     */
    public String[] getVsNames() {
    	String[] vsNames = {
    			getResources().getString(R.string.vs_chess),
    			getResources().getString(R.string.vs_chess_random),
    			
    			getResources().getString(R.string.vs_classic),
    			getResources().getString(R.string.vs_classic_random),
    			
    			getResources().getString(R.string.vs_complete),
    			getResources().getString(R.string.vs_complete_random)
    			};
    	return vsNames;
    }
    
    public void setVsNames() {
    	 setListAdapter(new FertigArrayAdapter
    			 (this, R.layout.rowlayout,
 	                R.id.stage_select_label, getVsNames(), Constants.ARRAY_ADAPTER_TYPE_VS));
    }
    
    @Override
    protected void onResume() {
    	setVsNames();	
    	super.onResume();
    }
    
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        getActivityNavigator().startVsActivity(this, position + Constants.CAMPAIGN_NUMBER_VS_CHESS);
    }

	/**
	 * Subclasses override this to supply another navigator, and the click handler always goes
	 * through it.
	 */
	public ActivityNavigator getActivityNavigator() {
    	return ActivityNavigator.getInstance();
    }
}
