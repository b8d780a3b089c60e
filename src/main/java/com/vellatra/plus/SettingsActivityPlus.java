/*
 * Empty subclass that inherits all of SettingsActivity's behaviour.
 */
package com.vellatra.plus;

import com.vellatra.SettingsActivity;

public class SettingsActivityPlus extends SettingsActivity {
	
}
