/*
 * Runs one turn-based battle on a rectangular grid of integer cell codes (Constants.DRAW_*),
 * indexed grid[x][y], together with the hero, enemy and turn-order lists that record who stands
 * where. A caller constructs it, calls init, sets matchType and campaignNumber, fills the board
 * with one of the generate or load methods, then builds the turn queue with initializeMatch.
 * During play the calculate methods paint reachable, attackable or healable cells into that same
 * grid, and cleanTransitableAndAttackable or calculatePath turn them back. Kills and captures
 * update the lists, the grid, the score and saved data, then checkMatchFinished decides the
 * result.
 */
package com.vellatra;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.vellatra.util.AchievementProvider;
import com.vellatra.util.CampaignProperties;
import com.vellatra.util.Constants;
import com.vellatra.util.Coordinates;
import com.vellatra.util.DataPersistenceSelector;
import com.vellatra.util.Utils;

import enemies.BlobLarge;
import enemies.BlobMedium;
import enemies.Enemy;
import enemies.EnemySource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import jobs.BreededCharacter;
import jobs.Hero;
import jobs.NinjaCopy;

/**
 * All state lives in plain mutable fields shared by every method. Only addCopyToTeam and
 * addNinjaCopy are synchronized, so the other methods assume the caller serialises access to this
 * instance.
 */
public class Match {
    /**
     * Compared against Constants such as CAMPAIGN_MATCH_WITH_TEAM, SURVIVAL_MATCH_WITH_TEAM and
     * MATCH_TYPE_EDIT_MATCH. It chooses which campaign file is read, whether progress and
     * achievements are recorded, and whether killed enemy sources respawn. It must be set before
     * the generate call that reads it.
     */
    int matchType;

    protected Context context;
    protected CharacterGraphics characterGraphics;
    protected AStar aStar;
    protected Utils utils;
    protected Resources resources;
    protected CharacterManagement characterManagement;
    protected ArrayList<Character> cementery = new ArrayList<>();
    /**
     * Picks which selection getCharacterSelected returns, and so whose position and ranges every
     * highlight calculation uses. Changing it while a highlight is being computed would mix hero
     * and enemy values within one call.
     */
    public boolean heroTurn = true;
    protected ArrayList<Hero> heroes = new ArrayList<>();
    protected ArrayList<Enemy> enemies = new ArrayList<>();
    /**
     * Turn queue. Index 0 is the character whose turn it is, and currentCharacterTurnFinished
     * moves that entry to the back. Spawned units, ninja copies and bred characters are appended,
     * so each of them first acts after everyone already queued.
     */
    protected ArrayList<Character> characters = new ArrayList<>();
    /**
     * Captured units that outlive a single match. init replaces this list with the persisted one,
     * and capture and breeding write the whole list back through saveCapturedMonsters after each
     * change.
     */
    protected ArrayList<Character> capturedCharacters = new ArrayList<>();
    /**
     * Indexed grid[x][y], with x below sizeX and y below sizeY. Each cell holds exactly one
     * Constants.DRAW_* code, so a highlight code temporarily replaces a grass, hero or enemy code
     * until cleanTransitableAndAttackable maps it back.
     */
    protected int[][] grid;
    protected int sizeX = Constants.SIZE_X;
    protected int sizeY = Constants.SIZE_Y;
    /**
     * Seeded from the clock, so layouts, names and spawn choices differ between runs. setR can
     * install another Random, for example one with a fixed seed, and every placement and spawn
     * roll then comes from it.
     */
    protected Random r = new Random(System.currentTimeMillis());
    /**
     * In the methods shown, matchFinished and heroWin are changed only by checkMatchFinished and
     * by their setters.
     */
    protected boolean matchFinished = false;
    public boolean heroWin = false;
    public int campaignNumber = Constants.CAMPAIGN_NUMBER_NOT;
    protected int maxScore = 0;
    protected int score = 0;
    protected NameDictionary nameDictionary = new NameDictionary();
    /**
     * One-shot flag consumed by currentCharacterTurnFinished. When it is true that call skips the
     * queue rotation and resets the flag to false.
     */
    public boolean autoKill = false;


    /**
     * Only one of these two is in use at a time, chosen by heroTurn in getCharacterSelected. The
     * highlight methods dereference the active one, so it must be set before any of them runs.
     */
    private Hero heroSelected;
    private Enemy enemySelected;

    public Match(Context context) {
        this.context = context;
    }

    /**
     * Hands CharacterManagement the list objects currently held in heroes, enemies and characters.
     * Because only the references are passed, setHeroes, setEnemies or setCharacters later replace
     * Match's fields but not the references CharacterManagement already received.
     */
    protected void initCharactersManagement(){
        characterManagement= new CharacterManagement(
                resources, heroes, enemies, characters,
                characterGraphics);
    }

    protected void initCharactersGraphics(BitmapFactory.Options opts){
        characterGraphics = CharacterGraphics.getInstance(resources, opts);
    }

    /**
     * Order matters here. resources is assigned first because both init helpers read it, and
     * characterManagement is built after characterGraphics so it receives a non-null instance.
     * utils and aStar are created for the default Constants.SIZE_X by SIZE_Y board. setSizeX and
     * setSizeY call into both objects, so they only work once this method has run.
     */
    public void init(Resources resources, BitmapFactory.Options opts){
        this.resources = resources;
        initCharactersGraphics(opts);
        initCharactersManagement();
        utils = new Utils(sizeX, sizeY);
        // Starts from an all-grass board of the current size. The generate methods either place
        // units on this board or replace it with another grid.
        grid = Utils.createGrass(sizeX, sizeY);
        aStar = new AStar(grid, sizeX, sizeY, utils);
        // Captured monsters are loaded once per init rather than once per generate call. A null
        // result is replaced by an empty list, so later add and remove calls need no null check.
        capturedCharacters = DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readCapturedMonsters(context, characterGraphics);

        if (capturedCharacters == null){
            capturedCharacters = new ArrayList<>();
        }
    }

    /**
     * Builds the turn order with all heroes first, then all enemies. Sorting by priority only
     * happens when randomZero is true; otherwise heroes act before enemies in list order. Nothing
     * here clears characters, so callers clear it first. generateCampaignMatchWithTeam,
     * generateTutorialMatch and generateRandomMatchWithTeam end with characters.clear() for this
     * reason; the others, such as generateRandomMatch and generateControlledMatch, do not.
     */
    public void initializeMatch(boolean randomZero){
        characters.addAll(heroes);
        characters.addAll(enemies);

        if (randomZero) {
            Collections.sort(characters, new PriorityComparator());
        }
    }

    /**
     * The two checks are independent. If heroes and enemies are both empty, the hero-loss block
     * runs second, so heroWin ends up false and pauseProperties.startPause runs twice. When
     * neither list is empty, no field changes.
     */
    public void checkMatchFinished(PauseProperties pauseProperties){
        if (enemies.isEmpty()){
            if (matchType == Constants.CAMPAIGN_MATCH_WITH_TEAM){
                // Stored progress never decreases. With saved progress 4, clearing campaign 3
                // writes nothing, while clearing campaign 4 or 5 stores that campaign's number.
                int previousCampaign = DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readProgress(context);
                if (campaignNumber >= previousCampaign){
                    DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().saveProgress(context, campaignNumber);
                }
            }

            if (matchType == Constants.CAMPAIGN_MATCH_WITH_TEAM){
                AchievementProvider.addCampaignCleared(context, campaignNumber);
            }

            matchFinished = true;
            heroWin = true;
            pauseProperties.startPause();
        }
        if(heroes.isEmpty()){
            // The survival score is recorded only on a hero loss. In that mode campaignNumber
            // holds the SURVIVAL_* size code that generateRandomMatchWithTeam switches on.
            if (matchType == Constants.SURVIVAL_MATCH_WITH_TEAM){
                AchievementProvider.addSurvivalScore(context, campaignNumber, score);
            }
            matchFinished = true;
            heroWin = false;
            pauseProperties.startPause();
        }
    }

    /**
     * Restores a saved board through characterManagement into the existing grid array. It then
     * empties the turn queue so that initializeMatch can rebuild the queue from heroes and
     * enemies.
     */
    public void loadMatch(){
        DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readMatchFromFile(context, characterManagement, grid);
        characters.clear();
    }

    /**
     * Loads a fixed campaign board, read from the edit-campaign file when matchType is
     * MATCH_TYPE_EDIT_MATCH. It adopts the board's size, grid and background, then loads the saved
     * team and scatters the heroes over grass cells inside the campaign's start rectangle.
     */
    public void generateCampaignMatchWithTeam(int campaignNumber, DrawUtils drawUtils) {
        this.campaignNumber = campaignNumber;
        CampaignProperties campaignProperties;
        if (matchType == Constants.MATCH_TYPE_EDIT_MATCH){
            campaignProperties = DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readEditCampaignFromFile(context,
                    characterManagement, campaignNumber);
        }else {
            campaignProperties = DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readCampaignFromFile(context,
                    characterManagement, campaignNumber);
        }
        // setSizeX and setSizeY push the new size into utils and into the current aStar. aStar is
        // still rebuilt afterwards because the grid array itself has been replaced.
        setSizeX(campaignProperties.getSizeX());
        setSizeY(campaignProperties.getSizeY());
        grid = campaignProperties.getGrid();
        aStar = new AStar(grid, sizeX, sizeY, utils);

        int startX = campaignProperties.getStartX();
        int startY = campaignProperties.getStartY();
        int endX = campaignProperties.getEndX();
        int endY = campaignProperties.getEndY();
        drawUtils.initializeBackground(campaignProperties.getBackground());

        // Both ends of the range are inclusive. For example, startX 2 and endX 5 give nextInt(4),
        // so x is 2 plus 0..3, that is 2..5.
        int x = startX + r.nextInt(Math.abs(endX-startX)+1);
        int y = startY + r.nextInt(Math.abs(endY-startY)+1);

        DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readTeamFromFile(context, characterManagement);

        // Each placed hero turns its cell into DRAW_HERO, so the next hero rerolls off that cell
        // and no two heroes share one. The loop ends only when a roll lands on grass, so the start
        // rectangle needs at least as many grass cells as there are heroes.
        for (Character hero : heroes) {
            while (grid[x][y] != Constants.DRAW_GRASS){
                x = startX + r.nextInt(Math.abs(endX-startX)+1);
                y = startY + r.nextInt(Math.abs(endY-startY)+1);
            }
            hero.setX(x);
            hero.setY(y);
            grid[x][y] = Constants.DRAW_HERO;
        }

        characters.clear();
    }

