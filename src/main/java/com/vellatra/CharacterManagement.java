/*
 * Creates heroes and enemies with sprites taken from a shared CharacterGraphics, places them
 * through setStats and appends them to lists that the caller passed in. The constructor keeps
 * those list references, so every add is visible to whoever owns the lists. Each enemy kind has
 * two adders: one appends to enemies only, the "AndAddToCharacters" one also appends to
 * characters. Hero adders append only to heroes. addHero and the two getHero overloads rebuild a
 * hero from an existing character or from a type code.
 */
package com.vellatra;

import android.content.res.Resources;

import com.vellatra.util.Constants;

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

import java.util.ArrayList;
import java.util.Random;

import jobs.Archer;
import jobs.Biker;
import jobs.Breeder;
import jobs.Healer;
import jobs.Hero;
import jobs.Knight;
import jobs.Mage;
import jobs.Ninja;
import jobs.SpaceTimeMage;

public class CharacterManagement {
	
	/**
	 * Heroes created by the hero adders and by addHero.
	 */
	protected ArrayList<Hero> heroes;
	/**
	 * Enemies created by every enemy adder, in creation order.
	 */
	protected ArrayList<Enemy> enemies;
	/**
	 * Combined list that only the "AndAddToCharacters" enemy adders append to.
	 */
	protected ArrayList<Character> characters;
	/**
	 * Supplies the normal and inverted sprite sets handed to each new character.
	 */
	protected CharacterGraphics characterGraphics;
	protected Resources resources;
	
	/**
	 * The lists are stored as given, not copied, so the caller and this object share them.
	 */
	public CharacterManagement(Resources resources, ArrayList<Hero> heroes, ArrayList<Enemy> enemies, ArrayList<Character> characters, CharacterGraphics characterGraphics) {
		this.resources = resources;
		this.heroes = heroes;
		this.enemies = enemies;
		this.characters = characters;
		this.characterGraphics = characterGraphics;
	}
	
	/**
	 * The grid is indexed [x][y]; an out-of-range cell throws ArrayIndexOutOfBoundsException.
	 * addStone and addHole follow the same rule with their own marker.
	 */
	public void addTree(int[][] grid, int x, int y)
	{
		grid[x][y] = Constants.DRAW_TREE;
	}

	public void addStone(int[][] grid, int x, int y)
	{
		grid[x][y] = Constants.DRAW_STONE;
	}
	
	public void addHole(int[][] grid, int x, int y)
	{
		grid[x][y] = Constants.DRAW_HOLE;
	}
	
	/**
	 * Same as addEnemySource but also registers the source in characters; the two differ only in
	 * that extra add.
	 */
	public Character addEnemySourceAndAddToCharacters(int[][] grid, String name, int x, int y, Random r)
	{
        EnemySource enemySource = new EnemySource(name, characterGraphics);		
		setStats(grid, enemySource, x, y, false, r);
    	enemies.add(enemySource);
    	characters.add(enemySource);
		return enemySource;
	}
	
	public Character addEnemySource(int[][] grid, String name, int x, int y, Random r)
	{
        EnemySource enemySource = new EnemySource(name, characterGraphics);		
		setStats(grid, enemySource, x, y, false, r);
    	enemies.add(enemySource);
		return enemySource;
	}

	
	/**
	 * Every enemy adder follows this shape: build the kind with its own normal and inverted
	 * sprites, run setStats with isHero false (marking DRAW_ENEMY), then append to enemies.
	 */
	public Character addCyclops(int[][] grid, String name, int x, int y, Random r)
	{
		Cyclops cyclops = new Cyclops(name, characterGraphics, characterGraphics.getCyclopsGraphics(), characterGraphics.getCyclopsGraphicsInverted());
		setStats(grid, cyclops, x, y, false, r);
    	enemies.add(cyclops);
		return cyclops;
	}

