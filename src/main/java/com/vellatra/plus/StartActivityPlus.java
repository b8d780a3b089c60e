/*
 * StartActivity variant that routes inherited navigation through the navigator from
 * ActivityNavigatorPlus.getPlusInstance().
 */
package com.vellatra.plus;

import com.vellatra.StartActivity;
import com.vellatra.util.ActivityNavigator;
import com.vellatra.util.ActivityNavigatorPlus;

public class StartActivityPlus extends StartActivity {
	
	@Override
	public ActivityNavigator getActivityNavigator() {
    	return ActivityNavigatorPlus.getPlusInstance();
    }
	
}
