/*
 * Marks and queries cells on a rectangular board held as an int[x][y] grid of tile codes from
 * Constants, and also holds static helpers for campaign and survival names, story panels, widget
 * styling and character type checks. Each instance keeps the board size (sizeX, sizeY), and every
 * instance grid method checks a coordinate against it with notOutOfBounds before indexing. Callers
 * that show an action range call one of the draw methods per cell. Each draw method turns a grass,
 * ally or foe code into a matching highlight code, and isWalkable and isAttackable then read those
 * codes back. Any grid passed to an instance method must be at least sizeX by sizeY, and the
 * versus variants use a turn flag to decide which of the two team codes counts as the foe.
 */
package com.vellatra.util;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.vellatra.HistoryPiece;
import com.vellatra.R;

import java.util.ArrayList;

import jobs.BreededCharacter;

/**
 * Instance methods depend on the stored board size; the static methods ignore it and take
 * everything they need as arguments, so they can be called without an instance.
 */
public class Utils {
	/**
	 * Exclusive upper bound for the first grid index; notOutOfBounds and the scan in
	 * checkAnyToAttack both use it.
	 */
	int sizeX;
	/**
	 * Exclusive upper bound for the second grid index, used the same way as sizeX.
	 */
	int sizeY;

	/**
	 * Stores the sizes as given, with no check. A zero or negative size makes every coordinate
	 * fail notOutOfBounds and makes checkAnyToAttack scan nothing.
	 */
	public Utils(int _sizeX, int _sizeY) {
		sizeX = _sizeX;
		sizeY = _sizeY;
	}

	/**
	 * A coordinate is valid when 0 <= x < sizeX and 0 <= y < sizeY. With sizeX 8, x = 7 passes and
	 * x = 8 or x = -1 fails. The draw and query methods below call this before touching the grid,
	 * so an off-board cell is skipped instead of raising an index exception.
	 */
	public boolean notOutOfBounds(int x, int y) {
		return (x < sizeX && y < sizeY && x >= 0 && y >= 0);
	}
	
	/**
	 * Scans every cell, first index outer, and returns true at the first cell holding the
	 * attackable-enemy code. It returns false if none is found or either size is zero. It indexes
	 * without notOutOfBounds, so the grid must really be at least sizeX by sizeY.
	 */
	public boolean checkAnyToAttack(int firstGrid[][]){
		int i, j;
		for(i = 0; i < sizeX; i++)
			for(j = 0; j < sizeY; j++)
				if(firstGrid[i][j] == Constants.DRAW_ATTACKABLE_ENEMY_ZONE)
					return true;
		return false;
	}
	
	/**
	 * Highlights one cell of an attack range. An enemy becomes an attackable enemy and grass
	 * becomes an attackable zone; any other code, such as a hero or an already marked cell, is
	 * left alone. Off-board cells are ignored. The two ifs are not chained with else, so the
	 * second compares against the value the first may have just written.
	 */
	public void drawAttackableZone(int firstGrid[][], int x, int y) { 
		if(notOutOfBounds(x,y)) {
			if(firstGrid[x][y] == Constants.DRAW_ENEMY)
				firstGrid[x][y] = Constants.DRAW_ATTACKABLE_ENEMY_ZONE;
			if(firstGrid[x][y] == Constants.DRAW_GRASS)
				firstGrid[x][y] = Constants.DRAW_ATTACKABLE_ZONE;
		}
	}
	/**
	 * Two-team form of drawAttackableZone. When turn is true, cells holding TEAM_2 become
	 * attackable enemies; when false, cells holding TEAM_1 do. Grass becomes an attackable zone
	 * either way, and the acting side's own units stay untouched.
	 */
	public void drawAttackableZoneVs(int firstGrid[][], int x, int y, boolean turn) { 
		if(notOutOfBounds(x,y)) {
			if(turn) {
				if(firstGrid[x][y] == Constants.DRAW_TEAM_2)
					firstGrid[x][y] = Constants.DRAW_ATTACKABLE_ENEMY_ZONE;
			}
			else {
				if(firstGrid[x][y] == Constants.DRAW_TEAM_1)
					firstGrid[x][y] = Constants.DRAW_ATTACKABLE_ENEMY_ZONE;
			}
			if(firstGrid[x][y] == Constants.DRAW_GRASS)
				firstGrid[x][y] = Constants.DRAW_ATTACKABLE_ZONE;
		}
	}
	/**
	 * Like drawAttackableZone, but hero cells get their own attackable-hero code, so allies in
	 * range can be told apart from enemies and from empty ground. Enemy and grass cells are
	 * handled as in drawAttackableZone.
	 */
	public void drawAttackableZoneIncludingAllies(int firstGrid[][], int x, int y) { 
		if(notOutOfBounds(x,y)) {
			if(firstGrid[x][y] == Constants.DRAW_ENEMY)
				firstGrid[x][y] = Constants.DRAW_ATTACKABLE_ENEMY_ZONE;
			if(firstGrid[x][y] == Constants.DRAW_HERO)
				firstGrid[x][y] = Constants.DRAW_ATTACKABLE_HERO_ZONE;
			if(firstGrid[x][y] == Constants.DRAW_GRASS)
				firstGrid[x][y] = Constants.DRAW_ATTACKABLE_ZONE;
			if(firstGrid[x][y] == Constants.DRAW_GRASS)
				firstGrid[x][y] = Constants.DRAW_ATTACKABLE_ZONE;
		}
	}
	/**
	 * Two-team form of drawAttackableZoneIncludingAllies. With turn true, TEAM_2 cells take the
	 * enemy mark and TEAM_1 cells the hero mark; with turn false the roles swap. A cell can hold
	 * only one team code, so only one of the two ifs in a branch fires.
	 */
	public void drawAttackableZoneIncludingAlliesVs(int firstGrid[][], int x, int y, boolean turn) { 
		if(notOutOfBounds(x,y)) {
			if(turn) {
				if(firstGrid[x][y] == Constants.DRAW_TEAM_2)
					firstGrid[x][y] = Constants.DRAW_ATTACKABLE_ENEMY_ZONE;
				if(firstGrid[x][y] == Constants.DRAW_TEAM_1)
					firstGrid[x][y] = Constants.DRAW_ATTACKABLE_HERO_ZONE;
			}
			else {
				if(firstGrid[x][y] == Constants.DRAW_TEAM_1)
					firstGrid[x][y] = Constants.DRAW_ATTACKABLE_ENEMY_ZONE;
				if(firstGrid[x][y] == Constants.DRAW_TEAM_2)
					firstGrid[x][y] = Constants.DRAW_ATTACKABLE_HERO_ZONE;
			}
			if(firstGrid[x][y] == Constants.DRAW_GRASS)
				firstGrid[x][y] = Constants.DRAW_ATTACKABLE_ZONE;
		}
	}
	