    /**
     * Works like the campaign setup, except that heroes arrive with positions from
     * readTutorialTeamFromFile. Their cells are marked DRAW_HERO exactly as read instead of being
     * rolled at random.
     */
    public void generateTutorialMatch(DrawUtils drawUtils) {
        CampaignProperties campaignProperties;
        campaignProperties = DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readTutorialFromFile(context,
                characterManagement);
        setSizeX(campaignProperties.getSizeX());
        setSizeY(campaignProperties.getSizeY());
        grid = campaignProperties.getGrid();
        aStar = new AStar(grid, sizeX, sizeY, utils);

        int startX = campaignProperties.getStartX();
        int startY = campaignProperties.getStartY();
        int endX = campaignProperties.getEndX();
        int endY = campaignProperties.getEndY();
        drawUtils.initializeBackground(campaignProperties.getBackground());

        int x = startX + r.nextInt(Math.abs(endX-startX)+1);
        int y = startY + r.nextInt(Math.abs(endY-startY)+1);

        DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readTutorialTeamFromFile(context, characterManagement, heroes);

        for (Character hero : heroes) {
            x = hero.getX();
            y = hero.getY();
            grid[x][y] = Constants.DRAW_HERO;
        }

        characters.clear();
    }

    public void generateTutorialMatchZwei(DrawUtils drawUtils) {

    }

    public void generateRandomMatchWithTeam(DrawUtils drawUtils) {
        boolean normalBig = true;

        // Each *_MIXED case sets normalBig to false and falls through into its *_NOT_MIXED case,
        // which sets the size and then inverts the flag. Traced, SURVIVAL_LARGE_MIXED ends with
        // normalBig true and SURVIVAL_LARGE_NOT_MIXED ends with it false. Any other campaignNumber
        // keeps the current sizeX and sizeY and leaves normalBig true.
        switch (campaignNumber) {
            case Constants.SURVIVAL_LARGE_MIXED:
                normalBig = false;
            case Constants.SURVIVAL_LARGE_NOT_MIXED:
                sizeX = Constants.SURVIVAL_LARGE_SIZE;
                sizeY = Constants.SURVIVAL_LARGE_SIZE;
                if (normalBig) {
                    normalBig = false;
                } else {
                    normalBig = true;
                }
                break;
            case Constants.SURVIVAL_MEDIUM_MIXED:
                normalBig = false;
            case Constants.SURVIVAL_MEDIUM_NOT_MIXED:
                sizeX = Constants.SURVIVAL_MEDIUM_SIZE;
                sizeY = Constants.SURVIVAL_MEDIUM_SIZE;
                if (normalBig) {
                    normalBig = false;
                } else {
                    normalBig = true;
                }
                break;
            case Constants.SURVIVAL_SMALL_MIXED:
                normalBig = false;
            case Constants.SURVIVAL_SMALL_NOT_MIXED:
                sizeX = Constants.SURVIVAL_SMALL_SIZE;
                sizeY = Constants.SURVIVAL_SMALL_SIZE;
                if (normalBig) {
                    normalBig = false;
                } else {
                    normalBig = true;
                }
                break;
            default:
                break;
        }

        // A fresh grid, utils and aStar are built for the chosen size instead of calling setSizeX
        // and setSizeY, because the grid array itself is replaced.
        grid = Utils.createGrass(sizeX, sizeY);
        utils = new Utils(sizeX, sizeY);
        aStar = new AStar(grid, sizeX, sizeY, utils);


        // With normalBig false, heroes are confined to the left half, x in 0..sizeX/2-1, and
        // generateEnemiesAndObstacles puts the enemies in the right half. On a 20-wide board
        // heroes get x 0..9 and enemies get x 10..19.
        int x;
        if (normalBig) {
            x = r.nextInt(sizeX);
        } else {
            x = r.nextInt(sizeX/2);
        }
        int y = r.nextInt(sizeY);

        DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readTeamFromFile(context, characterManagement);

        // The same rerolling rule as in the campaign setup applies: the allowed area, whether the
        // whole board or its left half, needs one free grass cell per hero or this loop does not
        // end.
        for (Character hero : heroes) {
            while (grid[x][y] != Constants.DRAW_GRASS){
                if (normalBig) {
                    x = r.nextInt(sizeX);
                } else {
                    x = r.nextInt(sizeX/2);
                }
                y = r.nextInt(sizeY);
            }
            hero.setX(x);
            hero.setY(y);
            grid[x][y] = Constants.DRAW_HERO;
        }

        // Enemies are placed after the heroes, so their rerolling loops see the DRAW_HERO cells
        // and never land on them.
        generateEnemiesAndObstacles(normalBig, drawUtils);

        characters.clear();
    }

    public void generateItemHarvestFloor(int campaignNumber, DrawUtils drawUtils) {
    }

