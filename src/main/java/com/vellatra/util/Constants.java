/*
 * Defines the program's shared fixed values as static final fields: int codes for characters,
 * enemies, attack types, menu modes, buttons, map tiles, tutorial steps, matches and campaigns;
 * strings used as file names and lookup keys; and numeric sizes, timings, scores and thresholds.
 * There are no methods and no mutable state, so nothing here depends on call order. Each int
 * family is unique within itself, but values repeat across families (0 is a knight, scissors,
 * grass and more), so a bare int only means something next to the family it came from. The int and
 * String fields are compile-time constants that Java copies into each class that uses them, so a
 * changed value reaches only classes that are recompiled.
 */
package com.vellatra.util;

public class Constants {
	
	/**
	 * A plain lowercase string with no suffix, unlike the ".atm" names below it.
	 */
	public static final String ACHIEVEMENTS = "achievements";
	
	/**
	 * Holds the same text as CAPTURED_MONSTERS_FILE, so both names refer to one "captured.atm"
	 * string; changing one literal without the other makes them point at different names.
	 */
	public final static String GAME_PROPERTIES_FILE = "captured.atm";
	/**
	 * Contains spaces, so any match on it must use this exact text, spaces and case included.
	 */
	public static final String NR_ENEMIES_KILLED = "number of enemies killed";
	public static final String SCORE_FILE = "score.atm";
	public static final String TEAM_FILE = "team.atm";
	/**
	 * The two numbered team names differ from TEAM_FILE only by the digit before ".atm", so the
	 * three never collide.
	 */
	public static final String TEAM_FILE_VS_1 = "team1.atm";
	public static final String TEAM_FILE_VS_2 = "team2.atm";
	public static final String GENERATED_FILE = "generated.atm";
	public static final String VS_FILE = "vs.atm";
	
	/**
	 * Holds the same text as CAMERA_CHARACTERS_FILE; the two names stay interchangeable only while
	 * both literals remain "camera.atm".
	 */
	public static final String CREATED_CHARACTERS_FILE = "camera.atm";
	public static final String CREATED_CHARACTER_EQUIPMENT = "equipped.atm";
	/**
	 * Differs from CREATED_CHARACTER_EQUIPMENT only by the "_team" part, so the two names stay
	 * distinct.
	 */
	public static final String CREATED_CHARACTER_EQUIPMENT_TEAM = "equipped_team.atm";

	

	public static final String PROGRESS_FILE = "progress.atm";
	

	public static final String WEAPONS_FILE = "weapons.atm";
	

	/**
	 * These literals are the exact names, so any edit to the spelling gives a different name from
	 * the one written before.
	 */
	public static final String MISSIONS_FILE = "misssions.atm";
	public static final String MISSIONS_PLUS_FILE = "misssions_plus.atm";

	/**
	 * These key strings contain spaces and are matched only by exact text.
	 */
	public static final String FIRST_TIME = "first time";
	

	public static final String CREATED_CHARACTER_PAGE = "character page";
	
	public static final String CREATED_CHARACTER_POSITION = "character position";

	public static final String MISSION_SELECT_PAGE = "mission page";
	
	/**
	 * A relative path whose file name contains a space, so it must be passed exactly as written,
	 * with no trimming or splitting on whitespace.
	 */
	public static final String FONT_NAME = "fonts/junegull rg.ttf";
	

	/**
	 * Same text as GAME_PROPERTIES_FILE, so both names resolve to one "captured.atm" string.
	 */
	public static final String CAPTURED_MONSTERS_FILE = "captured.atm";
	/**
	 * Same text as CREATED_CHARACTERS_FILE; both names yield "camera.atm".
	 */
	public static final String CAMERA_CHARACTERS_FILE = "camera.atm";

	/**
	 * PREFERENCES and PREFERENCES_SPEED are separate strings; the second is matched only by its
	 * exact spelling as written here.
	 */
	public static final String PREFERENCES = "game_preferences";
	public static final String PREFERENCES_SPEED = "prefereces_speed";
	

	/**
	 * Simply repeats Math.PI under a local name, so its value is the same double.
	 */
	public static final double PI = Math.PI;
	
	/**
	 * The free cap of 60 sits below the cap of 100 named with PLUS; a level between 61 and 100
	 * passes only the second limit.
	 */
	public static final int MAX_LEVEL_FREE = 60;
	public static final int MAX_LEVEL_PLUS = 100;
	
	
	

	/**
	 * A string key; like the other keys in this class, it matches only by exact text.
	 */
	public static final String EXP_RECEIVED = "exp_received";
	
	/**
	 * Shared with BUTTON_AREA_HEIGHT, which is also 100; on a 12 by 12 board (SIZE_X, SIZE_Y) it
	 * gives 12 * 100 = 1200 units per side, in whatever unit TILE_SIZE is measured in.
	 */
	public static final int TILE_SIZE = 100;
	
	/**
	 * 100 is not a multiple of 7: integer division TILE_SIZE / STEPS_PER_MOVEMENT gives 14 with a
	 * remainder of 2, so seven steps of 14 cover 98 of the 100 units.
	 */
	public static final int STEPS_PER_MOVEMENT = 7;
	
	/**
	 * HIT_TIME and MOVING_TIME are both 10, so the two durations stay equal only while both
	 * literals are changed together.
	 */
	public static final int HIT_TIME = 10;
	
	public static final int MOVING_TIME = 10;
	
	/**
	 * Declared long. The four intervals run 50 (slow), 25, 10 and 1 (very fast), so a smaller
	 * value means a shorter gap; at 25 there are 40 intervals in 1000 units of time.
	 */
	public static final long TIME_BETWEEN_FRAMES = 25L;
	public static final long TIME_BETWEEN_FRAMES_FAST = 10L;
	public static final long TIME_BETWEEN_FRAMES_SLOW = 50L;
	public static final long TIME_BETWEEN_FRAMES_VERY_FAST = 1L;
	
	/**
	 * Three small distinct codes, 0 to 2; they overlap the values of many other families, so they
	 * only mean something where this family is expected.
	 */
	public static final int ARRAY_ADAPTER_TYPE_HOW_TO = 0;
	public static final int ARRAY_ADAPTER_TYPE_VS = 1;
	public static final int ARRAY_ADAPTER_TYPE_EDIT = 2;
	
	
	
	/**
	 * Rows and columns are in the order of TYPE_SCISSORS 0, TYPE_PAPER 1 and TYPE_ROCK 2. Reading
	 * the row as the first type and the column as the second, the diagonal is 0, each [i][j] is
	 * the negative of [j][i], and each row sums to 0. The +1 entries follow the familiar cycle:
	 * [0][1] is scissors over paper, [1][2] is paper over rock, and [2][0] is rock over scissors.
	 * The array is not a compile-time constant, and final fixes only the reference: its elements
	 * can still be written, and every user sees the same array.
	 */
	public static final int TYPE_MATRIX[][] = {{0,1,-1},  //scissors
					       				{-1,0,1},  //paper
					       				{1,-1,0}}; //rock


	

	
	
	

	/**
	 * A lone int with no related constant in this class.
	 */
	public static final int LOG_ZOOM_SIZE = 50;
	
	



	/**
	 * Same value as SURVIVAL_LARGE_MIXED (0), so a 0 read alone cannot tell the two apart.
	 */
	public static final int MATCH_CONFIGURABLE = 0;
	
	/**
	 * Mixed variants are even and not-mixed variants odd: large is 0 and 1, medium 2 and 3, small
	 * 4 and 5. SURVIVAL_NOT_SELECTED is 6, just past that range. So code / 2 gives size 0 (large),
	 * 1 (medium) or 2 (small), and code % 2 == 0 means mixed. For example,
	 * SURVIVAL_MEDIUM_NOT_MIXED = 3 gives 3 / 2 = 1 and 3 % 2 = 1.
	 */
	public static final int SURVIVAL_SMALL_MIXED = 4;
	public static final int SURVIVAL_SMALL_NOT_MIXED = 5;
	public static final int SURVIVAL_MEDIUM_MIXED = 2;
	public static final int SURVIVAL_MEDIUM_NOT_MIXED = 3;
	public static final int SURVIVAL_LARGE_MIXED = 0;
	public static final int SURVIVAL_LARGE_NOT_MIXED = 1;
	public static final int SURVIVAL_NOT_SELECTED = 6;
	
	/**
	 * The sizes grow by 5 from small to large: 10, 15, 20.
	 */
	public static final int SURVIVAL_SMALL_SIZE = 10;
	public static final int SURVIVAL_MEDIUM_SIZE = 15;
	public static final int SURVIVAL_LARGE_SIZE = 20;
	
	/**
	 * The team sizes grow by 3: 9, 12, 15. Each is below its matching SURVIVAL_*_SIZE, by 1 for
	 * small (10 vs 9), 3 for medium (15 vs 12) and 5 for large (20 vs 15).
	 */
	public static final int SURVIVAL_SMALL_TEAM_SIZE = 9;
	public static final int SURVIVAL_MEDIUM_TEAM_SIZE = 12;
	public static final int SURVIVAL_LARGE_TEAM_SIZE = 15;
	

	
	
	
	/**
	 * Five codes, 0 to 4, in a row with no gaps.
	 */
	public static final int CHARACTER_MODE_STAND = 0;
	public static final int CHARACTER_MODE_MOVE = 1;
	public static final int CHARACTER_MODE_ATTACK = 2;
	public static final int CHARACTER_MODE_DAMAGE = 3;
	public static final int CHARACTER_MODE_DEFEND = 4;
	
	
	
	
	


	
	
	/**
	 * A standalone int with no unit stated in this class.
	 */
	public static final int MATCH_FINISH_TIME = 50;
	
	/**
	 * A kill scores four times an altered state: for example, 3 kills and 2 state changes add up
	 * to 3 * 200 + 2 * 50 = 700.
	 */
	public static final int SCORE_ENEMY_KILLED = 200;
	public static final int SCORE_ALTER_STATE = 50;
	
	
	
	
	/**
	 * Tile and highlight codes run 0 to 13 with no gaps; 14 to 19 are unused, and the composite
	 * codes start at 20.
	 */
	public static final int DRAW_GRASS = 0;
	public static final int DRAW_ENEMY = 1;
	public static final int DRAW_HERO = 2;
	public static final int DRAW_TRANSITABLE_ZONE = 3;
	public static final int DRAW_ATTACKABLE_ZONE = 4;
	public static final int DRAW_ATTACKABLE_ENEMY_ZONE = 5;
	public static final int DRAW_TREE = 6;
	public static final int DRAW_HEALABLE_ZONE = 7;
	public static final int DRAW_HEALABLE_HERO_ZONE = 8;
	public static final int DRAW_ATTACKABLE_HERO_ZONE = 9;
	public static final int DRAW_HOLE = 10;
	public static final int DRAW_STONE = 11;
	public static final int DRAW_TEAM_1 = 12;
	public static final int DRAW_TEAM_2 = 13;
	
	
	
	/**
	 * The composite codes 20 to 35 cover every subset of the four tokens ar, ab, iz and de exactly
	 * once: one code with all four (20), four with three (21-24), six with two (25-30), four with
	 * one (31-34), and DRAW_COMPOSITE_alone (35) with none, for 2^4 = 16 codes. Code 27 names its
	 * pair as ab_ar rather than ar_ab, so a lookup built from token order must allow for that.
	 */
	public static final int DRAW_COMPOSITE_ar_ab_iz_de = 20;
	public static final int DRAW_COMPOSITE_ar_ab_iz = 21;
	public static final int DRAW_COMPOSITE_ar_ab_de = 22;
	public static final int DRAW_COMPOSITE_ar_iz_de = 23;
	public static final int DRAW_COMPOSITE_ab_iz_de = 24;
	public static final int DRAW_COMPOSITE_ab_iz = 25;
	public static final int DRAW_COMPOSITE_ab_de = 26;
	public static final int DRAW_COMPOSITE_ab_ar = 27;
	