	/**
	 * Highlights one cell of a heal range. Heroes become healable heroes and grass becomes a
	 * healable zone. Enemy cells keep their code, so they never appear as heal targets.
	 */
	public void drawHealableZone(int firstGrid[][], int x, int y) { 
		if(notOutOfBounds(x,y)) {
			if(firstGrid[x][y] == Constants.DRAW_HERO)
				firstGrid[x][y] = Constants.DRAW_HEALABLE_HERO_ZONE;
			if(firstGrid[x][y] == Constants.DRAW_GRASS)
				firstGrid[x][y] = Constants.DRAW_HEALABLE_ZONE;
		}
	}
	
	/**
	 * Two-team heal range. When turn is true only TEAM_1 cells become healable heroes; the else-if
	 * pairs with if(turn), so when turn is false only TEAM_2 cells do. Grass becomes a healable
	 * zone in both cases.
	 */
	public void drawHealableZone(int firstGrid[][], int x, int y, boolean turn) { 
		if(notOutOfBounds(x,y)) {
			if(turn){
				if(firstGrid[x][y] == Constants.DRAW_TEAM_1)
					firstGrid[x][y] = Constants.DRAW_HEALABLE_HERO_ZONE;
			}
			else if(firstGrid[x][y] == Constants.DRAW_TEAM_2)
				firstGrid[x][y] = Constants.DRAW_HEALABLE_HERO_ZONE;
			if(firstGrid[x][y] == Constants.DRAW_GRASS)
				firstGrid[x][y] = Constants.DRAW_HEALABLE_ZONE;
		}
	}
	
	/**
	 * A cell can be entered when it is on the board and holds grass, a transitable zone or an
	 * attackable zone. Attackable zone is included because drawAttackableZone writes it over
	 * grass, so a shown attack range does not block movement. The bounds test comes first, and &&
	 * stops before indexing when it fails.
	 */
	public boolean isWalkable(int firstGrid[][], int x, int y) {
		return (notOutOfBounds(x,y) && (firstGrid[x][y] == Constants.DRAW_GRASS || firstGrid[x][y] == Constants.DRAW_TRANSITABLE_ZONE || firstGrid[x][y] == Constants.DRAW_ATTACKABLE_ZONE));		
	}
	
	/**
	 * True for an on-board cell that is grass or an unmarked enemy. A cell already holding a
	 * highlight code returns false. Short-circuiting keeps off-board coordinates from indexing the
	 * grid.
	 */
	public boolean isAttackable(int firstGrid[][], int x, int y) {
		return (notOutOfBounds(x,y) && (firstGrid[x][y] == Constants.DRAW_GRASS || firstGrid[x][y] == Constants.DRAW_ENEMY));		
	}
	
	/**
	 * Starts as true and is cleared when the cell is off the board or is neither grass nor the foe
	 * of the side named by turn. For example, with turn true a TEAM_2 cell gives true, a TEAM_1
	 * cell gives false, and x = -1 gives false without indexing.
	 */
	public boolean isAttackable(int firstGrid[][], int x, int y, boolean turn) {
		boolean attackable = true;
		if(turn){
			if(!(notOutOfBounds(x,y) && (firstGrid[x][y] == Constants.DRAW_GRASS || firstGrid[x][y] == Constants.DRAW_TEAM_2)))
				attackable = false;	
		}
		else{
			if(!(notOutOfBounds(x,y) && (firstGrid[x][y] == Constants.DRAW_GRASS || firstGrid[x][y] == Constants.DRAW_TEAM_1)))
				attackable = false;		
		}
		return attackable;
	}
	
