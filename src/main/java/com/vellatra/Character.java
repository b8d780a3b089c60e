/*
 * Keeps the stats, board position, per-turn flags, status flags and sprite lists that the match
 * and selection screens read and write through plain accessors. Drawing is split: subclasses move
 * the protected mode, time and sprite fields in animate() and update(), and getSprite() turns
 * sprite and facingLeft into a bitmap. setMode() is the only accessor with a side effect. None of
 * the setters checks ranges, so callers keep the values meaningful.
 */
package com.vellatra;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.vellatra.util.Constants;
import com.vellatra.util.Weapon;

import java.util.ArrayList;

/**
 * Base of every hero and enemy. Subclasses choose the frame in animate() from mode and time, and
 * advance time in update(). getSprite() draws from invertedSprites while facing left.
 */
public abstract class Character {

	/**
	 * Protected so subclasses' animate() can branch on it directly; a write that skips setMode()
	 * also skips the clock reset.
	 */
	protected int mode = Constants.CHARACTER_MODE_STAND;
	/**
	 * One index serves both sprite lists, so both must hold a frame at this position.
	 */
	protected int sprite = 0;
	/**
	 * Ticks since the last setMode(); the selection render loop adds 1 per frame through
	 * update(1).
	 */
	protected int time = 0;
	protected ArrayList<Bitmap> listSprites = new ArrayList<Bitmap>();
	protected ArrayList<Bitmap> invertedSprites = new ArrayList<Bitmap>();
	protected BitmapFactory.Options opts = new BitmapFactory.Options();

	private String name;
	private Bitmap portrait;
	/**
	 * Board cell of the unit.
	 */
	private int x, y;
	/**
	 * Both start at 100, and setHp() neither clamps to maxHp nor stops at zero.
	 */
	private int hp, maxHp;
	/**
	 * Defaults from the constructor: range 1, duration 8, movement 3, hit rate 100; attack starts
	 * at 0.
	 */
	private int attack, attackRange, attackDuration, movement, hitRate;
	private int priority, type, level, experience;
	private int createdPage, createdPosition;
	private Weapon weapon;
	/**
	 * moving, hasMoved and hasAttacked are per-turn markers set by callers; facingLeft only
	 * chooses the sprite list.
	 */
	private boolean moving, hasMoved, hasAttacked, facingLeft;
	private boolean poisoned, poisonous, team1, counterAttack, defending, dissappear;

	/**
	 * Defaults are set on the fields, not through the setters, because BreededCharacter forwards
	 * its setters to a wrapped character that does not exist yet at this point. init runs last.
	 */
	public Character(String name, CharacterGraphics characterGraphics) {
		this.name = name;
		this.hp = 100;
		this.maxHp = 100;
		this.attackRange = 1;
		this.attackDuration = 8;
		this.movement = 3;
		this.hitRate = 100;
		// Because init() runs inside the base constructor, a subclass's own field initializers
		// have not run yet, and any such field init() assigns is overwritten once the subclass
		// constructor continues.
		init(characterGraphics);
	}

	/**
	 * The selection render loop calls this once per frame, just before update(1).
	 */
	public abstract void animate();

	public abstract void init(CharacterGraphics characterGraphics);

	public abstract void update(int time);

	public Bitmap getPortrait() {
		return portrait;
	}

	public void setPortrait(Bitmap portrait) {
		this.portrait = portrait;
	}

	public int getAttackDuration() {
		return attackDuration;
	}

	public void setAttackDuration(int attackDuration) {
		this.attackDuration = attackDuration;
	}

	public boolean isMoving() {
		return moving;
	}

	public void setMoving(boolean moving) {
		this.moving = moving;
	}

	public int getMovement() {
		return movement;
	}