	public static final int DRAW_COMPOSITE_ar_iz = 28;
	public static final int DRAW_COMPOSITE_ar_de = 29;
	public static final int DRAW_COMPOSITE_iz_de = 30;
	public static final int DRAW_COMPOSITE_ar = 31;
	public static final int DRAW_COMPOSITE_ab = 32;
	public static final int DRAW_COMPOSITE_iz = 33;
	public static final int DRAW_COMPOSITE_de = 34;
	public static final int DRAW_COMPOSITE_alone = 35;
	
	
	/**
	 * Four codes, 0 to 3, with no gaps.
	 */
	public static final int EDITOR_TREE_MODE = 0;
	public static final int EDITOR_STONE_MODE = 1;
	public static final int EDITOR_HOLE_MODE = 2;
	public static final int EDITOR_COMPOSITE_MODE = 3;
	
	
	
	/**
	 * The types run 0 to 15 with no gaps. They match the MASK_ codes of the same name only up to
	 * 13 (FALLERA): after that, CHARACTER_TYPE_MASK_MONK is 14 and CHARACTER_TYPE_RANDOMIZER is
	 * 15, while MASK_RANDOMIZER is 14 and MASK_KID is 15. So a type equals its mask index only for
	 * knight through fallera.
	 */
	public static final int CHARACTER_TYPE_KNIGHT = 0;
	public static final int CHARACTER_TYPE_ARCHER = 1;
	public static final int CHARACTER_TYPE_MAGE = 2;
	public static final int CHARACTER_TYPE_HEALER = 3;
	public static final int CHARACTER_TYPE_BIKER = 4;
	public static final int CHARACTER_TYPE_BREEDER = 5;
	public static final int CHARACTER_TYPE_SPACE_TIME_MAGE = 6;
	public static final int CHARACTER_TYPE_NINJA = 7;	
	public static final int CHARACTER_TYPE_CAPOEIRIST = 8;
	public static final int CHARACTER_TYPE_RIDER = 9;
	public static final int CHARACTER_TYPE_NECROMANCER = 10;
	public static final int CHARACTER_TYPE_WEREWOLF = 11;
	public static final int CHARACTER_TYPE_ENGINEER = 12;
	public static final int CHARACTER_TYPE_FALLERA = 13;
	public static final int CHARACTER_TYPE_MASK_MONK = 14;
	public static final int CHARACTER_TYPE_RANDOMIZER = 15;
	
	
	/**
	 * Far outside the 0-15 range of the other types, so a range check like type <=
	 * CHARACTER_TYPE_RANDOMIZER excludes it, and it cannot be used directly as a small array
	 * index.
	 */
	public static final int CHARACTER_TYPE_KID = 5011;
	
	
	/**
	 * Mask indices run 0 to 16 with no gaps, and MASK_TOTAL is 17, the count. So an array of
	 * MASK_TOTAL entries has one slot for each index, and a loop i < MASK_TOTAL visits them all.
	 */
	public static final int MASK_KNIGHT = 0;
	public static final int MASK_ARCHER = 1;
	public static final int MASK_MAGE = 2;
	public static final int MASK_HEALER = 3;
	public static final int MASK_BIKER = 4;
	public static final int MASK_BREEDER = 5;
	public static final int MASK_SPACE_TIME_MAGE = 6;
	public static final int MASK_NINJA = 7;
	public static final int MASK_CAPOEIRIST = 8;
	public static final int MASK_RIDER = 9;
	public static final int MASK_NECROMANCER = 10;
	public static final int MASK_WEREWOLF = 11;
	public static final int MASK_ENGINEER = 12;	
	public static final int MASK_FALLERA = 13;
	public static final int MASK_RANDOMIZER = 14;
	public static final int MASK_KID = 15;	
	public static final int MASK_NORMAL = 16;
	/**
	 * Equal to the number of MASK_ indices above (0 through 16), not an index itself: used as an
	 * index, 17 would be one past the end.
	 */
	public static final int MASK_TOTAL = 17;
		
	
	
	/**
	 * Eight keys, one for each of types 0 to 7 (knight through ninja); the space-time mage key
	 * ends in "stmage". No key of this form exists here for types 8 and up.
	 */
	public static final String CHARACTER_UNLOCKED_KNIGHT = "character knight";
	public static final String CHARACTER_UNLOCKED_ARCHER = "character archer";
	public static final String CHARACTER_UNLOCKED_MAGE = "character mage";
	public static final String CHARACTER_UNLOCKED_HEALER = "character healer";
	public static final String CHARACTER_UNLOCKED_BIKER = "character biker";
	public static final String CHARACTER_UNLOCKED_BREEDER = "character breeder";
	public static final String CHARACTER_UNLOCKED_ST_MAGE = "character stmage";
	public static final String CHARACTER_UNLOCKED_NINJA = "character ninja";
	
	/**
	 * The thresholds are not in declaration order by value: mage 2, healer 5, camera 6, biker 7,
	 * breeder 9, space-time mage 13, ninja 21, archer 21. Ninja and archer share 21, the same
	 * value as NR_ENEMIES.
	 */
	public static final int UNLOCK_MAGE_NUMBER = 2;
	public static final int UNLOCK_HEALER_NUMBER = 5;
	public static final int UNLOCK_BIKER_NUMBER = 7;
	public static final int UNLOCK_BREEDER_NUMBER = 9;
	public static final int UNLOCK_CAMERA_NUMBER = 6;
	public static final int UNLOCK_SPACE_TIME_MAGE_NUMBER = 13;	
	public static final int UNLOCK_NINJA_NUMBER = 21;
	public static final int UNLOCK_ARCHER_NUMBER = 21;
	
	/**
	 * Equal to the count of ENEMY_TYPE_ codes below, which take every value from 50 to 70 once.
	 */
	public static final int NR_ENEMIES = 21;
	
	/**
	 * The 21 enemy codes fill 50 to 70 with no gaps or repeats, but they are declared out of
	 * numeric order (56 first, 67 among the blobs, 63 last but one). Subtracting
	 * ENEMY_TYPE_CYCLOPS (50) turns them into 0 to 20, so an array of NR_ENEMIES slots holds one
	 * entry per enemy; for example, ENEMY_TYPE_HYDRA 62 - 50 = 12. The range does not overlap the
	 * character types 0 to 15 or 5011.
	 */
	public static final int ENEMY_TYPE_SOURCE = 56;
	public static final int ENEMY_TYPE_ARMA = 55;
	public static final int ENEMY_TYPE_BOSS = 54;
	public static final int ENEMY_TYPE_OSTRICH = 53;
	public static final int ENEMY_TYPE_SNAKE = 52;
	public static final int ENEMY_TYPE_CRAB = 51;
	public static final int ENEMY_TYPE_CYCLOPS = 50;
	public static final int ENEMY_TYPE_BLOB_LARGE = 57;
	public static final int ENEMY_TYPE_BLOB_MEDIUM = 58;
	public static final int ENEMY_TYPE_BLOB_SMALL = 59;
	public static final int ENEMY_TYPE_BLOB_XL = 67;
	
	public static final int ENEMY_TYPE_SPIDER = 60;
	public static final int ENEMY_TYPE_MUSHROOM = 61;
	public static final int ENEMY_TYPE_HYDRA = 62;
	
	public static final int ENEMY_TYPE_BOMB = 68;
	public static final int ENEMY_TYPE_ANCIENT_CYCLOPS = 69;
	
	public static final int ENEMY_TYPE_DRAGON = 64;
	public static final int ENEMY_TYPE_SIREN = 65;
	public static final int ENEMY_TYPE_ROBOT = 66;
	
	public static final int ENEMY_TYPE_RABBIT = 63;
	
	public static final int ENEMY_TYPE_OGRE = 70;
	
	
	
	
	/**
	 * The first three types are also the row and column indices of TYPE_MATRIX, so their order
	 * must stay in step with that table.
	 */
	public static final int TYPE_SCISSORS = 0;
	public static final int TYPE_PAPER = 1;
	public static final int TYPE_ROCK = 2;
	
	/**
	 * The remaining types continue from 3 to 16 with no gaps after the three matrix types, so only
	 * 0 to 2 are valid TYPE_MATRIX indices.
	 */
	public static final int TYPE_HEAL = 3;
	public static final int TYPE_CAPTURE = 4;
	public static final int TYPE_SPEED_UP = 5;
	public static final int TYPE_SPEED_DOWN = 6;
	public static final int TYPE_TELEPORT = 7;
	public static final int TYPE_PORTAL = 8;
	public static final int TYPE_COPY = 9;
	public static final int TYPE_DISSAPPEAR = 10;
	public static final int TYPE_POISON = 11;
	public static final int TYPE_ANTIDOTE = 12;
	public static final int TYPE_ATTACK_UP = 13;
	public static final int TYPE_HP_UP = 14;
	public static final int TYPE_MOVEMENT_UP = 15;
	public static final int TYPE_RANDOM_1 = 16;
	
	
	/**
	 * These are plain amounts, not TYPE_ codes: two of them (20 and 3) match unrelated codes
	 * elsewhere, so they are not type codes.
	 */
	public static final int MAGIC_HP_UP = 30;
	public static final int MAGIC_ATTACK_UP = 20;
	public static final int MAGIC_MOVEMENT_UP = 2;
	public static final int MAGIC_RANDOM_1 = 3;
	/**
	 * Named with TYPE_ but sits with the MAGIC_ amounts; its value of 20 lies outside the 0 to 16
	 * TYPE_ code range and equals MAGIC_ATTACK_UP.
	 */
	public static final int TYPE_POISON_ATTACK = 20;
	
	
	/**
	 * All eleven values are negative and distinct, -1 down to -11, so none can equal zero or any
	 * positive int passed through the same variable.
	 */
	public static final int ATTACK_FAIL = -1;
	public static final int ATTACK_CAPTURE_SUCCESS = -2;
	public static final int ATTACK_SPEED_UP = -3;
	public static final int ATTACK_SPEED_DOWN = -4;
	public static final int ATTACK_TELEPORT = -5;
	public static final int ATTACK_COPY = -6;
	public static final int ATTACK_DISSAPPEAR = -7;
	public static final int ATTACK_ANTIDOTE = -8;
	public static final int ATTACK_ATTACK_UP = -9;
	public static final int ATTACK_HP_UP = -10;
	public static final int ATTACK_MOVEMENT_UP = -11;
	
	
	
