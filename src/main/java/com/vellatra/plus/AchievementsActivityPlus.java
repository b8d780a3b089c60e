/*
 * Empty subclass that inherits all of AchievementsActivity's behaviour.
 */
package com.vellatra.plus;

import com.vellatra.AchievementsActivity;

public class AchievementsActivityPlus extends AchievementsActivity {
	
}
