/*
 * Builds the team-selection screen that comes before a match. The constructor sets the team size
 * from the match type and slot. The panel draws a 3x3 grid of the eight classes plus a start
 * button, or in camera mode a 4x4 grid of saved scanned characters, with a scrollable turn list
 * along the bottom. Taps go to select or the random helpers, which have characterManagement fill
 * the heroes list; that list is then merged into characters, the team that is drawn, capped by
 * maxNumberPlayers and written out when the start cell is tapped. onDraw and onTouchEvent are
 * synchronized on the panel, so a frame never interleaves with touch handling.
 */
package com.vellatra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.vellatra.util.CampaignProperties;
import com.vellatra.util.Constants;
import com.vellatra.util.DataPersistenceSelector;
import com.vellatra.util.MatchProperties;
import com.google.zxing.integration.android.IntentIntegrator;

import enemies.Enemy;

import java.util.ArrayList;
import java.util.Random;
import java.util.StringTokenizer;

import jobs.Archer;
import jobs.Biker;
import jobs.Breeder;
import jobs.Healer;
import jobs.Hero;
import jobs.Knight;
import jobs.Mage;
import jobs.Ninja;
import jobs.SpaceTimeMage;

public class SelectCharacterPanel extends SurfaceView implements SurfaceHolder.Callback {
	
	private SelectCharacterThread thread;
	/**
	 * Layout values, where -1 means not yet computed. thirdX/thirdY are the cell sizes of the 3x3
	 * grid and offSetX/offSetY centre a 100 px sprite in a cell; the camera* values do the same
	 * for the 4x4 grid. aux_x/aux_y hold the last touch point used to measure drags.
	 */
	float screenX,screenY,thirdX = -1,offSetX = -1,thirdY = -1,offSetY = -1,cameraQuarterX = -1,cameraoffSetX = -1,cameraQuarterY = -1,cameraoffSetY = -1,aux_x, aux_y;
	/**
	 * Set once a drag passes 100 px on either axis; while it is set, ACTION_UP does no tap
	 * handling.
	 */
	boolean moving = false;
	Bitmap start_button;
	Bitmap big_camera;
	Bitmap trash;
	DrawUtils drawUtils;
	int[][] grid;
	/**
	 * The chosen team in turn order; comparing its size with maxNumberPlayers decides whether more
	 * picks are allowed and whether start is enabled.
	 */
	ArrayList<Character> characters = new ArrayList<Character>();
	/**
	 * Staging list that characterManagement adds new characters to; every add path here merges it
	 * into characters and clears it straight after.
	 */
	ArrayList<Hero> heroes = new ArrayList<Hero>();
	ArrayList<Enemy> enemies = new ArrayList<Enemy>();
	/**
	 * One sample of each class, used only for the grid sprites; index order 0-7 matches the grid
	 * order used by attack().
	 */
	ArrayList<Character> charactersToShow = new ArrayList<Character>();
	/**
	 * Horizontal scroll of the turn list, clamped in onTouchEvent to the range
	 * -(characters.size()*100 - screenX) to 0.
	 */
	float offsetTurnList = 0;
	CharacterManagement characterManagement;
	BitmapFactory.Options opts;
	CharacterGraphics characterGraphics;
	Random r = new Random(System.currentTimeMillis());
	NameDictionary nameDictionary = new NameDictionary();
	/**
	 * Stays 1 when the constructor's switch matches no case.
	 */
	int maxNumberPlayers = 1;
	/**
	 * Two messages, each split into two lines by splitText: text3 holds the overflow of text1 and
	 * text4 the overflow of text2.
	 */
	String text1="",text2="",text3="",text4="";
	Paint traslucid;
	Paint textPaint;
	boolean cameraMode = false;
	/**
	 * Camera slot (0-15) waiting for a scan result, set in select before the scan starts; -1 until
	 * then.
	 */
	int characterToScan = -1;
	int matchType;
	/**
	 * Sixteen slots indexed row*4+column; may be null until a scanned character is saved.
	 */
	Character[] cameraCharacters;
	int campaignNumber = 0;

