/*
 * Adapts a string array to list rows, restyling each row's text with a font loaded from assets,
 * white text on a transparent background, and a left icon picked by row position from one of three
 * tables chosen by arrayAdapterType. For the edit list it also asks the shared persistence handler
 * whether a saved level exists for the row and, if not, disables the row and shows it red on dark
 * gray. DataPersistenceSelector must already be initialised before edit rows are drawn.
 */
package com.vellatra.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellatra.R;

public class FertigArrayAdapter extends ArrayAdapter<String> {

	Typeface tf;
	int arrayAdapterType;
	Context context;

	public FertigArrayAdapter(Context context, int resource,
			int textViewResourceId, String[] names, int arrayAdapterType) {
		super(context, resource, textViewResourceId, names);
		this.arrayAdapterType = arrayAdapterType;
		this.context = context;
		// The font is loaded once per adapter here rather than on every getView call.
		tf = Typeface.createFromAsset(context.getAssets(),"fonts/junegull rg.ttf");
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);

		// Assumes the row layout's root is a LinearLayout whose first child is the TextView; any
		// other layout fails these casts.
		LinearLayout linearLayout = (LinearLayout) v;

		TextView textView = (TextView) linearLayout.getChildAt(0);

		textView.setTypeface(tf);

		textView.setBackgroundColor(Color.BLACK);
		textView.setClickable(false);
		textView.setEnabled(true);
		// Background and text color are set on every call so that a recycled row that was greyed
		// out earlier returns to normal.
		textView.setBackgroundColor(Color.TRANSPARENT);
		textView.setTextColor(Color.WHITE);
		
		// Any other adapter type leaves the row's compound drawables as they were.
		switch (arrayAdapterType) {
		case Constants.ARRAY_ADAPTER_TYPE_HOW_TO: {
			textView.setCompoundDrawablesWithIntrinsicBounds(getHowToIcon(position),0,0,0);
			break;
		}
		case Constants.ARRAY_ADAPTER_TYPE_VS: {
			textView.setCompoundDrawablesWithIntrinsicBounds(getVsIcon(position),0,0,0);
			break;
		}
		case Constants.ARRAY_ADAPTER_TYPE_EDIT: {
			textView.setCompoundDrawablesWithIntrinsicBounds(getEditIcon(position),0,0,0);
			// Edited levels are stored starting at campaign number 7000
			if(!DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().checkExistsEditCampaignFromFile(context, position + Constants.CAMPAIGN_CREATED_NUMBER_0)){
				// A reused view is enabled again above before this check.
				textView.setEnabled(false);
				textView.setBackgroundColor(Color.DKGRAY);
				textView.setTextColor(Color.RED);
			}
			break;
		}
		}

		parent.refreshDrawableState();
		v.refreshDrawableState();
		return v;
	}
	
	public int getHowToIcon(int position){
		switch(position){
		case 0:
			return R.drawable.survival_medium_not_mixed;
		case 1:
			return R.drawable.start_button;
		case 2:
			return R.drawable.knight_portrait;
		case 3:
			return R.drawable.mage_portrait;
		case 4:
			return R.drawable.healer_portrait;
		case 5:
			return R.drawable.big_camera;
		case 6:
			return R.drawable.biker_portrait;
		case 7:
			return R.drawable.breeder_portrait;
		case 8:
			return R.drawable.space_time_mage_portrait;
		case 9:
			return R.drawable.archer_portrait;
		case 10:
			return R.drawable.ninja_portrait;
		case 11:
			return R.drawable.snowman;
		// Zero means no drawable for setCompoundDrawablesWithIntrinsicBounds, so rows past 11 get
		// no icon.
		default: return 0;
		}
	}
	
	public int getVsIcon(int position){
		switch(position){
		case 0:
			return R.drawable.chess;
		case 1: 
			return R.drawable.chess_random;
		case 2: 
			return R.drawable.classic;
		case 3:
			return R.drawable.classic_random;
		case 4:
			return R.drawable.complete;
		case 5:
			return R.drawable.complete_random;
		// Rows past 5 get no icon.
		default: return 0;
		
		}
	}
	
	public int getEditIcon(int position){
		switch(position){
		case 0: 
			return R.drawable.archer_attack4;
		case 1:
			return R.drawable.knight_attack4;
		case 2:
			return R.drawable.healer_stand4;
		case 3:
			return R.drawable.biker_attack2;
		case 4:
			return R.drawable.ninja_walk2;
		case 5:
			return R.drawable.space_time_mage_stand1;
		case 6:
			return R.drawable.mage_walk3;
		case 7:
			return R.drawable.breeder_attack3;
		case 8:
			return R.drawable.hidra_stand3;
		case 9:
			return R.drawable.ostrich_walk2;
		case 10:
			return R.drawable.snake_damage;
		case 11:
			return R.drawable.enemy_walk3;
		case 12:
			return R.drawable.armadillo_attack3;
		case 13:
			return R.drawable.blob_large_attack2;
		case 14: 
			return R.drawable.blob_medium_attack2;
		case 15:
			return R.drawable.blob_small_attack2;
		case 16:
			return R.drawable.crab_walk1;
		case 17:
			return R.drawable.boss_walk1;
		case 18:
			return R.drawable.spider_walk1;
		case 19:
			return R.drawable.enemy_source2;
		// Unlike the other two tables, unknown positions fall back to a real drawable instead of
		// no icon.
		default: return R.drawable.antidote;
		}
	}
	
	

}