	/**
	 * Like addCyclops, and also appends to characters after enemies, so the two lists get the new
	 * enemy in that order.
	 */
	public Character addCyclopsAndAddToCharacters(int[][] grid, String name, int x, int y, Random r)
	{
		Cyclops cyclops = new Cyclops(name, characterGraphics, characterGraphics.getCyclopsGraphics(), characterGraphics.getCyclopsGraphicsInverted());
		setStats(grid, cyclops, x, y, false, r);
    	enemies.add(cyclops);
    	characters.add(cyclops);
		return cyclops;
	}

	public Character addCrab(int[][] grid, String name, int x, int y, Random r)
	{
		Crab crab = new Crab(name, characterGraphics, characterGraphics.getCrabGraphics(), characterGraphics.getCrabGraphicsInverted());
		setStats(grid, crab, x, y, false, r);
    	enemies.add(crab);
		return crab;
	}

	public Character addCrabAndAddToCharacters(int[][] grid, String name, int x, int y, Random r)
	{
		Crab crab = new Crab(name, characterGraphics, characterGraphics.getCrabGraphics(), characterGraphics.getCrabGraphicsInverted());
		setStats(grid, crab, x, y, false, r);
    	enemies.add(crab);
    	characters.add(crab);
		return crab;
	}
	
	public Character addBlobLarge(int[][] grid, String name, int x, int y, Random r)
	{
		BlobLarge blobLarge = new BlobLarge(name, characterGraphics, characterGraphics.getBlobLargeGraphics(), characterGraphics.getBlobLargeGraphicsInverted());
		setStats(grid, blobLarge, x, y, false, r);
    	enemies.add(blobLarge);
		return blobLarge;
	}

	public Character addBlobLargeAndAddToCharacters(int[][] grid, String name, int x, int y, Random r)
	{
		BlobLarge blobLarge = new BlobLarge(name, characterGraphics, characterGraphics.getBlobLargeGraphics(), characterGraphics.getBlobLargeGraphicsInverted());
		setStats(grid, blobLarge, x, y, false, r);
    	enemies.add(blobLarge);
    	characters.add(blobLarge);
		return blobLarge;
	}

	public Character addBlobMedium(int[][] grid, String name, int x, int y, Random r)
	{
		BlobMedium blobMedium = new BlobMedium(name, characterGraphics, characterGraphics.getBlobMediumGraphics(), characterGraphics.getBlobMediumGraphicsInverted());
		setStats(grid, blobMedium, x, y, false, r);
    	enemies.add(blobMedium);
		return blobMedium;
	}

	public Character addBlobMediumAndAddToCharacters(int[][] grid, String name, int x, int y, Random r)
	{
		BlobMedium blobMedium = new BlobMedium(name, characterGraphics, characterGraphics.getBlobMediumGraphics(), characterGraphics.getBlobMediumGraphicsInverted());
		setStats(grid, blobMedium, x, y, false, r);
    	enemies.add(blobMedium);
    	characters.add(blobMedium);
		return blobMedium;
	}
	
	public Character addBlobSmall(int[][] grid, String name, int x, int y, Random r)
	{
		BlobSmall blobSmall = new BlobSmall(name, characterGraphics, characterGraphics.getBlobSmallGraphics(), characterGraphics.getBlobSmallGraphicsInverted());
		setStats(grid, blobSmall, x, y, false, r);
    	enemies.add(blobSmall);
		return blobSmall;
	}

	public Character addBlobSmallAndAddToCharacters(int[][] grid, String name, int x, int y, Random r)
	{
		BlobSmall blobSmall = new BlobSmall(name, characterGraphics, characterGraphics.getBlobSmallGraphics(), characterGraphics.getBlobSmallGraphicsInverted());
		setStats(grid, blobSmall, x, y, false, r);
    	enemies.add(blobSmall);
    	characters.add(blobSmall);
		return blobSmall;
	}
	
	public Character addSnake(int[][] grid, String name, int x, int y, Random r)
	{
		Snake snake = new Snake(name, characterGraphics, characterGraphics.getSnakeGraphics(), characterGraphics.getSnakeGraphicsInverted());
		setStats(grid, snake, x, y, false, r);
    	enemies.add(snake);
		return snake;
	}

