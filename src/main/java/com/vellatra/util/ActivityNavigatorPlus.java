/*
 * Starts the Plus screens of the game: each method builds an explicit Intent for one target
 * activity class, optionally attaches int or boolean extras under string keys such as "Match_type"
 * and "Campaign_number", and calls startActivity on the given context. The receiving activities
 * must read those same literal keys, so a renamed key would simply not be found on the other side.
 * One shared instance is created lazily by getPlusInstance and also handed out by getInstance as
 * an ActivityNavigator. The object keeps no state besides that instance, so its methods can be
 * called in any order.
 */
package com.vellatra.util;

import android.content.Context;
import android.content.Intent;

import com.vellatra.MainActivity;
import com.vellatra.plus.AchievementsActivityPlus;
import com.vellatra.plus.CapturedCharacterActivityPlus;
import com.vellatra.plus.EditModeActivityPlus;
import com.vellatra.plus.EditSelectActivityPlus;
import com.vellatra.plus.GameActivityPlus;
import com.vellatra.plus.HowToSelectActivityPlus;
import com.vellatra.plus.ImageViewerActivityPlus;
import com.vellatra.plus.LevelEditorActivityPlus;
import com.vellatra.plus.MainActivityPlus;
import com.vellatra.plus.MatchSettingsActivityPlus;
import com.vellatra.plus.PlayActivityPlus;
import com.vellatra.plus.SelectCampaignActivityPlus;
import com.vellatra.plus.SelectCharacterActivityPlus;
import com.vellatra.plus.SelectCharacterActivityVs1Plus;
import com.vellatra.plus.SelectCharacterActivityVs2Plus;
import com.vellatra.plus.SelectMissionActivityPlus;
import com.vellatra.plus.SelectMissionPlusActivityPlus;
import com.vellatra.plus.SelectSurvivalActivityPlus;
import com.vellatra.plus.SettingsActivityPlus;
import com.vellatra.plus.VsSelectActivityPlus;

public class ActivityNavigatorPlus extends ActivityNavigator {

	/**
	 * Null until the first getPlusInstance call, then the same object for the rest of the process.
	 */
	private static ActivityNavigatorPlus instance = null;
	
	/**
	 * Same object as getPlusInstance, returned as the base type so code written against
	 * ActivityNavigator can start these Plus screens.
	 */
	public static ActivityNavigator getInstance(){
		return getPlusInstance();
	}
	
	public void startHowToActivity(Context context, int worldNumber) {
		Intent i = new Intent(context, ImageViewerActivityPlus.class);
		// The key is "From HowTo" but the value is a campaign number: a 1-based world number is
		// shifted onto the tutorial campaigns, so world 1 gives CAMPAIGN_NUMBER_TUTORIAL_1 and
		// world 3 gives that constant plus 2.
		i.putExtra("From HowTo", worldNumber + Constants.CAMPAIGN_NUMBER_TUTORIAL_1 - 1);
		context.startActivity(i);
	}
	
	public void startEndImageActivity(Context context) {
		Intent intent = new Intent(context,ImageViewerActivityPlus.class);
		// Only a campaign number is sent here; unlike startImageViewerActivity, no match type is
		// attached.
		intent.putExtra("Campaign_number", Constants.CAMPAIGN_NUMBER_END);
		context.startActivity(intent);
	}

	public void startImageViewerActivity(Context context, int campaignNumber) {
		Intent i = new Intent(context, ImageViewerActivityPlus.class);
		i.putExtra("Match_type", Constants.CAMPAIGN_MATCH_WITH_TEAM);
		i.putExtra("Campaign_number", campaignNumber);
		context.startActivity(i);
	}
	
	public void startTutorialActivity(Context context){
		Intent i = new Intent(context, GameActivityPlus.class);
		// No campaign number goes with the tutorial match type; startGameActivity(Context) builds
		// the identical intent.
		i.putExtra("Match_type", Constants.MATCH_TYPE_TUTORIAL);
		context.startActivity(i);
	}
	
