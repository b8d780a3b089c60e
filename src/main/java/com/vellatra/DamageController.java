/*
 * Computes the battle numbers (hit checks, damage, heals, poison ticks, capture rolls and stat
 * boosts) from one clock-seeded Random, and tracks the floating damage-number animation. Callers
 * roll an outcome with calculateDamage or calculateHeal and record it per character with
 * addDamagedCharacter. They then step the animation with calculateNextPos and clear everything
 * with reset before the next action. characterDamaged and damage are parallel lists, so the amount
 * at index i belongs to the character at index i.
 */
package com.vellatra;

import android.util.FloatMath;

import com.vellatra.util.Constants;

import enemies.EnemySource;

import java.util.ArrayList;
import java.util.Random;

public class DamageController {
	
	private float hitPosX = 0f;
	private float hitDamagePosY = 0f;
	/**
	 * True while the horizontal offset moves right; calculateNextPos flips it at each end of the
	 * swing.
	 */
	private boolean dir = true;
	private boolean someoneDamaged = false;
	private boolean damageAnimationStarted = false;
	private ArrayList<Character> characterDamaged = new ArrayList<Character>();
	private ArrayList<Integer> damage = new ArrayList<Integer>();
	/**
	 * Seeded from the clock, so rolls differ between runs and cannot be replayed.
	 */
	private Random random = new Random(System.currentTimeMillis());

	public boolean isSomeoneDamaged() {
		return someoneDamaged;
	}

	public void setSomeoneDamaged(boolean isSomeoneDamaged) {
		this.someoneDamaged = isSomeoneDamaged;
	}

	public boolean isDir() {
		return dir;
	}

	public void setDir(boolean dir) {
		this.dir = dir;
	}

	/**
	 * Each call lifts the number 5 units and sways it sideways: from 0, x goes 5, 10 (turns), 5,
	 * 0, -5, -10 (turns), -5 and so on, so it stays between -10 and 10.
	 */
	public void calculateNextPos() {
		hitDamagePosY += 3 + 2;
		if (dir) {
			this.hitPosX += 3 + 2;
			if (hitPosX > 5)
				dir = false;
		} else {
			this.hitPosX -= (3 + 2);
			if (hitPosX < -5)
				dir = true;
		}
	}

	public void reset() {
		this.hitPosX = 0;
		this.hitDamagePosY = 0;
		this.dir = true;
		this.damageAnimationStarted = false;
		this.someoneDamaged = false;
		this.characterDamaged = null;
		this.damage = new ArrayList<Integer>();
		this.characterDamaged = new ArrayList<Character>();
	}
	
	/**
	 * Returns true with a chance roughly equal to the missing HP fraction: at 25 of 100 HP the
	 * ratio 0.25 is below nextFloat about 75% of the time. EnemySource characters can never be
	 * captured.
	 */
	public boolean capture(Character character){
		return !(character instanceof EnemySource) && (1f * character.getHp()/character.getMaxHp() < random.nextFloat());
	}
	
	public int calculateHeal(Character healer, Character healee){
		int heal = 0;
		// nextInt(100) yields 0 to 99, so a hit rate of 90 fails on 91 to 99, nine times in a
		// hundred.
		if (random.nextInt(100) > healer.getHitRate()) {
			heal = Constants.ATTACK_FAIL;
		} else {
			heal = (int) FloatMath.floor(healer.getAttack() * 5 + this.randomDamage(healer.getAttack() * 5));

			// Caps the heal at the missing HP: attack 10 rolls 40 to 59, but a target at 80 of 100
			// HP gets 20.
			if(heal > (healee.getMaxHp() - healee.getHp())){
				heal = (healee.getMaxHp() - healee.getHp()); 
			}
		}
		return heal;
	}
	
	/**
	 * Adds a floored spread in [-20%, +20%) of the input: for 50, a roll of 0 gives -10 and a roll
	 * of 0.5 gives 0.
	 */
	public int randomDamage(int damage){
		return (int) FloatMath.floor(damage * (random.nextFloat() * 0.4f) - damage * 0.2f);
	}
	
	public int poisonDamage(Character character){
		// hp / 6 is integer division, so at 40 HP the base is 6 and the spread makes the result 4
		// to 7.
		return (int) FloatMath.floor(character.getHp() / 6 + this.randomDamage(character.getHp() / 6));
	}

