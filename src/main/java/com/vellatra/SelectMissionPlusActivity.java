package com.vellatra;

import com.vellatra.util.Constants;

/**
 * Mission Plus chooser, for missions 9000 to 9049.
 */
public class SelectMissionPlusActivity extends SelectMissionActivity {

	/**
	 * Makes the panel load mission_plus_image and readMissionsPlus() instead of the plain set.
	 */
	@Override
	protected int getMissionOffset() {
		return Constants.CAMPAIGN_MISSION_PLUS_NUMBER_0;
	}
}
