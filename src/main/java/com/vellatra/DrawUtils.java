/*
 * Builds one shared set of bitmaps and paints for a grid board game and draws the game's screens
 * onto a Canvas in fixed 100-pixel tiles. The constructor decodes the fixed icons and sets up the
 * text and effect paints. createFrame and initializeBackground must run before drawFrame and
 * drawObjects, because they build the border and terrain bitmaps those methods draw. The draw
 * methods fill three bands: a header strip at the top, a button or object row from 200 to 100
 * pixels above the bottom, and a turn list of portraits in the bottom 100 pixels. Protected no-op
 * hooks let subclasses add marks to tiles, objects and sprites, or hide damage numbers, and
 * recycle frees the bitmaps and drops the shared instance.
 */
package com.vellatra;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;

import com.vellatra.util.Constants;

import java.util.ArrayList;

import jobs.Hero;

public class DrawUtils {
	/**
	 * Created lazily by getInstance and set back to null by recycle, so the next getInstance after
	 * a recycle builds a fresh object.
	 */
	private static DrawUtils instance = null;

	/**
	 * Rotation matrices are set once in the constructor and reused by createFrame to turn the
	 * single corner and border images into the other orientations.
	 */
	Matrix matrixRotateMinus90 = new Matrix();
	Matrix matrixRotateMinus180 = new Matrix();
	Matrix matrixRotatePlus90= new Matrix();

	/**
	 * A number suffix on a paint gives the text size the constructor sets on it, 12 or 20 pixels;
	 * paints without a suffix only get a color and fill rectangles such as the health bar.
	 */
	public Paint redPaint12 = new Paint();
	Paint redPaint = new Paint();
	protected Paint whitePaint = new Paint();
	protected Paint darkGreyPaint = new Paint();
	public Paint blackPaint12 = new Paint();
	public Paint blackPaintNoShadow12 = new Paint();
	public Paint bluePaint12 = new Paint();
	public Paint yellowPaint12 = new Paint();
	Paint yellowPaint = new Paint();
	public Paint redPaint20 = new Paint();
	protected Paint bluePaint20 = new Paint();
	protected Paint whitePaint20 = new Paint();
	Paint greenPaint20 = new Paint();
	Paint greenPaint = new Paint();

	/**
	 * Effect paints for sprites and icons: dissappeared lowers opacity, poisoned tints, locked
	 * turns the image into a dark silhouette, and dissappearedAndPoisoned applies both the fade
	 * and the tint.
	 */
	public Paint dissappeared = new Paint();
	Paint poisoned = new Paint();
	public Paint locked = new Paint();
	Paint dissappearedAndPoisoned = new Paint();
	public Paint simplePaint = new Paint();
	

	
	/**
	 * Terrain tiles for the current theme, filled by initializeBackground; they stay null until
	 * that method runs with a known theme.
	 */
	protected Bitmap grass;
	protected Bitmap tree;
	protected Bitmap stone;
	protected Bitmap hole;

	private Bitmap reset;
	public Bitmap selection;
	public Bitmap selection_big;
	private Bitmap setCharacterPosition;
	public Bitmap finger;
	private Bitmap camera;
	private Bitmap mail;
	private Bitmap start;
	Bitmap adjust;
	Bitmap selected;
	Bitmap you_win;
	Bitmap you_lose;
	protected Bitmap random;
	public Bitmap team1_win;
	public Bitmap team2_win;
	private Bitmap scissors_small;
	private Bitmap rock_small;
	private Bitmap paper_small;
	private Bitmap zoomIn;
	private Bitmap zoomOut;
	private Bitmap save;
	protected Bitmap arrow_left;
	protected Bitmap arrow_right;
	protected Bitmap frame;
	protected Bitmap frame_player1;
	protected Bitmap frame_player2;
	protected Bitmap frame_enemy;
	protected Bitmap frame_buttons;
	public Bitmap scissors;
	public Bitmap paper;
	public Bitmap rock;
	public Bitmap healSprite;
	public Bitmap net;
	public Bitmap speed_up;
	public Bitmap speed_down;
	public Bitmap portal;
	public Bitmap copy;
	public Bitmap dissappear;
	public Bitmap poison;
	public Bitmap antidote;


	/**
	 * Kept so that createFrame, initializeBackground and the text methods can decode images and
	 * look up strings after construction.
	 */
	protected Resources resources;
	protected BitmapFactory.Options opts;


