package com.vellatra;

/**
 * Mission Plus chooser, for missions 9000 to 9049.
 */
public class SelectMissionPlusActivity extends SelectMissionActivity {

	@Override
	protected int getMissionOffset() {
		return 9000;
	}
}