	public void startVsActivity(Context context, int worldNumber){
		Intent i = new Intent(context, GameActivityPlus.class);
		i.putExtra("Match_type", Constants.MATCH_TYPE_VS_MATCH);
		i.putExtra("Campaign_number", worldNumber);
		context.startActivity(i);
	}
	
	public void startEditSelectCharacterActivity(Context context, int worldNumber){
		Intent i = new Intent(context, SelectCharacterActivityPlus.class);
		// Same target as startEditSelectCharacterCampaignActivity; the two differ only in the
		// match type sent.
		i.putExtra("Match_type", Constants.MATCH_TYPE_EDIT_MATCH);
		i.putExtra("Campaign_number", worldNumber);
		context.startActivity(i);
	}
	
	public void startEditSelectCharacterCampaignActivity(Context context, int worldNumber) {
		Intent i = new Intent(context, SelectCharacterActivityPlus.class);
		i.putExtra("Match_type", Constants.CAMPAIGN_MATCH_WITH_TEAM);
		i.putExtra("Campaign_number", worldNumber);
		context.startActivity(i);
	}
	
	public void startMatchSettingsActivity(Context context, int worldNumber){
		Intent i = new Intent(context, MatchSettingsActivityPlus.class);
		// Uses the vs match type; the overload without arguments sends no extras at all, and the
		// editor variant sends a flag instead.
		i.putExtra("Match_type", Constants.MATCH_TYPE_VS_MATCH);
		i.putExtra("Campaign_number", worldNumber);
		context.startActivity(i);
	}
	
	public void startMatchSettingsFromLevelEditorActivity(Context context, int worldNumber) {
		Intent i = new Intent(context, MatchSettingsActivityPlus.class);
		// A boolean "From Editor" flag replaces the match type here, so the settings screen gets
		// no Match_type extra on this path.
		i.putExtra("From Editor", true);
		i.putExtra("Campaign_number", worldNumber);
		context.startActivity(i);
		
	}
	
	public void startLevelEditorActivity(Context context, int worldNumber) {
		Intent i = new Intent(context, LevelEditorActivityPlus.class);
		i.putExtra("Campaign_number", worldNumber);
		context.startActivity(i);
	}
	
	public void startEditModeActivity(Context context, int worldNumber){
		Intent i = new Intent(context, EditModeActivityPlus.class);
		i.putExtra("Campaign_number", worldNumber);
		context.startActivity(i);	
	}
	
	/**
	 * Takes a MainActivity rather than any Context, so it can only be called with that activity
	 * type; the settings, how-to, captured and achievements starters have the same restriction.
	 */
	public void startPlayActivity(MainActivity context){
		Intent i = new Intent(context, PlayActivityPlus.class);
		context.startActivity(i);
	}
	
	public void startMainActivity(Context context) {
		Intent i = new Intent(context, MainActivityPlus.class);
		context.startActivity(i);
	}
	
	public void startSettingsActivity(MainActivity context){
		Intent i = new Intent(context, SettingsActivityPlus.class);
		context.startActivity(i);
	}
	
	public void startHowToSelectActivity(MainActivity context){
		Intent i = new Intent(context, HowToSelectActivityPlus.class);
		context.startActivity(i);
	}
	
	public void startCapturedCharacterActivity(MainActivity context){
		Intent i = new Intent(context, CapturedCharacterActivityPlus.class);
		context.startActivity(i);
	}
	
	public void startAchievementsActivity(MainActivity context){
		Intent i = new Intent(context, AchievementsActivityPlus.class);
		context.startActivity(i);
	}
	
	public void startSelectCampaignActivity(Context context){
		Intent i = new Intent(context, SelectCampaignActivityPlus.class);
		context.startActivity(i);
	}
	
