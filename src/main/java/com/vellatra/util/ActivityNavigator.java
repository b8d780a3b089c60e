/*
 * Launches the app's screens with explicit Intents and attaches their parameters as extras under
 * string keys. Most game-related targets get a "Match_type" code and a "Campaign_number" that
 * stands for a world, campaign, mission or survival slot depending on that type. A few carry other
 * keys, such as "From Editor" or "From HowTo", in place of a match type. The methods keep no
 * state, and callers reach them through the shared instance from getInstance.
 */
package com.vellatra.util;

import android.content.Context;
import android.content.Intent;

import com.vellatra.AchievementsActivity;
import com.vellatra.CapturedCharacterActivity;
import com.vellatra.EditModeActivity;
import com.vellatra.EditSelectActivity;
import com.vellatra.GameActivity;
import com.vellatra.HowToSelectActivity;
import com.vellatra.ImageViewerActivity;
import com.vellatra.LevelEditorActivity;
import com.vellatra.MainActivity;
import com.vellatra.MatchSettingsActivity;
import com.vellatra.PlayActivity;
import com.vellatra.SelectCampaignActivity;
import com.vellatra.SelectCharacterActivity;
import com.vellatra.SelectCharacterActivityVs1;
import com.vellatra.SelectCharacterActivityVs2;
import com.vellatra.SelectMissionActivity;
import com.vellatra.SelectMissionPlusActivity;
import com.vellatra.SelectSurvivalActivity;
import com.vellatra.SettingsActivity;
import com.vellatra.VsSelectActivity;

/**
 * Extra keys are plain strings repeated in each method, so renaming one means changing every place
 * it is written and read. No intent flags are added, so each new screen goes onto the caller's
 * task.
 */
public class ActivityNavigator {

	/**
	 * Null until the first getInstance call, then reused.
	 */
	private static ActivityNavigator instance = null;
	
	/**
	 * Passes worldNumber shifted by 999 under "From HowTo", so world 1 arrives as 1000; the
	 * receiver passes it on unchanged to Utils.fillHistoryPieces as a tutorial campaign number.
	 */
	public void startHowToActivity(Context context, int worldNumber){
		Intent intent = new Intent(context, ImageViewerActivity.class);
		
		intent.putExtra("From HowTo", worldNumber + Constants.CAMPAIGN_NUMBER_TUTORIAL_1 - 1);
		
		context.startActivity(intent);
	}	
	
	/**
	 * Sends only CAMPAIGN_NUMBER_END, with no Match_type extra.
	 */
	public void startEndImageActivity(Context context){
		Intent intent = new Intent(context, ImageViewerActivity.class);
		
		intent.putExtra("Campaign_number", Constants.CAMPAIGN_NUMBER_END);
		
		context.startActivity(intent);		
	}
	
	/**
	 * Uses CAMPAIGN_MATCH_WITH_TEAM as the match type, the same one the campaign character
	 * selection below sends.
	 */
	public void startImageViewerActivity(Context context, int campaignNumber){
		Intent intent = new Intent(context, ImageViewerActivity.class);
		
		intent.putExtra("Match_type", Constants.CAMPAIGN_MATCH_WITH_TEAM);
		intent.putExtra("Campaign_number", campaignNumber);
		
		context.startActivity(intent);
	}

	public void startTutorialActivity(Context context) {
		Intent intent = new Intent(context, GameActivity.class);
		
		intent.putExtra("Match_type", Constants.MATCH_TYPE_TUTORIAL);
		
		context.startActivity(intent);
	}	
	
	public void startVsActivity(Context context, int worldNumber) {
		Intent intent = new Intent(context, GameActivity.class);
		
		intent.putExtra("Match_type", Constants.MATCH_TYPE_VS_MATCH);
		intent.putExtra("Campaign_number", worldNumber);
		
		context.startActivity(intent);
		
	}
	
	/**
	 * Sends MATCH_TYPE_EDIT_MATCH. The campaign variant below opens the same screen with
	 * CAMPAIGN_MATCH_WITH_TEAM, so the match type is the only thing that tells the two apart.
	 */
	public void startEditSelectCharacterActivity(Context context, int worldNumber) {
		Intent intent = new Intent(context, SelectCharacterActivity.class);
		
		intent.putExtra("Match_type", Constants.MATCH_TYPE_EDIT_MATCH);
		intent.putExtra("Campaign_number", worldNumber);
		
		context.startActivity(intent);
		
	}
	
	public void startEditSelectCharacterCampaignActivity(Context context, int worldNumber) {
		Intent intent = new Intent(context, SelectCharacterActivity.class);
		
		intent.putExtra("Match_type", Constants.CAMPAIGN_MATCH_WITH_TEAM);
		intent.putExtra("Campaign_number", worldNumber);
		
		context.startActivity(intent);
		
	}
	
	public void startMatchSettingsActivity(Context context, int worldNumber) {
		Intent intent = new Intent(context, MatchSettingsActivity.class);
		
		intent.putExtra("Match_type", Constants.MATCH_TYPE_VS_MATCH);
		intent.putExtra("Campaign_number", worldNumber);
		
		context.startActivity(intent);
		
	}
	
	/**
	 * Sets "From Editor" to true and sends no Match_type, unlike
	 * startMatchSettingsActivity(Context, int), which sends MATCH_TYPE_VS_MATCH.
	 */
	public void startMatchSettingsFromLevelEditorActivity(Context context, int worldNumber) {
		Intent intent = new Intent(context, MatchSettingsActivity.class);
		
		intent.putExtra("From Editor", true);
		intent.putExtra("Campaign_number", worldNumber);
		
		context.startActivity(intent);
		
	}
	