	public Character addSnakeAndAddToCharacters(int[][] grid, String name, int x, int y, Random r)
	{
		Snake snake = new Snake(name, characterGraphics, characterGraphics.getSnakeGraphics(), characterGraphics.getSnakeGraphicsInverted());
		setStats(grid, snake, x, y, false, r);
    	enemies.add(snake);
    	characters.add(snake);
		return snake;
	}

	public Character addOstrich(int[][] grid, String name, int x, int y, Random r)
	{
		Ostrich ostrich = new Ostrich(name, characterGraphics, characterGraphics.getOstrichGraphics(), characterGraphics.getOstrichGraphicsInverted());
		setStats(grid, ostrich, x, y, false, r);
    	enemies.add(ostrich);
		return ostrich;
	}

	public Character addOstrichAndAddToCharacters(int[][] grid, String name, int x, int y, Random r)
	{
		Ostrich ostrich = new Ostrich(name, characterGraphics, characterGraphics.getOstrichGraphics(), characterGraphics.getOstrichGraphicsInverted());
		setStats(grid, ostrich, x, y, false, r);
    	enemies.add(ostrich);
    	characters.add(ostrich);
		return ostrich;
	}
	
	public Character addHydra(int[][] grid, String name, int x, int y, Random r)
	{
		Hydra hydra = new Hydra(name, characterGraphics, characterGraphics.getHydraGraphics(), characterGraphics.getHydraGraphicsInverted());
		setStats(grid, hydra, x, y, false, r);
    	enemies.add(hydra);
		return hydra;
	}

	public Character addHydraAndAddToCharacters(int[][] grid, String name, int x, int y, Random r)
	{
		Hydra hydra = new Hydra(name, characterGraphics, characterGraphics.getHydraGraphics(), characterGraphics.getHydraGraphicsInverted());
		setStats(grid, hydra, x, y, false, r);
    	enemies.add(hydra);
    	characters.add(hydra);
		return hydra;
	}

	public Character addMushroom(int[][] grid, String name, int x, int y, Random r)
	{
		Mushroom mushroom = new Mushroom(name, characterGraphics, characterGraphics.getMushroomGraphics(), characterGraphics.getMushroomGraphicsInverted());
		setStats(grid, mushroom, x, y, false, r);
    	enemies.add(mushroom);
		return mushroom;
	}

	public Character addMushroomAndAddToCharacters(int[][] grid, String name, int x, int y, Random r)
	{
		Mushroom mushroom = new Mushroom(name, characterGraphics, characterGraphics.getMushroomGraphics(), characterGraphics.getMushroomGraphicsInverted());
		setStats(grid, mushroom, x, y, false, r);
    	enemies.add(mushroom);
    	characters.add(mushroom);
		return mushroom;
	}
	
	public Character addArmadillo(int[][] grid, String name, int x, int y, Random r)
	{
		Armadillo armadillo = new Armadillo(name, characterGraphics, characterGraphics.getArmadilloGraphics(), characterGraphics.getArmadilloGraphicsInverted());
		setStats(grid, armadillo, x, y, false, r);
    	enemies.add(armadillo);
		return armadillo;
	}

	public Character addArmadilloAndAddToCharacters(int[][] grid, String name, int x, int y, Random r)
	{
		Armadillo armadillo = new Armadillo(name, characterGraphics, characterGraphics.getArmadilloGraphics(), characterGraphics.getArmadilloGraphicsInverted());
		setStats(grid, armadillo, x, y, false, r);
    	enemies.add(armadillo);
    	characters.add(armadillo);
		return armadillo;
	}

	
	public Character addSpider(int[][] grid, String name, int x, int y, Random r)
	{
		Spider spider = new Spider(name, characterGraphics, characterGraphics.getSpiderGraphics(), characterGraphics.getSpiderGraphicsInverted());
		setStats(grid, spider, x, y, false, r);
    	enemies.add(spider);
		return spider;
	}