    public void generateEnemiesAndObstacles(boolean normalBig, DrawUtils drawUtils) {
        // The obstacle and fountain counts depend on sizeX only. Below 12 gives 4 of each obstacle
        // kind and 1 fountain, below 20 gives 8 and 1, below 30 gives 10 and 1, and anything wider
        // gives 12 and 2. A 15-wide board therefore gets 8 trees, 8 stones, 8 holes and one enemy
        // source.
        int nrObstacles = 12;
        int nrFountains = 2;
        if (sizeX < 12) {
            nrObstacles = 4;
            nrFountains = 1;
        } else if (sizeX < 20) {
            nrObstacles = 8;
            nrFountains = 1;
        } else if (sizeX < 30) {
            nrObstacles = 10;
            nrFountains = 1;
        }

        int x, y;
        // Every loop below uses the same retry pattern. A roll that lands on a non-grass cell
        // undoes its increment with i--, so the loop keeps drawing until exactly the requested
        // count sits on grass, and without enough free grass it never ends. Obstacles ignore
        // normalBig and may land in either half.
        for (int i = 0; i < nrObstacles; i++) {
            x = r.nextInt(sizeX);
            y = r.nextInt(sizeY);
            if (grid[x][y] == Constants.DRAW_GRASS) {
                characterManagement.addTree(grid, x, y);
            } else {
                i--;
            }
        }

        for (int i = 0; i < nrObstacles; i++) {
            x = r.nextInt(sizeX);
            y = r.nextInt(sizeY);
            if (grid[x][y] == Constants.DRAW_GRASS) {
                characterManagement.addStone(grid, x, y);
            } else {
                i--;
            }
        }
        for (int i = 0; i < nrObstacles; i++) {
            x = r.nextInt(sizeX);
            y = r.nextInt(sizeY);
            if (grid[x][y] == Constants.DRAW_GRASS) {
                characterManagement.addHole(grid, x, y);
            } else {
                i--;
            }
        }

        addCompositeObstacles(nrObstacles);

        // Each single-pass loop places exactly one enemy of its kind under the same retry rule.
        // With normalBig false, x is sizeX/2 + nextInt(sizeX/2), the right half. On a 21-wide
        // board that is 10..19, so column 20 is never chosen for an enemy.
        for (int i = 0; i < 1; i++) {
            if (normalBig) {
                x = r.nextInt(sizeX);
            } else {
                x = sizeX/2 + r.nextInt(sizeX/2);
            }
            y = r.nextInt(sizeY);
            if (grid[x][y] == Constants.DRAW_GRASS) {
                characterManagement.addCyclops(grid, nameDictionary.getRandomMaleName(r), x, y, r);
            } else {
                i--;
            }
        }
        for (int i = 0; i < 1; i++) {
            if (normalBig) {
                x = r.nextInt(sizeX);
            } else {
                x = sizeX / 2 + r.nextInt(sizeX / 2);
            }
            y = r.nextInt(sizeY);
            if (grid[x][y] == Constants.DRAW_GRASS) {
                characterManagement.addArmadillo(grid, nameDictionary.getRandomMaleName(r), x, y, r);
            } else {
                i--;
            }
        }
        for (int i = 0; i < 1; i++) {
            if (normalBig) {
                x = r.nextInt(sizeX);
            } else {
                x = sizeX / 2 + r.nextInt(sizeX / 2);
            }
            y = r.nextInt(sizeY);
            if (grid[x][y] == Constants.DRAW_GRASS) {
                // Spiders, ostriches, enemy sources, mushrooms and hydras draw female names, and
                // the other kinds draw male names. All names come from the shared Random, so with
                // a fixed seed the names repeat along with the layout.
                characterManagement.addSpider(grid, nameDictionary.getRandomFemaleName(r), x, y, r);
            } else {
                i--;
            }
        }
        for (int i = 0; i < 1; i++) {
            if (normalBig) {
                x = r.nextInt(sizeX);
            } else {
                x = sizeX / 2 + r.nextInt(sizeX / 2);
            }
            y = r.nextInt(sizeY);
            if (grid[x][y] == Constants.DRAW_GRASS) {
                characterManagement.addCrab(grid, nameDictionary.getRandomMaleName(r), x, y, r);
            } else {
                i--;
            }
        }
        for (int i = 0; i < 1; i++) {
            if (normalBig) {
                x = r.nextInt(sizeX);
            } else {
                x = sizeX / 2 + r.nextInt(sizeX / 2);
            }
            y = r.nextInt(sizeY);
            if (grid[x][y] == Constants.DRAW_GRASS) {
                characterManagement.addSnake(grid, nameDictionary.getRandomMaleName(r), x, y, r);
            } else {
                i--;
            }
        }
        for (int i = 0; i < 1; i++) {
            if (normalBig) {
                x = r.nextInt(sizeX);
            } else {
                x = sizeX / 2 + r.nextInt(sizeX / 2);
            }
            y = r.nextInt(sizeY);
            if (grid[x][y] == Constants.DRAW_GRASS) {
                characterManagement.addOstrich(grid, nameDictionary.getRandomFemaleName(r), x, y, r);
            } else {
                i--;
            }
        }
        for (int i = 0; i < 1; i++) {
            if (normalBig) {
                x = r.nextInt(sizeX);
            } else {
                x = sizeX / 2 + r.nextInt(sizeX / 2);
            }
            y = r.nextInt(sizeY);
            if (grid[x][y] == Constants.DRAW_GRASS) {
                characterManagement.addBoss(grid, nameDictionary.getRandomMaleName(r), x, y, r);
            } else {
                i--;
            }
        }
        for (int i = 0; i < 1; i++) {
            if (normalBig) {
                x = r.nextInt(sizeX);
            } else {
                x = sizeX / 2 + r.nextInt(sizeX / 2);
            }
            y = r.nextInt(sizeY);
            if (grid[x][y] == Constants.DRAW_GRASS) {
                characterManagement.addBlobLarge(grid, nameDictionary.getRandomMaleName(r), x, y, r);
            } else {
                i--;
            }
        }
        for (int i = 0; i < 1; i++) {
            if (normalBig) {
                x = r.nextInt(sizeX);
            } else {
                x = sizeX / 2 + r.nextInt(sizeX / 2);
            }
            y = r.nextInt(sizeY);
            if (grid[x][y] == Constants.DRAW_GRASS) {
                characterManagement.addBlobMedium(grid, nameDictionary.getRandomMaleName(r), x, y, r);
            } else {
                i--;
            }
        }
        for (int i = 0; i < 1; i++) {
            if (normalBig) {
                x = r.nextInt(sizeX);
            } else {
                x = sizeX / 2 + r.nextInt(sizeX / 2);
            }
            y = r.nextInt(sizeY);
            if (grid[x][y] == Constants.DRAW_GRASS) {
                characterManagement.addBlobSmall(grid, nameDictionary.getRandomMaleName(r), x, y, r);
            } else {
                i--;
            }
        }
        // Enemy sources use the nrFountains count chosen at the top, which is one or two depending
        // on board width.
        for (int i = 0; i < nrFountains; i++) {
            if (normalBig) {
                x = r.nextInt(sizeX);
            } else {
                x = sizeX / 2 + r.nextInt(sizeX / 2);
            }
            y = r.nextInt(sizeY);
            if (grid[x][y] == Constants.DRAW_GRASS) {
                characterManagement.addEnemySource(grid, nameDictionary.getRandomFemaleName(r), x, y, r);
            } else {
                i--;
            }
        }
        for (int i = 0; i < 1; i++) {
            if (normalBig) {
                x = r.nextInt(sizeX);
            } else {
                x = sizeX / 2 + r.nextInt(sizeX / 2);
            }
            y = r.nextInt(sizeY);
            if (grid[x][y] == Constants.DRAW_GRASS) {
                characterManagement.addMushroom(grid, nameDictionary.getRandomFemaleName(r), x, y, r);
            } else {
                i--;
            }
        }
        for (int i = 0; i < 1; i++) {
            if (normalBig) {
                x = r.nextInt(sizeX);
            } else {
                x = sizeX / 2 + r.nextInt(sizeX / 2);
            }
            y = r.nextInt(sizeY);
            if (grid[x][y] == Constants.DRAW_GRASS) {
                characterManagement.addHydra(grid, nameDictionary.getRandomFemaleName(r), x, y, r);
            } else {
                i--;
            }
        }

        // Picks one of the four backgrounds that have tiles, 0..3.
        drawUtils.initializeBackground(r.nextInt(4));
    }

    public void generateEnemiesAndObstaclesItemFloor(boolean normalBig, DrawUtils drawUtils,
                                                     int nrFountains) {
    }

    public void addCompositeObstacles(int nrComposite) {

    }

    /**
     * Fills a board that init already prepared. Two heroes of each of eight jobs, sixteen in all,
     * go into the left half with x below sizeX/2. Passing normalBig true then spreads enemies and
     * obstacles over the whole width. Each hero loop uses the same grass-retry rule.
     */
    public void generateRandomMatch(DrawUtils drawUtils) {
        int x, y;
        for (int i = 0; i < 2; i++) {
            x = r.nextInt(sizeX/2);
            y = r.nextInt(sizeY);
            if (grid[x][y] == Constants.DRAW_GRASS) {
                characterManagement.addNinja(grid, nameDictionary.getRandomFemaleName(r), x, y, r);
            } else {
                i--;
            }
        }
        for (int i = 0; i < 2; i++) {
            x = r.nextInt(sizeX/2);
            y = r.nextInt(sizeY);
            if (grid[x][y] == Constants.DRAW_GRASS) {
                characterManagement.addSpaceTimeMage(grid, nameDictionary.getRandomMaleName(r), x, y, r);
            } else {
                i--;
            }
        }
        for (int i = 0; i < 2; i++) {
            x = r.nextInt(sizeX/2);
            y = r.nextInt(sizeY);
            if (grid[x][y] == Constants.DRAW_GRASS) {
                characterManagement.addBreeder(grid, nameDictionary.getRandomMaleName(r), x, y, r);
            } else {
                i--;
            }
        }
        for (int i = 0; i < 2; i++) {
            x = r.nextInt(sizeX/2);
            y = r.nextInt(sizeY);
            if (grid[x][y] == Constants.DRAW_GRASS) {
                characterManagement.addBiker(grid, nameDictionary.getRandomMaleName(r), x, y, r);
            } else {
                i--;
            }
        }
        for (int i = 0; i < 2; i++) {
            x = r.nextInt(sizeX/2);
            y = r.nextInt(sizeY);
            if (grid[x][y] == Constants.DRAW_GRASS) {
                characterManagement.addArcher(grid, nameDictionary.getRandomMaleName(r), x, y, r);
            } else {
                i--;
            }
        }
        for (int i = 0; i < 2; i++) {
            x = r.nextInt(sizeX/2);
            y = r.nextInt(sizeY);
            if (grid[x][y] == Constants.DRAW_GRASS) {
                characterManagement.addKnight(grid, nameDictionary.getRandomMaleName(r), x, y, r);
            } else {
                i--;
            }
        }
        for (int i = 0; i < 2; i++) {
            x = r.nextInt(sizeX/2);
            y = r.nextInt(sizeY);
            if (grid[x][y] == Constants.DRAW_GRASS) {
                characterManagement.addMage(grid, nameDictionary.getRandomMaleName(r), x, y, r);
            } else {
                i--;
            }
        }
        for (int i = 0; i < 2; i++) {
            x = r.nextInt(sizeX/2);
            y = r.nextInt(sizeY);
            if (grid[x][y] == Constants.DRAW_GRASS) {
                characterManagement.addHealer(grid, nameDictionary.getRandomFemaleName(r), x, y, r);
            } else {
                i--;
            }
        }

        generateEnemiesAndObstacles(true, drawUtils);

    }

    /**
     * Builds a fixed layout on the current grid: knights at (2,2) and (2,4), with an enemy source
     * between them at (2,3). No cell is checked first, so the grid must be at least 3 wide and 5
     * tall for these indices to exist.
     */
    public void generateControlledMatch(){
        characterManagement.addKnight(grid, "Hero", 2, 2, r);
        characterManagement.addKnight(grid, "Hero2", 2 , 4, r);
        characterManagement.addEnemySource(grid, "Enemy", 2 , 3, r);
    }

    /**
     * Clears the moved and attacked flags of every hero and every enemy, so each of them can act
     * again. The flags of entries in characters are cleared only through those two lists.
     */
    public void reset(){
        for (Hero hero : heroes) {
            hero.setHasAttacked(false);
            hero.setHasMoved(false);
        }
        for (Enemy enemy : enemies) {
            enemy.setHasAttacked(false);
            enemy.setHasMoved(false);
        }
    }

    /**
     * Synchronized on this Match, as addNinjaCopy is. The copy joins heroes and its cell is marked
     * DRAW_HERO. It is not placed in the turn queue here; addNinjaCopy does that afterwards.
     */
    public synchronized void addCopyToTeam(Character original, NinjaCopy ninjaCopy,
                                           Coordinates copyCoordinates){
        heroes.add(ninjaCopy);
        grid[copyCoordinates.getX()][copyCoordinates.getY()] = Constants.DRAW_HERO;
    }

