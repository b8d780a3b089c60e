/*
 * Runs one tile-based battle on an Android SurfaceView: it draws the board, takes touch input and
 * steps a turn-based state machine kept in the mode field. A board tap reaches select, which
 * checks the highlight value that Match wrote into its grid. It then starts a walk (move or
 * moveDirectlyToPoint) or an attack or state change (attack, multipleAttack,
 * alterStateOfCharacter). updatePosition and animatePanel advance those walks and animations one
 * frame per call. When they finish they call next, or recompute the selected hero's range,
 * depending on the nextAfterAnimation and calculateWalkingAfterAnimation flags. The many methods
 * that return false or do nothing are hooks whose defaults let the base flow run unchanged.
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
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.vellatra.util.AchievementProvider;
import com.vellatra.util.Constants;
import com.vellatra.util.Coordinates;
import com.vellatra.util.DataPersistenceSelector;
import com.vellatra.util.InitAsyncTask;
import com.vellatra.util.TouchAsyncTask;
import com.vellatra.util.Utils;

import enemies.Enemy;
import enemies.EnemySource;
import enemies.Hydra;

import java.util.ArrayList;

import jobs.Biker;
import jobs.BreededCharacter;
import jobs.Breeder;
import jobs.Hero;

public class Panel extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Render thread, created lazily by startThread and set back to null by finishThread once it
     * has been joined; a non-null value means a thread is already running.
     */
    private MainThread thread;
    protected DrawUtils drawUtils;
    public ButtonsController buttonsController;
    /**
     * True from attackValuesSetup or poisonDamage until animatePanel resolves the animation; while
     * set, taps, buttons and the selection pulse are suppressed.
     */
    private boolean animating = false;
    /**
     * Stays true after a pinch ends so that the trailing touch events (up to about 21 that are not
     * ACTION_UP) are swallowed rather than read as a tap or a drag.
     */
    private boolean scaleGestureInProgress = false;
    /**
     * Frames counted by animatePanel; the animation resolves on the first call where this exceeds
     * maxAnimationTime, which is the attacker's attack duration plus 10, or plus 20 for magic and
     * state changes.
     */
    private int animationTime = 0;
    protected int maxAnimationTime = 0;
    /**
     * Set together with calculateWalkingAfterAnimation when an attack starts; together they decide
     * whether animatePanel ends the turn or recomputes the selected hero's remaining walking range
     * once the animation is over.
     */
    protected boolean nextAfterAnimation = false;
    private boolean calculateWalkingAfterAnimation = false;
    /**
     * Canvas zoom. The zoom taps keep it between 0.25 and 1.75, and a pinch clamps it to 0.2–1.8.
     */
    protected float scale = 0.75f;
    /**
     * Touch events counted since the last ACTION_DOWN or ACTION_UP, capped at
     * Constants.MOVING_TIME; reaching that cap during ACTION_MOVE turns the gesture into a board
     * drag.
     */
    public int movingTime = 0;
    protected boolean jump = false;
    /**
     * Walk state read by updatePosition: the walking character, its remaining waypoints, the
     * waypoint being approached, the tile last reached, and the frame counter within the current
     * tile step (0 means no step has started).
     */
    private Character characterToMove = null;
    /**
     * Teleport target and destination, filled in by select in the two teleport modes and applied
     * by animatePanel once the portal animation is over, then cleared.
     */
    private Character characterToTeleport = null;
    private Coordinates teleportTargetCoordinates = null;
    private ArrayList<Coordinates> path = null;
    private Coordinates nextCoordinate = null;
    private Coordinates currentCoordinate = new Coordinates(-1, -1);
    private int stepsPerMovementTime = 0;
    Bitmap sphere, sphere_red, sphere_green, sphere_indigo, water_wallpaper;
    protected MagicAnimation magicAnimation;
    /**
     * Screen size in pixels, refreshed from the canvas on every onDraw; it holds 400 only until
     * the first frame.
     */
    protected float screenX = 400f, screenY = 400f;
    /**
     * Last touch point in screen pixels, used as the origin for drag deltas.
     */
    private float aux_x = 0.0f, aux_y = 0.0f;
    /**
     * Board offset in unscaled canvas units, where a tile is 100 units, added to every tile
     * position before the canvas scale applies.
     */
    protected float pos_x = 0.0f, pos_y = 0.0f;
    /**
     * Pixel offset of the walking character from its stored tile, built up by updatePosition and
     * zeroed on arrival; every character flagged as moving is drawn with this same offset.
     */
    protected float moving_x = 0.0f, moving_y = 0.0f;
    /**
     * True once a touch has turned into a drag; the next ACTION_UP clears it and is not treated as
     * a tap.
     */
    private boolean moving = false;
    /**
     * Menu state that select and clickButton switch on; -1 until the first turn sets a selection
     * mode.
     */
    protected int mode = -1;
    protected PauseProperties pauseProperties;
    public boolean started = false;
    protected BitmapFactory.Options opts = new BitmapFactory.Options();
    protected Match match;
    public boolean moveHeroWithAI = false;
    /**
     * Horizontal scroll of the turn list (bottom 100 px) and of the button row above it, clamped
     * to [-(count*100 - screenX), 0] and reset at each turn.
     */
    public float offsetTurnList = 0.0f;
    public float offsetButtonList = 0.0f;
    protected ArrayList<String> log = new ArrayList<String>();
    protected DamageController damageController = new DamageController();
    private int time;
    /**
     * Overlay alpha that bounces by 7 per frame; animationRangeDirAsc gives the direction of
     * travel.
     */
    private int animationRangeTime = 0;
    private boolean animationRangeDirAsc = true;
    private Paint alphaAnimation = new Paint();
    /**
     * Enemy a hero set off to reach when it was tapped out of range; moveHeroByAI passes it to
     * moveByAI through getCharacterToAttack.
     */
    private Enemy enemyToAttack = null;
    protected Utils utils;
    /**
     * Board size in tiles used by the onDraw loops; set through the setters, and it must not
     * exceed the dimensions of match.getGrid().
     */
    int sizeX, sizeY;
    private long lastClick;
    public ScaleGestureDetector scaleGestureDetector;

	
	/**
	 * Registers for surface callbacks, builds the pause state and pinch detector, then hands
	 * matchType and campaignNumber to InitAsyncTask instead of building the match in the
	 * constructor.
	 */
	public Panel(Context context, int matchType, int campaignNumber) {
        super(context);

        // Without this callback surfaceCreated and surfaceDestroyed would never run, so the render
        // thread would not be stopped or restarted with the surface.
        getHolder().addCallback(this);

        setFocusable(true);
        
        initPauseProperties();
        scaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
        new InitAsyncTask(this).execute(matchType, campaignNumber);

	}

    /**
     * Factory for the Match; overriding it lets a different Match be supplied before setupMach
     * configures it.
     */
    protected void initMatch() {
        match = new Match(getContext());
    }
	
	/**
	 * Builds a match in a fixed order: create the Match, set its type, run init (which loads
	 * bitmaps, creates drawUtils and starts the thread), generate or load the board for the type,
	 * set the best score, order the turns, reset, and build the frame for the board size. A type
	 * not listed generates nothing.
	 */
	public void setupMach(int matchType, int campaignNumber) {

        initMatch();

        match.setMatchType(matchType);
        // init must come before the generators because they receive drawUtils, and drawUtils is
        // first assigned inside init.
        init();
        boolean sort = true;
        switch(matchType) {
            case Constants.RANDOM_MATCH:
                match.generateRandomMatch(drawUtils);
                break;
            case Constants.SURVIVAL_MATCH_WITH_TEAM:
                match.setCampaignNumber(campaignNumber);
                match.generateRandomMatchWithTeam(drawUtils);
                break;
            case Constants.LOAD_MATCH:
                match.loadMatch();
                // A loaded match keeps its saved turn order, so initializeMatch is told not to
                // sort.
                sort = false;
                break;
            case Constants.CAMPAIGN_MATCH_WITH_TEAM:
                match.generateCampaignMatchWithTeam(campaignNumber, drawUtils);
                break;
            case Constants.MATCH_TYPE_EDIT_MATCH:
                match.generateCampaignMatchWithTeam(campaignNumber, drawUtils);
                break;
            case Constants.MATCH_TYPE_MISSION_MATCH:
                match.generateCampaignMatchWithTeam(campaignNumber, drawUtils);
                break;
            case Constants.MATCH_TYPE_TUTORIAL:
                match.generateTutorialMatch(drawUtils);
                break;
            case Constants.MATCH_TYPE_ITEM_HARVEST:
                match.generateItemHarvestFloor(campaignNumber, drawUtils);
                break;
            case Constants.MATCH_TYPE_TUTORIAL_ZWEI:
                match.generateTutorialMatchZwei(drawUtils);
                break;
            default:
                break;
        }
        // Survival keeps a best score per campaign number, while every other type reads the single
        // stored score.
        if(matchType == Constants.SURVIVAL_MATCH_WITH_TEAM) {
            match.setMaxScore(AchievementProvider.getSurvivalScore(getContext(), campaignNumber));
        } else {
            match.setMaxScore(DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readScore(getContext()));
        }
        // The first character in the resulting turn list takes the opening turn through
        // setNextTurnProperties.
        initializeMatch(sort);
        match.reset();
        drawUtils.createFrame(match.getSizeX(), match.getSizeY());
	}

    public ArrayList<Hero> getTeam1() {
        return null;
    }

    public ArrayList<Hero> getTeam2() {
        return null;
    }

    /**
     * The null check lets both init and surfaceCreated call this without starting a second thread.
     */
    public void startThread() {
        if(thread == null) {
            thread = new MainThread(getHolder(), this);

            thread.setRunning(true);
            thread.start();
        }
    }

    protected void initButtonsController() {
        buttonsController = new ButtonsController(getResources(), opts);
    }

    protected void initDrawUtils() {
        drawUtils = DrawUtils.getInstance(getResources(), opts, getContext().getAssets());
    }

    protected void initPauseProperties() {
        pauseProperties = new PauseProperties();
    }

    protected void initMagicAnimation() {
        magicAnimation = new MagicAnimation(getResources(), opts);
    }

	/**
	 * inScaled = false makes BitmapFactory decode at native pixel size instead of density-scaled
	 * size, so sprites line up with the 100-unit tile grid. match.init needs match to already
	 * exist, and the thread starts last, once every bitmap it draws has been loaded.
	 */
	public void init() {
        opts.inScaled = false;
        log.add(getResources().getString(R.string.welcome_to_match));
        log.add(getResources().getString(R.string.game_started));
        initMagicAnimation();
        initButtonsController();
        initDrawUtils();
        sphere = BitmapFactory.decodeResource(getResources(), R.drawable.sphere_blue, opts);
        sphere_red = BitmapFactory.decodeResource(getResources(), R.drawable.sphere_red, opts);
        sphere_green = BitmapFactory.decodeResource(getResources(), R.drawable.sphere_green, opts);
        sphere_indigo = BitmapFactory.decodeResource(getResources(), R.drawable.sphere_indigo, opts);
        match.init(getResources(), opts);
        startThread();
    }

    /**
     * Takes element 0 of the character list after Match orders it, so that list must not be empty
     * here.
     */
    public void initializeMatch(boolean sort) {
        match.initializeMatch(sort);
        setNextTurnProperties(match.getCharacters().get(0));
    }
	
	/**
	 * Draws one frame in two passes. The board, characters, damage and magic are drawn under the
	 * zoom transform; after canvas.restore, the buttons, turn list, log and victory image are
	 * drawn at plain screen pixels so the UI keeps its size at any zoom.
	 */
	@Override
	public synchronized void onDraw(Canvas canvas) {
        canvas.save();

		canvas.drawColor(Color.BLACK);
		screenX = canvas.getWidth();
		screenY = canvas.getHeight();

        // Scaling about the origin keeps pos_x/pos_y and the tile math (tile * 100) in unscaled
        // units; onTouchEvent divides drag deltas by scale to match.
        canvas.scale(scale, scale, 0, 0);

        drawUtils.drawFrame(canvas, pos_x, pos_y, sizeX, sizeY);

        // The range spheres use the pulse value from the previous frame; the alpha is set again
        // further down for the indigo marker.
        alphaAnimation.setAlpha(animationRangeTime);

        // i and j step in pixels and x, y are their tile indices. For example, with sizeX = 3, i
        // takes 0, 100 and 200 and x takes 0, 1 and 2.
        for(int i = 0; i < sizeX * 100; i += 100) {

            int x = i / 100;

            for(int j = 0; j < sizeY * 100; j += 100) {

                int y = j / 100;
                // Each tile gets a base (hole or grass) and then, from the same grid value, an
                // overlay: a translucent range sphere, a tree or a stone.
                if (match.getGrid()[x][y] == Constants.DRAW_HOLE) {
                    canvas.drawBitmap(drawUtils.hole, i + pos_x, j + pos_y, null);
                } else {
                    canvas.drawBitmap(drawUtils.grass, i + pos_x, j + pos_y, null);
                }

                switch(match.getGrid()[x][y]) {
                    case Constants.DRAW_TRANSITABLE_ZONE:
                        //movement
                        canvas.drawBitmap(sphere, i + pos_x, j + pos_y, alphaAnimation);
                        break;
                    case Constants.DRAW_ATTACKABLE_HERO_ZONE:
                    case Constants.DRAW_ATTACKABLE_ZONE:
                    case Constants.DRAW_ATTACKABLE_ENEMY_ZONE:
                        //attack
                        canvas.drawBitmap(sphere_red, i + pos_x, j + pos_y, alphaAnimation);
                        break;
                    case Constants.DRAW_TREE:
                        //forest
                        canvas.drawBitmap(drawUtils.tree, i + pos_x, j + pos_y, null);
                        break;
                    // Both healable values draw the green sphere, since the first case falls into
                    // the second.
                    case Constants.DRAW_HEALABLE_ZONE:
                        //heal
                    case Constants.DRAW_HEALABLE_HERO_ZONE:
                        canvas.drawBitmap(sphere_green, i + pos_x, j + pos_y, alphaAnimation);
                        break;
                    case Constants.DRAW_STONE:
                        //mountain
                        canvas.drawBitmap(drawUtils.stone, i + pos_x, j + pos_y, null);
                        break;
                    default:
                        break;
                }

                // Per-tile hook called after the overlay, with both pixel and tile coordinates.
                drawAdditionalComposite(canvas, i, j, x, y);
            }
        }

        // The selection marker pulses only while the player can act and nothing is walking,
        // dragging or animating.
        if((match.isHeroTurn() || match.getMatchType() == Constants.MATCH_TYPE_VS_CONFIGURABLE || match.getMatchType() == Constants.MATCH_TYPE_VS_MATCH) && !moving && !animating && (getMode() != Constants.MENU_MODE_MOVING && getMode() != Constants.MENU_MODE_BIKER_MOVING)) {
            // Triangle wave: the value climbs 0, 7, …, 98, 105, turns once above 100, falls back
            // to 0, then turns again. The marker alpha 120 - value therefore swings between 120
            // and 15, opposite to the range spheres.
            if(animationRangeDirAsc) {
                animationRangeTime += 7;
                if(animationRangeTime > 100) {
                    animationRangeDirAsc = false;
                }
            } else {
                animationRangeTime -= 7;
                if(animationRangeTime <= 0) {
                    animationRangeDirAsc = true;
                }
            }
            alphaAnimation.setAlpha(120 - animationRangeTime);
            canvas.drawBitmap(sphere_indigo, match.getCharacterSelected().getX() * 100 + pos_x, match.getCharacterSelected().getY() * 100 + pos_y, alphaAnimation);
        }

        drawCharacters(canvas);

        if(damageController.isSomeoneDamaged() && damageController.isDamageAnimationStarted()) {
            for(int i = 0; i < damageController.getCharacterDamaged().size(); i++) {
                drawUtils.drawDamagedCharacter(canvas, i, damageController, magicAnimation, pos_x, pos_y);
            }
        }

        if(magicAnimation.isMagicShown()) {
            magicAnimation.drawMagic(canvas, pos_x, pos_y);
        }

        drawTutorialScaledImages(canvas);

        canvas.restore();

        // The action buttons show only when a tap could use them, which is the same condition
        // clickButton checks before acting.
        if((match.isHeroTurn() || match.getMatchType() == Constants.MATCH_TYPE_VS_CONFIGURABLE) && !pauseProperties.isPaused() && !animating && !isMoveHeroWithAI() && mode != Constants.MENU_MODE_MOVING && mode != Constants.MENU_MODE_BIKER_MOVING) {
            drawUtils.drawButtons(canvas, buttonsController, offsetButtonList);
        }

        drawTurnList(canvas);

        drawLogZoom(canvas);

        if(match.isMatchFinished()) {
            // Victory
            float victoryPosX = (screenX - drawUtils.you_win.getWidth()) / 2f;
            float victoryPosY = (screenY - drawUtils.you_lose.getHeight()) / 2f;
            drawVictory(victoryPosX, victoryPosY, canvas);
        }

        drawAdditionalNotScaledInCanvas(canvas);

        time++;
	}

    /**
     * Hooks that draw nothing here. drawAdditionalComposite and drawTutorialScaledImages run under
     * the zoom transform; drawAdditionalNotScaledInCanvas runs after it is removed.
     */
    protected void drawAdditionalComposite(Canvas canvas, int i, int j, int x, int y) {}

    public void drawTutorialScaledImages(Canvas canvas) {}

    public void drawAdditionalNotScaledInCanvas(Canvas canvas) {}

    public void drawLogZoom(Canvas canvas) {
        drawUtils.drawLogZoom(canvas, match.getMaxScore(), match.getScore(), log, false, false);
    }

    public void drawVictory(float victoryPosX, float victoryPosY, Canvas canvas) {
        if(match.isHeroWin()) {
            // Victory
            canvas.drawBitmap(drawUtils.you_win, victoryPosX, victoryPosY, null);
        } else {
            canvas.drawBitmap(drawUtils.you_lose, victoryPosX, victoryPosY, null);
        }
    }

    public void drawCharacters(Canvas canvas) {
        drawHeroes(canvas);

        drawEnemies(canvas);

        drawMovingCharacters(canvas);
    }

    /**
     * Walking characters are drawn after the static ones so they appear on top, at their stored
     * tile plus the shared moving offset, lifted 25 units like every sprite.
     */
    protected void drawMovingCharacters(Canvas canvas) {
        for(Hero c : match.getHeroes()) {
            if(c.isMoving()) {
                drawUtils.drawCharacter(canvas, c, (c.getX() * 100) + pos_x + moving_x, (c.getY() * 100) - 25f + pos_y + moving_y);
            }
        }

        for(Enemy c : match.getEnemies()) {
            if(c.isMoving()) {
                drawUtils.drawCharacter(canvas, c, (c.getX() * 100) + pos_x + moving_x, (c.getY() * 100) - 25f + pos_y + moving_y);
            }
        }
    }

    public void drawTurnList(Canvas canvas) {
        drawUtils.drawTurnList(canvas, match.getCharacters(), offsetTurnList);
    }

    /**
     * Hook that receives the tapped index first; returning true consumes the tap before the
     * standard switch runs.
     */
    public boolean clickExtraButton(int buttonPosition) {
        return false;
    }

    /**
     * Maps a button index to its action. Most actions clear the highlights, compute a target range
     * on the grid and switch mode so that the next board tap goes to the matching branch of
     * select. The guard rejects indices beyond the list and any tap while paused, animating,
     * AI-walking or moving.
     */
    public void clickButton(int position) {
        if(position < buttonsController.getButtons().size() && !pauseProperties.isPaused() && !animating && !isMoveHeroWithAI() && mode != Constants.MENU_MODE_MOVING && mode != Constants.MENU_MODE_BIKER_MOVING && !clickExtraButton(position)) {
            switch (buttonsController.getButtons().get(position)) {
                case Constants.BUTTON_WAIT:
                    // Wait ends the turn through nextWithoutWait rather than next.
                    nextWithoutWait();
                    break;
                case Constants.BUTTON_CANCEL:
                    // Cancel puts a breeder back into breeder movement mode. Other
                    // units that have already moved only see their attack range.
                    buttonsController.setButtons((Hero) match.getCharacterSelected(), match.getCapturedCharacers(), match.getHeroes(), match.getCementery());
                    match.cleanTransitableAndAttackable();
                    if (isBreeder(match.getCharacterSelected())) {
                        match.calculateBreederMovement(match.getCharacterSelected(), match.getCharacterSelected().getX(), match.getCharacterSelected().getY());
                        mode = Constants.MENU_MODE_BREEDER_SELECTED;
                        break;
                    } else {
                        if (!match.getCharacterSelected().isHasMoved()) {
                            if (isBreeder(match.getCharacterSelected())) {
                                mode = Constants.MENU_MODE_BREEDER_SELECTED;
                                break;
                            } else {
                                // A movement of 1 has its own range calculation in Match.
                                if (match.getCharacterSelected().getMovement() == 1) {
                                    match.calculateWalkingAndAttackingDistance1(match.getCharacterSelected().getX(), match.getCharacterSelected().getY());
                                } else {
                                    match.calculateWalkingAndAttackingDistance(match.getCharacterSelected().getX(), match.getCharacterSelected().getY(), match.getCharacterSelected().getMovement());
                                }
                            }
                        } else {
                            // A character that has already moved is only shown its attack range.
                            match.calculateAttackableDistance(match.getCharacterSelected().getX(), match.getCharacterSelected().getY(), match.getCharacterSelected().getAttackRange());
                        }
                    }
                    mode = Constants.MENU_MODE_HERO_SELECTED;
                    break;
                case Constants.BUTTON_MAGIC:
                    // The button list is replaced with the spell buttons, and the highlights are
                    // cleared until a spell is picked.
                    buttonsController.magicButtons((Hero) match.getCharacterSelected());
                    match.cleanTransitableAndAttackable();
                    mode = Constants.MENU_MODE_MAGIC_SELECT;
                    break;
                case Constants.BUTTON_SCISSORS:
                    // The spell type is set before the range because getDamage later reads
                    // magicAnimation's type to compute the damage.
                    magicAnimation.setType(Constants.TYPE_SCISSORS);
                    buttonsController.setWaitAndCancel();
                    calculateMagicRange(match.getCharacterSelected(), Constants.TYPE_SCISSORS);
                    mode = Constants.MENU_MODE_MAGIC_ATTACK;
                    break;
                case Constants.BUTTON_PAPER:
                    magicAnimation.setType(Constants.TYPE_PAPER);
                    buttonsController.setWaitAndCancel();
                    calculateMagicRange(match.getCharacterSelected(), Constants.TYPE_PAPER);
                    mode = Constants.MENU_MODE_MAGIC_ATTACK;
                    break;
                case Constants.BUTTON_ROCK:
                    magicAnimation.setType(Constants.TYPE_ROCK);
                    buttonsController.setWaitAndCancel();
                    calculateMagicRange(match.getCharacterSelected(), Constants.TYPE_ROCK);
                    mode = Constants.MENU_MODE_MAGIC_ATTACK;
                    break;
                case Constants.BUTTON_HEAL:
                    magicAnimation.setType(Constants.TYPE_HEAL);
                    buttonsController.setWaitAndCancel();
                    match.cleanTransitableAndAttackable();
                    calculateMagicRange(match.getCharacterSelected(), Constants.TYPE_HEAL);
                    mode = Constants.MENU_MODE_MAGIC_HEAL;
                    break;
                case Constants.BUTTON_CAPTURE:
                    magicAnimation.setType(Constants.TYPE_CAPTURE);
                    buttonsController.setWaitAndCancel();
                    match.cleanTransitableAndAttackable();
                    // Capture, teleport, speed and stat spells use the variant that can also mark
                    // allies; the last argument differs between them (false here and for speed,
                    // true for teleport and the stat boosts).
                    match.calculateAttackableDistanceIncludingAllies(match.getCharacterSelected().getX(), match.getCharacterSelected().getY(), Constants.MAGIC_RANGE_CAPTURE, false);
                    mode = Constants.MENU_MODE_BREEDER_CAPTURE;
                    break;
                case Constants.BUTTON_EGG:
                    buttonsController.breedableCharactersButtons(match.getCapturedCharacers());
                    match.cleanTransitableAndAttackable();
                    mode = Constants.MENU_MODE_BREEDER_CHARACTER_SELECT;
                    break;
                case Constants.BUTTON_BREEDABLE_CHARACTER:
                    buttonsController.setWaitAndCancel();
                    // The tapped index minus 2 is stored as the captured-character index, so the
                    // button at position 3 picks captured character 1.
                    buttonsController.setCharacterToBreedSelected(position - 2);
                    match.cleanTransitableAndAttackable();
                    match.calculateBreedableOrTeleportableDistance(match.getCharacterSelected().getX(), match.getCharacterSelected().getY(), Constants.MAGIC_RANGE_BREED);
                    mode = 10;
                    break;
                case Constants.BUTTON_TELEPORT:
                    magicAnimation.setType(Constants.TYPE_PORTAL);
                    buttonsController.setWaitAndCancel();
                    match.cleanTransitableAndAttackable();
                    match.calculateAttackableDistanceIncludingAllies(match.getCharacterSelected().getX(), match.getCharacterSelected().getY(), Constants.MAGIC_RANGE_TELEPORT, true);
                    mode = Constants.MENU_MODE_TELEPORT_FROM;
                    break;
                case Constants.BUTTON_SPEED_UP:
                    magicAnimation.setType(Constants.TYPE_SPEED_UP);
                    buttonsController.setWaitAndCancel();
                    match.cleanTransitableAndAttackable();
                    match.calculateAttackableDistanceIncludingAllies(match.getCharacterSelected().getX(), match.getCharacterSelected().getY(), Constants.MAGIC_RANGE_SPEED_UP_DOWN, false);
                    mode = Constants.MENU_MODE_SPEED_UP;
                    break;
                case Constants.BUTTON_SPEED_DOWN:
                    magicAnimation.setType(Constants.TYPE_SPEED_DOWN);
                    buttonsController.setWaitAndCancel();
                    match.cleanTransitableAndAttackable();
                    match.calculateAttackableDistanceIncludingAllies(match.getCharacterSelected().getX(), match.getCharacterSelected().getY(), Constants.MAGIC_RANGE_SPEED_UP_DOWN, false);
                    mode = Constants.MENU_MODE_SPEED_DOWN;
                    break;
                case Constants.BUTTON_COPY:
                    // Copy needs a free neighbouring tile; when Match returns none the button does
                    // nothing and the mode is unchanged.
                    Coordinates c = match.getClosestCoordinatesAround(match.getCharacterSelected().getX(), match.getCharacterSelected().getY());
                    if (c != null) {
                        magicAnimation.setType(Constants.TYPE_COPY);
                        match.cleanTransitableAndAttackable();
                        match.addNinjaCopy(c, match.getCharacterSelected());
                        // The caster is both attacker and target, so the state-change animation
                        // plays on the caster itself.
                        alterStateOfCharacter(match.getCharacterSelected(), match.getCharacterSelected(), false, true);
                        mode = Constants.MENU_MODE_HERO_SELECTED;
                    }
                    break;
                case Constants.BUTTON_DISSAPPEAR:
                    magicAnimation.setType(Constants.TYPE_DISSAPPEAR);
                    match.cleanTransitableAndAttackable();
                    alterStateOfCharacter(match.getCharacterSelected(), match.getCharacterSelected(), false, true);
                    mode = Constants.MENU_MODE_HERO_SELECTED;
                    break;
                case Constants.BUTTON_SHIELD:
                    // Defending is cleared again when this hero's next turn starts in
                    // setNextTurnProperties.
                    match.getCharacterSelected().setDefending(true);
                    match.getCharacterSelected().setMode(Constants.CHARACTER_MODE_DEFEND);
                    match.cleanTransitableAndAttackable();
                    next();
                    break;
                case Constants.BUTTON_ANTIDOTE:
                    magicAnimation.setType(Constants.TYPE_ANTIDOTE);
                    buttonsController.setWaitAndCancel();
                    match.cleanTransitableAndAttackable();
                    // Antidote reuses the heal range, so the same healable tiles are highlighted.
                    calculateMagicRange(match.getCharacterSelected(), Constants.TYPE_HEAL);
                    mode = Constants.MENU_MODE_MAGIC_ANTIDOTE;
                    break;
                case Constants.BUTTON_ATTACK_UP:
                    magicAnimation.setType(Constants.TYPE_ATTACK_UP);
                    buttonsController.setWaitAndCancel();
                    match.cleanTransitableAndAttackable();
                    // Attack, movement and HP boosts all use a fixed range of 3 that includes
                    // allies.
                    match.calculateAttackableDistanceIncludingAllies(match.getCharacterSelected().getX(), match.getCharacterSelected().getY(), 3, true);
                    mode = Constants.MENU_MODE_ATTACK_UP;
                    break;
                case Constants.BUTTON_MOVEMENT_UP:
                    magicAnimation.setType(Constants.TYPE_MOVEMENT_UP);
                    buttonsController.setWaitAndCancel();
                    match.cleanTransitableAndAttackable();
                    match.calculateAttackableDistanceIncludingAllies(match.getCharacterSelected().getX(), match.getCharacterSelected().getY(), 3, true);
                    mode = Constants.MENU_MODE_MOVEMENT_UP;
                    break;
                case Constants.BUTTON_HP_UP:
                    magicAnimation.setType(Constants.TYPE_HP_UP);
                    buttonsController.setWaitAndCancel();
                    match.cleanTransitableAndAttackable();
                    match.calculateAttackableDistanceIncludingAllies(match.getCharacterSelected().getX(), match.getCharacterSelected().getY(), 3, true);
                    mode = Constants.MENU_MODE_HP_UP;
                    break;
                default:
                    break;
            }
        }
    }
	
	/**
	 * Every event goes to the pinch detector first. Once no pinch is active, ACTION_DOWN records
	 * the origin, ACTION_MOVE scrolls the board or a list, and ACTION_UP is treated as a tap
	 * unless it ended a drag. Nothing is handled until started is set, and the method always
	 * returns true so the view keeps receiving the rest of the gesture.
	 */
	@Override
    public boolean onTouchEvent(MotionEvent event) {

        synchronized (getHolder()) {

            if (started) {

                scaleGestureDetector.onTouchEvent(event);

                if (!scaleGestureDetector.isInProgress()) {
                    if (scaleGestureInProgress) {
                        if (event.getAction() != MotionEvent.ACTION_UP && movingTime <= 20)
                            movingTime++;
                        else {
                            scaleGestureInProgress = false;
                            movingTime = 0;
                        }
                    } else {
                        if (movingTime < Constants.MOVING_TIME) {
                            movingTime++;
                        }
                        //only when the movingTime is high enough the panel can be moved
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                aux_x = event.getX();
                                aux_y = event.getY();
                                movingTime = 0;
                                break;
                            case MotionEvent.ACTION_UP:
                                movingTime = 0;
                                if (moving) {
                                    moving = false;
                                    break;
                                }

                                // Taps go through only on the hero's turn or in the two versus
                                // match types.
                                if (!(!match.isHeroTurn() && match.getMatchType() != Constants.MATCH_TYPE_VS_CONFIGURABLE && match.getMatchType() != Constants.MATCH_TYPE_VS_MATCH)) {

                                    if (!moving && !animating && (getMode() != Constants.MENU_MODE_MOVING && getMode() != Constants.MENU_MODE_BIKER_MOVING)) {
                                        moving = false;

                                        // The top 50 px hold three 50-px controls counted from the
                                        // right edge. With screenX = 800, a tap above x 750 zooms
                                        // in, one in 700–750 zooms out, and one in 650–700 fits
                                        // the board to the width; any other tap in the strip is
                                        // ignored.
                                        if (event.getY() < 50) {
                                            if (event.getX() > screenX - 50) {
                                                // The bound is checked before the step, so the
                                                // zoom-in step can reach 1.75.
                                                if (scale <= 1.5f)
                                                    scale += 0.25f;
                                            } else if (event.getX() > screenX - 100) {
                                                if (scale >= 0.5f)
                                                    scale -= 0.25f;
                                            } else if (event.getX() > screenX - 150) {
                                                adjustScreen();
                                            }
                                            break;
                                        }
                                        // Bottom 100 px: the turn list, with index floor((x -
                                        // offset) / 100). With offset -150 and x = 320, that is
                                        // floor(4.7) = 4; the view is then centred on that
                                        // character.
                                        if (event.getY() > screenY - 100) {
                                            int selectedPosition = (int) FloatMath.floor((event.getX() - offsetTurnList) / 100);
                                            if (match.getCharacters().size() > selectedPosition && selectedPosition >= 0) {
                                                centerView(match.getCharacters()
                                                    .get(selectedPosition).getX(),
                                                    match.getCharacters().get(selectedPosition).getY());
                                            }
                                        } else if (event.getY() > screenY - 100 - 100 && (match.isHeroTurn() || match.getMatchType() == Constants.MATCH_TYPE_VS_CONFIGURABLE) && mode != Constants.MENU_MODE_MOVING && mode != Constants.MENU_MODE_BIKER_MOVING) {
                                            clickButton((int) FloatMath.floor((event.getX() - offsetButtonList) / 100));
                                        } else {
                                            // Any other tap is a board tap and is handed to
                                            // TouchAsyncTask.
                                            new TouchAsyncTask(this).execute(event);
                                        }
                                    }
                                }
                                break;
                            case MotionEvent.ACTION_MOVE:
                                //the panel will be allowed to be moved after 10 touch events or a long enough drag
                                if (movingTime >= Constants.MOVING_TIME || Math.abs(event.getX() - aux_x) > 100 || Math.abs(event.getY() - aux_y) > 100) {
                                    moving = true;
                                    movingTime = 0;
                                }
                                if (moving) {
                                    // The drag region is chosen from both the start point and the
                                    // current point. Example clamp: 12 characters on an 800 px
                                    // screen allow offsets down to -400; with 5 characters the
                                    // lower bound is +300, so the upper clamp pins the offset to
                                    // 0.
                                    if (aux_y > screenY - 100 && event.getY() > screenY - 100) {
                                        offsetTurnList += event.getX() - aux_x;
                                        if (offsetTurnList < -(match.getCharacters().size() * 100 - screenX))
                                            offsetTurnList = -(match.getCharacters().size() * 100 - screenX);
                                        if (offsetTurnList > 0)
                                            offsetTurnList = 0.0f;
                                    } else if (aux_y > screenY - 100 - 100 && event.getY() > screenY - 100 - 100) {
                                        offsetButtonList += event.getX() - aux_x;
                                        if (offsetButtonList < -(buttonsController.getButtons().size() * 100 - screenX))
                                            offsetButtonList = -(buttonsController.getButtons().size() * 100 - screenX);
                                        if (offsetButtonList > 0)
                                            offsetButtonList = 0.0f;
                                    }
                                    else {
                                        // The delta is divided by scale so the board follows the
                                        // finger: at scale 0.5, a 10 px drag moves the board by 20
                                        // units, which is 10 screen px.
                                        pos_x += (event.getX() - aux_x) / scale;
                                        pos_y += (event.getY() - aux_y) / scale;
                                    }

                                    // The origin moves with each event, so every ACTION_MOVE
                                    // applies only the increment since the previous one.
                                    aux_x = event.getX();
                                    aux_y = event.getY();
                                }
                                break;
                        }
                    }
                } else {
                    scaleGestureInProgress = true;
                }
            }
            
            return true;
        }
    }
	
	/**
	 * Puts the top-left corner of tile (x, y) at the centre of the screen. With screenX = 800,
	 * scale 0.5 and x = 3: pos_x = 800 - 300 = 500, the tile draws at 300 + 500 = 800 units, and
	 * 800 * 0.5 = 400 px, which is the centre.
	 */
	public void centerView(float pos_x, float pos_y) {
        this.pos_x = ((screenX / 2) / scale) - (pos_x) * 100f;
		this.pos_y = ((screenY / 2) / scale) - (pos_y) * 100f;
	}
	
	/**
	 * Same as centerView, but it also subtracts the walking offset so the camera follows the
	 * character mid-step; a null character leaves the view alone.
	 */
	public void centerViewWithMovement(Character hero) {
        if(hero != null) {
            pos_x = ((screenX / 2) / scale) - (hero.getX()) * 100 - moving_x;
            pos_y = ((screenY / 2) / scale) - (hero.getY()) * 100 - moving_y;
        }
	}
	
	/**
	 * Skips heroes that the damage animation is currently drawing and heroes that are walking,
	 * since those are drawn elsewhere in the frame.
	 */
	public synchronized void drawHeroes(Canvas canvas) {

		for(Hero c : match.getHeroes()) {
			if((!damageController.isSomeoneDamaged() 
					|| !damageController.getCharacterDamaged().contains(c)
					|| !damageController.isDamageAnimationStarted())
			   && !c.isMoving()) {
                drawUtils.drawCharacter(canvas, c, (c.getX() * 100) + pos_x, (c.getY() * 100) - 25f + pos_y);
			}
		}
	}
	
	public synchronized void drawEnemies(Canvas canvas) {
		
		for(Enemy c : match.getEnemies()) {
			if((!damageController.isSomeoneDamaged() 
					|| !damageController.getCharacterDamaged().contains(c)
					|| !damageController.isDamageAnimationStarted())
               && !c.isMoving()) {
				drawUtils.drawCharacter(canvas, c, (c.getX() * 100) + pos_x, (c.getY() * 100) - 25f + pos_y);
			}
		}
		
		
	}

    /**
     * Match ends the current turn and returns the character whose turn it becomes.
     */
    public void setupNextTurn() {
        setNextTurnProperties(match.currentCharacterTurnFinished());
    }
	
	/**
	 * Clears the highlights and starts a pause, passing the tiles of the first two entries in the
	 * turn list. When match.autoKill is set, both points are entry 0. With fewer than two
	 * characters it uses a plain one-second pause.
	 */
	public void next() {

		match.cleanTransitableAndAttackable();
		
		if(!match.getCharacters().isEmpty() && match.getCharacters().size() > 1) {
            if(match.autoKill) {
                pauseProperties.pauseAndAnimation(match.getCharacters().get(0).getX(), match.getCharacters().get(0).getY(), match.getCharacters().get(0).getX(), match.getCharacters().get(0).getY());
            } else {
                pauseProperties.pauseAndAnimation(match.getCharacters().get(0).getX(), match.getCharacters().get(0).getY(), match.getCharacters().get(1).getX(), match.getCharacters().get(1).getY());
            }
		} else {
            pauseProperties.pauseOneSecond();
        }
	}

    public void nextWithoutWait() {

        match.cleanTransitableAndAttackable();

        pauseProperties.pauseWithoutWait();


    }

    /**
     * Hook called before selection; returning true stops setNextTurnProperties for that hero.
     */
    protected boolean setupNextTurnHeroAdditional(Hero hero) {
        return false;
    }

    protected void setupNextTurnEnemyAdditional(Enemy enemy) {}

    /**
     * Prepares the turn of currentCharacter. It resets the list scroll, logs the turn and centres
     * the view on the character. An EnemySource spawns onto the closest free tile if one exists,
     * then ends its turn. A hero drops its defence, and an unhatched bred character hatches at
     * full HP and ends its turn. Otherwise the hero is selected, gets its buttons and its movement
     * range. An enemy is just selected. Poison is applied last, after the selection it relies on
     * is in place.
     */
    public void setNextTurnProperties(Character currentCharacter) {
        offsetTurnList = 0f;
        offsetButtonList = 0f;
        log.add(getResources().getString(R.string.character_turn, currentCharacter.getName()));
        centerView(currentCharacter.getX(), currentCharacter.getY());
        if (currentCharacter instanceof EnemySource) {

            match.setHeroTurn(false);
            Coordinates coordinates = match.getClosestCoordinatesAround(currentCharacter.getX(), currentCharacter.getY());
            if(coordinates == null) {
                next();
            } else {
                match.processEnemySource((EnemySource) currentCharacter, coordinates);
                next();
            }
        } else {
            setTurn(currentCharacter);

            if (currentCharacter instanceof Hero) {

                if (currentCharacter.isDefending()) {
                    currentCharacter.setDefending(false);
                    currentCharacter.setMode(Constants.CHARACTER_MODE_STAND);
                }

                if(currentCharacter instanceof BreededCharacter) {
                    BreededCharacter hero = ((BreededCharacter) currentCharacter);
                    if(!hero.isHatched()) {
                        hero.setHatched(true);
                        hero.setHp(hero.getMaxHp());
                        next();
                        return;
                    }
                }

                if(setupNextTurnHeroAdditional((Hero) currentCharacter)) {
                    return;
                }
                setCharacterSelected(currentCharacter);
                buttonsController.setButtons((Hero) match.getCharacterSelected(),
                        match.getCapturedCharacers(), match.getHeroes(), match.getCementery());
                // Bikers and breeders get their own ranges and modes; otherwise the hook may
                // handle movement, and the walking-plus-attack range is the fallback.
                if (!checkBreederAndBikerMovement()) {
                    if (!calculateAdditionalKindsOfMovement(match.getCharacterSelected())) {
                        if (match.getCharacterSelected().getMovement() == 1) {
                            match.calculateWalkingAndAttackingDistance1(match.getCharacterSelected().getX(), match.getCharacterSelected().getY());
                        } else {
                            match.calculateWalkingAndAttackingDistance(match.getCharacterSelected().getX(), match.getCharacterSelected().getY(), match.getCharacterSelected().getMovement());
                        }
                        mode = Constants.MENU_MODE_HERO_SELECTED;
                    }
                }
            } else {
                match.setEnemySelected((Enemy) currentCharacter);
                setupNextTurnEnemyAdditional((Enemy) currentCharacter);
            }

            // Cleared each turn so that an auto-walk started by clickOnAttackable does not carry
            // over to the next character.
            moveHeroWithAI = false;

            if (currentCharacter.isPoisoned()) {
                poisonDamage(currentCharacter);
            }
        }
    }

    /**
     * Checks the selected character against Biker and then Breeder using Utils.isInstanceOf,
     * computes that class's special range and sets the matching mode; returns false when neither
     * applies.
     */
    public boolean checkBreederAndBikerMovement() {
        if (Utils.isInstanceOf(match.getCharacterSelected(), Biker.class)) {
            match.calculateBikerMovement(match.getCharacterSelected().getX(), match.getCharacterSelected().getY());
            mode = Constants.MENU_MODE_BIKER_SELECTED;
            return true;
        } else if (Utils.isInstanceOf(match.getCharacterSelected(), Breeder.class)) {
            match.calculateBreederMovement(match.getCharacterSelected(), match.getCharacterSelected().getX(), match.getCharacterSelected().getY());
            mode = Constants.MENU_MODE_BREEDER_SELECTED;
            return true;
        }
        return false;
    }

    public boolean calculateAdditionalKindsOfMovement(Character characterSelected) {

        return false;

    }

    public void setTurn(Character currentCharacter) {
        if (currentCharacter instanceof Hero)
            match.setHeroTurn(true);
        else
            match.setHeroTurn(false);
    }

    /**
     * Any character that is not a Hero is cast to Enemy.
     */
    public void setCharacterSelected(Character currentCharacter) {
        if (currentCharacter instanceof Hero)
            match.setHeroSelected((Hero) currentCharacter);
        else
            match.setEnemySelected((Enemy) currentCharacter);
    }

    /**
     * Finds the enemy on the tapped tile (if several match, the last one found wins). Within
     * Manhattan attack range it attacks at once, trying the specialAttack hook first; a bred Hydra
     * strikes all eight neighbours. Out of range it walks to Match's best spot with moveHeroWithAI
     * set, which hides the buttons and stops updatePosition from showing the manual attack range;
     * moveHeroByAI then finishes against enemyToAttack. If no spot exists, the turn ends.
     */
    public void clickOnAttackable(int newX, int newY) {

        Enemy attackee = null;

        for(Enemy en : match.getEnemies()) {

            if(en.getX() == newX && en.getY() == newY) {
                attackee = en;
            }

        }

        if(getDistanceCharacters(match.getCharacterSelected(), attackee) <= match.getCharacterSelected().getAttackRange()) {
            match.cleanTransitableAndAttackable();
            if(!specialAttack(match.getCharacterSelected(), attackee, false)) {
                if(match.getCharacterSelected() instanceof BreededCharacter
                        && ((BreededCharacter) match.getCharacterSelected()).getCharacter() instanceof Hydra) {
                    multipleAttack(match.getCharacterSelected(), getSurroundingCharactersToAttack(((BreededCharacter) match.getCharacterSelected()).getCharacter()), true, false, false);
                } else {
                    // calculateWalkingAfterAnimation = true lets a hero that has not moved yet
                    // walk after striking; attackValuesSetup still ends the turn if the hero
                    // already moved.
                    attack(match.getCharacterSelected(), attackee, false, true, false, false);
                }
            }
        } else {
            Coordinates coordinates = match.getBestSpotToMove(match.getCharacterSelected(), attackee);
            if(coordinates == null) {
                match.cleanTransitableAndAttackable();
                next();
            } else {
                //we want as the target the point from where we can attack the enemy
                enemyToAttack = attackee;
                moveHeroWithAI = true;
                move(match.getCharacterSelected(), coordinates.getX(), coordinates.getY(), true);
            }
        }
    }

    /**
     * A biker's direct hit ends the turn after the animation.
     */
    public void bikerAttack(int newX, int newY) {
        Enemy attackee = null;

        for(Enemy en : match.getEnemies()) {

            if(en.getX() == newX && en.getY() == newY) {
                attackee = en;
            }

        }

        match.cleanTransitableAndAttackable();
        attack(match.getCharacterSelected(), attackee, true, false, false, false);
    }

    /**
     * Used by both breeders and riders; after the hit their walking range is recomputed if they
     * have not moved.
     */
    public void breederAttack(int newX, int newY) {
        Enemy attackee = null;

        for(Enemy en : match.getEnemies()) {

            if(en.getX() == newX && en.getY() == newY) {
                attackee = en;
            }

        }

        match.cleanTransitableAndAttackable();
        attack(match.getCharacterSelected(), attackee, false, true, false, false);
    }

    /**
     * magic = true adds 10 frames for the spell effect, and the damage uses the spell type chosen
     * by the button.
     */
    public void clickForMagicAttack(int newX, int newY) {
        Enemy attackee = null;

        for(Enemy en : match.getEnemies()) {

            if(en.getX() == newX && en.getY() == newY) {
                attackee = en;
            }

        }

        match.cleanTransitableAndAttackable();
        attack(match.getCharacterSelected(), attackee, false, true, true, false);
    }

    /**
     * Passes heal = true so attack raises HP by the computed heal instead of lowering it.
     */
    public void clickForHeal(int newX, int newY) {
        Hero attackee = null;

        for(Hero en : match.getHeroes()) {

            if(en.getX() == newX && en.getY() == newY) {
                attackee = en;
            }

        }

        match.cleanTransitableAndAttackable();
        attack(match.getCharacterSelected(), attackee, false, true, true, true);
    }

    public void clickForAntidote(int newX, int newY) {
        Hero attackee = null;

        for(Hero en : match.getHeroes()) {

            if(en.getX() == newX && en.getY() == newY) {
                attackee = en;
            }

        }

        match.cleanTransitableAndAttackable();
        alterStateOfCharacter(match.getCharacterSelected(), attackee, false, true);
    }
	
	/**
	 * Runs the tap on tile (imX, imY) according to mode. Each branch acts only when the grid holds
	 * the highlight value its range step wrote, so taps outside the range do nothing. The
	 * coordinates must be inside the grid.
	 */
	public synchronized void select(int imX, int imY) {
		switch(mode) {
		// A tile holds a single grid value, so at most one of these two checks fires.
		case Constants.MENU_MODE_HERO_SELECTED:
			if(match.getGrid()[imX][imY] == Constants.DRAW_TRANSITABLE_ZONE) {
                move(match.getCharacterSelected(), imX, imY, true);
			}
			if(match.getGrid()[imX][imY] == Constants.DRAW_ATTACKABLE_ENEMY_ZONE) {
                clickOnAttackable(imX, imY);
			}
			break;
		case Constants.MENU_MODE_BREEDER_SELECTED:
			// The distance check stops a tap on the breeder's own tile from starting a walk; this
			// branch calls utils, so setUtils must have been called first.
			if(match.getGrid()[imX][imY] == Constants.DRAW_TRANSITABLE_ZONE && utils.getDistance(match.getCharacterSelected().getX(), match.getCharacterSelected().getY(), imX, imY) >= 1) {
                moveDirectlyToPoint(match.getCharacterSelected(), imX, imY);
			}
			if(match.getGrid()[imX][imY] == Constants.DRAW_ATTACKABLE_ENEMY_ZONE) {
                breederAttack(imX, imY);
			}
			break;
		case Constants.MENU_MODE_BIKER_SELECTED:
			// A biker rides straight to one of the tiles its range marked as attackable; enemies
			// passed along the line are handled in updatePosition.
			if(match.getGrid()[imX][imY] == Constants.DRAW_ATTACKABLE_ZONE) {
                moveDirectlyToPoint(match.getCharacterSelected(), imX, imY);
			}
			if(match.getGrid()[imX][imY] == Constants.DRAW_ATTACKABLE_ENEMY_ZONE) {
                bikerAttack(imX, imY);
			}
			break;
		case Constants.MENU_MODE_RIDER_SELECTED:
			if(match.getGrid()[imX][imY] == Constants.DRAW_TRANSITABLE_ZONE && utils.getDistance(match.getCharacterSelected().getX(), match.getCharacterSelected().getY(), imX, imY) >= 1) {
                moveDirectlyToPoint(match.getCharacterSelected(), imX, imY);
			}
			if(match.getGrid()[imX][imY] == Constants.DRAW_ATTACKABLE_ENEMY_ZONE) {
                breederAttack(imX, imY);
			}
			break;
		case Constants.MENU_MODE_MAGIC_ATTACK:
			if(match.getGrid()[imX][imY] == Constants.DRAW_ATTACKABLE_ENEMY_ZONE) {
                clickForMagicAttack(imX, imY);
			}
			break;
		case Constants.MENU_MODE_MAGIC_HEAL:
			if(match.getGrid()[imX][imY] == Constants.DRAW_HEALABLE_HERO_ZONE) {
                clickForHeal(imX, imY);
			}
			break;
		case Constants.MENU_MODE_BREEDER_CAPTURE:
			// Capture may target any character on the tile, ally or enemy; if several match, the
			// last one found wins.
			if(match.getGrid()[imX][imY] == Constants.DRAW_ATTACKABLE_ENEMY_ZONE || match.getGrid()[imX][imY] == Constants.DRAW_ATTACKABLE_HERO_ZONE) {
				Character attackee = null;

				for(Character en : match.getCharacters()) {

					if(en.getX() == imX && en.getY() == imY) {
						attackee = en;
					}

				}

				match.cleanTransitableAndAttackable();
				attack(match.getCharacterSelected(), attackee, false, true, true, false);
			}
			break;
        case Constants.MENU_MODE_ATTACK_UP:
            if(match.getGrid()[imX][imY] == Constants.DRAW_ATTACKABLE_ENEMY_ZONE || match.getGrid()[imX][imY] == Constants.DRAW_ATTACKABLE_HERO_ZONE) {

                Character characterToAlter = null;

                for(Character en : match.getCharacters()) {

                    if(en.getX() == imX && en.getY() == imY) {
                        characterToAlter = en;
                    }

                }

                match.cleanTransitableAndAttackable();
                alterStateOfCharacter(match.getCharacterSelected(), characterToAlter, false, true);
            }
            break;

        case Constants.MENU_MODE_MOVEMENT_UP:
            if(match.getGrid()[imX][imY] == Constants.DRAW_ATTACKABLE_ENEMY_ZONE || match.getGrid()[imX][imY] == Constants.DRAW_ATTACKABLE_HERO_ZONE) {

                Character characterToAlter = null;

                for(Character en : match.getCharacters()) {

                    if(en.getX() == imX && en.getY() == imY) {
                        characterToAlter = en;
                    }

                }

                match.cleanTransitableAndAttackable();
                alterStateOfCharacter(match.getCharacterSelected(), characterToAlter, false, true);
            }
            break;

        case Constants.MENU_MODE_HP_UP:
            if(match.getGrid()[imX][imY] == Constants.DRAW_ATTACKABLE_ENEMY_ZONE || match.getGrid()[imX][imY] == Constants.DRAW_ATTACKABLE_HERO_ZONE) {

                Character characterToAlter = null;

                for(Character en : match.getCharacters()) {

                    if(en.getX() == imX && en.getY() == imY) {
                        characterToAlter = en;
                    }

                }

                match.cleanTransitableAndAttackable();
                alterStateOfCharacter(match.getCharacterSelected(), characterToAlter, false, true);
            }
            break;

		case Constants.MENU_MODE_BREEDER_CHARACTER_SELECT:
			if(match.getGrid()[imX][imY] == Constants.DRAW_ATTACKABLE_ZONE) {
				// The captured character comes from the index stored when its button was pressed.
				Character currentCharacterToBreed = match.getCapturedCharacers()
                        .get(buttonsController.getCharacterToBreedSelected());
                breedCharacter(currentCharacterToBreed, imX, imY);
			}
			break;
		case Constants.MENU_MODE_SPEED_UP:
			if(match.getGrid()[imX][imY] == Constants.DRAW_ATTACKABLE_ENEMY_ZONE || match.getGrid()[imX][imY] == Constants.DRAW_ATTACKABLE_HERO_ZONE) {

				Character characterToAlter = null;

				for(Character en : match.getCharacters()) {

					if(en.getX() == imX && en.getY() == imY) {
						characterToAlter = en;
					}

				}

				match.cleanTransitableAndAttackable();
				alterStateOfCharacter(match.getCharacterSelected(), characterToAlter, false, true);
			}
			break;
		case Constants.MENU_MODE_SPEED_DOWN:
			if(match.getGrid()[imX][imY] == Constants.DRAW_ATTACKABLE_ENEMY_ZONE || match.getGrid()[imX][imY] == Constants.DRAW_ATTACKABLE_HERO_ZONE) {

				Character characterToAlter = null;

				for(Character en : match.getCharacters()) {

					if(en.getX() == imX && en.getY() == imY) {
						characterToAlter = en;
					}

				}

				match.cleanTransitableAndAttackable();
				alterStateOfCharacter(match.getCharacterSelected(), characterToAlter, false, true);
			}
			break;
        case Constants.MENU_MODE_MAGIC_ANTIDOTE:
            if(match.getGrid()[imX][imY] == Constants.DRAW_HEALABLE_HERO_ZONE) {
                clickForAntidote(imX, imY);
            }
            break;
		case Constants.MENU_MODE_TELEPORT_FROM:
			if(match.getGrid()[imX][imY] == Constants.DRAW_ATTACKABLE_ENEMY_ZONE || match.getGrid()[imX][imY] == Constants.DRAW_ATTACKABLE_HERO_ZONE) {

				// The first teleport tap picks whom to move. The range is then recomputed around
				// the caster for the destination, and the mode advances to TELEPORT_TO.
				characterToTeleport = null;

				for(Character en : match.getCharacters()) {

					if(en.getX() == imX && en.getY() == imY) {
						characterToTeleport = en;
					}

				}

				match.cleanTransitableAndAttackable();
                match.calculateBreedableOrTeleportableDistance(match.getCharacterSelected().getX(), match.getCharacterSelected().getY(), Constants.MAGIC_RANGE_TELEPORT);
				mode = Constants.MENU_MODE_TELEPORT_TO;
			}
			break;
		case Constants.MENU_MODE_TELEPORT_TO:
			if(match.getGrid()[imX][imY] == Constants.DRAW_ATTACKABLE_ZONE) {
				match.cleanTransitableAndAttackable();
				// The destination is only stored here; animatePanel moves the character once the
				// portal animation ends.
				teleportTargetCoordinates = new Coordinates(imX, imY);
				alterStateOfCharacter(match.getCharacterSelected(), characterToTeleport, false, true);
			}
			break;
		}
	}

    /**
     * Breeding a character ends the breeder's turn.
     */
    public void breedCharacter(Character currentCharacterToBreed, int imX, int imY) {
        match.breedCharacter(currentCharacterToBreed, (Hero)match.getCharacterSelected(), imX, imY);
        next();
    }
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
            
	}

	/**
	 * Restarts rendering when the surface comes back after the match has started; the first start
	 * comes from init.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
        if(started) {
            startThread();
        }
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
        finishThread();
	}

    /**
     * Starts an animated walk along the path Match computes; mode MENU_MODE_MOVING blocks input
     * until updatePosition ends the walk. The highlights are not cleared here.
     */
    public void move(Character currentCharacter, int destinationX, int destinationY, boolean manual) {
        path = match.calculatePath(currentCharacter, destinationX, destinationY, manual);
        characterToMove = currentCharacter;
        characterToMove.setMoving(true);
        calculateFacing(currentCharacter, destinationX);
        currentCoordinate = new Coordinates(currentCharacter.getX(), currentCharacter.getY());
        mode = Constants.MENU_MODE_MOVING;
        characterToMove.setMode(Constants.CHARACTER_MODE_MOVE);
    }
	
	/**
	 * Builds a one-waypoint path, so the character slides straight to the destination whatever
	 * lies between, and clears the highlights itself.
	 */
	public void moveDirectlyToPoint(Character currentCharacter, int destinationX, int destinationY) {
		path = new ArrayList<Coordinates>();
		path.add(new Coordinates(destinationX, destinationY));

        match.cleanTransitableAndAttackable();

        characterToMove = currentCharacter;
        characterToMove.setMoving(true);
        calculateFacing(currentCharacter, destinationX);
        currentCoordinate = new Coordinates(currentCharacter.getX(), currentCharacter.getY());
        mode = Constants.MENU_MODE_MOVING;
        characterToMove.setMode(Constants.CHARACTER_MODE_MOVE);
    }
    
    /**
     * Hooks for extra per-frame offsets during a step; they add 0 here.
     */
    public int addAdditionalJumpHeight(int stepsPerMovementTime) {
        return 0;
    }
    
    public int addAdditionalJumpMovement(int stepsPerMovementTime) {
        return 0;
    }
	
	/**
	 * Advances a walk by one frame. For a one-tile step right, each call adds 100 /
	 * STEPS_PER_MOVEMENT to moving_x, so the offset reaches 100 after STEPS_PER_MOVEMENT calls.
	 * The offset is not reset between waypoints: it keeps growing against the unchanged stored
	 * tile (200 after two tiles right) and is zeroed only on arrival, when the stored tile jumps.
	 * Does nothing while there is no path.
	 */
	public synchronized void updatePosition() {
		if(stepsPerMovementTime == 0) {
			if(path == null || path.isEmpty()) {
				return;
			}
			
			// The first call of a walk picks the waypoint and sets the counter to 1, then falls
			// through to take a step in the same call.
			nextCoordinate = path.get(0);
			stepsPerMovementTime++;
		}
		
		if(stepsPerMovementTime <= Constants.STEPS_PER_MOVEMENT) {
            moving_x = moving_x + addAdditionalJumpMovement(stepsPerMovementTime) + ((float)nextCoordinate.getX() - (float)currentCoordinate.getX()) / Constants.STEPS_PER_MOVEMENT * 100f;
            moving_y = moving_y + addAdditionalJumpHeight(stepsPerMovementTime) + ((float)nextCoordinate.getY() - (float)currentCoordinate.getY()) / Constants.STEPS_PER_MOVEMENT * 100f;
			stepsPerMovementTime++;
		} else {
			// Waypoint reached: the tile last reached advances to it and it is removed from the
			// path.
			currentCoordinate.setX(path.get(0).getX());
			currentCoordinate.setY(path.get(0).getY());
			
			path.remove(0);
			stepsPerMovementTime = 0;
			
			// The next waypoint starts at once and takes its first step in this same call, so
			// there is no still frame between tiles.
			if(path != null && !path.isEmpty()) {
				nextCoordinate = path.get(0);
				stepsPerMovementTime = 1;
				if(stepsPerMovementTime <= Constants.STEPS_PER_MOVEMENT) {
                    moving_x += ((float) nextCoordinate.getX() - (float) currentCoordinate.getX()) / Constants.STEPS_PER_MOVEMENT * 100f;
                    moving_y += ((float) nextCoordinate.getY() - (float) currentCoordinate.getY()) / Constants.STEPS_PER_MOVEMENT * 100f;
                    stepsPerMovementTime++;
                }
			} else {
				// aux keeps the starting tile, which the biker sweep below needs after the
				// character's coordinates change.
				Coordinates aux = new Coordinates(characterToMove.getX(), characterToMove.getY());
				
				path = null;
				
				// Clears the old tile and marks the new one for the character's side before the
				// coordinates move, so the grid and the character agree.
				match.getGrid()[characterToMove.getX()][characterToMove.getY()] = Constants.DRAW_GRASS;
                if(characterToMove instanceof Hero) {
                    match.drawHero(currentCoordinate.getX(), currentCoordinate.getY());
                } else {
                    match.getGrid()[currentCoordinate.getX()][currentCoordinate.getY()] = Constants.DRAW_ENEMY;
                }
				characterToMove.setX(currentCoordinate.getX());
				characterToMove.setY(currentCoordinate.getY());
				characterToMove.setMoving(false);
				characterToMove.setHasMoved(true);
				characterToMove.setMode(Constants.CHARACTER_MODE_STAND);
				moving_x = 0.0f;
				moving_y = 0.0f;
                // A biker hits every enemy it rode past. If any were hit, multipleAttack decides
                // the follow-up through the animation flags; otherwise the turn ends here.
                if(isBiker(characterToMove)) {
                    ArrayList<Character> charactersToAttack = bikerAttack(aux, currentCoordinate.getX(), currentCoordinate.getY());
                    if(charactersToAttack != null && !charactersToAttack.isEmpty()) {
                        multipleAttack(characterToMove, charactersToAttack, false, false, false);
                        return;
                    }
                    next();
                    characterToMove = null;
                    currentCoordinate = null;
                    return;
                }
                // A character that has not attacked stays on its turn: a hero moved by hand gets
                // its attack range, while an AI-moved character returns and continues on the next
                // moveByAI call. One that has already attacked ends the turn.
                if(!characterToMove.isHasAttacked()) {
                    if(characterToMove instanceof Hero && !isMoveHeroWithAI()) {
                        match.calculateAttackableDistance(characterToMove.getX(), characterToMove.getY(), characterToMove.getAttackRange());
                        mode = Constants.MENU_MODE_HERO_SELECTED;
                    }
                    return;
                }
                next();
                characterToMove = null;
                currentCoordinate = null;
			}
		}

        // Keeps the camera on the walker; after arrival characterToMove may be null, which
        // centerViewWithMovement ignores.
        centerViewWithMovement(characterToMove);
	}

    public boolean isBiker(Character character) {
        return Utils.isInstanceOf(character, Biker.class);
    }

    public boolean isBreeder(Character character) {
        return Utils.isInstanceOf(character, Breeder.class);
    }

    /**
     * Collects enemies on tiles strictly between the start and end of a straight ride, testing the
     * X axis before Y. A ride from (2,5) to (6,5) checks x = 3, 4, 5 at y = 5, and the end tile is
     * excluded. Tiles are found through the DRAW_ENEMY grid marks and then matched to Enemy
     * objects.
     */
    public ArrayList<Character> bikerAttack(Coordinates aux, int fixedX, int fixedY) {
        ArrayList<Character> attackedByBikeCharacters = new ArrayList<Character>();
        ArrayList<Coordinates> coordinatesToAttack = new ArrayList<Coordinates>();

        int i;
        if(aux.getX() > fixedX) {
            for(i = aux.getX() - 1; i > fixedX; i--) {
                if(isDrawnEnemy(i, aux.getY())) {
                    coordinatesToAttack.add(new Coordinates(i, aux.getY()));
                }
            }
        } else if (aux.getX() < fixedX){
            for(i = aux.getX() + 1; i < fixedX; i++) {
                if(isDrawnEnemy(i, aux.getY())) {
                    coordinatesToAttack.add(new Coordinates(i, aux.getY()));
                }
            }
        } else if(aux.getY() > fixedY) {
            for(i = aux.getY() - 1; i > fixedY; i--) {
                if(isDrawnEnemy(aux.getX(), i)) {
                    coordinatesToAttack.add(new Coordinates(aux.getX(), i));
                }
            }
        } else if(aux.getY() < fixedY) {
            for(i = aux.getY() + 1; i < fixedY; i++) {
                if(isDrawnEnemy(aux.getX(), i)) {
                    coordinatesToAttack.add(new Coordinates(aux.getX(), i));
                }
            }
        }

        for(Coordinates co : coordinatesToAttack) {
            attackedByBikeCharacters.addAll(addAttackedByBikeToList(co));
        }


        return attackedByBikeCharacters;
    }

    public boolean isDrawnEnemy(int x, int y) {
        return match.getGrid()[x][y] == Constants.DRAW_ENEMY;
    }

    /**
     * Returns every enemy whose coordinates equal co; the list is empty when none do.
     */
    public ArrayList<Character> addAttackedByBikeToList(Coordinates co) {

        ArrayList<Character> c = new ArrayList<Character>();

        for(Enemy en : match.getEnemies()) {

            if(co.getX() == en.getX() && co.getY() == en.getY()) {
                c.add(en);
            }

        }

        return c;

    }
	
	/**
	 * Returns the eight neighbours: Manhattan distance 1, or distance 2 with both coordinates
	 * different. Around (4,4), (5,5) is included but (6,4) is not. Characters of both sides are
	 * returned.
	 */
	public ArrayList<Character> getSurroundingCharactersToAttack(Character currentCharacter) {
        ArrayList<Character> surroundingCharacters = new ArrayList<Character>();

        // adjacent or diagonal neighbours
        for(Character en : match.getCharacters()) {
            if((getDistanceCharacters(currentCharacter, en) == 1
                    || (getDistanceCharacters(currentCharacter, en) == 2
                    && (currentCharacter.getX() != en.getX() &&
                    currentCharacter.getY() != en.getY())))) {
                surroundingCharacters.add(en);
            }
        }

        return surroundingCharacters;
    }

    /**
     * Hook; returning true means the attack was fully handled and the normal attack is skipped.
     */
    protected boolean specialAttack(Character currentCharacter, Character attackee, boolean automatic) {
        return false;
    }
	
	/**
	 * Performs at most one AI action per call and does nothing while the character walks. The
	 * order is: attack if in range and not yet attacked; else walk toward the best spot; else
	 * attack if now in range; else give up the selection. It has to be called again after each
	 * walk or animation finishes.
	 */
	public void moveByAI(Character currentCharacter, Character attackee) {
		if(!currentCharacter.isMoving()) {
			
			if(!currentCharacter.isHasAttacked() && (getDistanceCharacters(currentCharacter, attackee) <= currentCharacter.getAttackRange())) {
                if(!specialAttack(currentCharacter, attackee, true)) {
                    if (Utils.isInstanceOf(currentCharacter, Hydra.class)) {
                        nextAfterAnimation = true;
                        multipleAttack(currentCharacter, getSurroundingCharactersToAttack((Hydra) Utils.getInstanceOf(currentCharacter, Hydra.class)), false, false, false);
                    } else {
                        attack(currentCharacter, attackee, true, false, false, false);
                    }
                }
			} else if(!currentCharacter.isHasMoved()){
				Coordinates targetCoordinates = null;
				if(attackee != null)
					targetCoordinates = match.getBestSpotToMove(currentCharacter, attackee);
				if(targetCoordinates == null) {
					// With no reachable spot the character is marked as moved, so the next call
					// falls through to the attack check.
					currentCharacter.setHasMoved(true);
                } else {
                    move(currentCharacter, targetCoordinates.getX(), targetCoordinates.getY(), false);
                }
			} else if(!currentCharacter.isHasAttacked()) {
				
				if(attackee != null && getDistanceCharacters(currentCharacter, attackee) <= currentCharacter.getAttackRange()) {
					if(!specialAttack(currentCharacter, attackee, true)) {
                        if (Utils.isInstanceOf(currentCharacter, Hydra.class)) {
                            nextAfterAnimation = true;
                            multipleAttack(currentCharacter, getSurroundingCharactersToAttack((Hydra) Utils.getInstanceOf(currentCharacter, Hydra.class)), false, false, false);
                        } else {
                            attack(currentCharacter, attackee, true, false, false, false);
                        }
                    }
				}
				// Marked as attacked even when nothing was in range, so the next call reaches the
				// final branch and releases the selection.
				currentCharacter.setHasAttacked(true);
			} else {
                match.setCharacterSelectedToNull(currentCharacter);
            }
		}
	}

    public Character getCharacterToAttack() {
        return enemyToAttack;
    }

    /**
     * With nothing selected the turn simply ends.
     */
    public synchronized void moveHeroByAI() {
        if(match.getCharacterSelected() == null) {
            next();
        } else {
            moveByAI(match.getCharacterSelected(), getCharacterToAttack());
        }
    }

    public synchronized void moveEnemy() {
        if(match.getEnemySelected() == null) {
            next();
        } else {
            moveByAI(match.getEnemySelected(), getHeroToAttack(match.getEnemySelected()));
        }
    }
	
	/**
	 * Picks the nearest hero by Manhattan distance that has not disappeared; on a tie the earlier
	 * hero in the list wins. Returns null when there is no candidate or currentCharacter is null.
	 */
	public Hero getHeroToAttack(Character currentCharacter) {
        if(currentCharacter != null) {
            ArrayList<Hero> heroes = new ArrayList<Hero>();
            Hero hero = null;
            int minDistance = Integer.MAX_VALUE;

            for(Hero c : match.getHeroes()) {
                if(!c.isDissappear() && getDistanceCharacters(c, currentCharacter) < minDistance) {
                    minDistance = getDistanceCharacters(c, currentCharacter);
                    hero = c;
                }
            }

            return !heroes.isEmpty() ? heroes.get(0) : hero;
        }
        return null;
	}
	
	/**
	 * Equal x leaves the facing unchanged.
	 */
	public void calculateFacing(Character currentCharacter, int destinationX) {
        if(currentCharacter.getX() < destinationX) {
            currentCharacter.setFacingLeft(false);
        } else if(currentCharacter.getX() > destinationX) {
            currentCharacter.setFacingLeft(true);
        }
	}
	
	/**
	 * Hits each target in one shared animation timed by the attacker; nothing happens when the
	 * list is empty. The score grows by each target's attack value rather than by the damage
	 * dealt, and HP is clamped at 0 unless the result is ATTACK_FAIL.
	 */
	public void multipleAttack(Character attacker, ArrayList<Character> attackees, boolean calculateWalkingAfterAnimation, boolean magic, boolean heal) {

        if(attackees != null && !attackees.isEmpty()) {
            // The current value of the nextAfterAnimation field is passed on, which is why
            // moveByAI sets it before a Hydra strike.
            attackValuesSetup(attacker, nextAfterAnimation, calculateWalkingAfterAnimation);

            calculateFacing(attacker, attackees.get(0).getX());

            maxAnimationTime = attacker.getAttackDuration() + 10;

            damageController.setSomeoneDamaged(true);

            for(Character attackee : attackees) {
                // Hook that can skip a target; it skips none here.
                if(!multipleAttackCheckFallaKillItself(attacker, attackee)) {
                    match.setScore(attackee.getAttack() + match.getScore());
                    int dam = damageController.calculateDamage(attacker, attackee, magic, magicAnimation.getType());

                    int calculatedHp = attackee.getHp() - dam;

                    damageController.addDamagedCharacter(attackee, dam);

                    if(dam != Constants.ATTACK_FAIL) {
                        if(calculatedHp <= 0)
                            calculatedHp = 0;
                        attackee.setHp(calculatedHp);
                    }
                }
            }
        }
    }

    public boolean multipleAttackCheckFallaKillItself(Character attacker, Character attackee) {
        return false;
    }

    /**
     * Shared setup for every attack and state change. A disappeared attacker reappears, the
     * attacker is flagged as having attacked, and the animation restarts at frame 0. If the
     * attacker already moved, the turn ends after the animation whatever the caller asked for.
     */
    public void attackValuesSetup(Character attacker, boolean nextAfterAnimation, boolean calculateWalkingAfterAnimation) {
        if(attacker.isDissappear()) {
            attacker.setDissappear(false);
        }

        this.calculateWalkingAfterAnimation = calculateWalkingAfterAnimation;

        attacker.setHasAttacked(true);
        attacker.setMode(Constants.CHARACTER_MODE_ATTACK);
        animating = true;
        animationTime = 0;

        if(attacker.isHasMoved()) {
            this.nextAfterAnimation = true;
        } else {
            this.nextAfterAnimation = nextAfterAnimation;
        }

        if(attacker instanceof Hero)
            buttonsController.setButtons((Hero) attacker, match.getCapturedCharacers(), match.getHeroes(), match.getCementery());
    }

    /**
     * Applies a non-damage effect and records its result code so the damage controller and
     * animatePanel can show or act on it. setHeal(true) keeps animatePanel from putting targets
     * into damage mode. Speed up reinserts the target at index 1 of the turn list ([A,B,C,D] with
     * D becomes [A,D,B,C]); speed down moves it to the end. The portal only records a code, and
     * the move happens in animatePanel.
     */
    public void alterStateOfCharacter(Character attacker, Character attackee, boolean nextAfterAnimation, boolean calculateWalkingAfterAnimation) {

        attackValuesSetup(attacker, nextAfterAnimation, calculateWalkingAfterAnimation);

        calculateFacing(attacker, attackee.getX());

        match.setScore(match.getScore() + Constants.SCORE_ALTER_STATE);

        maxAnimationTime = attacker.getAttackDuration() + 10 + 10;
        magicAnimation.setCharacter(attackee);
        magicAnimation.setMagicUsed(true);
        magicAnimation.setHeal(true);

        int dam = Constants.ATTACK_FAIL;

        damageController.setSomeoneDamaged(true);

        switch (magicAnimation.getType()) {
            case Constants.TYPE_COPY:
                dam = Constants.ATTACK_COPY;
                break;
            case Constants.TYPE_DISSAPPEAR:
                dam = Constants.ATTACK_DISSAPPEAR;
                attacker.setDissappear(true);
                break;
            case Constants.TYPE_ANTIDOTE:
                damageController.getDamage().add(Constants.ATTACK_ANTIDOTE);
                attackee.setPoisoned(false);
                break;
            case Constants.TYPE_SPEED_UP:
                dam = Constants.ATTACK_SPEED_UP;
                match.getCharacters().remove(attackee);
                match.getCharacters().add(1, attackee);
                break;
            case Constants.TYPE_SPEED_DOWN:
                dam = Constants.ATTACK_SPEED_DOWN;
                match.getCharacters().remove(attackee);
                match.getCharacters().add(attackee);
                break;
            case Constants.TYPE_PORTAL:
                dam = Constants.ATTACK_TELEPORT;
                break;
            case Constants.TYPE_HP_UP:
                dam = Constants.ATTACK_HP_UP;
                damageController.hpUp(attackee);
                break;
            case Constants.TYPE_ATTACK_UP:
                dam = Constants.ATTACK_ATTACK_UP;
                damageController.attackUp(attackee);
                break;
            case Constants.TYPE_MOVEMENT_UP:
                dam = Constants.ATTACK_MOVEMENT_UP;
                damageController.movementUp(attackee);
                break;
        }

        damageController.addDamagedCharacter(attackee, dam);
    }

    /**
     * Starts a poison animation on the character and lowers its HP, but never below 1 (5 HP with 8
     * damage leaves 1). The walking range is recomputed afterwards only on turns the player
     * controls.
     */
    public void poisonDamage(Character attackee) {
        if (match.isHeroTurn() || match.getMatchType() == Constants.MATCH_TYPE_VS_CONFIGURABLE || match.getMatchType() == Constants.MATCH_TYPE_VS_MATCH) {
            calculateWalkingAfterAnimation = true;
        }

        nextAfterAnimation = false;

        animating = true;
        animationTime = 0;

        maxAnimationTime = attackee.getAttackDuration() + 10 + 10;
        magicAnimation.setCharacter(attackee);
        magicAnimation.setMagicUsed(true);
        magicAnimation.setType(Constants.TYPE_POISON);

        int dam = damageController.poisonDamage(attackee);
        int calculatedHp = attackee.getHp() - dam;

        log.add(getResources().getString(R.string.poison_damage, attackee.getName(), dam));

        damageController.addDamagedCharacter(attackee, dam);

        damageController.setSomeoneDamaged(true);

        if (calculatedHp <= 0) {
            calculatedHp = 1;
        }
        attackee.setHp(calculatedHp);
    }

	/**
	 * Starts a physical, magic or heal action against one target. Magic and heal add 10 frames so
	 * the effect shows before the hit. A successful hit logs, poisons the target if the attacker
	 * is poisonous, and applies HP clamped at 0.
	 */
	public void attack(Character attacker, Character attackee, boolean nextAfterAnimation, boolean calculateWalkingAfterAnimation, boolean magic, boolean heal) {
		attackValuesSetup(attacker, nextAfterAnimation, calculateWalkingAfterAnimation);
		
		calculateFacing(attacker, attackee.getX());
		
		// A plain strike resets the magic animation so that no spell from an earlier action plays
		// over it.
		if(!magic && !heal) {
			magicAnimation.reset();
			maxAnimationTime = attacker.getAttackDuration() + 10;
		} else {
			maxAnimationTime = attacker.getAttackDuration() + 10 + 10;
			magicAnimation.setCharacter(attackee);
			magicAnimation.setMagicUsed(true);
			if(heal)
				magicAnimation.setHeal(true);
		}
		
		// Mode 8 is the capture spell. It deals no damage. dam becomes -2 only if the capture
		// succeeds, which animatePanel later turns into a capture. Mode 8 can outlast the hero's
		// turn, so enemy blows never take this branch.
		if(mode == Constants.MENU_MODE_BREEDER_CAPTURE && match.isHeroTurn()) {
			int dam = Constants.ATTACK_FAIL;
			
			damageController.setSomeoneDamaged(true);
			
			if(damageController.capture(attackee)) {
				dam = Constants.ATTACK_CAPTURE_SUCCESS;
			}
			damageController.addDamagedCharacter(attackee, dam);
			match.setScore(match.getScore() + 50);
		} else {
			int dam = Constants.ATTACK_FAIL;
			
			int calculatedHp;
			
			// The heal amount comes from damageController, and HP is raised by it without any cap
			// applied here.
			if(heal) {
				dam = damageController.calculateHeal(attacker, attackee);
                calculatedHp = attackee.getHp() + dam;

                log.add(getResources().getString(R.string.heal, attacker.getName(), attackee.getName(), dam));
            } else {
				dam = getDamage(attacker, attackee, magic);
                calculatedHp = attackee.getHp() - dam;
			}

            if (attacker instanceof Hero)
                match.setScore(match.getScore() + dam);

            damageController.addDamagedCharacter(attackee, dam);

            damageController.setSomeoneDamaged(true);

            if (dam != Constants.ATTACK_FAIL) {
                //poison!
                if (attacker.isPoisonous()) {
                    magicAnimation.setType(Constants.TYPE_POISON);
                    attackee.setPoisoned(true);
                }

                log.add(getResources().getString(R.string.attack, attacker.getName(), attackee.getName(), dam));

                //We currently allow an attack to kill
                if (calculatedHp <= 0)
                    calculatedHp = 0;
                attackee.setHp(calculatedHp);
            }
		}
	}
	
	public int getDamage(Character attacker, Character attackee, boolean magic) {
        return damageController.calculateDamage(attacker, attackee, magic, magicAnimation.getType());
	}
	
	/**
	 * Manhattan distance, so (1,2) to (4,0) is 3 + 2 = 5. A null argument gives Integer.MAX_VALUE,
	 * which fails every range check.
	 */
	public int getDistanceCharacters(Character currentCharacter, Character attackee) {
        return currentCharacter != null && attackee != null ?
                (Math.abs((currentCharacter.getX()) - (attackee.getX()))
                        + Math.abs((currentCharacter.getY()) - (attackee.getY())))
                : Integer.MAX_VALUE;
	}
	
	public synchronized boolean isMoveHeroWithAI() {
		return moveHeroWithAI;
	}

	public void setMoveHeroWithAI(boolean moveHeroWithAI) {
		this.moveHeroWithAI = moveHeroWithAI;
	}

    public synchronized boolean isAnimating() {
		return animating;
	}

	public void setAnimating(boolean animating) {
		this.animating = animating;
	}

	public int getAnimationTime() {
		return animationTime;
	}

	public void setAnimationTime(int animationTime) {
		this.animationTime = animationTime;
	}
	
	/**
	 * Advances the attack animation one frame. Before the attacker's duration only the attacker
	 * animates. Magic then shows the effect for 10 frames before the damage phase, while a plain
	 * strike goes straight to damage. With duration 20 and a plain strike (max 30), frames 0–30
	 * animate and the call at 31 resolves the results.
	 */
	public synchronized void animatePanel() {
		if(animationTime > maxAnimationTime) {
            Character animatedHero;

            // Each damaged character gets its idle or defend pose back, and the result code at the
            // same index is acted on: a teleport moves the stored character, 0 HP kills, and a
            // capture success captures.
            for(int i = 0; i < damageController.getCharacterDamaged().size(); i++) {
                animatedHero = damageController.getCharacterDamaged().get(i);
                if(animatedHero.isDefending()) {
                    animatedHero.setMode(Constants.CHARACTER_MODE_DEFEND);
                } else {
                    animatedHero.setMode(Constants.CHARACTER_MODE_STAND);
                }
                // The teleport runs here, so characterToTeleport and teleportTargetCoordinates
                // must still be set from select.
                if(damageController.getDamage().get(i) == Constants.ATTACK_TELEPORT) {
                    match.getGrid()[characterToTeleport.getX()][characterToTeleport.getY()] = Constants.DRAW_GRASS;
                    characterToTeleport.setX(teleportTargetCoordinates.getX());
                    characterToTeleport.setY(teleportTargetCoordinates.getY());
                    if(characterToTeleport instanceof Enemy) {
                        match.getGrid()[teleportTargetCoordinates.getX()][teleportTargetCoordinates.getY()] = Constants.DRAW_ENEMY;
                    } else {
                        match.drawHero(teleportTargetCoordinates.getX(), teleportTargetCoordinates.getY());
                    }
                }
                if(animatedHero.getHp() <= 0) {
                    match.characterKilled(animatedHero, log, pauseProperties);
                    checkCharactersToCounterAttackAlive(animatedHero);
                }  else if((match.isHeroTurn() || match.getMatchType() == Constants.MATCH_TYPE_VS_CONFIGURABLE) && damageController.getDamage().get(i) == Constants.ATTACK_CAPTURE_SUCCESS) {
					match.characterCaptured(animatedHero, pauseProperties);
				}
			}
			
			// The shared animation state is cleared before the follow-up runs, so that next() or a
			// new range calculation starts clean.
			teleportTargetCoordinates = null;
			characterToTeleport = null;
			magicAnimation.reset();
			damageController.reset();
			maxAnimationTime = 0;
			animationTime = 0;
			animating = false;

            // A counter-attack hook can take over; otherwise the turn ends or the walking range is
            // recomputed, as the flags from attackValuesSetup decided.
            if(!startCounterAttack(nextAfterAnimation, calculateWalkingAfterAnimation)) {
                if (nextAfterAnimation) {
                    nextAfterAnimation = false;
                    next();
                } else if (calculateWalkingAfterAnimation) {
                    calculateWalkingAfterAnimation = false;
                    // If the selected character is no longer in the turn list, match.autoKill is
                    // set and the turn ends without a wait.
                    if(!match.getCharacters().contains(match.getCharacterSelected())) {
                        match.autoKill = true;
                        nextWithoutWait();
                    } else {
                        if (!checkBreederAndBikerMovement()) {
                            if (!checkAdditionalWalkingCalculation())        {
                                if (match.getCharacterSelected().getMovement() == 1) {
                                    match.calculateWalkingDistance1(match.getCharacterSelected().getX(), match.getCharacterSelected().getY());
                                } else {
                                    match.calculateWalkingDistance(match.getCharacterSelected().getX(), match.getCharacterSelected().getY(), match.getCharacterSelected().getMovement());
                                }
                                mode = Constants.MENU_MODE_HERO_SELECTED;
                            }
					    }
                    }
				}
			}
		} else {
			Character c;
			
			// The attacker timing the animation is the selected hero on turns the player controls,
			// and the selected enemy otherwise.
			if(match.isHeroTurn() || match.getMatchType() == Constants.MATCH_TYPE_VS_CONFIGURABLE || match.getMatchType() == Constants.MATCH_TYPE_VS_MATCH) {
				c = match.getCharacterSelected();
			}
			else {
				c = match.getEnemySelected();
			}

			if(animationTime >= c.getAttackDuration()) {
				if(magicAnimation.isMagicUsed()) {
					if(animationTime >= c.getAttackDuration() + 10) {
						if(!damageController.isDamageAnimationStarted()) {
							damageController.setDamageAnimationStarted(true);
							if(!magicAnimation.isHeal()) {
								for(Character currentCharacter : damageController.getCharacterDamaged()) {
									currentCharacter.setMode(Constants.CHARACTER_MODE_DAMAGE);
								}
							}
						}
						if(!magicAnimation.isHeal()) {
                            damageController.calculateNextPos();
                        }
					} else {
						magicAnimation.setMagicShown(true);
					}
				} else {
					if(!damageController.isDamageAnimationStarted()) {
						damageController.setDamageAnimationStarted(true);
						for(Character currentCharacter : damageController.getCharacterDamaged()) {
							currentCharacter.setMode(Constants.CHARACTER_MODE_DAMAGE);
						}
					}
					
					damageController.calculateNextPos();
					
					magicAnimation.setMagicShown(false);
				}
			}
			animationTime++;
		}
	}

    public boolean checkAdditionalWalkingCalculation() {
        return false;
    }

    public void checkCharactersToCounterAttackAlive(Character animatedHero) {
    }

    public boolean startCounterAttack(boolean nextAfterAnimation, boolean calculateWalkingAfterAnimation) {
        return false;
    }

    public boolean isNextAfterAnimation() {
		return nextAfterAnimation;
	}

	public void setNextAfterAnimation(boolean nextAfterAnimation) {
		this.nextAfterAnimation = nextAfterAnimation;
	}

	public boolean isCalculateWalkingAfterAnimation() {
		return calculateWalkingAfterAnimation;
	}

	public void setCalculateWalkingAfterAnimation(boolean afterAnimation) {
		this.calculateWalkingAfterAnimation = afterAnimation;
	}

	/**
	 * Types other than the four listed compute no range.
	 */
	public void calculateMagicRange(Character hero, int type) {
		switch(type) {
		case Constants.TYPE_SCISSORS:
            match.calculateAttackableDistance(hero.getX(), hero.getY(), Constants.MAGIC_RANGE_SCISSORS);
			break;
		case Constants.TYPE_PAPER:
            match.calculateAttackableDistance(hero.getX(), hero.getY(), Constants.MAGIC_RANGE_PAPER);
			break;
		case Constants.TYPE_ROCK:
            match.calculateAttackableDistance(hero.getX(), hero.getY(), Constants.MAGIC_RANGE_ROCK);
			break;
		case Constants.TYPE_HEAL:
			match.calculateHealableDistance(hero.getX(), hero.getY(), Constants.MAGIC_RANGE_HEAL);
			break;
		}
	}

    public boolean checkItemHarvest() {
        return false;
    }

    public void startNextItemHavestFloor() {
    }

    public void startVictoryActivity() {
        // Nothing here. If victory activity needed, override method in subclass
    }

    public MainThread getThread() {
		return thread;
	}

	public void setThread(MainThread thread) {
		this.thread = thread;
	}

	public synchronized int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public Match getMatch() {
		return match;
	}

	public void setMatch(Match match) {
		this.match = match;
	}

	public PauseProperties getPauseProperties() {
		return pauseProperties;
	}

	public void setPauseProperties(PauseProperties pauseProperties) {
		this.pauseProperties = pauseProperties;
	}

	public ArrayList<String> getLog() {
		return log;
	}

	public void setLog(ArrayList<String> log) {
		this.log = log;
	}

	/**
	 * Fits the board to the screen width: 800 px across 10 tiles gives scale 0.8. pos_y = 120 /
	 * scale puts the board 120 screen px down, below the zoom controls.
	 */
	public void adjustScreen() {
		scale = screenX / (float)(match.getSizeX() * 100);
		pos_x = 0;
		pos_y = 120 / scale;
	}
	
	/**
	 * Multiplies the zoom by the pinch factor, clamps it to 0.2–1.8 and requests a redraw.
	 */
	private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
	{
	@Override
		public boolean onScale(ScaleGestureDetector detector)
	{
		scale *= detector.getScaleFactor();

		scale = Math.max(0.2f, Math.min(scale, 1.8f));
		invalidate();
		return true;
	}
	}

	public MagicAnimation getMagicAnimation() {
		return magicAnimation;
	}

	public void setMagicAnimation(MagicAnimation magicAnimation) {
		this.magicAnimation = magicAnimation;
	}

	public float getScale() {
		return scale;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getPos_x() {
		return pos_x;
	}

	public void setPos_x(float pos_x) {
		this.pos_x = pos_x;
	}

	public float getPos_y() {
		return pos_y;
	}

	public void setPos_y(float pos_y) {
		this.pos_y = pos_y;
	}

	public Utils getUtils() {
		return utils;
	}

	public void setUtils(Utils utils) {
		this.utils = utils;
	}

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

    public void updateTutorial() {}

    public void handleMissionsZwei() {}

    public boolean isScaleGestureInProgress() {
		return scaleGestureInProgress;
	}

	public void setScaleGestureInProgress(boolean scaleGestureInProgress) {
		this.scaleGestureInProgress = scaleGestureInProgress;
	}

	public float getOffsetTurnList() {
		return offsetTurnList;
	}

	public void setOffsetTurnList(float offsetTurnList) {
		this.offsetTurnList = offsetTurnList;
	}

	public float getOffsetButtonList() {
		return offsetButtonList;
	}

	public void setOffsetButtonList(float offsetButtonList) {
		this.offsetButtonList = offsetButtonList;
	}

	public float getScreenX() {
		return screenX;
	}

	public void setScreenX(float screenX) {
		this.screenX = screenX;
	}

	public float getScreenY() {
		return screenY;
	}

	public void setScreenY(float screenY) {
		this.screenY = screenY;
	}

	public float getAux_x() {
		return aux_x;
	}

	public void setAux_x(float aux_x) {
		this.aux_x = aux_x;
	}

	public float getAux_y() {
		return aux_y;
	}

	public void setAux_y(float aux_y) {
		this.aux_y = aux_y;
	}

	public float getMoving_x() {
		return moving_x;
	}

	public void setMoving_x(float moving_x) {
		this.moving_x = moving_x;
	}

	public float getMoving_y() {
		return moving_y;
	}

	public void setMoving_y(float moving_y) {
		this.moving_y = moving_y;
	}

	public boolean isMoving() {
		return moving;
	}

	public void setMoving(boolean moving) {
		this.moving = moving;
	}

    /**
     * Asks the thread to stop, then joins it, retrying after an interrupt until it has exited. It
     * is set to null because a Java thread cannot be started again, and startThread creates a new
     * one only when the field is null.
     */
    public void finishThread() {
        if (thread != null) {
            boolean retry = true;
            thread.setRunning(false);
            while (retry) {
                try {
                    thread.join();
                    retry = false;
                } catch (InterruptedException e) {
                    //If we catch an interrupted exception we will try to finish the thread
                }
            }
            thread = null;
        }
    }

    /**
     * Casts the view's context, so the Panel must have been created from a GameActivity for these
     * navigations to work.
     */
    public void startEndImageActivity() {
        ((GameActivity) getContext()).getActivityNavigator().startEndImageActivity(getContext());
    }

    public void startSelectCampaignActivity() {
        ((GameActivity) getContext()).getActivityNavigator().startSelectCampaignActivity(getContext());
    }
}