	public Character addSpiderAndAddToCharacters(int[][] grid, String name, int x, int y, Random r)
	{
		Spider spider = new Spider(name, characterGraphics, characterGraphics.getSpiderGraphics(), characterGraphics.getSpiderGraphicsInverted());
		setStats(grid, spider, x, y, false, r);
    	enemies.add(spider);
    	characters.add(spider);
		return spider;
	}
	
	/**
	 * Boss is built the same way as the other kinds; nothing here treats it specially.
	 */
	public Character addBoss(int[][] grid, String name, int x, int y, Random r)
	{
		Boss boss = new Boss(name, characterGraphics, characterGraphics.getBossGraphics(), characterGraphics.getBossGraphicsInverted());
		setStats(grid, boss, x, y, false, r);
    	enemies.add(boss);
		return boss;
	}

	public Character addBossAndAddToCharacters(int[][] grid, String name, int x, int y, Random r)
	{
		Boss boss = new Boss(name, characterGraphics, characterGraphics.getBossGraphics(), characterGraphics.getBossGraphicsInverted());
		setStats(grid, boss, x, y, false, r);
    	enemies.add(boss);
    	characters.add(boss);
		return boss;
	}
	
	/**
	 * Builds a fresh hero of the same class as character and copies its stats, position, portrait,
	 * level, experience and weapon. Returns null and adds nothing when character is none of the
	 * eight hero classes. r must not be null for a hero class, because priority and type are drawn
	 * from it.
	 */
	public Character addHero(Character character, Random r) {

		Hero addedMonsterTamer = getHero(character, r);

		// The null branch only leaves the result as null; the caller must handle a null return.
		if (addedMonsterTamer == null) {
			addedMonsterTamer = null;
		} else {

			addedMonsterTamer.setAttack(character.getAttack());
			addedMonsterTamer.setAttackRange(character.getAttackRange());
			addedMonsterTamer.setHitRate(character.getHitRate());
			addedMonsterTamer.setHp(character.getHp());
			addedMonsterTamer.setMaxHp(character.getMaxHp());
			addedMonsterTamer.setMovement(character.getMovement());
			addedMonsterTamer.setX(character.getX());
			addedMonsterTamer.setY(character.getY());
			
			addedMonsterTamer.setType(character.getType());
			// Priority is drawn afresh in 0..99 rather than copied.
			addedMonsterTamer.setPriority(r.nextInt(100));
			
			addedMonsterTamer.setPortrait(character.getPortrait());

			addedMonsterTamer.setPoisonous(character.isPoisonous());

			// This runs after the copied type was set, so the hero ends up with a random type in
			// 0..2.
			addedMonsterTamer.setType(r.nextInt(3));
			
			addedMonsterTamer.setCreatedPage(character.getCreatedPage());
			addedMonsterTamer.setCreatedPosition(character.getCreatedPosition());

			addedMonsterTamer.setLevel(character.getLevel());
			addedMonsterTamer.setExperience(character.getExperience());
			
			addedMonsterTamer.setWeapon(character.getWeapon());
			
			// Only heroes is extended here; characters is left untouched.
			heroes.add(addedMonsterTamer);
		}
		return addedMonsterTamer;
	}

	/**
	 * Each instanceof check runs in turn, without else, so if a class passed more than one check
	 * the later branch would win. The copy reuses the source's own sprite lists and draws nothing
	 * from r. Returns null for any other class.
	 */
	public Hero getHero(Character character, Random r) {
		Hero addedMonsterTamer = null;
		if (character instanceof Knight)
		{
			addedMonsterTamer = new Knight(character.getName(), characterGraphics, character.getListSprites(), character.getInvertedSprites());
		}
		if (character instanceof Mage)
		{
			addedMonsterTamer = new Mage(character.getName(), characterGraphics, character.getListSprites(), character.getInvertedSprites());
		}

		if (character instanceof Healer)
		{
			addedMonsterTamer = new Healer(character.getName(), characterGraphics, character.getListSprites(), character.getInvertedSprites());
		}

		if (character instanceof Biker)
		{
			addedMonsterTamer = new Biker(character.getName(), characterGraphics, character.getListSprites(), character.getInvertedSprites());
		}

		if (character instanceof Breeder)
		{
			addedMonsterTamer = new Breeder(character.getName(), characterGraphics, character.getListSprites(), character.getInvertedSprites());
		}

		if (character instanceof SpaceTimeMage)
		{
			addedMonsterTamer = new SpaceTimeMage(character.getName(), characterGraphics, character.getListSprites(), character.getInvertedSprites());
		}

		if (character instanceof Archer)
		{
			addedMonsterTamer = new Archer(character.getName(), characterGraphics, character.getListSprites(), character.getInvertedSprites());
		}

		if (character instanceof Ninja)
		{
			addedMonsterTamer = new Ninja(character.getName(), characterGraphics, character.getListSprites(), character.getInvertedSprites());
		}
		return addedMonsterTamer;
	}

