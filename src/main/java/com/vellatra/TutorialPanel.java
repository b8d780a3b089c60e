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

import com.vellatra.util.Coordinates;
import com.vellatra.util.Utils;

import jobs.Healer;
import jobs.Knight;

/**
 * Tutorial driven by the integer `state`. tutorialAction() runs once when a state is entered,
 * update() runs every tick and moves timed or waiting states on, and onTouchEvent() handles the
 * taps the tutorial asks for. Numbers with no case in tutorialAction (12, 18, 24, 27, 32, 39, 56,
 * 66, 69, 72, 87, 90, 94) wait for player input.
 */
public class TutorialPanel extends Panel {
 
	/**
	 * Runs from 0 to 100. Reaching 100 closes the activity, and nextAction/previousAction only
	 * ever move it by one.
	 */
	int state =0;
	/**
	 * Shared by the blinking overlays. update() recomputes its alpha on every tick.
	 */
	Paint blink = new Paint();
	/**
	 * Counts update() ticks since the last timed state was entered. Timed states reset it to 0 in
	 * tutorialAction.
	 */
	int tutorialTime = 0;
	Bitmap selectionTurn= null;
	Bitmap selectionTurnSmall= null;
	Bitmap selectionTurnZoom= null;
	/**
	 * Set by a correct tap on the board and cleared by update() when the step completes, so one
	 * tap advances the tutorial only once.
	 */
	boolean startedAction = false;
	Coordinates coordinates = null;
	int buttonSelected;
	public TutorialPanel(Context context, int charactersType, int screen) {
		super(context, charactersType, screen);
	
		
	}
	/**
	 * Needs the canvas width, so onDraw calls this on its first frame instead of the constructor.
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
		// Lazily built on the first draw, because the scaled bitmaps depend on the canvas size.
		if(selectionTurn == null){
			this.initializeSelectionTurn(canvas);
		}
		switch(state){
		case 3:
			canvas.drawBitmap(selectionTurn, 0, canvas.getHeight() - 100,blink);
			break;
		case 31:
			canvas.drawBitmap(drawUtils.finger, 50, canvas.getHeight() + 50 - 100 - 100,blink);
			break;
		case 37:
			canvas.drawBitmap(selectionTurn, 0, canvas.getHeight() -100 -100,blink);
			break;
		case 38:
			canvas.drawBitmap(drawUtils.finger, 150, canvas.getHeight() + 50 - 100 - 100,blink);
			break;
		case 42:
			// Five small markers spaced 100 px apart along the bottom edge, each shifted 20 px
			// left and up so it straddles a boundary.
			for(int i = 0; i < 5; i++){
				canvas.drawBitmap(selectionTurnSmall,i*100-20, canvas.getHeight()-20, blink);
			}
			break;
		case 55:
			canvas.drawBitmap(drawUtils.finger, 150, canvas.getHeight() + 50 - 100 - 100,blink);
			break;
		case 65:
			canvas.drawBitmap(drawUtils.finger, 150, canvas.getHeight() + 50 - 100 - 100,blink);
			break;
		case 68:
			canvas.drawBitmap(drawUtils.finger, 250, canvas.getHeight() + 50 - 100 - 100,blink);
			break;
		case 80:
			// Gives a triangle wave over 200 ticks. For t=0..99, i=t; for t=100..199, i=200-t, so
			// t=150 gives 50. The two fingers move diagonally toward each other and back like a
			// pinch, in step with the scale change in update() case 80.
			int i;
			if(tutorialTime< 100){
				i = tutorialTime;
			}else{
				i = 200- tutorialTime;
			}
			canvas.drawBitmap(drawUtils.finger,50+i, 100+ i,null);
			canvas.drawBitmap(drawUtils.finger,canvas.getWidth() - 50 - i, canvas.getHeight() - 50 - 100 -100 - i,null);
			break;
		case 82:
			canvas.drawBitmap(selectionTurnZoom, canvas.getWidth() - 100, 0,blink);
			break;
		case 89:
			canvas.drawBitmap(drawUtils.finger, 150, canvas.getHeight() + 50 - 100 - 100,blink);
			break;
		default:
			break;
		
		}
	}
	@Override
	public void drawTutorialScaledImages(Canvas canvas) {
		switch(state){
		case 11:
			canvas.drawBitmap(drawUtils.finger, 600 + this.getPos_x()+ 50, pos_y + 700 + 50,blink);
			break;
		case 17:
			canvas.drawBitmap(drawUtils.finger, 700 + this.getPos_x()+ 50, pos_y + 700 + 50,blink);
			break;
		case 23:
			canvas.drawBitmap(drawUtils.finger, 500 + this.getPos_x()+ 50, pos_y + 500 + 50,blink);
			break;
		case 26:
			canvas.drawBitmap(drawUtils.finger, 0 + this.getPos_x()+ 50, pos_y + 500 + 50,blink);
			break;
		case 60:
			canvas.drawBitmap(drawUtils.finger, 400 + this.getPos_x()+ 50, pos_y + 200 + 50,blink);
		
			break;
		case 71:
			canvas.drawBitmap(drawUtils.finger, 500 + this.getPos_x()+ 50, pos_y + 500 + 50,blink);
			break;
		case 78:
			// Uses no blink paint, so this finger stays fully opaque while update() case 78 pans
			// the view.
			canvas.drawBitmap(drawUtils.finger, 100+ this.getPos_x(), pos_y +50,null);
			break;
		case 86:
			canvas.drawBitmap(drawUtils.finger, 300 + this.getPos_x()+ 50, pos_y + 100 + 50,blink);
			break;
		case 93:
			canvas.drawBitmap(drawUtils.finger, 400 + this.getPos_x()+ 50, pos_y + 200 + 50,blink);
			break;
		default:
			break;
		
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only finger-up counts, so a drag or pinch never registers as a tutorial tap.
		if (MotionEvent.ACTION_UP == event.getAction()) {
			// Board band runs from y=50 to screenY-200. The band between screenY-200 and
			// screenY-100 is the action bar, and touches outside both are ignored.
			if (event.getY() >= 50 && event.getY() <= screenY - 100 - 100) { // pulsamos en el escenario
				switch(state){
				case 12:
					coordinates = translateToCoordinates(event);
					// A tap is accepted only in the expected state and on the one expected tile.
					// Any other tap is swallowed without effect.
					if (utils.notOutOfBounds(coordinates.getX(), coordinates.getY())) { //Nos aseguramos de que la casilla pulsada sea vÃ¡lida			
						if(coordinates.getX() == 6 && coordinates.getY() == 7){ //Has pulsado el enemigo correcto
							select(coordinates.getX(), coordinates.getY());
							startedAction = true;
						}
					}
					break;
				case 18:
					coordinates = translateToCoordinates(event);
					if (utils.notOutOfBounds(coordinates.getX(), coordinates.getY())) { //Nos aseguramos de que la casilla pulsada sea vÃ¡lida			
						if(coordinates.getX() == 7 && coordinates.getY() == 7){ //Has pulsado el enemigo correcto
							select(coordinates.getX(), coordinates.getY());
							startedAction = true;
						}
					}
					break;
				case 24:
					coordinates = translateToCoordinates(event);
					if (utils.notOutOfBounds(coordinates.getX(), coordinates.getY())) { //Nos aseguramos de que la casilla pulsada sea vÃ¡lida			
						if(coordinates.getX() == 5 && coordinates.getY() == 5){ //Has pulsado el enemigo correcto
							select(coordinates.getX(), coordinates.getY());
							startedAction = true;
						}
					}
					break;
				case 27:
					coordinates = translateToCoordinates(event);
					if (utils.notOutOfBounds(coordinates.getX(), coordinates.getY())) { //Nos aseguramos de que la casilla pulsada sea vÃ¡lida			
						if(coordinates.getX() == 0 && coordinates.getY() == 5){ //Has pulsado el aliado correcto
							select(coordinates.getX(), coordinates.getY());
							startedAction = true;
						}
					}
					break;
				case 61:
					coordinates = translateToCoordinates(event);
					if (utils.notOutOfBounds(coordinates.getX(), coordinates.getY())) { //Nos aseguramos de que la casilla pulsada sea vÃ¡lida			
						if(coordinates.getX() == 4 && coordinates.getY() == 2){ //Has pulsado el enemigo correcto
							select(coordinates.getX(), coordinates.getY());
							startedAction = true;
						}
					}
					break;
				case 72:
					coordinates = translateToCoordinates(event);
					if (utils.notOutOfBounds(coordinates.getX(), coordinates.getY())) { //Nos aseguramos de que la casilla pulsada sea vÃ¡lida			
						if(coordinates.getX() == 5 && coordinates.getY() == 5){ //Has pulsado el aliado correcto
							select(coordinates.getX(), coordinates.getY());
							startedAction = true;
						}
					}
					break;
				case 87:
					coordinates = translateToCoordinates(event);
					if (utils.notOutOfBounds(coordinates.getX(), coordinates.getY())) { //Nos aseguramos de que la casilla pulsada sea vÃ¡lida			
						if(coordinates.getX() == 3 && coordinates.getY() == 1){ //Has pulsado el enemigo correcto
							select(coordinates.getX(), coordinates.getY());
							startedAction = true;
						}
					}
					break;
				case 94:
					coordinates = translateToCoordinates(event);
					if (utils.notOutOfBounds(coordinates.getX(), coordinates.getY())) { //Nos aseguramos de que la casilla pulsada sea vÃ¡lida			
						if(coordinates.getX() == 4 && coordinates.getY() == 2){ //Has pulsado el aliado correcto
							select(coordinates.getX(), coordinates.getY());
							startedAction = true;
						}
					}
					break;
			}
			} else if (event.getY() > screenY - 100 - 100 && event.getY() < screenY - 100){ // pulsamos en la barra de acciones
				switch(state){
				case 32:
					// Only the button the tutorial names is accepted. It is clicked and the
					// tutorial advances immediately, without waiting in update().
					buttonSelected = (int) Math.floor((event.getX() - offsetButtonList)/100);
					if(buttonSelected == 0){
						clickButton(buttonSelected);
						nextAction();
					}
					break;
				case 39:
					buttonSelected = (int) Math.floor((event.getX() - offsetButtonList)/100);
					if(buttonSelected == 1){
						clickButton(buttonSelected);
						nextAction();
					}
					break;
				case 56:
					buttonSelected = (int) Math.floor((event.getX() - offsetButtonList)/100);
					if(buttonSelected == 1){
						clickButton(buttonSelected);
						nextAction();
					}
					break;
				case 66:
					buttonSelected = (int) Math.floor((event.getX() - offsetButtonList)/100);
					if(buttonSelected == 1){
						clickButton(buttonSelected);
						nextAction();
					}
					break;
				case 69:
					buttonSelected = (int) Math.floor((event.getX() - offsetButtonList)/100);
					if(buttonSelected == 2){
						clickButton(buttonSelected);
						nextAction();
					}
					break;
				case 90:
					buttonSelected = (int) Math.floor((event.getX() - offsetButtonList)/100);
					if(buttonSelected == 1){
						clickButton(buttonSelected);
						nextAction();
					}
					break;
				}
			}
		}
		// Always consumes the event, so during the tutorial the parent panel's touch handling
		// never runs.
		return true;
	}
	
	/**
	 * Screen to tile, undoing both pan and zoom. With scale 1.5 and pos_x -100, screen x=300 gives
	 * floor((300+150)/150) = 3. Negative results are possible, so callers check notOutOfBounds.
	 */
	public Coordinates translateToCoordinates(MotionEvent event){
		Coordinates coordinates = new Coordinates(
				(int) FloatMath.floor((event.getX() - this.getPos_x() * this.getScale())/ (this.getScale() * 100)), 
				(int) FloatMath.floor((event.getY() - this.pos_y  * this.getScale())/ (this.getScale() * 100))
			);
		return coordinates;
		
	}
	@Override
	public void init(){
		// The base panel must be ready before state 0 opens its dialog.
		super.init();
		tutorialAction();
	}
	/**
	 * Posts to the UI thread so update() and touch handlers can call it from any thread. Each
	 * dialog advances with >> or steps back with <<. Cancelling it, for example with the system
	 * back key, ends the activity.
	 */
	private void showDialog(final String text, final boolean backButtonActivated, final Integer image){
		((Activity) this.getContext()).runOnUiThread(new Runnable() {
	    	public void run() {
	    	
	    		final Dialog dialog = new Dialog(TutorialPanel.this.getContext());
	    		
	    		dialog.setContentView(R.layout.tutorial_dialog);
	    		TextView txtAbout = (TextView)dialog.findViewById(R.id.tutorial_text);
	    		Utils.setTextviewProperties(TutorialPanel.this.getContext().getAssets(), ((Activity)TutorialPanel.this.getContext()).getWindowManager(),txtAbout);
	    		txtAbout.setText(text);
	    		if(image != null){
	    			ImageView tutorialImage = (ImageView) dialog.findViewById(R.id.tutorial_image);
	    			tutorialImage.setImageResource(image);
	    		}
	    		Button dialogButtonBack = (Button) dialog.findViewById(R.id.tutorial_back);
	    		TutorialPanel.this.setButtonProperties(dialogButtonBack);
	    		dialogButtonBack.setText("<<");
	    		// Back is hidden on the first dialog after a timed or tap step. Decrementing from
	    		// there would re-enter a non-dialog state, with no dialog left to continue from.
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
	    		dialog.setOnCancelListener(new DialogInterface.OnCancelListener(){
	    			@Override
		    		public void onCancel(DialogInterface dialog) {
	    				((Activity)TutorialPanel.this.getContext()).finish();		    		
		    		}
	    		});
	    		// Transparent window so only the custom layout is visible over the game.
	    		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	    		dialog.show();
	    	}
		});
	}
	