    /**
     * Builds the copy with ninja graphics at the given cell, taking attackee as its source, and
     * registers it as a hero. It is then appended to characters, so it first acts after every
     * character already queued.
     */
    public synchronized void addNinjaCopy(Coordinates copyCoordinates, Character attackee){
        NinjaCopy ninjaCopy = new NinjaCopy(characterGraphics, attackee, characterGraphics.getNinjaGraphics(),
                characterGraphics.getNinjaGraphicsInverted(), copyCoordinates.getX(), copyCoordinates.getY());
        addCopyToTeam(attackee, ninjaCopy, copyCoordinates);
        characters.add(ninjaCopy);
    }

    /**
     * Expects a non-empty queue, since get(0) throws otherwise. The finished character's flags are
     * cleared first. Normally the queue rotates, so [A,B,C] becomes [B,C,A] and B is returned.
     * With autoKill set, the queue is left as it is, A is returned, and the flag is reset.
     */
    public Character currentCharacterTurnFinished(){
        Character currentCharacter = characters.get(0);
        currentCharacter.setHasAttacked(false);
        currentCharacter.setHasMoved(false);
        if (!autoKill) {
            characters.remove(0);
            characters.add(currentCharacter);
            currentCharacter = characters.get(0);
        } else {
            autoKill = false;
        }
        return currentCharacter;
    }

    /**
     * Works in two stages. It first makes up to 40 random draws that accept only DRAW_GRASS, then
     * scans with x in the outer loop and y in the inner loop, returning the first cell
     * utils.isWalkable accepts. It returns null only when that scan finds nothing, and
     * characterKilled skips the spawn in that case.
     */
    public Coordinates getRandomCoordinates(){
        for (int i = 0; i < 40; i++) {
            int x = r.nextInt(sizeX);
            int y = r.nextInt(sizeY);
            if (grid[x][y] == Constants.DRAW_GRASS) {
                return new Coordinates(x, y);
            }
        }
        for (int i = 0; i < sizeX; i++) {
            for (int j = 0; j < sizeY; j++) {
                if (utils.isWalkable(grid, i, j)){
                    return new Coordinates(i, j);
                }
            }
        }
        return null;
    }

    /**
     * Neighbours are tried in a fixed order: right, left, y+1, y-1, then the four diagonals. For
     * example, at (3,3) with (4,3) blocked and (2,3) walkable the result is (2,3), even if a
     * diagonal is also free.
     */
    public Coordinates getClosestCoordinatesAround(int x, int y){
        Coordinates coordinates;

        if (utils.notOutOfBounds(x + 1, y) && utils.isWalkable(grid, x + 1, y)) {
            coordinates = new Coordinates(x + 1, y);
        } else if (utils.notOutOfBounds(x - 1, y) && utils.isWalkable(grid, x - 1, y)) {
            coordinates = new Coordinates(x - 1, y);
        } else if (utils.notOutOfBounds(x, y + 1) && utils.isWalkable(grid, x, y + 1)) {
            coordinates = new Coordinates(x, y + 1);
        } else if (utils.notOutOfBounds(x, y - 1) && utils.isWalkable(grid, x, y - 1)) {
            coordinates = new Coordinates(x, y - 1);
        } else if (utils.notOutOfBounds(x + 1, y + 1) && utils.isWalkable(grid, x + 1, y + 1)) {
            coordinates = new Coordinates(x + 1, y + 1);
        } else if (utils.notOutOfBounds(x - 1, y + 1) && utils.isWalkable(grid, x - 1, y + 1)) {
            coordinates = new Coordinates(x - 1, y + 1);
        } else if (utils.notOutOfBounds(x + 1, y - 1) && utils.isWalkable(grid, x + 1, y - 1)) {
            coordinates = new Coordinates(x + 1, y - 1);
        } else if (utils.notOutOfBounds(x - 1, y - 1) && utils.isWalkable(grid, x - 1, y - 1)) {
            coordinates = new Coordinates(x - 1, y - 1);
        } else {
            // In the fallback scan, the strict comparison keeps the first cell found at a given
            // distance in x-then-y order. distance stays Integer.MAX_VALUE only when no walkable
            // cell exists, and then null is returned instead of (-1,-1).
            int distance = Integer.MAX_VALUE;
            coordinates = new Coordinates(-1, -1);
            int aux_distance;
            for (int i = 0; i < sizeX; i++) {
                for (int j = 0; j < sizeY; j++) {
                    if (utils.isWalkable(grid, i, j)) {
                        aux_distance = utils.getDistance(x, y, i, j);
                        if (distance > aux_distance) {
                            coordinates.setX(i);
                            coordinates.setY(j);
                            distance = aux_distance;
                        }
                    }
                }
            }

            if (distance >= Integer.MAX_VALUE) {
                coordinates = null;
            }
        }
        return coordinates;
    }

    /**
     * Chooses the spawn by the source's turn counter. Turns 0–1 give an armadillo, 2–3 a mushroom,
     * 4–7 one blob of random size, 8–14 a spider, 15–19 a crab, snake or ostrich, 20–24 a hydra,
     * and 25 onward a boss. The name is "gen" plus the turn, so turn 5 spawns a blob called
     * "gen5". closestCoordinates must not be null.
     */
    public void processEnemySource(EnemySource enemySource, Coordinates closestCoordinates){
        if (enemySource.getTurn() < 2) {
            characterManagement.addArmadilloAndAddToCharacters(grid,
                    "gen" + enemySource.getTurn(),
                    closestCoordinates.getX(), closestCoordinates.getY(), r);
        } else if (enemySource.getTurn() < 4){
            characterManagement.addMushroomAndAddToCharacters(grid,
                    "gen" + enemySource.getTurn(),
                    closestCoordinates.getX(), closestCoordinates.getY(), r);
        } else if (enemySource.getTurn() < 8) {
            switch (r.nextInt(3)) {
                case 0:
                    characterManagement.addBlobLargeAndAddToCharacters(grid,
                            "gen" + enemySource.getTurn(),
                            closestCoordinates.getX(), closestCoordinates.getY(), r);
                    break;
                case 1:
                    characterManagement.addBlobMediumAndAddToCharacters(grid,
                            "gen" + enemySource.getTurn(),
                            closestCoordinates.getX(), closestCoordinates.getY(), r);
                    break;
                case 2:
                    characterManagement.addBlobSmallAndAddToCharacters(grid,
                            "gen" + enemySource.getTurn(),
                            closestCoordinates.getX(), closestCoordinates.getY(), r);
                    break;
            }
        } else if (enemySource.getTurn() < 15) {
            characterManagement.addSpiderAndAddToCharacters(grid, "gen" + enemySource.getTurn(),
                    closestCoordinates.getX(), closestCoordinates.getY(), r);
        } else if (enemySource.getTurn() < 20) {

            switch (r.nextInt(3)) {
                case 0:
                    characterManagement.addCrabAndAddToCharacters(grid, "gen" + enemySource.getTurn(),
                            closestCoordinates.getX(), closestCoordinates.getY(), r);
                    break;
                case 1:
                    characterManagement.addSnakeAndAddToCharacters(grid, "gen" + enemySource.getTurn(),
                            closestCoordinates.getX(), closestCoordinates.getY(), r);
                    break;
                case 2:
                    characterManagement.addOstrichAndAddToCharacters(grid, "gen" + enemySource.getTurn(),
                            closestCoordinates.getX(), closestCoordinates.getY(), r);
                    break;
            }
        } else if (enemySource.getTurn() < 25) {
            characterManagement.addHydraAndAddToCharacters(grid, "gen" + enemySource.getTurn(),
                    closestCoordinates.getX(), closestCoordinates.getY(), r);
        } else {
            characterManagement.addBossAndAddToCharacters(grid, "gen" + enemySource.getTurn(),
                    closestCoordinates.getX(), closestCoordinates.getY(), r);
        }
        // The counter is incremented after spawning, so the tiers advance one step per call. A
        // source at turn 7 spawns a blob and moves to 8, where spiders begin.
        enemySource.setTurn(enemySource.getTurn() + 1);
    }

    /**
     * Removes the character from the captured pool and immediately writes the whole pool back, so
     * the saved list matches memory after every breeding.
     */
    public void removeBreededCharacterFromList(Character character) {
        capturedCharacters.remove(character);
        DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().saveCapturedMonsters(context, capturedCharacters);

    }

    public void drawHero(int x, int y) {
        getGrid()[x][y] = Constants.DRAW_HERO;
    }

    /**
     * The cast throws ClassCastException unless the argument is a Hero. breedCharacter passes a
     * BreededCharacter, so that type has to be a Hero subtype for breeding to work.
     */
    public void addBreededCharacterToHeroes(Character character) {
        getHeroes().add((Hero) character);
    }

    /**
     * Turns a captured character into a new unit on the given cell. The wrapper is placed and
     * marked as a hero, queued at the back of characters, added to heroes, and the original leaves
     * the persisted pool. The breeder's move is then spent and all highlights are cleared.
     */
    public void breedCharacter(Character character, Hero heroSelected, int breedingCoordinateX, int breedingCoordinateY) {
        BreededCharacter breededCharacter = new BreededCharacter(character, characterGraphics);

        breededCharacter.setX(breedingCoordinateX);
        breededCharacter.setY(breedingCoordinateY);
        // This sets the hp of the captured original, not of the new wrapper.
        character.setHp(1);

        drawHero(breedingCoordinateX, breedingCoordinateY);

        characters.add(breededCharacter);
        addBreededCharacterToHeroes(breededCharacter);
        // removeBreededCharacterFromList matches the original object rather than the wrapper, and
        // it saves the pool.
        removeBreededCharacterFromList(character);

        heroSelected.setHasMoved(true);

        // drawHero runs before this cleanup, and the cleanup never rewrites DRAW_HERO, so the new
        // unit's mark survives while the range highlights are cleared.
        cleanTransitableAndAttackable();

    }