	/**
	 * Every bitmap is decoded with the same options object, so any scaling or pixel config it
	 * carries applies to all images alike.
	 */
	public DrawUtils(Resources res, BitmapFactory.Options options, AssetManager assets){
		resources = res;
		opts = options;
		
		Typeface tf = Typeface.createFromAsset(assets, "fonts/junegull rg.ttf");

		// setRotate replaces each matrix with a pure rotation about the origin, and
		// Bitmap.createBitmap moves the rotated result back into positive bounds, so the origin
		// pivot causes no shift.
		matrixRotateMinus90.setRotate(-90);
		matrixRotateMinus180.setRotate(-180);
		matrixRotatePlus90.setRotate(90);
		reset = BitmapFactory.decodeResource(res, R.drawable.reset, opts);
		selection = BitmapFactory.decodeResource(res, R.drawable.selection, opts);
		selection_big = BitmapFactory.decodeResource(res, R.drawable.selection_big, opts);
		setCharacterPosition = BitmapFactory.decodeResource(res, R.drawable.set_character_management, opts);
		finger = BitmapFactory.decodeResource(res, R.drawable.finger, opts);
		camera = BitmapFactory.decodeResource(res, R.drawable.camera, opts);
		mail = BitmapFactory.decodeResource(res, R.drawable.mail, opts);
		start = BitmapFactory.decodeResource(res, R.drawable.start, opts);
		adjust = BitmapFactory.decodeResource(res, R.drawable.adjust, opts);
		selected = BitmapFactory.decodeResource(res, R.drawable.selected, opts);
		you_win = BitmapFactory.decodeResource(res, R.drawable.you_win, opts);
		you_lose = BitmapFactory.decodeResource(res, R.drawable.you_lose, opts);
		random = BitmapFactory.decodeResource(res, R.drawable.random, opts);
		team1_win = BitmapFactory.decodeResource(res, R.drawable.team_1_win, opts);
		team2_win = BitmapFactory.decodeResource(res, R.drawable.team_2_win, opts);
		scissors_small = BitmapFactory.decodeResource(res, R.drawable.scissors_small, opts);
		rock_small = BitmapFactory.decodeResource(res, R.drawable.rock_small, opts);
		paper_small = BitmapFactory.decodeResource(res, R.drawable.paper_small, opts);
		zoomIn = BitmapFactory.decodeResource(res, R.drawable.zoom_in, opts);
		zoomOut = BitmapFactory.decodeResource(res, R.drawable.zoom_out, opts);
		save = BitmapFactory.decodeResource(res, R.drawable.save, opts);
		arrow_left = BitmapFactory.decodeResource(res, R.drawable.arrow_left, opts);
		arrow_right = BitmapFactory.decodeResource(res, R.drawable.arrow_right, opts);
		save = BitmapFactory.decodeResource(res, R.drawable.save, opts);
		frame = BitmapFactory.decodeResource(res, R.drawable.frame2, opts);
		frame_player1 = BitmapFactory.decodeResource(res, R.drawable.frame_player1, opts);
		frame_player2 = BitmapFactory.decodeResource(res, R.drawable.frame_player2, opts);
		frame_enemy = BitmapFactory.decodeResource(res, R.drawable.frame_enemy, opts);
		frame_buttons = BitmapFactory.decodeResource(res, R.drawable.frame_buttons, opts);
		scissors = BitmapFactory.decodeResource(res, R.drawable.scissors, opts);
		paper = BitmapFactory.decodeResource(res, R.drawable.paper, opts);
		rock = BitmapFactory.decodeResource(res, R.drawable.rock, opts);
		healSprite = BitmapFactory.decodeResource(res, R.drawable.heal, opts);
		net = BitmapFactory.decodeResource(res, R.drawable.net, opts);
		speed_up = BitmapFactory.decodeResource(res, R.drawable.speed_up, opts);
		speed_down = BitmapFactory.decodeResource(res, R.drawable.speed_down, opts);
		portal = BitmapFactory.decodeResource(res, R.drawable.portal, opts);
		copy = BitmapFactory.decodeResource(res, R.drawable.copy, opts);
		dissappear = BitmapFactory.decodeResource(res, R.drawable.dissappear, opts);
		poison = BitmapFactory.decodeResource(res, R.drawable.poison, opts);
		antidote = BitmapFactory.decodeResource(res, R.drawable.antidote, opts);
		

		// The 12-pixel paints draw small labels in the turn tiles; the shadow layer (radius 3,
		// offset 3 right and 3 down) gives the text a white halo against busy backgrounds.
		redPaint12.setColor(Color.RED);
		redPaint.setColor(Color.RED);
		redPaint12.setTextSize(12.0f);
		redPaint12.setShadowLayer(3, 3, 3, Color.WHITE);
		redPaint12.setTypeface(tf);

		redPaint20.setColor(Color.RED);
		redPaint20.setTypeface(tf);
		redPaint20.setTextSize(20.0f);
		redPaint20.setShadowLayer(3, 3, 3, Color.WHITE);

		// whitePaint20 takes a black shadow instead of a white one, since it draws white text on
		// the dark grey header.
		whitePaint20.setColor(Color.WHITE);
		whitePaint20.setTextSize(20.0f);
		whitePaint20.setShadowLayer(3, 3, 3, Color.BLACK);
		whitePaint20.setTypeface(tf);

		bluePaint20.setColor(Color.BLUE);
		bluePaint20.setTextSize(20.0f);
		bluePaint20.setTypeface(tf);
		bluePaint20.setShadowLayer(3, 3, 5, Color.WHITE);

		whitePaint.setColor(Color.WHITE);
		darkGreyPaint.setColor(Color.DKGRAY);
		
		blackPaintNoShadow12.setColor(Color.BLACK);
		blackPaintNoShadow12.setTextSize(12.0f);
		blackPaintNoShadow12.setTypeface(tf);		
		
		blackPaint12.setColor(Color.BLACK);
		blackPaint12.setTextSize(12.0f);
		blackPaint12.setShadowLayer(3, 3, 3, Color.WHITE);
		blackPaint12.setTypeface(tf);

		bluePaint12.setColor(Color.BLUE);
		bluePaint12.setTextSize(12.0f);
		bluePaint12.setShadowLayer(3, 3, 3, Color.WHITE);
		bluePaint12.setTypeface(tf);

		yellowPaint12.setColor(Color.YELLOW);
		yellowPaint.setColor(Color.YELLOW);
		yellowPaint12.setTextSize(12.0f);
		yellowPaint12.setShadowLayer(3, 3, 3, Color.WHITE);
		yellowPaint12.setTypeface(tf);

		greenPaint20.setColor(Color.GREEN);
		greenPaint.setColor(Color.GREEN);
		greenPaint20.setTextSize(20.0f);
		greenPaint20.setTypeface(tf);
		greenPaint20.setShadowLayer(3, 3, 5, Color.WHITE);

		// Alpha 100 out of 255 draws the sprite at about 39 percent opacity.
		dissappeared.setAlpha(100);
		dissappearedAndPoisoned.setAlpha(100);
		// SRC_ATOP lays the filter color only over pixels the sprite already has, so transparent
		// areas stay transparent; the color's own alpha lets the sprite show through the tint.
		dissappearedAndPoisoned.setColorFilter(new PorterDuffColorFilter(0x770077FF, PorterDuff.Mode.SRC_ATOP));
		poisoned.setColorFilter(new PorterDuffColorFilter(0x770077FF, PorterDuff.Mode.SRC_ATOP));
		// LightingColorFilter multiplies each pixel's RGB by the RGB of the first value, which is
		// zero here, and adds the second, so every pixel becomes near black while its alpha is
		// kept, giving a silhouette.
		locked.setColorFilter(new LightingColorFilter(0xFF000000, 1));

		// These three fields are declared further down in the class but loaded here with the rest
		// of the fixed images.
		campaign_start = BitmapFactory.decodeResource(res, R.drawable.campaign_start, opts);
		sphere_team1 = BitmapFactory.decodeResource(res, R.drawable.sphere_team_1, opts);
		sphere_team2 = BitmapFactory.decodeResource(res, R.drawable.sphere_team_2, opts);
		
		simplePaint.setTypeface(tf);
		simplePaint.setShadowLayer(3, 3, 5, Color.WHITE);
		simplePaint.setColor(Color.MAGENTA);
		
	}