	/**
	 * Makes a hero from a type code with default sprites and a dictionary name. Healer, Breeder
	 * and Ninja take a female name, the rest a male one. An unknown code returns null. Nothing is
	 * placed on a grid or added to heroes.
	 */
	public Hero getHero(int characterType, NameDictionary nameDictionary, int nameNumber) {
		Hero addedMonsterTamer = null;
		switch (characterType)
		{
			case Constants.CHARACTER_TYPE_KNIGHT: addedMonsterTamer = new Knight(nameDictionary.getMaleName(nameNumber), characterGraphics, characterGraphics.getKnightGraphics(), characterGraphics.getKnightGraphicsInverted());
					break;
			case Constants.CHARACTER_TYPE_ARCHER: addedMonsterTamer = new Archer(nameDictionary.getMaleName(nameNumber), characterGraphics, characterGraphics.getArcherGraphics(), characterGraphics.getArcherGraphicsInverted());
					break;
			case Constants.CHARACTER_TYPE_MAGE: addedMonsterTamer = new Mage(nameDictionary.getMaleName(nameNumber), characterGraphics, characterGraphics.getMageGraphics(), characterGraphics.getMageGraphicsInverted());
					break;
			case Constants.CHARACTER_TYPE_HEALER: addedMonsterTamer = new Healer(nameDictionary.getFemaleName(nameNumber), characterGraphics, characterGraphics.getHealerGraphics(), characterGraphics.getHealerGraphicsInverted());
					break;
			case Constants.CHARACTER_TYPE_BIKER: addedMonsterTamer = new Biker(nameDictionary.getMaleName(nameNumber), characterGraphics, characterGraphics.getBikerGraphics(), characterGraphics.getBikerGraphicsInverted());
					break;
			case Constants.CHARACTER_TYPE_BREEDER: addedMonsterTamer = new Breeder(nameDictionary.getFemaleName(nameNumber), characterGraphics, characterGraphics.getBreederGraphics(), characterGraphics.getBreederGraphicsInverted());
					break;
			case Constants.CHARACTER_TYPE_SPACE_TIME_MAGE: addedMonsterTamer = new SpaceTimeMage(nameDictionary.getMaleName(nameNumber), characterGraphics, characterGraphics.getSpaceTimeMageGraphics(), characterGraphics.getSpaceTimeMageGraphicsInverted());
					break;
			case Constants.CHARACTER_TYPE_NINJA:	addedMonsterTamer = new Ninja(nameDictionary.getFemaleName(nameNumber), characterGraphics, characterGraphics.getNinjaGraphics(), characterGraphics.getNinjaGraphicsInverted());
					break;
		}
		return addedMonsterTamer;
	}

	
	/**
	 * Hero adders pass isHero true, so setStats marks the cell DRAW_HERO; the hero goes only into
	 * heroes.
	 */
	public Character addMage(int[][] grid, String name, int x, int y, Random r)
	{
		Mage mage = new Mage(name, characterGraphics, characterGraphics.getMageGraphics(), characterGraphics.getMageGraphicsInverted());
		setStats(grid, mage, x, y, true, r);
		heroes.add(mage);
		return mage;
	}