	/**
	 * Modes run 0 to 22 with no gaps, in declaration order.
	 */
	public static final int MENU_MODE_HERO_SELECTED = 0;
	public static final int MENU_MODE_MAGIC_SELECT = 1;
	public static final int MENU_MODE_MAGIC_ATTACK = 2;
	public static final int MENU_MODE_MAGIC_HEAL = 3;
	public static final int MENU_MODE_MOVING = 4;
	public static final int MENU_MODE_BIKER_SELECTED = 5;
	public static final int MENU_MODE_BIKER_MOVING = 6;
	public static final int MENU_MODE_BREEDER_SELECTED = 7;
	public static final int MENU_MODE_BREEDER_CAPTURE = 8;
	public static final int MENU_MODE_BREEDER_BREED = 9;
	public static final int MENU_MODE_BREEDER_CHARACTER_SELECT = 10;
	public static final int MENU_MODE_SPEED_UP = 11;
	public static final int MENU_MODE_SPEED_DOWN = 12;
	public static final int MENU_MODE_TELEPORT_FROM = 13;
	public static final int MENU_MODE_TELEPORT_TO = 14;
	public static final int MENU_MODE_MAGIC_ANTIDOTE = 15;
	public static final int MENU_MODE_RIDER_SELECTED = 16;
	public static final int MENU_MODE_FALLA_CREATION = 17;
	public static final int MENU_MODE_ATTACK_UP = 18;
	public static final int MENU_MODE_HP_UP = 19;
	public static final int MENU_MODE_MOVEMENT_UP = 20;
	public static final int MENU_MODE_RESURRECT_CHARACTER_SELECT = 21;
	public static final int MENU_MODE_RANDOM_1 = 22;
	
	
	/**
	 * The 26 button codes cover 0 to 25, each once.
	 */
	public static final int BUTTON_WAIT = 0;
	public static final int BUTTON_CANCEL = 1;
	public static final int BUTTON_MAGIC = 2;
	public static final int BUTTON_SCISSORS = 3;
	public static final int BUTTON_PAPER = 4;
	public static final int BUTTON_ROCK = 5;
	public static final int BUTTON_HEAL = 6;
	public static final int BUTTON_CAPTURE = 7;
	public static final int BUTTON_EGG = 8;
	public static final int BUTTON_BREEDABLE_CHARACTER = 9;
	public static final int BUTTON_TELEPORT = 10;
	public static final int BUTTON_SPEED_UP = 11;
	public static final int BUTTON_SPEED_DOWN = 12;
	public static final int BUTTON_COPY = 13;
	public static final int BUTTON_DISSAPPEAR = 14;
	public static final int BUTTON_SHIELD = 15;
	public static final int BUTTON_ANTIDOTE = 16;
	public static final int BUTTON_FALLA_CREATE = 17;
	public static final int BUTTON_FALLA_EXPLODE = 18;
	/**
	 * Declared out of numeric order: ATTACK_UP is 19, MOVEMENT_UP 20 and HP_UP 21, though HP_UP is
	 * listed before MOVEMENT_UP.
	 */
	public static final int BUTTON_ATTACK_UP = 19;
	public static final int BUTTON_HP_UP = 21;
	public static final int BUTTON_MOVEMENT_UP = 20;
	public static final int BUTTON_RESURRECT = 22;
	public static final int BUTTON_RESURRECTABLE_CHARACTER = 23;
	public static final int BUTTON_RANDOM_1 = 24;
	public static final int BUTTON_RANDOM_ALL = 25;
	
	
	
	
	/**
	 * The same 100 as TILE_SIZE, but the two are separate fields, so changing one leaves the other
	 * as it is.
	 */
	public static final int BUTTON_AREA_HEIGHT  = 100;
	

	
	/**
	 * Both sides are 12, so there are 12 * 12 = 144 cells; valid zero-based indices run 0 to 11 on
	 * each axis.
	 */
	public static final int SIZE_X = 12;
	public static final int SIZE_Y = 12;
	

	
	/**
	 * IS_FULL_VERSION and SHOP_MONEY are exact string keys; "money" has no prefix, so it shares
	 * plain-word form with few other keys here.
	 */
	public static final String IS_FULL_VERSION = "is_full_version";
	

	

	public static final String SHOP_MONEY = "money";



	/**
	 * The marker is its own name in upper case, so it is distinct from every file name and key in
	 * this class.
	 */
	public static final String NO_WEAPON = "NO_WEAPON";
	
	/**
	 * Forty names follow the pattern "created" + n + ".atm" for n from 0 to 39, which is the same
	 * count as CAMPAIGN_CREATED_NUMBER_0 to 39 (7000 to 7039). Subtracting 7000 gives the matching
	 * n: for example, 7012 - 7000 = 12 gives CREATED_12, "created12.atm".
	 */
	public static final String CREATED_0 = "created0.atm";
	public static final String CREATED_1 = "created1.atm";
	public static final String CREATED_2 = "created2.atm";
	public static final String CREATED_3 = "created3.atm";
	public static final String CREATED_4 = "created4.atm";
	public static final String CREATED_5 = "created5.atm";
	public static final String CREATED_6 = "created6.atm";
	public static final String CREATED_7 = "created7.atm";
	public static final String CREATED_8 = "created8.atm";
	public static final String CREATED_9 = "created9.atm";
	public static final String CREATED_10 = "created10.atm";
	public static final String CREATED_11 = "created11.atm";
	public static final String CREATED_12 = "created12.atm";
	public static final String CREATED_13 = "created13.atm";
	public static final String CREATED_14 = "created14.atm";
	public static final String CREATED_15 = "created15.atm";
	public static final String CREATED_16 = "created16.atm";
	public static final String CREATED_17 = "created17.atm";
	public static final String CREATED_18 = "created18.atm";
	public static final String CREATED_19 = "created19.atm";
	public static final String CREATED_20 = "created20.atm";
	public static final String CREATED_21 = "created21.atm";
	public static final String CREATED_22 = "created22.atm";
	public static final String CREATED_23 = "created23.atm";
	public static final String CREATED_24 = "created24.atm";
	public static final String CREATED_25 = "created25.atm";
	public static final String CREATED_26 = "created26.atm";
	public static final String CREATED_27 = "created27.atm";
	public static final String CREATED_28 = "created28.atm";
	public static final String CREATED_29 = "created29.atm";
	public static final String CREATED_30 = "created30.atm";
	public static final String CREATED_31 = "created31.atm";
	public static final String CREATED_32 = "created32.atm";
	public static final String CREATED_33 = "created33.atm";
	public static final String CREATED_34 = "created34.atm";
	public static final String CREATED_35 = "created35.atm";
	public static final String CREATED_36 = "created36.atm";
	public static final String CREATED_37 = "created37.atm";
	public static final String CREATED_38 = "created38.atm";
	public static final String CREATED_39 = "created39.atm";
	
	

	/**
	 * A standalone price; 5000 also appears as ACHIEVEMENTS_SURVIVAL_5000 and
	 * CAMPAIGN_NUMBER_VS_CHESS, but those are unrelated fields.
	 */
	public static final int CHARACTER_UNLOCK_PRICE = 5000;
	
	/**
	 * The effects for a whole group run 0 to 23 with no gaps, ending with RANDOM_EFFECT_NOTHING at
	 * 23.
	 */
	public static final int RANDOM_EFFECT_HALF_LIFE = 0;
	public static final int RANDOM_EFFECT_FULL_LIFE = 1;
	public static final int RANDOM_EFFECT_1_HP = 2;
	public static final int RANDOM_EFFECT_EVERYBODY_POISONED = 3;
	public static final int RANDOM_EFFECT_EVERYBODY_ATTACK_DOUBLED = 4;
	public static final int RANDOM_EFFECT_EVERYBODY_ATTACK_HALVED = 5;
	public static final int RANDOM_EFFECT_EVERYBODY_HP_DOUBLED = 6;
	public static final int RANDOM_EFFECT_EVERYBODY_HP_HALVED = 7;
	public static final int RANDOM_EFFECT_EVERYBODY_MOVEMENT_DOUBLED = 8;
	public static final int RANDOM_EFFECT_EVERYBODY_MOVEMENT_HALVED = 9;
	public static final int RANDOM_EFFECT_EVERYBODY_MOVEMENT_1 = 10;
	public static final int RANDOM_EFFECT_TEAM_POISONED = 11;
	public static final int RANDOM_EFFECT_ENEMIES_POISONED = 12;
	public static final int RANDOM_EFFECT_TEAM_HP_1 = 13;
	public static final int RANDOM_EFFECT_ENEMIES_HP_1 = 14;
	public static final int RANDOM_EFFECT_TEAM_HEALED = 15;
	public static final int RANDOM_EFFECT_ENEMIES_HEALED = 16;
	public static final int RANDOM_EFFECT_TEAM_HALF_LIFE = 17;
	public static final int RANDOM_EFFECT_ENEMIES_HALF_LIFE = 18;
	public static final int RANDOM_EFFECT_EVERYBODY_TELEPORTED = 19;
	public static final int RANDOM_EFFECT_TEAM_TELEPORTED = 20;
	public static final int RANDOM_EFFECT_ENEMIES_TELEPORTED = 21;
	public static final int RANDOM_EFFECT_EVERYBODY_AVERAGE23_HP = 22;
	public static final int RANDOM_EFFECT_NOTHING = 23;
	
	/**
	 * The count of group effects, 0 through 23. A random int drawn from 0 inclusive to 24
	 * exclusive lands on each effect, and 24 itself is not a valid effect.
	 */
	public static final int RANDOM_NUMBER_EFFECTS = 24;
	
	/**
	 * A standalone duration; like the other time values here, it carries no unit in this class.
	 */
	public static final int RANDOM_EFFECT_TIME = 120;
	
	
	/**
	 * Effects for one target run 0 to 11, with NOTHING last at 11. The first four share values
	 * with the group list (half life 0, full life 1, 1 HP 2, poisoned 3), but from 4 on the two
	 * lists diverge, so a group code cannot be reused as a single code beyond 3.
	 */
	public static final int RANDOM_EFFECT_SINGLE_HALF_LIFE = 0;
	public static final int RANDOM_EFFECT_SINGLE_FULL_LIFE = 1;
	public static final int RANDOM_EFFECT_SINGLE_1_HP = 2;
	public static final int RANDOM_EFFECT_SINGLE_EVERYBODY_POISONED = 3;
	public static final int RANDOM_EFFECT_SINGLE_TELEPORTED = 4;
	/**
	 * Halved comes before doubled here (5 and 6), the reverse of the group list, where attack
	 * doubled is 4 and halved 5.
	 */
	public static final int RANDOM_EFFECT_SINGLE_ATTACK_HALVED = 5;
	public static final int RANDOM_EFFECT_SINGLE_ATTACK_DOUBLED = 6;
	public static final int RANDOM_EFFECT_SINGLE_HP_HALVED = 7;
	public static final int RANDOM_EFFECT_SINGLE_HP_DOUBLED = 8;
	public static final int RANDOM_EFFECT_SINGLE_MOVEMENT_HALVED = 9;
	public static final int RANDOM_EFFECT_SINGLE_MOVEMENT_DOUBLED = 10;
	public static final int RANDOM_EFFECT_SINGLE_NOTHING = 11;
	