	/**
	 * The arguments are used only on the first call; later calls return the existing object
	 * unchanged, even when passed other resources.
	 */
	public static DrawUtils getInstance(Resources res, BitmapFactory.Options options, AssetManager assets){
		if(instance == null){
			instance = new DrawUtils(res, options, assets);
		}
		return instance;
	}

	/**
	 * Board border pieces built by createFrame; they stay null until it runs with positive sizes.
	 */
	private Bitmap frame_border_left;
	private Bitmap frame_border_right;
	private Bitmap frame_border_up;
	private Bitmap frame_border_down;
	private Bitmap frame_corner;
	private Bitmap frame_corner_left_down;
	private Bitmap frame_corner_right_down;
	private Bitmap frame_corner_right_up;

	/**
	 * Draws the border around a board of sizeX by sizeY tiles whose top-left corner is at pos_x,
	 * pos_y. The left and top pieces sit in a 30-pixel band before the board. Example with sizeX
	 * 3, sizeY 2 and pos (10, 20): the left border is at x -20, the right border at x 310, the top
	 * border at y -10 and the bottom border at y 220.
	 */
	public void drawFrame(Canvas canvas, float pos_x, float pos_y, int sizeX, int sizeY){
		canvas.drawBitmap(frame_border_left, -30+pos_x, pos_y, null);
		canvas.drawBitmap(frame_border_right, sizeX*100+pos_x, pos_y, null);
		canvas.drawBitmap(frame_border_up, pos_x, -30+pos_y, null);
		canvas.drawBitmap(frame_border_down, pos_x, sizeY*100+pos_y, null);
		canvas.drawBitmap(frame_corner, -30+pos_x, -30+pos_y, null);
		canvas.drawBitmap(frame_corner_left_down, -30+pos_x, sizeY*100+pos_y, null);
		canvas.drawBitmap(frame_corner_right_up, sizeX*100+pos_x, -30+pos_y, null);
		canvas.drawBitmap(frame_corner_right_down, sizeX*100+pos_x, sizeY*100+pos_y, null);
	}
	
