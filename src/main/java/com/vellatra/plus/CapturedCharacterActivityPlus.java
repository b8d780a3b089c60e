/*
 * Empty subclass that inherits all of CapturedCharacterActivity's behaviour.
 */
package com.vellatra.plus;

import com.vellatra.CapturedCharacterActivity;

public class CapturedCharacterActivityPlus extends CapturedCharacterActivity {

}
