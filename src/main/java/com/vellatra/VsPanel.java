/*
 * Runs the two-team versus mode on top of Panel. setupMach builds a VsMatch and fills its teams,
 * and the draw methods paint both teams from their grid cells. The click handlers turn a tapped
 * cell into a hero and then call the inherited attack, heal and move helpers. Attacks pick from
 * the opposing team and heals from the acting team, chosen by VsMatch.isTeam1Turn, which setTurn
 * keeps in step. Every cast to VsMatch relies on setupMach having stored one in match.
 */
package com.vellatra;

import android.content.Context;
import android.graphics.Canvas;

import com.vellatra.util.Constants;
import com.vellatra.util.Coordinates;

import enemies.Hydra;

import java.util.ArrayList;

import jobs.BreededCharacter;
import jobs.Hero;

public class VsPanel extends Panel {


	/**
	 * Target remembered while the selected hero walks toward it; assigned only by
	 * clickOnAttackable for an out-of-range target and returned by getCharacterToAttack.
	 */
	Character characterToAttack;

	public VsPanel(Context context, int matchType, int campaignNumber) {
		super(context, matchType, campaignNumber);
	}

	@Override
	public void setupMach(int matchType, int campaignNumber) {
		match = new VsMatch(getContext());
		match.setMatchType(matchType);
		init();
		boolean sort = true;
		switch (matchType) {
		case Constants.MATCH_TYPE_VS_CONFIGURABLE:
			match.setCampaignNumber(campaignNumber);
			((VsMatch) match).generateVsMatchWithTeam(drawUtils);
			break;
		case Constants.MATCH_TYPE_VS_MATCH:
			match.setCampaignNumber(campaignNumber);
			((VsMatch) match).generateVsMatchFromFile(drawUtils);
			break;
		}
		initializeMatch(sort);
		match.reset();
		drawUtils.createFrame(match.getSizeX(), match.getSizeY());
	}

	@Override
	public synchronized void drawCharacters(Canvas canvas) {
		drawTeamSpheres(canvas, ((VsMatch) match).getTeam1(), true);
		drawTeamSpheres(canvas, ((VsMatch) match).getTeam2(), false);
		drawTeam(canvas, ((VsMatch) match).getTeam1());
		drawTeam(canvas, ((VsMatch) match).getTeam2());

	}

	public synchronized void drawTeamSpheres(Canvas canvas,
			ArrayList<Hero> team, boolean team1) {
		for (Hero hero : team) {
			if (!hero.isMoving()) {
				if (team1)
					canvas.drawBitmap(drawUtils.sphere_team1, (hero.getX() * 100 + getPos_x()), hero.getY() * 100 + pos_y, null);
				else
					canvas.drawBitmap(drawUtils.sphere_team2, (hero.getX() * 100 + getPos_x()), hero.getY() * 100 + pos_y, null);
			}
		}
	}

	public synchronized void drawTeam(Canvas canvas, ArrayList<Hero> team) {
		for (Hero hero : team) {
			// A hero is left out only when damage is pending, it is among the damaged characters
			// and the damage animation has started.
			if (damageController.isSomeoneDamaged() && damageController.getCharacterDamaged().contains(hero) && damageController.isDamageAnimationStarted()) {
				// skipped while its damage animation is running
			} else {
				// Characters sit 25 pixels above their sphere, so that hero is drawn at (210,
				// 295). A moving hero also gets the moving_x and moving_y offsets.
				if (hero.isMoving())
					drawUtils.drawCharacter(canvas,
							hero, hero.getX() * 100 + getPos_x() + moving_x,
							hero.getY() * 100 - 25 + pos_y + moving_y);
				else
					drawUtils.drawCharacter(canvas, hero,
							hero.getX() * 100 + getPos_x(), hero.getY() * 100 - 25 + pos_y);
			}
		}
	}
	
	@Override
	public void drawTurnList(Canvas canvas) {
		drawUtils.drawTurnListVsGame(canvas, match.getCharacters(),
				offsetTurnList, ((VsMatch) match).getTeam1(), ((VsMatch) match).getTeam2());
	}
	
	@Override 
	public void drawVictory(float x, float y, Canvas canvas) {
		// Any result other than a team 1 win shows the team 2 banner.
		if(((VsMatch) match).isTeam1Win()) 
			canvas.drawBitmap(drawUtils.team1_win, x, y, null);
		else canvas.drawBitmap(drawUtils.team2_win, x, y, null);
	}
	
	@Override 
	public void drawLogZoom(Canvas canvas) {
		drawUtils.drawLogZoom(canvas, match.getMaxScore(), match.getScore(), log, true, ((VsMatch) match).isTeam1Turn());
	}