	/**
	 * A zero or negative size returns at once and leaves any pieces from an earlier call as they
	 * were. Otherwise the four corners come from one corner image and the four borders from one
	 * border strip, each turned by the shared matrices.
	 */
	public void createFrame(int sizeX, int sizeY){
		if(sizeX <= 0 || sizeY <= 0) return;
		
		frame_corner = BitmapFactory.decodeResource(resources, R.drawable.frame_board_limit, opts);
		// Each other corner is the upper-left corner image rotated by -90, -180 or +90 degrees.
		frame_corner_left_down =  Bitmap.createBitmap(frame_corner, 0, 0, frame_corner.getWidth(), frame_corner.getHeight(), matrixRotateMinus90, false);
		frame_corner_right_down =  Bitmap.createBitmap(frame_corner, 0, 0, frame_corner.getWidth(), frame_corner.getHeight(), matrixRotateMinus180, false);
		frame_corner_right_up =  Bitmap.createBitmap(frame_corner, 0, 0, frame_corner.getWidth(), frame_corner.getHeight(), matrixRotatePlus90, false);

		frame_border_left = BitmapFactory.decodeResource(resources, R.drawable.frame_board, opts);
		// Stretches the strip to the corner's width and the board's height; for example, sizeY 5
		// gives a strip 500 pixels tall.
		frame_border_left = Bitmap.createScaledBitmap(frame_border_left, frame_corner.getWidth(), sizeY*100, true);
		// The right border is the left strip turned 180 degrees and then scaled again to the same
		// size.
		frame_border_right =  Bitmap.createBitmap(frame_border_left, 0, 0, frame_border_left.getWidth(), frame_border_left.getHeight(), matrixRotateMinus180, false);
		frame_border_right = Bitmap.createScaledBitmap(frame_border_right, frame_corner.getWidth(), sizeY*100, true);
		// A quarter turn swaps width and height, so the vertical strip becomes horizontal; it is
		// then scaled to the board width, sizeX times 100, and the corner's height.
		frame_border_up =  Bitmap.createBitmap(frame_border_left, 0, 0, frame_border_left.getWidth(), frame_border_left.getHeight(), matrixRotatePlus90, false);
		frame_border_up = Bitmap.createScaledBitmap(frame_border_up, sizeX*100, frame_corner.getHeight(), true);
		frame_border_down =  Bitmap.createBitmap(frame_border_left, 0, 0, frame_border_left.getWidth(), frame_border_left.getHeight(), matrixRotateMinus90, false);
		frame_border_down = Bitmap.createScaledBitmap(frame_border_down, sizeX*100, frame_corner.getHeight(), true);
	}
	
	
	/**
	 * Loads the four terrain images for one theme constant. Any other value matches no case and
	 * leaves tree, grass, stone and hole as they were, which is null on first use.
	 */
	public void initializeBackground(int background){
		switch (background) {
		case Constants.BACKGROUND_FIELD:
			tree = BitmapFactory.decodeResource(resources, R.drawable.tree, opts);
			grass = BitmapFactory.decodeResource(resources, R.drawable.grass, opts);
			stone = BitmapFactory.decodeResource(resources, R.drawable.stone, opts);
			hole = BitmapFactory.decodeResource(resources, R.drawable.hole, opts);
			break;
		case Constants.BACKGROUND_SNOW:
			tree = BitmapFactory.decodeResource(resources, R.drawable.snowed_tree, opts);
			grass = BitmapFactory.decodeResource(resources, R.drawable.snow, opts);
			stone = BitmapFactory.decodeResource(resources, R.drawable.snowman, opts);
			hole = BitmapFactory.decodeResource(resources, R.drawable.snow_hole, opts);
			break;
		case Constants.BACKGROUND_DUNGEON:
			tree = BitmapFactory.decodeResource(resources, R.drawable.pillar, opts);
			grass = BitmapFactory.decodeResource(resources, R.drawable.floor, opts);
			stone = BitmapFactory.decodeResource(resources, R.drawable.arc, opts);
			hole = BitmapFactory.decodeResource(resources, R.drawable.floor_hole, opts);
			break;
		case Constants.BACKGROUND_SAND:
			tree = BitmapFactory.decodeResource(resources, R.drawable.cactus, opts);
			grass = BitmapFactory.decodeResource(resources, R.drawable.sand, opts);
			stone = BitmapFactory.decodeResource(resources, R.drawable.skull, opts);
			hole = BitmapFactory.decodeResource(resources, R.drawable.sand_hole, opts);
			break;
		}
	}
	
	private Bitmap campaign_start;
	/**
	 * Fills the bottom 100 pixels with white and then stretches campaign_start horizontally by
	 * screenX over its own width. The rectangle is drawn before the scale so it is not stretched,
	 * and save and restore keep the scale from affecting later draws. The vertical factor is 1, so
	 * the image keeps its height and its top lands at screenY minus 100.
	 */
	public void drawCampaignFooter(Canvas canvas, float screenX, float screenY){
		canvas.save();
		canvas.drawRect(0, canvas.getHeight() - 100, canvas.getWidth(), canvas.getHeight(), whitePaint);
		canvas.scale(screenX/campaign_start.getWidth(), 1.0f, 0, 0);
		canvas.drawBitmap(campaign_start,0, screenY-100, null);
		canvas.restore();
	}
	
	/**
	 * Draws the small type icon right-aligned in the 100-pixel tile that starts at position, with
	 * its bottom on the canvas bottom. Example: position 200 and an icon 30 pixels wide gives x
	 * 270. A type matching none of the three cases draws nothing.
	 */
	public void drawType(Canvas canvas, int type, float position){
		switch (type) {
		case Constants.TYPE_SCISSORS:
			canvas.drawBitmap(scissors_small, 100+position-scissors_small.getWidth(), (canvas.getHeight()-scissors_small.getHeight()), null);
			break;
		case Constants.TYPE_PAPER:
			canvas.drawBitmap(paper_small, 100+position-paper_small.getWidth(), (canvas.getHeight()-paper_small.getHeight()), null);
			break;
		case Constants.TYPE_ROCK:
			canvas.drawBitmap(rock_small, 100+position-rock_small.getWidth(), (canvas.getHeight()-rock_small.getHeight()), null);
			break;
		}
	}

	/**
	 * Thin wrapper that draws every tile with the player 1 frame.
	 */
	public void drawTurnListVSPlayer1(Canvas canvas, ArrayList<Character> characters, float offsetTurnList){
		drawTurnListVS(canvas, characters, offsetTurnList, true);

	}
	
