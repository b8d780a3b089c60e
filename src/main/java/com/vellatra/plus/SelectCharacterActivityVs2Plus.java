/*
 * SelectCharacterActivityVs2 variant whose getActivityNavigator returns
 * ActivityNavigatorPlus.getPlusInstance(), so all inherited navigation goes through that instance.
 */
package com.vellatra.plus;

import com.vellatra.SelectCharacterActivityVs2;
import com.vellatra.util.ActivityNavigator;
import com.vellatra.util.ActivityNavigatorPlus;

public class SelectCharacterActivityVs2Plus extends SelectCharacterActivityVs2 {
	
	@Override
	public ActivityNavigator getActivityNavigator() {
    	return ActivityNavigatorPlus.getPlusInstance();
    }
	
}
