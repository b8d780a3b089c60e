/*
 * Loads and caches every character's animation frames as Android bitmaps. It also keeps a
 * horizontally mirrored copy of each frame and one portrait per character type. Each frame set has
 * its own list field, which its getter fills on the first call by decoding drawable resources in a
 * fixed order and then returns unchanged. Each Inverted getter makes sure the matching plain list
 * exists and mirrors it frame by frame through the shared flip matrix. The constructor stores the
 * resources and decode options, sets up the flip, eagerly fills twenty plain lists, twenty
 * mirrored lists and the portrait map; the egg and enemy-source lists wait for their first getter
 * call. getInstance hands out one shared instance, and recycle frees every frame list and nulls
 * its field so the next getter call decodes it again.
 */
package com.vellatra;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.vellatra.util.Constants;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Class providing dynamically loaded graphics of all characters.
 * 
 *
 */
public class CharacterGraphics {

	
	/**
	 * Source of every drawable decoded here. The constructor sets it once, and all getters share
	 * it, including calls made long after construction such as reloads after recycle.
	 */
	protected Resources resources;
	/**
	 * Flip transform passed to Bitmap.createBitmap by every Inverted getter. It starts as the
	 * identity, and the constructor turns it into a scale of -1 on x. createBitmap moves the
	 * result back to the origin, so a frame 64 pixels wide keeps width 64 and the pixel at x lands
	 * at 63 - x.
	 */
	protected Matrix matrix = new Matrix();
	
	/**
	 * Plain frame lists, one per character type. Each stays null until its getter runs, then holds
	 * decoded frames in that getter's add order. recycle sets it back to null, so the getter
	 * decodes again on its next call.
	 */
	ArrayList<Bitmap> ninjaGraphics;
	ArrayList<Bitmap> bikerGraphics;
	ArrayList<Bitmap> archerGraphics;
	ArrayList<Bitmap> mageGraphics;
	ArrayList<Bitmap> breederGraphics;
	ArrayList<Bitmap> healerGraphics;
	ArrayList<Bitmap> knightGraphics;
	ArrayList<Bitmap> spaceTimeMageGraphics;
	ArrayList<Bitmap> armadilloGraphics;
	ArrayList<Bitmap> spiderGraphics;
	ArrayList<Bitmap> snakeGraphics;
	ArrayList<Bitmap> ostrichGraphics;
	ArrayList<Bitmap> hydraGraphics;
	ArrayList<Bitmap> mushroomGraphics;
	ArrayList<Bitmap> crabGraphics;
	ArrayList<Bitmap> cyclopsGraphics;
	ArrayList<Bitmap> blobLargeGraphics;
	ArrayList<Bitmap> blobMediumGraphics;
	ArrayList<Bitmap> blobSmallGraphics;
	ArrayList<Bitmap> bossGraphics;
	/**
	 * Only getEggGraphics fills this list, and the constructor does not call it, so the field
	 * stays null until the first request.
	 */
	ArrayList<Bitmap> eggGraphics;
	/**
	 * Like the egg list, this is filled only on its first getter call and has no mirrored
	 * counterpart.
	 */
	ArrayList<Bitmap> enemySourceGraphics;
	
	
	/**
	 * Mirrored lists. Element i is the flipped copy of element i of the matching plain list, so
	 * both lists have the same length and the same frame order.
	 */
	ArrayList<Bitmap> ninjaGraphicsInverted;
	ArrayList<Bitmap> bikerGraphicsInverted;
	ArrayList<Bitmap> archerGraphicsInverted;
	ArrayList<Bitmap> mageGraphicsInverted;
	ArrayList<Bitmap> breederGraphicsInverted;
	ArrayList<Bitmap> healerGraphicsInverted;
	ArrayList<Bitmap> knightGraphicsInverted;
	ArrayList<Bitmap> spaceTimeMageGraphicsInverted;
	ArrayList<Bitmap> armadilloGraphicsInverted;
	ArrayList<Bitmap> spiderGraphicsInverted;
	ArrayList<Bitmap> snakeGraphicsInverted;
	ArrayList<Bitmap> ostrichGraphicsInverted;
	ArrayList<Bitmap> hydraGraphicsInverted;
	ArrayList<Bitmap> mushroomGraphicsInverted;
	ArrayList<Bitmap> crabGraphicsInverted;
	ArrayList<Bitmap> cyclopsGraphicsInverted;
	ArrayList<Bitmap> blobLargeGraphicsInverted;
	ArrayList<Bitmap> blobMediumGraphicsInverted;
	ArrayList<Bitmap> blobSmallGraphicsInverted;
	ArrayList<Bitmap> bossGraphicsInverted;	
	
	/**
	 * Portrait per character-type constant, filled by initPortraits. getPortraits returns this
	 * live map and setPortraits replaces it, so code holding the map sees later puts; recycle
	 * leaves it untouched.
	 */
	protected HashMap<Integer, Bitmap> portraits = new HashMap<Integer, Bitmap>();
	
	/**
	 * Single shared instance, created lazily by getInstance; recycle does not reset it.
	 */
	private static CharacterGraphics instance = null;
	
	/**
	 * Decode options handed unchanged to every decodeResource call, so whatever they request
	 * applies alike to all frames and portraits.
	 */
	protected BitmapFactory.Options opts;
	