	public SelectCharacterPanel(Context context, int mType,int campNumber) {
		super(context);
		
		getHolder().addCallback(this);
		this.matchType = mType;
		// init must run before the reads below, because the campaign reads take the
		// characterManagement it creates.
		init();
		CampaignProperties cProperties;
		switch(mType){
		case Constants.CAMPAIGN_MATCH_WITH_TEAM:
			cProperties = DataPersistenceProvider.readCampaignFromFile(context, characterManagement, campNumber);
			this.maxNumberPlayers = cProperties.getNumberOfPlayers();
			break;
		case Constants.MATCH_TYPE_VS_CONFIGURABLE:
			MatchProperties vsProperties = DataPersistenceProvider.readVsMatchFromFile(context, 0, campNumber);
			this.maxNumberPlayers = vsProperties.getNumberOfPlayers();
			break;
		case Constants.MATCH_TYPE_EDIT_MATCH:
			cProperties = DataPersistenceProvider.readEditCampaignFromFile(context, characterManagement, campNumber);
			this.maxNumberPlayers = cProperties.getNumberOfPlayers();
			break;
		case Constants.MATCH_TYPE_MISSION_MATCH:
			cProperties = DataPersistenceProvider.readCampaignFromFile(context, characterManagement, campNumber);
			this.maxNumberPlayers = cProperties.getNumberOfPlayers();
			break;
		default:
			// Team size depends on the selected map slot
			switch(campNumber){
			case Constants.SURVIVAL_LARGE_MIXED:
			case Constants.SURVIVAL_LARGE_NOT_MIXED:
				this.maxNumberPlayers = Constants.SURVIVAL_LARGE_TEAM_SIZE;
				break;
			case Constants.SURVIVAL_MEDIUM_MIXED:
			case Constants.SURVIVAL_MEDIUM_NOT_MIXED:
				this.maxNumberPlayers = Constants.SURVIVAL_MEDIUM_TEAM_SIZE;
				break;
			case Constants.SURVIVAL_SMALL_MIXED:
			case Constants.SURVIVAL_SMALL_NOT_MIXED:
				this.maxNumberPlayers = Constants.SURVIVAL_SMALL_TEAM_SIZE;
				break;
			}
			// A slot that matches none of the six survival values leaves maxNumberPlayers at 1.
			break;
		}
		// The result may be null; drawSelectCameraCharacter and select check for that before
		// indexing.
		cameraCharacters = DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readCameraCharacters(context, characterGraphics);
		this.campaignNumber = campNumber;
	}
	
	public void init(){
		opts = new BitmapFactory.Options();
		// Bitmaps load at their pixel size with no density scaling, which the fixed 100 px cell
		// maths in onDraw relies on.
		opts.inScaled = false;
		start_button = BitmapFactory.decodeResource(getResources(), R.drawable.start_button, opts);
		big_camera = BitmapFactory.decodeResource(getResources(), R.drawable.big_camera, opts);
		trash = BitmapFactory.decodeResource(getResources(), R.drawable.trash, opts);
		drawUtils = DrawUtils.getInstance(getResources(), opts,getContext().getAssets());
		characterGraphics = CharacterGraphics.getInstance(getResources(), opts);
		characterManagement = new CharacterManagement(getResources(), heroes,enemies, characters, characterGraphics);
		// The order here must match the grid order in drawSelectDefaultCharacter and the attack()
		// indexes in select: Mage, Biker, Archer, STMage, Knight, Healer, Breeder, Ninja.
		charactersToShow.add(new Mage("Mage",characterGraphics,characterGraphics.getMageGraphics(),characterGraphics.getMageGraphicsInverted()));
		charactersToShow.add(new Biker("Biker",characterGraphics,characterGraphics.getBikerGraphics(),characterGraphics.getBikerGraphicsInverted()));
		charactersToShow.add(new Archer("Archer",characterGraphics,characterGraphics.getArcherGraphics(),characterGraphics.getArcherGraphicsInverted()));
		charactersToShow.add(new SpaceTimeMage("STMage",characterGraphics,characterGraphics.getSpaceTimeMageGraphics(),characterGraphics.getSpaceTimeMageGraphicsInverted()));
		charactersToShow.add(new Knight("Knight",characterGraphics,characterGraphics.getKnightGraphics(),characterGraphics.getKnightGraphicsInverted()));
		charactersToShow.add(new Healer("Healer",characterGraphics,characterGraphics.getHealerGraphics(),characterGraphics.getHealerGraphicsInverted()));
		charactersToShow.add(new Breeder("Breeder",characterGraphics,characterGraphics.getBreederGraphics(),characterGraphics.getBreederGraphicsInverted()));
		charactersToShow.add(new Ninja("Ninja",characterGraphics,characterGraphics.getNinjaGraphics(),characterGraphics.getNinjaGraphicsInverted()));
		textPaint = new Paint();
		textPaint.setColor(Color.RED);
		textPaint.setTextSize(20);
		traslucid = new Paint();
		// Dims class sprites once the team is full.
		traslucid.setAlpha(40);
	}

	public int getBackgroundColor(){
		return Color.GRAY;
	}
	
