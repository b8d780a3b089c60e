/*
 * SelectCharacterActivityVs1 variant whose getActivityNavigator returns
 * ActivityNavigatorPlus.getPlusInstance(), so all inherited navigation goes through that instance.
 */
package com.vellatra.plus;

import com.vellatra.SelectCharacterActivityVs1;
import com.vellatra.util.ActivityNavigator;
import com.vellatra.util.ActivityNavigatorPlus;

public class SelectCharacterActivityVs1Plus extends SelectCharacterActivityVs1 {
	
	@Override
	public ActivityNavigator getActivityNavigator() {
    	return ActivityNavigatorPlus.getPlusInstance();
    }
	
}