    // Turns highlighted cells back into their plain grid values
    public void cleanTransitableAndAttackable(){
        // Transitable, attackable and healable codes become grass. An attackable-enemy code
        // becomes DRAW_ENEMY, and both attackable-hero and healable-hero codes become DRAW_HERO,
        // so units keep their markers once a highlight is removed.
        for (int i = 0; i < sizeX; i++) {
            for (int j = 0; j < sizeY; j++) {
                if (grid[i][j] == Constants.DRAW_TRANSITABLE_ZONE || grid[i][j] == Constants.DRAW_ATTACKABLE_ZONE || grid[i][j] == Constants.DRAW_HEALABLE_ZONE) {
                    grid[i][j] = Constants.DRAW_GRASS;
                }
                if (grid[i][j] == Constants.DRAW_ATTACKABLE_ENEMY_ZONE) {
                    grid[i][j] = Constants.DRAW_ENEMY;
                }
                if (grid[i][j] == Constants.DRAW_ATTACKABLE_HERO_ZONE) {
                    grid[i][j] = Constants.DRAW_HERO;
                }
                if (grid[i][j] == Constants.DRAW_HEALABLE_HERO_ZONE) {
                    grid[i][j] = Constants.DRAW_HERO;
                }
            }
        }
    }

    /**
     * Spreads movement by recursion. Each level moves one orthogonal step into a walkable cell,
     * and the last level marks its cell and its walkable neighbours. With movement 2 from (5,5) on
     * open grass this covers every cell within two steps, such as (7,5) and (6,6). Every route is
     * explored, so the number of calls can reach 4^(movement-1).
     */
    public void calculateWalkingDistance(int x, int y, int movement){
        if (movement <= 1){
            grid[x][y] = Constants.DRAW_TRANSITABLE_ZONE;

            if (utils.isWalkable(grid, x + 1, y)) {
                grid[x + 1][y] = Constants.DRAW_TRANSITABLE_ZONE;
            }
            if (utils.isWalkable(grid, x - 1, y)) {
                grid[x - 1][y] = Constants.DRAW_TRANSITABLE_ZONE;
            }
            if (utils.isWalkable(grid, x, y + 1)) {
                grid[x][y + 1] = Constants.DRAW_TRANSITABLE_ZONE;
            }
            if (utils.isWalkable(grid, x, y - 1)) {
                grid[x][y - 1] = Constants.DRAW_TRANSITABLE_ZONE;
            }
        } else {
            if (utils.isWalkable(grid, x + 1, y)) {
                calculateWalkingDistance(x + 1, y, movement - 1);
            }
            if (utils.isWalkable(grid, x - 1, y)) {
                calculateWalkingDistance(x - 1, y, movement - 1);
            }
            if (utils.isWalkable(grid, x, y + 1)) {
                calculateWalkingDistance(x, y + 1, movement - 1);
            }
            if (utils.isWalkable(grid, x, y - 1)) {
                calculateWalkingDistance(x, y - 1, movement - 1);
            }

            // Intermediate cells are marked only if they are walkable, so the mover's own starting
            // cell keeps its value when movement is above 1. With movement 1 or less, the given
            // cell is marked unconditionally.
            if (utils.isWalkable(grid, x, y)) {
                grid[x][y] = Constants.DRAW_TRANSITABLE_ZONE;
            }
        }
    }
    /**
     * Marks only the four orthogonal neighbours that utils.isWalkable accepts and leaves (x,y)
     * itself unchanged. getBestSpotToMove uses it for enemies whose movement is 1.
     */
    public void calculateWalkingDistance1(int x, int y){
        if (utils.isWalkable(grid, x + 1, y)) {
            grid[x + 1][y] = Constants.DRAW_TRANSITABLE_ZONE;
        }
        if (utils.isWalkable(grid, x - 1, y)) {
            grid[x - 1][y] = Constants.DRAW_TRANSITABLE_ZONE;
        }
        if (utils.isWalkable(grid, x, y + 1)) {
            grid[x][y + 1] = Constants.DRAW_TRANSITABLE_ZONE;
        }
        if (utils.isWalkable(grid, x, y - 1)) {
            grid[x][y - 1] = Constants.DRAW_TRANSITABLE_ZONE;
        }
    }

    /**
     * Spreads like calculateWalkingDistance, but also paints an attack zone of the selected
     * character's attack range around every reached step. Where a direction is blocked, it paints
     * that zone around the current cell instead, so the highlight shows every cell that can be hit
     * after moving. getCharacterSelected is read on each step, so heroTurn and the matching
     * selection must stay fixed during the call.
     */
    public void calculateWalkingAndAttackingDistance(int x, int y, int movement){
        if (movement <= 1){
            grid[x][y] = Constants.DRAW_TRANSITABLE_ZONE;

            if (utils.isWalkable(grid, x + 1, y)) {
                grid[x + 1][y] = Constants.DRAW_TRANSITABLE_ZONE;
                calculateAttackableDistance(x + 1, y, getCharacterSelected().getAttackRange());
            } else {
                calculateAttackableDistance(x, y, getCharacterSelected().getAttackRange());
            }
            if (utils.isWalkable(grid, x - 1, y)) {
                grid[x - 1][y] = Constants.DRAW_TRANSITABLE_ZONE;
                calculateAttackableDistance(x - 1, y, getCharacterSelected().getAttackRange());
            } else {
                calculateAttackableDistance(x, y, getCharacterSelected().getAttackRange());
            }
            if (utils.isWalkable(grid, x, y + 1)) {
                grid[x][y + 1] = Constants.DRAW_TRANSITABLE_ZONE;
                calculateAttackableDistance(x, y + 1, getCharacterSelected().getAttackRange());
            } else {
                calculateAttackableDistance(x, y, getCharacterSelected().getAttackRange());
            }
            if (utils.isWalkable(grid, x, y - 1)) {
                grid[x][y - 1] = Constants.DRAW_TRANSITABLE_ZONE;
                calculateAttackableDistance(x, y - 1, getCharacterSelected().getAttackRange());
            } else {
                calculateAttackableDistance(x, y, getCharacterSelected().getAttackRange());
            }
        } else {
            // The selected character's own cell is not painted as a destination on intermediate
            // steps.
            if (getCharacterSelected().getX() != x || getCharacterSelected().getY() != y) {
                grid[x][y] = Constants.DRAW_TRANSITABLE_ZONE;
            }

            if (utils.isWalkable(grid, x - 1, y)) {
                calculateWalkingAndAttackingDistance(x - 1, y, movement - 1);
            } else {
                calculateAttackableDistance(x, y, getCharacterSelected().getAttackRange());
            }
            if (utils.isWalkable(grid, x + 1, y)) {
                calculateWalkingAndAttackingDistance(x + 1, y, movement - 1);
            } else {
                calculateAttackableDistance(x, y, getCharacterSelected().getAttackRange());
            }
            if (utils.isWalkable(grid, x, y + 1)) {
                calculateWalkingAndAttackingDistance(x, y + 1, movement - 1);
            } else {
                calculateAttackableDistance(x, y, getCharacterSelected().getAttackRange());
            }
            if (utils.isWalkable(grid, x, y - 1)) {
                calculateWalkingAndAttackingDistance(x, y - 1, movement - 1);
            } else {
                calculateAttackableDistance(x, y, getCharacterSelected().getAttackRange());
            }
        }
    }
    /**
     * Movement-1 version of the method above. Walkable neighbours become transitable with attack
     * ranges painted around them, and blocked directions paint the attack range from (x,y) itself.
     */
    public void calculateWalkingAndAttackingDistance1(int x, int y){
        if (utils.isWalkable(grid, x + 1, y)) {
            grid[x + 1][y] = Constants.DRAW_TRANSITABLE_ZONE;
            calculateAttackableDistance(x + 1, y, getCharacterSelected().getAttackRange());
        } else {
            calculateAttackableDistance(x, y, getCharacterSelected().getAttackRange());
        }
        if (utils.isWalkable(grid, x - 1, y)) {
            grid[x - 1][y] = Constants.DRAW_TRANSITABLE_ZONE;
            calculateAttackableDistance(x - 1, y, getCharacterSelected().getAttackRange());
        } else {
            calculateAttackableDistance(x, y, getCharacterSelected().getAttackRange());
        }
        if (utils.isWalkable(grid, x, y + 1)) {
            grid[x][y + 1] = Constants.DRAW_TRANSITABLE_ZONE;
            calculateAttackableDistance(x, y + 1, getCharacterSelected().getAttackRange());
        } else {
            calculateAttackableDistance(x, y, getCharacterSelected().getAttackRange());
        }
        if (utils.isWalkable(grid, x, y - 1)) {
            grid[x][y - 1] = Constants.DRAW_TRANSITABLE_ZONE;
            calculateAttackableDistance(x, y - 1, getCharacterSelected().getAttackRange());
        } else {
            calculateAttackableDistance(x, y, getCharacterSelected().getAttackRange());
        }
    }