	public int calculateDamage(Character attacker, Character attackee, boolean magicAttack, int magicType) {
		int damage = 0;
		if (this.random.nextInt(100) > attacker.getHitRate()) {
			damage = Constants.ATTACK_FAIL;
		} else {
			// magic type 11 deals no magic damage and falls back to a normal attack
			if (magicAttack && magicType != Constants.TYPE_POISON) {
			switch (magicType) {
			case Constants.TYPE_SCISSORS:
				damage = attacker.getAttack() * 5;
				// Base plus a type-matrix bonus scaled by a random fraction of the base, plus the
				// ±20% spread.
				damage = (int) FloatMath.floor(damage + Constants.TYPE_MATRIX[magicType][attackee.getType()] * random.nextFloat() * damage + randomDamage(damage));
				break;
			case Constants.TYPE_PAPER:
				damage = attacker.getAttack() * 3;
				damage = (int) FloatMath.floor(damage + Constants.TYPE_MATRIX[magicType][attackee.getType()] * random.nextFloat() * damage + randomDamage(damage));
				break;
			case Constants.TYPE_ROCK:
				damage = attacker.getAttack() * 7;
				damage = (int) FloatMath.floor(damage + Constants.TYPE_MATRIX[magicType][attackee.getType()] * random.nextFloat() * damage + randomDamage(damage));
				break;
			}
			} else {
				damage = (int) FloatMath.floor(attacker.getAttack() + randomDamage(attacker.getAttack()));
			}
			// Halves and rounds up, so 7 becomes 4.
			if (attackee.isDefending()) {
				damage = (int) FloatMath.ceil(damage / 2f);
			}
			// Only reached on a hit, so ATTACK_FAIL is returned without this clamp.
			if (damage < 0) {
				damage = 0;
			}
		}
		return damage;

	}

	public void addDamagedCharacter(Character character, int damage) {
		// A repeat hit on the same character (matched by equals) is summed into its existing entry
		// by rebuilding the list: [A:5] plus 3 for A gives [A:8].
		if(characterDamaged.contains(character)){
			ArrayList<Integer> aux = new ArrayList<Integer>();
			for(int i = 0; i < this.damage.size(); i++){
				if(i != characterDamaged.indexOf(character)){
					aux.add(this.damage.get(i));
				} else {
					aux.add(this.damage.get(i) + damage);
				}
			}
			this.damage = aux;
		} else {
			characterDamaged.add(character);
			this.damage.add(damage);
		}
	}

	public ArrayList<Integer> getDamage() {
		return damage;
	}

	public void setDamage(ArrayList<Integer> damage) {
		this.damage = damage;
	}

	public float getHitPosX() {
		return hitPosX;
	}

	public void setHitPosX(float hitPosX) {
		this.hitPosX = hitPosX;
	}

	public float getHitDamagePosY() {
		return hitDamagePosY;
	}

	public void setHitDamagePosY(float hitDamagePosY) {
		this.hitDamagePosY = hitDamagePosY;
	}

	public ArrayList<Character> getCharacterDamaged() {
		return characterDamaged;
	}

	public void setCharacterDamaged(ArrayList<Character> characterDamaged) {
		this.characterDamaged = characterDamaged;
	}

	public boolean isDamageAnimationStarted() {
		return damageAnimationStarted;
	}

	public void setDamageAnimationStarted(boolean damageAnimationStarted) {
		this.damageAnimationStarted = damageAnimationStarted;
	}

	public void attackUp(Character character) {
		// Raises attack by the constant boost with a ±20% spread; movementUp applies the same rule
		// to movement.
		character.setAttack(character.getAttack() + Constants.MAGIC_ATTACK_UP + randomDamage(Constants.MAGIC_ATTACK_UP));
	}

	public void hpUp(Character character) {
		int oldMaxHp = character.getMaxHp();
		character.setMaxHp(character.getMaxHp() + Constants.MAGIC_HP_UP + randomDamage(Constants.MAGIC_HP_UP));
		float auxHp = (float) character.getMaxHp() / (float) oldMaxHp;
		// Keeps the HP fraction: raising max HP from 100 to 120 turns 50 HP into ceil(50 * 1.2) =
		// 60.
		character.setHp((int) FloatMath.ceil(character.getHp() * auxHp));
	}

	public void movementUp(Character character) {
		character.setMovement(character.getMovement() + Constants.MAGIC_MOVEMENT_UP + randomDamage(Constants.MAGIC_MOVEMENT_UP));
	}
}