	/**
	 * Builds a new grid of the given size, indexed [x][y], with every cell set to grass. The size
	 * comes from the arguments, not from any instance. A zero size gives an empty array, and a
	 * negative size makes the array allocation throw NegativeArraySizeException.
	 */
	public static int[][] createGrass(int sizeX, int sizeY) {
		int i, j;
		int [][] grid = new int[sizeX][sizeY];
		for(i = 0; i < sizeX; i++)
			for(j = 0; j < sizeY; j++)
				grid[i][j] = Constants.DRAW_GRASS;
		return grid;
	}

	/**
	 * Returns the larger argument; on a tie it returns a, so max(3, 3) is 3.
	 */
	public static int max(int a, int b) {
        if(a < b)
                return b;
        else
                return a;
}

	/**
	 * Returns the smaller argument; on a tie it returns a.
	 */
	public static int min(int a, int b) {
        if(a > b)
                return b;
        else
                return a;
}

	public int getSizeX() {
		return sizeX;
	}

	/**
	 * Changes the bound for all later checks. Grids already passed in keep their own length, so
	 * the value must not exceed the first dimension of those grids, or checkAnyToAttack and the
	 * bounds-guarded methods will index past the array.
	 */
	public void setSizeX(int sizeX) {
		this.sizeX = sizeX;
	}

	public int getSizeY() {
		return sizeY;
	}

	/**
	 * Same rule as setSizeX, for the second grid dimension.
	 */
	public void setSizeY(int sizeY) {
		this.sizeY = sizeY;
	}

	/**
	 * Maps a campaign number to its localized title through the string resources. A number with no
	 * case here gets the fallback "campaign" followed by its decimal digits, so 42 would give
	 * "campaign42".
	 */
	public static String getCampaignName(Resources r, int campNo) {
		String name;
		switch(campNo) {
		case Constants.CAMPAIGN_NUMBER_NOT: name = r.getString(R.string.campaign_not_selected); break;
		case Constants.CAMPAIGN_NUMBER_1: name = r.getString(R.string.campaign_number_1); break;
		case Constants.CAMPAIGN_NUMBER_2: name = r.getString(R.string.campaign_number_2); break;
		case Constants.CAMPAIGN_NUMBER_3: name = r.getString(R.string.campaign_number_3); break;
		case Constants.CAMPAIGN_NUMBER_4: name = r.getString(R.string.campaign_number_4); break;
		case Constants.CAMPAIGN_NUMBER_5: name = r.getString(R.string.campaign_number_5); break;
		case Constants.CAMPAIGN_NUMBER_6: name = r.getString(R.string.campaign_number_6); break;
		case Constants.CAMPAIGN_NUMBER_7: name = r.getString(R.string.campaign_number_7); break;
		case Constants.CAMPAIGN_NUMBER_8: name = r.getString(R.string.campaign_number_8); break;
		case Constants.CAMPAIGN_NUMBER_9: name = r.getString(R.string.campaign_number_9); break;
		case Constants.CAMPAIGN_NUMBER_10: name = r.getString(R.string.campaign_number_10); break;
		case Constants.CAMPAIGN_NUMBER_11: name = r.getString(R.string.campaign_number_11); break;
		case Constants.CAMPAIGN_NUMBER_12: name = r.getString(R.string.campaign_number_12); break;
		case Constants.CAMPAIGN_NUMBER_13: name = r.getString(R.string.campaign_number_13); break;
		case Constants.CAMPAIGN_NUMBER_14: name = r.getString(R.string.campaign_number_14); break;
		case Constants.CAMPAIGN_NUMBER_15: name = r.getString(R.string.campaign_number_15); break;
		case Constants.CAMPAIGN_NUMBER_16: name = r.getString(R.string.campaign_number_16); break;
		case Constants.CAMPAIGN_NUMBER_17: name = r.getString(R.string.campaign_number_17); break;
		case Constants.CAMPAIGN_NUMBER_18: name = r.getString(R.string.campaign_number_18); break;
		case Constants.CAMPAIGN_NUMBER_19: name = r.getString(R.string.campaign_number_19); break;
		case Constants.CAMPAIGN_NUMBER_20: name = r.getString(R.string.campaign_number_20); break;
		default: name = "campaign" + campNo; break;
		}
		return name;
	}
	
