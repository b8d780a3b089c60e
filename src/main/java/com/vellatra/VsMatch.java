/*
 * Runs a two-team match on a shared grid of cell markers; team1 and team2 hold the living heroes
 * of each side. One of the generate methods reads board size, background and both rosters from
 * storage, marks hero cells, scatters random obstacles and empties the characters list.
 * initializeMatch then fills characters from both teams and can sort it by priority. During play,
 * team1Turn decides which team counts as hero and which as enemy for zone drawing, cell checks and
 * captures. A kill or capture removes the character from each list, clears its cell and tests
 * whether the match has ended.
 */
package com.vellatra;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.util.FloatMath;

import com.vellatra.util.Constants;
import com.vellatra.util.Coordinates;
import com.vellatra.util.DataPersistenceSelector;
import com.vellatra.util.MatchProperties;
import com.vellatra.util.Utils;

import java.util.ArrayList;
import java.util.Collections;

import jobs.BreededCharacter;
import jobs.Hero;
import jobs.NinjaCopy;

public class VsMatch extends Match{

private ArrayList<Hero> team1 = new ArrayList<Hero>();
private ArrayList<Hero> team2 = new ArrayList<Hero>();	
/**
 * Characters captured during team 2's turns; capturedCharacters holds team 1's captures.
 */
ArrayList<Character> capturedCharacersTeam2 = new ArrayList<Character>();
boolean team1Win = false;
/**
 * Whose turn it is; it selects the capture list and decides which grid marker counts as the own
 * side in most methods below.
 */
boolean team1Turn = false;
Character characterSelected = null;



public VsMatch(Context context) {
	super(context);
}


@Override
public void init(Resources resources, BitmapFactory.Options opts) {
	// Builds a grass grid and path finder from the sizeX and sizeY current at this point; both
	// generate methods replace them after reading the board size.
	this.resources = resources;
	characterGraphics = CharacterGraphics.getInstance(resources,opts);
	characterManagement = new CharacterManagement(resources,heroes, null, characters, characterGraphics);
	utils = new Utils(sizeX,sizeY);
	grid = Utils.createGrass(sizeX,sizeY);
	aStar = new AStar(grid,sizeX,sizeY,utils);
}

@Override
public void initializeMatch(boolean sort){
	// Adds both teams with no duplicate check, so this should follow a generate method, which
	// empties characters; a second call would add every hero twice.
	characters.addAll(team1);
	characters.addAll(team2);
	for(Character c : team2){
		c.setTeam1(false);
	}
	for(Character c : team1){
		c.setTeam1(true);
	}
	// With sort, PriorityComparator sets the order; otherwise team 1 comes first, then team 2.
	if(sort){
		Collections.sort(characters, new PriorityComparator());
	}
}

@Override
public void checkMatchFinished(PauseProperties pauseProperties){
	// If both teams are empty, the team-1 check runs second, so team1Win ends false and startPause
	// is called twice.
	if(team2.isEmpty()){
		matchFinished = true;
		team1Win = true;
		pauseProperties.startPause();
	}
	if(team1.isEmpty()){
		matchFinished = true;
		team1Win = false;
		pauseProperties.startPause();
	}
}

@Override
public void loadMatch() {
	characters.clear();
}


@Override
public void reset() {
	for(Hero h : team1){
		h.setHasAttacked(false);
		h.setHasMoved(false);
	}
	for(Hero h : team2){
		h.setHasAttacked(false);
		h.setHasMoved(false);
	}
	
}


@Override
public synchronized void addCopyToTeam(Character original,NinjaCopy copy, Coordinates coordinates) {
	
	// The copy follows the original's team both in its flag and in list membership; an original in
	// neither list is treated as team 2.
	copy.setTeam1(original.isTeam1());
	// grid value 12 marks a team 1 hero, 13 a team 2 hero
	if(team1.contains(original)){
		team1.add(copy);
		grid[coordinates.getX()][coordinates.getY()] = Constants.DRAW_TEAM_1;
	}else{
		team2.add(copy);
		grid[coordinates.getX()][coordinates.getY()] = Constants.DRAW_TEAM_2;
	}
	
}


@Override
public void removeBreededCharacterFromList(Character character) {
	// Looks in team 1's capture list first, then team 2's; a character in neither is ignored.
	if(capturedCharacters.contains(character)){
		capturedCharacters.remove(character);		
	}else{
		if(capturedCharacersTeam2.contains(character)){
			capturedCharacersTeam2.remove(character);
		}
	}
	
}


@Override
public void drawAttackableZone(int x, int y) {
	// A character on the cell with isDissappear set makes the cell not attackable, so no zone is
	// drawn from it.
	boolean notAttackable = false;
	for(Character c : characters){
		if(c.getX() == x && c.getY() == y && c.isDissappear()){
			notAttackable = true;
		}
	}
	
	if(!notAttackable){
		utils.drawAttackableZoneVs(grid,x,y,team1Turn);
	}

}


@Override
public void drawAttackableDistanceIncludingAllies(int x, int y){
	utils.drawAttackableZoneIncludingAlliesVs(grid,x,y,team1Turn);
}


@Override
public void drawHealableZone(int x, int y) {
	utils.drawHealableZone(grid,x,y,team1Turn);
}


@Override
public void cleanTransitableAndAttackable() {
	for(int i = 0; i < sizeX; i++){
		for(int j = 0; j < sizeY; j++){
			// Movement, attack and heal highlights on empty cells go back to grass whatever the
			// turn.
			if(grid[i][j] == Constants.DRAW_TRANSITABLE_ZONE ||
					grid[i][j] == Constants.DRAW_ATTACKABLE_ZONE ||
					grid[i][j] == Constants.DRAW_HEALABLE_ZONE){
				grid[i][j] = Constants.DRAW_GRASS;
			}			
			// turn highlighted hero cells back into plain team markers
			if(team1Turn){
				// On team 1's turn, an enemy highlight is a team 2 cell and hero highlights are
				// team 1 cells; on team 2's turn the roles swap. Clean before team1Turn flips, or
				// highlights return as the wrong team.
				if(grid[i][j] == Constants.DRAW_ATTACKABLE_ENEMY_ZONE) grid[i][j] = Constants.DRAW_TEAM_2;
				if(grid[i][j] == Constants.DRAW_ATTACKABLE_HERO_ZONE) grid[i][j] = Constants.DRAW_TEAM_1;
				if(grid[i][j] == Constants.DRAW_HEALABLE_HERO_ZONE) grid[i][j] = Constants.DRAW_TEAM_1;
			}else{
				if(grid[i][j] == Constants.DRAW_ATTACKABLE_ENEMY_ZONE) grid[i][j] = Constants.DRAW_TEAM_1;
				if(grid[i][j] == Constants.DRAW_ATTACKABLE_HERO_ZONE) grid[i][j] = Constants.DRAW_TEAM_2;
				if(grid[i][j] == Constants.DRAW_HEALABLE_HERO_ZONE) grid[i][j] = Constants.DRAW_TEAM_2;
			}
		}
	}	
}
		
@Override
public void characterKilled(Character attackee, ArrayList<String> log, PauseProperties pauseProperties) {	
	if(log!=null) log.add(resources.getString(R.string.killed, attackee.getName()));
	// The character is removed from its team, from characters and from the grid before
	// checkMatchFinished, so the emptiness test counts this kill.
	if(team1.contains(attackee)){
		team1.remove(attackee);
	}else{
		team2.remove(attackee);		
	}	
	characters.remove(attackee);
	grid[attackee.getX()][attackee.getY()] = Constants.DRAW_GRASS;
	checkMatchFinished(pauseProperties);
}


@Override
public void characterCaptured(Character attackee, PauseProperties pauseProperties) {	
	// The capture goes to the list of the team whose turn it is. A BreededCharacter is stored as
	// its wrapped character, not as the wrapper.
	if(team1Turn){
		if(attackee instanceof BreededCharacter)capturedCharacters.add(((BreededCharacter)attackee).getCharacter());					
		else capturedCharacters.add(attackee);				
	}else{
		if(attackee instanceof BreededCharacter)capturedCharacersTeam2.add(((BreededCharacter)attackee).getCharacter());			
		else capturedCharacersTeam2.add(attackee);
	}
	characters.remove(attackee);
	// Removed from both team lists, since removing an absent element leaves a list unchanged.
	team1.remove(attackee);
	team2.remove(attackee);			
	grid[attackee.getX()][attackee.getY()] = Constants.DRAW_GRASS;
	checkMatchFinished(pauseProperties);		
}


@Override
public boolean isAttackable(int x, int y) {
	return utils.isAttackable(grid,x,y,team1Turn);
}


@Override
public boolean checkVersusObstacle(int x, int y) {
	// True only when the cell holds the current team's own marker; any other value, including the
	// opponent's marker, gives false.
	boolean result = true;
	if(team1Turn){
		if(grid[x][y] != Constants.DRAW_TEAM_1) result = false;
	}else{
		if(grid[x][y] != Constants.DRAW_TEAM_2)result = false;
	}
	return result;
}

public void generateVsMatchWithTeam(DrawUtils drawUtils){
	// Passes 0 to both readers, where generateVsMatchFromFile passes 1; here the hero positions
	// are rolled below rather than taken from the data.
	MatchProperties properties = DataPersistenceProvider.readVsMatchFromFile(context,0,campaignNumber);
	setSizeX(properties.getSizeX());
	setSizeY(properties.getSizeY());
	grid = Utils.createGrass(sizeX,sizeY);
	aStar = new AStar(grid,sizeX,sizeY,utils);
	int endX;
	int endY;
	int team2startX;
	int team2startY;
	int team2endX;
	int team2endY;
	// Starting zones lie along the longer axis. Example: a 10x6 board with 8 players gives xArea =
	// floor(7/6) = 1, so team 1 uses columns 0–1 and team 2 uses columns 8–9, across every row. A
	// tall board splits rows the same way.
	if(sizeX >= sizeY){
		int xArea = (int) FloatMath.floor((float)(properties.getNumberOfPlayers() - 1)/sizeY);	
		endX = xArea;
		endY = sizeY - 1;	
		team2startX = sizeX - 1 - xArea;
		team2startY = 0;
		team2endX = sizeX - 1;
		team2endY = sizeY - 1;		
	}else{
		int yArea = (int)FloatMath.floor((float)(properties.getNumberOfPlayers() - 1)/sizeX);
		endX = sizeX -1;
		endY = yArea;
		team2startX = 0;
		team2startY = sizeY - 1 - yArea;
		team2endX = sizeX - 1;
		team2endY = sizeY - 1;			
	}		
	drawUtils.initializeBackground(properties.getBackground());
	// Math.abs(endX + 0) + 1 is endX+1, so x falls in 0..endX inclusive; y works the same way.
	int x = r.nextInt( Math.abs(endX + 0) + 1)  + 0;
	int y = r.nextInt( Math.abs(endY + 0) + 1)  + 0;
	DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readVsMatchCharactersFromFile(context, characterManagement, team1, team2, 0, campaignNumber);
	// Rerolls until it finds a grass cell, so no two heroes share a cell; the zone must hold at
	// least as many cells as the team has heroes.
	for(Character c: team1){
		while(grid[x][y]!=Constants.DRAW_GRASS){
			x = r.nextInt( Math.abs(endX + 0) + 1)  + 0;	
			y = r.nextInt( Math.abs(endY + 0) + 1)  + 0;	
		}			
		c.setX(x);
		c.setY(y);
		grid[x][y] = Constants.DRAW_TEAM_1;
	}
	// When team 1 has heroes, the first check lands on a cell already marked for team 1, which
	// forces a draw inside team 2's zone.
	for(Character c: team2){
		while(grid[x][y]!=Constants.DRAW_GRASS){
			x = team2startX + r.nextInt( Math.abs(team2endX - team2startX) + 1);
			y = team2startY + r.nextInt(Math.abs(team2endY - team2startY) + 1);
		}			
		c.setX(x);
		c.setY(y);
		grid[x][y] = Constants.DRAW_TEAM_2;
	}	
	// Each pass picks a random cell and one of three obstacle kinds. An occupied cell decrements
	// i, so that pass is repeated until getNumberOfObstacles grass cells have been used.
	for(int i = 0; i< properties.getNumberOfObstacles(); i++){
		x = r.nextInt(sizeX);
		y = r.nextInt(sizeY);
		if(grid[x][y]==Constants.DRAW_GRASS) switch(r.nextInt(3)){
			case(0):{characterManagement.addTree(grid,x,y); break;}
			case(1):{characterManagement.addStone(grid,x,y); break;}
			case(2):{characterManagement.addHole(grid,x,y); break;}
		}else i--;
	}		
	// characters is emptied here; initializeMatch refills it from both teams.
	characters.clear();
}

public void generateVsMatchFromFile(DrawUtils drawUtils){
	MatchProperties properties = DataPersistenceProvider.readVsMatchFromFile(context,1,campaignNumber);
	setSizeX(properties.getSizeX());
	setSizeY(properties.getSizeY());
	grid = Utils.createGrass(sizeX,sizeY);
	aStar = new AStar(grid,sizeX,sizeY,utils);
	drawUtils.initializeBackground(properties.getBackground());
	DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler()
	.readVsMatchCharactersFromFile(context, characterManagement, team1, team2, 1, campaignNumber);
	// Positions come from the stored data, and the grid only records them. Team 1 faces right and
	// team 2 left; with isRandom, each hero gets a priority from 0 to 99, which the sort in
	// initializeMatch can use.
	for(Character c : team1){
		grid[c.getX()][c.getY()] = Constants.DRAW_TEAM_1;
		c.setFacingLeft(false);
		if(properties.isRandom()) c.setPriority(r.nextInt(100));
	}
	for(Character c : team2){
		grid[c.getX()][c.getY()] = Constants.DRAW_TEAM_2;
		c.setFacingLeft(true);
		if(properties.isRandom()) c.setPriority(r.nextInt(100));
	}
	for(int i = 0; i < properties.getNumberOfObstacles(); i++){
		int x = r.nextInt(sizeX);
		int y = r.nextInt(sizeY);
		if(grid[x][y]==Constants.DRAW_GRASS) switch(r.nextInt(3)){
			case(0):{characterManagement.addTree(grid,x,y); break;}
			case(1):{characterManagement.addStone(grid,x,y); break;}
			case(2):{characterManagement.addHole(grid,x,y); break;}
		}else i--;
	}
	characters.clear();
}

public ArrayList<Hero> getTeam1() {
	return team1;
}

public void setTeam1(ArrayList<Hero> team1) {
	this.team1 = team1;
}

public ArrayList<Hero> getTeam2() {
	return team2;
}

public void setTeam2(ArrayList<Hero> team2) {
	this.team2 = team2;
}

public boolean isTeam1Win() {
	return team1Win;
}

public void setTeam1Win(boolean team1Win) {
	this.team1Win = team1Win;
}


public boolean isTeam1Turn() {
	return team1Turn;
}

public void setTeam1Turn(boolean team1Turn) {
	this.team1Turn = team1Turn;
}



@Override
public ArrayList<Character> getCapturedCharacers() {
	// Returns the capture list of the team whose turn it is.
	return team1Turn ? capturedCharacters : capturedCharacersTeam2;
}



@Override
public void  setCharacterSelectedToNull(Character character) {
	// The argument is ignored; the selection is always cleared.
	characterSelected = null;	
}



@Override
public Character getCharacterSelected() {	
	return characterSelected;
}



public void setCharacterSelected(Character characterSelected) {
	this.characterSelected = characterSelected;
}


@Override
public void drawHero(int x, int y) {
	if(team1Turn){
		// Marks the cell with the current team's marker, the one isHeroDrawn checks for.
		getGrid()[x][y] = Constants.DRAW_TEAM_1;
	}else{
		getGrid()[x][y] = Constants.DRAW_TEAM_2;
	}		
}


@Override
public boolean isHeroDrawn(int x, int y) {
	// Same test as checkVersusObstacle: true only for the current team's marker.
	boolean result = true;
	if(team1Turn){
		if(grid[x][y] != Constants.DRAW_TEAM_1) result = false;
	}else{
		if(grid[x][y] != Constants.DRAW_TEAM_2)result = false;
	}
	return result;
}
@Override
public void addBreededCharacterToHeroes(Character character) {
	// The character joins the team whose turn it is; the cast throws if it is not a Hero.
	if(team1Turn){
		character.setTeam1(true);
		team1.add((Hero) character);
	}else{
		character.setTeam1(false);
		team2.add((Hero) character);
	}
}
}