	@Override
	public void clickOnAttackable(int x, int y) {
		Character characterToAttack = null;
		VsMatch vsMatch = (VsMatch) match;
		ArrayList<Hero> enemies = vsMatch.isTeam1Turn() ? vsMatch
				.getTeam2() : vsMatch.getTeam1();

		for (Hero hero : enemies) {
			if (hero.getX() == x && hero.getY() == y)
				characterToAttack = hero;
		}
		if (getDistanceCharacters(match.getCharacterSelected(), characterToAttack) <= match.getCharacterSelected().getAttackRange()) {
			match.cleanTransitableAndAttackable();
			// A bred Hydra hits every surrounding character through multipleAttack instead of the
			// single target.
			if (match.getCharacterSelected() instanceof BreededCharacter && 
					((BreededCharacter)match.getCharacterSelected()).getCharacter() instanceof Hydra) {
				multipleAttack(match.getCharacterSelected(),
						getSurroundingCharactersToAttack((Hydra)((BreededCharacter)match
								.getHeroSelected()).getCharacter()), true, false,
								false);
			} else {
				attack(match.getCharacterSelected(), characterToAttack,
						false, true, false, false);
			}
		} else {
			// If no spot is reachable, the turn passes through next(). Otherwise the target is
			// stored in the field and the hero moves under AI control.
			Coordinates coordinates = match.getBestSpotToMove(
					match.getCharacterSelected(), characterToAttack);
			if (coordinates == null) {
				match.cleanTransitableAndAttackable();
				next();
			} else {
				this.characterToAttack = characterToAttack;
				moveHeroWithAI = true;
				move(match.getCharacterSelected(), coordinates.getX(),
						coordinates.getY(), true);
			}
		}
	}

	@Override
	public void bikerAttack(int x, int y) {
		Character characterToAttack = null;
		VsMatch vsMatch = (VsMatch) match;
		ArrayList<Hero> enemies = vsMatch.isTeam1Turn() ? vsMatch
				.getTeam2() : vsMatch.getTeam1();

		for (Hero hero : enemies) {
			if (hero.getX() == x && hero.getY() == y)
				characterToAttack = hero;
		}

		match.cleanTransitableAndAttackable();
		attack(match.getCharacterSelected(), characterToAttack, true, false,
				false, false);

	}

	@Override
	public void breederAttack(int x, int y) {
		Character characterToAttack = null;
		VsMatch vsMatch = (VsMatch) match;
		ArrayList<Hero> enemies = vsMatch.isTeam1Turn() ? vsMatch
				.getTeam2() : vsMatch.getTeam1();
		for (Hero hero : enemies) {
			if (hero.getX() == x && hero.getY() == y)
				characterToAttack = hero;
		}
		match.cleanTransitableAndAttackable();
		attack(match.getCharacterSelected(), characterToAttack, false, true,
				false, false);
	}

	@Override
	public void clickForMagicAttack(int x, int y) {
		Character characterToAttack = null;
		VsMatch vsMatch = (VsMatch) match;
		ArrayList<Hero> characters = vsMatch.isTeam1Turn() ? vsMatch
				.getTeam2() : vsMatch.getTeam1();
		for (Character character : characters) {
			if (character.getX() == x && character.getY() == y)
				characterToAttack = character;
		}
		match.cleanTransitableAndAttackable();
		attack(match.getCharacterSelected(), characterToAttack, false, true,
				true, false);
	}

	@Override
	public void clickForHeal(int x, int y) {
		Character characterToHeal = null;
		VsMatch vsMatch = (VsMatch) match;
		ArrayList<Hero> characters = vsMatch.isTeam1Turn() ? vsMatch
				.getTeam1() : vsMatch.getTeam2();
		for (Character character : characters) {
			if (character.getX() == x && character.getY() == y){
				characterToHeal = character;
			}
				
		}
		match.cleanTransitableAndAttackable();
		if(characterToHeal == null) 
			;//do nothing
		else {
			attack(match.getCharacterSelected(), characterToHeal, false, true,
				true, true);
		}
	}

	@Override
	public void clickForAntidote(int x, int y) {
		Character characterToHeal = null;
		VsMatch vsMatch = (VsMatch) match;
		ArrayList<Hero> characters = vsMatch.isTeam1Turn() ? vsMatch
				.getTeam1() : vsMatch.getTeam2();
		for (Character character : characters) {
			if (character.getX() == x && character.getY() == y)
				characterToHeal = character;
		}
		match.cleanTransitableAndAttackable();
		alterStateOfCharacter(match.getCharacterSelected(), characterToHeal, false, true);
		
	}

	@Override
	public ArrayList<Character> addAttackedByBikeToList(Coordinates coordinates) {
		ArrayList<Character> characterAttack = new ArrayList<Character>();
		VsMatch vsMatch = (VsMatch) match;
		ArrayList<Hero> enemies = vsMatch.isTeam1Turn() ? vsMatch
				.getTeam2() : vsMatch.getTeam1();
		for (Hero hero : enemies) {
			if (coordinates.getX() == hero.getX()
					&& coordinates.getY() == hero.getY())
				characterAttack.add(hero);
		}
		return characterAttack;
	}

	@Override
	public void setCharacterSelected(Character character) {
		((VsMatch) match).setCharacterSelected(character);
	}

	@Override
	public void setTurn(Character character) {
		VsMatch vsMatch = (VsMatch) match;
		if (vsMatch.getTeam1().contains(character))
			vsMatch.setTeam1Turn(true);
		else
			vsMatch.setTeam1Turn(false);
	}

	@Override
	public Character getCharacterToAttack() {
		return characterToAttack;
	}

	@Override
	public boolean isDrawnEnemy(int x, int y) {
		return ((VsMatch) match).isTeam1Turn() ? match.getGrid()[x][y] == Constants.DRAW_TEAM_2
				: match.getGrid()[x][y] == Constants.DRAW_TEAM_1;
	}

	@Override
	public ArrayList<Hero> getTeam1() {
		return ((VsMatch) match).getTeam1();
	}

	@Override
	public ArrayList<Hero> getTeam2() {
		return ((VsMatch) match).getTeam2();
	}

}
