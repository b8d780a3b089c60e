/*
 * Shows the player's captured characters on a drawing surface. init loads them through the
 * persistence provider, switches each to move mode and selects the first. When the surface is
 * created, a CapturedCharacterThread is started; it animates the characters and calls onDraw about
 * every 25 ms. Touch events scroll the strip along the bottom 100 pixels and pick a character when
 * the finger is lifted there. onDraw and onTouchEvent are both synchronized on the panel, so a
 * frame never sees half-applied touch state.
 */
package com.vellatra;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.vellatra.util.Constants;
import com.vellatra.util.DataPersistenceSelector;

import java.util.ArrayList;

public class CapturedCharacterPanel extends SurfaceView implements
        SurfaceHolder.Callback {

    private CapturedCharacterThread thread;
    CharacterGraphics characterGraphics;
    /**
     * Last touch position, set on ACTION_DOWN and again after each drag step, so drag deltas are
     * measured from the previous event.
     */
    float aux_x, aux_y;
    boolean moving = false;
    /**
     * Horizontal scroll of the bottom strip in pixels; onTouchEvent keeps it between
     * -(characters.size()*100 - screenX) and 0.
     */
    float offsetTurnList = 0;
    /**
     * Set only by onDraw, so until the first frame these are 0 and the strip tests in onTouchEvent
     * compare against -100.
     */
    float screenX;
    float screenY;
	BitmapFactory.Options opts = new BitmapFactory.Options();
	DrawUtils drawUtils;
    
    Character characterSelected = null;
    ArrayList<Character> characters = null;
    
    public CapturedCharacterPanel(Context context) {
        super(context);
        getHolder().addCallback(this);
        init();
    }
    
    public void initializeCharacterGraphics()
    {        	
        characterGraphics = new CharacterGraphics(getResources(), opts);
    }
    
    public void init()
    {
		opts.inScaled = false;
    	initializeCharacterGraphics();
    	characters = DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readCapturedMonsters(getContext(), characterGraphics);
        for (Character character : characters) {
        	character.setMode(Constants.CHARACTER_MODE_MOVE);
        }
    	// The captured list must hold at least one character, since get(0) on an empty ArrayList
    	// throws IndexOutOfBoundsException.
    	characterSelected = characters.get(0);
		drawUtils = DrawUtils.getInstance(getResources(), opts, getContext().getAssets());
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        if (canvas != null)
        {
			screenX = canvas.getWidth();
            screenY = canvas.getHeight();
			canvas.drawColor(Color.GRAY);
			// Centres the sprite horizontally and vertically in the band between a 50 px top
			// margin and the 100 px strip: with screenY=800 and a 100 px sprite, y = (800-150)/2 -
			// 50 + 50 = 325.
			canvas.drawBitmap(characterSelected.getSprite(), screenX/2-characterSelected.getSprite().getWidth()/2, (screenY-100-50)/2-characterSelected.getSprite().getHeight()/2+50, null);
			drawUtils.drawTurnList(canvas, characters, offsetTurnList);

			drawUtils.drawCapturedPanelText(canvas, characterSelected.getName());

        }
    }
    
    @Override
    public synchronized boolean onTouchEvent(MotionEvent event) {
    	switch (event.getAction())
    	{
    	case MotionEvent.ACTION_DOWN:
    		aux_x = event.getX();
    		aux_y = event.getY();
    		break;
    	case MotionEvent.ACTION_MOVE:
    		// A drag only counts once it passes 100 px on either axis; smaller moves leave
    		// offsetTurnList unchanged.
    		if (Math.abs(event.getX() - aux_x) > 100 || Math.abs(event.getY() - aux_y) > 100)
    		{
    			moving = true;
    		}
    		
    		if (moving)
    		{
    			// Scrolls only when both the previous and the current point lie in the bottom 100
    			// px strip.
    			if (aux_y > screenY-100 && event.getY() > screenY-100)
    			{
    				//we are moving the turn list
    				offsetTurnList += event.getX() - aux_x;
    				// Each slot is 100 px wide. With 10 characters on a 720 px screen the limit is
    				// -280. With 5 characters the limit would be +220, and the next check then
    				// pulls the offset back to 0, so a short list never scrolls.
    				if (offsetTurnList < -(characters.size()*100 - screenX))
    				{
    					offsetTurnList = -(characters.size()*100 - screenX);
    				}
    				if (offsetTurnList>0)
    				{
    					offsetTurnList = 0;
    				}
    			}
    			
    			// Moving the anchor each step makes the next delta incremental rather than
    			// cumulative.
    			aux_x = event.getX();
    			aux_y = event.getY();
    		}
    		
    		break;
    	case MotionEvent.ACTION_UP:
    		if (event.getY() > screenY-100)
    		{
    			//they released in the turn list

        		int characterCaptureed = (int) Math.floor((event.getX() -  offsetTurnList)/100);

        		// floor((x - offset)/100) gives the slot under the finger: x=250, offset=-280
        		// gives 5. Indices outside the list leave the selection unchanged.
        		if (characters.size() > characterCaptureed && characterCaptureed >=0)
        		{
            		characterSelected = characters.get(characterCaptureed);
        		}
    		}
    		else
    		{
    			// moving is cleared only when the release happens above the strip; a release
    			// inside the strip keeps it true.
    			moving = false;
    		}
    		break;
    	}
        return true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A Thread cannot be restarted, so a new one is built every time the surface is created.
        thread = new CapturedCharacterThread(getHolder(), this);
        thread.setRunning(true);
        thread.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Waits until join returns without interruption, so the drawing loop has stopped before
        // the surface goes away.
        boolean retry = true;
        thread.setRunning(false);
        while (retry) {
            try {
                thread.join();
                retry = false;
            } catch (InterruptedException e) { }
        }
    }
   
}