	/**
	 * Thin wrapper that draws every tile with the player 2 frame.
	 */
	public void drawTurnListVSPlayer2(Canvas canvas, ArrayList<Character> characters, float offsetTurnList){
		drawTurnListVS(canvas, characters, offsetTurnList, false);

	}
	
	
	/**
	 * Draws the bottom turn list with tile i at x equal to i times 100 plus offsetTurnList; an
	 * offset of -150 puts tile 0 off screen and tile 2 at x 50. The team flag picks one frame for
	 * every tile. The name is drawn near the tile top and the health near the canvas bottom.
	 */
	public void drawTurnListVS(Canvas canvas, ArrayList<Character> characters, float offsetTurnList, boolean team1){
		canvas.drawRect(0, canvas.getHeight() - 100, canvas.getWidth(), canvas.getHeight(), whitePaint);
		float turnPosY = canvas.getHeight() - 100;
		float turnPosX;
		for(int i = 0; i < characters.size(); i++){
			turnPosX = i*100+offsetTurnList;
			Character character = characters.get(i);
			canvas.drawBitmap(character.getPortrait(), turnPosX, turnPosY, null);
			if(team1){
				canvas.drawBitmap(frame_player1, turnPosX, turnPosY, null);
			}else{
				canvas.drawBitmap(frame_player2, turnPosX, turnPosY, null);
			}
			
			canvas.drawText(character.getName(), turnPosX+5, turnPosY+12, blackPaintNoShadow12);
			// Builds the health label, for example "35/60" for 35 of 60 points.
			canvas.drawText(new StringBuffer().append(character.getHp()).append("/").append(character.getMaxHp()).toString(), turnPosX+5, canvas.getHeight()-2, blackPaintNoShadow12);
			drawType(canvas, character.getType(), turnPosX);

			// The hook runs after the tile's own content, so anything an override draws lands on
			// top.
			drawAdditionalElementInTurnTile(canvas, turnPosX, character);

		}
	}

	

	
	/**
	 * Draws the plain turn list, then the big selection outline over tile enemySelected. A
	 * negative index means nothing is selected, and the outline is hidden while character
	 * positions are being set.
	 */
	public void drawTurnListEditor(Canvas canvas, ArrayList<Character> characters, float offsetTurnList, int enemySelected, boolean setCharactersPosition){
		
		drawTurnList(canvas, characters, offsetTurnList);
		
		if(!setCharactersPosition && enemySelected >= 0){
			canvas.drawBitmap(selection_big, enemySelected*100+offsetTurnList, canvas.getHeight()-100, null);
		}
	}

	
	/**
	 * Same layout as drawTurnListVS, but each tile's frame depends on the character itself: Hero
	 * instances get frame, all others get frame_enemy.
	 */
	public void drawTurnList(Canvas canvas, ArrayList<Character> characters, float offsetTurnList){
		
		canvas.drawRect(0, canvas.getHeight() - 100, canvas.getWidth(), canvas.getHeight(), whitePaint);
		float turnPosY = canvas.getHeight() - 100;
		float turnPosX;
		for(int i = 0; i < characters.size(); i++){
			turnPosX = i*100+offsetTurnList;
			Character character = characters.get(i);
			canvas.drawBitmap(character.getPortrait(), turnPosX, turnPosY, null);
			if(character instanceof Hero){
				canvas.drawBitmap(frame, turnPosX, turnPosY, null);			
			}else{
				canvas.drawBitmap(frame_enemy, turnPosX, turnPosY, null);
			}
			
			canvas.drawText(character.getName(), turnPosX+5, turnPosY+12, blackPaintNoShadow12);
			canvas.drawText(new StringBuffer().append(character.getHp()).append("/").append(character.getMaxHp()).toString(), turnPosX+5, canvas.getHeight()-2, blackPaintNoShadow12);
			drawType(canvas, character.getType(), turnPosX);

			drawAdditionalElementInTurnTile(canvas, turnPosX, character);

		}
	}

	/**
	 * No-op hook called once per turn-list tile from drawTurnListVS and drawTurnList; position is
	 * the tile's left edge.
	 */
	protected void drawAdditionalElementInTurnTile(Canvas canvas, float position, Character character){
		//draw extra things for the tile
	}


	/**
	 * The frame comes from each character's own isTeam1 flag rather than one flag for the whole
	 * list. The name uses the shadowed black paint and the health uses blue, and this variant
	 * calls no per-tile hook.
	 */
	public void drawTurnListVsGame(Canvas canvas, ArrayList<Character> characters, float offsetTurnList, ArrayList<Hero> team1, ArrayList<Hero> team2){
		canvas.drawRect(0, canvas.getHeight() - 100, canvas.getWidth(), canvas.getHeight(), whitePaint);
		Character character;

		for(int i = 0; i < characters.size(); i++){

			character = characters.get(i);
			canvas.drawBitmap(character.getPortrait(), i*100+offsetTurnList, canvas.getHeight()-100, null);
			if(character.isTeam1()){
				canvas.drawBitmap(frame_player1, i*100+offsetTurnList, canvas.getHeight()-100, null);			
			}else{
				canvas.drawBitmap(frame_player2, i*100+offsetTurnList, canvas.getHeight()-100, null);
			}
			canvas.drawText(character.getName(), i*100+5+offsetTurnList, canvas.getHeight()-100+12, blackPaint12);
			canvas.drawText(new StringBuffer().append(character.getHp()).append("/").append(character.getMaxHp()).toString(), i*100+5+offsetTurnList, canvas.getHeight()-2, bluePaint12);
			drawType(canvas, character.getType(), i*100+offsetTurnList);
		}
	}

	/**
	 * Draws the button row directly above the turn list. For each button, the frame is drawn first
	 * and the icon that ButtonsController maps from the button code and i minus 2 is drawn over
	 * it.
	 */
	public void drawButtons(Canvas canvas, ButtonsController buttonsController, float offsetButtonList){
		canvas.drawRect(0, canvas.getHeight() - 100 - 100, canvas.getWidth(), canvas.getHeight() - 100, whitePaint);
		for(int i = 0; i < buttonsController.getButtons().size(); i++){
			canvas.drawBitmap(frame_buttons, i*100+offsetButtonList, canvas.getHeight()-100-100, null);
			canvas.drawBitmap(buttonsController.translateCodeToBitmap(buttonsController.getButtons().get(i), i-2), i*100+offsetButtonList, canvas.getHeight()-100-100, null);
		}
	}
	
