package com.vellatra.util;

/**
 * A character's weapon. It is only held and copied along with the character.
 */
public class Weapon {

}