    /**
     * Unlike the walking spread, recursion here checks only bounds, so the range passes over
     * obstacles and units. For example, range 2 from (5,5) still reaches (7,5) when (6,5) holds a
     * tree. At the last step walkable cells are painted. Cells on the way go to
     * utils.drawAttackableZone, except the selected character's own cell.
     */
    public void calculateBreedableOrTeleportableDistance(int x, int y, int breedingRangeRemaining) {
        if (breedingRangeRemaining <= 1) {
            if (utils.isWalkable(grid, x, y)) {
                drawAttackableZone(x, y);
            }

            if (utils.isWalkable(grid, x + 1, y)) {
                drawAttackableZone(x + 1, y);
            }
            if (utils.isWalkable(grid, x - 1, y)) {
                drawAttackableZone(x - 1, y);
            }
            if (utils.isWalkable(grid, x, y + 1)) {
                drawAttackableZone(x, y + 1);
            }
            if (utils.isWalkable(grid, x, y - 1)) {
                drawAttackableZone(x, y - 1);
            }
        } else {
            if (utils.notOutOfBounds(x + 1, y)) {
                calculateBreedableOrTeleportableDistance(x + 1, y, breedingRangeRemaining - 1);
            }

            if (utils.notOutOfBounds(x - 1, y)) {
                calculateBreedableOrTeleportableDistance(x - 1, y, breedingRangeRemaining - 1);
            }

            if (utils.notOutOfBounds(x, y + 1)) {
                calculateBreedableOrTeleportableDistance(x, y + 1, breedingRangeRemaining - 1);
            }

            if (utils.notOutOfBounds(x, y - 1)) {
                calculateBreedableOrTeleportableDistance(x, y - 1, breedingRangeRemaining - 1);
            }
            if (getCharacterSelected().getX() != x || getCharacterSelected().getY() != y) {
                utils.drawAttackableZone(getGrid(), x, y);
            }
        }
    }
    /**
     * Thin wrapper, so every attack highlight in this class passes through
     * utils.drawAttackableZone, which decides from the cell's current value what to write.
     */
    public void drawAttackableZone(int x, int y){
        utils.drawAttackableZone(grid, x, y);
    }

    /**
     * Paints a diamond of cells within attackRange orthogonal steps, recursing through every
     * in-bounds cell whatever it holds. With range 2 from (5,5), each of the four neighbours
     * passes itself and its own neighbours, so (7,5) and (6,6) are covered. At range 1 or less the
     * given cell and its four neighbours are passed without a bounds check or the own-cell
     * exclusion.
     */
    public void calculateAttackableDistance(int x, int y, int attackRange){
        if (attackRange <= 1){
            drawAttackableZone(x, y);

            drawAttackableZone(x + 1, y);
            drawAttackableZone(x - 1, y);

            drawAttackableZone(x, y + 1);
            drawAttackableZone(x, y - 1);

        } else {
            if (utils.notOutOfBounds(x + 1, y)) {
                calculateAttackableDistance(x + 1, y,
                        attackRange - 1);
            }

            if (utils.notOutOfBounds(x - 1, y)) {
                calculateAttackableDistance(x - 1, y,
                        attackRange - 1);
            }

            if (utils.notOutOfBounds(x, y + 1)) {
                calculateAttackableDistance(x, y + 1,
                        attackRange - 1);
            }

            if (utils.notOutOfBounds(x, y - 1)) {
                calculateAttackableDistance(x, y - 1,
                        attackRange - 1);
            }

            if (getCharacterSelected().getX() != x || getCharacterSelected().getY() != y) {
                drawAttackableZone(x, y);
            }
        }
    }

    public void drawAttackableDistanceIncludingAllies(int x, int y){
        utils.drawAttackableZoneIncludingAllies(grid, x, y);
    }

    /**
     * Same spread as calculateAttackableDistance, but drawn through
     * drawAttackableZoneIncludingAllies. At range 1 or less the selected character's cell is never
     * passed. On longer steps, end true also passes that cell, while end false skips it.
     */
    public void calculateAttackableDistanceIncludingAllies(int x, int y, int attackRange, boolean end){
        if (attackRange <= 1){
            if (getCharacterSelected().getX() != x || getCharacterSelected().getY() != y) {
                drawAttackableDistanceIncludingAllies(x, y);
            }
            if (getCharacterSelected().getX() != x + 1 || getCharacterSelected().getY() != y) {
                drawAttackableDistanceIncludingAllies(x + 1, y);
            }
            if (getCharacterSelected().getX() != x - 1 || getCharacterSelected().getY() != y) {
                drawAttackableDistanceIncludingAllies(x - 1, y);
            }
            if (getCharacterSelected().getX() != x || getCharacterSelected().getY() != y + 1) {
                drawAttackableDistanceIncludingAllies(x, y + 1);
            }
            if (getCharacterSelected().getX() != x || getCharacterSelected().getY() != y - 1) {
                drawAttackableDistanceIncludingAllies(x, y - 1);
            }
        } else {
            if (utils.notOutOfBounds(x + 1, y)) {
                calculateAttackableDistanceIncludingAllies(x + 1, y,
                        attackRange - 1, end);
            }

            if (utils.notOutOfBounds(x - 1, y)) {
                calculateAttackableDistanceIncludingAllies(x - 1, y,
                        attackRange - 1, end);
            }

            if (utils.notOutOfBounds(x, y + 1)) {
                calculateAttackableDistanceIncludingAllies(x, y + 1,
                        attackRange - 1, end);
            }

            if (utils.notOutOfBounds(x, y - 1)) {
                calculateAttackableDistanceIncludingAllies(x, y - 1,
                        attackRange - 1, end);
            }
            if (end) {
                drawAttackableDistanceIncludingAllies(x, y);
            } else {
                if (getCharacterSelected().getX() != x || getCharacterSelected().getY() != y) {
                    drawAttackableDistanceIncludingAllies(x, y);
                }
            }
        }
    }


    public void drawHealableZone(int x, int y){
        utils.drawHealableZone(grid, x, y);
    }

    /**
     * Same spread as calculateAttackableDistance but drawn with utils.drawHealableZone. No cell is
     * excluded, so the selected character's own cell is passed as well.
     */
    public void calculateHealableDistance(int x, int y, int healRange){
        if (healRange <= 1){
            drawHealableZone(x, y);

            drawHealableZone(x + 1, y);
            drawHealableZone(x - 1, y);

            drawHealableZone(x, y + 1);
            drawHealableZone(x, y - 1);

        } else {
            if (utils.notOutOfBounds(x + 1, y)) {
                calculateHealableDistance(x + 1, y,
                        healRange - 1);
            }

            if (utils.notOutOfBounds(x - 1, y)) {
                calculateHealableDistance(x - 1, y,
                        healRange - 1);
            }

            if (utils.notOutOfBounds(x, y + 1)) {
                calculateHealableDistance(x, y + 1,
                        healRange - 1);
            }

            if (utils.notOutOfBounds(x, y - 1)) {
                calculateHealableDistance(x, y - 1,
                        healRange - 1);
            }

            drawHealableZone(x, y);
        }
    }

    /**
     * The path is computed while the highlights are still in the grid, and only then are they
     * cleared, so the caller gets both the path and a restored board from one call.
     * obstaclesAsWalkable is passed straight to aStar.
     */
    public ArrayList<Coordinates> calculatePath(Character characterSelected, int x, int y, boolean obstaclesAsWalkable){
        ArrayList<Coordinates> path = aStar.calcShortestPath(characterSelected.getX(), characterSelected.getY(),
                x, y, obstaclesAsWalkable);
        cleanTransitableAndAttackable();
        return path;
    }

    public void addToScore(int score) {
        this.score += score;
    }

    /**
     * Spawned sources are named after the killed one plus "g" and the index with no space, while
     * the two blob helpers below insert a space. A killed "Blob" yields "Blob g0" and "Blob g1".
     */
    public void addEnemySourceAndAddToCharacters(Character enemyKilled, Coordinates closestCoordinates, int i) {
        characterManagement.addEnemySourceAndAddToCharacters(grid,
                enemyKilled.getName() + "g"+ i,
                closestCoordinates.getX(), closestCoordinates.getY(), r);
    }

    public void addBlobMediumAndAddToCharacters(Character enemyKilled, Coordinates closestCoordinates, int i) {
        characterManagement.addBlobMediumAndAddToCharacters(grid,
                enemyKilled.getName() + " g"+ i,
                closestCoordinates.getX(), closestCoordinates.getY(), r);
    }

    public void addBlobSmallAndAddToCharacters(Character enemyKilled, Coordinates closestCoordinates, int i) {
        characterManagement.addBlobSmallAndAddToCharacters(grid,
                enemyKilled.getName() + " g"+ i,
                closestCoordinates.getX(), closestCoordinates.getY(), r);
    }