	/**
	 * The count of single effects 0 through 11; 12 itself is one past the last valid code.
	 */
	public static final int RANDOM_NUMBER_EFFECTS_SINGLE = 12;
	
	
	

	
	/**
	 * These tutorial steps run 0 to 100 with no gaps, in the order declared, so each step is one
	 * more than the step before it. Placing a new step between two others means shifting every
	 * later value up by one and keeping BLOCK_18_END last.
	 */
	public static final int BLOCK_0_MESSAGE_0 = 0;
	public static final int BLOCK_0_MESSAGE_1 = 1;
	public static final int BLOCK_0_MESSAGE_2 = 2;
	public static final int BLOCK_0_SHOW_CIRCLE_TURN_AREA = 3;
	public static final int BLOCK_1_MESSAGE_0 = 4;
	public static final int BLOCK_1_CENTER_KNIGT = 5;
	public static final int BLOCK_2_MESSAGE_0 = 6;
	public static final int BLOCK_2_MESSAGE_1 = 7;
	public static final int BLOCK_2_MESSAGE_2 = 8;
	public static final int BLOCK_2_MESSAGE_3 = 9;
	public static final int BLOCK_2_MESSAGE_4 = 10;
	public static final int BLOCK_2_SHOW_FINGER_BLUE_SPHERE = 11;
	public static final int BLOCK_2_WAIT_USER_CLICK = 12;
	public static final int BLOCK_3_MESSAGE_0 = 13;
	public static final int BLOCK_3_MESSAGE_1 = 14;
	public static final int BLOCK_3_MESSAGE_2 = 15;
	public static final int BLOCK_3_MESSAGE_3 = 16;
	public static final int BLOCK_3_SHOW_FINGER_ARMADILLO = 17;
	public static final int BLOCK_3_WAIT_USER_CLICK = 18;
	public static final int BLOCK_4_MESSAGE_0 = 19;
	public static final int BLOCK_4_MESSAGE_1 = 20;
	public static final int BLOCK_4_MESSAGE_2 = 21;
	public static final int BLOCK_4_MESSAGE_3 = 22;
	public static final int BLOCK_4_SHOW_FINGER_CYCLOPS = 23;
	public static final int BLOCK_4_WAIT_USER_CLICK = 24;
	public static final int BLOCK_5_MESSAGE_0 = 25;
	public static final int BLOCK_5_SHOW_FINGER_BLUE_SPHERE = 26;
	public static final int BLOCK_5_WAIT_USER_CLICK = 27;
	public static final int BLOCK_6_MESSAGE_0 = 28;
	public static final int BLOCK_6_MESSAGE_1 = 29;
	public static final int BLOCK_6_MESSAGE_2 = 30;
	public static final int BLOCK_6_SHOW_FINGER_HOURGLASS = 31;
	public static final int BLOCK_6_WAIT_USER_CLICK = 32;
	public static final int BLOCK_7_MESSAGE_0 = 33;
	public static final int BLOCK_7_MESSAGE_1 = 34;
	public static final int BLOCK_7_MESSAGE_2 = 35;
	public static final int BLOCK_7_MESSAGE_3 = 36;
	public static final int BLOCK_7_SHOW_CIRCLE_ACTION_AREA = 37;
	public static final int BLOCK_7_SHOW_FINGER_MAGIC_WAND = 38;
	public static final int BLOCK_7_WAIT_USER_CLICK = 39;
	public static final int BLOCK_8_MESSAGE_0 = 40;
	public static final int BLOCK_8_MESSAGE_1 = 41;
	public static final int BLOCK_9_SHOW_CIRCLE_TYPES = 42;
	public static final int BLOCK_9_MESSAGE_0 = 43;
	public static final int BLOCK_9_MESSAGE_1 = 44;
	public static final int BLOCK_9_MESSAGE_2 = 45;
	public static final int BLOCK_9_MESSAGE_3 = 46;
	public static final int BLOCK_9_MESSAGE_4 = 47;
	public static final int BLOCK_9_MESSAGE_5 = 48;
	public static final int BLOCK_9_MESSAGE_6 = 49;
	public static final int BLOCK_9_CENTER_CRAB = 50;
	public static final int BLOCK_9_MESSAGE_7 = 51;
	public static final int BLOCK_9_CENTER_CYCLOPS = 52;
	public static final int BLOCK_9_MESSAGE_8 = 53;
	public static final int BLOCK_9_MESSAGE_9 = 54;
	public static final int BLOCK_9_SHOW_FINGER_CANCEL = 55;
	public static final int BLOCK_9_WAIT_USER_CLICK = 56;
	public static final int BLOCK_10_MESSAGE_0 = 57;
	public static final int BLOCK_10_MESSAGE_1 = 58;
	public static final int BLOCK_10_MESSAGE_2 = 59;
	public static final int BLOCK_10_SHOW_FINGER_BLUE_SPHERE = 60;
	public static final int BLOCK_10_WAIT_USER_CLICK = 61;
	public static final int BLOCK_11_MESSAGE_0 = 62;
	public static final int BLOCK_11_MESSAGE_1 = 63;
	public static final int BLOCK_11_MESSAGE_2 = 64;
	public static final int BLOCK_11_SHOW_FINGER_WAND = 65;
	public static final int BLOCK_11_WAIT_USER_CLICK = 66;
	public static final int BLOCK_12_MESSAGE_0 = 67;
	public static final int BLOCK_12_SHOW_FINGER_SCISSORS = 68;
	public static final int BLOCK_12_WAIT_USER_CLICK = 69;
	public static final int BLOCK_13_MESSAGE_0 = 70;
	public static final int BLOCK_13_SHOW_FINGER_CYCLOPS = 71;
	public static final int BLOCK_13_WAIT_USER_CLICK = 72;
	public static final int BLOCK_14_MESSAGE_0 = 73;
	public static final int BLOCK_14_MESSAGE_1 = 74;
	public static final int BLOCK_14_MESSAGE_2 = 75;
	public static final int BLOCK_14_MESSAGE_3 = 76;
	public static final int BLOCK_14_MESSAGE_4 = 77;
	public static final int BLOCK_14_FINGER_SLIDING = 78;
	public static final int BLOCK_14_MESSAGE_5 = 79;
	public static final int BLOCK_14_FINGER_ZOOM = 80;
	public static final int BLOCK_14_MESSAGE_6 = 81;
	public static final int BLOCK_14_SHOW_CIRCLE_ZOOM = 82;
	public static final int BLOCK_15_MESSAGE_0 = 83;
	public static final int BLOCK_15_MESSAGE_1 = 84;
	public static final int BLOCK_15_MESSAGE_2 = 85;
	public static final int BLOCK_15_SHOW_FINGER_BLUE_SPHERE = 86;
	public static final int BLOCK_15_WAIT_USER_CLICK = 87;
	public static final int BLOCK_16_MESSAGE_0 = 88;
	public static final int BLOCK_16_SHOW_FINGER_HEART = 89;
	public static final int BLOCK_16_WAIT_USER_CLICK = 90;
	public static final int BLOCK_17_MESSAGE_0 = 91;
	public static final int BLOCK_17_MESSAGE_1 = 92;
	public static final int BLOCK_17_SHOW_FINGER_MAGE = 93;
	public static final int BLOCK_17_WAIT_USER_CLICK = 94;
	public static final int BLOCK_18_MESSAGE_0 = 95;
	public static final int BLOCK_18_MESSAGE_1 = 96;
	public static final int BLOCK_18_MESSAGE_2 = 97;
	public static final int BLOCK_18_MESSAGE_3 = 98;
	public static final int BLOCK_18_MESSAGE_4 = 99;
	/**
	 * The highest value in the sequence; it equals ACHIEVEMENTS_NR_KILLED_100 and the two
	 * percent-style band ends, but those are unrelated fields.
	 */
	public static final int BLOCK_18_END = 100;
	
	
	
	
	/**
	 * This second tutorial sequence restarts at 0 and runs to 84, so its values overlap the BLOCK_
	 * values from 0 to 84; a step value alone does not say which sequence it belongs to. Block 7
	 * starts at its MESSAGE_1, and blocks 9 and up have fewer steps each, but the values stay
	 * consecutive all the way through.
	 */
	public static final int ZWEI_BLOCK_0_MESSAGE_0 = 0;
	public static final int ZWEI_BLOCK_0_MESSAGE_1 = 1;
	public static final int ZWEI_BLOCK_0_MESSAGE_2 = 2;
	
	public static final int ZWEI_BLOCK_0_SHOW_CIRCLE_TURN_AREA = 3;
	
	public static final int ZWEI_BLOCK_1_MESSAGE_0 = 4;
	public static final int ZWEI_BLOCK_1_CENTER_FALLERA = 5;
	public static final int ZWEI_BLOCK_1_MESSAGE_1 = 6;
	public static final int ZWEI_BLOCK_1_MESSAGE_2 = 7;
	public static final int ZWEI_BLOCK_1_MESSAGE_3 = 8;
	public static final int ZWEI_BLOCK_1_MESSAGE_4 = 9;
	public static final int ZWEI_BLOCK_1_MESSAGE_5 = 10;
	public static final int ZWEI_BLOCK_1_SHOW_FINGER_BLUE_SPHERE = 11;
	public static final int ZWEI_BLOCK_1_WAIT_USER_CLICK = 12;
	
	public static final int ZWEI_BLOCK_2_MESSAGE_0  = 13;
	public static final int ZWEI_BLOCK_2_MESSAGE_1  = 14;
	public static final int ZWEI_BLOCK_2_MESSAGE_2  = 15;
	public static final int ZWEI_BLOCK_2_MESSAGE_3  = 16;
	public static final int ZWEI_BLOCK_2_MESSAGE_4  = 17;
	public static final int ZWEI_BLOCK_2_SHOW_CIRCLE_ACTION_AREA  = 18;
	public static final int ZWEI_BLOCK_2_SHOW_FINGER_FALLA  = 19;
	public static final int ZWEI_BLOCK_2_WAIT_USER_CLICK  = 20;
	
	public static final int ZWEI_BLOCK_3_MESSAGE_0  = 21;
	public static final int ZWEI_BLOCK_3_MESSAGE_1  = 22;
	public static final int ZWEI_BLOCK_3_SHOW_FINGER_RED_SPHERE  = 23;
	public static final int ZWEI_BLOCK_3_WAIT_USER_CLICK  = 24;
	
	public static final int ZWEI_BLOCK_4_MESSAGE_0  = 25;
	public static final int ZWEI_BLOCK_4_MESSAGE_1  = 26;
	public static final int ZWEI_BLOCK_4_MESSAGE_2  = 27;
	public static final int ZWEI_BLOCK_4_MESSAGE_3  = 28;
	public static final int ZWEI_BLOCK_4_MESSAGE_4  = 29;
	public static final int ZWEI_BLOCK_4_SHOW_FINGER_OGRE  = 30;
	public static final int ZWEI_BLOCK_4_WAIT_USER_CLICK  = 31;
	
	public static final int ZWEI_BLOCK_5_MESSAGE_0  = 32;
	public static final int ZWEI_BLOCK_5_MESSAGE_1  = 33;
	public static final int ZWEI_BLOCK_5_MESSAGE_2  = 34;
	public static final int ZWEI_BLOCK_5_MESSAGE_3  = 35;
	public static final int ZWEI_BLOCK_5_SHOW_FINGER_HOURGLASS  = 36;
	public static final int ZWEI_BLOCK_5_WAIT_USER_CLICK  = 37;

	public static final int ZWEI_BLOCK_6_MESSAGE_0  = 38;
	public static final int ZWEI_BLOCK_6_MESSAGE_1  = 39;
	public static final int ZWEI_BLOCK_6_MESSAGE_2  = 40;
	public static final int ZWEI_BLOCK_6_MESSAGE_3  = 41;
	public static final int ZWEI_BLOCK_6_SHOW_FINGER_OGRE  = 42;
	public static final int ZWEI_BLOCK_6_WAIT_USER_CLICK  = 43;

	public static final int ZWEI_BLOCK_7_MESSAGE_1  = 44;
	public static final int ZWEI_BLOCK_7_MESSAGE_2  = 45;
	public static final int ZWEI_BLOCK_7_MESSAGE_3  = 46;
	public static final int ZWEI_BLOCK_7_MESSAGE_4  = 47;
	public static final int ZWEI_BLOCK_7_MESSAGE_5  = 48;
	public static final int ZWEI_BLOCK_7_MESSAGE_6  = 49;
	public static final int ZWEI_BLOCK_7_SHOW_FINGER_BLUE_SPHERE  = 50;
	public static final int ZWEI_BLOCK_7_WAIT_USER_CLICK  = 51;

	public static final int ZWEI_BLOCK_8_MESSAGE_0  = 52;
	public static final int ZWEI_BLOCK_8_MESSAGE_1  = 53;
	public static final int ZWEI_BLOCK_8_MESSAGE_2  = 54;
	public static final int ZWEI_BLOCK_8_MESSAGE_3  = 55;
	public static final int ZWEI_BLOCK_8_MESSAGE_4  = 56;
	public static final int ZWEI_BLOCK_8_MESSAGE_5  = 57;
	public static final int ZWEI_BLOCK_8_SHOW_FINGER_TRIGGER  = 58;
	public static final int ZWEI_BLOCK_8_WAIT_USER_CLICK  = 59;