	/**
	 * Needs initializeBackground first, since tree, stone and hole fill slots 0, 1 and 2 of the
	 * row. The selection outline goes over slot objectType, so objectType 1 outlines the stone at
	 * x 100 plus the offset; a negative value, or setting positions, draws no outline.
	 */
	public void drawObjects(Canvas canvas, float offsetButtonList, int objectType, boolean setCharactersPosition){
		
		canvas.drawRect(0, canvas.getHeight() - 100 - 100, canvas.getWidth(), canvas.getHeight() - 100, whitePaint);
		canvas.drawBitmap(tree, 0+offsetButtonList, canvas.getHeight()-100-100, null);
		canvas.drawBitmap(stone, 100+offsetButtonList, canvas.getHeight()-100-100, null);
		canvas.drawBitmap(hole, 200+offsetButtonList, canvas.getHeight()-100-100, null);

		
		drawAdditionalObjects(canvas, offsetButtonList);
		
	
		if(!setCharactersPosition && objectType >= 0){
			canvas.drawBitmap(selection_big, objectType*100+offsetButtonList, canvas.getHeight()-100-100, null);
		}
		
	}
	
	/**
	 * No-op hook called after the three terrain slots, so overrides can fill later slots of the
	 * object row.
	 */
	protected void drawAdditionalObjects(Canvas canvas, float offsetButtonList){}
	
	/**
	 * Draws a 100-pixel dark top bar with the adjust, zoom-out and zoom-in icons in 50-pixel steps
	 * from the right edge. The first text line shows whose turn it is in vs mode, or the score
	 * otherwise; the next two lines show the last two log entries, newest at the bottom.
	 */
	public void drawLogZoom(Canvas canvas, int maxScore, int score, ArrayList<String> log,  boolean vs, boolean team1Turn){

		canvas.drawRect(0, 0, canvas.getWidth(), 100, darkGreyPaint);
		canvas.drawBitmap(zoomOut, canvas.getWidth()-100, 0, null);
		canvas.drawBitmap(zoomIn, canvas.getWidth()-50, 0, null);
		canvas.drawBitmap(adjust, canvas.getWidth()-150, 0, null);		

		if(vs){
			if(team1Turn){
				canvas.drawText(new StringBuffer(resources.getString(R.string.player_1)).append(" ").append(resources.getString(R.string.turn)).toString(), 5, 35, redPaint20);
			}else{
				canvas.drawText(new StringBuffer(resources.getString(R.string.player_2)).append(" ").append(resources.getString(R.string.turn)).toString(), 5, 35, redPaint20);
			}
		
		}else{
			// The denominator is the larger of the two values: score 12 with maxScore 10 shows
			// "12/12", and score 4 with maxScore 10 shows "4/10".
			int i = maxScore < score ? score : maxScore;
			canvas.drawText(new StringBuffer(Integer.toString(score)).append("/").append(Integer.toString(i)).toString(), 5, 35, redPaint20);
			
			
		}

		// The log must hold at least two entries; with fewer, get receives a negative index and
		// throws IndexOutOfBoundsException.
		canvas.drawText(log.get(log.size()-2), 5, 67, whitePaint20);
		canvas.drawText(log.get(log.size()-1), 5, 92, whitePaint20);
	}

	/**
	 * Draws a 50-pixel header with the text, the camera icon at cameraXPostion, and the random
	 * icon 50 pixels to its left. When locked, only the camera is drawn, as a silhouette. When
	 * full, the random icon is drawn faded with the dissappeared paint.
	 */
	public void drawSelectPanelText(Canvas canvas, String text, String text2, float cameraXPostion, boolean full, boolean isLocked){
		canvas.drawRect(0, 0, canvas.getWidth(), 50, darkGreyPaint);
		canvas.drawText(text, 5, 35, redPaint20);
		
		if(isLocked){
			canvas.drawBitmap(camera, cameraXPostion, 0, locked);			
		}else if(full){
			canvas.drawBitmap(camera, cameraXPostion, 0, redPaint20);
			canvas.drawBitmap(random, cameraXPostion-50, 0, dissappeared);			
		}else{
			canvas.drawBitmap(camera, cameraXPostion, 0, null);
			canvas.drawBitmap(random, cameraXPostion-50, 0, null);			
		}
		
	}

	/**
	 * Same 50-pixel dark header with red text as the select panel, without any icons.
	 */
	public void drawCapturedPanelText(Canvas canvas, String text){
		canvas.drawRect(0, 0, canvas.getWidth(), 50, darkGreyPaint);
		canvas.drawText(text, 5, 35, redPaint20);
	}
	
	/**
	 * Identical layout to drawCapturedPanelText: a dark 50-pixel strip with the text in red.
	 */
	public void drawCampaignSelectionHeader(Canvas canvas, String text){
		canvas.drawRect(0, 0, canvas.getWidth(), 50, darkGreyPaint);
		canvas.drawText(text, 5, 35, redPaint20);
	}

