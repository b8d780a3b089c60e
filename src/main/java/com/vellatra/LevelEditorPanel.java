/*
 * Runs a touch-driven tile-map editor on a SurfaceView. init loads the layout, either from a saved
 * edit campaign or from a versus match file, and builds the list of placeable enemy types. onDraw
 * paints the grid zoomed and panned, then draws the toolbars at screen size on top. onTouchEvent
 * sorts each touch by screen band (top bar, bottom turn list, button row above it, or map cells)
 * and drives select, the start-area rectangle, saving and mailing. Drawing and touch share grid,
 * pos_x, pos_y, scale, objectType and selectedEnemyIndex, and both are synchronized on the panel.
 * Empty protected hooks let subclasses add enemies, buttons, drawing and multi-cell objects.
 */
package com.vellatra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.util.FloatMath;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.vellatra.util.CampaignProperties;
import com.vellatra.util.Constants;
import com.vellatra.util.DataPersistenceSelector;
import com.vellatra.util.InitLevelEditorAsyncTask;
import com.vellatra.util.MatchProperties;
import com.vellatra.util.Utils;

import enemies.Armadillo;
import enemies.BlobLarge;
import enemies.BlobMedium;
import enemies.BlobSmall;
import enemies.Boss;
import enemies.Crab;
import enemies.Cyclops;
import enemies.Enemy;
import enemies.EnemySource;
import enemies.Hydra;
import enemies.Mushroom;
import enemies.Ostrich;
import enemies.Snake;
import enemies.Spider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class LevelEditorPanel extends SurfaceView implements
		SurfaceHolder.Callback {
	/**
	 * Zoom factor applied to the whole map in onDraw. Touch code divides by it to turn screen
	 * pixels back into map units, and the pinch listener keeps it between 0.2 and 1.8.
	 */
	private float scale = 0.5f;
	protected int campaignNumber;
	private boolean scaleGestureInProgress = false;

	private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	     public boolean onScale(ScaleGestureDetector detector) {
	        // Multiplies scale by each pinch step's factor and then clamps it, so scale 0.5 with a
	        // factor of 5 gives 2.5, which is stored as 1.8. Returning true marks the step as
	        // used, so the next factor is measured from this one.
	        scale *= detector.getScaleFactor();

	        // Don't let the object get too small or too large.
	        scale = Math.max(0.2f, Math.min(scale, 1.8f));

	        invalidate();
	        return true;
	     }
	}

	public LevelEditorPanel(Context context, int campaignNumber) {
		// Registers for surface callbacks and passes this panel and the campaign number to
		// InitLevelEditorAsyncTask. The grid and drawing helpers are still unset when the
		// constructor returns.
		super(context);
		this.campaignNumber = campaignNumber;
		getHolder().addCallback(this);
		scaleGestureDetector = new ScaleGestureDetector(this.getContext(), new ScaleListener());
		new InitLevelEditorAsyncTask(this).execute(campaignNumber);
	}

	ScaleGestureDetector scaleGestureDetector;

	public void init() {
		// Order matters here. opts.inScaled is cleared before any bitmap is decoded through opts.
		// characterManagement exists before it is handed to the campaign reader. utils waits for
		// the final size, and drawUtils waits for the background.
		opts.inScaled = false;
		initCharacterManagement();

		// A saved edit campaign wins, and its start area, player count, grid and size replace the
		// defaults. Otherwise size, player count and background come from versus match 0 for this
		// campaign number, the grid is fresh grass, and the start area stays unset at -1.
		if (DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler()
				.checkExistsEditCampaignFromFile(this.getContext(), campaignNumber)) {
			CampaignProperties campaignProperties = DataPersistenceSelector
					.getInstance()
					.getDataPersistenceProviderHandler()
					.readEditCampaignFromFile(this.getContext(), characterManagement, campaignNumber);
			background = campaignProperties.getBackground();
			endX = campaignProperties.getEndX();
			endY = campaignProperties.getEndY();
			startX = campaignProperties.getStartX();
			startY = campaignProperties.getStartY();
			numberOfCharacters = campaignProperties.getNumberOfPlayers();
			grid = campaignProperties.getGrid();
			sizeX = campaignProperties.getSizeX();
			sizeY = campaignProperties.getSizeY();
		} else {
			MatchProperties matchProperties = DataPersistenceProvider
					.readVsMatchFromFile(getContext(), 0, campaignNumber);

			sizeX = matchProperties.getSizeX();
			sizeY = matchProperties.getSizeY();
			numberOfCharacters = matchProperties.getNumberOfPlayers();
			background = matchProperties.getBackground();
			grid = Utils.createGrass(sizeX, sizeY);
		}

		// Created only after sizeX and sizeY are final, since it is built from them and its
		// notOutOfBounds guards every touch-to-cell lookup.
		utils = new Utils(sizeX, sizeY);

		initCharacterGraphics();
		initDrawUtils();

		// Turn list for the bottom band. A tap maps to an index in steps of 100 pixels, so this
		// add order decides which slot places which enemy type. The base list has 13 entries.
		characters
				.add(new Cyclops(getResources().getString(R.string.cyclops),
						characterGraphics, characterGraphics.getCyclopsGraphics(),
						characterGraphics.getCyclopsGraphicsInverted()));
		characters
				.add(new Crab(getResources().getString(R.string.crab),
						characterGraphics, characterGraphics.getCrabGraphics(),
						characterGraphics.getCrabGraphicsInverted()));
		characters
				.add(new Snake(getResources().getString(R.string.snake),
						characterGraphics, characterGraphics.getSnakeGraphics(),
						characterGraphics.getSnakeGraphicsInverted()));
		characters
				.add(new Ostrich(getResources().getString(R.string.ostrich),
						characterGraphics, characterGraphics.getOstrichGraphics(),
						characterGraphics.getOstrichGraphicsInverted()));
		
		characters
				.add(new Hydra(getResources().getString(R.string.hydra),
						characterGraphics, characterGraphics.getHydraGraphics(),
						characterGraphics.getHydraGraphicsInverted()));
		
		characters
				.add(new Armadillo(getResources().getString(R.string.armadillo),
						characterGraphics, characterGraphics.getArmadilloGraphics(),
						characterGraphics.getArmadilloGraphicsInverted()));
		
		characters
				.add(new Spider(getResources().getString(R.string.spider),
						characterGraphics, characterGraphics.getSpiderGraphics(),
						characterGraphics.getSpiderGraphicsInverted()));
		
		characters
				.add(new BlobLarge(getResources().getString(R.string.blob_large),
						characterGraphics, characterGraphics.getBlobLargeGraphics(),
						characterGraphics.getBlobLargeGraphicsInverted()));
		
		characters
				.add(new BlobMedium(getResources().getString(R.string.blob_medium),
						characterGraphics, characterGraphics.getBlobMediumGraphics(),
						characterGraphics.getBlobMediumGraphicsInverted()));
		
		characters
				.add(new BlobSmall(getResources().getString(R.string.blob_small),
						characterGraphics, characterGraphics.getBlobSmallGraphics(),
						characterGraphics.getBlobSmallGraphicsInverted()));
		
		characters
				.add(new Mushroom(getResources().getString(R.string.mushroom),
						characterGraphics, characterGraphics.getMushroomGraphics(),
						characterGraphics.getMushroomGraphicsInverted()));
		
				
		characters
		.add(new Boss(getResources().getString(R.string.boss),
				characterGraphics, characterGraphics.getBossGraphics(),
				characterGraphics.getBossGraphicsInverted()));

characters.add(new EnemySource(getResources().getString(R.string.enemy_source), characterGraphics));

		// Runs last, so any entries a subclass adds come after the 13 base ones and leave their
		// indexes unchanged.
		addAdditionalEnemies();
	}
	
	public void initCharacterGraphics() {
		characterGraphics = CharacterGraphics.getInstance(getResources(), opts);
	}
	
	public void initCharacterManagement() {
		// Starts with an empty enemy list. Placed enemies are added to and removed from
		// characterManagement.enemies, which is also what gets saved and drawn.
		characterManagement = new CharacterManagement(getResources(),
				null, new ArrayList<Enemy>(), null,
				CharacterGraphics.getInstance(getResources(), opts));
	}
	
	/**
	 * Empty hook for subclasses to append more entries to characters.
	 */
	public void addAdditionalEnemies() {
		
	}
	
	public void initDrawUtils() {
		// Loads the background chosen in init, so it must run after background is set.
		drawUtils = DrawUtils.getInstance(getResources(), opts,
				getContext().getAssets());
		drawUtils.initializeBackground(background);
	}
	
	/** Holder uses this interface to notify on surface events **/

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// A new thread object is made for each created surface, because surfaceDestroyed ends the
		// previous one and a finished Java thread cannot be started again.
		thread = new levelEditorThread(getHolder(), this);
		thread.setRunning(true);
		thread.start();
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		// Asks the thread to stop, then joins it and retries whenever the wait is interrupted, so
		// the thread has finished before the cleanup below runs.
		boolean retry = true;
		thread.setRunning(false);
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}

		Intent i = new Intent(this.getContext(), GameActivity.class);
		this.getContext().stopService(i);
	}

	/**
	 * Cell codes indexed as grid[x][y], with x from 0 to sizeX - 1 and y from 0 to sizeY - 1.
	 * Grass is the empty cell that select fills.
	 */
	protected int[][] grid;
	protected Utils utils;

	protected CharacterManagement characterManagement;
	protected DrawUtils drawUtils;

	/**
	 * Canvas size from the latest onDraw. Touch hit tests for the top bar and the bottom bands use
	 * it, so both are 0 until a frame has been drawn.
	 */
	protected float screenX;
	protected float screenY;

	/**
	 * Map offset in unscaled map pixels. Cell (i, j) is drawn at pos_x + i * 100 before the canvas
	 * scale, so on screen it starts at (pos_x + i * 100) * scale.
	 */
	protected float pos_x;
	protected float pos_y;

	protected int background = Constants.BACKGROUND_FIELD;
	protected int sizeX = 20;
	protected int sizeY = 8;

	/**
	 * Inclusive corners of the start area in cell units, with -1 meaning unset. After a drag or
	 * tap ends, startX <= endX and startY <= endY.
	 */
	int startX = -1;
	int startY = -1;
	int endX = -1;
	int endY = -1;

	protected int numberOfCharacters = 1;

	float thirdX = -1;
	float offSetX = -1;
	float thirdY = -1;
	float offSetY = -1;

	public boolean started = false;

	levelEditorThread thread;

	/**
	 * Last touch point. It is refreshed only on ACTION_DOWN and while a drag is moving, so the
	 * drag threshold is measured from where the finger went down.
	 */
	float aux_x;
	float aux_y;

	boolean moving = false;

	/**
	 * Horizontal scroll of the turn list, kept between -(characters.size() * 100 - screenX) and 0.
	 */
	float offsetTurnList = 0;

	/**
	 * Empty per-cell hook, called after each tile and its object are drawn and still under the map
	 * scale.
	 */
	protected void drawAdditional(Canvas canvas, int i, int j) {
		
	}
	
	/**
	 * Seeded from the clock. It is passed to characterManagement and used to pick the random names
	 * of placed enemies.
	 */
	protected Random r = new Random(System.currentTimeMillis());

	protected ArrayList<Character> characters = new ArrayList<Character>();
	protected NameDictionary nameDictionary = new NameDictionary();
	
	/**
	 * True while the user edits the start area. In that mode, taps and drags on the map move its
	 * corners instead of placing objects.
	 */
	protected boolean setCharactersPosition = false;
	
	/**
	 * Counts events after a pinch ends; onTouchEvent uses it to swallow the stray events that
	 * follow.
	 */
	protected int movingTime = 0;

	@Override
	public synchronized void onDraw(Canvas canvas) {
		if (canvas != null) {
			canvas.save();
			canvas.drawColor(Color.MAGENTA);
			// Cached for onTouchEvent, which has no canvas to read the size from.
			screenX = canvas.getWidth();
			screenY = canvas.getHeight();

			// Scaling around the origin is what lets the touch formula (touch - pos_x * scale) /
			// (100 * scale) undo the drawing transform.
			canvas.scale(scale, scale, 0, 0);
			
			for (int i = 0; i < sizeX; i++) {
				for (int j = 0; j < sizeY; j++) {
					canvas.drawBitmap(drawUtils.grass, pos_x + i * 100, pos_y
							+ j * 100, null);

					// Grass is drawn first, so trees, holes and stones appear on top of it. Other
					// codes get only grass here, and enemies are painted later by drawEnemies.
					switch (grid[i][j]) {
					case Constants.DRAW_TREE:
						canvas.drawBitmap(drawUtils.tree, pos_x + i * 100, pos_y
								+ j * 100, null);
						break;
					case Constants.DRAW_HOLE:
						canvas.drawBitmap(drawUtils.hole, pos_x + i * 100, pos_y
								+ j * 100, null);
						break;
					case Constants.DRAW_STONE:
						canvas.drawBitmap(drawUtils.stone, pos_x + i * 100, pos_y
								+ j * 100, null);
						break;
					default:
						break;
					}
					
					drawAdditional(canvas, i, j);
				}
			}

			drawEnemies(canvas);

			// Half-transparent rectangle over the start area. The corners are inclusive, hence the
			// extra 100 on the far side: startX 1 to endX 2 with pos_x 0 spans 100 to 300.
			p.setAlpha(127);
			canvas.drawRect(pos_x + startX * 100, pos_y + startY * 100,
					pos_x + endX * 100 + 100, pos_y + endY * 100 + 100, p);

			canvas.restore();

			// Drawn after restore at screen size, with the button row and the turn list shifted by
			// their own scroll offsets.
			drawUtils.drawObjects(canvas, offsetButtonList, objectType, setCharactersPosition);

			drawUtils.drawTurnListEditor(canvas, characters, offsetTurnList, selectedEnemyIndex, setCharactersPosition);
			
			drawSaveMap(canvas);

		}
	}

	Paint p = new Paint();

	public void drawSaveMap(Canvas c) {
		// Top bar, labelled with the current player count.
		drawUtils.drawSaveMap(c, "Nr: " + numberOfCharacters, setCharactersPosition, null);
	}

	public boolean checkIfEnoughSpaceAvailable() {
		// Counts grass cells inside the inclusive start area; saving needs at least one per
		// player. Example: a 3 by 2 area holding one tree has 5 grass cells, enough for 5 players
		// but not 6. With no start area, or an end still at -1 so the loops run zero times, the
		// result is false, because numberOfCharacters never drops below 1.
		int grassSquares = 0;

		if (startX != -1) {

			for (int i = startX; i <= endX; i++) {
				for (int j = startY; j <= endY; j++) {
					if (grid[i][j] == Constants.DRAW_GRASS) {
						grassSquares++;
					}
				}
			}

			if (grassSquares >= numberOfCharacters) {
				return true;
			}
		}

		return false;
	}

	@Override
	public synchronized boolean onTouchEvent(MotionEvent event) {
		// All input is ignored until started is true, and every event is reported as consumed.
		if (started) {

			// During a pinch, events only feed the detector, so the fingers neither pan the map
			// nor tap a cell. After the pinch ends, further events are swallowed until an
			// ACTION_UP arrives or about twenty events have passed.
			scaleGestureDetector.onTouchEvent(event);
			if (scaleGestureDetector.isInProgress()) {
				scaleGestureInProgress = true;
				movingTime = 0;
			} else {
				if (scaleGestureInProgress) {
					
					if (event.getAction() != MotionEvent.ACTION_UP && movingTime <= 20) {
						movingTime++;
					}
					else {
						scaleGestureInProgress = false;
						movingTime = 0;
					}
				} else {
					if (movingTime < 10) {
						movingTime++;
					}
					 // ACTION_DOWN only records the start point. In start-area mode, below the
					 // 50-pixel top bar, it also sets the first corner of the area.
					 if ((event.getAction() == MotionEvent.ACTION_DOWN)) {
		
							if (setCharactersPosition && event.getY() > 50) {
								// Screen to cell: subtract the scaled offset, then divide by the
								// scaled tile size. Example: scale 0.5, pos_x -200, touch at x 130
								// gives (130 + 100) / 50 = 4.6, so cell 4, whose tile spans screen
								// 100 to 150.
								int startX1 = (int) (FloatMath.floor((event.getX() - pos_x * scale) / (100f * scale)));
								int startY1 = (int) (FloatMath.floor((event.getY() - pos_y * scale) / (100f * scale)));

								if (utils.notOutOfBounds(startX1, startY1)) {
									startX = startX1;
									startY = startY1;
								}
							}
							aux_x = event.getX();
							aux_y = event.getY();
		
					}	
					else if ((event.getAction() == MotionEvent.ACTION_UP)) {
						movingTime = 0; 
						if (moving) {
							moving = false;
							// A start area dragged up or left is stored with start <= end too.
							if (endX < startX) {
								int x = endX;
								endX = startX;
								startX = x;
							}
							if (endY < startY) {
								int y = endY;
								endY = startY;
								startY = y;
							}
						} else if (additionalOnTouchEvents(event.getX(), event.getY())) {
							// Handled by a subclass
						} else if (event.getY() < 50
								&& event.getX() > screenX - 50) {
							// Save Button
		
							if (checkIfEnoughSpaceAvailable()) {
		
								// Rightmost 50 pixels of the top bar. The buttons to its left are
								// tested by left bound only, from right to left, so this else-if
								// order is what separates them. The grid, enemies, size, player
								// count, start area and background are saved under this campaign
								// number only when the area fits the players.
								DataPersistenceSelector.getInstance()
								.getDataPersistenceProviderHandler()
										.writeGeneratedMatch(this.getContext(), grid, characterManagement.enemies, sizeX,
												sizeY, numberOfCharacters, startX, startY, endX, endY, background, campaignNumber);
		
								showToast(
										this.getContext(),
										this.getContext().getString(
												R.string.stage_saved_successfully), true);
		
							} else {
		
								showToast(
										this.getContext(),
										this.getContext().getString(
												R.string.not_enough_space), false);
		
							}
		
						} else if (event.getY() < 50
								&& event.getX() > screenX - 100) {
							// Save and go to Character Selection
		
							if (checkIfEnoughSpaceAvailable()) {
		
								// Same save as the rightmost button, then on to character
								// selection through the hosting LevelEditorActivity; the cast
								// requires that activity as the context.
								DataPersistenceSelector.getInstance()
								.getDataPersistenceProviderHandler()
										.writeGeneratedMatch(this.getContext(), grid, characterManagement.enemies, sizeX,
												sizeY, numberOfCharacters, startX, startY, endX, endY, background, campaignNumber);
		
								((LevelEditorActivity) getContext())
										.getActivityNavigator()
										.startEditSelectCharacterActivity(getContext(), campaignNumber);
		
							} else {
		
								showToast(
										this.getContext(),
										this.getContext().getString(
												R.string.not_enough_space), false);
		
							}
		
						} else if (event.getY() < 50
								&& event.getX() > screenX - 150) {
							// Send by mail

							if (checkIfEnoughSpaceAvailable()) {

								// Saves the map first, then sendEmail builds the mail.
								DataPersistenceProvider
										.writeGeneratedMatch(this.getContext(), grid, characterManagement.enemies, sizeX,
												sizeY, numberOfCharacters, startX, startY, endX, endY, background, campaignNumber);
								
								sendEmail();
		
							} else {
		
								showToast(
										this.getContext(),
										this.getContext().getString(
												R.string.not_enough_space), false);
		
							}
		
						} else if (event.getY() < 50
								&& event.getX() > screenX - 200) {
		
								// Toggles start-area mode and clears the enemy selection either
								// way. Leaving the mode restores tree placement, so map taps place
								// objects again.
								if (setCharactersPosition) {
									setCharactersPosition = false;
									objectType = Constants.EDITOR_TREE_MODE;
									selectedEnemyIndex = -1;
								}
								else {
									setCharactersPosition = true;
									objectType = -1;
									selectedEnemyIndex = -1;
								}
								
		
						} else if (event.getY() < 50
								&& event.getX() > screenX - 250) {
							// Clear
							startX = -1;
							// An unset area makes checkIfEnoughSpaceAvailable fail until a new one
							// is drawn.
							startY = -1;
							endX = -1;
							endY = -1;
		
						} else if (event.getY() < 50
								&& event.getX() > screenX - 300) {
							// Add Number of Players
							numberOfCharacters++;
		
						} else if (event.getY() < 50
								&& event.getX() > screenX - 350) {
							// Subtract Number of Players
							if (numberOfCharacters > 1) {
								// At least one player is kept. The add button has no upper limit,
								// but the save buttons refuse a count larger than the grass inside
								// the start area.
								numberOfCharacters--;
							}
		
						} else if (event.getY() > screenY - 100) {
							// Character selected by user
		
							int characterSelected = (int) FloatMath.floor((event.getX() - offsetTurnList) / 100f);
		
							// Each turn-list slot is 100 pixels wide and shifted by
							// offsetTurnList. Example: offset -150 and a tap at x 320 give
							// floor(470 / 100) = 4, the fifth entry. Slots past the end of the
							// list are ignored.
							if (characters.size() > characterSelected
									&& characterSelected >= 0) {
								
								selectType(characterSelected);
							}
		
						} else if (event.getY() > screenY - 100 - 100) {
							// Button row just above the turn list, scrolled by offsetButtonList.
							// clickButton has no case for other indexes, negatives included.
							int button = (int) Math.floor(((event.getX() - offsetButtonList) / 100f));
		
							clickButton(button);
							
						} else if (setCharactersPosition) {
							int endX1 = (int) (FloatMath.floor((event.getX() - pos_x * scale) / (100f * scale)));
							int endY1 = (int) (FloatMath.floor((event.getY() - pos_y * scale) / (100f * scale)));

							// Storing the rectangle this way keeps startX <= endX and startY <=
							// endY, which the inclusive loops in checkIfEnoughSpaceAvailable and
							// the highlight in onDraw rely on. Example: start 5 and lift at 2
							// gives start 2 and end 5.
							// A lift outside the grid leaves the area as it was.
							if (utils.notOutOfBounds(endX1, endY1)) {
								if (endX1 > startX) {
									endX = endX1;
								}
								else {
									endX = startX;
									startX = endX1;
								}
							
								if (endY1 > startY) {
									endY = endY1;
								}
								else {
									endY = startY;
									startY = endY1;
								}
							}
						}
						else {
							// Place or remove an object or enemy on the touched cell
		
							int x = (int) (FloatMath.floor((event.getX() - pos_x * scale) / (100f * scale)));
							// Same conversion as on ACTION_DOWN. Taps outside the grid are dropped
							// here, because select indexes grid without checking bounds.
							int y = (int) (FloatMath.floor((event.getY() - pos_y * scale) / (100f * scale)));
		
							if (utils.notOutOfBounds(x, y)) {
								select(x, y);
							}
		
						}
						
						
					} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
						// A drag only counts once the finger leaves a 100-pixel box around the
						// last recorded point. Once moving is set, the next ACTION_UP only clears
						// it and orders the start area, so ending a drag never places an object or
						// presses a button.
						if (Math.abs((event.getX() - aux_x)) > 100
								|| Math.abs((event.getY() - aux_y)) > 100) {
							moving = true;
						}
		
						if (moving) {
		
								if (aux_y > screenY - 100
										&& event.getY() > screenY - 100) {
		
									// Both the previous and the current point must lie in the
									// bottom band. The clamps run in this order, so a list
									// narrower than the screen, whose lower bound is positive,
									// ends up at 0. With 13 entries on a 1000-pixel screen the
									// lower bound is -300.
									offsetTurnList += event.getX() - aux_x;
		
									if (offsetTurnList < -(characters.size() * 100 - screenX))
										offsetTurnList = -(characters.size() * 100 - screenX);
		
									if (offsetTurnList > 0)
										offsetTurnList = 0;
		
								}
		
								else if (aux_y > screenY - 100 - 100
										&& event.getY() > screenY - 100 - 100) {
		
									// Clamped the same way as the turn list, using a fixed width
									// of 300 for the three base buttons.
									offsetButtonList += event.getX() - aux_x;
		
									if (offsetButtonList < -(300 - screenX))
										offsetButtonList = -(300 - screenX);
		
									if (offsetButtonList > 0)
										offsetButtonList = 0;
		
								} else {
									if (event.getY() > 50) {
		
										if (!setCharactersPosition) {
											// Divided by scale because pos_x is in unscaled units.
											// A 100-pixel finger move at scale 0.5 shifts the map
											// by 200 units, which is 100 pixels on screen.
											pos_x += (event.getX() - aux_x) / scale;
											pos_y += (event.getY() - aux_y) / scale;
										}
		
										else {
		
											// The far corner follows the finger only while it is
											// over the grid; moving off the grid leaves it at the
											// last valid cell.
											int x = (int) (Math.floor((event.getX() - pos_x
													* scale)
													/ (100f * scale)));
											int y = (int) (Math.floor((event.getY() - pos_y
													* scale)
													/ (100f * scale)));
		
											if (utils.notOutOfBounds(x, y)) {
												endX = x;
												endY = y;
											}
		
										}
									}
								}
		
							// Updated only during a drag, so each move adds just the distance
							// since the previous event.
							aux_x = event.getX();
							aux_y = event.getY();
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * Horizontal scroll of the object button row, kept between -(300 - screenX) and 0.
	 */
	protected float offsetButtonList = 0;

	/**
	 * Hook run on a plain tap before the top bar and the lists are tested. Returning true stops
	 * all further handling of that tap.
	 */
	public boolean additionalOnTouchEvents(float x, float y) {
		return false;
	}
	public void clickButton(int button) {
		// Buttons 0 to 2 choose tree, stone and hole, and every index still reaches
		// additionalButton. The enemy selection is always dropped, so a later map tap cannot place
		// an enemy.
		switch (button) {
		case 0:
			objectType = Constants.EDITOR_TREE_MODE;
			break;
		case 1:
			objectType = Constants.EDITOR_STONE_MODE;
			break;
		case 2:
			objectType = Constants.EDITOR_HOLE_MODE;
			break;
		default:
			break;
		}

		additionalButton(button);
		selectedEnemyIndex = -1;
	}
	
	protected void additionalButton(int button) {
		
	}
	
	protected int objectType = Constants.EDITOR_TREE_MODE;
	protected int selectedEnemyIndex = -1;

	public synchronized void selectType(int x) {
		// Picks a turn-list entry for placement. Setting objectType to -1 is what sends select
		// into its enemy branch.
		selectedEnemyIndex = x;
		objectType = -1;
	}
	
	protected void selectAdditional(int x, int y) {
		
	}

	/**
	 * Cell value 0 is empty: it gets the selected object, or the selected enemy, if any, when
	 * objectType is -1. Value 1 marks an enemy, so that enemy is dropped from the list as well. Any
	 * other value is simply cleared, and subclasses can tidy up multi-cell objects in cleanComposite.
	 */
	public synchronized void select(int x, int y) {
		if (!setCharactersPosition) {
			if (grid[x][y] == Constants.DRAW_GRASS) {
	
				// Object mode takes priority, and selectedEnemyIndex is not read while objectType
				// is set. An objectType with no case here leaves the cell as grass but still runs
				// selectAdditional.
				if (objectType != -1) {
					switch (objectType) {
					case Constants.EDITOR_TREE_MODE:
						// Tree
						grid[x][y] = Constants.DRAW_TREE;
						break;
					case Constants.EDITOR_STONE_MODE:
						// Stone
						grid[x][y] = Constants.DRAW_STONE;
						break;
					case Constants.EDITOR_HOLE_MODE:
						// Hole
						grid[x][y] = Constants.DRAW_HOLE;
						break;
					default:
						break;
					}
					
					selectAdditional(x, y);
	
				} else if (selectedEnemyIndex != -1) {
					// selectedEnemyIndex indexes characters, the turn list built in init, so the order of
					// those adds decides which entry each slot selects.
					Character character = characters.get(selectedEnemyIndex);
					// The type code picks the CharacterManagement add method. Spider, hydra and
					// mushroom get female names; the rest get male ones.
					int i = getEnemyType(character);
					
					switch (i) {
					case Constants.ENEMY_TYPE_BLOB_LARGE:
						characterManagement.addBlobLarge(grid, 
								nameDictionary.getRandomMaleName(this.r), x, y, r);
						break;
					case Constants.ENEMY_TYPE_BLOB_MEDIUM:
						characterManagement.addBlobMedium(grid, 
								nameDictionary.getRandomMaleName(this.r), x, y, r);
						break;
					case Constants.ENEMY_TYPE_BLOB_SMALL:
						characterManagement.addBlobSmall(grid, 
								nameDictionary.getRandomMaleName(this.r), x, y, r);
						break;
						
					case Constants.ENEMY_TYPE_ARMA:
						characterManagement.addArmadillo(grid, 
								nameDictionary.getRandomMaleName(this.r), x, y, r);
						break;
					case Constants.ENEMY_TYPE_BOSS:
						characterManagement.addBoss(grid, 
								nameDictionary.getRandomMaleName(this.r), x, y, r);
						break;					
					case Constants.ENEMY_TYPE_SPIDER:
						characterManagement.addSpider(grid, 
								nameDictionary.getRandomFemaleName(this.r), x, y, r);
						break;					
					case Constants.ENEMY_TYPE_HYDRA:
						characterManagement.addHydra(grid, 
								nameDictionary.getRandomFemaleName(this.r), x, y, r);
						break;					
					case Constants.ENEMY_TYPE_MUSHROOM:
						characterManagement.addMushroom(grid, 
								nameDictionary.getRandomFemaleName(this.r), x, y, r);
						break;					
					case Constants.ENEMY_TYPE_OSTRICH:
						characterManagement.addOstrich(grid, 
								nameDictionary.getRandomMaleName(this.r), x, y, r);
						break;
					case Constants.ENEMY_TYPE_CYCLOPS:
						characterManagement.addCyclops(grid, 
								nameDictionary.getRandomMaleName(this.r), x, y, r);
						break;
					case Constants.ENEMY_TYPE_CRAB:
						characterManagement.addCrab(grid, 
								nameDictionary.getRandomMaleName(this.r), x, y, r);
						break;
					case Constants.ENEMY_TYPE_SNAKE:
						characterManagement.addSnake(grid, 
								nameDictionary.getRandomMaleName(this.r), x, y, r);
						break;
					case Constants.ENEMY_TYPE_SOURCE:
						characterManagement.addEnemySource(grid, nameDictionary.getRandomMaleName(this.r), x, y, r);
						break;
						
					default:
						break;
					}
					
					// Called for every enemy type, after any base add above, so subclasses can
					// handle codes this switch skips.
					addAdditionalEnemy(i, x, y);
				}
	
			} else {
				if (grid[x][y] == Constants.DRAW_ENEMY) {
					Enemy enemySelected = null;
	
					// Keeps the last enemy found on the cell. The cell is reset to grass either
					// way.
					for (Enemy enemy : characterManagement.enemies) {
						if (enemy.getX() == x && enemy.getY() == y) {
							enemySelected = enemy;
						}
					}
	
					grid[x][y] = Constants.DRAW_GRASS;
					characterManagement.enemies.remove(enemySelected);
	
				} else {
					grid[x][y] = Constants.DRAW_GRASS;
					// Remove maybe composite object
					cleanComposite();
				}
			}
	
		}
	}
	
	protected void addAdditionalEnemy(int i, int x, int y) {
		
	}
	
	protected void cleanComposite() {
		
	}
	
	public int getEnemyType(Character c) {
		// Every instanceof test runs, so an object that matches several gets the code of the last
		// match. The result is -1 only when none match, and then the subclass hook decides.
		int i = -1;
		
		if (c instanceof Armadillo) {
			i = Constants.ENEMY_TYPE_ARMA;
		}
		
		if (c instanceof Spider) {
			i = Constants.ENEMY_TYPE_SPIDER;
		}
		
		if (c instanceof Boss) {
			i = Constants.ENEMY_TYPE_BOSS;
		}
		
		if (c instanceof Cyclops) {
			i = Constants.ENEMY_TYPE_CYCLOPS;
		}
		
		if (c instanceof Snake) {
			i = Constants.ENEMY_TYPE_SNAKE;
		}
		
		if (c instanceof Crab) {
			i = Constants.ENEMY_TYPE_CRAB;
		}
		
		if (c instanceof Ostrich) {
			i = Constants.ENEMY_TYPE_OSTRICH;
		}
		
		if (c instanceof Hydra) {
			i = Constants.ENEMY_TYPE_HYDRA;
		}
		
		if (c instanceof BlobLarge) {
			i = Constants.ENEMY_TYPE_BLOB_LARGE;
		}
		
		if (c instanceof BlobMedium) {
			i = Constants.ENEMY_TYPE_BLOB_MEDIUM;
		}
		
		if (c instanceof BlobSmall) {
			i = Constants.ENEMY_TYPE_BLOB_SMALL;
		}
		
		if (c instanceof EnemySource) {
			i = Constants.ENEMY_TYPE_SOURCE;
		}
		
		if (c instanceof Mushroom) {
			i = Constants.ENEMY_TYPE_MUSHROOM;
		}
		
		if (i == -1) {
			i = getAdditionalEnemyType(c);
		}
		return i;		
	}
	
	protected int getAdditionalEnemyType(Character c) {
		return -1;		
	}

	public synchronized void drawEnemies(Canvas canvas) {
		// Enemies are drawn under the map scale, 25 pixels above the top of their cell.
		for (Enemy enemy : characterManagement.enemies) {
			drawUtils.drawCharacter(canvas, enemy, pos_x
					+ enemy.getX() * 100, pos_y - 25f
					+ enemy.getY() * 100);
			drawAdditionalEnemyInfo(canvas, enemy);
		}
	}
	
	public void drawAdditionalEnemyInfo(Canvas canvas, Enemy enemy) {
		
	}

	protected BitmapFactory.Options opts = new BitmapFactory.Options();
	protected CharacterGraphics characterGraphics;

	private void sendEmail() {
		


		// Builds a plain-text send intent with a subject and body from resources. It copies the
		// campaign file from the persistence handler to tmp.atm on external storage in 1024-byte
		// chunks, attaches that copy and opens a chooser. A missing file or a failed copy shows an
		// error toast and finishes the hosting activity.
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_EMAIL, new String[] {"levels@studio.example"});
		i.putExtra(Intent.EXTRA_SUBJECT, this.getContext().getString(R.string.email_subject));

		i.putExtra(Intent.EXTRA_TEXT, this.getContext().getString(R.string.email_text));
		
		try {
			File f = DataPersistenceSelector.getInstance()
					.getDataPersistenceProviderHandler()
					.getFileToSendEmail(this.getContext(), this.campaignNumber);
			
			
			File fileWithinMyDir = new File(Environment.getExternalStorageDirectory(), "tmp.atm");

			FileInputStream fis = new FileInputStream(f);
			FileOutputStream fos = new FileOutputStream(fileWithinMyDir);
			int count = 0;
			byte[] bites = new byte[1024];
			count = fis.read(bites);
			while (count != -1) {
				fos.write(bites, 0, count);
				count = fis.read(bites);
			}
			fis.close();
			fos.close();

			

			if (!f.exists() || !f.canRead()) {
				Toast.makeText(getContext(), this.getContext().getString(R.string.email_error), Toast.LENGTH_SHORT).show();
				((Activity) getContext()).finish();
				return;
			}
			
			
			

			i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(fileWithinMyDir));
			this.getContext().startActivity(Intent.createChooser(i, this.getContext().getString(R.string.send_email)));
			
			// The copy is removed only when the virtual machine exits, not when this method
			// returns.
			fileWithinMyDir.deleteOnExit();
			
			

		} catch (FileNotFoundException e) {
			Toast.makeText(getContext(), this.getContext().getString(R.string.email_error), Toast.LENGTH_SHORT).show();
			((Activity) getContext()).finish();
			return;
		} catch (IOException e) {
			Toast.makeText(getContext(), this.getContext().getString(R.string.email_error), Toast.LENGTH_SHORT).show();
			((Activity) getContext()).finish();
			return;
		}

	}

	public static void showToast(final Context context, final String text, final boolean success) {
		((Activity) context).runOnUiThread(new Runnable() {

			@Override
			public void run() {

				try {
					Toast t = new Toast(context.getApplicationContext());
					t.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
					t.setDuration(Toast.LENGTH_LONG);

					LayoutInflater thisInflater = ((Activity) context).getLayoutInflater();
					View thisLayout = thisInflater.inflate(R.layout.achievement_layout,
							(ViewGroup) ((Activity) context).findViewById(R.id.toast_layout_root));


					if (success) {

						ImageView image = (ImageView) thisLayout.findViewById(R.id.toast_image);
						image.setImageResource(R.drawable.start_button);
					}
					else {
						ImageView image = (ImageView) thisLayout.findViewById(R.id.toast_image);
						image.setImageResource(R.drawable.wrong);
					}

					
					TextView tv = (TextView) thisLayout.findViewById(R.id.toast_text);

					Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/junegull rg.ttf");
					Display display = ((Activity) context).getWindowManager()
							.getDefaultDisplay();

					tv.setTypeface(tf);
					// Text size and vertical padding scale with the display. A 1280 by 720 display
					// gives size 32 and 18 pixels of padding.
					tv.setTextSize(display.getWidth() / 40);
					tv.setPadding(20, display.getHeight() / 40, 20, display.getHeight() / 40);


					tv.setText(text);
					t.setView(thisLayout);

					t.show();
				} catch (Exception e) {
				}
			}
		});
	}

	public int getCampaignNumber() {
		return campaignNumber;
	}

	public void setCampaignNumber(int campaignNumber) {
		this.campaignNumber = campaignNumber;
	}
	

}