	public static final int ZWEI_BLOCK_9_MESSAGE_0  = 60;
	public static final int ZWEI_BLOCK_10_MESSAGE_0  = 61;
	public static final int ZWEI_BLOCK_10_MESSAGE_1  = 62;
	public static final int ZWEI_BLOCK_10_MESSAGE_2  = 63;
	public static final int ZWEI_BLOCK_10_MESSAGE_3  = 64;
	public static final int ZWEI_BLOCK_10_SHOW_FINGER_COFFIN  = 65;
	public static final int ZWEI_BLOCK_10_WAIT_USER_CLICK  = 66;
	public static final int ZWEI_BLOCK_11_MESSAGE_0  = 67;
	public static final int ZWEI_BLOCK_11_MESSAGE_1  = 68;
	public static final int ZWEI_BLOCK_11_SHOW_FINGER_DECEASED_CAPOEIRIST  = 69;
	public static final int ZWEI_BLOCK_11_WAIT_USER_CLICK  = 70;
	public static final int ZWEI_BLOCK_12_MESSAGE_0  = 71;
	public static final int ZWEI_BLOCK_12_SHOW_FINGER_RED_SPHERE  = 72;
	public static final int ZWEI_BLOCK_12_WAIT_USER_CLICK  = 73;
	public static final int ZWEI_BLOCK_13_MESSAGE_0  = 74;
	public static final int ZWEI_BLOCK_13_MESSAGE_1  = 75;
	public static final int ZWEI_BLOCK_13_FINGER_SLIDING  = 76;
	public static final int ZWEI_BLOCK_14_MESSAGE_0  = 77;
	public static final int ZWEI_BLOCK_14_FINGER_ZOOM  = 78;
	public static final int ZWEI_BLOCK_15_MESSAGE_0  = 79;
	public static final int ZWEI_BLOCK_15_SHOW_CIRCLE_ZOOM  = 80;
	public static final int ZWEI_BLOCK_16_MESSAGE_0  = 81;
	public static final int ZWEI_BLOCK_16_MESSAGE_1  = 82;
	public static final int ZWEI_BLOCK_16_MESSAGE_2  = 83;
	/**
	 * The last value of the second sequence, 84.
	 */
	public static final int ZWEI_BLOCK_16_END  = 84;
	
	
	/**
	 * Speed codes 0 to 3, ordered slow to very fast; by name they pair with the frame intervals of
	 * 50, 25, 10 and 1.
	 */
	public static final int SPEED_SLOW = 0;
	public static final int SPEED_NORMAL = 1;
	public static final int SPEED_FAST = 2;
	public static final int SPEED_VERY_FAST = 3;
	
	
	
	
	
	/**
	 * Story campaigns are 0 (intro) through 20. Two negative values sit outside that range: -1
	 * (NOT) and -2 (END). A test like number >= CAMPAIGN_NUMBER_INTRO leaves out both.
	 */
	public static final int CAMPAIGN_NUMBER_NOT = -1;
	public static final int CAMPAIGN_NUMBER_INTRO = 0;
	public static final int CAMPAIGN_NUMBER_1 = 1;
	public static final int CAMPAIGN_NUMBER_2 = 2;
	public static final int CAMPAIGN_NUMBER_3 = 3;
	public static final int CAMPAIGN_NUMBER_4 = 4;
	public static final int CAMPAIGN_NUMBER_5 = 5;
	public static final int CAMPAIGN_NUMBER_6 = 6;
	public static final int CAMPAIGN_NUMBER_7 = 7;
	public static final int CAMPAIGN_NUMBER_8 = 8;
	public static final int CAMPAIGN_NUMBER_9 = 9;
	public static final int CAMPAIGN_NUMBER_10 = 10;
	public static final int CAMPAIGN_NUMBER_11 = 11;
	public static final int CAMPAIGN_NUMBER_12 = 12;
	public static final int CAMPAIGN_NUMBER_13 = 13;
	public static final int CAMPAIGN_NUMBER_14 = 14;
	public static final int CAMPAIGN_NUMBER_15 = 15;
	public static final int CAMPAIGN_NUMBER_16 = 16;
	public static final int CAMPAIGN_NUMBER_17 = 17;
	public static final int CAMPAIGN_NUMBER_18 = 18;
	public static final int CAMPAIGN_NUMBER_19 = 19;
	public static final int CAMPAIGN_NUMBER_20 = 20;
	/**
	 * Negative like CAMPAIGN_NUMBER_NOT, but a different value, so the two can be told apart.
	 */
	public static final int CAMPAIGN_NUMBER_END = -2;
	
	/**
	 * A standalone duration; it has the same value as TILE_SIZE and BUTTON_AREA_HEIGHT, but they
	 * are unrelated fields.
	 */
	public static final int CAMPAIGN_IMAGE_TIME = 100;
	

	/**
	 * Nineteen tutorial numbers, 1000 to 1018, so TUTORIAL_n is 999 + n; for example, TUTORIAL_5
	 * is 1004.
	 */
	public static final int CAMPAIGN_NUMBER_TUTORIAL_1 = 1000;
	public static final int CAMPAIGN_NUMBER_TUTORIAL_2 = 1001;
	public static final int CAMPAIGN_NUMBER_TUTORIAL_3 = 1002;
	public static final int CAMPAIGN_NUMBER_TUTORIAL_4 = 1003;
	public static final int CAMPAIGN_NUMBER_TUTORIAL_5 = 1004;
	public static final int CAMPAIGN_NUMBER_TUTORIAL_6 = 1005;
	public static final int CAMPAIGN_NUMBER_TUTORIAL_7 = 1006;
	public static final int CAMPAIGN_NUMBER_TUTORIAL_8 = 1007;
	public static final int CAMPAIGN_NUMBER_TUTORIAL_9 = 1008;
	public static final int CAMPAIGN_NUMBER_TUTORIAL_10 = 1009;
	public static final int CAMPAIGN_NUMBER_TUTORIAL_11 = 1010;
	public static final int CAMPAIGN_NUMBER_TUTORIAL_12 = 1011;
	public static final int CAMPAIGN_NUMBER_TUTORIAL_13 = 1012;
	public static final int CAMPAIGN_NUMBER_TUTORIAL_14 = 1013;
	public static final int CAMPAIGN_NUMBER_TUTORIAL_15 = 1014;
	public static final int CAMPAIGN_NUMBER_TUTORIAL_16 = 1015;
	public static final int CAMPAIGN_NUMBER_TUTORIAL_17 = 1016;
	public static final int CAMPAIGN_NUMBER_TUTORIAL_18 = 1017;
	public static final int CAMPAIGN_NUMBER_TUTORIAL_19 = 1018;

	
	/**
	 * Versus numbers come in pairs, 5000 to 5005: each even value is a fixed layout, and the odd
	 * value one above it is the RANDOM variant. So number % 2 == 1 means random, and (number -
	 * 5000) / 2 gives 0 (chess), 1 (classic) or 2 (complete); for example, 5003 gives 1, classic
	 * random.
	 */
	public static final int CAMPAIGN_NUMBER_VS_CHESS = 5000;
	public static final int CAMPAIGN_NUMBER_VS_CHESS_RANDOM = 5001;
	public static final int CAMPAIGN_NUMBER_VS_CLASSIC = 5002;
	public static final int CAMPAIGN_NUMBER_VS_CLASSIC_RANDOM = 5003;
	public static final int CAMPAIGN_NUMBER_VS_COMPLETE = 5004;
	public static final int CAMPAIGN_NUMBER_VS_COMPLETE_RANDOM = 5005;
	
	
	/**
	 * This value of 1 is separate from the 5000-range versus numbers and equals
	 * SURVIVAL_MATCH_WITH_TEAM, another family.
	 */
	public static final int VS_MATCH_CHESS = 1;
	
	/**
	 * The int 9 fills the gap between MATCH_TYPE_TUTORIAL (8) and MATCH_TYPE_TUTORIAL_ZWEI (10).
	 * The string next to it is a separate exact-text key.
	 */
	public static final int MATCH_TYPE_ITEM_HARVEST = 9;
	public static final String MATCH_TYPE_ITEM_HARVEST_FLOOR = "Item harvest floor";
	
	
	
	
	/**
	 * Completed is 0, locked 1 and unlocked 2, so numeric order does not follow the locked,
	 * unlocked, completed progress; a comparison such as state > LOCKED counts only unlocked, not
	 * completed.
	 */
	public static final int CAMPAIGN_STATE_COMPLETED = 0;
	public static final int CAMPAIGN_STATE_LOCKED = 1;
	public static final int CAMPAIGN_STATE_UNLOCKED = 2;

	
	/**
	 * Backgrounds run 0 to 7 with no gaps.
	 */
	public static final int BACKGROUND_FIELD = 0;
	public static final int BACKGROUND_SNOW = 1;
	public static final int BACKGROUND_DUNGEON = 2;
	public static final int BACKGROUND_SAND = 3;
	public static final int BACKGROUND_CANDY = 4;
	public static final int BACKGROUND_TOY = 5;
	public static final int BACKGROUND_COMPUTER = 6;
	public static final int BACKGROUND_SPACE = 7;
	
	/**
	 * The count of backgrounds, 0 to 7. A random int drawn from 0 inclusive to 8 exclusive picks
	 * any of them, while 8 itself is not a background.
	 */
	public static final int NUMBER_BACKGROUNDS = 8;
	