	/**
	 * Draws the message, then seven icons right-aligned in 50-pixel steps from width minus 350 to
	 * width minus 50. While setCharactersPosition is true, the small selection outline marks the
	 * set-position icon.
	 */
	public void drawSaveMap(Canvas canvas, String message, boolean setCharactersPosition, String levelMessage){
		canvas.drawRect(0, 0, canvas.getWidth(), 50, darkGreyPaint);
		canvas.drawText(message, 10, 25, whitePaint20);
		
		canvas.drawBitmap(arrow_left, canvas.getWidth()-350, 0, null);
		canvas.drawBitmap(arrow_right, canvas.getWidth()-300, 0, null);
		canvas.drawBitmap(reset, canvas.getWidth()-250, 0, null);
		canvas.drawBitmap(setCharacterPosition, canvas.getWidth()-200, 0, null);
		if(setCharactersPosition){
			canvas.drawBitmap(selection, canvas.getWidth()-200, 0, null);			
		}
		canvas.drawBitmap(mail, canvas.getWidth()-150, 0, null);
		canvas.drawBitmap(start, canvas.getWidth()-100, 0, null);
		canvas.drawBitmap(save, canvas.getWidth()-50, 0, null);
	}
	

	public Bitmap sphere_team1;
	public Bitmap sphere_team2;
	
	/**
	 * No-op hook that drawCharacter calls after the sprite and before the health bar.
	 */
	public void drawMask(Canvas canvas, Character character, float x, float y){}
	
	/**
	 * Picks the sprite paint from the status flags; disappearance is checked first, and if the
	 * character is also poisoned, the combined fade-and-tint paint is used.
	 */
	public void drawCharacter(Canvas canvas, Character character, float x, float y){
		if(character.isDissappear()){
			if(character.isPoisoned()){
				canvas.drawBitmap(character.getSprite(), x, y, dissappearedAndPoisoned);					
			}else{
				canvas.drawBitmap(character.getSprite(), x, y, dissappeared);					
			}
		}else if(character.isPoisoned()){
			canvas.drawBitmap(character.getSprite(), x, y, poisoned);				
		}else{
			canvas.drawBitmap(character.getSprite(), x, y, null);				
		}
		
		drawMask(canvas, character, x, y);

		if(character instanceof Hero){
			// The bar is 90 pixels wide and 2 pixels tall along the sprite's top edge, green for
			// heroes and yellow otherwise. The float cast avoids integer division, which would
			// give 0 for any hp below max. Example: hp 30 of 60 fills x to x plus 45.
			canvas.drawRect(x, y, x+(float)character.getHp()/character.getMaxHp()*90, y+2, greenPaint);
		}else{
			canvas.drawRect(x, y, x+(float)character.getHp()/character.getMaxHp()*90, y+2, yellowPaint);
		}

		// The remainder of the bar, from the filled end to x plus 90, is drawn red only while hp
		// is below max.
		if(character.getHp() < character.getMaxHp()){
			canvas.drawRect(x+(float)character.getHp()/character.getMaxHp()*90, y, x+90, y+2, redPaint);
		}
	}



	/**
	 * position indexes the parallel lists getCharacterDamaged and getDamage. The sprite is drawn
	 * 25 pixels above its cell top and shifted sideways by getHitPosX. Each label sits at the cell
	 * top plus 25 minus getHitDamagePosY, so as that value grows the text moves up.
	 */
	public void drawDamagedCharacter(Canvas canvas, int position, DamageController damageController, MagicAnimation magicAnimation, float pos_x, float pos_y){
		Character character = damageController.getCharacterDamaged().get(position);
		float f = damageController.getCharacterDamaged().get(position).getX()*100+pos_x;
		drawCharacter(canvas, character, f + damageController.getHitPosX(),  damageController.getCharacterDamaged().get(position).getY()*100-25 + pos_y);
		// negative values are status effects, others are damage or heal amounts
		switch(damageController.getDamage().get(position)){
		case Constants.ATTACK_COPY:
			canvas.drawText(resources.getString(R.string.copy), damageController.getCharacterDamaged().get(position).getX()*100+pos_x, damageController.getCharacterDamaged().get(position).getY()*100+25 + pos_y - damageController.getHitDamagePosY(), bluePaint20);
			break;
		case Constants.ATTACK_DISSAPPEAR:
			canvas.drawText(resources.getString(R.string.dissappear), damageController.getCharacterDamaged().get(position).getX()*100+pos_x, damageController.getCharacterDamaged().get(position).getY()*100+25 + pos_y - damageController.getHitDamagePosY(), bluePaint20);
			break;
		case Constants.ATTACK_ANTIDOTE:
			canvas.drawText(resources.getString(R.string.antidote), damageController.getCharacterDamaged().get(position).getX()*100+pos_x, damageController.getCharacterDamaged().get(position).getY()*100+25 + pos_y - damageController.getHitDamagePosY(), bluePaint20);
			break;
		case Constants.ATTACK_TELEPORT:
			canvas.drawText(resources.getString(R.string.teleport), damageController.getCharacterDamaged().get(position).getX()*100+pos_x, damageController.getCharacterDamaged().get(position).getY()*100+25 + pos_y - damageController.getHitDamagePosY(), bluePaint20);
			break;
		case Constants.ATTACK_SPEED_UP:
			canvas.drawText(resources.getString(R.string.speed_up), damageController.getCharacterDamaged().get(position).getX()*100+pos_x, damageController.getCharacterDamaged().get(position).getY()*100+25 + pos_y - damageController.getHitDamagePosY(), greenPaint20);
			break;
		case Constants.ATTACK_SPEED_DOWN:
			canvas.drawText(resources.getString(R.string.speed_down), damageController.getCharacterDamaged().get(position).getX()*100+pos_x, damageController.getCharacterDamaged().get(position).getY()*100+25 + pos_y - damageController.getHitDamagePosY(), redPaint20);
			break;
		case Constants.ATTACK_FAIL:
			canvas.drawText(resources.getString(R.string.fail), damageController.getCharacterDamaged().get(position).getX()*100+pos_x, damageController.getCharacterDamaged().get(position).getY()*100+25 + pos_y - damageController.getHitDamagePosY(), whitePaint20);
			break;
		case Constants.ATTACK_CAPTURE_SUCCESS:
			canvas.drawText(resources.getString(R.string.success), damageController.getCharacterDamaged().get(position).getX()*100+pos_x, damageController.getCharacterDamaged().get(position).getY()*100+25 + pos_y - damageController.getHitDamagePosY(), bluePaint20);
			break;
		default:
			// Plain amounts are drawn 55 pixels right of the cell edge, and only if showDamage
			// allows it. The sign comes from magicAnimation.isHeal, not from the value, so 15
			// shows as "+ 15" in green during a heal and as "- 15" in red otherwise.
			if(showDamage(damageController, position)){
				if(magicAnimation.isHeal()){
					canvas.drawText("+ " + String.valueOf(damageController.getDamage().get(position)), damageController.getCharacterDamaged().get(position).getX()*100+pos_x+55, damageController.getCharacterDamaged().get(position).getY()*100+25 + pos_y - damageController.getHitDamagePosY(), greenPaint20);					
				}else{
					canvas.drawText("- " + String.valueOf(damageController.getDamage().get(position)), damageController.getCharacterDamaged().get(position).getX()*100+pos_x+55, damageController.getCharacterDamaged().get(position).getY()*100+25 + pos_y - damageController.getHitDamagePosY(), redPaint20);
				}
			}
		}
	}
	