	/**
	 * Loads all character animations, their mirrored copies and the portraits.
	 * @param resources
	 * @param opts
	 */
	public CharacterGraphics(Resources resources, BitmapFactory.Options opts) {
		// Both fields must be set before any getter runs, because every decode in the class reads
		// them.
		this.resources = resources;
		this.opts = opts;
		// horizontal flip used for the inverted animations
		matrix.preScale(-1.0f, 1.0f);	
		
		// Each plain set is loaded just before its mirrored set. The Inverted getter would load
		// the plain set itself if it were missing, so this pairing only fixes the decode order.
		// preScale has already run at this point, which the mirrored copies need: with the
		// identity matrix they would come out unflipped. preScale composes with the current
		// matrix, so running it a second time would cancel the flip.
		getArcherGraphics();
		getArcherGraphicsInverted();
		getBikerGraphics();
		getBikerGraphicsInverted();
		getMageGraphics();
		getMageGraphicsInverted();
		getBreederGraphics();
		getBreederGraphicsInverted();
		getHealerGraphics();
		getHealerGraphicsInverted();
		getKnightGraphics();
		getKnightGraphicsInverted();
		getSpaceTimeMageGraphics();
		getSpaceTimeMageGraphicsInverted();
		getNinjaGraphics();
		getNinjaGraphicsInverted();
		getArmadilloGraphics();
		getArmadilloGraphicsInverted();
		getSpiderGraphics();
		getSpiderGraphicsInverted();
		getSnakeGraphics();
		getSnakeGraphicsInverted();
		getOstrichGraphics();
		getOstrichGraphicsInverted();
		getHydraGraphics();
		getHydraGraphicsInverted();
		getMushroomGraphics();
		getMushroomGraphicsInverted();
		getCrabGraphics();
		getCrabGraphicsInverted();
		getCyclopsGraphics();
		getCyclopsGraphicsInverted();
		// Blobs load small, then medium, then large; the order only affects when each decode
		// happens, not what any list holds.
		getBlobSmallGraphics();
		getBlobSmallGraphicsInverted();
		getBlobMediumGraphics();
		getBlobMediumGraphicsInverted();
		getBlobLargeGraphics();
		getBlobLargeGraphicsInverted();
		// Egg and enemy-source frames are not loaded here; they are decoded on their first getter
		// call.
		getBossGraphics();
		getBossGraphicsInverted();
		
		// Portraits load after all frame sets. At this point each of the forty animation fields is
		// non-null.
		initPortraits();
	}
	
