/*
 * Runs a scripted tutorial over the game board that Panel draws and controls. Dialog buttons,
 * correct taps and update step the shared integer state by one through nextAction or
 * previousAction. Each step then calls tutorialAction to set up the new step: a dialog, a clock
 * reset or a camera move. onDraw and drawTutorialScaledImages read the same state to draw a
 * blinking ring or pointing finger over the target of the current step. Timed steps rely on
 * tutorialTime being zeroed on entry. Tap steps rely on startedAction being set by onTouchEvent
 * and cleared by update. The last step finishes the host Activity.
 */
package com.vellatra;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.FloatMath;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellatra.util.Constants;
import com.vellatra.util.Coordinates;
import com.vellatra.util.Utils;

import jobs.Healer;
import jobs.Knight;

/**
 * Tutorial driven by the integer `state`. tutorialAction() runs once when a state is entered,
 * update() runs every tick and moves timed or waiting states on, and onTouchEvent() handles the
 * taps the tutorial asks for. Numbers with no case in tutorialAction (12, 18, 24, 27, 32, 39, 56,
 * 61, 66, 69, 72, 87, 90, 94) wait for player input.
 */
public class TutorialPanel extends Panel {
 
	/**
	 * Steps are consecutive ints in play order, because nextAction and previousAction only add or
	 * subtract one. The first dialog appears only once tutorialAction has run for this value,
	 * which init does.
	 */
	int state =Constants.BLOCK_0_MESSAGE_0;
	/**
	 * One Paint is shared by every blinking overlay, and update rewrites its alpha every tick.
	 * Overlays drawn with a null paint do not blink.
	 */
	Paint blink = new Paint();
	/**
	 * Counts ticks since the current timed step was entered: tutorialAction zeroes it and update
	 * increments it after its switch. Steps test it with ==, so each advances on exactly one tick.
	 */
	int tutorialTime = 0;
	/**
	 * Scaled copies of drawUtils.selection_big. They stay null until the first onDraw, because the
	 * full-width copy needs the canvas width.
	 */
	Bitmap selectionTurn= null;
	Bitmap selectionTurnSmall= null;
	Bitmap selectionTurnZoom= null;
	/**
	 * Set only by a tap on the expected tile in a board wait step. update clears it when it
	 * advances, so a wait step cannot move on before the player taps.
	 */
	boolean startedAction = false;
	/**
	 * Tile of the latest board tap, kept so the bounds check and the target comparison read the
	 * same value.
	 */
	Coordinates coordinates = null;
	/**
	 * Action-bar slot of the latest bar tap, from 100-pixel-wide slots measured from
	 * offsetButtonList.
	 */
	int buttonSelected;
	public TutorialPanel(Context context, int charactersType, int screen) {
		super(context, charactersType, screen);
	
		
	}
	/**
	 * Makes three sizes of the ring: canvas width by 100 tall for whole-band highlights, 20 by 20
	 * for the row of small markers, and 100 by 50 for the corner highlight.
	 */
	public void initializeSelectionTurn(Canvas canvas){
		selectionTurn= Bitmap.createScaledBitmap(drawUtils.selection_big, canvas.getWidth(), 100, true);
		selectionTurnSmall= Bitmap.createScaledBitmap(drawUtils.selection_big, 20, 20, true);
		selectionTurnZoom= Bitmap.createScaledBitmap(drawUtils.selection_big, 100, 50, true);
		this.adjustScreen();
	}
	@Override
	synchronized public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Runs once, on the first draw, since the bitmaps are non-null afterwards. It cannot run
		// earlier because only the canvas gives the width.
		if(selectionTurn == null){
			this.initializeSelectionTurn(canvas);
		}
		// Overlays follow super.onDraw so they sit on top of the board. The finger y of height +
		// 50 - 200 is height - 150, the middle of the band from height - 200 to height - 100 that
		// onTouchEvent treats as the action bar. With offsetButtonList at zero, finger x values
		// 50, 150 and 250 fall in slots 0, 1 and 2. Those match the slots the following wait steps
		// accept: hourglass 0, wand 1, scissors 2 and heart 1.
		switch(state){
		case Constants.BLOCK_0_SHOW_CIRCLE_TURN_AREA:
			// Covers the bottom 100 pixels, below the action bar band.
			canvas.drawBitmap(selectionTurn, 0, canvas.getHeight() - 100,blink);
			break;
		case Constants.BLOCK_6_SHOW_FINGER_HOURGLASS:
			canvas.drawBitmap(drawUtils.finger, 50, canvas.getHeight() + 50 - 100 - 100,blink);
			break;
		case Constants.BLOCK_7_SHOW_CIRCLE_ACTION_AREA:
			// Covers the action bar band itself, 100 pixels above the bottom strip.
			canvas.drawBitmap(selectionTurn, 0, canvas.getHeight() -100 -100,blink);
			break;
		case Constants.BLOCK_7_SHOW_FINGER_MAGIC_WAND:
			canvas.drawBitmap(drawUtils.finger, 150, canvas.getHeight() + 50 - 100 - 100,blink);
			break;
		case Constants.BLOCK_9_SHOW_CIRCLE_TYPES:
			// Markers start at x -20, 80, 180, 280 and 380, so each 20-pixel square ends on a
			// 100-pixel boundary (0, 100, 200, 300, 400) at the bottom edge.
			for(int i = 0; i < 5; i++){
				canvas.drawBitmap(selectionTurnSmall,i*100-20, canvas.getHeight()-20, blink);
			}
			break;
		case Constants.BLOCK_9_SHOW_FINGER_CANCEL:
			canvas.drawBitmap(drawUtils.finger, 150, canvas.getHeight() + 50 - 100 - 100,blink);
			break;
		case Constants.BLOCK_11_SHOW_FINGER_WAND:
			canvas.drawBitmap(drawUtils.finger, 150, canvas.getHeight() + 50 - 100 - 100,blink);
			break;
		case Constants.BLOCK_12_SHOW_FINGER_SCISSORS:
			canvas.drawBitmap(drawUtils.finger, 250, canvas.getHeight() + 50 - 100 - 100,blink);
			break;
		case Constants.BLOCK_14_FINGER_ZOOM:
			// i rises and falls with the clock: 0 to 99 while tutorialTime is below 100, then 200
			// - tutorialTime, so 100 at tick 100, 50 at tick 150 and 1 at tick 199. The two
			// fingers start near opposite corners, slide diagonally toward each other and come
			// back, in step with the scale change update makes in the same step.
			int i;
			if(tutorialTime< 100){
				i = tutorialTime;
			}else{
				i = 200- tutorialTime;
			}
			canvas.drawBitmap(drawUtils.finger,50+i, 100+ i,null);
			canvas.drawBitmap(drawUtils.finger,canvas.getWidth() - 50 - i, canvas.getHeight() - 50 - 100 -100 - i,null);
			break;
		case Constants.BLOCK_14_SHOW_CIRCLE_ZOOM:
			// A 100 by 50 ring pinned to the top-right corner.
			canvas.drawBitmap(selectionTurnZoom, canvas.getWidth() - 100, 0,blink);
			break;
		case Constants.BLOCK_16_SHOW_FINGER_HEART:
			canvas.drawBitmap(drawUtils.finger, 150, canvas.getHeight() + 50 - 100 - 100,blink);
			break;
		default:
			break;
		
		}
	}
	@Override
	public void drawTutorialScaledImages(Canvas canvas) {
		// These fingers are placed in board units: tile index times 100, plus the pan offset, plus
		// 50 to land half a tile in. This is the 100-unit grid that translateToCoordinates
		// inverts. Example: BLOCK_2 targets tile (6, 7), giving (650 + pos_x, 750 + pos_y), the
		// tile that BLOCK_2_WAIT_USER_CLICK accepts.
		switch(state){
		case Constants.BLOCK_2_SHOW_FINGER_BLUE_SPHERE:
			canvas.drawBitmap(drawUtils.finger, 600 + this.getPos_x()+ 50, pos_y + 700 + 50,blink);
			break;
		case Constants.BLOCK_3_SHOW_FINGER_ARMADILLO:
			canvas.drawBitmap(drawUtils.finger, 700 + this.getPos_x()+ 50, pos_y + 700 + 50,blink);
			break;
		case Constants.BLOCK_4_SHOW_FINGER_CYCLOPS:
			canvas.drawBitmap(drawUtils.finger, 500 + this.getPos_x()+ 50, pos_y + 500 + 50,blink);
			break;
		case Constants.BLOCK_5_SHOW_FINGER_BLUE_SPHERE:
			canvas.drawBitmap(drawUtils.finger, 0 + this.getPos_x()+ 50, pos_y + 500 + 50,blink);
			break;
		case Constants.BLOCK_10_SHOW_FINGER_BLUE_SPHERE:
			// No centerView runs for this step, so the finger on tile (4, 2) is drawn wherever the
			// view already is.
			canvas.drawBitmap(drawUtils.finger, 400 + this.getPos_x()+ 50, pos_y + 200 + 50,blink);
		
			break;
		case Constants.BLOCK_13_SHOW_FINGER_CYCLOPS:
			canvas.drawBitmap(drawUtils.finger, 500 + this.getPos_x()+ 50, pos_y + 500 + 50,blink);
			break;
		case Constants.BLOCK_14_FINGER_SLIDING:
			// Drawn relative to the pan offset, so it rides along while update slides the view in
			// this step.
			canvas.drawBitmap(drawUtils.finger, 100+ this.getPos_x(), pos_y +50,null);
			break;
		case Constants.BLOCK_15_SHOW_FINGER_BLUE_SPHERE:
			canvas.drawBitmap(drawUtils.finger, 300 + this.getPos_x()+ 50, pos_y + 100 + 50,blink);
			break;
		case Constants.BLOCK_17_SHOW_FINGER_MAGE:
			canvas.drawBitmap(drawUtils.finger, 400 + this.getPos_x()+ 50, pos_y + 200 + 50,blink);
			break;
		default:
			break;
		
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the release of a touch is handled. The method returns true in every case, so even
		// ignored touches are consumed.
		if (MotionEvent.ACTION_UP == event.getAction()) {
			// Board taps are those from y 50 to screenY - 200. Taps above 50 or at or below
			// screenY - 100 fall in neither band and do nothing.
			if (event.getY() >= 50 && event.getY() <= screenY - 100 - 100) { // pulsamos en el escenario
				switch(state){
				// Each board wait step accepts one tile only; any other tap leaves the step
				// waiting. A correct tap calls Panel's select, and startedAction lets update
				// advance once the resulting action has settled, rather than at once.
				case Constants.BLOCK_2_WAIT_USER_CLICK:
					coordinates = translateToCoordinates(event);
					if (utils.notOutOfBounds(coordinates.getX(), coordinates.getY())) { //Nos aseguramos de que la casilla pulsada sea válida			
						if(coordinates.getX() == 6 && coordinates.getY() == 7){ //Has pulsado el enemigo correcto
							select(coordinates.getX(), coordinates.getY());
							startedAction = true;
						}
					}
					break;
				case Constants.BLOCK_3_WAIT_USER_CLICK:
					coordinates = translateToCoordinates(event);
					if (utils.notOutOfBounds(coordinates.getX(), coordinates.getY())) { //Nos aseguramos de que la casilla pulsada sea válida			
						if(coordinates.getX() == 7 && coordinates.getY() == 7){ //Has pulsado el enemigo correcto
							select(coordinates.getX(), coordinates.getY());
							startedAction = true;
						}
					}
					break;
				case Constants.BLOCK_4_WAIT_USER_CLICK:
					coordinates = translateToCoordinates(event);
					if (utils.notOutOfBounds(coordinates.getX(), coordinates.getY())) { //Nos aseguramos de que la casilla pulsada sea válida			
						if(coordinates.getX() == 5 && coordinates.getY() == 5){ //Has pulsado el enemigo correcto
							select(coordinates.getX(), coordinates.getY());
							startedAction = true;
						}
					}
					break;
				case Constants.BLOCK_5_WAIT_USER_CLICK:
					coordinates = translateToCoordinates(event);
					if (utils.notOutOfBounds(coordinates.getX(), coordinates.getY())) { //Nos aseguramos de que la casilla pulsada sea válida			
						if(coordinates.getX() == 0 && coordinates.getY() == 5){ //Has pulsado el aliado correcto
							select(coordinates.getX(), coordinates.getY());
							startedAction = true;
						}
					}
					break;
				case Constants.BLOCK_10_WAIT_USER_CLICK:
					coordinates = translateToCoordinates(event);
					if (utils.notOutOfBounds(coordinates.getX(), coordinates.getY())) { //Nos aseguramos de que la casilla pulsada sea válida			
						if(coordinates.getX() == 4 && coordinates.getY() == 2){ //Has pulsado el enemigo correcto
							select(coordinates.getX(), coordinates.getY());
							startedAction = true;
						}
					}
					break;
				case Constants.BLOCK_13_WAIT_USER_CLICK:
					coordinates = translateToCoordinates(event);
					if (utils.notOutOfBounds(coordinates.getX(), coordinates.getY())) { //Nos aseguramos de que la casilla pulsada sea válida			
						if(coordinates.getX() == 5 && coordinates.getY() == 5){ //Has pulsado el aliado correcto
							select(coordinates.getX(), coordinates.getY());
							startedAction = true;
						}
					}
					break;
				case Constants.BLOCK_15_WAIT_USER_CLICK:
					coordinates = translateToCoordinates(event);
					if (utils.notOutOfBounds(coordinates.getX(), coordinates.getY())) { //Nos aseguramos de que la casilla pulsada sea válida			
						if(coordinates.getX() == 3 && coordinates.getY() == 1){ //Has pulsado el enemigo correcto
							select(coordinates.getX(), coordinates.getY());
							startedAction = true;
						}
					}
					break;
				case Constants.BLOCK_17_WAIT_USER_CLICK:
					coordinates = translateToCoordinates(event);
					if (utils.notOutOfBounds(coordinates.getX(), coordinates.getY())) { //Nos aseguramos de que la casilla pulsada sea válida			
						if(coordinates.getX() == 4 && coordinates.getY() == 2){ //Has pulsado el aliado correcto
							select(coordinates.getX(), coordinates.getY());
							startedAction = true;
						}
					}
					break;
			}
			} else if (event.getY() > screenY - 100 - 100 && event.getY() < screenY - 100){ // pulsamos en la barra de acciones
				switch(state){
				case Constants.BLOCK_6_WAIT_USER_CLICK:
					// Example: a tap at x = offsetButtonList + 150 gives floor(1.5) = 1, slot 1.
					// Math.floor makes a tap left of the offset give -1 rather than 0, so it never
					// matches a slot.
					buttonSelected = (int) Math.floor((event.getX() - offsetButtonList)/100);
					if(buttonSelected == 0){
						clickButton(buttonSelected);
						nextAction();
					}
					break;
				case Constants.BLOCK_7_WAIT_USER_CLICK:
					buttonSelected = (int) Math.floor((event.getX() - offsetButtonList)/100);
					if(buttonSelected == 1){
						clickButton(buttonSelected);
						nextAction();
					}
					break;
				case Constants.BLOCK_9_WAIT_USER_CLICK:
					buttonSelected = (int) Math.floor((event.getX() - offsetButtonList)/100);
					if(buttonSelected == 1){
						clickButton(buttonSelected);
						nextAction();
					}
					break;
				case Constants.BLOCK_11_WAIT_USER_CLICK:
					buttonSelected = (int) Math.floor((event.getX() - offsetButtonList)/100);
					if(buttonSelected == 1){
						clickButton(buttonSelected);
						nextAction();
					}
					break;
				case Constants.BLOCK_12_WAIT_USER_CLICK:
					buttonSelected = (int) Math.floor((event.getX() - offsetButtonList)/100);
					if(buttonSelected == 2){
						clickButton(buttonSelected);
						nextAction();
					}
					break;
				case Constants.BLOCK_16_WAIT_USER_CLICK:
					buttonSelected = (int) Math.floor((event.getX() - offsetButtonList)/100);
					if(buttonSelected == 1){
						clickButton(buttonSelected);
						nextAction();
					}
					break;
				}
			}
		}
		return true;
	}
	
	/**
	 * Undoes the board transform: screen x = (tile * 100 + pos_x) * scale. Example: scale 1.0,
	 * pos_x -200, tap x 450 gives (450 + 200) / 100 = 6.5, so column 6; at scale 2.0 the same tap
	 * gives (450 + 400) / 200 = 4.25, so column 4. Floor rather than truncation keeps taps just
	 * left of or above the board at -1 instead of 0.
	 */
	public Coordinates translateToCoordinates(MotionEvent event){
		return new Coordinates(
				(int) FloatMath.floor((event.getX() - this.getPos_x() * this.getScale())/ (this.getScale() * 100)), 
				(int) FloatMath.floor((event.getY() - this.pos_y  * this.getScale())/ (this.getScale() * 100))
			);
		
	}
	@Override
	public void init(){
		super.init();
		tutorialAction();
	}
	/**
	 * The dialog is built inside runOnUiThread because Android only allows views to be created and
	 * shown on the UI thread. Each button dismisses the dialog before changing state, so only one
	 * tutorial dialog is open at a time. Forward always advances; back steps one state back and
	 * re-enters it.
	 */
	private void showDialog(final String text, final boolean backButtonActivated, final Integer image){
		((Activity) this.getContext()).runOnUiThread(new Runnable() {
	    	public void run() {
	    	
	    		final Dialog dialog = new Dialog(TutorialPanel.this.getContext());
	    		
	    		dialog.setContentView(R.layout.tutorial_dialog);
	    		TextView tutorialText = (TextView)dialog.findViewById(R.id.tutorial_text);
	    		Utils.setTextviewProperties(TutorialPanel.this.getContext().getAssets(), ((Activity)TutorialPanel.this.getContext()).getWindowManager(),tutorialText);
	    		tutorialText.setText(text);
	    		// With a null image the layout's own image view is left as it is.
	    		if(image != null){
	    			ImageView tutorialImage = (ImageView) dialog.findViewById(R.id.tutorial_image);
	    			tutorialImage.setImageResource(image);
	    		}
	    		Button dialogButtonBack = (Button) dialog.findViewById(R.id.tutorial_back);
	    		TutorialPanel.this.setButtonProperties(dialogButtonBack);
	    		dialogButtonBack.setText("<<");
	    		// Every step that passes true here comes right after another message step, so <<
	    		// only reopens the previous dialog, never a timed or tap step.
	    		if(!backButtonActivated){
	    			dialogButtonBack.setVisibility(View.GONE);
	    		}
	    		dialogButtonBack.setOnClickListener(new View.OnClickListener() {
	    			@Override
	    			public void onClick(View v) {
	    				dialog.dismiss();
	    				TutorialPanel.this.previousAction();
	    			}
	    		});
	    		Button dialogButtonForward = (Button) dialog.findViewById(R.id.tutorial_forward);
	    		TutorialPanel.this.setButtonProperties(dialogButtonForward);
	    		dialogButtonForward.setText(">>");
	    		dialogButtonForward.setOnClickListener(new View.OnClickListener() {
	    			@Override
	    			public void onClick(View v) {
	    				dialog.dismiss();
	    				TutorialPanel.this.nextAction();
	    			}
	    		});
	    		// Cancelling, for example with the device back key, ends the whole tutorial by
	    		// finishing the Activity instead of stepping.
	    		dialog.setOnCancelListener(new DialogInterface.OnCancelListener(){
	    			@Override
		    		public void onCancel(DialogInterface dialog) {
	    				((Activity)TutorialPanel.this.getContext()).finish();		    		
		    		}
	    		});
	    		// Transparent window background, so only the layout's own drawing shows around the
	    		// content.
	    		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	    		dialog.show();
	    	}
		});
	}
	

	@Override
	public int getDamage(Character attacker,Character attackee, boolean magic) {
		
		// Ignores both characters, so tutorial hits always deal 90 for magic and 80 otherwise.
		return magic?90:80;
	}
	public void setButtonProperties(Button button){
		if(button != null){
		// Reads the font from assets on every call, once per dialog button.
		Typeface tf = Typeface.createFromAsset(this.getContext().getAssets(),"fonts/junegull rg.ttf");
		Display display = ((Activity)this.getContext()).getWindowManager().getDefaultDisplay();
		button.setTypeface(tf);
		// Text size and vertical padding scale with the display. Example: on a 700-pixel-wide
		// screen the text size is 20, and on a 1050-pixel-tall screen the vertical padding is 30.
		button.setTextSize(display.getWidth() / 35);
		button.setPadding(20, display.getHeight() / 35, 20, display.getHeight() / 35);
		}
	}
	/**
	 * No bounds check. Moving past the end step is prevented only because that step finishes the
	 * Activity.
	 */
	public void nextAction(){
		state++;
		tutorialAction();
	}
	private void previousAction() {
		state--;
		tutorialAction();
	}
	public void update() {
		// Alpha is a sawtooth over the shared clock: 0 at tick 0, 240 at tick 12, then 260 mod 255
		// = 5 at tick 13, so blinking overlays fade in and restart about every 13 ticks.
		blink.setAlpha((tutorialTime * 20) % 255);
		switch(state){
		// Timed steps advance when the clock reaches their limit, here 50 ticks.
		case Constants.BLOCK_0_SHOW_CIRCLE_TURN_AREA:
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case Constants.BLOCK_1_CENTER_KNIGT:
			// Waits 100 ticks, longer than other timed steps, while centerViewWithMovement from
			// tutorialAction plays.
			if(this.tutorialTime == 100){
				nextAction();
			}
			break;
		case Constants.BLOCK_2_SHOW_FINGER_BLUE_SPHERE:
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case Constants.BLOCK_2_WAIT_USER_CLICK:
			// Nothing happens until a correct tap sets startedAction. From then the step waits
			// until Panel's mode is no longer MENU_MODE_MOVING, so the move finishes before the
			// next dialog.
			if(startedAction && this.mode != Constants.MENU_MODE_MOVING){
				startedAction = false;
				nextAction();
			}
			break;
		case Constants.BLOCK_3_SHOW_FINGER_ARMADILLO:
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case Constants.BLOCK_3_WAIT_USER_CLICK:
			// This wait step ends only when the first character in the match is back in
			// CHARACTER_MODE_STAND.
			if(startedAction && match.getCharacters().get(0).getMode() == Constants.CHARACTER_MODE_STAND){
				startedAction = false;
				nextAction();
			}
			break;
		case Constants.BLOCK_4_SHOW_FINGER_CYCLOPS:
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case Constants.BLOCK_4_WAIT_USER_CLICK:
			if(startedAction && match.getCharacters().get(0).getMode() == Constants.CHARACTER_MODE_STAND){
				startedAction = false;
				nextAction();
			}
			break;
		case Constants.BLOCK_5_SHOW_FINGER_BLUE_SPHERE:
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case Constants.BLOCK_5_WAIT_USER_CLICK:
			if(startedAction && this.mode != Constants.MENU_MODE_MOVING){
				startedAction = false;
				nextAction();
			}
			
			break;
		case Constants.BLOCK_6_SHOW_FINGER_HOURGLASS:
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case Constants.BLOCK_7_SHOW_CIRCLE_ACTION_AREA:
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case Constants.BLOCK_7_SHOW_FINGER_MAGIC_WAND:
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case Constants.BLOCK_9_SHOW_CIRCLE_TYPES:
			
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case Constants.BLOCK_9_CENTER_CRAB:
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case Constants.BLOCK_9_CENTER_CYCLOPS:
			
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case Constants.BLOCK_9_SHOW_FINGER_CANCEL:
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case Constants.BLOCK_10_SHOW_FINGER_BLUE_SPHERE:
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case Constants.BLOCK_10_WAIT_USER_CLICK:
			if(startedAction && this.mode != Constants.MENU_MODE_MOVING){
				startedAction = false;
				nextAction();
			}
			break;
		case Constants.BLOCK_11_SHOW_FINGER_WAND:
			if(this.tutorialTime == 50){
				nextAction();
			}
			
			break;
		case Constants.BLOCK_12_SHOW_FINGER_SCISSORS:
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case Constants.BLOCK_13_SHOW_FINGER_CYCLOPS:
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case Constants.BLOCK_13_WAIT_USER_CLICK:
			// Advances only once the first entry of match.getCharacters() is a Healer.
			if(startedAction && match.getCharacters().get(0) instanceof Healer){
				startedAction = false;
				nextAction();
			}
			break;
		case Constants.BLOCK_14_FINGER_SLIDING:
			// Four 50-tick legs move the view 2 units per tick. x changes by +100, -100, -100,
			// +100 and y by +100, +100, -100, -100, so at tick 200 the view is back where it
			// began.
			if(tutorialTime < 50){
				this.setPos_x(this.getPos_x() + 2);
				pos_y =  pos_y +2 ;
			}else if(tutorialTime < 100){
				this.setPos_x(this.getPos_x() - 2);
				pos_y = pos_y + 2;
			}else if(tutorialTime < 150){
				this.setPos_x(this.getPos_x() - 2);
				pos_y = pos_y -2;
			}else if(tutorialTime < 200){
				this.setPos_x(this.getPos_x() + 2);
				pos_y = pos_y - 2;
			}
			if(tutorialTime == 200){
				startedAction = false;
				nextAction();
			}
			break;
		case Constants.BLOCK_14_FINGER_ZOOM:
			
			// Scale drops 0.001 per tick for 100 ticks, then rises the same for 100. Starting at
			// 1.0, it reaches about 0.9 at tick 100 and returns to about 1.0, give or take float
			// rounding.
			if(tutorialTime< 100){
				scale = (float) (scale - 0.001);
			}else if(tutorialTime < 200){
				scale = (float) (scale + 0.001);
			}
			
			if(tutorialTime == 200){
				startedAction = false;
				nextAction();
			}
			break;
		case Constants.BLOCK_14_SHOW_CIRCLE_ZOOM:
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case Constants.BLOCK_15_SHOW_FINGER_BLUE_SPHERE:
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case Constants.BLOCK_15_WAIT_USER_CLICK:
			if(startedAction && this.mode != Constants.MENU_MODE_MOVING){
				startedAction = false;
				nextAction();
			}
			break;
		case Constants.BLOCK_16_SHOW_FINGER_HEART:
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case Constants.BLOCK_17_SHOW_FINGER_MAGE:
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case Constants.BLOCK_17_WAIT_USER_CLICK:
			if(startedAction && match.getCharacters().get(0) instanceof Knight){
				startedAction = false;
				nextAction();
			}
			break;
		}
		// The increment comes after the switch. A step entered by nextAction inside the switch is
		// zeroed and then immediately bumped to 1, so it gets one tick less than a step entered
		// from a dialog button.
		this.tutorialTime++;
	}
	/**
	 * Sets up the step just entered. Message steps open a dialog, timed steps zero the clock and
	 * some steps move the camera. Board and bar wait steps have no case and do nothing until
	 * onTouchEvent or update moves them on.
	 */
	private void tutorialAction() {
		switch(state){
		case Constants.BLOCK_0_MESSAGE_0:
			// No back button, because there is no earlier step to return to.
			showDialog(getResources().getString(R.string.tutorial_string_1), false, null);
			break;
		case Constants.BLOCK_0_MESSAGE_1:
			showDialog(getResources().getString(R.string.tutorial_string_2), true, null);
			break;
		case Constants.BLOCK_0_MESSAGE_2:
			showDialog(getResources().getString(R.string.tutorial_string_3), true, null);
			break;
		case Constants.BLOCK_0_SHOW_CIRCLE_TURN_AREA:
			this.tutorialTime = 0;
			break;
		case Constants.BLOCK_1_MESSAGE_0:
			// Back is hidden because the previous step is a timed highlight, not a dialog.
			showDialog(getResources().getString(R.string.tutorial_string_4), false,R.drawable.knight_stand1);
			break;
		case Constants.BLOCK_1_CENTER_KNIGT:
			// Pans smoothly to the first character; update gives this step 100 ticks to finish.
			this.centerViewWithMovement(match.getCharacters().get(0));
			this.tutorialTime = 0;
			break;
		case Constants.BLOCK_2_MESSAGE_0:
			showDialog(getResources().getString(R.string.tutorial_string_5), false, null);
			
			break;
		case Constants.BLOCK_2_MESSAGE_1:
			showDialog(getResources().getString(R.string.tutorial_string_6), true, null);
			
			break;
		case Constants.BLOCK_2_MESSAGE_2:
			showDialog(getResources().getString(R.string.tutorial_string_7), true, R.drawable.sphere_blue);
		
			break;
		case Constants.BLOCK_2_MESSAGE_3:
			showDialog(getResources().getString(R.string.tutorial_string_8), true,R.drawable.armadillo_stand2);
			break;
		case Constants.BLOCK_2_MESSAGE_4:
			showDialog(getResources().getString(R.string.tutorial_string_9), true, null);
			
			break;
		case Constants.BLOCK_2_SHOW_FINGER_BLUE_SPHERE:
			// Each centerView target, except in states 50 and 52, is the tile that the next tap state
			// accepts (here 6, 7 for state 12), so the finger drawn in drawTutorialScaledImages is on screen.
			this.centerView(6, 7);
			this.tutorialTime = 0;
			break;
		case Constants.BLOCK_3_MESSAGE_0:
			showDialog(getResources().getString(R.string.tutorial_string_10), false, null);
			
			break;
		case Constants.BLOCK_3_MESSAGE_1:
			showDialog(getResources().getString(R.string.tutorial_string_11), true, R.drawable.sphere_red);
			
			break;
		case Constants.BLOCK_3_MESSAGE_2:
			showDialog(getResources().getString(R.string.tutorial_string_12), true, null);
			break;
		case Constants.BLOCK_3_MESSAGE_3:
			showDialog(getResources().getString(R.string.tutorial_string_13), true,R.drawable.armadillo_stand1);
			break;
		case Constants.BLOCK_3_SHOW_FINGER_ARMADILLO:
			this.centerView(7, 7);
			this.tutorialTime = 0;
			break;
		case Constants.BLOCK_4_MESSAGE_0:
			showDialog(getResources().getString(R.string.tutorial_string_14), false, null);
			
			break;
		case Constants.BLOCK_4_MESSAGE_1:
			showDialog(getResources().getString(R.string.tutorial_string_15), true, null);
			
			break;
		case Constants.BLOCK_4_MESSAGE_2:
			showDialog(getResources().getString(R.string.tutorial_string_16), true, R.drawable.knight_stand3);
			
			break;
		case Constants.BLOCK_4_MESSAGE_3:
			showDialog(getResources().getString(R.string.tutorial_string_17), true, R.drawable.enemy_stand1);
			
			break;
		case Constants.BLOCK_4_SHOW_FINGER_CYCLOPS:
			this.centerView(5, 5);
			this.tutorialTime = 0;
			break;
		case Constants.BLOCK_5_MESSAGE_0:
			showDialog(getResources().getString(R.string.tutorial_string_18), false, R.drawable.sphere_blue);
			
			break;
		case Constants.BLOCK_5_SHOW_FINGER_BLUE_SPHERE:
			this.centerView(0, 5);
			this.tutorialTime = 0;
			break;
		case Constants.BLOCK_6_MESSAGE_0:
			showDialog(getResources().getString(R.string.tutorial_string_19), false, R.drawable.healer_stand1);
			
			break;
		case Constants.BLOCK_6_MESSAGE_1:
			showDialog(getResources().getString(R.string.tutorial_string_20), true, null);
			
			break;
		case Constants.BLOCK_6_MESSAGE_2:
			showDialog(getResources().getString(R.string.tutorial_string_21), true, R.drawable.hourglass);
			
			break;
		case Constants.BLOCK_6_SHOW_FINGER_HOURGLASS:
			this.tutorialTime = 0;
			break;
		case Constants.BLOCK_7_MESSAGE_0:
			showDialog(getResources().getString(R.string.tutorial_string_22), false, R.drawable.mage_stand1);
			
			break;
		case Constants.BLOCK_7_MESSAGE_1:
			showDialog(getResources().getString(R.string.tutorial_string_23), true, null);
			
			break;
		case Constants.BLOCK_7_MESSAGE_2:
			showDialog(getResources().getString(R.string.tutorial_string_24), true, null);
			
			break;
		case Constants.BLOCK_7_MESSAGE_3:
			showDialog(getResources().getString(R.string.tutorial_string_25), true, R.drawable.magic);
			
			break;
		case Constants.BLOCK_7_SHOW_CIRCLE_ACTION_AREA:
			this.tutorialTime = 0;
			break;
		case Constants.BLOCK_7_SHOW_FINGER_MAGIC_WAND:
			this.tutorialTime = 0;
			break;
		case Constants.BLOCK_8_MESSAGE_0:
			showDialog(getResources().getString(R.string.tutorial_string_26), false, R.drawable.scissors);
			
			break;
		case Constants.BLOCK_8_MESSAGE_1:
			showDialog(getResources().getString(R.string.tutorial_string_27), true, R.drawable.scissors_small);
			
			break;
		case Constants.BLOCK_9_SHOW_CIRCLE_TYPES:
			this.tutorialTime = 0;
			break;
		case Constants.BLOCK_9_MESSAGE_0:
			showDialog(getResources().getString(R.string.tutorial_string_28), false, null);
			
			break;
		case Constants.BLOCK_9_MESSAGE_1:
			showDialog(getResources().getString(R.string.tutorial_string_29), true, null);
			
			break;
		case Constants.BLOCK_9_MESSAGE_2:
			showDialog(getResources().getString(R.string.tutorial_string_30), true, null);
			
			break;
		case Constants.BLOCK_9_MESSAGE_3:
			showDialog(getResources().getString(R.string.tutorial_string_31), true, null);
			
			break;
		case Constants.BLOCK_9_MESSAGE_4:
			showDialog(getResources().getString(R.string.tutorial_string_32), true, null);
			
			break;
		case Constants.BLOCK_9_MESSAGE_5:
			showDialog(getResources().getString(R.string.tutorial_string_33), true, null);
			break;
		case Constants.BLOCK_9_MESSAGE_6:
			showDialog(getResources().getString(R.string.tutorial_string_34), true, R.drawable.crab_stand1);
			
			break;
		case Constants.BLOCK_9_CENTER_CRAB:
			// This centerView and the one in BLOCK_9_CENTER_CYCLOPS only show a character. Each
			// runs for 50 ticks and no tap follows.
			this.centerView(6, 0);
			this.tutorialTime = 0;
			break;
		case Constants.BLOCK_9_MESSAGE_7:
			showDialog(getResources().getString(R.string.tutorial_string_35), false, R.drawable.enemy_stand1);
			break;
		case Constants.BLOCK_9_CENTER_CYCLOPS:
			this.centerView(5, 5);
			this.tutorialTime = 0;
			break;
		case Constants.BLOCK_9_MESSAGE_8:
			showDialog(getResources().getString(R.string.tutorial_string_35_bis1), false, null);
			break;
		case Constants.BLOCK_9_MESSAGE_9:
			showDialog(getResources().getString(R.string.tutorial_string_35_bis2), false, R.drawable.cancel);
			break;
		case Constants.BLOCK_9_SHOW_FINGER_CANCEL:
			this.tutorialTime = 0;
			break;
		case Constants.BLOCK_10_MESSAGE_0:
			showDialog(getResources().getString(R.string.tutorial_string_36), false, R.drawable.rock);
			
			break;
		case Constants.BLOCK_10_MESSAGE_1:
			showDialog(getResources().getString(R.string.tutorial_string_37), true, null);
			
			break;
		case Constants.BLOCK_10_MESSAGE_2:
			showDialog(getResources().getString(R.string.tutorial_string_38), true, R.drawable.enemy_stand1);
			
			break;
		case Constants.BLOCK_10_SHOW_FINGER_BLUE_SPHERE:
			this.tutorialTime = 0;
			break;
		case Constants.BLOCK_11_MESSAGE_0:
			showDialog(getResources().getString(R.string.tutorial_string_39), false, R.drawable.scissors);
			
			break;
		case Constants.BLOCK_11_MESSAGE_1:
			showDialog(getResources().getString(R.string.tutorial_string_40), true, R.drawable.knight_stand1);
			
			break;
		case Constants.BLOCK_11_MESSAGE_2:
			showDialog(getResources().getString(R.string.tutorial_string_40_bis), true, R.drawable.magic);
			break;
		case Constants.BLOCK_11_SHOW_FINGER_WAND:
			this.tutorialTime = 0;
			break;
		case Constants.BLOCK_12_MESSAGE_0:
			showDialog(getResources().getString(R.string.tutorial_string_40_bis2), false, R.drawable.scissors);
			break;
		case Constants.BLOCK_12_SHOW_FINGER_SCISSORS:
			this.tutorialTime = 0;
			break;
		case Constants.BLOCK_13_MESSAGE_0:
			showDialog(getResources().getString(R.string.tutorial_string_40_bis3), false, R.drawable.enemy_stand1);
			// The camera moves while the dialog is still open, so the finger step that follows
			// only zeroes the clock.
			this.centerView(5, 5);
			break;
		case Constants.BLOCK_13_SHOW_FINGER_CYCLOPS:
			this.tutorialTime = 0;
			break;
		case Constants.BLOCK_14_MESSAGE_0:
			showDialog(getResources().getString(R.string.tutorial_string_41), false, null);
			
			break;
		case Constants.BLOCK_14_MESSAGE_1:
			showDialog(getResources().getString(R.string.tutorial_string_42), true, null);
			
			break;
		case Constants.BLOCK_14_MESSAGE_2:
			showDialog(getResources().getString(R.string.tutorial_string_43), true, null);
			
			break;
		case Constants.BLOCK_14_MESSAGE_3:
			showDialog(getResources().getString(R.string.tutorial_string_44), true, null);
			
			break;
		case Constants.BLOCK_14_MESSAGE_4:
			showDialog(getResources().getString(R.string.tutorial_string_45), true, null);
			
			break;
		case Constants.BLOCK_14_FINGER_SLIDING:
			this.tutorialTime = 0;
			break;
		case Constants.BLOCK_14_MESSAGE_5:
			showDialog(getResources().getString(R.string.tutorial_string_46), false, null);
			
			break;
		case Constants.BLOCK_14_FINGER_ZOOM:
			this.tutorialTime = 0;
			break;
		case Constants.BLOCK_14_MESSAGE_6:
			showDialog(getResources().getString(R.string.tutorial_string_47), false, R.drawable.zoom_in);
			break;
		case Constants.BLOCK_14_SHOW_CIRCLE_ZOOM:
			this.tutorialTime = 0;
			break;
		case Constants.BLOCK_15_MESSAGE_0:
			showDialog(getResources().getString(R.string.tutorial_string_48), false, R.drawable.mage_stand1);
			
			break;
		case Constants.BLOCK_15_MESSAGE_1:
			showDialog(getResources().getString(R.string.tutorial_string_49), true, R.drawable.healer_stand1);
			
			break;
		case Constants.BLOCK_15_MESSAGE_2:
			showDialog(getResources().getString(R.string.tutorial_string_50), true, R.drawable.sphere_blue);
			
			break;
		case Constants.BLOCK_15_SHOW_FINGER_BLUE_SPHERE:
			this.tutorialTime = 0;
			break;
		case Constants.BLOCK_16_MESSAGE_0:
			showDialog(getResources().getString(R.string.tutorial_string_51), false, R.drawable.heal);
			
			break;
		case Constants.BLOCK_16_SHOW_FINGER_HEART:
			this.tutorialTime = 0;
			break;
		case Constants.BLOCK_17_MESSAGE_0:
			showDialog(getResources().getString(R.string.tutorial_string_52), false, R.drawable.sphere_green);
			
			break;
		case Constants.BLOCK_17_MESSAGE_1:
			showDialog(getResources().getString(R.string.tutorial_string_53), true, R.drawable.mage_stand1);
			
			break;
		case Constants.BLOCK_17_SHOW_FINGER_MAGE:
			// Centers on the tile the BLOCK_17 wait step accepts, and the same tile that
			// BLOCK_10's finger points at without centering.
			this.centerView(4, 2);
			this.tutorialTime = 0;
			break;
		case Constants.BLOCK_18_MESSAGE_0:
			// Back is hidden, so the player cannot step back into the wait step before this one.
			showDialog(getResources().getString(R.string.tutorial_string_54), false, R.drawable.start_button);
			break;
		
		case Constants.BLOCK_18_MESSAGE_1:
			showDialog(getResources().getString(R.string.tutorial_string_55), true, null);
			
			break;
		case Constants.BLOCK_18_MESSAGE_2:
			showDialog(getResources().getString(R.string.tutorial_string_56), true, null);
			
			break;
		case Constants.BLOCK_18_MESSAGE_3:
			showDialog(getResources().getString(R.string.tutorial_string_57), true, null);
			
			break;
		case Constants.BLOCK_18_MESSAGE_4:
			showDialog(getResources().getString(R.string.tutorial_string_58), true, null);
			
			break;
		case Constants.BLOCK_18_END:
			((Activity)TutorialPanel.this.getContext()).finish();
			break;
		}
	}

}