	/**
	 * Forty numbers, 7000 to 7039; number - 7000 gives the slot 0 to 39, which matches the
	 * CREATED_ file names.
	 */
	public static final int CAMPAIGN_CREATED_NUMBER_0 = 7000;
	public static final int CAMPAIGN_CREATED_NUMBER_1 = 7001;
	public static final int CAMPAIGN_CREATED_NUMBER_2 = 7002;
	public static final int CAMPAIGN_CREATED_NUMBER_3 = 7003;
	public static final int CAMPAIGN_CREATED_NUMBER_4 = 7004;
	public static final int CAMPAIGN_CREATED_NUMBER_5 = 7005;
	public static final int CAMPAIGN_CREATED_NUMBER_6 = 7006;
	public static final int CAMPAIGN_CREATED_NUMBER_7 = 7007;
	public static final int CAMPAIGN_CREATED_NUMBER_8 = 7008;
	public static final int CAMPAIGN_CREATED_NUMBER_9 = 7009;
	public static final int CAMPAIGN_CREATED_NUMBER_10 = 7010;
	public static final int CAMPAIGN_CREATED_NUMBER_11 = 7011;
	public static final int CAMPAIGN_CREATED_NUMBER_12 = 7012;
	public static final int CAMPAIGN_CREATED_NUMBER_13 = 7013;
	public static final int CAMPAIGN_CREATED_NUMBER_14 = 7014;
	public static final int CAMPAIGN_CREATED_NUMBER_15 = 7015;
	public static final int CAMPAIGN_CREATED_NUMBER_16 = 7016;
	public static final int CAMPAIGN_CREATED_NUMBER_17 = 7017;
	public static final int CAMPAIGN_CREATED_NUMBER_18 = 7018;
	public static final int CAMPAIGN_CREATED_NUMBER_19 = 7019;
	public static final int CAMPAIGN_CREATED_NUMBER_20 = 7020;
	public static final int CAMPAIGN_CREATED_NUMBER_21 = 7021;
	public static final int CAMPAIGN_CREATED_NUMBER_22 = 7022;
	public static final int CAMPAIGN_CREATED_NUMBER_23 = 7023;
	public static final int CAMPAIGN_CREATED_NUMBER_24 = 7024;
	public static final int CAMPAIGN_CREATED_NUMBER_25 = 7025;
	public static final int CAMPAIGN_CREATED_NUMBER_26 = 7026;
	public static final int CAMPAIGN_CREATED_NUMBER_27 = 7027;
	public static final int CAMPAIGN_CREATED_NUMBER_28 = 7028;
	public static final int CAMPAIGN_CREATED_NUMBER_29 = 7029;
	public static final int CAMPAIGN_CREATED_NUMBER_30 = 7030;
	public static final int CAMPAIGN_CREATED_NUMBER_31 = 7031;
	public static final int CAMPAIGN_CREATED_NUMBER_32 = 7032;
	public static final int CAMPAIGN_CREATED_NUMBER_33 = 7033;
	public static final int CAMPAIGN_CREATED_NUMBER_34 = 7034;
	public static final int CAMPAIGN_CREATED_NUMBER_35 = 7035;
	public static final int CAMPAIGN_CREATED_NUMBER_36 = 7036;
	public static final int CAMPAIGN_CREATED_NUMBER_37 = 7037;
	public static final int CAMPAIGN_CREATED_NUMBER_38 = 7038;
	public static final int CAMPAIGN_CREATED_NUMBER_39 = 7039;
	
	
	/**
	 * Fifty numbers, 8000 to 8049, the same count as NUMBER_OF_MISSIONS. number - 8000 gives 0 to
	 * 49; for example, 8023 gives 23.
	 */
	public static final int CAMPAIGN_MISSION_NUMBER_0 = 8000;
	public static final int CAMPAIGN_MISSION_NUMBER_1 = 8001;
	public static final int CAMPAIGN_MISSION_NUMBER_2 = 8002;
	public static final int CAMPAIGN_MISSION_NUMBER_3 = 8003;
	public static final int CAMPAIGN_MISSION_NUMBER_4 = 8004;
	public static final int CAMPAIGN_MISSION_NUMBER_5 = 8005;
	public static final int CAMPAIGN_MISSION_NUMBER_6 = 8006;
	public static final int CAMPAIGN_MISSION_NUMBER_7 = 8007;
	public static final int CAMPAIGN_MISSION_NUMBER_8 = 8008;
	public static final int CAMPAIGN_MISSION_NUMBER_9 = 8009;
	public static final int CAMPAIGN_MISSION_NUMBER_10 = 8010;
	public static final int CAMPAIGN_MISSION_NUMBER_11 = 8011;
	public static final int CAMPAIGN_MISSION_NUMBER_12 = 8012;
	public static final int CAMPAIGN_MISSION_NUMBER_13 = 8013;
	public static final int CAMPAIGN_MISSION_NUMBER_14 = 8014;
	public static final int CAMPAIGN_MISSION_NUMBER_15 = 8015;
	public static final int CAMPAIGN_MISSION_NUMBER_16 = 8016;
	public static final int CAMPAIGN_MISSION_NUMBER_17 = 8017;
	public static final int CAMPAIGN_MISSION_NUMBER_18 = 8018;
	public static final int CAMPAIGN_MISSION_NUMBER_19 = 8019;
	public static final int CAMPAIGN_MISSION_NUMBER_20 = 8020;
	public static final int CAMPAIGN_MISSION_NUMBER_21 = 8021;
	public static final int CAMPAIGN_MISSION_NUMBER_22 = 8022;
	public static final int CAMPAIGN_MISSION_NUMBER_23 = 8023;
	public static final int CAMPAIGN_MISSION_NUMBER_24 = 8024;
	public static final int CAMPAIGN_MISSION_NUMBER_25 = 8025;
	public static final int CAMPAIGN_MISSION_NUMBER_26 = 8026;
	public static final int CAMPAIGN_MISSION_NUMBER_27 = 8027;
	public static final int CAMPAIGN_MISSION_NUMBER_28 = 8028;
	public static final int CAMPAIGN_MISSION_NUMBER_29 = 8029;
	public static final int CAMPAIGN_MISSION_NUMBER_30 = 8030;
	public static final int CAMPAIGN_MISSION_NUMBER_31 = 8031;
	public static final int CAMPAIGN_MISSION_NUMBER_32 = 8032;
	public static final int CAMPAIGN_MISSION_NUMBER_33 = 8033;
	public static final int CAMPAIGN_MISSION_NUMBER_34 = 8034;
	public static final int CAMPAIGN_MISSION_NUMBER_35 = 8035;
	public static final int CAMPAIGN_MISSION_NUMBER_36 = 8036;
	public static final int CAMPAIGN_MISSION_NUMBER_37 = 8037;
	public static final int CAMPAIGN_MISSION_NUMBER_38 = 8038;
	public static final int CAMPAIGN_MISSION_NUMBER_39 = 8039;
	public static final int CAMPAIGN_MISSION_NUMBER_40 = 8040;
	public static final int CAMPAIGN_MISSION_NUMBER_41 = 8041;
	public static final int CAMPAIGN_MISSION_NUMBER_42 = 8042;
	public static final int CAMPAIGN_MISSION_NUMBER_43 = 8043;
	public static final int CAMPAIGN_MISSION_NUMBER_44 = 8044;
	public static final int CAMPAIGN_MISSION_NUMBER_45 = 8045;
	public static final int CAMPAIGN_MISSION_NUMBER_46 = 8046;
	public static final int CAMPAIGN_MISSION_NUMBER_47 = 8047;
	public static final int CAMPAIGN_MISSION_NUMBER_48 = 8048;
	public static final int CAMPAIGN_MISSION_NUMBER_49 = 8049;
	
	
	/**
	 * Another fifty numbers, offset by 1000 from the mission numbers: PLUS_NUMBER_n is
	 * CAMPAIGN_MISSION_NUMBER_n + 1000, so 9023 pairs with 8023.
	 */
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_0 = 9000;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_1 = 9001;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_2 = 9002;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_3 = 9003;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_4 = 9004;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_5 = 9005;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_6 = 9006;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_7 = 9007;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_8 = 9008;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_9 = 9009;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_10 = 9010;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_11 = 9011;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_12 = 9012;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_13 = 9013;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_14 = 9014;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_15 = 9015;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_16 = 9016;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_17 = 9017;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_18 = 9018;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_19 = 9019;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_20 = 9020;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_21 = 9021;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_22 = 9022;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_23 = 9023;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_24 = 9024;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_25 = 9025;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_26 = 9026;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_27 = 9027;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_28 = 9028;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_29 = 9029;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_30 = 9030;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_31 = 9031;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_32 = 9032;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_33 = 9033;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_34 = 9034;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_35 = 9035;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_36 = 9036;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_37 = 9037;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_38 = 9038;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_39 = 9039;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_40 = 9040;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_41 = 9041;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_42 = 9042;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_43 = 9043;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_44 = 9044;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_45 = 9045;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_46 = 9046;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_47 = 9047;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_48 = 9048;
	public static final int CAMPAIGN_MISSION_PLUS_NUMBER_49 = 9049;
	
	
	/**
	 * Two exact-text keys, "Match_type" and "Campaign_number"; each uses an upper-case first
	 * letter and an underscore, and any lookup must match them exactly.
	 */
	public static final String MATCH_TYPE_STRING = "Match_type";
	
	/**
	 * Match types run 4 to 10, and LOAD_MATCH, RANDOM_MATCH, SURVIVAL_MATCH_WITH_TEAM and
	 * CAMPAIGN_MATCH_WITH_TEAM below use 0 to 3, so together the two groups fill 0 to 10 with no
	 * shared value.
	 */
	public static final int MATCH_TYPE_EDIT_MATCH = 6;
	public static final int MATCH_TYPE_MISSION_MATCH = 7;
	public static final int MATCH_TYPE_TUTORIAL = 8;
	public static final int MATCH_TYPE_TUTORIAL_ZWEI = 10;
	public static final int MATCH_TYPE_VS_CONFIGURABLE = 4;
	public static final int MATCH_TYPE_VS_MATCH = 5;
	
	public static final String MATCH_CAMPAIGN_NUMBER = "Campaign_number";
	
	
	/**
	 * Exact-text keys that contain a space, like HOW_TO_INTENT below.
	 */
	public static final String FROM_LEVEL_EDITOR = "From Editor";
	
	/**
	 * Camera is 0 and default is 1; created slot n is n + 2, so CREATED_MODE_3 is 5. Only slots 0
	 * to 4 exist here, though CREATED_ names go up to 39.
	 */
	public static final int SELECT_CHARACTER_CAMERA_MODE = 0;
	public static final int SELECT_CHARACTER_DEFAULT_MODE = 1;
	public static final int SELECT_CHARACTER_CREATED_MODE_0 = 2;
	public static final int SELECT_CHARACTER_CREATED_MODE_1 = 3;
	public static final int SELECT_CHARACTER_CREATED_MODE_2 = 4;
	public static final int SELECT_CHARACTER_CREATED_MODE_3 = 5;
	public static final int SELECT_CHARACTER_CREATED_MODE_4 = 6;
	
	
	/**
	 * These four take 0 to 3, declared out of numeric order (2, 0, 1, 3), and they sit just below
	 * MATCH_TYPE_VS_CONFIGURABLE at 4.
	 */
	public static final int LOAD_MATCH = 2;
	public static final int RANDOM_MATCH = 0;
	public static final int SURVIVAL_MATCH_WITH_TEAM = 1;
	public static final int CAMPAIGN_MATCH_WITH_TEAM = 3;


	public static final String HOW_TO_INTENT = "From HowTo";


	/**
	 * A standalone amount of 10, the same as HIT_TIME and MOVING_TIME but not tied to them.
	 */
	public static final int MAGIC_DURATION = 10;
	/**
	 * Ranges are small counts from 2 to 6. Paper reaches 6, half of the 12 cells per side in
	 * SIZE_X, while rock and capture are the shortest at 2.
	 */
	public static final int MAGIC_RANGE_HEAL = 3;
	public static final int MAGIC_RANGE_ROCK = 2;
	public static final int MAGIC_RANGE_PAPER = 6;
	public static final int MAGIC_RANGE_SCISSORS = 4;
	public static final int MAGIC_RANGE_CAPTURE = 2;
	public static final int MAGIC_RANGE_BREED = 3;
	public static final int MAGIC_RANGE_TELEPORT = 3;
	public static final int MAGIC_RANGE_FALLA_CREATE = 3;
	public static final int MAGIC_RANGE_SPEED_UP_DOWN = 3;
	public static final int MAGIC_RANGE_RESURRECT = 3; 

	
	/**
	 * The smallest team size in this class, 1, below every SURVIVAL_*_TEAM_SIZE.
	 */
	public static final int BASIC_TEAM_SIZE = 1;
	
	/**
	 * Weapon types run 0 to 15 with no gaps.
	 */
	public static final int WEAPON_TYPE_SWORD = 0;
	public static final int WEAPON_TYPE_ROD = 1;
	public static final int WEAPON_TYPE_MEDKIT = 2;
	public static final int WEAPON_TYPE_BIKE = 3;
	public static final int WEAPON_TYPE_NET = 4;
	public static final int WEAPON_TYPE_WATCH = 5;
	public static final int WEAPON_TYPE_KUNAI = 6;
	public static final int WEAPON_TYPE_BOW = 7;
	public static final int WEAPON_TYPE_FOOT = 8;
	public static final int WEAPON_TYPE_SPEAR = 9;
	public static final int WEAPON_TYPE_TRIGGER = 10;
	public static final int WEAPON_TYPE_SCYTE = 11;
	public static final int WEAPON_TYPE_MASK = 12;
	public static final int WEAPON_TYPE_DECK = 13;
	public static final int WEAPON_TYPE_CLAW = 14;
	public static final int WEAPON_TYPE_KEY = 15;	
	
	/**
	 * The count of weapon types 0 to 15; an array of WEAPON_TYPE_NUMBER slots has one slot per
	 * type, and 16 itself is not a type.
	 */
	public static final int WEAPON_TYPE_NUMBER = 16;
	
	
	/**
	 * Fifty missions at 30 per page need two pages, but integer division 50 / 30 gives 1; rounding
	 * up as (50 + 30 - 1) / 30 gives 2. The second page holds 50 - 30 = 20 missions.
	 */
	public static final int NUMBER_OF_MISSIONS_PER_PAGE = 30;
	