	public void startLevelEditorActivity(Context context, int worldNumber) {
		Intent intent = new Intent(context, LevelEditorActivity.class);
		
		intent.putExtra("Campaign_number", worldNumber);
		
		context.startActivity(intent);
		
	}
	
	public void startEditModeActivity(Context context, int worldNumber) {
		Intent intent = new Intent(context, EditModeActivity.class);
		
		intent.putExtra("Campaign_number", worldNumber);
		
		context.startActivity(intent);
		
	}
	
	/**
	 * Takes MainActivity rather than Context, as the settings, how-to, captured-character and
	 * achievements launchers do, so only that screen can call these.
	 */
	public void startPlayActivity(MainActivity context){
		Intent intent = new Intent(context, PlayActivity.class);
		
		context.startActivity(intent);
	}
	

	public void startMainActivity(Context context){
		Intent intent = new Intent(context, MainActivity.class);
		
		context.startActivity(intent);
	}

	public void startSettingsActivity(MainActivity context) {

		Intent intent = new Intent(context, SettingsActivity.class);
		
		context.startActivity(intent);
	}
	
	public void startHowToSelectActivity(MainActivity context) {

		Intent intent = new Intent(context, HowToSelectActivity.class);
		
		context.startActivity(intent);
	}
	
	public void startCapturedCharacterActivity(MainActivity context) {

		Intent intent = new Intent(context, CapturedCharacterActivity.class);
		
		context.startActivity(intent);
	}
	
	public void startAchievementsActivity(MainActivity context) {

		Intent intent = new Intent(context, AchievementsActivity.class);
		
		context.startActivity(intent);
	}
	
	public void startSelectCampaignActivity(Context context) {

		Intent intent = new Intent(context, SelectCampaignActivity.class);
		
		context.startActivity(intent);
	
	}
	
	public void startSelectCharacterActivityVs1(Context context, int matchType, int campaignNumber) {

		Intent intent = new Intent(context, SelectCharacterActivityVs1.class);
		
		intent.putExtra("Match_type", matchType);
		intent.putExtra("Campaign_number", campaignNumber);
		
		context.startActivity(intent);
	
	}
	
	public void startSelectSurvivalActivity(Context context) {

		Intent intent = new Intent(context, SelectSurvivalActivity.class);
		
		intent.putExtra("Match_type", Constants.SURVIVAL_MATCH_WITH_TEAM);
		
		context.startActivity(intent);
	
	}
	
	public void startSelectMissionActivity(Context context) {

		Intent intent = new Intent(context, SelectMissionActivity.class);
		
		context.startActivity(intent);
	
	}
	
	public void startSelectMissionPlusActivity(Context context) {

		Intent intent = new Intent(context, SelectMissionPlusActivity.class);
		
		context.startActivity(intent);
	
	}
	
	/**
	 * Overload that sends no extras at all, unlike the world-number version above.
	 */
	public void startMatchSettingsActivity(Context context) {

		Intent intent = new Intent(context, MatchSettingsActivity.class);
		
		context.startActivity(intent);
	
	}
	
	public void startVsSelectActivity(Context context) {

		Intent intent = new Intent(context, VsSelectActivity.class);
		
		context.startActivity(intent);
	
	}
	
	public void startEditSelectActivity(Context context) {

		Intent intent = new Intent(context, EditSelectActivity.class);
		
		context.startActivity(intent);
	
	}
	
	/**
	 * Builds exactly the same intent as startTutorialActivity.
	 */
	public void startGameActivity(Context context) {

		Intent intent = new Intent(context, GameActivity.class);
		
		intent.putExtra("Match_type", Constants.MATCH_TYPE_TUTORIAL);
		
		context.startActivity(intent);
	
	}
	
	/**
	 * General form that forwards the caller's matchType and campaignNumber without checking them.
	 */
	public void startGameActivity(Context context, int matchType, int campaignNumber) {

		Intent intent = new Intent(context, GameActivity.class);
		
		intent.putExtra("Match_type", matchType);
		intent.putExtra("Campaign_number", campaignNumber);
		
		context.startActivity(intent);
	
	}
	
	public void startSelectCharacterActivityVs2(Context context, int matchType, int campaignNumber) {

		Intent intent = new Intent(context, SelectCharacterActivityVs2.class);
		
		intent.putExtra("Match_type", matchType);
		intent.putExtra("Campaign_number", campaignNumber);
		
		context.startActivity(intent);
	
	}
	
	/**
	 * The campaign number is the sum of world and offset; for example, world 3 with offset 10
	 * sends 13, together with MATCH_TYPE_MISSION_MATCH.
	 */
	public void startSelectCharacterActivity(Context context, int world_number, int mission_number_offset) {
		
		Intent intent = new Intent(context, SelectCharacterActivity.class);
		
		intent.putExtra("Match_type", Constants.MATCH_TYPE_MISSION_MATCH);
		intent.putExtra("Campaign_number", world_number+mission_number_offset);
		context.startActivity(intent);
	}

	/**
	 * Carries the survival slot in the "Campaign_number" extra, tagged with
	 * SURVIVAL_MATCH_WITH_TEAM.
	 */
	public void startSelectCharacterSurvivalActivity(Context context, int survival_Number) {
			
		Intent intent = new Intent(context, SelectCharacterActivity.class);
		
		intent.putExtra("Match_type", Constants.SURVIVAL_MATCH_WITH_TEAM);
		intent.putExtra("Campaign_number", survival_Number);
		context.startActivity(intent);
	}
	

	/**
	 * Creates the shared instance on the first call and returns that same object afterwards.
	 */
	public static ActivityNavigator getInstance(){
		if (instance == null){
			instance = new  ActivityNavigator();
		}
		return instance;
	}
}
