/*
 * Wraps another character as an egg that later hatches. Before hatching, the wrapper keeps its own
 * time counter, a three-frame egg sprite list and an egg portrait. After setHatched(true),
 * animate, update, getSprite and getPortrait defer to the wrapped character. The other overridden
 * getters and setters forward to the wrapped character whatever the hatched state, so stats,
 * position, mode and flags live in that one object.
 */
package jobs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.vellatra.Character;
import com.vellatra.CharacterGraphics;
import com.vellatra.util.Weapon;

import java.util.ArrayList;

public class BreededCharacter extends Hero
{
	/**
	 * The wrapped character that holds the real stats; when set through the constructor it is
	 * never another BreededCharacter.
	 */
	Character character;
	/**
	 * First egg frame, used as the portrait until hatching.
	 */
	protected Bitmap eggPortrait;
	/**
	 * Chooses between the egg's own sprites, time and portrait (false) and those of the wrapped
	 * character (true).
	 */
	boolean hatched = false;
	/**
	 * The name passed to super is read from the given character, so a null character throws before
	 * anything else runs.
	 */
	public BreededCharacter(Character character, CharacterGraphics characterGraphics) 
	{
		super(character.getName(), characterGraphics);
		// Unwrapping one level keeps wrappers from nesting: wrapping an egg wraps the character
		// inside it instead.
		if (character instanceof BreededCharacter)
			this.character = ((BreededCharacter) character).getCharacter();
		else
			this.character = character;
		// The inherited sprite list is refilled with egg frames 0–2 from the shared graphics.
		// getListSprites still returns the wrapped character's list, so these frames are reached
		// only through getSprite.
		listSprites.clear();
		listSprites.add(characterGraphics.getEggGraphics().get(0));
		listSprites.add(characterGraphics.getEggGraphics().get(1));
		listSprites.add(characterGraphics.getEggGraphics().get(2));
		eggPortrait = listSprites.get(0);
		sprite = 0;
		// The flag setters are overridden to forward, so these calls write to the wrapped
		// character, not to the wrapper's own fields.
		if (character.isPoisonous())
			setPoisonous(true);
		if (character.isDefending())
			setDefending(true);
		if (character.isCounterAttack())
			setCounterAttack(true);
	}
	public Character getCharacter() {
		return character;
	}
	public void setCharacter(Character character) {
		this.character = character;
	}
	/**
	 * The egg rests on frame 0 and wobbles over a 20-tick cycle: remainders 12 and 16 show frame
	 * 1, and remainders 14 and 18 show frame 2.
	 */
	@Override
	public synchronized void animate() 
	{
		if (!hatched)
		{
			if (time % 20 == 12 || time % 20 == 16)
				sprite = 1;
			else if (time % 20 == 14 || time % 20 == 18)
				sprite = 2;
			else
				sprite = 0;
		}
		else
		{
			
			character.animate();
		}
		
	}
	/**
	 * Before hatching this returns the egg portrait. setPortrait below changes only the wrapped
	 * character's portrait, so a new portrait appears only after hatching.
	 */
	@Override
	public Bitmap getPortrait() {
		return hatched ? character.getPortrait() : eggPortrait;
	}
	@Override
	public void setPortrait(Bitmap portrait) {
		character.setPortrait(portrait);
	}
	@Override
	public int getAttackDuration() {
		return character.getAttackDuration();
	}
	@Override
	public void setAttackDuration(int attackDuration) {
		character.setAttackDuration(attackDuration);
	}
	@Override
	public boolean isMoving() {
		return character.isMoving();
	}
	@Override
	public void setMoving(boolean moving) {
		character.setMoving(moving);
	}
	@Override
	public int getMovement() {
		return character.getMovement();
	}
	@Override
	public void setMovement(int movement) {
		character.setMovement(movement);
	}
	@Override
	public int getX() {
		return character.getX();
	}
	@Override
	public void setX(int x) {
		character.setX(x);
	}
	@Override
	public int getY() {
		return character.getY();
	}
	@Override
	public void setY(int y) {
		character.setY(y);
	}
	@Override
	public boolean isHasMoved() {
		return character.isHasMoved();
	}
	@Override
	public void setHasMoved(boolean hasMoved) {
		character.setHasMoved(hasMoved);
	}
	@Override
	public boolean isHasAttacked() {
		return character.isHasAttacked();
	}
	@Override
	public void setHasAttacked(boolean hasAttacked) {
		character.setHasAttacked(hasAttacked);
	}
	@Override
	public ArrayList<Bitmap> getListSprites() {
		return character.getListSprites();
	}
	@Override
	public void setListSprites(ArrayList<Bitmap> listSprites) {
		character.setListSprites(listSprites);
	}
	/**
	 * Mode is read from the wrapped character, while the egg branch of animate ignores mode
	 * entirely.
	 */
	@Override
	public int getMode() {
		return character.getMode();
	}
	@Override
	public void setMode(int mode) {
		character.setMode(mode);
	}
	/**
	 * Before hatching, returns the egg frame that animate chose from the wrapper's own list;
	 * afterwards, returns the wrapped character's current sprite.
	 */
	@Override
	public Bitmap getSprite() {
		return hatched ? character.getSprite() : listSprites.get(sprite);
	}
	/**
	 * Forwards to the wrapped character, so the egg frame index is set only by the constructor and
	 * animate.
	 */
	@Override
	public void setSprite(int sprite) {
		character.setSprite(sprite);
	}
	@Override
	public String getName() {
		return character.getName();
	}
	@Override
	public void setName(String name) {
		character.setName(name);
	}
	@Override
	public int getMaxHp() {
		return character.getMaxHp();
	}
	@Override
	public void setMaxHp(int maxHp) {
		character.setMaxHp(maxHp);
	}
	@Override
	public int getHp() {
		return character.getHp();
	}
	@Override
	public void setHp(int hp) {
		character.setHp(hp);
	}
	@Override
	public int getAttack() {
		return character.getAttack();
	}
	@Override
	public void setAttack(int attack) {
		character.setAttack(attack);
	}
	@Override
	public int getAttackRange() {
		return character.getAttackRange();
	}
	@Override
	public void setAttackRange(int attackRange) {
		character.setAttackRange(attackRange);
	}
	@Override
	public int getPriority() {
		return character.getPriority();
	}
	@Override
	public void setPriority(int priority) {
		character.setPriority(priority);
	}
	@Override
	public int getType() {
		return character.getType();
	}
	@Override
	public void setType(int type) {
		character.setType(type);
	}
	@Override
	public boolean isFacingLeft() {
		return character.isFacingLeft();
	}
	@Override
	public void setFacingLeft(boolean facingLeft) {
		character.setFacingLeft(facingLeft);
	}
	@Override
	public int getHitRate() {
		return character.getHitRate();
	}
	@Override
	public void setHitRate(int hitRate) {
		character.setHitRate(hitRate);
	}
	@Override
	public BitmapFactory.Options getOpts() {
		return character.getOpts();
	}
	@Override
	public void setOpts(BitmapFactory.Options opts) {
		character.setOpts(opts);
	}
	public boolean isHatched() {
		return hatched;
	}
	/**
	 * Switching does not reset time or sprite; the wrapped character carries on from whatever
	 * state it already held.
	 */
	public void setHatched(boolean hatched) {
		this.hatched = hatched;
	}
	/**
	 * Before hatching, elapsed time goes to the wrapper's own counter for the egg animation;
	 * afterwards the wrapped character's update advances its own counter.
	 */
	@Override
	public void update(int time) {
		if (!hatched)
			this.time += time;
		else
			character.update(time);
	}
	@Override
	public boolean isPoisoned() {
		return character.isPoisoned();
	}
	@Override
	public void setPoisoned(boolean poisoned) {
		character.setPoisoned(poisoned);
	}
	@Override
	public boolean isPoisonous() {
		return character.isPoisonous();
	}
	@Override
	public void setPoisonous(boolean poisonous) {
		character.setPoisonous(poisonous);
	}
	@Override
	public boolean isTeam1() {
		return character.isTeam1();
	}
	@Override
	public void setTeam1(boolean team1) {
		character.setTeam1(team1);
	}
	@Override
	public ArrayList<Bitmap> getInvertedSprites() {
		return character.getInvertedSprites();
	}
	@Override
	public void setInvertedSprites(ArrayList<Bitmap> invertedSprites) {
		character.setInvertedSprites(invertedSprites);
	}
	@Override
	public boolean isCounterAttack() {
		return character.isCounterAttack();
	}
	@Override
	public void setCounterAttack(boolean counterAttack) {
		character.setCounterAttack(counterAttack);
	}
	@Override
	public boolean isDefending() {
		return character.isDefending();
	}
	@Override
	public void setDefending(boolean defending) {
		character.setDefending(defending);
	}
	@Override
	public boolean isDissappear() {
		return character.isDissappear();
	}
	@Override
	public void setDissappear(boolean dissappear) {
		character.setDissappear(dissappear);
	}
	@Override
	public int getLevel() {
		return character.getLevel();
	}
	@Override
	public void setLevel(int level) {
		character.setLevel(level);
	}
	@Override
	public int getCreatedPage() {
		return character.getCreatedPage();
	}
	@Override
	public void setCreatedPage(int createdPage) {
		character.setCreatedPage(createdPage);
	}
	@Override
	public int getCreatedPosition() {
		return character.getCreatedPosition();
	}
	@Override
	public void setCreatedPosition(int createdPosition) {
		character.setCreatedPosition(createdPosition);
	}
	@Override
	public int getExperience() {
		return character.getExperience();
	}
	@Override
	public void setExperience(int experience) {
		character.setExperience(experience);
	}
	@Override
	public Weapon getWeapon() {
		return character.getWeapon();
	}
	@Override
	public void setWeapon(Weapon weapon) {
		character.setWeapon(weapon);
	}
}