	/**
	 * Maps a survival-mode number to its localized label. A number with no case gets "survival"
	 * followed by its decimal digits, with no resource lookup.
	 */
	public static String getSurvivalName(Resources r, int survivalNo) {
		String name;
		switch(survivalNo) {
		case Constants.SURVIVAL_LARGE_MIXED: name = r.getString(R.string.survival_large_mixed); break;
		case Constants.SURVIVAL_LARGE_NOT_MIXED: name = r.getString(R.string.survival_large_not_mixed); break;
		case Constants.SURVIVAL_MEDIUM_MIXED: name = r.getString(R.string.survival_medium_mixed); break;
		case Constants.SURVIVAL_MEDIUM_NOT_MIXED: name = r.getString(R.string.survival_medium_not_mixed); break;
		case Constants.SURVIVAL_SMALL_MIXED: name = r.getString(R.string.survival_small_mixed); break;
		case Constants.SURVIVAL_SMALL_NOT_MIXED: name = r.getString(R.string.survival_small_not_mixed); break;
		case Constants.SURVIVAL_NOT_SELECTED: name = r.getString(R.string.survival_not_selected); break;
		default: name = "survival" + survivalNo; break;
		}
		return name;
	}
	
	/**
	 * Appends the story and tutorial panels for one campaign number to list, in the order they are
	 * added; nothing already in list is removed. Each HistoryPiece pairs a bitmap with two
	 * strings. Bitmaps are decoded with the caller's Options, and a bitmap decoded once is passed
	 * to every following piece until aux is reassigned, so those pieces share one Bitmap object.
	 * An unmatched number adds nothing, and list must not be null.
	 */
	public static void fillHistoryPieces(int campNumber, ArrayList<HistoryPiece> list, Resources r, BitmapFactory.Options o) {
		switch(campNumber) {
		case Constants.CAMPAIGN_NUMBER_1:
			// aux is declared in this first case but, sharing the switch block's scope, it is also
			// used by every later case. Each later case assigns it before its first use, as Java
			// requires.
			Bitmap aux = BitmapFactory.decodeResource(r, R.drawable.chapter1_1, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text1_1), r.getString(R.string.campaign_text1_2)));
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter1_2, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text1_3), r.getString(R.string.campaign_text1_4)));
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter1_3, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text1_5), r.getString(R.string.campaign_text1_6)));
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter1_4, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text1_7), r.getString(R.string.campaign_text1_8)));
			// Campaign 1 ends with the same basic-controls panels that CAMPAIGN_NUMBER_TUTORIAL_1
			// adds on its own, using the same images and howto 1 to 10 strings.
			aux = BitmapFactory.decodeResource(r, R.drawable.character_select, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_1), r.getString(R.string.campaign_howto_2)));
			// Reuses the character_select bitmap; only the text changes from the previous panel.
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_3), r.getString(R.string.campaign_howto_4)));
			aux = BitmapFactory.decodeResource(r, R.drawable.how_to_1, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_5), r.getString(R.string.campaign_howto_6)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_7), r.getString(R.string.campaign_howto_8)));
			aux = BitmapFactory.decodeResource(r, R.drawable.how_to_2, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_9), r.getString(R.string.campaign_howto_10)));
			break;
		case Constants.CAMPAIGN_NUMBER_2:
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter2_1, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text2_1), r.getString(R.string.campaign_text2_2)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text2_3), r.getString(R.string.campaign_text2_4)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text2_5), r.getString(R.string.campaign_text2_6)));
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter2_2, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text2_7), r.getString(R.string.campaign_text2_8)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text2_9), r.getString(R.string.campaign_text2_10)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text2_11), r.getString(R.string.campaign_text2_12)));
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter2_3, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text2_13), r.getString(R.string.campaign_text2_14)));
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter2_4, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text2_15), r.getString(R.string.campaign_text2_16)));
			// Campaign 2 appends the defend tutorial, the same three panels as
			// CAMPAIGN_NUMBER_TUTORIAL_2.
			aux = BitmapFactory.decodeResource(r, R.drawable.defend, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_11), r.getString(R.string.campaign_howto_12)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_13), r.getString(R.string.campaign_howto_14)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_15), r.getString(R.string.campaign_howto_16)));
			break;
		case Constants.CAMPAIGN_NUMBER_3:
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter3_1, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text3_1), r.getString(R.string.campaign_text3_2)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text3_3), r.getString(R.string.campaign_text3_4)));
			// Campaign 3 appends the magic tutorial, matching CAMPAIGN_NUMBER_TUTORIAL_3 panel for
			// panel.
			aux = BitmapFactory.decodeResource(r, R.drawable.magic_how_to, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_17), r.getString(R.string.campaign_howto_18)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_19), r.getString(R.string.campaign_howto_20)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_21), r.getString(R.string.campaign_howto_22)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_23), r.getString(R.string.campaign_howto_24)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_25), r.getString(R.string.campaign_howto_26)));
			break;
		case Constants.CAMPAIGN_NUMBER_4:
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter4_1, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text4_1), r.getString(R.string.campaign_text4_2)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text4_3), r.getString(R.string.campaign_text4_4)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text4_5), r.getString(R.string.campaign_text4_6)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text4_7), r.getString(R.string.campaign_text4_8)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text4_9), r.getString(R.string.campaign_text4_10)));
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter4_2, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text4_11), r.getString(R.string.campaign_text4_12)));
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter4_3, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text4_13), r.getString(R.string.campaign_text4_14)));
			break;
		case Constants.CAMPAIGN_NUMBER_5:
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter5_1, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text5_1), r.getString(R.string.campaign_text5_2)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text5_3), r.getString(R.string.campaign_text5_4)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text5_5), r.getString(R.string.campaign_text5_6)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text5_7), r.getString(R.string.campaign_text5_8)));
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter5_2, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text5_9), r.getString(R.string.campaign_text5_10)));
			break;
		case Constants.CAMPAIGN_NUMBER_6:
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter6_1, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text6_1), r.getString(R.string.campaign_text6_2)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text6_3), r.getString(R.string.campaign_text6_4)));
			// Campaign 6 appends the heal tutorial, matching CAMPAIGN_NUMBER_TUTORIAL_4.
			aux = BitmapFactory.decodeResource(r, R.drawable.healer_how_to, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_27), r.getString(R.string.campaign_howto_28)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_29), r.getString(R.string.campaign_howto_30)));
			break;
		case Constants.CAMPAIGN_NUMBER_7:
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter7_1, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text7_1), r.getString(R.string.campaign_text7_2)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text7_3), r.getString(R.string.campaign_text7_4)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text7_5), r.getString(R.string.campaign_text7_6)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text7_7), r.getString(R.string.campaign_text7_8)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text7_9), r.getString(R.string.campaign_text7_10)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text7_11), r.getString(R.string.campaign_text7_12)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text7_13), r.getString(R.string.campaign_text7_14)));
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter7_2, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text7_15), r.getString(R.string.campaign_text7_16)));
			// Unlike the other campaign tutorials, these camera panels are not the ones
			// CAMPAIGN_NUMBER_TUTORIAL_5 adds. They use the camera_how_to image and howto 35 to 40
			// strings, while that tutorial uses three howto_camera images and the howto_camera
			// strings.
			aux = BitmapFactory.decodeResource(r, R.drawable.camera_how_to, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_35), r.getString(R.string.campaign_howto_36)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_37), r.getString(R.string.campaign_howto_38)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_39), r.getString(R.string.campaign_howto_40)));
			break;
		case Constants.CAMPAIGN_NUMBER_8:
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter8_1, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text8_1), r.getString(R.string.campaign_text8_2)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text8_3), r.getString(R.string.campaign_text8_4)));
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter8_2, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text8_5), r.getString(R.string.campaign_text8_6)));
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter8_3, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text8_7), r.getString(R.string.campaign_text8_8)));
			// Campaign 8 appends the biker panels, matching CAMPAIGN_NUMBER_TUTORIAL_6.
			aux = BitmapFactory.decodeResource(r, R.drawable.biker_how_to, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_31), r.getString(R.string.campaign_howto_32)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_33), r.getString(R.string.campaign_howto_34)));
			break;
		case Constants.CAMPAIGN_NUMBER_9:
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter9_1, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text9_1), r.getString(R.string.campaign_text9_2)));
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter9_2, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text9_3), r.getString(R.string.campaign_text9_4)));
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter9_3, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text9_5), r.getString(R.string.campaign_text9_6)));
			break;
		case Constants.CAMPAIGN_NUMBER_10:
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter10_1, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text10_1), r.getString(R.string.campaign_text10_2)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text10_3), r.getString(R.string.campaign_text10_4)));
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter10_2, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text10_5), r.getString(R.string.campaign_text10_6)));
			// Campaign 10 appends both breeder images and their five panels, matching
			// CAMPAIGN_NUMBER_TUTORIAL_7.
			aux = BitmapFactory.decodeResource(r, R.drawable.breeder_how_to_1, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_41), r.getString(R.string.campaign_howto_42)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_43), r.getString(R.string.campaign_howto_44)));
			aux = BitmapFactory.decodeResource(r, R.drawable.breeder_how_to_2, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_45), r.getString(R.string.campaign_howto_46)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_47), r.getString(R.string.campaign_howto_48)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_49), r.getString(R.string.campaign_howto_50)));
			break;
		case Constants.CAMPAIGN_NUMBER_11:
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter11_1, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text11_1), r.getString(R.string.campaign_text11_2)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text11_3), r.getString(R.string.campaign_text11_4)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text11_5), r.getString(R.string.campaign_text11_6)));
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter11_2, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text11_7), r.getString(R.string.campaign_text11_8)));
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter11_3, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text11_9), r.getString(R.string.campaign_text11_10)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text11_11), r.getString(R.string.campaign_text11_12)));
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter11_4, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text11_13), r.getString(R.string.campaign_text11_14)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text11_15), r.getString(R.string.campaign_text11_16)));
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter11_5, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text11_17), r.getString(R.string.campaign_text11_18)));
			break;
		case Constants.CAMPAIGN_NUMBER_12:
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter12_1, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text12_1), r.getString(R.string.campaign_text12_2)));
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter12_2, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text12_3), r.getString(R.string.campaign_text12_4)));
			break;
		case Constants.CAMPAIGN_NUMBER_13:
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter13_1, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text13_1), r.getString(R.string.campaign_text13_2)));
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter13_2, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text13_3), r.getString(R.string.campaign_text13_4)));
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter13_3, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text13_5), r.getString(R.string.campaign_text13_6)));
			break;
		case Constants.CAMPAIGN_NUMBER_14:
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter14_1, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text14_1), r.getString(R.string.campaign_text14_2)));
			// Campaign 14 appends the st mage panels, matching CAMPAIGN_NUMBER_TUTORIAL_8.
			aux = BitmapFactory.decodeResource(r, R.drawable.st_mage_how_to, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_51), r.getString(R.string.campaign_howto_52)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_53), r.getString(R.string.campaign_howto_54)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_55), r.getString(R.string.campaign_howto_56)));
			break;
		case Constants.CAMPAIGN_NUMBER_15:
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter15_1, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text15_1), r.getString(R.string.campaign_text15_2)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text15_3), r.getString(R.string.campaign_text15_4)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text15_5), r.getString(R.string.campaign_text15_6)));
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter15_2, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text15_7), r.getString(R.string.campaign_text15_8)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text15_9), r.getString(R.string.campaign_text15_10)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text15_11), r.getString(R.string.campaign_text15_12)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text15_13), r.getString(R.string.campaign_text15_14)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text15_15), r.getString(R.string.campaign_text15_16)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text15_17), r.getString(R.string.campaign_text15_18)));
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter15_3, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text15_19), r.getString(R.string.campaign_text15_20)));
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter15_4, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text15_21), r.getString(R.string.campaign_text15_22)));
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter15_5, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text15_23), r.getString(R.string.campaign_text15_24)));
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter15_6, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text15_25), r.getString(R.string.campaign_text15_26)));
			break;
		case Constants.CAMPAIGN_NUMBER_16:
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter16_1, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text16_1), r.getString(R.string.campaign_text16_2)));
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter16_2, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text16_3), r.getString(R.string.campaign_text16_4)));
			break;
		case Constants.CAMPAIGN_NUMBER_17:
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter17_1, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text17_1), r.getString(R.string.campaign_text17_2)));
			break;
		case Constants.CAMPAIGN_NUMBER_18:
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter18_1, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text18_1), r.getString(R.string.campaign_text18_2)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text18_3), r.getString(R.string.campaign_text18_4)));
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter18_2, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text18_5), r.getString(R.string.campaign_text18_6)));
			break;
		case Constants.CAMPAIGN_NUMBER_19:
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter19_1, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text19_1), r.getString(R.string.campaign_text19_2)));
			break;
		case Constants.CAMPAIGN_NUMBER_20:
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter20_1, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text20_1), r.getString(R.string.campaign_text20_2)));
			aux = BitmapFactory.decodeResource(r, R.drawable.chapter20_2, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_text20_3), r.getString(R.string.campaign_text20_4)));
			break;
		// The ending sequence uses ending strings instead of campaign_text strings. Its second
		// image is shared by two panels.
		case Constants.CAMPAIGN_NUMBER_END:
			aux = BitmapFactory.decodeResource(r, R.drawable.end1, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.ending1), r.getString(R.string.ending2)));
			aux = BitmapFactory.decodeResource(r, R.drawable.end2, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.ending3), r.getString(R.string.ending4)));
			list.add(new HistoryPiece(aux, r.getString(R.string.ending5), r.getString(R.string.ending6)));
			aux = BitmapFactory.decodeResource(r, R.drawable.end3, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.ending7), r.getString(R.string.ending8)));
			aux = BitmapFactory.decodeResource(r, R.drawable.end4, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.ending9), r.getString(R.string.ending10)));
			aux = BitmapFactory.decodeResource(r, R.drawable.end5, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.ending11), r.getString(R.string.ending12)));
			break;
		case Constants.CAMPAIGN_NUMBER_TUTORIAL_1: // HOW TO BASIC CONTROLS
			aux = BitmapFactory.decodeResource(r, R.drawable.character_select, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_1), r.getString(R.string.campaign_howto_2)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_3), r.getString(R.string.campaign_howto_4)));
			aux = BitmapFactory.decodeResource(r, R.drawable.how_to_1, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_5), r.getString(R.string.campaign_howto_6)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_7), r.getString(R.string.campaign_howto_8)));
			aux = BitmapFactory.decodeResource(r, R.drawable.how_to_2, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_9), r.getString(R.string.campaign_howto_10)));
			break;
		case Constants.CAMPAIGN_NUMBER_TUTORIAL_2: // HOW TO DEFEND
			aux = BitmapFactory.decodeResource(r, R.drawable.defend, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_11), r.getString(R.string.campaign_howto_12)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_13), r.getString(R.string.campaign_howto_14)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_15), r.getString(R.string.campaign_howto_16)));
			break;
		case Constants.CAMPAIGN_NUMBER_TUTORIAL_3: // HOW TO MAGIC
			aux = BitmapFactory.decodeResource(r, R.drawable.magic_how_to, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_17), r.getString(R.string.campaign_howto_18)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_19), r.getString(R.string.campaign_howto_20)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_21), r.getString(R.string.campaign_howto_22)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_23), r.getString(R.string.campaign_howto_24)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_25), r.getString(R.string.campaign_howto_26)));
			break;
		case Constants.CAMPAIGN_NUMBER_TUTORIAL_4: // HOW TO HEAL
			aux = BitmapFactory.decodeResource(r, R.drawable.healer_how_to, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_27), r.getString(R.string.campaign_howto_28)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_29), r.getString(R.string.campaign_howto_30)));
			break;
		case Constants.CAMPAIGN_NUMBER_TUTORIAL_5: // HOW TO USE CAMERA
			// Three images for six panels. The middle image is decoded once here and once again
			// below.
			aux = BitmapFactory.decodeResource(r, R.drawable.howto_camera_1, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.howto_camera_1), r.getString(R.string.howto_camera_2)));
			aux = BitmapFactory.decodeResource(r, R.drawable.howto_camera_2, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.howto_camera_3), r.getString(R.string.howto_camera_4)));
			aux = BitmapFactory.decodeResource(r, R.drawable.howto_camera_3, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.howto_camera_5), r.getString(R.string.howto_camera_6)));
			list.add(new HistoryPiece(aux, r.getString(R.string.howto_camera_7), r.getString(R.string.howto_camera_8)));
			// aux was replaced by the third image above, so howto_camera_2 is decoded again. The
			// Bitmap from this call is separate from the one decoded two steps earlier.
			aux = BitmapFactory.decodeResource(r, R.drawable.howto_camera_2, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.howto_camera_9), r.getString(R.string.howto_camera_10)));
			list.add(new HistoryPiece(aux, r.getString(R.string.howto_camera_11), r.getString(R.string.howto_camera_12)));
			break;
		case Constants.CAMPAIGN_NUMBER_TUTORIAL_6: // HOW TO BIKER
			aux = BitmapFactory.decodeResource(r, R.drawable.biker_how_to, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_31), r.getString(R.string.campaign_howto_32)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_33), r.getString(R.string.campaign_howto_34)));
			break;
		case Constants.CAMPAIGN_NUMBER_TUTORIAL_7: // HOW TO BREED
			aux = BitmapFactory.decodeResource(r, R.drawable.breeder_how_to_1, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_41), r.getString(R.string.campaign_howto_42)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_43), r.getString(R.string.campaign_howto_44)));
			aux = BitmapFactory.decodeResource(r, R.drawable.breeder_how_to_2, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_45), r.getString(R.string.campaign_howto_46)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_47), r.getString(R.string.campaign_howto_48)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_49), r.getString(R.string.campaign_howto_50)));
			break;
		case Constants.CAMPAIGN_NUMBER_TUTORIAL_8: // HOW TO ST MAGE
			aux = BitmapFactory.decodeResource(r, R.drawable.st_mage_how_to, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_51), r.getString(R.string.campaign_howto_52)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_53), r.getString(R.string.campaign_howto_54)));
			list.add(new HistoryPiece(aux, r.getString(R.string.campaign_howto_55), r.getString(R.string.campaign_howto_56)));
			break;
		// Archer panels are added only through this tutorial case; no campaign case includes them.
		case Constants.CAMPAIGN_NUMBER_TUTORIAL_9: // HOW TO ARCHER
			aux = BitmapFactory.decodeResource(r, R.drawable.howto_archer, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.howto_archer_1), r.getString(R.string.howto_archer_2)));
			list.add(new HistoryPiece(aux, r.getString(R.string.howto_archer_3), r.getString(R.string.howto_archer_4)));
			break;
		// Ninja panels are likewise added only from this tutorial case.
		case Constants.CAMPAIGN_NUMBER_TUTORIAL_10: // HOW TO NINJA
			aux = BitmapFactory.decodeResource(r, R.drawable.howto_ninja, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.howto_ninja_1), r.getString(R.string.howto_ninja_2)));
			list.add(new HistoryPiece(aux, r.getString(R.string.howto_ninja_3), r.getString(R.string.howto_ninja_4)));
			list.add(new HistoryPiece(aux, r.getString(R.string.howto_ninja_5), r.getString(R.string.howto_ninja_6)));
			break;
		case Constants.CAMPAIGN_NUMBER_TUTORIAL_11: // HOW TO LEVEL EDITION
			// The editor tutorial has three images. The third is shared by seven consecutive
			// panels.
			aux = BitmapFactory.decodeResource(r, R.drawable.level_edition_1, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.howto_editor_1), r.getString(R.string.howto_editor_2)));
			aux = BitmapFactory.decodeResource(r, R.drawable.level_edition_2, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.howto_editor_3), r.getString(R.string.howto_editor_4)));
			list.add(new HistoryPiece(aux, r.getString(R.string.howto_editor_5), r.getString(R.string.howto_editor_6)));
			aux = BitmapFactory.decodeResource(r, R.drawable.level_edition_3, o);
			list.add(new HistoryPiece(aux, r.getString(R.string.howto_editor_7), r.getString(R.string.howto_editor_8)));
			list.add(new HistoryPiece(aux, r.getString(R.string.howto_editor_9), r.getString(R.string.howto_editor_10)));
			list.add(new HistoryPiece(aux, r.getString(R.string.howto_editor_11), r.getString(R.string.howto_editor_12)));
			list.add(new HistoryPiece(aux, r.getString(R.string.howto_editor_13), r.getString(R.string.howto_editor_14)));
			list.add(new HistoryPiece(aux, r.getString(R.string.howto_editor_15), r.getString(R.string.howto_editor_16)));
			list.add(new HistoryPiece(aux, r.getString(R.string.howto_editor_17), r.getString(R.string.howto_editor_18)));
			list.add(new HistoryPiece(aux, r.getString(R.string.howto_editor_19), r.getString(R.string.howto_editor_20)));
			break;
		// Numbers without a case, including CAMPAIGN_NUMBER_NOT if it has no case above, leave
		// list unchanged and throw nothing.
		default: break;
		}
	}

	/**
	 * Returns the Manhattan distance, the sum of the absolute x and y differences. For example,
	 * (1,2) to (4,0) gives 3 + 2 = 5. If any coordinate is Integer.MAX_VALUE, that point counts as
	 * absent and the result is Integer.MAX_VALUE, which ranks it beyond any real distance in a min
	 * search. Uses no instance field.
	 */
	public int getDistance(int x1, int y1, int x2, int y2) {
		if(x1 != Integer.MAX_VALUE && x2 != Integer.MAX_VALUE && y1 != Integer.MAX_VALUE && y2 != Integer.MAX_VALUE)
			return Math.abs(x1-x2)+Math.abs(y1-y2);
		else
			return Integer.MAX_VALUE;
	}
	
	/**
	 * Styles a button from the current display size. It loads the typeface from the app assets on
	 * every call, sets the text size, and sets vertical padding in proportion to screen height
	 * with a fixed 20-pixel horizontal padding.
	 */
	public static void setButtonProperties(AssetManager am, WindowManager wm, Button b) {
		Typeface tf = Typeface.createFromAsset(am, "fonts/junegull rg.ttf");
		Display display = wm.getDefaultDisplay();
		b.setTypeface(tf);
		// Integer division runs before the float conversion. A 1080-pixel-wide display gives 18,
		// and setTextSize(float) reads that as scaled pixels. Widths below 60 give 0.
		b.setTextSize(display.getWidth()/60);
		// Vertical padding is height / 35 in whole pixels, so 1920 gives 54 at top and bottom.
		b.setPadding(20, display.getHeight()/35, 20, display.getHeight()/35);
	}
	public static void setSeekbarProperties(AssetManager am, WindowManager wm, SeekBar s) {
	}
	/**
	 * Same typeface and width-based text size as setButtonProperties, but the padding is left
	 * unchanged.
	 */
	public static void setTextviewProperties(AssetManager am, WindowManager wm, TextView t) {
		Typeface tf = Typeface.createFromAsset(am, "fonts/junegull rg.ttf");
		Display display = wm.getDefaultDisplay();
		t.setTypeface(tf);
		t.setTextSize(display.getWidth()/60);
	}
	/**
	 * Same styling as setTextviewProperties, applied to a radio button.
	 */
	public static void setRadioProperties(AssetManager am, WindowManager wm, RadioButton r) {
		Typeface tf = Typeface.createFromAsset(am, "fonts/junegull rg.ttf");
		Display display = wm.getDefaultDisplay();
		r.setTypeface(tf);
		r.setTextSize(display.getWidth()/60);
	}

	/**
	 * True when c is itself an instance of type, or when c is a BreededCharacter whose wrapped
	 * character is. Only one level of wrapping is looked through. A null c gives false, because
	 * isInstance(null) is false for every class.
	 */
	public static boolean isInstanceOf (com.vellatra.Character c, Class type)
	{
		return type.isInstance (c) || (BreededCharacter.class.isInstance (c) && type.isInstance (((BreededCharacter)c).getCharacter ()));
	}

	/**
	 * Returns c itself when it already matches type. Otherwise it returns the character wrapped by
	 * a BreededCharacter when that one matches, and null in every other case. A BreededCharacter
	 * that matches type directly is returned as is, not unwrapped. Callers must check for null,
	 * which is also the result for a null c.
	 */
	public static com.vellatra.Character getInstanceOf (com.vellatra.Character c, Class type)
	{
		if (!type.isInstance (c)) {
			if (BreededCharacter.class.isInstance (c) && type.isInstance (((BreededCharacter)c).getCharacter ())) {
				return ((BreededCharacter)c).getCharacter ();
			}
			return null;
		}
		return c;
	}
}