	public void setMovement(int movement) {
		this.movement = movement;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public boolean isHasMoved() {
		return hasMoved;
	}

	public void setHasMoved(boolean hasMoved) {
		this.hasMoved = hasMoved;
	}

	public boolean isHasAttacked() {
		return hasAttacked;
	}

	public void setHasAttacked(boolean hasAttacked) {
		this.hasAttacked = hasAttacked;
	}

	public ArrayList<Bitmap> getListSprites() {
		return listSprites;
	}

	public void setListSprites(ArrayList<Bitmap> listSprites) {
		this.listSprites = listSprites;
	}

	public int getMode() {
		return mode;
	}

	/**
	 * Also restarts the clock, so the new mode plays from its first frame.
	 */
	public void setMode(int mode) {
		this.mode = mode;
		this.time = 0;
	}

	/**
	 * The current frame, from invertedSprites while facing left (listSprites when there is no
	 * inverted list).
	 */
	public Bitmap getSprite() {
		// If sprite is outside the chosen list, get() throws IndexOutOfBoundsException; with 3
		// frames the valid values are 0 to 2.
		if (facingLeft && invertedSprites != null && !invertedSprites.isEmpty())
			return invertedSprites.get(sprite);
		return listSprites.get(sprite);
	}

	public void setSprite(int sprite) {
		this.sprite = sprite;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getMaxHp() {
		return maxHp;
	}

	public void setMaxHp(int maxHp) {
		this.maxHp = maxHp;
	}

	public int getHp() {
		return hp;
	}

	public void setHp(int hp) {
		// The value is stored as given, so 120 with maxHp 100, or -5, stay as they are.
		this.hp = hp;
	}

	public int getAttack() {
		return attack;
	}

	public void setAttack(int attack) {
		this.attack = attack;
	}

	public int getAttackRange() {
		return attackRange;
	}

	public void setAttackRange(int attackRange) {
		this.attackRange = attackRange;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isFacingLeft() {
		return facingLeft;
	}

	public void setFacingLeft(boolean facingLeft) {
		// Takes effect at the next getSprite(), which keeps the current index and only swaps the
		// list.
		this.facingLeft = facingLeft;
	}

	public int getHitRate() {
		return hitRate;
	}

	public void setHitRate(int hitRate) {
		this.hitRate = hitRate;
	}

	public BitmapFactory.Options getOpts() {
		return opts;
	}

	public void setOpts(BitmapFactory.Options opts) {
		this.opts = opts;
	}

	public boolean isPoisoned() {
		return poisoned;
	}

	public void setPoisoned(boolean poisoned) {
		this.poisoned = poisoned;
	}

	public boolean isPoisonous() {
		return poisonous;
	}

	public void setPoisonous(boolean poisonous) {
		this.poisonous = poisonous;
	}

	public boolean isTeam1() {
		return team1;
	}

	public void setTeam1(boolean team1) {
		this.team1 = team1;
	}

	public ArrayList<Bitmap> getInvertedSprites() {
		return invertedSprites;
	}

	public void setInvertedSprites(ArrayList<Bitmap> invertedSprites) {
		// Passing null or an empty list turns mirroring off, because getSprite() then falls back
		// to listSprites.
		this.invertedSprites = invertedSprites;
	}

	public boolean isCounterAttack() {
		return counterAttack;
	}

	public void setCounterAttack(boolean counterAttack) {
		this.counterAttack = counterAttack;
	}

	public boolean isDefending() {
		return defending;
	}

	public void setDefending(boolean defending) {
		this.defending = defending;
	}

	public boolean isDissappear() {
		return dissappear;
	}

	public void setDissappear(boolean dissappear) {
		this.dissappear = dissappear;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getCreatedPage() {
		return createdPage;
	}

	public void setCreatedPage(int createdPage) {
		this.createdPage = createdPage;
	}

	public int getCreatedPosition() {
		return createdPosition;
	}

	public void setCreatedPosition(int createdPosition) {
		this.createdPosition = createdPosition;
	}

	public int getExperience() {
		return experience;
	}

	public void setExperience(int experience) {
		this.experience = experience;
	}

	public Weapon getWeapon() {
		return weapon;
	}

	public void setWeapon(Weapon weapon) {
		this.weapon = weapon;
	}
}