	/**
	 * Returns the shared instance, building it on the first call with r and opts. Later calls
	 * ignore both arguments and return the same object, even after recycle has emptied its lists.
	 * The first call pays for decoding every eagerly loaded set. Because the constructor is
	 * public, an instance built directly is separate from the one returned here.
	 */
	public static CharacterGraphics getInstance(Resources r, BitmapFactory.Options opts) {
		if (instance == null) {
			instance = new CharacterGraphics(r, opts);
		}
		return instance;
	}
	/**
	 * Loads portraits for the playable characters and
	 * for all the enemies.
	 * They are stored in a hash map with integer keys.
	 */
	public void initPortraits() {
		// Twenty-one entries go in: eight playable types and thirteen enemy types, each decoded
		// with the shared options. HashMap.put replaces any earlier value for the same key.
		// Calling this method again therefore swaps in freshly decoded bitmaps, and two constants
		// with equal values would keep only the later portrait. A key with no entry makes get
		// return null.
		portraits.put(Constants.CHARACTER_TYPE_KNIGHT, BitmapFactory.decodeResource(resources, R.drawable.knight_portrait, opts));
		portraits.put(Constants.CHARACTER_TYPE_MAGE, BitmapFactory.decodeResource(resources, R.drawable.mage_portrait, opts));
		portraits.put(Constants.CHARACTER_TYPE_HEALER, BitmapFactory.decodeResource(resources, R.drawable.healer_portrait, opts));
		portraits.put(Constants.CHARACTER_TYPE_BIKER, BitmapFactory.decodeResource(resources, R.drawable.biker_portrait, opts));
		portraits.put(Constants.CHARACTER_TYPE_BREEDER, BitmapFactory.decodeResource(resources, R.drawable.breeder_portrait, opts));
		portraits.put(Constants.CHARACTER_TYPE_SPACE_TIME_MAGE, BitmapFactory.decodeResource(resources, R.drawable.space_time_mage_portrait, opts));
		portraits.put(Constants.CHARACTER_TYPE_NINJA, BitmapFactory.decodeResource(resources, R.drawable.ninja_portrait, opts));
		portraits.put(Constants.CHARACTER_TYPE_ARCHER, BitmapFactory.decodeResource(resources, R.drawable.archer_portrait, opts));
		// The cyclops portrait comes from the enemy_portrait resource, matching the enemy_* frames
		// that getCyclopsGraphics decodes.
		portraits.put(Constants.ENEMY_TYPE_CYCLOPS, BitmapFactory.decodeResource(resources, R.drawable.enemy_portrait, opts));
		portraits.put(Constants.ENEMY_TYPE_CRAB, BitmapFactory.decodeResource(resources, R.drawable.crab_portrait, opts));
		portraits.put(Constants.ENEMY_TYPE_SNAKE, BitmapFactory.decodeResource(resources, R.drawable.snake_portrait, opts));
		portraits.put(Constants.ENEMY_TYPE_OSTRICH, BitmapFactory.decodeResource(resources, R.drawable.ostrich_portrait, opts));
		portraits.put(Constants.ENEMY_TYPE_BOSS, BitmapFactory.decodeResource(resources, R.drawable.boss_portrait, opts));
		portraits.put(Constants.ENEMY_TYPE_ARMA, BitmapFactory.decodeResource(resources, R.drawable.armadillo_portrait, opts));
		portraits.put(Constants.ENEMY_TYPE_SOURCE, BitmapFactory.decodeResource(resources, R.drawable.enemy_source_portrait, opts));
		portraits.put(Constants.ENEMY_TYPE_BLOB_LARGE, BitmapFactory.decodeResource(resources, R.drawable.blob_large_portrait, opts));
		portraits.put(Constants.ENEMY_TYPE_BLOB_MEDIUM, BitmapFactory.decodeResource(resources, R.drawable.blob_medium_portrait, opts));
		portraits.put(Constants.ENEMY_TYPE_BLOB_SMALL, BitmapFactory.decodeResource(resources, R.drawable.blob_small_portrait, opts));
		portraits.put(Constants.ENEMY_TYPE_SPIDER, BitmapFactory.decodeResource(resources, R.drawable.spider_portrait, opts));
		portraits.put(Constants.ENEMY_TYPE_MUSHROOM, BitmapFactory.decodeResource(resources, R.drawable.mushroom_portrait, opts));
		// The hydra portrait, like the hydra frames, uses resources named hidra_*.
		portraits.put(Constants.ENEMY_TYPE_HYDRA, BitmapFactory.decodeResource(resources, R.drawable.hidra_portrait, opts));
		
	}	
	/**
	 * Three frames, enemy_source1 to enemy_source3, at indices 0 to 2. The first call decodes them
	 * and later calls return the same list.
	 */
	public ArrayList<Bitmap> getEnemySourceGraphics() {
		// This null check makes loading lazy and one-time; recycle resets the field to null to
		// trigger a fresh decode.
		if (enemySourceGraphics == null) {
			enemySourceGraphics = new ArrayList<Bitmap>();
			enemySourceGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.enemy_source1, opts));
			enemySourceGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.enemy_source2, opts));
			enemySourceGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.enemy_source3, opts));
		}
		return enemySourceGraphics;
	}
	
	/**
	 * Three frames, egg, egg2 and egg3, at indices 0 to 2, decoded on the first call only; no
	 * mirrored version exists.
	 */
	public ArrayList<Bitmap> getEggGraphics() {
		if (eggGraphics == null) {

			eggGraphics = new ArrayList<Bitmap>();
			eggGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.egg, opts));

			eggGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.egg2, opts));

			eggGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.egg3, opts));

		}
		return eggGraphics;
	}
	
	/**
	 * Seven frames: four stand frames at indices 0 to 3, two attack frames at 4 and 5, and the
	 * damage frame at 6; there is no walk set. Positions follow the add order, so inserting or
	 * moving an add shifts every later index in both this list and its mirror.
	 */
	public ArrayList<Bitmap> getBikerGraphics() {
		if (bikerGraphics == null) {

			bikerGraphics = new ArrayList<Bitmap>();
			bikerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.biker_stand1, opts));

			bikerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.biker_stand2, opts));

			bikerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.biker_stand3, opts));

			bikerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.biker_stand4, opts));

			bikerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.biker_attack1, opts));

			bikerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.biker_attack2, opts));

			bikerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.biker_damage, opts));

		}
		return bikerGraphics;
	}

	/**
	 * Builds the mirrored biker list once. The field is assigned before the loop, so every later
	 * call skips straight to the return. Each createBitmap call makes a new bitmap flipped by
	 * matrix. Passing false turns off bilinear filtering; a pure flip lands each pixel exactly on
	 * another pixel, so no blending is needed.
	 */
	public ArrayList<Bitmap> getBikerGraphicsInverted() {
		if (bikerGraphicsInverted == null) {
			bikerGraphicsInverted = new ArrayList<Bitmap>();
			// Needed when this getter runs before getBikerGraphics, for example after recycle has
			// nulled both fields. The returned list is ignored because the call fills the field
			// that the loop reads.
			if (bikerGraphics == null) {
				getBikerGraphics();
			}
			// Iterating in order keeps the two lists aligned: mirrored element i comes from plain
			// element i, so the same frame index picks the same pose facing the other way.
			for (Bitmap image : bikerGraphics) {
				bikerGraphicsInverted.add(Bitmap.createBitmap(image, 0,
						0, image.getWidth(), image.getHeight(), matrix, false));
			}
		}
		return bikerGraphicsInverted;
	}
	
	/**
	 * Fifteen frames: stand 0 to 5, walk 6 to 8, attack 9 to 13, damage 14.
	 */
	public ArrayList<Bitmap> getArcherGraphics() {
		if (archerGraphics == null) {

			archerGraphics = new ArrayList<Bitmap>();
			archerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.archer_stand1, opts));

			archerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.archer_stand2, opts));

			archerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.archer_stand3, opts));

			archerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.archer_stand4, opts));

			archerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.archer_stand5, opts));

			archerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.archer_stand6, opts));

			archerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.archer_walk1, opts));

			archerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.archer_walk2, opts));

			archerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.archer_walk3, opts));

			archerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.archer_attack1, opts));

			archerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.archer_attack2, opts));

			archerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.archer_attack3, opts));

			archerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.archer_attack4, opts));

			archerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.archer_attack5, opts));

			archerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.archer_damage, opts));

		}
		return archerGraphics;
	}

	/**
	 * Same lazy mirroring as the biker; the result holds fifteen frames aligned index for index
	 * with getArcherGraphics.
	 */
	public ArrayList<Bitmap> getArcherGraphicsInverted() {
		if (archerGraphicsInverted == null) {
			archerGraphicsInverted = new ArrayList<Bitmap>();
			if (archerGraphics == null) {
				getArcherGraphics();
			}
			for (Bitmap image : archerGraphics) {
				archerGraphicsInverted.add(Bitmap.createBitmap(image, 0, 0, image.getWidth(),
						image.getHeight(), matrix, false));
			}
		}
		return archerGraphicsInverted;
	}
	
	/**
	 * Thirteen frames: stand 0 to 5, walk 6 to 8, attack 9 to 11, damage 12.
	 */
	public ArrayList<Bitmap> getMageGraphics() {
		if (mageGraphics == null) {

			mageGraphics = new ArrayList<Bitmap>();
			mageGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.mage_stand1, opts));

			mageGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.mage_stand2, opts));

			mageGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.mage_stand3, opts));

			mageGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.mage_stand4, opts));

			mageGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.mage_stand5, opts));

			mageGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.mage_stand6, opts));

			mageGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.mage_walk1, opts));

			mageGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.mage_walk2, opts));

			mageGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.mage_walk3, opts));

			mageGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.mage_attack1, opts));

			mageGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.mage_attack2, opts));

			mageGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.mage_attack3, opts));

			mageGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.mage_damage, opts));

		}
		return mageGraphics;
	}

	/**
	 * Mirrors the thirteen mage frames once, loading the plain list first if it is null.
	 */
	public ArrayList<Bitmap> getMageGraphicsInverted() {
		if (mageGraphicsInverted == null) {
			mageGraphicsInverted = new ArrayList<Bitmap>();
			if (mageGraphics == null) {
				getMageGraphics();
			}
			for (Bitmap image : mageGraphics) {
				mageGraphicsInverted.add(Bitmap.createBitmap(image, 0, 0, image.getWidth(),
						image.getHeight(), matrix, false));
			}
		}
		
		return mageGraphicsInverted;
	}
	
	/**
	 * Eleven frames: stand 0 to 3, walk 4 to 6, attack 7 to 9, damage 10.
	 */
	public ArrayList<Bitmap> getBreederGraphics() {
		if (breederGraphics == null) {

			breederGraphics = new ArrayList<Bitmap>();
			breederGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.breeder_stand1, opts));

			breederGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.breeder_stand2, opts));

			breederGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.breeder_stand3, opts));

			breederGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.breeder_stand4, opts));

			breederGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.breeder_walk1, opts));

			breederGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.breeder_walk2, opts));

			breederGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.breeder_walk3, opts));

			breederGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.breeder_attack1, opts));

			breederGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.breeder_attack2, opts));

			breederGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.breeder_attack3, opts));

			breederGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.breeder_damage, opts));

		}
		return breederGraphics;
	}

	/**
	 * Eleven mirrored breeder frames in plain order.
	 */
	public ArrayList<Bitmap> getBreederGraphicsInverted() {
		if (breederGraphicsInverted == null) {
			breederGraphicsInverted = new ArrayList<Bitmap>();
			if (breederGraphics == null) {
				getBreederGraphics();
			}
			for (Bitmap image : breederGraphics) {
				breederGraphicsInverted.add(Bitmap.createBitmap(image, 0, 0, image.getWidth(),
						image.getHeight(), matrix, false));
			}
		}
		
		return breederGraphicsInverted;
	}
	
	/**
	 * Twelve frames: stand 0 to 3, walk 4 to 6, attack 7 to 10, damage 11.
	 */
	public ArrayList<Bitmap> getHealerGraphics() {
		if (healerGraphics == null) {

			healerGraphics = new ArrayList<Bitmap>();
			healerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.healer_stand1, opts));

			healerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.healer_stand2, opts));

			healerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.healer_stand3, opts));

			healerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.healer_stand4, opts));

			healerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.healer_walk1, opts));

			healerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.healer_walk2, opts));

			healerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.healer_walk3, opts));

			healerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.healer_attack1, opts));

			healerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.healer_attack2, opts));

			healerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.healer_attack3, opts));

			healerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.healer_attack4, opts));

			healerGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.healer_damage, opts));

		}
		return healerGraphics;
	}

	/**
	 * Twelve mirrored healer frames, index-aligned with the plain list.
	 */
	public ArrayList<Bitmap> getHealerGraphicsInverted() {
		if (healerGraphicsInverted == null) {
			healerGraphicsInverted = new ArrayList<Bitmap>();
			if (healerGraphics == null) {
				getHealerGraphics();
			}
			for (Bitmap image : healerGraphics) {
				healerGraphicsInverted.add(Bitmap.createBitmap(image, 0, 0, image.getWidth(),
						image.getHeight(), matrix, false));
			}
		}
		
		return healerGraphicsInverted;
	}
	
	/**
	 * Twelve frames: stand 0 to 2, walk 3 to 5, attack 6 to 9, damage 10, and a defend frame at 11
	 * that no other set here has. Because defend comes after damage, damage sits at index 10
	 * rather than at the end.
	 */
	public ArrayList<Bitmap> getKnightGraphics() {
		if (knightGraphics == null) {

			knightGraphics = new ArrayList<Bitmap>();
			knightGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.knight_stand1, opts));

			knightGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.knight_stand2, opts));

			knightGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.knight_stand3, opts));

			knightGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.knight_walk1, opts));

			knightGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.knight_walk2, opts));

			knightGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.knight_walk3, opts));

			knightGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.knight_attack1, opts));

			knightGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.knight_attack2, opts));

			knightGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.knight_attack3, opts));

			knightGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.knight_attack4, opts));

			knightGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.knight_damage, opts));

			knightGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.knight_defend, opts));

		}
		return knightGraphics;
	}

	/**
	 * The mirrored knight list includes the defend frame at 11, like the plain list.
	 */
	public ArrayList<Bitmap> getKnightGraphicsInverted() {
		if (knightGraphicsInverted == null) {
			knightGraphicsInverted = new ArrayList<Bitmap>();
			if (knightGraphics == null) {
				getKnightGraphics();
			}
			for (Bitmap image : knightGraphics) {
				knightGraphicsInverted.add(Bitmap.createBitmap(image, 0, 0, image.getWidth(),
						image.getHeight(), matrix, false));
			}
		}
		
		return knightGraphicsInverted;
	}
	
	/**
	 * Twelve frames: stand 0 to 3, walk 4 to 6, attack 7 to 10, damage 11; the same layout as the
	 * healer and ninja sets.
	 */
	public ArrayList<Bitmap> getSpaceTimeMageGraphics() {
		if (spaceTimeMageGraphics == null) {

			spaceTimeMageGraphics = new ArrayList<Bitmap>();
			spaceTimeMageGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.space_time_mage_stand1, opts));

			spaceTimeMageGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.space_time_mage_stand2, opts));

			spaceTimeMageGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.space_time_mage_stand3, opts));

			spaceTimeMageGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.space_time_mage_stand4, opts));

			spaceTimeMageGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.space_time_mage_walk1, opts));

			spaceTimeMageGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.space_time_mage_walk2, opts));

			spaceTimeMageGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.space_time_mage_walk3, opts));

			spaceTimeMageGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.space_time_mage_attack1, opts));

			spaceTimeMageGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.space_time_mage_attack2, opts));

			spaceTimeMageGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.space_time_mage_attack3, opts));

			spaceTimeMageGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.space_time_mage_attack4, opts));

			spaceTimeMageGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.space_time_mage_damage, opts));

		}
		return spaceTimeMageGraphics;
	}

	/**
	 * Twelve mirrored frames, built from the plain list on the first call only.
	 */
	public ArrayList<Bitmap> getSpaceTimeMageGraphicsInverted() {
		if (spaceTimeMageGraphicsInverted == null) {
			spaceTimeMageGraphicsInverted = new ArrayList<Bitmap>();
			if (spaceTimeMageGraphics == null) {
				getSpaceTimeMageGraphics();
			}
			for (Bitmap image : spaceTimeMageGraphics) {
				spaceTimeMageGraphicsInverted.add(Bitmap.createBitmap(image, 0, 0, image.getWidth(),
						image.getHeight(), matrix, false));
			}
		}
		
		return spaceTimeMageGraphicsInverted;
	}
	
	/**
	 * Twelve frames: stand 0 to 3, walk 4 to 6, attack 7 to 10, damage 11.
	 */
	public ArrayList<Bitmap> getNinjaGraphics() {
		if (ninjaGraphics == null) {

			ninjaGraphics = new ArrayList<Bitmap>();
			ninjaGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.ninja_stand1, opts));

			ninjaGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.ninja_stand2, opts));

			ninjaGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.ninja_stand3, opts));

			ninjaGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.ninja_stand4, opts));

			ninjaGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.ninja_walk1, opts));

			ninjaGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.ninja_walk2, opts));

			ninjaGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.ninja_walk3, opts));

			ninjaGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.ninja_attack1, opts));

			ninjaGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.ninja_attack2, opts));

			ninjaGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.ninja_attack3, opts));

			ninjaGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.ninja_attack4, opts));

			ninjaGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.ninja_damage, opts));

		}
		return ninjaGraphics;
	}

	/**
	 * Twelve mirrored ninja frames in plain order.
	 */
	public ArrayList<Bitmap> getNinjaGraphicsInverted() {
		if (ninjaGraphicsInverted == null) {
			ninjaGraphicsInverted = new ArrayList<Bitmap>();
			if (ninjaGraphics == null) {
				getNinjaGraphics();
			}
			for (Bitmap image : ninjaGraphics) {
				ninjaGraphicsInverted.add(Bitmap.createBitmap(image, 0, 0, image.getWidth(),
						image.getHeight(), matrix, false));
			}
		}

		return ninjaGraphicsInverted;
	}
	/**
	 * Eleven frames: stand 0 to 4, walk 5 and 6, attack 7 to 9, damage 10.
	 */
	public ArrayList<Bitmap> getArmadilloGraphics() {
		if (armadilloGraphics == null) {

			armadilloGraphics = new ArrayList<Bitmap>();
			armadilloGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.armadillo_stand1, opts));

			armadilloGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.armadillo_stand2, opts));

			armadilloGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.armadillo_stand3, opts));

			armadilloGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.armadillo_stand4, opts));

			armadilloGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.armadillo_stand5, opts));

			armadilloGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.armadillo_walk1, opts));

			armadilloGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.armadillo_walk2, opts));

			armadilloGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.armadillo_attack1, opts));

			armadilloGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.armadillo_attack2, opts));

			armadilloGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.armadillo_attack3, opts));

			armadilloGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.armadillo_damage, opts));

		}
		return armadilloGraphics;
	}

	/**
	 * Eleven mirrored armadillo frames, index-aligned with the plain list.
	 */
	public ArrayList<Bitmap> getArmadilloGraphicsInverted() {
		if (armadilloGraphicsInverted == null) {
			armadilloGraphicsInverted = new ArrayList<Bitmap>();
			if (armadilloGraphics == null) {
				getArmadilloGraphics();
			}
			for (Bitmap image : armadilloGraphics) {
				armadilloGraphicsInverted.add(Bitmap.createBitmap(image, 0, 0, image.getWidth(),
						image.getHeight(), matrix, false));
			}
		}
		
		return armadilloGraphicsInverted;
	}
	
	/**
	 * Ten frames: stand 0 to 3, walk 4 and 5, attack 6 to 8, damage 9.
	 */
	public ArrayList<Bitmap> getSpiderGraphics() {
		if (spiderGraphics == null) {

			spiderGraphics = new ArrayList<Bitmap>();
			spiderGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.spider_stand1, opts));

			spiderGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.spider_stand2, opts));

			spiderGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.spider_stand3, opts));

			spiderGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.spider_stand4, opts));

			spiderGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.spider_walk1, opts));

			spiderGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.spider_walk2, opts));

			spiderGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.spider_attack1, opts));

			spiderGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.spider_attack2, opts));

			spiderGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.spider_attack3, opts));

			spiderGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.spider_damage, opts));

		}
		return spiderGraphics;
	}

	/**
	 * Ten mirrored spider frames in plain order.
	 */
	public ArrayList<Bitmap> getSpiderGraphicsInverted() {
		if (spiderGraphicsInverted == null) {
			spiderGraphicsInverted = new ArrayList<Bitmap>();
			if (spiderGraphics == null) {
				getSpiderGraphics();
			}
			for (Bitmap image : spiderGraphics) {
				spiderGraphicsInverted.add(Bitmap.createBitmap(image, 0, 0, image.getWidth(),
						image.getHeight(), matrix, false));
			}
		}

		return spiderGraphicsInverted;
	}
	
	/**
	 * Ten frames, but split differently from the spider: stand 0 to 2, walk 3 to 5, attack 6 to 8,
	 * damage 9. Equal list sizes therefore do not mean equal layouts.
	 */
	public ArrayList<Bitmap> getSnakeGraphics() {
		if (snakeGraphics == null) {

			snakeGraphics = new ArrayList<Bitmap>();
			snakeGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.snake_stand1, opts));

			snakeGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.snake_stand2, opts));

			snakeGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.snake_stand3, opts));

			snakeGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.snake_walk1, opts));

			snakeGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.snake_walk2, opts));

			snakeGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.snake_walk3, opts));

			snakeGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.snake_attack1, opts));

			snakeGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.snake_attack2, opts));

			snakeGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.snake_attack3, opts));

			snakeGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.snake_damage, opts));

		}
		return snakeGraphics;
	}

	/**
	 * Ten mirrored snake frames that follow the snake's own split, not the spider's.
	 */
	public ArrayList<Bitmap> getSnakeGraphicsInverted() {
		if (snakeGraphicsInverted == null) {
			snakeGraphicsInverted = new ArrayList<Bitmap>();
			if (snakeGraphics == null) {
				getSnakeGraphics();
			}
			for (Bitmap image : snakeGraphics) {
				snakeGraphicsInverted.add(Bitmap.createBitmap(image, 0, 0, image.getWidth(),
						image.getHeight(), matrix, false));
			}
		}

		return snakeGraphicsInverted;
	}

	/**
	 * Ten frames laid out like the spider: stand 0 to 3, walk 4 and 5, attack 6 to 8, damage 9.
	 */
	public ArrayList<Bitmap> getOstrichGraphics() {
		if (ostrichGraphics == null) {

			ostrichGraphics = new ArrayList<Bitmap>();
			ostrichGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.ostrich_stand1, opts));

			ostrichGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.ostrich_stand2, opts));

			ostrichGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.ostrich_stand3, opts));

			ostrichGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.ostrich_stand4, opts));

			ostrichGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.ostrich_walk1, opts));

			ostrichGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.ostrich_walk2, opts));

			ostrichGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.ostrich_attack1, opts));

			ostrichGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.ostrich_attack2, opts));

			ostrichGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.ostrich_attack3, opts));

			ostrichGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.ostrich_damage, opts));

		}
		return ostrichGraphics;
	}

	/**
	 * Ten mirrored ostrich frames in plain order.
	 */
	public ArrayList<Bitmap> getOstrichGraphicsInverted() {
		if (ostrichGraphicsInverted == null) {
			ostrichGraphicsInverted = new ArrayList<Bitmap>();
			if (ostrichGraphics == null) {
				getOstrichGraphics();
			}
			for (Bitmap image : ostrichGraphics) {
				ostrichGraphicsInverted.add(Bitmap.createBitmap(image, 0, 0, image.getWidth(),
						image.getHeight(), matrix, false));
			}
		}

		return ostrichGraphicsInverted;
	}	
	
	/**
	 * Sixteen frames, the longest set here: stand 0 to 7, walk 8 to 10, attack 11 to 14, damage
	 * 15.
	 */
	public ArrayList<Bitmap> getHydraGraphics() {
		if (hydraGraphics == null) {

			hydraGraphics = new ArrayList<Bitmap>();
			hydraGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.hidra_stand1, opts));

			hydraGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.hidra_stand2, opts));

			hydraGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.hidra_stand3, opts));

			hydraGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.hidra_stand4, opts));

			hydraGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.hidra_stand5, opts));

			hydraGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.hidra_stand6, opts));

			hydraGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.hidra_stand7, opts));

			hydraGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.hidra_stand8, opts));

			hydraGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.hidra_walk1, opts));

			hydraGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.hidra_walk2, opts));

			hydraGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.hidra_walk3, opts));

			hydraGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.hidra_attack1, opts));

			hydraGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.hidra_attack2, opts));

			hydraGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.hidra_attack3, opts));

			hydraGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.hidra_attack4, opts));

			hydraGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.hidra_damage, opts));

		}
		return hydraGraphics;
	}

	/**
	 * Sixteen mirrored frames; each flip allocates a new bitmap of the same size as its source.
	 */
	public ArrayList<Bitmap> getHydraGraphicsInverted() {
		if (hydraGraphicsInverted == null) {
			hydraGraphicsInverted = new ArrayList<Bitmap>();
			if (hydraGraphics == null) {
				getHydraGraphics();
			}
			for (Bitmap image : hydraGraphics) {
				hydraGraphicsInverted.add(Bitmap.createBitmap(image, 0, 0, image.getWidth(),
						image.getHeight(), matrix, false));
			}
		}

		return hydraGraphicsInverted;
	}
	
	/**
	 * Twelve frames: stand 0 to 3, walk 4 to 6, attack 7 to 10, damage 11.
	 */
	public ArrayList<Bitmap> getMushroomGraphics() {
		if (mushroomGraphics == null) {

			mushroomGraphics = new ArrayList<Bitmap>();
			mushroomGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.mushroom_stand1, opts));

			mushroomGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.mushroom_stand2, opts));

			mushroomGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.mushroom_stand3, opts));

			mushroomGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.mushroom_stand4, opts));

			mushroomGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.mushroom_walk1, opts));

			mushroomGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.mushroom_walk2, opts));

			mushroomGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.mushroom_walk3, opts));

			mushroomGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.mushroom_attack1, opts));

			mushroomGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.mushroom_attack2, opts));

			mushroomGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.mushroom_attack3, opts));

			mushroomGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.mushroom_attack4, opts));

			mushroomGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.mushroom_damage, opts));

		}
		return mushroomGraphics;
	}

	/**
	 * Twelve mirrored mushroom frames, index-aligned with the plain list.
	 */
	public ArrayList<Bitmap> getMushroomGraphicsInverted() {
		if (mushroomGraphicsInverted == null) {
			mushroomGraphicsInverted = new ArrayList<Bitmap>();
			if (mushroomGraphics == null) {
				getMushroomGraphics();
			}
			for (Bitmap image : mushroomGraphics) {
				mushroomGraphicsInverted.add(Bitmap.createBitmap(image, 0, 0, image.getWidth(),
						image.getHeight(), matrix, false));
			}
		}

		return mushroomGraphicsInverted;
	}

	/**
	 * Nine frames: stand 0 to 3, walk 4 and 5, attack 6 and 7, damage 8.
	 */
	public ArrayList<Bitmap> getCrabGraphics() {
		if (crabGraphics == null) {

			crabGraphics = new ArrayList<Bitmap>();
			crabGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.crab_stand1, opts));

			crabGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.crab_stand2, opts));

			crabGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.crab_stand3, opts));

			crabGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.crab_stand4, opts));

			crabGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.crab_walk1, opts));

			crabGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.crab_walk2, opts));

			crabGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.crab_attack1, opts));

			crabGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.crab_attack2, opts));

			crabGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.crab_damage, opts));

		}
		return crabGraphics;
	}

	/**
	 * Nine mirrored crab frames in plain order.
	 */
	public ArrayList<Bitmap> getCrabGraphicsInverted() {
		if (crabGraphicsInverted == null) {
			crabGraphicsInverted = new ArrayList<Bitmap>();
			if (crabGraphics == null) {
				getCrabGraphics();
			}
			for (Bitmap image : crabGraphics) {
				crabGraphicsInverted.add(Bitmap.createBitmap(image, 0, 0, image.getWidth(),
						image.getHeight(), matrix, false));
			}
		}

		return crabGraphicsInverted;
	}
	
	/**
	 * Fourteen frames decoded from the enemy_* resources: stand 0 to 4, walk 5 to 8, attack 9 to
	 * 12, damage 13.
	 */
	public ArrayList<Bitmap> getCyclopsGraphics() {
		if (cyclopsGraphics == null) {

			cyclopsGraphics = new ArrayList<Bitmap>();
			cyclopsGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.enemy_stand1, opts));

			cyclopsGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.enemy_stand2, opts));

			cyclopsGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.enemy_stand3, opts));

			cyclopsGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.enemy_stand4, opts));

			cyclopsGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.enemy_stand5, opts));

			cyclopsGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.enemy_walk1, opts));

			cyclopsGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.enemy_walk2, opts));

			cyclopsGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.enemy_walk3, opts));

			cyclopsGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.enemy_walk4, opts));

			cyclopsGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.enemy_attack1, opts));

			cyclopsGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.enemy_attack2, opts));

			cyclopsGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.enemy_attack3, opts));

			cyclopsGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.enemy_attack4, opts));

			cyclopsGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.enemy_damage, opts));

		}
		return cyclopsGraphics;
	}

	/**
	 * Fourteen mirrored cyclops frames, built once.
	 */
	public ArrayList<Bitmap> getCyclopsGraphicsInverted() {
		if (cyclopsGraphicsInverted == null) {
			cyclopsGraphicsInverted = new ArrayList<Bitmap>();
			if (cyclopsGraphics == null) {
				getCyclopsGraphics();
			}
			for (Bitmap image : cyclopsGraphics) {
				cyclopsGraphicsInverted.add(Bitmap.createBitmap(image, 0, 0, image.getWidth(),
						image.getHeight(), matrix, false));
			}
		}

		return cyclopsGraphicsInverted;
	}

	/**
	 * Eleven frames: stand 0 to 4, walk 5 and 6, attack 7 to 9, damage 10.
	 */
	public ArrayList<Bitmap> getBlobLargeGraphics() {
		if (blobLargeGraphics == null) {

			blobLargeGraphics = new ArrayList<Bitmap>();

			blobLargeGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.blob_large_stand1, opts));

			blobLargeGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.blob_large_stand2, opts));

			blobLargeGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.blob_large_stand3, opts));

			blobLargeGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.blob_large_stand4, opts));

			blobLargeGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.blob_large_stand5, opts));

			blobLargeGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.blob_large_walk1, opts));

			blobLargeGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.blob_large_walk2, opts));

			blobLargeGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.blob_large_attack1, opts));

			blobLargeGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.blob_large_attack2, opts));

			blobLargeGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.blob_large_attack3, opts));
			
			blobLargeGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.blob_large_damage, opts));

		}
		return blobLargeGraphics;
	}
	/**
	 * Eleven mirrored large-blob frames in plain order.
	 */
	public ArrayList<Bitmap> getBlobLargeGraphicsInverted() {
		if (blobLargeGraphicsInverted == null) {
			blobLargeGraphicsInverted = new ArrayList<Bitmap>();
			if (blobLargeGraphics == null) {
				getBlobLargeGraphics();
			}
			for (Bitmap image : blobLargeGraphics) {
				blobLargeGraphicsInverted.add(Bitmap.createBitmap(image, 0, 0, image.getWidth(),
						image.getHeight(), matrix, false));
			}
		}

		return blobLargeGraphicsInverted;
	}
	/**
	 * Eleven frames like the large blob, but split stand 0 to 3, walk 4 to 6, attack 7 to 9,
	 * damage 10, so the walk and stand indices differ between the two sizes.
	 */
	public ArrayList<Bitmap> getBlobMediumGraphics() {
		if (blobMediumGraphics == null) {

			blobMediumGraphics = new ArrayList<Bitmap>();

			blobMediumGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.blob_medium_stand1, opts));

			blobMediumGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.blob_medium_stand2, opts));

			blobMediumGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.blob_medium_stand3, opts));

			blobMediumGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.blob_medium_stand4, opts));

			blobMediumGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.blob_medium_walk1, opts));

			blobMediumGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.blob_medium_walk2, opts));

			blobMediumGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.blob_medium_walk3, opts));

			blobMediumGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.blob_medium_attack1, opts));

			blobMediumGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.blob_medium_attack2, opts));

			blobMediumGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.blob_medium_attack3, opts));
			
			blobMediumGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.blob_medium_damage, opts));

		}
		return blobMediumGraphics;
	}
	/**
	 * Eleven mirrored medium-blob frames, index-aligned with the plain list.
	 */
	public ArrayList<Bitmap> getBlobMediumGraphicsInverted() {
		if (blobMediumGraphicsInverted == null) {
			blobMediumGraphicsInverted = new ArrayList<Bitmap>();
			if (blobMediumGraphics == null) {
				getBlobMediumGraphics();
			}
			for (Bitmap image : blobMediumGraphics) {
				blobMediumGraphicsInverted.add(Bitmap.createBitmap(image, 0, 0, image.getWidth(),
						image.getHeight(), matrix, false));
			}
		}

		return blobMediumGraphicsInverted;
	}
	/**
	 * Ten frames: stand 0 to 3, walk 4 and 5, attack 6 to 8, damage 9.
	 */
	public ArrayList<Bitmap> getBlobSmallGraphics() {
		if (blobSmallGraphics == null) {

			blobSmallGraphics = new ArrayList<Bitmap>();

			blobSmallGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.blob_small_stand1, opts));

			blobSmallGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.blob_small_stand2, opts));

			blobSmallGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.blob_small_stand3, opts));

			blobSmallGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.blob_small_stand4, opts));

			blobSmallGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.blob_small_walk1, opts));

			blobSmallGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.blob_small_walk2, opts));

			blobSmallGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.blob_small_attack1, opts));

			blobSmallGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.blob_small_attack2, opts));

			blobSmallGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.blob_small_attack3, opts));
			
			blobSmallGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.blob_small_damage, opts));

		}
		return blobSmallGraphics;
	}
	/**
	 * Ten mirrored small-blob frames in plain order.
	 */
	public ArrayList<Bitmap> getBlobSmallGraphicsInverted() {
		if (blobSmallGraphicsInverted == null) {
			blobSmallGraphicsInverted = new ArrayList<Bitmap>();
			if (blobSmallGraphics == null) {
				getBlobSmallGraphics();
			}
			for (Bitmap image : blobSmallGraphics) {
				blobSmallGraphicsInverted.add(Bitmap.createBitmap(image, 0, 0, image.getWidth(),
						image.getHeight(), matrix, false));
			}
		}

		return blobSmallGraphicsInverted;
	}
	
	/**
	 * Nine frames: stand 0 to 2, walk 3 and 4, attack 5 to 7, damage 8.
	 */
	public ArrayList<Bitmap> getBossGraphics() {
		if (bossGraphics == null) {

			bossGraphics = new ArrayList<Bitmap>();
			bossGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.boss_stand1, opts));

			bossGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.boss_stand2, opts));

			bossGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.boss_stand3, opts));

			bossGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.boss_walk1, opts));

			bossGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.boss_walk2, opts));

			bossGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.boss_attack1, opts));

			bossGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.boss_attack2, opts));

			bossGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.boss_attack3, opts));

			bossGraphics.add(BitmapFactory.decodeResource(resources, R.drawable.boss_damage, opts));

		}
		return bossGraphics;
	}
	/**
	 * Nine mirrored boss frames; like every Inverted getter, it loads the plain list first when
	 * that field is null.
	 */
	public ArrayList<Bitmap> getBossGraphicsInverted() {
		if (bossGraphicsInverted == null) {
			bossGraphicsInverted = new ArrayList<Bitmap>();
			if (bossGraphics == null) {
				getBossGraphics();
			}
			for (Bitmap image : bossGraphics) {
				bossGraphicsInverted.add(Bitmap.createBitmap(image, 0, 0, image.getWidth(),
						image.getHeight(), matrix, false));
			}
		}

		return bossGraphicsInverted;
	}


	/**
	 * Deletes a list of images in the given list. Helper method for the recycle.
	 * @param list
	 */
	public void deleteList(ArrayList<Bitmap> list) {
		// A null list is skipped, which lets recycle pass fields that were never loaded, such as
		// eggGraphics before its first getter call. Each element must be non-null, since recycle()
		// is called on it.
		if (list != null) {
			for (Bitmap image : list) {
				// Bitmap.recycle frees the pixel memory, and a recycled bitmap can no longer be
				// drawn. The bitmaps stay in the list, and the list itself is not cleared.
				image.recycle();
			}
		}
	}

	/**
	 * Recycles all arrays and sets them to null. Call this
	 * when character graphics are no longer needed (destructor).
	 */
	public void recycle() {
		// Each list is recycled and its field nulled as a pair. The null makes the matching getter
		// decode fresh bitmaps on its next call instead of returning recycled ones.
		deleteList(ninjaGraphics);
		ninjaGraphics = null;

		deleteList(bikerGraphics);
		bikerGraphics = null;

		deleteList(archerGraphics);
		archerGraphics = null;

		deleteList(mageGraphics);
		mageGraphics = null;

		deleteList(breederGraphics);
		breederGraphics = null;

		deleteList(healerGraphics);
		healerGraphics = null;

		deleteList(knightGraphics);
		knightGraphics = null;

		deleteList(spaceTimeMageGraphics);
		spaceTimeMageGraphics = null;

		deleteList(armadilloGraphics);
		armadilloGraphics = null;

		deleteList(spiderGraphics);
		spiderGraphics = null;

		deleteList(snakeGraphics);
		snakeGraphics = null;

		deleteList(ostrichGraphics);
		ostrichGraphics = null;

		deleteList(hydraGraphics);
		hydraGraphics = null;

		deleteList(mushroomGraphics);
		mushroomGraphics = null;

		deleteList(crabGraphics);
		crabGraphics = null;

		deleteList(cyclopsGraphics);
		cyclopsGraphics = null;


		deleteList(blobLargeGraphics);
		blobLargeGraphics = null;

		deleteList(blobMediumGraphics);
		blobMediumGraphics = null;

		deleteList(blobSmallGraphics);
		blobSmallGraphics = null;

		deleteList(bossGraphics);
		bossGraphics = null;

		// Second pass, over the mirrored lists. Their bitmaps were made by createBitmap with a
		// flip, so they are separate from the plain frames and must be recycled on their own.
		deleteList(ninjaGraphicsInverted);
		ninjaGraphicsInverted = null;

		deleteList(bikerGraphicsInverted);
		bikerGraphicsInverted = null;

		deleteList(archerGraphicsInverted);
		archerGraphicsInverted = null;

		deleteList(mageGraphicsInverted);
		mageGraphicsInverted = null;

		deleteList(breederGraphicsInverted);
		breederGraphicsInverted = null;

		deleteList(healerGraphicsInverted);
		healerGraphicsInverted = null;

		deleteList(knightGraphicsInverted);
		knightGraphicsInverted = null;

		deleteList(spaceTimeMageGraphicsInverted);
		spaceTimeMageGraphicsInverted = null;

		deleteList(armadilloGraphicsInverted);
		armadilloGraphicsInverted = null;

		deleteList(spiderGraphicsInverted);
		spiderGraphicsInverted = null;

		deleteList(snakeGraphicsInverted);
		snakeGraphicsInverted = null;

		deleteList(ostrichGraphicsInverted);
		ostrichGraphicsInverted = null;

		deleteList(hydraGraphicsInverted);
		hydraGraphicsInverted = null;

		deleteList(mushroomGraphicsInverted);
		mushroomGraphicsInverted = null;

		deleteList(crabGraphicsInverted);
		crabGraphicsInverted = null;

		deleteList(cyclopsGraphicsInverted);
		cyclopsGraphicsInverted = null;


		deleteList(blobLargeGraphicsInverted);
		blobLargeGraphicsInverted = null;

		deleteList(blobMediumGraphicsInverted);
		blobMediumGraphicsInverted = null;

		deleteList(blobSmallGraphicsInverted);
		blobSmallGraphicsInverted = null;

		deleteList(bossGraphicsInverted);
		bossGraphicsInverted = null;

		// The egg and enemy-source lists may still be null here if they were never requested;
		// deleteList skips them.
		deleteList(eggGraphics);
		eggGraphics = null;

		deleteList(enemySourceGraphics);
		enemySourceGraphics = null;
		
		
		// force GC call
		Runtime rt = Runtime.getRuntime();
		// Requests a collection so the dropped bitmaps can be reclaimed; the runtime may treat
		// this as a hint. The portrait map, the matrix and the singleton reference are left as
		// they are. getInstance therefore keeps returning this object, and its getters reload on
		// demand.
		rt.gc();
	}
	
	/**
	 * Returns the live map, not a copy, so puts or removals by a caller change what initPortraits
	 * filled.
	 */
	public HashMap<Integer, Bitmap> getPortraits() {
		return portraits;
	}
	/**
	 * Replaces the map reference outright. initPortraits writes into whatever map is current, so
	 * calling it after this adds entries to the caller's map.
	 */
	public void setPortraits(HashMap<Integer, Bitmap> portraits) {
		this.portraits = portraits;
	}

}