	@Override
	public int getDamage(Character attacker,Character attackee, boolean magic) {
		
		return magic?90:80;
	}
	public void setButtonProperties(Button button){
		// Tolerates a layout that lacks the button.
		if(button != null){
		Typeface tf = Typeface.createFromAsset(this.getContext().getAssets(),"fonts/junegull rg.ttf");
		Display display = ((Activity)this.getContext()).getWindowManager().getDefaultDisplay();
		button.setTypeface(tf);
		// Text and padding scale with the screen. A 700 px wide display gives text size 20.
		button.setTextSize(display.getWidth() / 35);
		button.setPadding(20, display.getHeight() / 35, 20, display.getHeight() / 35);
		}
	}
	public void nextAction(){
		state++;
		tutorialAction();
	}
	private void previousAction() {
		// Used only by the << button, which appears only when the previous state also shows a
		// dialog.
		state--;
		tutorialAction();
	}
	public void update() {
		// Saw-tooth blink: (t*20)%255. t=12 gives 240 and t=13 gives 5, so the overlay fades in
		// over about 13 ticks and snaps back.
		blink.setAlpha((tutorialTime * 20) % 255);
		switch(state){
		case 3:
			// Timed states advance on the tick where tutorialTime equals 50. The counter is
			// incremented after the switch, so this is the 51st update after entry.
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case 5:
			if(this.tutorialTime == 100){
				nextAction();
			}
			break;
		case 11:
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case 12:
			// Waits for a tap accepted in onTouchEvent, then for the panel to leave mode 4, before
			// moving on.
			if(startedAction && this.mode != 4){
				startedAction = false;
				nextAction();
			}
			break;
		case 17:
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case 18:
			// Completion here is read from the first character's mode returning to 0, not from the
			// panel mode.
			if(startedAction && ((Character)(match.getCharacters().get(0))).getMode() == 0){
				startedAction = false;
				nextAction();
			}
			break;
		case 23:
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case 24:
			if(startedAction && ((Character)(match.getCharacters().get(0))).getMode() == 0){
				startedAction = false;
				nextAction();
			}
			break;
		case 26:
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case 27:
			if(startedAction && this.mode != 4){
				startedAction = false;
				nextAction();
			}
			
			break;
		case 31:
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case 37:
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case 38:
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case 42:
			
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case 50:
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case 52:
			
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case 55:
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case 60:
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case 61:
			if(startedAction && this.mode != 4){
				startedAction = false;
				nextAction();
			}
			break;
		case 65:
			if(this.tutorialTime == 50){
				nextAction();
			}
			
			break;
		case 68:
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case 71:
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case 72:
			// Advances only once the first character in the list is a Healer, meaning the turn has
			// passed to it.
			if(startedAction && match.getCharacters().get(0) instanceof Healer){
				startedAction = false;
				nextAction();
			}
			break;
		case 78:
			// Pans in four 50-tick legs of 2 px per tick on each axis: right-down, left-down,
			// left-up, right-up. This traces a diamond that ends where it started.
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
		case 80:
			
			// Zooms out by 0.001 per tick for 100 ticks, then back in for 100. Scale ends roughly
			// where it began after 200 ticks.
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
		case 82:
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case 86:
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case 87:
			if(startedAction && this.mode != 4){
				startedAction = false;
				nextAction();
			}
			break;
		case 89:
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case 93:
			if(this.tutorialTime == 50){
				nextAction();
			}
			break;
		case 94:
			// Advances once the first character is a Knight, after the heal step.
			if(startedAction && match.getCharacters().get(0) instanceof Knight){
				startedAction = false;
				nextAction();
			}
			break;
		}
		// Incremented after the switch, so a state entered by nextAction inside this call first
		// sees tutorialTime as 1 on the following tick.
		this.tutorialTime++;
	}
	private void tutorialAction() {
		switch(state){
		case 0:
			showDialog(getResources().getString(R.string.tutorial_string_1), false, null);
			break;
		case 1:
			showDialog(getResources().getString(R.string.tutorial_string_2), true, null);
			break;
		case 2:
			showDialog(getResources().getString(R.string.tutorial_string_3), true, null);
			break;
		case 3:
			this.tutorialTime = 0;
			break;
		case 4:
			showDialog(getResources().getString(R.string.tutorial_string_4), false,R.drawable.knight_stand1);
			break;
		case 5:
			// Centres on the first character and then starts the 100-tick wait in update() case 5.
			this.centerViewWithMovement((Character) match.getCharacters().get(0));
			this.tutorialTime = 0;
			break;
		case 6:
			showDialog(getResources().getString(R.string.tutorial_string_5), false, null);
			
			break;
		case 7:
			showDialog(getResources().getString(R.string.tutorial_string_6), true, null);
			
			break;
		case 8:
			showDialog(getResources().getString(R.string.tutorial_string_7), true, R.drawable.sphere_blue);
		
			break;
		case 9:
			showDialog(getResources().getString(R.string.tutorial_string_8), true,R.drawable.armadillo_stand2);
			break;
		case 10:
			showDialog(getResources().getString(R.string.tutorial_string_9), true, null);
			
			break;
		case 11:
			// Each centerView target is the tile that the next tap state accepts (here 6, 7 for
			// state 12), so the finger drawn in drawTutorialScaledImages is on screen.
			this.centerView(6, 7);
			this.tutorialTime = 0;
			break;
		case 13:
			showDialog(getResources().getString(R.string.tutorial_string_10), false, null);
			
			break;
		case 14:
			showDialog(getResources().getString(R.string.tutorial_string_11), true, R.drawable.sphere_red);
			
			break;
		case 15:
			showDialog(getResources().getString(R.string.tutorial_string_12), true, null);
			break;
		case 16:
			showDialog(getResources().getString(R.string.tutorial_string_13), true,R.drawable.armadillo_stand1);
			break;
		case 17:
			this.centerView(7, 7);
			this.tutorialTime = 0;
			break;
		case 19:
			showDialog(getResources().getString(R.string.tutorial_string_14), false, null);
			
			break;
		case 20:
			showDialog(getResources().getString(R.string.tutorial_string_15), true, null);
			
			break;
		case 21:
			showDialog(getResources().getString(R.string.tutorial_string_16), true, R.drawable.knight_stand3);
			
			break;
		case 22:
			showDialog(getResources().getString(R.string.tutorial_string_17), true, R.drawable.enemy_stand1);
			
			break;
		case 23:
			this.centerView(5, 5);
			this.tutorialTime = 0;
			break;
		case 25:
			showDialog(getResources().getString(R.string.tutorial_string_18), false, R.drawable.sphere_blue);
			
			break;
		case 26:
			this.centerView(0, 5);
			this.tutorialTime = 0;
			break;
		case 28:
			showDialog(getResources().getString(R.string.tutorial_string_19), false, R.drawable.healer_stand1);
			
			break;
		case 29:
			showDialog(getResources().getString(R.string.tutorial_string_20), true, null);
			
			break;
		case 30:
			showDialog(getResources().getString(R.string.tutorial_string_21), true, R.drawable.hourglass);
			
			break;
		case 31:
			this.tutorialTime = 0;
			break;
		case 33:
			showDialog(getResources().getString(R.string.tutorial_string_22), false, R.drawable.mage_stand1);
			
			break;
		case 34:
			showDialog(getResources().getString(R.string.tutorial_string_23), true, null);
			
			break;
		case 35:
			showDialog(getResources().getString(R.string.tutorial_string_24), true, null);
			
			break;
		case 36:
			showDialog(getResources().getString(R.string.tutorial_string_25), true, R.drawable.magic);
			
			break;
		case 37:
			this.tutorialTime = 0;
			break;
		case 38:
			this.tutorialTime = 0;
			break;
		case 40:
			showDialog(getResources().getString(R.string.tutorial_string_26), false, R.drawable.scissors);
			
			break;
		case 41:
			showDialog(getResources().getString(R.string.tutorial_string_27), true, R.drawable.scissors_small);
			
			break;
		case 42:
			this.tutorialTime = 0;
			break;
		case 43:
			showDialog(getResources().getString(R.string.tutorial_string_28), false, null);
			
			break;
		case 44:
			showDialog(getResources().getString(R.string.tutorial_string_29), true, null);
			
			break;
		case 45:
			showDialog(getResources().getString(R.string.tutorial_string_30), true, null);
			
			break;
		case 46:
			showDialog(getResources().getString(R.string.tutorial_string_31), true, null);
			
			break;
		case 47:
			showDialog(getResources().getString(R.string.tutorial_string_32), true, null);
			
			break;
		case 48:
			showDialog(getResources().getString(R.string.tutorial_string_33), true, null);
			break;
		case 49:
			showDialog(getResources().getString(R.string.tutorial_string_34), true, R.drawable.crab_stand1);
			
			break;
		case 50:
			this.centerView(6, 0);
			this.tutorialTime = 0;
			break;
		case 51:
			showDialog(getResources().getString(R.string.tutorial_string_35), false, R.drawable.enemy_stand1);
			break;
		case 52:
			this.centerView(5, 5);
			this.tutorialTime = 0;
			break;
		case 53:
			showDialog(getResources().getString(R.string.tutorial_string_35_bis1), false, null);
			break;
		case 54:
			showDialog(getResources().getString(R.string.tutorial_string_35_bis2), false, R.drawable.cancel);
			break;
		case 55:
			this.tutorialTime = 0;
			break;
		case 57:
			showDialog(getResources().getString(R.string.tutorial_string_36), false, R.drawable.rock);
			
			break;
		case 58:
			showDialog(getResources().getString(R.string.tutorial_string_37), true, null);
			
			break;
		case 59:
			showDialog(getResources().getString(R.string.tutorial_string_38), true, R.drawable.enemy_stand1);
			
			break;
		case 60:
			this.tutorialTime = 0;
			break;
		case 62:
			showDialog(getResources().getString(R.string.tutorial_string_39), false, R.drawable.scissors);
			
			break;
		case 63:
			showDialog(getResources().getString(R.string.tutorial_string_40), true, R.drawable.knight_stand1);
			
			break;
		case 64:
			showDialog(getResources().getString(R.string.tutorial_string_40_bis), true, R.drawable.magic);
			break;
		case 65:
			this.tutorialTime = 0;
			break;
		case 67:
			showDialog(getResources().getString(R.string.tutorial_string_40_bis2), false, R.drawable.scissors);
			break;
		case 68:
			this.tutorialTime = 0;
			break;
		case 70:
			showDialog(getResources().getString(R.string.tutorial_string_40_bis3), false, R.drawable.enemy_stand1);
			// Centres at once, with no timed step, because state 71 reuses the same tile (5, 5)
			// for the tap in state 72.
			this.centerView(5, 5);
			break;
		case 71:
			this.tutorialTime = 0;
			break;
		case 73:
			showDialog(getResources().getString(R.string.tutorial_string_41), false, null);
			
			break;
		case 74:
			showDialog(getResources().getString(R.string.tutorial_string_42), true, null);
			
			break;
		case 75:
			showDialog(getResources().getString(R.string.tutorial_string_43), true, null);
			
			break;
		case 76:
			showDialog(getResources().getString(R.string.tutorial_string_44), true, null);
			
			break;
		case 77:
			showDialog(getResources().getString(R.string.tutorial_string_45), true, null);
			
			break;
		case 78:
			this.tutorialTime = 0;
			break;
		case 79:
			showDialog(getResources().getString(R.string.tutorial_string_46), false, null);
			
			break;
		case 80:
			this.tutorialTime = 0;
			break;
		case 81:
			showDialog(getResources().getString(R.string.tutorial_string_47), false, R.drawable.zoom_in);
			break;
		case 82:
			this.tutorialTime = 0;
			break;
		case 83:
			showDialog(getResources().getString(R.string.tutorial_string_48), false, R.drawable.mage_stand1);
			
			break;
		case 84:
			showDialog(getResources().getString(R.string.tutorial_string_49), true, R.drawable.healer_stand1);
			
			break;
		case 85:
			showDialog(getResources().getString(R.string.tutorial_string_50), true, R.drawable.sphere_blue);
			
			break;
		case 86:
			this.tutorialTime = 0;
			break;
		case 88:
			showDialog(getResources().getString(R.string.tutorial_string_51), false, R.drawable.heal);
			
			break;
		case 89:
			this.tutorialTime = 0;
			break;
		case 91:
			showDialog(getResources().getString(R.string.tutorial_string_52), false, R.drawable.sphere_green);
			
			break;
		case 92:
			showDialog(getResources().getString(R.string.tutorial_string_53), true, R.drawable.mage_stand1);
			
			break;
		case 93:
			this.centerView(4, 2);
			this.tutorialTime = 0;
			break;
		case 95:
			showDialog(getResources().getString(R.string.tutorial_string_54), false, R.drawable.start_button);
			break;
		
		case 96:
			showDialog(getResources().getString(R.string.tutorial_string_55), true, null);
			
			break;
		case 97:
			showDialog(getResources().getString(R.string.tutorial_string_56), true, null);
			
			break;
		case 98:
			showDialog(getResources().getString(R.string.tutorial_string_57), true, null);
			
			break;
		case 99:
			showDialog(getResources().getString(R.string.tutorial_string_58), true, null);
			
			break;
		case 100:
			((Activity)TutorialPanel.this.getContext()).finish();
			break;
		}
	}

}