    /**
     * Handles a death. It logs the kill when a log is given and scores enemy kills. In survival it
     * spawns two new sources at random cells when a source dies, and it splits large and medium
     * blobs. Finally it removes the character from its lists, clears its cell and re-checks the
     * end of the match.
     */
    public void characterKilled(Character character, ArrayList<String> log, PauseProperties pauseProperties){
        if (log != null) {
            log.add(resources.getString(R.string.killed, character.getName()));
        }

        if (character instanceof Enemy) {
            addToScore(Constants.SCORE_ENEMY_KILLED);
            // The two replacement sources go to getRandomCoordinates cells anywhere on the board,
            // not next to the dead source. A null cell simply skips that spawn and its log line.
            if (character instanceof EnemySource && getMatchType() == Constants.SURVIVAL_MATCH_WITH_TEAM) {
                for (int i = 0; i < 2; i++) {
                    Coordinates closestCoordinates = getRandomCoordinates();
                    if (closestCoordinates != null) {
                        if (log != null) {
                            log.add(resources.getString(R.string.enemy_source_generated));
                        }
                        addEnemySourceAndAddToCharacters(character, closestCoordinates, i);
                    }
                }
            }
            // A large blob splits into two medium ones and a medium blob into two small ones
            // placed next to it. A small blob matches neither branch and leaves nothing behind.
            if (character instanceof BlobLarge) {
                for (int i = 0; i < 2; i++) {
                    Coordinates closestCoordinates = getClosestCoordinatesAround(
                            character.getX(), character.getY()
                    );
                    if (closestCoordinates != null) {
                        if (log != null) {
                            log.add(resources.getString(R.string.blob_generated));
                        }
                        addBlobMediumAndAddToCharacters(character, closestCoordinates, i);
                    }
                }
            }
            if (character instanceof BlobMedium) {
                for (int i = 0; i < 2; i++) {
                    Coordinates closestCoordinates = getClosestCoordinatesAround(
                            character.getX(), character.getY()
                    );
                    if (closestCoordinates != null) {
                        if (log != null) {
                            log.add(resources.getString(R.string.blob_generated));
                        }
                        addBlobSmallAndAddToCharacters(character, closestCoordinates, i);
                    }
                }
            }
            // Removal happens after the spawns, and the dead character's grid cell is reset to
            // grass only at the very end. So getClosestCoordinatesAround sees that cell with its
            // old value while it picks spawn cells.
            getEnemies().remove(character);
            AchievementProvider.addKilledCharacter(context);
        }

        if (character instanceof Hero) {
            getHeroes().remove(character);
        }
        characters.remove(character);
        grid[character.getX()][character.getY()] = Constants.DRAW_GRASS;
        // Runs last so that the end-of-match check sees the updated hero and enemy lists.
        checkMatchFinished(pauseProperties);
    }

    /**
     * Chooses where an enemy should step to attack heroSelected. It first tries A* paths to the
     * four cells beside the hero. If none exists, it falls back to scanning the enemy's reachable
     * cells. A null result means no move, either because there is no target or because the enemy
     * is already in range.
     */
    public Coordinates getBestSpotToMove(Character enemySelected, Character heroSelected){
        ArrayList<Coordinates> path;
        Coordinates bestCoordinates = null;
        if (heroSelected == null){
            return bestCoordinates;
        }
        // Targets are tried in the order x+1, x-1, y+1, y-1. A later path replaces the current one
        // only when it is strictly shorter, so a tie keeps the earlier direction. A null path at
        // any stage is replaced by the next attempt.
        path = aStar.calcShortestPath(enemySelected.getX(), enemySelected.getY(),
                heroSelected.getX() + 1, heroSelected.getY(), false);
        if (path != null) {
            ArrayList<Coordinates> tempPath = aStar.calcShortestPath(enemySelected.getX(), enemySelected.getY(),
                    heroSelected.getX() - 1, heroSelected.getY(), false);
            if (tempPath != null && tempPath.size() < path.size()) {
                path = tempPath;
            }
        } else {
            path = aStar.calcShortestPath(enemySelected.getX(), enemySelected.getY(),
                    heroSelected.getX() - 1, heroSelected.getY(), false);
        }
        if (path != null) {
            ArrayList<Coordinates> tempPath = aStar.calcShortestPath(enemySelected.getX(), enemySelected.getY(),
                    heroSelected.getX(), heroSelected.getY() + 1, false);
            if (tempPath != null && tempPath.size() < path.size()) {
                path = tempPath;
            }
        } else {
            path = aStar.calcShortestPath(enemySelected.getX(), enemySelected.getY(),
                    heroSelected.getX(), heroSelected.getY() + 1, false);
        }
        if (path != null) {
            ArrayList<Coordinates> tempPath = aStar.calcShortestPath(enemySelected.getX(), enemySelected.getY(),
                    heroSelected.getX(), heroSelected.getY() - 1, false);
            if (tempPath != null && tempPath.size() < path.size()) {
                path = tempPath;
            }
        } else {
            path = aStar.calcShortestPath(enemySelected.getX(), enemySelected.getY(),
                    heroSelected.getX(), heroSelected.getY() - 1, false);
        }
        // Fallback: it paints the enemy's reachable cells, scans them into bestCoordinates and
        // closestCoordinates, both starting at Integer.MAX_VALUE as a "none yet" marker, then
        // clears the highlights before any path is computed.
        if (path == null || path.isEmpty()) {
            ArrayList<Coordinates> transitableCoordinates = new ArrayList<>();
            if (enemySelected.getMovement() == 1) {
                calculateWalkingDistance1(enemySelected.getX(), enemySelected.getY());
            } else {
                calculateWalkingDistance(enemySelected.getX(), enemySelected.getY(), enemySelected.getMovement());
            }
            bestCoordinates = new Coordinates(Integer.MAX_VALUE, Integer.MAX_VALUE);
            Coordinates closestCoordinates = new Coordinates(Integer.MAX_VALUE, Integer.MAX_VALUE);
            for (int i = 0; i < sizeX; i++) {
                for (int j = 0; j < sizeY; j++) {
                    if (grid[i][j] == Constants.DRAW_TRANSITABLE_ZONE) {
                        transitableCoordinates.add(new Coordinates(i, j));
                        // A cell becomes bestCoordinates when it is nearer the hero than the
                        // current best, or lies exactly attackRange away from the hero. Otherwise
                        // it may become closestCoordinates, provided it is nearer the hero than
                        // the current closest and within movement of the enemy.
                        if (utils.getDistance(i, j, heroSelected.getX(), heroSelected.getY())
                                >= utils.getDistance(heroSelected.getX(), heroSelected.getY(),
                                bestCoordinates.getX(), bestCoordinates.getY())
                                && utils.getDistance(heroSelected.getX(), heroSelected.getY(), i, j)
                                != enemySelected.getAttackRange()) {
                            if (utils.getDistance(i, j, heroSelected.getX(), heroSelected.getY())
                                    < utils.getDistance(heroSelected.getX(), heroSelected.getY(),
                                    closestCoordinates.getX(), closestCoordinates.getY())
                                    && utils.getDistance(i, j, enemySelected.getX(),
                                    enemySelected.getY()) <= enemySelected.getMovement()) {
                                closestCoordinates.setX(i);
                                closestCoordinates.setY(j);
                            }
                        } else {
                            bestCoordinates.setX(i);
                            bestCoordinates.setY(j);
                        }
                    }
                }
            }
            cleanTransitableAndAttackable();
            // The path to bestCoordinates is trimmed with the same rule as a direct path below. If
            // no best cell was found, closestCoordinates is used as is, and null is returned when
            // neither was set.
            if (bestCoordinates.getX() != Integer.MAX_VALUE){// we go to the bestCoordinates
                path = aStar.calcShortestPath(enemySelected.getX(), enemySelected.getY(),
                        bestCoordinates.getX(), bestCoordinates.getY(), false);
                if (path == null){
                    return null;
                }else if (path.size() >= enemySelected.getMovement() + enemySelected.getAttackRange()) {
                    bestCoordinates = new Coordinates(path.get(enemySelected.getMovement()-1));
                } else if (enemySelected.getAttackRange() > path.size()) {
                    return null;
                } else {
                    bestCoordinates = new Coordinates(path.get(path.size() - enemySelected.getAttackRange()));
                }
            }else {
                if (closestCoordinates.getX() == Integer.MAX_VALUE){
                    return null;
                }else{// we go to the closestCoordinates
                    bestCoordinates = closestCoordinates;
                }
            }
        } else {
            // With movement 3 and range 1, a 6-step path gives path.get(2), the furthest cell one
            // turn allows. A 3-step path is shorter than 4, so path.get(3-1) stops range steps
            // short of the end. With range 2 and a 1-step path the method returns null.
            if (path.size() >= enemySelected.getMovement() + enemySelected.getAttackRange()) {
                bestCoordinates = new Coordinates(path.get(enemySelected.getMovement()-1));
            } else if (enemySelected.getAttackRange() > path.size()) {
                return null;
            } else {
                bestCoordinates = new Coordinates(path.get(path.size() - enemySelected.getAttackRange()));
            }
        }
        return bestCoordinates;
    }
    /**
     * A bred unit is stored as its wrapped original, so the pool holds original characters. The
     * captured unit leaves all three lists and its cell becomes grass. The end check runs before
     * the pool is saved.
     */
    public void characterCaptured(Character attackee, PauseProperties pauseProperties){
        if (attackee instanceof BreededCharacter) {
            capturedCharacters.add(((BreededCharacter) attackee).getCharacter());
        }else {
            capturedCharacters.add(attackee);
        }

        characters.remove(attackee);
        heroes.remove(attackee);
        enemies.remove(attackee);
        grid[attackee.getX()][attackee.getY()] = Constants.DRAW_GRASS;
        checkMatchFinished(pauseProperties);
        DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().saveCapturedMonsters(context, capturedCharacters);
    }

    /**
     * Delegates to utils.isAttackable with the grid's current value, so existing highlight codes
     * on the board affect the answer.
     */
    public boolean isAttackable(int x, int y){
        return utils.isAttackable(grid, x, y);
    }
    /**
     * Returns false for every cell in this class, so this term never stops a biker ray by itself.
     */
    public boolean checkVersusObstacle(int x, int y){
        return false;
    }

    public boolean isHeroDrawn(int x, int y){
        return (grid[x][y] == Constants.DRAW_HERO);
    }

    /**
     * Returns false for every cell value in this class, so like checkVersusObstacle this term
     * never stops a biker ray by itself.
     */
    public boolean checkAdditionalStructures(int key){
        return false;
    }

