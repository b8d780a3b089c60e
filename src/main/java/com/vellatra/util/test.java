/*
 * Integer ids for steps grouped into blocks 0 to 16, each step named as a message, a finger or
 * circle cue, a centring or a wait for a click. The 86 values run from 0 to 85 with no gaps and no
 * repeats, rising block by block, so block 0 holds 0 to 3 and block 16 ends at 85. Declarations
 * follow the text order of their names (10 before 1), with block 0 placed last, so read the
 * numbers rather than the order of lines.
 */
package com.vellatra.util;

/**
 * Holds only static constants; adding a step inside a block means shifting every later value up by
 * one to keep the run contiguous from 0.
 */
public class test {

  /**
   * Block 10 covers 63 to 68: four messages, then the finger cue at 67 and the click wait at 68.
   * In every block that has a click wait, the wait holds the block's highest value.
   */
  public static final int ZWEI_BLOCK_10_MESSAGE_0 = 63;
  public static final int ZWEI_BLOCK_10_MESSAGE_1 = 64;
  public static final int ZWEI_BLOCK_10_MESSAGE_2 = 65;
  public static final int ZWEI_BLOCK_10_MESSAGE_3 = 66;
  public static final int ZWEI_BLOCK_10_SHOW_FINGER_COFFIN = 67;
  public static final int ZWEI_BLOCK_10_WAIT_USER_CLICK = 68;
  public static final int ZWEI_BLOCK_11_MESSAGE_0 = 69;
  public static final int ZWEI_BLOCK_11_MESSAGE_1 = 70;
  public static final int ZWEI_BLOCK_11_SHOW_FINGER_DECEASED_CAPOEIRIST = 71;
  public static final int ZWEI_BLOCK_11_WAIT_USER_CLICK = 72;
  public static final int ZWEI_BLOCK_12_MESSAGE_0 = 73;
  public static final int ZWEI_BLOCK_12_SHOW_FINGER_RED_SPHERE = 74;
  public static final int ZWEI_BLOCK_12_WAIT_USER_CLICK = 75;
  /**
   * Sliding is numbered 78, after both block 13 messages at 76 and 77, even though it is declared
   * first.
   */
  public static final int ZWEI_BLOCK_13_FINGER_SLIDING = 78;
  public static final int ZWEI_BLOCK_13_MESSAGE_0 = 76;
  public static final int ZWEI_BLOCK_13_MESSAGE_1 = 77;
  /**
   * Likewise the zoom cue at 80 follows message 79; blocks 13 to 16 have no click wait.
   */
  public static final int ZWEI_BLOCK_14_FINGER_ZOOM = 80;
  public static final int ZWEI_BLOCK_14_MESSAGE_0 = 79;
  public static final int ZWEI_BLOCK_15_MESSAGE_0 = 81;
  public static final int ZWEI_BLOCK_15_SHOW_CIRCLE_ZOOM = 82;
  public static final int ZWEI_BLOCK_16_MESSAGE_0 = 83;
  public static final int ZWEI_BLOCK_16_MESSAGE_1 = 84;
  public static final int ZWEI_BLOCK_16_MESSAGE_2 = 85;
  /**
   * Block 1 spans 4 to 12; the centring step takes 5, between MESSAGE_0 at 4 and MESSAGE_1 at 6,
   * so message suffixes do not map directly onto values.
   */
  public static final int ZWEI_BLOCK_1_CENTER_FALLERA = 5;
  public static final int ZWEI_BLOCK_1_MESSAGE_0 = 4;
  public static final int ZWEI_BLOCK_1_MESSAGE_1 = 6;
  public static final int ZWEI_BLOCK_1_MESSAGE_2 = 7;
  public static final int ZWEI_BLOCK_1_MESSAGE_3 = 8;
  public static final int ZWEI_BLOCK_1_MESSAGE_4 = 9;
  public static final int ZWEI_BLOCK_1_MESSAGE_5 = 10;
  public static final int ZWEI_BLOCK_1_SHOW_FINGER_BLUE_SPHERE = 11;
  public static final int ZWEI_BLOCK_1_WAIT_USER_CLICK = 12;
  public static final int ZWEI_BLOCK_2_MESSAGE_0 = 13;
  public static final int ZWEI_BLOCK_2_MESSAGE_1 = 14;
  public static final int ZWEI_BLOCK_2_MESSAGE_2 = 15;
  public static final int ZWEI_BLOCK_2_MESSAGE_3 = 16;
  public static final int ZWEI_BLOCK_2_MESSAGE_4 = 17;
  public static final int ZWEI_BLOCK_2_SHOW_CIRCLE_ACTION_AREA = 18;
  public static final int ZWEI_BLOCK_2_SHOW_FINGER_FALLA = 19;
  public static final int ZWEI_BLOCK_2_WAIT_USER_CLICK = 20;
  public static final int ZWEI_BLOCK_3_MESSAGE_0 = 21;
  public static final int ZWEI_BLOCK_3_MESSAGE_1 = 22;
  public static final int ZWEI_BLOCK_3_SHOW_FINGER_RED_SPHERE = 23;
  public static final int ZWEI_BLOCK_3_WAIT_USER_CLICK = 24;
  public static final int ZWEI_BLOCK_4_MESSAGE_0 = 25;
  public static final int ZWEI_BLOCK_4_MESSAGE_1 = 26;
  public static final int ZWEI_BLOCK_4_MESSAGE_2 = 27;
  public static final int ZWEI_BLOCK_4_MESSAGE_3 = 28;
  public static final int ZWEI_BLOCK_4_MESSAGE_4 = 29;
  public static final int ZWEI_BLOCK_4_SHOW_FINGER_OGRE = 30;
  public static final int ZWEI_BLOCK_4_WAIT_USER_CLICK = 31;
  public static final int ZWEI_BLOCK_5_MESSAGE_0 = 32;
  public static final int ZWEI_BLOCK_5_MESSAGE_1 = 33;
  public static final int ZWEI_BLOCK_5_MESSAGE_2 = 34;
  public static final int ZWEI_BLOCK_5_MESSAGE_3 = 35;
  public static final int ZWEI_BLOCK_5_SHOW_FINGER_HOURGLASS = 36;
  public static final int ZWEI_BLOCK_5_WAIT_USER_CLICK = 37;
  public static final int ZWEI_BLOCK_6_MESSAGE_0 = 38;
  public static final int ZWEI_BLOCK_6_MESSAGE_1 = 39;
  public static final int ZWEI_BLOCK_6_MESSAGE_2 = 40;
  public static final int ZWEI_BLOCK_6_SHOW_FINGER_OGRE = 41;
  public static final int ZWEI_BLOCK_6_WAIT_USER_CLICK = 42;
  /**
   * Block 7 message suffixes start at 1, not 0; its first id, 43, directly follows block 6's wait
   * at 42.
   */
  public static final int ZWEI_BLOCK_7_MESSAGE_1 = 43;
  public static final int ZWEI_BLOCK_7_MESSAGE_2 = 44;
  public static final int ZWEI_BLOCK_7_MESSAGE_3 = 45;
  public static final int ZWEI_BLOCK_7_MESSAGE_4 = 46;
  public static final int ZWEI_BLOCK_7_MESSAGE_5 = 47;
  public static final int ZWEI_BLOCK_7_MESSAGE_6 = 48;
  public static final int ZWEI_BLOCK_7_SHOW_FINGER_BLUE_SPHERE = 49;
  public static final int ZWEI_BLOCK_7_WAIT_USER_CLICK = 50;
  public static final int ZWEI_BLOCK_8_MESSAGE_0 = 51;
  public static final int ZWEI_BLOCK_8_MESSAGE_1 = 52;
  public static final int ZWEI_BLOCK_8_MESSAGE_2 = 53;
  public static final int ZWEI_BLOCK_8_MESSAGE_3 = 54;
  public static final int ZWEI_BLOCK_8_MESSAGE_4 = 55;
  public static final int ZWEI_BLOCK_8_MESSAGE_5 = 56;
  public static final int ZWEI_BLOCK_8_SHOW_FINGER_TRIGGER = 57;
  public static final int ZWEI_BLOCK_8_WAIT_USER_CLICK = 58;
  public static final int ZWEI_BLOCK_9_MESSAGE_0 = 59;
  public static final int ZWEI_BLOCK_9_MESSAGE_1 = 60;
  public static final int ZWEI_BLOCK_9_SHOW_FINGER_HOURGLASS = 61;
  public static final int ZWEI_BLOCK_9_WAIT_USER_CLICK = 62;
  /**
   * Block 0 is declared last but holds the lowest values, ending with the circle cue at 3 just
   * before block 1 starts at 4.
   */
  public static final int ZWEI_BLOCK_0_MESSAGE_0 = 0;
  public static final int ZWEI_BLOCK_0_MESSAGE_1 = 1;
  public static final int ZWEI_BLOCK_0_MESSAGE_2 = 2;
  public static final int ZWEI_BLOCK_0_SHOW_CIRCLE_TURN_AREA = 3;
  }
