/*
 * GameActivity variant that routes inherited navigation through the navigator from
 * ActivityNavigatorPlus.getPlusInstance().
 */
package com.vellatra.plus;

import com.vellatra.GameActivity;
import com.vellatra.util.ActivityNavigator;
import com.vellatra.util.ActivityNavigatorPlus;

public class GameActivityPlus extends GameActivity {
	
	@Override
	public ActivityNavigator getActivityNavigator() {
    	return ActivityNavigatorPlus.getPlusInstance();
    }
}