	public Character addBiker(int[][] grid, String name, int x, int y, Random r)
	{
		Biker biker = new Biker(name, characterGraphics, characterGraphics.getBikerGraphics(), characterGraphics.getBikerGraphicsInverted());
		setStats(grid, biker, x, y, true, r);
		heroes.add(biker);
		return biker;
	}

	public Character addNinja(int[][] grid, String name, int x, int y, Random r)
	{
		Ninja ninja = new Ninja(name, characterGraphics, characterGraphics.getNinjaGraphics(), characterGraphics.getNinjaGraphicsInverted());
		setStats(grid, ninja, x, y, true, r);
		heroes.add(ninja);
		return ninja;
	}
	
	public Character addBreeder(int[][] grid, String name, int x, int y, Random r)
	{
		Breeder breeder = new Breeder(name, characterGraphics, characterGraphics.getBreederGraphics(), characterGraphics.getBreederGraphicsInverted());
		setStats(grid, breeder, x, y, true, r);
		heroes.add(breeder);
		return breeder;
	}

	public Character addSpaceTimeMage(int[][] grid, String name, int x, int y, Random r)
	{
		SpaceTimeMage spaceTimeMage = new SpaceTimeMage(name, characterGraphics, characterGraphics.getSpaceTimeMageGraphics(), characterGraphics.getSpaceTimeMageGraphicsInverted());
		setStats(grid, spaceTimeMage, x, y, true, r);
		heroes.add(spaceTimeMage);
		return spaceTimeMage;
	}

	public Character addHealer(int[][] grid, String name, int x, int y, Random r)
	{
		Healer healer = new Healer(name, characterGraphics, characterGraphics.getHealerGraphics(), characterGraphics.getHealerGraphicsInverted());
		setStats(grid, healer, x, y, true, r);
		heroes.add(healer);
		return healer;
	}
	
	public Character addArcher(int[][] grid, String name, int x, int y, Random r)
	{
		Archer archer = new Archer(name, characterGraphics, characterGraphics.getArcherGraphics(), characterGraphics.getArcherGraphicsInverted());
		setStats(grid, archer, x, y, true, r);
		heroes.add(archer);
		return archer;
	}
	
	public Character addKnight(int[][] grid, String name, int x, int y, Random r)
	{
		Knight knight = new Knight(name, characterGraphics, characterGraphics.getKnightGraphics(), characterGraphics.getKnightGraphicsInverted());
		setStats(grid, knight, x, y, true, r);
		heroes.add(knight);
		return knight;
	}
	
	/**
	 * Does nothing at all when r is null: no position, type, priority or grid mark is set.
	 * Otherwise type is 0..2 and priority 0..99. A null grid still sets the position but marks no
	 * cell. Example: x=3, y=5 on a hero writes DRAW_HERO to grid[3][5], replacing whatever was
	 * there.
	 */
	public void setStats(int[][] grid, Character newCharacter, int x, int y, boolean isHero, Random r)
	{
		if (r != null)
		{
			newCharacter.setX(x);
			newCharacter.setY(y);
			
			newCharacter.setType(r.nextInt(3));
			newCharacter.setPriority(r.nextInt(100));
						
			if (grid != null)
			{
				if (isHero)
				{
					grid[x][y] = Constants.DRAW_HERO;
				}
				else
				{
					grid[x][y] = Constants.DRAW_ENEMY;
				}
			}
		}
	}

	/**
	 * Getters return the live lists, so changes made through them affect this object.
	 */
	public ArrayList<Hero> getHeroes() {
		return heroes;
	}

	public ArrayList<Enemy> getEnemies() {
		return enemies;
	}

	/**
	 * Setters swap the reference; later adders append to the new list and the old one stops
	 * receiving characters.
	 */
	public void setEnemies(ArrayList<Enemy> enemies) {
		this.enemies = enemies;
	}

	public ArrayList<Character> getCharacters() {
		return characters;
	}

	public void setCharacters(ArrayList<Character> characters) {
		this.characters = characters;
	}

	public void setHeroes(ArrayList<Hero> heroes) {
		this.heroes = heroes;
	}
}