	/**
	 * Hook that, in this base class, returns true for every entry; subclasses can hide individual
	 * numeric labels.
	 */
	protected boolean showDamage(DamageController damageController, int position){
	return true;
	}

	/**
	 * Board size in tiles, stored through the setters below; createFrame takes its own size
	 * arguments and does not read these fields.
	 */
	int sizeX;
	int sizeY;

	public int getSizeX() {
		return sizeX;
	}

	public void setSizeX(int sizeX) {
		this.sizeX = sizeX;
	}

	public int getSizeY() {
		return sizeY;
	}

	public void setSizeY(int sizeY) {
		this.sizeY = sizeY;

	}

	/**
	 * Frees the native pixel memory of the listed bitmaps and then clears their fields. The shared
	 * instance is dropped too, so the next getInstance loads every bitmap again.
	 */
	public void recycle(){
		// Each field is checked for null first, because pieces such as the border and terrain
		// bitmaps may never have been built, and calling recycle on null throws
		// NullPointerException.
		if(scissors_small != null) scissors_small.recycle();
		if(rock_small != null) rock_small.recycle();
		if(paper_small != null) paper_small.recycle();
		if(zoomIn != null) zoomIn.recycle();
		if(zoomOut != null) zoomOut.recycle();
		if(save != null) save.recycle();
		if(arrow_left != null) arrow_left.recycle();
		if(arrow_right != null) arrow_right.recycle();
		if(frame != null) frame.recycle();
		if(frame_buttons != null) frame_buttons.recycle();
		if(camera != null) camera.recycle();
		if(you_win != null) you_win.recycle();
		if(you_lose != null) you_lose.recycle();
		if(frame_border_left != null) frame_border_left.recycle();
		if(frame_border_right != null) frame_border_right.recycle();
		if(frame_border_up != null) frame_border_up.recycle();
		if(frame_border_down != null) frame_border_down.recycle();
		if(frame_corner_left_down != null) frame_corner_left_down.recycle();
		if(frame_corner != null) frame_corner.recycle();
		if(frame_corner_right_down != null) frame_corner_right_down.recycle();
		if(frame_corner_right_up != null) frame_corner_right_up.recycle();
		if(grass != null) grass.recycle();
		if(tree != null) tree.recycle();
		if(stone != null) stone.recycle();
		if(hole != null) hole.recycle();
		if(campaign_start != null) campaign_start.recycle();
		if(adjust != null) adjust.recycle();
		if(selected != null) selected.recycle();
		if(sphere_team1 != null) sphere_team1.recycle();
		if(sphere_team2 != null) sphere_team2.recycle();
		if(team1_win != null) team1_win.recycle();
		if(team2_win != null) team2_win.recycle();
	
        
        
        // The fields are cleared after recycling so that this object no longer holds references to
        // the freed bitmaps.
        scissors_small = null;
        rock_small = null;
        paper_small = null;
        zoomIn = null;
        zoomOut = null;
        save = null;
        arrow_left = null;
        arrow_right = null;
        frame = null;
        frame_buttons = null;
        camera = null;
        you_win = null;
        you_lose = null;
        frame_border_left = null;
        frame_border_right = null;
        frame_border_up = null;
        frame_border_down = null;
        frame_corner_left_down = null;
        frame_corner = null;
        frame_corner_right_down = null;
        frame_corner_right_up = null;
        grass = null;
        tree = null;
        stone = null;
        hole = null;
        campaign_start = null;
        adjust = null;
        selected = null;
        sphere_team1 = null;
        sphere_team2 = null;
        team1_win = null;
        team2_win = null;
        // Clearing the static field makes the next getInstance build a new object; this object
        // keeps its paints and the bitmaps this method does not recycle.
        instance = null;
	}
	
}