    /**
     * Casts four straight rays from (x,y) and paints walkable cells as attack zone. A ray stops at
     * a tree, stone, hole or hero. Any other non-walkable cell, such as an enemy, is neither
     * painted nor stops the ray, so the ray continues past it. Afterwards, adjacent attackable
     * cells are painted.
     */
    public void calculateBikerMovement(int x, int y) {
        for (int i = x-1; i >= 0; i--) {
            // Each loop bound already keeps i inside the board, so the grid reads in the stop test
            // cannot go out of range.
            if (utils.notOutOfBounds(i, y) && utils.isWalkable(grid, i, y)) {
                drawAttackableZone(i, y);
            } else if (
                    grid[i][y] == Constants.DRAW_TREE
                            || isHeroDrawn(i, y)
                            || grid[i][y] == Constants.DRAW_STONE
                            || grid[i][y] == Constants.DRAW_HOLE
                            || checkVersusObstacle(i, y)
                            || checkAdditionalStructures(grid[i][y])
            ) {
                break;
            }
        }
        for (int i = x+1; i < sizeX; i++) {
            if (utils.notOutOfBounds(i, y) && utils.isWalkable(grid, i, y)) {
                drawAttackableZone(i, y);
            } else if (
                    grid[i][y] == Constants.DRAW_TREE
                            || isHeroDrawn(i, y)
                            || grid[i][y] == Constants.DRAW_STONE
                            || grid[i][y] == Constants.DRAW_HOLE
                            || checkVersusObstacle(i, y)
                            || checkAdditionalStructures(grid[i][y])
            ) {
                break;
            }
        }
        for (int i = y-1; i >= 0; i--) {
            if (utils.notOutOfBounds(x, i) && utils.isWalkable(grid, x, i)) {
                drawAttackableZone(x, i);
            } else if (
                    grid[x][i] == Constants.DRAW_TREE
                            || isHeroDrawn(x, i)
                            || grid[x][i] == Constants.DRAW_STONE
                            || grid[x][i] == Constants.DRAW_HOLE
                            || checkVersusObstacle(x, i)
                            || checkAdditionalStructures(grid[x][i])
            ) {
                break;
            }
        }
        for (int i = y+1; i < sizeY; i++) {
            if (utils.notOutOfBounds(x, i) && utils.isWalkable(grid, x, i)) {
                drawAttackableZone(x, i);
            } else if (
                    grid[x][i] == Constants.DRAW_TREE
                            || isHeroDrawn(x, i)
                            || grid[x][i] == Constants.DRAW_STONE
                            || grid[x][i] == Constants.DRAW_HOLE
                            || checkVersusObstacle(x, i)
                            || checkAdditionalStructures(grid[x][i])
            ) {
                break;
            }
        }

        // Adjacent attack targets are added separately, because the rays above paint only walkable
        // cells.
        if (utils.notOutOfBounds(x+1, y) && isAttackable(x+1, y)){
            drawAttackableZone(x+1, y);
        }
        if (utils.notOutOfBounds(x-1, y) && isAttackable(x-1, y)){
            drawAttackableZone(x-1, y);
        }
        if (utils.notOutOfBounds(x, y+1) && isAttackable(x, y+1)){
            drawAttackableZone(x, y+1);
        }
        if (utils.notOutOfBounds(x, y-1) && isAttackable(x, y-1)){
            drawAttackableZone(x, y-1);
        }
    }

    /**
     * If the character has not moved, it paints the four diagonal rays as transitable. Each ray
     * stops at the first out-of-bounds or non-walkable cell, and the sizeX loop bound caps the
     * length. If the character has not attacked, the four orthogonal neighbours that isAttackable
     * accepts are painted as attack zone.
     */
    public void calculateBreederMovement(Character character, int x, int y) {
        if (!character.isHasMoved()) {
            for (int i = 1; i < sizeX; i++) {
                if ((utils.notOutOfBounds(x + i, y + i)
                        && utils.isWalkable(grid, x + i, y + i))
                ) {
                    grid[x + i][y + i] = Constants.DRAW_TRANSITABLE_ZONE;
                } else break;
            }
            for (int i = 1; i < sizeX; i++) {
                if ((utils.notOutOfBounds(x - i, y + i)
                        && utils.isWalkable(grid, x - i, y + i))
                ) {
                    grid[x - i][y + i] = Constants.DRAW_TRANSITABLE_ZONE;
                } else break;
            }
            for (int i = 1; i < sizeX; i++) {
                if ((utils.notOutOfBounds(x - i, y - i)
                        && utils.isWalkable(grid, x - i, y - i))
                ) {
                    grid[x - i][y - i] = Constants.DRAW_TRANSITABLE_ZONE;
                } else break;
            }
            for (int i = 1; i < sizeX; i++) {
                if ((utils.notOutOfBounds(x + i, y - i)
                        && utils.isWalkable(grid, x + i, y - i))
                ) {
                    grid[x + i][y - i] = Constants.DRAW_TRANSITABLE_ZONE;
                } else break;
            }
        }
        if (!character.isHasAttacked()) {
            if (utils.notOutOfBounds(x + 1, y) && isAttackable(x + 1, y)) {
                drawAttackableZone(x + 1, y);
            }
            if (utils.notOutOfBounds(x - 1, y) && isAttackable(x - 1, y)) {
                drawAttackableZone(x - 1, y);
            }
            if (utils.notOutOfBounds(x, y + 1) && isAttackable(x, y + 1)) {
                drawAttackableZone(x, y + 1);
            }
            if (utils.notOutOfBounds(x, y - 1) && isAttackable(x, y - 1)) {
                drawAttackableZone(x, y - 1);
            }
        }
    }

    public int getSizeX() {
        return sizeX;
    }

    /**
     * Also resizes utils and aStar, so both must exist, which means calling init first or a
     * NullPointerException follows. The grid is not resized; the caller supplies a grid of
     * matching width.
     */
    public void setSizeX(int sizeX) {
        this.sizeX = sizeX;
        utils.setSizeX(sizeX);
        aStar.setSizeX(sizeX);
    }

    public int getSizeY() {
        return sizeY;
    }

    /**
     * Same contract as setSizeX, for the y dimension.
     */
    public void setSizeY(int sizeY) {
        this.sizeY = sizeY;
        utils.setSizeY(sizeY);
        aStar.setSizeY(sizeY);
    }

    /**
     * Returns the live list, so the caller's changes alter the match directly. Replacing it with
     * setHeroes does not change the list CharacterManagement received.
     */
    public ArrayList<Hero> getHeroes() {
        return heroes;
    }

    public void setHeroes(ArrayList<Hero> heroes) {
        this.heroes = heroes;
    }

    public ArrayList<Enemy> getEnemies() {
        return enemies;
    }

    public void setEnemies(ArrayList<Enemy> enemies) {
        this.enemies = enemies;
    }

    /**
     * Returns the live turn queue, in which index 0 is the character currently acting.
     */
    public ArrayList<Character> getCharacters() {
        return characters;
    }

    public void setCharacters(ArrayList<Character> characters) {
        this.characters = characters;
    }

    public int[][] getGrid() {
        return grid;
    }

    public void setGrid(int[][] grid) {
        this.grid = grid;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public int getCampaignNumber() {
        return campaignNumber;
    }

    public void setCampaignNumber(int campaignNumber) {
        this.campaignNumber = campaignNumber;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public boolean isMatchFinished() {
        return matchFinished;
    }

    public void setMatchFinished(boolean matchFinished) {
        this.matchFinished = matchFinished;
    }

    public boolean isHeroWin() {
        return heroWin;
    }

    public void setHeroWin(boolean heroWin) {
        this.heroWin = heroWin;
    }

    /**
     * Returns the live captured pool. Changes made through it are saved only on the next capture
     * or breeding.
     */
    public ArrayList<Character> getCapturedCharacers() {
        return capturedCharacters;
    }

    public void setCapturedCharacers(ArrayList<Character> capturedCharacers) {
        this.capturedCharacters = capturedCharacers;
    }

    public Hero getHeroSelected() {
        return heroSelected;
    }

    public void setHeroSelected(Hero heroSelected) {
        this.heroSelected = heroSelected;
    }

    public Enemy getEnemySelected() {
        return enemySelected;
    }

    public void setEnemySelected(Enemy enemySelected) {
        this.enemySelected = enemySelected;
    }

    public CharacterGraphics getCharacterGraphics() {
        return characterGraphics;
    }

    public void setCharacterGraphics(CharacterGraphics characterGraphics) {
        this.characterGraphics = characterGraphics;
    }

    /**
     * Every highlight method reads its origin and ranges through this, so the selection matching
     * heroTurn must be non-null when they run.
     */
    public Character getCharacterSelected() {
        return heroTurn ? heroSelected : enemySelected;
    }

    public boolean isHeroTurn() {
        return heroTurn;
    }

    public void setHeroTurn(boolean heroTurn) {
        this.heroTurn = heroTurn;
    }

    /**
     * Any character that is not a Hero clears enemySelected, including types that are not Enemy.
     */
    public void setCharacterSelectedToNull(Character character) {
        if (character instanceof Hero) {
            setHeroSelected(null);
        } else {
            setEnemySelected(null);
        }
    }

    public ArrayList<Character> getCementery() {
        return cementery;
    }

    public void setCementery(ArrayList<Character> cementery) {
        this.cementery = cementery;
    }

    public Random getR() {
        return r;
    }

    /**
     * Every later placement, name and spawn roll draws from the Random set here.
     */
    public void setR(Random r) {
        this.r = r;
    }

    public Utils getUtils() {
        return utils;
    }

    public void setUtils(Utils utils) {
        this.utils = utils;
    }
}