	/**
	 * Both values are passed through unchanged; startSelectCharacterActivityVs2 is identical
	 * except for its target class.
	 */
	public void startSelectCharacterActivityVs1(Context context, int matchType, int campaignNumber){
		Intent i = new Intent(context, SelectCharacterActivityVs1Plus.class);
		i.putExtra("Match_type", matchType);
		i.putExtra("Campaign_number", campaignNumber);
		context.startActivity(i);
	}
	
	public void startSelectSurvivalActivity(Context context) {
		Intent i = new Intent(context, SelectSurvivalActivityPlus.class);
		// Sends the survival match type with no campaign number, whereas
		// startSelectCharacterSurvivalActivity sends both to the character screen.
		i.putExtra("Match_type", Constants.SURVIVAL_MATCH_WITH_TEAM);
		context.startActivity(i);
	}
	
	public void startSelectMissionActivity(Context context){
		Intent i = new Intent(context, SelectMissionActivityPlus.class);
		context.startActivity(i);
	}
	
	public void startSelectMissionPlusActivity(Context context){
		Intent i = new Intent(context, SelectMissionPlusActivityPlus.class);
		context.startActivity(i);
	}
	
	public void startMatchSettingsActivity(Context context){
		// No extras are attached, so the settings screen receives none of the keys the other
		// overloads set.
		Intent i = new Intent(context, MatchSettingsActivityPlus.class);
		context.startActivity(i);
	}
	
	public void startVsSelectActivity(Context context) {
		Intent i = new Intent(context, VsSelectActivityPlus.class);
		context.startActivity(i);
	}
	
	public void startEditSelectActivity(Context context){
		Intent i = new Intent(context, EditSelectActivityPlus.class);
		context.startActivity(i);
	}
	
	public void startGameActivity(Context context){
		Intent i = new Intent(context, GameActivityPlus.class);
		// Duplicates startTutorialActivity: same target and the same single extra.
		i.putExtra("Match_type", Constants.MATCH_TYPE_TUTORIAL);
		context.startActivity(i);
	}
	
	public void startGameActivity(Context context, int matchType, int campaignNumber) {
		Intent i = new Intent(context, GameActivityPlus.class);
		// Caller-supplied values are forwarded unchanged; nothing here checks that matchType and
		// campaignNumber fit together.
		i.putExtra("Match_type", matchType);
		i.putExtra("Campaign_number", campaignNumber);
		context.startActivity(i);
	}
	
	public void startSelectCharacterActivityVs2(Context context, int matchType, int campaignNumber){
		Intent i = new Intent(context, SelectCharacterActivityVs2Plus.class);
		i.putExtra("Match_type", matchType);
		i.putExtra("Campaign_number", campaignNumber);
		context.startActivity(i);
	}
	
	public void startSelectCharacterActivity(Context context, int worldNumber, int missionNumberOffset) {
		Intent i = new Intent(context, SelectCharacterActivityPlus.class);
		i.putExtra("Match_type", Constants.MATCH_TYPE_MISSION_MATCH);
		// The campaign number sent is the sum of the two arguments, e.g. world 3 with offset 100
		// arrives as 103.
		i.putExtra("Campaign_number", worldNumber + missionNumberOffset);
		context.startActivity(i);
	}
	
	public void startSelectCharacterSurvivalActivity(Context context, int survival_Number) {
		Intent i = new Intent(context, SelectCharacterActivityPlus.class);
		i.putExtra("Match_type", Constants.SURVIVAL_MATCH_WITH_TEAM);
		// The survival number goes under the same "Campaign_number" key the other starters use.
		i.putExtra("Campaign_number", survival_Number);
		context.startActivity(i);
	}
	
	public static ActivityNavigatorPlus getPlusInstance() {
		// Lazy creation: the first caller builds the instance and later callers get the same one.
		if (instance == null){
			instance = new ActivityNavigatorPlus();
		}
		return instance;
	}
}