	public static final int NUMBER_OF_MISSIONS = 50;
	
	
	/**
	 * Each band holds thirty numbers, the same as NUMBER_OF_MISSIONS_PER_PAGE, and the bands start
	 * at 10000, 11000, 12000, 13000 and 14000. number / 1000 - 10 gives the band 0 to 4, and
	 * number % 1000 gives the place 0 to 29; for example, 12017 gives band 2, place 17.
	 */
	public static final int MISSION_NUMBER_0_20_0 = 10000;
	public static final int MISSION_NUMBER_0_20_1 = 10001;
	public static final int MISSION_NUMBER_0_20_2 = 10002;
	public static final int MISSION_NUMBER_0_20_3 = 10003;
	public static final int MISSION_NUMBER_0_20_4 = 10004;
	public static final int MISSION_NUMBER_0_20_5 = 10005;
	public static final int MISSION_NUMBER_0_20_6 = 10006;
	public static final int MISSION_NUMBER_0_20_7 = 10007;
	public static final int MISSION_NUMBER_0_20_8 = 10008;
	public static final int MISSION_NUMBER_0_20_9 = 10009;
	public static final int MISSION_NUMBER_0_20_10 = 10010;
	public static final int MISSION_NUMBER_0_20_11 = 10011;
	public static final int MISSION_NUMBER_0_20_12 = 10012;
	public static final int MISSION_NUMBER_0_20_13 = 10013;
	public static final int MISSION_NUMBER_0_20_14 = 10014;
	public static final int MISSION_NUMBER_0_20_15 = 10015;
	public static final int MISSION_NUMBER_0_20_16 = 10016;
	public static final int MISSION_NUMBER_0_20_17 = 10017;
	public static final int MISSION_NUMBER_0_20_18 = 10018;
	public static final int MISSION_NUMBER_0_20_19 = 10019;
	public static final int MISSION_NUMBER_0_20_20 = 10020;
	public static final int MISSION_NUMBER_0_20_21 = 10021;
	public static final int MISSION_NUMBER_0_20_22 = 10022;
	public static final int MISSION_NUMBER_0_20_23 = 10023;
	public static final int MISSION_NUMBER_0_20_24 = 10024;
	public static final int MISSION_NUMBER_0_20_25 = 10025;
	public static final int MISSION_NUMBER_0_20_26 = 10026;
	public static final int MISSION_NUMBER_0_20_27 = 10027;
	public static final int MISSION_NUMBER_0_20_28 = 10028;
	public static final int MISSION_NUMBER_0_20_29 = 10029;
	
	
	/**
	 * Difficulty codes 0 to 3; the names use MEDIUM where the floor and character counts below use
	 * NORMAL.
	 */
	public static final int WEAPON_HARVEST_EASY = 0;
	public static final int WEAPON_HARVEST_MEDIUM = 1;
	public static final int WEAPON_HARVEST_HARD = 2;
	public static final int WEAPON_HARVEST_VERY_HARD = 3;
	
	
	
	/**
	 * Floor counts in easy-to-very-hard order: 3, 5, 7, 10.
	 */
	public static final int NUMBER_FLOORS_ITEM_HARVEST_EASY = 3;
	public static final int NUMBER_FLOORS_ITEM_HARVEST_NORMAL = 5;
	public static final int NUMBER_FLOORS_ITEM_HARVEST_HARD = 7;
	public static final int NUMBER_FLOORS_ITEM_HARVEST_VERY_HARD = 10;
	
	/**
	 * Character counts in the same order, 7, 9, 12, 16, so each difficulty has more characters
	 * than floors (7 vs 3 up to 16 vs 10).
	 */
	public static final int NUMBER_CHARACTERS_ITEM_HARVEST_EASY = 7;
	public static final int NUMBER_CHARACTERS_ITEM_HARVEST_NORMAL = 9;
	public static final int NUMBER_CHARACTERS_ITEM_HARVEST_HARD = 12;
	public static final int NUMBER_CHARACTERS_ITEM_HARVEST_VERY_HARD = 16;
	
	
	/**
	 * The second band, 11000 to 11029; number - 11000 gives the place 0 to 29.
	 */
	public static final int MISSION_NUMBER_20_40_0 = 11000;
	public static final int MISSION_NUMBER_20_40_1 = 11001;
	public static final int MISSION_NUMBER_20_40_2 = 11002;
	public static final int MISSION_NUMBER_20_40_3 = 11003;
	public static final int MISSION_NUMBER_20_40_4 = 11004;
	public static final int MISSION_NUMBER_20_40_5 = 11005;
	public static final int MISSION_NUMBER_20_40_6 = 11006;
	public static final int MISSION_NUMBER_20_40_7 = 11007;
	public static final int MISSION_NUMBER_20_40_8 = 11008;
	public static final int MISSION_NUMBER_20_40_9 = 11009;
	public static final int MISSION_NUMBER_20_40_10 = 11010;
	public static final int MISSION_NUMBER_20_40_11 = 11011;
	public static final int MISSION_NUMBER_20_40_12 = 11012;
	public static final int MISSION_NUMBER_20_40_13 = 11013;
	public static final int MISSION_NUMBER_20_40_14 = 11014;
	public static final int MISSION_NUMBER_20_40_15 = 11015;
	public static final int MISSION_NUMBER_20_40_16 = 11016;
	public static final int MISSION_NUMBER_20_40_17 = 11017;
	public static final int MISSION_NUMBER_20_40_18 = 11018;
	public static final int MISSION_NUMBER_20_40_19 = 11019;
	public static final int MISSION_NUMBER_20_40_20 = 11020;
	public static final int MISSION_NUMBER_20_40_21 = 11021;
	public static final int MISSION_NUMBER_20_40_22 = 11022;
	public static final int MISSION_NUMBER_20_40_23 = 11023;
	public static final int MISSION_NUMBER_20_40_24 = 11024;
	public static final int MISSION_NUMBER_20_40_25 = 11025;
	public static final int MISSION_NUMBER_20_40_26 = 11026;
	public static final int MISSION_NUMBER_20_40_27 = 11027;
	public static final int MISSION_NUMBER_20_40_28 = 11028;
	public static final int MISSION_NUMBER_20_40_29 = 11029;
	
	
	/**
	 * The third band, 12000 to 12029.
	 */
	public static final int MISSION_NUMBER_40_60_0 = 12000;
	public static final int MISSION_NUMBER_40_60_1 = 12001;
	public static final int MISSION_NUMBER_40_60_2 = 12002;
	public static final int MISSION_NUMBER_40_60_3 = 12003;
	public static final int MISSION_NUMBER_40_60_4 = 12004;
	public static final int MISSION_NUMBER_40_60_5 = 12005;
	public static final int MISSION_NUMBER_40_60_6 = 12006;
	public static final int MISSION_NUMBER_40_60_7 = 12007;
	public static final int MISSION_NUMBER_40_60_8 = 12008;
	public static final int MISSION_NUMBER_40_60_9 = 12009;
	public static final int MISSION_NUMBER_40_60_10 = 12010;
	public static final int MISSION_NUMBER_40_60_11 = 12011;
	public static final int MISSION_NUMBER_40_60_12 = 12012;
	public static final int MISSION_NUMBER_40_60_13 = 12013;
	public static final int MISSION_NUMBER_40_60_14 = 12014;
	public static final int MISSION_NUMBER_40_60_15 = 12015;
	public static final int MISSION_NUMBER_40_60_16 = 12016;
	public static final int MISSION_NUMBER_40_60_17 = 12017;
	public static final int MISSION_NUMBER_40_60_18 = 12018;
	public static final int MISSION_NUMBER_40_60_19 = 12019;
	public static final int MISSION_NUMBER_40_60_20 = 12020;
	public static final int MISSION_NUMBER_40_60_21 = 12021;
	public static final int MISSION_NUMBER_40_60_22 = 12022;
	public static final int MISSION_NUMBER_40_60_23 = 12023;
	public static final int MISSION_NUMBER_40_60_24 = 12024;
	public static final int MISSION_NUMBER_40_60_25 = 12025;
	public static final int MISSION_NUMBER_40_60_26 = 12026;
	public static final int MISSION_NUMBER_40_60_27 = 12027;
	public static final int MISSION_NUMBER_40_60_28 = 12028;
	public static final int MISSION_NUMBER_40_60_29 = 12029;
	
	
	/**
	 * The fourth band, 13000 to 13029.
	 */
	public static final int MISSION_NUMBER_60_80_0 = 13000;
	public static final int MISSION_NUMBER_60_80_1 = 13001;
	public static final int MISSION_NUMBER_60_80_2 = 13002;
	public static final int MISSION_NUMBER_60_80_3 = 13003;
	public static final int MISSION_NUMBER_60_80_4 = 13004;
	public static final int MISSION_NUMBER_60_80_5 = 13005;
	public static final int MISSION_NUMBER_60_80_6 = 13006;
	public static final int MISSION_NUMBER_60_80_7 = 13007;
	public static final int MISSION_NUMBER_60_80_8 = 13008;
	public static final int MISSION_NUMBER_60_80_9 = 13009;
	public static final int MISSION_NUMBER_60_80_10 = 13010;
	public static final int MISSION_NUMBER_60_80_11 = 13011;
	public static final int MISSION_NUMBER_60_80_12 = 13012;
	public static final int MISSION_NUMBER_60_80_13 = 13013;
	public static final int MISSION_NUMBER_60_80_14 = 13014;
	public static final int MISSION_NUMBER_60_80_15 = 13015;
	public static final int MISSION_NUMBER_60_80_16 = 13016;
	public static final int MISSION_NUMBER_60_80_17 = 13017;
	public static final int MISSION_NUMBER_60_80_18 = 13018;
	public static final int MISSION_NUMBER_60_80_19 = 13019;
	public static final int MISSION_NUMBER_60_80_20 = 13020;
	public static final int MISSION_NUMBER_60_80_21 = 13021;
	public static final int MISSION_NUMBER_60_80_22 = 13022;
	public static final int MISSION_NUMBER_60_80_23 = 13023;
	public static final int MISSION_NUMBER_60_80_24 = 13024;
	public static final int MISSION_NUMBER_60_80_25 = 13025;
	public static final int MISSION_NUMBER_60_80_26 = 13026;
	public static final int MISSION_NUMBER_60_80_27 = 13027;
	public static final int MISSION_NUMBER_60_80_28 = 13028;
	public static final int MISSION_NUMBER_60_80_29 = 13029;
	
	
	/**
	 * The fifth and last band, 14000 to 14029, the highest int codes in this class.
	 */
	public static final int MISSION_NUMBER_80_100_0 = 14000;
	public static final int MISSION_NUMBER_80_100_1 = 14001;
	public static final int MISSION_NUMBER_80_100_2 = 14002;
	public static final int MISSION_NUMBER_80_100_3 = 14003;
	public static final int MISSION_NUMBER_80_100_4 = 14004;
	public static final int MISSION_NUMBER_80_100_5 = 14005;
	public static final int MISSION_NUMBER_80_100_6 = 14006;
	public static final int MISSION_NUMBER_80_100_7 = 14007;
	public static final int MISSION_NUMBER_80_100_8 = 14008;
	public static final int MISSION_NUMBER_80_100_9 = 14009;
	public static final int MISSION_NUMBER_80_100_10 = 14010;
	public static final int MISSION_NUMBER_80_100_11 = 14011;
	public static final int MISSION_NUMBER_80_100_12 = 14012;
	public static final int MISSION_NUMBER_80_100_13 = 14013;
	public static final int MISSION_NUMBER_80_100_14 = 14014;
	public static final int MISSION_NUMBER_80_100_15 = 14015;
	public static final int MISSION_NUMBER_80_100_16 = 14016;
	public static final int MISSION_NUMBER_80_100_17 = 14017;
	public static final int MISSION_NUMBER_80_100_18 = 14018;
	public static final int MISSION_NUMBER_80_100_19 = 14019;
	public static final int MISSION_NUMBER_80_100_20 = 14020;
	public static final int MISSION_NUMBER_80_100_21 = 14021;
	public static final int MISSION_NUMBER_80_100_22 = 14022;
	public static final int MISSION_NUMBER_80_100_23 = 14023;
	public static final int MISSION_NUMBER_80_100_24 = 14024;
	public static final int MISSION_NUMBER_80_100_25 = 14025;
	public static final int MISSION_NUMBER_80_100_26 = 14026;
	public static final int MISSION_NUMBER_80_100_27 = 14027;
	public static final int MISSION_NUMBER_80_100_28 = 14028;
	public static final int MISSION_NUMBER_80_100_29 = 14029;
	
	
	
