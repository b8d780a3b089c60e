/*
 * Shows six survival options as a two-column, three-row grid on a SurfaceView and lets the user
 * pick one by touch. A SelectSurvivalThread, started in surfaceCreated, calls onDraw over and
 * over. Touch events on the UI thread update survival_Number and the selected cell at the same
 * time. onDraw and setCampaignNumber are both synchronized on the panel, so a frame never draws a
 * half-updated selection. Once an option is chosen, a touch in the bottom 100 pixels opens
 * character selection for that option.
 */
package com.vellatra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.vellatra.util.ActivityNavigator;
import com.vellatra.util.Constants;
import com.vellatra.util.Utils;

import java.util.Random;

public class SelectSurvivalPanel extends SurfaceView implements SurfaceHolder.Callback{
	
	/**
	 * halfX is the column width and thirdY the row pitch; -1 marks them as not yet computed, and
	 * onDraw fills in all four values on its first frame.
	 */
	float halfX = -1;
	float thirdY = -1;
	float offSetX = -1;
	float offSetY = -1;
	/**
	 * Grid cell of the current choice, column 0–1 and row 0–2, or -1 for none; setCampaignNumber
	 * keeps it in step with survival_Number.
	 */
	int selected_x = -1;
	int selected_y = -1;
	float screenX;
	float screenY;
	BitmapFactory.Options opts = new BitmapFactory.Options();
	Bitmap survival_large_mixed;
	Bitmap survival_large_not_mixed;
	Bitmap survival_medium_mixed;
	Bitmap survival_medium_not_mixed;
	Bitmap survival_small_mixed;
	Bitmap survival_small_not_mixed;
	Random r = new Random(System.currentTimeMillis());
	DrawUtils drawUtils;
	int survival_Number = Constants.SURVIVAL_NOT_SELECTED;

	private SelectSurvivalThread thread;
	
	public SelectSurvivalPanel(Context context){
		super(context);
		getHolder().addCallback(this);
		init();
	}
	
	public void init(){  	
														
		 // inScaled=false makes each bitmap decode at its stored pixel size, so the sizes do not
		 // depend on screen density.
		 opts.inScaled=false;  
		 survival_large_not_mixed = BitmapFactory.decodeResource(getResources(), R.drawable.survival_large_not_mixed, opts);
		 survival_medium_not_mixed= BitmapFactory.decodeResource(getResources(), R.drawable.survival_medium_not_mixed, opts);
		 survival_small_not_mixed = BitmapFactory.decodeResource(getResources(), R.drawable.survival_small_not_mixed, opts);
		 survival_large_mixed = BitmapFactory.decodeResource(getResources(), R.drawable.survival_large_mixed, opts);
		 survival_medium_mixed= BitmapFactory.decodeResource(getResources(), R.drawable.survival_medium_mixed, opts);
		 survival_small_mixed = BitmapFactory.decodeResource(getResources(), R.drawable.survival_small_mixed, opts);		  
		 drawUtils = DrawUtils.getInstance(getResources(),opts,getContext().getAssets());
									  	
	}
	
	@Override
	public synchronized void onDraw(Canvas canvas){
	
		Paint paint = new Paint();
		paint.setAlpha(100);
		screenX = canvas.getWidth();
		screenY = canvas.getHeight();
		// The layout is computed once, from the first canvas; later size changes keep the first
		// values. Example on 800x480: halfX 400, offSetX (400-100)/2 = 150, thirdY (480-150)/3 =
		// 110, offSetY (110-100)/2+50 = 55.
		if(halfX==-1)
		{
			halfX = screenX/2;
			offSetX = (halfX - 100)/2;
			thirdY = (screenY-100-50)/3;
			offSetY = (thirdY - 100)/2 + 50;
		}
					
		canvas.drawColor(Color.GRAY);		
		canvas.drawBitmap(survival_large_mixed, offSetX, offSetY, null);
		canvas.drawBitmap(survival_large_not_mixed, halfX + offSetX, offSetY, null);
		canvas.drawBitmap(survival_medium_mixed, offSetX, offSetY + thirdY , null);
		canvas.drawBitmap(survival_medium_not_mixed, offSetX + halfX, offSetY + thirdY, null);
		canvas.drawBitmap(survival_small_mixed, offSetX, offSetY + 2*thirdY  , null);
		canvas.drawBitmap(survival_small_not_mixed, offSetX + halfX,  offSetY + 2*thirdY, null);
		// The highlight uses the same offsets as the option bitmaps, so selected_x=1, selected_y=2
		// lands on the small not-mixed image.
		if(selected_x!=-1 && selected_y!=-1)
		{
			canvas.drawBitmap(drawUtils.selected, offSetX + selected_x*halfX, offSetY + selected_y*thirdY, null);
		}
		drawUtils.drawCampaignSelectionHeader(canvas,Utils.getSurvivalName(getResources(), survival_Number));
		// The footer is drawn only after a choice, which matches the touch rule that confirms a
		// selection.
		if(survival_Number != Constants.SURVIVAL_NOT_SELECTED)drawUtils.drawCampaignFooter(canvas, screenX, screenY);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event){
	    switch (event.getAction()) {
	    case MotionEvent.ACTION_DOWN:
	    	
		   break; 
	    case MotionEvent.ACTION_UP:
	    	// A release inside the bottom 100 pixels confirms only when something is selected;
	    	// otherwise the touch falls through and is mapped to a cell like any other touch.
	    	if(event.getY() > screenY - 100 && survival_Number != Constants.SURVIVAL_NOT_SELECTED){
				((SelectSurvivalActivity)getContext()).getActivityNavigator().startSelectCharacterSurvivalActivity(getContext(),survival_Number);
				break;
			}						
	    	// With the 800x480 layout, a release at (500, 200) gives x = floor(500/400) = 1 and y
	    	// = floor((200-50)/110) = 1, which setCampaignNumber turns into option 3. A release
	    	// above the 50-pixel header gives y = -1.
	    	int x = (int)FloatMath.floor(event.getX()/halfX);	
	    	int y = (int)FloatMath.floor((event.getY()-50)/thirdY);
		    select(x,y);
		    break;
	    }     
	    return true;
    }
	
	public void select(int x, int y){  
		setCampaignNumber(x,y);
	}
		/**
		 * Options are numbered row by row as x + 2y, giving 0 to 5. Any other result, such as from
		 * y = -1 or a row past the third, clears the selection instead of keeping the old one.
		 */
		public synchronized void setCampaignNumber(int x, int y){
		int survivalNumber = x + y*2;
		if(survivalNumber < 6 && survivalNumber >= 0){
			survival_Number = survivalNumber;
			selected_x  = x;
			selected_y = y;	
		}else{
			survival_Number = Constants.SURVIVAL_NOT_SELECTED;
			selected_x  = -1;
			selected_y = -1;
		}
	}
		
	@Override
	public void surfaceCreated(SurfaceHolder holder) {		
		// A new thread is made each time the surface is created, because a Thread that has
		// finished cannot be started again.
		thread = new SelectSurvivalThread(getHolder(), this);		
		thread.setRunning(true);
		thread.start();
	}
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Stops the loop, then blocks until the drawing thread ends, retrying the join if
		// interrupted, so no frame is drawn on the surface after this returns.
		boolean retry = true;
		thread.setRunning(false);
		while(retry)
		{
			try{
				thread.join();
				retry = false;
			}catch(InterruptedException e){}
		}			
	}
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
				
	}
	
	public ActivityNavigator getActivityNavigator(){
		return ActivityNavigator.getInstance();
	}
}
