package com.vellatra;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellatra.util.ActivityNavigator;
import com.vellatra.util.Constants;
import com.vellatra.util.Utils;

import java.util.ArrayList;

/**
 * 
 * 	ImageViewer activity used to present the history pieces of a campaign
 *
 */
public class ImageViewerActivity extends Activity {
	/**
	 * ImageView used to show the background image
	 */
	ImageView imageView;
	/**
	 * TextView used to show the text in the first text view
	 */
	TextView text;
	/**
	 * TextView used to show the text in the second text view
	 */
	TextView text2;
	
	/**
	 * A list containing all the history pieces for this campaign
	 */
	protected ArrayList<HistoryPiece> historyPieces = new ArrayList<HistoryPiece>();
	/**
	 * Bitmap options used to load the history pieces
	 */
	protected Options opts = new BitmapFactory.Options();
	/**
	 * The campaign number associated with these history pieces
	 */
	protected int campaignNumber = Constants.CAMPAIGN_NUMBER_NOT;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.images);

		Typeface tf=Typeface.createFromAsset(getAssets(), "fonts/junegull rg.ttf");
		
		// A "From HowTo" extra takes precedence over "Campaign_number"; both default to -1.
		if (this.getIntent().getExtras().get("From HowTo") != null) {
			campaignNumber = (Integer) this.getIntent().getExtras().get("From HowTo");
		} else {
			campaignNumber = Constants.CAMPAIGN_NUMBER_NOT;
			if (this.getIntent().getExtras().get("Campaign_number") != null) {
				campaignNumber = (Integer) this.getIntent().getExtras().get("Campaign_number");
			}
		}


		fillHistoryPieces();

		imageView = (ImageView) findViewById(R.id.image_image);
		text = (TextView) findViewById(R.id.image_text);
		text2 = (TextView) findViewById(R.id.image_text2);
		
		// The first piece is shown and removed, so the list holds only the pieces still to come.
		if (historyPieces!=null && !this.historyPieces.isEmpty()) {
			imageView.setImageBitmap(historyPieces.get(0).getImage());
			text.setText(historyPieces.get(0).getText1());
			text2.setText(historyPieces.get(0).getText2());
			historyPieces.remove(0);
			imageView.refreshDrawableState();
		}
		text.setTypeface(tf);
		Display display = getWindowManager().getDefaultDisplay(); 
		text.setTextSize(display.getWidth()/60);
		text.setPadding(10, display.getHeight()/35, 10, 0);
		text2.setTypeface(tf);
		text2.setTextSize(display.getWidth()/60);
		text2.setPadding(10, display.getHeight()/35, 10, 0);
	}

	/**
	 * Fills the historyPieces list with the history pieces for this campaign
	 */
	public void fillHistoryPieces() {
		Utils.fillHistoryPieces(campaignNumber,historyPieces, this.getResources(), opts);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Each finished touch shows the next piece; once the list is empty, the viewer moves
			// on or closes.
			if (historyPieces != null && !this.historyPieces.isEmpty()) {
				imageView.setImageBitmap(historyPieces.get(0).getImage());
				text.setText(historyPieces.get(0).getText1());
				text2.setText(historyPieces.get(0).getText2());
				historyPieces.remove(0);
				imageView.refreshDrawableState();
			} else {
				// Only numbers other than -2 and below 1000 go on to character selection; the rest
				// just close.
				if(campaignNumber != Constants.CAMPAIGN_NUMBER_END && campaignNumber < Constants.CAMPAIGN_NUMBER_TUTORIAL_1){
					this.getActivityNavigator().startEditSelectCharacterCampaignActivity(this, campaignNumber);
					this.finish();
					// Returning here skips the default touch handling after finishing.
					return true;
				} else {
					this.finish();
				}
			}
		}
		return super.onTouchEvent(event);
	}
	
	public ActivityNavigator getActivityNavigator() {
		return ActivityNavigator.getInstance();
	}

}