	/**
	 * Kill thresholds from 100 to 1000000. Declared int, the largest is far below the int maximum
	 * of 2147483647, so none of them overflows.
	 */
	public static final int ACHIEVEMENTS_NR_KILLED_100 = 100;
	public static final int ACHIEVEMENTS_NR_KILLED_500 = 500;
	public static final int ACHIEVEMENTS_NR_KILLED_1000 = 1000;
	public static final int ACHIEVEMENTS_NR_KILLED_9000 = 9000;
	public static final int ACHIEVEMENTS_NR_KILLED_10000 = 10000;
	public static final int ACHIEVEMENTS_NR_KILLED_100000 = 100000;
	public static final int ACHIEVEMENTS_NR_KILLED_1000000 = 1000000;
	
	/**
	 * The top mission threshold, 50, equals NUMBER_OF_MISSIONS.
	 */
	public static final int ACHIEVEMENTS_MISSION_10 = 10;
	public static final int ACHIEVEMENTS_MISSION_25 = 25;
	public static final int ACHIEVEMENTS_MISSION_50 = 50;
	
	/**
	 * Two limits, 15 and 30; the second equals NUMBER_OF_MISSIONS_PER_PAGE, but the two are
	 * separate fields.
	 */
	public static final int ACHIEVEMENTS_MISSION_LIMIT_TO_SURPASS_15 = 15;
	public static final int ACHIEVEMENTS_MISSION_LIMIT_TO_SURPASS_30 = 30;
	
	/**
	 * Thresholds of 1000, 5000, 10000 and 100000, each ten times or five times the one before.
	 */
	public static final int ACHIEVEMENTS_SURVIVAL_1000 = 1000;
	public static final int ACHIEVEMENTS_SURVIVAL_5000 = 5000;
	public static final int ACHIEVEMENTS_SURVIVAL_10000 = 10000;
	public static final int ACHIEVEMENTS_SURVIVAL_100000 = 100000;
	
	
	/**
	 * Twenty keys, numbered 1 to 20, the same range as CAMPAIGN_NUMBER_1 to 20; each key is the
	 * same prefix followed by the number.
	 */
	public static final String ACHIEVEMENTS_CAMPAIGN_CLEARED_1 = "achievements_campaign_cleared_1";
	public static final String ACHIEVEMENTS_CAMPAIGN_CLEARED_2 = "achievements_campaign_cleared_2";
	public static final String ACHIEVEMENTS_CAMPAIGN_CLEARED_3 = "achievements_campaign_cleared_3";
	public static final String ACHIEVEMENTS_CAMPAIGN_CLEARED_4 = "achievements_campaign_cleared_4";
	public static final String ACHIEVEMENTS_CAMPAIGN_CLEARED_5 = "achievements_campaign_cleared_5";
	public static final String ACHIEVEMENTS_CAMPAIGN_CLEARED_6 = "achievements_campaign_cleared_6";
	public static final String ACHIEVEMENTS_CAMPAIGN_CLEARED_7 = "achievements_campaign_cleared_7";
	public static final String ACHIEVEMENTS_CAMPAIGN_CLEARED_8 = "achievements_campaign_cleared_8";
	public static final String ACHIEVEMENTS_CAMPAIGN_CLEARED_9 = "achievements_campaign_cleared_9";
	public static final String ACHIEVEMENTS_CAMPAIGN_CLEARED_10 = "achievements_campaign_cleared_10";
	public static final String ACHIEVEMENTS_CAMPAIGN_CLEARED_11 = "achievements_campaign_cleared_11";
	public static final String ACHIEVEMENTS_CAMPAIGN_CLEARED_12 = "achievements_campaign_cleared_12";
	public static final String ACHIEVEMENTS_CAMPAIGN_CLEARED_13 = "achievements_campaign_cleared_13";
	public static final String ACHIEVEMENTS_CAMPAIGN_CLEARED_14 = "achievements_campaign_cleared_14";
	public static final String ACHIEVEMENTS_CAMPAIGN_CLEARED_15 = "achievements_campaign_cleared_15";
	public static final String ACHIEVEMENTS_CAMPAIGN_CLEARED_16 = "achievements_campaign_cleared_16";
	public static final String ACHIEVEMENTS_CAMPAIGN_CLEARED_17 = "achievements_campaign_cleared_17";
	public static final String ACHIEVEMENTS_CAMPAIGN_CLEARED_18 = "achievements_campaign_cleared_18";
	public static final String ACHIEVEMENTS_CAMPAIGN_CLEARED_19 = "achievements_campaign_cleared_19";
	public static final String ACHIEVEMENTS_CAMPAIGN_CLEARED_20 = "achievements_campaign_cleared_20";
	
	/**
	 * An exact-text key, separate from the NR_ENEMIES_KILLED string near the top.
	 */
	public static final String ACHIEVEMENTS_NR_KILLED_CHARACTERS = "achievements_nr_killed_chars";
	
	/**
	 * Four keys numbered 0 to 3, the same range as the WEAPON_HARVEST_ difficulty codes.
	 */
	public static final String ACHIEVEMENTS_WEAPON_HARVEST_0 = "achievements_weapon_harvest_0";
	public static final String ACHIEVEMENTS_WEAPON_HARVEST_1 = "achievements_weapon_harvest_1";
	public static final String ACHIEVEMENTS_WEAPON_HARVEST_2 = "achievements_weapon_harvest_2";
	public static final String ACHIEVEMENTS_WEAPON_HARVEST_3 = "achievements_weapon_harvest_3";
	
	/**
	 * Key strings that end in the same numbers as their field names: 20, 100 and 500.
	 */
	public static final String ACHIEVEMENTS_WEAPONS_20 = "achievements_weapons_20";
	public static final String ACHIEVEMENTS_WEAPONS_100 = "achievements_weapons_100";
	public static final String ACHIEVEMENTS_WEAPONS_500 = "achievements_weapons_500";
	
	/**
	 * Six keys for the six size and mix pairs; these use "big" where the SURVIVAL_ codes use
	 * LARGE.
	 */
	public static final String ACHIEVEMENTS_SURVIVAL_SMALL_NOT_MIXED = "achievements_survival_small_not_mixed";
	public static final String ACHIEVEMENTS_SURVIVAL_SMALL_MIXED = "achievements_survival_small_mixed";
	public static final String ACHIEVEMENTS_SURVIVAL_MEDIUM_NOT_MIXED = "achievements_survival_medium_not_mixed";
	public static final String ACHIEVEMENTS_SURVIVAL_MEDIUM_MIXED = "achievements_survival_medium_mixed";
	public static final String ACHIEVEMENTS_SURVIVAL_BIG_NOT_MIXED = "achievements_survival_big_not_mixed";
	public static final String ACHIEVEMENTS_SURVIVAL_BIG_MIXED = "achievements_survival_big_mixed";
	
	/**
	 * Key strings that end in 20000, 100000 and 1000000, matching their field names.
	 */
	public static final String ACHIEVEMENTS_MONEY_20000 = "achievements_money_20000";
	public static final String ACHIEVEMENTS_MONEY_100000 = "achievements_money_100000";
	public static final String ACHIEVEMENTS_MONEY_1000000 = "achievements_money_1000000";
	
	/**
	 * A single exact-text key with no numbered partners.
	 */
	public static final String ACHIEVEMENTS_GOTTA_CATCH_EM_ALL = "achievements_gotta_catch_em_all";
	
	
	/**
	 * Twenty identifiers kept as strings, not ints, so they are compared as text.
	 */
	public static final String OPENFEINT_ACHIEVEMENT_ID_1 = "1071402";
	public static final String OPENFEINT_ACHIEVEMENT_ID_2 = "1071412";
	public static final String OPENFEINT_ACHIEVEMENT_ID_3 = "1071432";
	public static final String OPENFEINT_ACHIEVEMENT_ID_4 = "1071442";
	public static final String OPENFEINT_ACHIEVEMENT_ID_5 = "1071462";
	public static final String OPENFEINT_ACHIEVEMENT_ID_6 = "1071622";
	public static final String OPENFEINT_ACHIEVEMENT_ID_7 = "1071632";
	public static final String OPENFEINT_ACHIEVEMENT_ID_8 = "1071642";
	public static final String OPENFEINT_ACHIEVEMENT_ID_9 = "1071652";
	public static final String OPENFEINT_ACHIEVEMENT_ID_10 = "1071662";
	
	public static final String OPENFEINT_ACHIEVEMENT_ID_11 = "1074702";
	public static final String OPENFEINT_ACHIEVEMENT_ID_12 = "1074712";
	public static final String OPENFEINT_ACHIEVEMENT_ID_13 = "1074722";
	public static final String OPENFEINT_ACHIEVEMENT_ID_14 = "1074732";
	public static final String OPENFEINT_ACHIEVEMENT_ID_15 = "1074742";
	public static final String OPENFEINT_ACHIEVEMENT_ID_16 = "1074752";
	public static final String OPENFEINT_ACHIEVEMENT_ID_17 = "1074762";
	public static final String OPENFEINT_ACHIEVEMENT_ID_18 = "1074772";
	public static final String OPENFEINT_ACHIEVEMENT_ID_19 = "1074782";
	public static final String OPENFEINT_ACHIEVEMENT_ID_20 = "1074792";
	
	/**
	 * Six identifiers, one for each of the six survival size and mix pairs named above, also kept
	 * as strings.
	 */
	public static final String OPENFEINT_LEADERBOARD_SMALL_NOT_MIXED_ID = "809596";
	public static final String OPENFEINT_LEADERBOARD_SMALL_MIXED_ID = "809576";
	public static final String OPENFEINT_LEADERBOARD_MEDIUM_NOT_MIXED_ID = "809616";
	public static final String OPENFEINT_LEADERBOARD_MEDIUM_MIXED_ID = "809606";
	public static final String OPENFEINT_LEADERBOARD_LARGE_NOT_MIXED_ID = "809636";
	public static final String OPENFEINT_LEADERBOARD_LARGE_MIXED_ID = "809626";
	
	
		//GREE
	    public static final String GREE_APP_ID = "GREE_APP_ID_PLACEHOLDER";
	    public static final String GREE_CONSUMER_SECRET = "GREE_CONSUMER_SECRET_PLACEHOLDER";
	    public static final String GREE_CONSUMER_KEY = "GREE_CONSUMER_KEY_PLACEHOLDER";

	    public static final String gameID = "GAME_ID_PLACEHOLDER";
		public static final String gameKey = "GAME_KEY_PLACEHOLDER";
		public static final String gameSecret = "GAME_SECRET_PLACEHOLDER";
		/**
		 * The human readable name of your game
		 */
		public static final String gameName = "F.E.R.T.I.G.";
}