	@Override
	public synchronized void onDraw(Canvas canvas) {
		if ( canvas != null){
			screenX = canvas.getWidth();
			screenY = canvas.getHeight();

			// Low-alpha paint that makes the start button look disabled until the team is full.
			Paint p = new Paint();
			p.setAlpha(50);
			canvas.drawColor(getBackgroundColor());

			// Layout is computed once from the first canvas size and then reused; the -1 values
			// mark it as not yet computed. The 100 px sprite size, the 50 px top bar and the 100
			// px turn list are taken out of the usable height. E.g. a 480x780 canvas gives thirdX
			// = 160, offSetX = 30, thirdY = 210, offSetY = 105.
			if (thirdX == -1 && offSetX == -1){
				thirdX = screenX/3;
				offSetX = (thirdX - 100)/2 ;
				thirdY = (screenY - 100 - 50)/3;
				offSetY = (thirdY - 100)/2 + 50;

				// The camera grid splits the same usable area into quarters; a 480x780 canvas
				// gives cameraQuarterX = 120, cameraoffSetX = 10, cameraQuarterY = 157.5,
				// cameraoffSetY = 78.75.
				cameraQuarterX =  screenX/4;
				cameraoffSetX = (cameraQuarterX - 100)/2 ;
				cameraQuarterY = (screenY - 100 - 50)/4;
				cameraoffSetY = (cameraQuarterY - 100)/2 + 50;
			}

			if (this.cameraMode){
				this.drawSelectCameraCharacter(canvas);
			}
			else{
				// The start button sits in the middle-right cell and is drawn with no paint, so
				// fully opaque, only when the team is full.
				if (characters.size() >= this.maxNumberPlayers){
					canvas.drawBitmap(start_button, offSetX + thirdX * 2,offSetY + thirdY,null);
				}
				else{
					canvas.drawBitmap(start_button, offSetX + thirdX * 2,offSetY + thirdY,p);
				}

				this.drawSelectDefaultCharacter(canvas);
			}
			this.drawTurnList(canvas);
			// The last two arguments are whether the team is full and whether the camera is still
			// locked. It counts as locked when progress is below UNLOCK_CAMERA_NUMBER in a
			// campaign-with-team match, the same rule onTouchEvent uses to refuse camera mode.
			this.drawUtils.drawSelectPanelText(canvas, getResources().getString(R.string.characters_selected, characters.size(), this.maxNumberPlayers), null,screenX - 50,characters.size() >= this.maxNumberPlayers, DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readProgress(getContext()) < Constants.UNLOCK_CAMERA_NUMBER  && matchType == Constants.CAMPAIGN_MATCH_WITH_TEAM);

			// Each message is drawn directly above its overflow line, 50 px apart.
			canvas.drawText(text1, 10, 30, textPaint);
			canvas.drawText(text3, 10, 80, textPaint);
			canvas.drawText(text2, 10, 130, textPaint);
			canvas.drawText(text4, 10, 180, textPaint);
		}
	}
	/**
	 * The eight classes fill the 3x3 grid except the middle-right cell, which holds the start
	 * button. getCharacterPaint takes the class's CHARACTER_TYPE_ id, which picks its unlock rule;
	 * attack() in select() takes the charactersToShow index instead, which follows the grid order.
	 */
	public void drawSelectDefaultCharacter(Canvas canvas){
		// Columns add 0, thirdX or thirdX*2 to offSetX, and rows add 0, thirdY or thirdY*2 to
		// offSetY.
		canvas.drawBitmap(this.charactersToShow.get(0).getSprite(), offSetX, offSetY,getCharacterPaint(Constants.CHARACTER_TYPE_MAGE));
		canvas.drawBitmap(this.charactersToShow.get(1).getSprite(), offSetX + thirdX, offSetY,getCharacterPaint(Constants.CHARACTER_TYPE_BIKER));
		canvas.drawBitmap(this.charactersToShow.get(2).getSprite(), offSetX + thirdX*2, offSetY,getCharacterPaint(Constants.CHARACTER_TYPE_ARCHER));
		canvas.drawBitmap(this.charactersToShow.get(3).getSprite(), offSetX, thirdY + offSetY,getCharacterPaint(Constants.CHARACTER_TYPE_SPACE_TIME_MAGE));
		canvas.drawBitmap(this.charactersToShow.get(4).getSprite(), offSetX + thirdX, thirdY + offSetY,getCharacterPaint(Constants.CHARACTER_TYPE_KNIGHT));
		canvas.drawBitmap(this.charactersToShow.get(5).getSprite(), offSetX, thirdY*2 + offSetY,getCharacterPaint(Constants.CHARACTER_TYPE_HEALER));
		canvas.drawBitmap(this.charactersToShow.get(6).getSprite(), offSetX + thirdX, thirdY*2 + offSetY,getCharacterPaint(Constants.CHARACTER_TYPE_BREEDER));
		canvas.drawBitmap(this.charactersToShow.get(7).getSprite(), offSetX + thirdX*2, thirdY*2 + offSetY,getCharacterPaint(Constants.CHARACTER_TYPE_NINJA));
	}
	/**
	 * i is the column and j the row, so slot j*4+i matches the index that select computes from a
	 * tap.
	 */
	public void drawSelectCameraCharacter(Canvas canvas){
		for (int i = 0; i < 4; i++){
			for (int j = 0; j < 4; j++){
				if (cameraCharacters != null && cameraCharacters[j*4+i] != null){
					// A filled slot shows its sprite with max HP, attack, movement and attack
					// range stacked 15 px apart at its top-left corner. The trash icon goes in the
					// top-right 50 px of the cell, the zone that onTouchEvent treats as a delete
					// tap.
					canvas.drawBitmap(cameraCharacters[j*4+i].getSprite(), cameraoffSetX + cameraQuarterX * i, cameraoffSetY + cameraQuarterY * j, null);
					canvas.drawText(String.valueOf(cameraCharacters[j*4+i].getMaxHp()), cameraoffSetX + cameraQuarterX * i, cameraoffSetY + cameraQuarterY * j, drawUtils.bluePaint12);
					canvas.drawText(String.valueOf(cameraCharacters[j*4+i].getAttack()), cameraoffSetX + cameraQuarterX * i, cameraoffSetY + cameraQuarterY * j + 15, drawUtils.redPaint12);
					canvas.drawText(String.valueOf(cameraCharacters[j*4+i].getMovement()), cameraoffSetX + cameraQuarterX * i, cameraoffSetY + cameraQuarterY * j + 30, drawUtils.yellowPaint12);
					canvas.drawText(String.valueOf(cameraCharacters[j*4+i].getAttackRange()), cameraoffSetX + cameraQuarterX * i, cameraoffSetY + cameraQuarterY * j + 45, drawUtils.blackPaint12);
					canvas.drawBitmap(trash, cameraQuarterX * (i + 1) - 50, cameraQuarterY * j + 50, null);
				}
				else{
					canvas.drawBitmap(big_camera, cameraoffSetX + cameraQuarterX * i, cameraoffSetY + cameraQuarterY * j, null);
				}
			}
		}
	}
	/**
	 * Passes offsetTurnList so the list follows drags.
	 */
	public void drawTurnList(Canvas canvas){
		this.drawUtils.drawTurnList(canvas, characters, offsetTurnList);
	}
	/**
	 * Returns null (full opacity) for an available class. It returns drawUtils.locked when the
	 * class is still locked by campaign progress in a campaign-with-team match, and traslucid when
	 * the team is full. The lock check wins over the full check. The Knight has no unlock rule,
	 * and an unknown type always gets the locked paint.
	 */
	public Paint getCharacterPaint(int characterType){
		Paint returnPaint = null;
		switch(characterType){
		case Constants.CHARACTER_TYPE_KNIGHT: 
			if (this.characters.size() >= this.maxNumberPlayers){
				returnPaint = this.traslucid;
			}
			break;
		case Constants.CHARACTER_TYPE_ARCHER: 
			if (DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readProgress(this.getContext()) < Constants.UNLOCK_ARCHER_NUMBER && matchType == Constants.CAMPAIGN_MATCH_WITH_TEAM){
				returnPaint = this.drawUtils.locked;
			}
			else if (this.characters.size() >= this.maxNumberPlayers){
				returnPaint = this.traslucid;
			}
			break;
		case Constants.CHARACTER_TYPE_MAGE: 
			if (DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readProgress(this.getContext()) < Constants.UNLOCK_MAGE_NUMBER && matchType == Constants.CAMPAIGN_MATCH_WITH_TEAM){
				returnPaint = this.drawUtils.locked;
			}
			else if (this.characters.size() >= this.maxNumberPlayers){
				returnPaint = this.traslucid;
			}
			break;
		case Constants.CHARACTER_TYPE_HEALER: 
			if (DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readProgress(this.getContext()) < Constants.UNLOCK_HEALER_NUMBER && matchType == Constants.CAMPAIGN_MATCH_WITH_TEAM){
				returnPaint = this.drawUtils.locked;
			}
			else if (this.characters.size() >= this.maxNumberPlayers){
				returnPaint = this.traslucid;
			}
			break;
		case Constants.CHARACTER_TYPE_BIKER: 
			if (DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readProgress(this.getContext()) < Constants.UNLOCK_BIKER_NUMBER && matchType == Constants.CAMPAIGN_MATCH_WITH_TEAM){
				returnPaint = this.drawUtils.locked;
			}
			else if (this.characters.size() >= this.maxNumberPlayers){
				returnPaint = this.traslucid;
			}
			break;
		case Constants.CHARACTER_TYPE_BREEDER: 
			if (DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readProgress(this.getContext()) < Constants.UNLOCK_BREEDER_NUMBER && matchType == Constants.CAMPAIGN_MATCH_WITH_TEAM){
				returnPaint = this.drawUtils.locked;
			}
			else if (this.characters.size() >= this.maxNumberPlayers){
				returnPaint = this.traslucid;
			}
			break;
		case Constants.CHARACTER_TYPE_SPACE_TIME_MAGE: 
			if (DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readProgress(this.getContext()) < Constants.UNLOCK_SPACE_TIME_MAGE_NUMBER && matchType == Constants.CAMPAIGN_MATCH_WITH_TEAM){
				returnPaint = this.drawUtils.locked;
			}
			else if (this.characters.size() >= this.maxNumberPlayers){
				returnPaint = this.traslucid;
			}
			break;
		case Constants.CHARACTER_TYPE_NINJA: 
			if (DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readProgress(this.getContext()) < Constants.UNLOCK_NINJA_NUMBER && matchType == Constants.CAMPAIGN_MATCH_WITH_TEAM){
				returnPaint = this.drawUtils.locked;
			}
			else if (this.characters.size() >= this.maxNumberPlayers){
				returnPaint = this.traslucid;
			}
			break;
		default:
			returnPaint = this.drawUtils.locked;
			break;
		}
		
		return returnPaint;
	}
	/**
	 * Each parameter shadows a field, so the fields are reached through this. A text of 48 or more
	 * characters is split on whitespace: words go on the first line while its length plus the next
	 * word stays at most 48, and the first word that does not fit and all words after it go on the
	 * second line. Every word is followed by a space. For example, ten five-letter words (59
	 * chars) give a first line of 8 words, whose length reaches 42 + 5 + 1 = 48, because the ninth
	 * would make 53; the ninth and tenth words go on the second line.
	 */
	public void splitText(String text1, String text2){
		if (text1.length() >= 48){
			StringTokenizer st = new StringTokenizer(text1);
			this.text1 = "";
			this.text3 = "";
			String aux;
			while (st.hasMoreTokens()){
				aux = st.nextToken();
				if (this.text1.length() + aux.length() > 48){
					this.text3 = aux + " ";
					break;
				}
				this.text1 += aux + " ";
			}
			while (st.hasMoreTokens()){
				this.text3 += st.nextToken() + " ";
			}
		}
		else{
			this.text1 = text1;
			this.text3 = "";
		}
		// Same split for the second message into text2 and text4; the second line has no length
		// cap.
		if (text2.length() >= 48){
			StringTokenizer st = new StringTokenizer(text2);
			this.text2 = "";
			this.text4 = "";
			String aux;
			while (st.hasMoreTokens()){
				aux = st.nextToken();
				if (this.text2.length() + aux.length() > 48){
					this.text4 = aux + " ";
					break;
				}
				this.text2 += aux + " ";
			}
			while (st.hasMoreTokens()){
				this.text4 += st.nextToken() + " ";
			}
		}
		else{
			this.text2 = text2;
			this.text4 = "";
		}
		
	}
	@Override
	public synchronized boolean onTouchEvent(MotionEvent event) {
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN :
			// Only the press point is recorded; the action happens on release unless the gesture
			// turned into a drag.
			aux_x = event.getX();
			aux_y = event.getY();
			break;
  		case MotionEvent.ACTION_UP :
  			if (!moving){
	  			// Rightmost 50 px of the top bar toggles camera mode, only while the team is not
	  			// full and the camera is unlocked or the match is not campaign-with-team.
	  			if (event.getY() < 50 && event.getX() >  screenX - 50 && characters.size() < this.maxNumberPlayers 
	  					&& (DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readProgress(this.getContext()) >= Constants.UNLOCK_CAMERA_NUMBER || matchType != Constants.CAMPAIGN_MATCH_WITH_TEAM)){
	  				if (cameraMode){
	  					cameraMode = false;
	  				}
	  				else if (characters.size() < this.maxNumberPlayers){
	  					cameraMode = true;
	  				}
	  			}
	  			else if (event.getY() < 50 && event.getX() >  screenX - 100 && characters.size() < this.maxNumberPlayers){
	  				this.addRandomCharacters();
	  				cameraMode = false;
	  			}
	  			else if (event.getY() > screenY - 100)
	  	  		{
	  				// The tap is mapped to a 100 px slot after undoing the scroll; with
	  				// offsetTurnList = -150 a tap at x = 120 gives floor(270/100) = 2, the third
	  				// team member.
	  				int characterSelected = (int) Math.floor((event.getX() - this.offsetTurnList)/100);
	  				if (this.characters.size() > characterSelected && characterSelected >= 0)
	  					{
	  					this.characters.remove(characterSelected);
	  					// The scroll resets because the list just got shorter and the old offset
	  					// could pass the new clamp.
	  					this.offsetTurnList = 0;
	  					}
	  	  		}
	  			else{
	  				boolean delete = false;
	  				int x;
	  				int y;
	  				if (cameraMode){
	  					// Delete zone: the top 50 px of a camera cell below the 50 px top bar, and
	  					// the right 50 px of that cell, where the trash icon is drawn.
	  					if ((int) Math.floor((event.getY() - 50)%(cameraQuarterY)) < 50 && (int) FloatMath.floor((event.getX()%(cameraQuarterX))) > cameraQuarterX - 50){
	  						delete = true;
	  					}
	  					x = (int) FloatMath.floor(event.getX()/(cameraQuarterX));
		  	  			y = (int) FloatMath.floor((event.getY() - 50)/(cameraQuarterY));
	  				}
	  				else{
		  	  			x = (int) Math.floor(event.getX()/thirdX);
		  	  			// A top-bar tap that matched neither button reaches here with a negative
		  	  			// row, which select ignores.
		  	  			y = (int) Math.floor((event.getY() - 50)/thirdY);
	  				}
	  	  			this.select(x,y,delete);
	  			}
  			}
  			// Reset at each release so the next gesture starts as a tap.
  			moving = false;

  			break;
  		case MotionEvent.ACTION_MOVE :
  			if (Math.abs(event.getX() - aux_x) > 100 || Math.abs(event.getY() - aux_y) > 100){
	  			moving = true;
	  		}
  			if (moving){
	  			if (aux_y > screenY - 100 && event.getY() > screenY - 100)
	  			{
	  				// Drags scroll the list only when both the previous and the current point are
	  				// in the bottom 100 px.
	  				offsetTurnList = offsetTurnList + event.getX() - aux_x;
	  				// With 8 members on a 480 px screen the offset stays between -320 and 0. With
	  				// 3 members the lower bound is +180 and the next line sets the offset to 0, so
	  				// a short list cannot scroll.
	  				if (offsetTurnList < -(characters.size()*100 - screenX)) offsetTurnList = -(characters.size()*100 - screenX);
	  				if (offsetTurnList > 0) offsetTurnList = 0;
	  				
	  			}
	  			
	  			// The anchor moves only while dragging, so the 100 px threshold is measured from
	  			// the press point and later moves scroll by their step.
	  			aux_x = event.getX();
	  			aux_y = event.getY();
  			}
  			
  			break;
  		}
		return true;
	}
	/**
	 * i is the column and j the row, as computed in onTouchEvent. In camera mode, tapping an empty
	 * slot records it in characterToScan and starts a barcode scan; its result is handled in
	 * addScannedCharacter. Tapping a filled slot either asks to delete it or adds that character
	 * to heroes. In the default grid, each cell adds its class when the team is not full and the
	 * class is unlocked. The middle-right cell writes the team only when the count equals
	 * maxNumberPlayers exactly.
	 */
	public void select(int i, int j, boolean delete){
		if (this.cameraMode){
			// Only the 4x4 camera grid holds slots
			if (i < 0 || i > 3 || j < 0 || j > 3){
				return;
			}
			if (cameraCharacters == null || cameraCharacters[j*4+i] == null){
				this.characterToScan = j*4+i;
				new IntentIntegrator((Activity) this.getContext()).initiateScan();
			}
			else{
				if (delete){
					this.deleteCharacterDialog(j*4+i,cameraCharacters[j*4+i].getName());
				}
				else{
					characterManagement.addHero(cameraCharacters[j*4+i], r);
					cameraCharacters[j*4+i].setMode(Constants.CHARACTER_MODE_ATTACK);
				}
			}
			// The count is read before heroes are merged below, so reaching one below the maximum
			// with a hero picked here means this pick fills the team; camera mode is left then.
			if (this.characters.size() == this.maxNumberPlayers -1 && !heroes.isEmpty()){
				cameraMode = false;
			}
		}
		else{
			if (i == 0 && j == 0 && characters.size() < this.maxNumberPlayers && 
					(DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readProgress(this.getContext()) >= Constants.UNLOCK_MAGE_NUMBER || matchType != Constants.CAMPAIGN_MATCH_WITH_TEAM)){
				characterManagement.addMage(grid,nameDictionary.getRandomMaleName(r),-1,-1,r);
				attack(0);
			}
			if (i == 1 && j == 0 && characters.size() < this.maxNumberPlayers && 
					(DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readProgress(this.getContext()) >= Constants.UNLOCK_BIKER_NUMBER || matchType != Constants.CAMPAIGN_MATCH_WITH_TEAM)){
				characterManagement.addBiker(grid,nameDictionary.getRandomMaleName(r),-1,-1,r);
				attack(1);
			}
			if (i == 2 && j == 0 && characters.size() < this.maxNumberPlayers && 
					(DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readProgress(this.getContext()) >= Constants.UNLOCK_ARCHER_NUMBER || matchType != Constants.CAMPAIGN_MATCH_WITH_TEAM)){
				characterManagement.addArcher(grid,nameDictionary.getRandomMaleName(r),-1,-1,r);
				attack(2);
			}
			if (i == 0 && j == 1 && characters.size() < this.maxNumberPlayers && 
					(DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readProgress(this.getContext()) >= Constants.UNLOCK_SPACE_TIME_MAGE_NUMBER || matchType != Constants.CAMPAIGN_MATCH_WITH_TEAM)){
				characterManagement.addSpaceTimeMage(grid,nameDictionary.getRandomMaleName(r),-1,-1,r);
				attack(3);
			}
			// The Knight cell has no unlock condition.
			if (i == 1 && j == 1 && characters.size() < this.maxNumberPlayers){
				characterManagement.addKnight(grid,nameDictionary.getRandomMaleName(r),-1,-1,r);
				attack(4);
			}
			if (i == 2 && j == 1 && characters.size() == this.maxNumberPlayers){
				this.writeTeamInFile();
			}
			if (i == 0 && j == 2 && characters.size() < this.maxNumberPlayers && 
					(DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readProgress(this.getContext()) >= Constants.UNLOCK_HEALER_NUMBER || matchType != Constants.CAMPAIGN_MATCH_WITH_TEAM)){
				// The three bottom-row classes get female names; the other classes get male names.
				characterManagement.addHealer(grid,nameDictionary.getRandomFemaleName(r),-1,-1,r);
				attack(5);
			}
			if (i == 1 && j == 2 && characters.size() < this.maxNumberPlayers && 
					(DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readProgress(this.getContext()) >= Constants.UNLOCK_BREEDER_NUMBER || matchType != Constants.CAMPAIGN_MATCH_WITH_TEAM)){
				characterManagement.addBreeder(grid,nameDictionary.getRandomFemaleName(r),-1,-1,r);
				attack(6);
			}
			if (i == 2 && j == 2 && characters.size() < this.maxNumberPlayers && 
					(DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readProgress(this.getContext()) >= Constants.UNLOCK_NINJA_NUMBER || matchType != Constants.CAMPAIGN_MATCH_WITH_TEAM)){
				characterManagement.addNinja(grid,nameDictionary.getRandomFemaleName(r),-1,-1,r);
				attack(7);
			}

			
			
		}
		// Merging here is what makes a pick count toward characters.size(); until then the new
		// character sits only in heroes.
		characters.addAll(heroes);
		heroes.clear();
	}
	/**
	 * Changes the mode of the grid sample at index cNumber, not of the newly added team member.
	 */
	public void attack(int cNumber){
		this.charactersToShow.get(cNumber).setMode(Constants.CHARACTER_MODE_ATTACK);
	}
	/**
	 * The dialog cannot be cancelled, so one of the two buttons must be pressed. Yes clears the
	 * slot and saves all sixteen slots at once; No leaves everything as it was.
	 */
	private void deleteCharacterDialog(final int characterToDelete, String name){
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setMessage(getResources().getString(R.string.delete_camera_confirmation, name))
		       .setCancelable(false)
		       .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		        	   cameraCharacters[characterToDelete] = null;
		        	   DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().saveCameraCharacters(getContext(), cameraCharacters);
		           }
		       })
		       .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		           }
		      });
		AlertDialog alert = builder.create();
		alert.show();
	}
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// A new thread is made for each surface creation, since surfaceDestroyed ends and joins
		// the previous one.
		thread = new SelectCharacterThread(getHolder(), this);
		thread.setRunning(true);
		thread.start();
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
        boolean retry = true;
        thread.setRunning(false);
        // join is retried after an interrupt, so the thread has finished before this method
        // returns and nothing draws to the destroyed surface.
        while (retry) {
            try {
                thread.join();
                retry = false;
            } catch (InterruptedException e) {
            }
        }
	}
	/**
	 * Counts Knight, Archer, Biker and Mage as attack and every other class as support, then fills
	 * the team. It adds an attack character whenever attack does not outnumber support. With one
	 * Knight and a maximum of 4, the counts go 1/0 → support, 1/1 → attack, 2/1 → support. Unlock
	 * progress is not checked here.
	 */
	public void addRandomCharacters(){
		int nrSupport = 0;
		int nrAttack = 0;
		for (Character c : characters){
			if (c instanceof Knight || c instanceof Archer || c instanceof Biker || c instanceof Mage){
				 nrAttack++;
			}
			else{
				 nrSupport++;
			}
		}
		while (characters.size() < this.maxNumberPlayers){
			if (nrAttack <= nrSupport){
				this.addAttackCharacter();
				nrAttack++;
			}
			else{
				this.addSupportCharacter();
				nrSupport++;
			}

			// The loop tests characters.size(), so this merge inside each pass is what moves it
			// toward the maximum.
			characters.addAll(heroes);
			heroes.clear();
		}
	}
	public void addAttackCharacter(){
		// Each of the four attack classes is equally likely.
		switch (r.nextInt(4)){
			case 0:
				characterManagement.addKnight(grid,nameDictionary.getRandomMaleName(r),-1,-1,r);
				break;
			case 1:
				characterManagement.addArcher(grid,nameDictionary.getRandomMaleName(r),-1,-1,r);
				break;
			case 2:
				characterManagement.addMage(grid,nameDictionary.getRandomMaleName(r),-1,-1,r);
				break;
			case 3:
				characterManagement.addBiker(grid,nameDictionary.getRandomMaleName(r),-1,-1,r);
				break;
		}
	}
	/**
	 * Breeder and STMage get male names here, while Ninja and Healer get female names.
	 */
	public void addSupportCharacter(){
		switch (r.nextInt(4)){
			case 0:
				characterManagement.addBreeder(grid,nameDictionary.getRandomMaleName(r),-1,-1,r);
				break;
			case 1:
				characterManagement.addSpaceTimeMage(grid,nameDictionary.getRandomMaleName(r),-1,-1,r);
				break;
			case 2:
				characterManagement.addNinja(grid,nameDictionary.getRandomFemaleName(r),-1,-1,r);
				break;
			case 3:
				characterManagement.addHealer(grid,nameDictionary.getRandomFemaleName(r),-1,-1,r);
				break;
		}
	}
	
	/**
	 * Picks one of all eight classes with equal odds and merges it into the team itself; used for
	 * scan codes too short to decode.
	 */
	public void addRandomCharacter(){
		switch (r.nextInt(8)){
			case 0:
				characterManagement.addKnight(grid,nameDictionary.getRandomMaleName(r),-1,-1,r);
				break;
			case 1:
				characterManagement.addArcher(grid,nameDictionary.getRandomMaleName(r),-1,-1,r);
				break;
			case 2:
				characterManagement.addMage(grid,nameDictionary.getRandomMaleName(r),-1,-1,r);
				break;
			case 3:
				characterManagement.addHealer(grid,nameDictionary.getRandomFemaleName(r),-1,-1,r);
				break;
			case 4:
				characterManagement.addBiker(grid,nameDictionary.getRandomMaleName(r),-1,-1,r);
				break;
			case 5:
				characterManagement.addBreeder(grid,nameDictionary.getRandomMaleName(r),-1,-1,r);
				break;
			case 6:
				characterManagement.addSpaceTimeMage(grid,nameDictionary.getRandomMaleName(r),-1,-1,r);
				break;
			case 7:
				characterManagement.addNinja(grid,nameDictionary.getRandomFemaleName(r),-1,-1,r);
				break;
		}
		characters.addAll(heroes);
		heroes.clear();
	}
	/**
	 * A null code is ignored. For a code of two or more characters, the last character mod 8 picks
	 * the class and the one before it goes to getHero. Up to four further characters, counted from
	 * the end, add bonuses: attack (mod 15), HP and max HP (mod 25), movement (mod 3) and hit rate
	 * (mod 15). For "xyz7": '7' is 55, so type 7; 'y' is 121, giving +1 attack; 'x' is 120, giving
	 * +20 HP. The result fills a camera slot and does not join the team.
	 */
	public void addScannedCharacter(String code){
		if (code != null){
			if (code.length() > 1){
				Character character = characterManagement.getHero(code.charAt(code.length() - 1) % 8,nameDictionary, code.charAt(code.length() - 2));
				if (character != null){
					if (code.length() > 2){
						int bonus = code.charAt(code.length() - 3) % 15;
						character.setAttack(character.getAttack() + bonus) ;
					}
					if (code.length() > 3){
						int bonus = code.charAt(code.length() - 4) % 25;
						character.setHp(character.getHp() + bonus);
						character.setMaxHp(character.getMaxHp() + bonus);
					}
					if (code.length() > 4){
						int bonus = code.charAt(code.length() - 5) % 3;
						character.setMovement(character.getMovement() + bonus);
					}
					if (code.length() > 5){
						int bonus = code.charAt(code.length() - 6) % 15;
						character.setHitRate(character.getHitRate() + bonus);
					}
				}
				// The slot is stored and saved even when getHero returned null. characterToScan
				// must already point at a slot, since its initial -1 would make the store throw.
				if (cameraCharacters==null){
					cameraCharacters = new Character[16];
				}
				this.cameraCharacters[this.characterToScan] = character;
				DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().saveCameraCharacters(this.getContext(), cameraCharacters);
			}
			else{
				// A code of one character adds a random class straight to the team instead of
				// filling a slot.
				this.addRandomCharacter();
			}
		}
	}

	public String getText1() {
		return text1;
	}

	/**
	 * Sets only the first line; any overflow left in text3 by splitText stays drawn.
	 */
	public void setText1(String text1) {
		this.text1 = text1;
	}

	public String getText2() {
		return text2;
	}
	public void setText2(String text2) {
		this.text2 = text2;
	}
	public void writeTeamInFile(){
		// The context must be a SelectCharacterActivity. The team is saved before the game
		// activity starts, and finishing this activity means Back does not return to the selection
		// screen.
		DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().writeTeamToFile(this.characters, this.getContext());
		((SelectCharacterActivity)this.getContext()).getActivityNavigator().startGameActivity(this.getContext(), matchType,this.campaignNumber);
		((SelectCharacterActivity)this.getContext()).finish();
	}
}
