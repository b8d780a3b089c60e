/*
 * Tracks player achievements in the private "achievements" SharedPreferences file and announces
 * newly reached milestones with a custom toast. The public methods each read a counter, record or
 * flag, decide whether a milestone was hit, call showToast, and commit their own editor.
 * finishMission instead counts completed missions from the persistence provider and stores
 * nothing. showToast casts the context to an Activity, so callers must pass an Activity context
 * whenever a toast may be shown. getSurvivalScore reads back the same six record keys that
 * addSurvivalScore writes.
 */
package com.vellatra.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.vellatra.R;

/**
 * All members are static and the class holds no fields; the shared state is the preferences file,
 * so a committed update from one screen is seen by later calls from any other.
 */
public class AchievementProvider {

	/**
	 * Builds the toast inside runOnUiThread, so callers on a game or background thread can use it.
	 * The cast to Activity happens before the try block, so a non-Activity context throws
	 * ClassCastException to the caller rather than being swallowed.
	 */
	public static void showToast(Context context, String message){
		
		((Activity) context).runOnUiThread(new Runnable() { 
			public void run(){
				// Any exception while inflating, styling or showing is caught and dropped, so a
				// failure means no toast rather than a crash; the caller's preference writes are
				// unaffected.
				try{
					// The toast itself uses the application context, while the layout inflater,
					// assets and display come from the activity.
					Toast toast = new Toast(context.getApplicationContext());
					toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
					toast.setDuration(Toast.LENGTH_LONG);
			
					LayoutInflater inflater = ((Activity) context).getLayoutInflater();
					View layout = inflater.inflate(R.layout.achievement_layout, (ViewGroup) ((Activity) context).findViewById(R.id.toast_layout_root));
					
					ImageView image = (ImageView) layout.findViewById(R.id.toast_image);
					image.setImageResource(R.drawable.cactus);
					TextView text = (TextView) layout.findViewById(R.id.toast_text);
					
					// The font is loaded from assets on every call; if the file cannot be read,
					// this throws, the catch absorbs it, and no toast appears.
					final Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/junegull rg.ttf");
					Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
					text.setTypeface(tf);
					// Text size scales with screen width: on a 1080-pixel-wide display, 1080 / 40
					// = 27, which setTextSize treats as scaled pixels. Integer division drops the
					// remainder, so a width of 1000 gives 25.
					text.setTextSize(display.getWidth() / 40);
					// Top and bottom padding are one fortieth of the display height in pixels, for
					// example 1920 / 40 = 48, with fixed 20-pixel sides.
					text.setPadding(20,display.getHeight() / 40,20,display.getHeight() / 40);
					text.setText(message);
					toast.setView(layout);
					toast.show();
				
				}catch (Exception error) {
					
				}
			}
		});
	}

	/**
	 * Adds one to the stored kill count and shows a toast when the new count exactly equals one of
	 * the milestone constants. The count only rises one step at a time, so each milestone matches
	 * once, on the kill that reaches it.
	 */
	public static void addKilledCharacter(Context context){
		
		SharedPreferences settings = context.getSharedPreferences("achievements", Context.MODE_PRIVATE);
		int nr_killed_characters = settings.getInt("achievements_nr_killed_chars", 0);
		nr_killed_characters++;
		SharedPreferences.Editor prefEditor = settings.edit();
		// The new count is only staged here and is written by the commit at the end; showToast
		// merely posts work to the UI thread, so drawing does not delay the commit.
		prefEditor.putInt("achievements_nr_killed_chars", nr_killed_characters);
		
		switch (nr_killed_characters){
		case Constants.ACHIEVEMENTS_NR_KILLED_100: case Constants.ACHIEVEMENTS_NR_KILLED_500: case Constants.ACHIEVEMENTS_NR_KILLED_1000: case Constants.ACHIEVEMENTS_NR_KILLED_9000: case Constants.ACHIEVEMENTS_NR_KILLED_10000: case Constants.ACHIEVEMENTS_NR_KILLED_100000: case Constants.ACHIEVEMENTS_NR_KILLED_1000000:
			// The new count is the format argument of achievement_enemies_killed, so the message
			// shows the milestone just reached.
			showToast(context, context.getString(R.string.achievement_enemies_killed, nr_killed_characters));
			break;
		}	
		
		prefEditor.commit();
	}
	
	/**
	 * Stages score under the given key only when it beats the stored record, which defaults to 0;
	 * an equal or lower score changes nothing. The three threshold checks are independent, so a
	 * new record above all three produces three toasts, each formatted with the score and its
	 * threshold. A record at or below the lowest threshold is saved silently. Nothing marks a
	 * threshold as announced, so every later record above it toasts again. The caller owns
	 * prefEditor and must commit it.
	 */
	private static void setScoreSurvival(SharedPreferences settings, int score, SharedPreferences.Editor prefEditor, Context context, String name, int messageId){
		
		int survival_score = settings.getInt(name, 0);
		if (survival_score < score){
			prefEditor.putInt(name, score);
			if (score > Constants.ACHIEVEMENTS_SURVIVAL_1000){
				showToast(context, context.getString(messageId, score, Constants.ACHIEVEMENTS_SURVIVAL_1000));
			}
			if (score > Constants.ACHIEVEMENTS_SURVIVAL_5000){
				showToast(context, context.getString(messageId, score, Constants.ACHIEVEMENTS_SURVIVAL_5000));
			}
			if (score > Constants.ACHIEVEMENTS_SURVIVAL_10000){
				showToast(context, context.getString(messageId, score, Constants.ACHIEVEMENTS_SURVIVAL_10000));
			}
		}
	}

	/**
	 * Counts the true entries in the missions array from the persistence provider and toasts when
	 * the total equals one of three milestone constants. Nothing is stored here, so calling it
	 * again while the count still sits on a milestone repeats the toast.
	 */
	public static void finishMission(Context context) {
		
		boolean [] missions = DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readMissions(context);
		int nr_missions = 0;
		for (boolean mission : missions){
			if (mission){
				nr_missions++;
			}
		}
		
		switch (nr_missions){
		case Constants.ACHIEVEMENTS_MISSION_10: case Constants.ACHIEVEMENTS_MISSION_25: case Constants.ACHIEVEMENTS_MISSION_50:
			showToast(context, context.getString(R.string.achievement_mission_number_over, nr_missions));
			break;
		}
	}

	/**
	 * Routes the score to the record key and message of one of six survival modes. An unknown
	 * survivalNumber matches no case, so nothing is staged and the final commit writes no change.
	 */
	public static void addSurvivalScore(Context context, int survivalNumber, int survivalScore) {
		
		SharedPreferences settings = context.getSharedPreferences("achievements", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = settings.edit();
		
		switch (survivalNumber){
			case Constants.SURVIVAL_LARGE_MIXED: setScoreSurvival(settings, survivalScore, prefEditor, context, "achievements_survival_big_mixed", R.string.achievement_survival_large_mixed_score);
					break;
			case Constants.SURVIVAL_LARGE_NOT_MIXED: setScoreSurvival(settings, survivalScore, prefEditor, context, "achievements_survival_big_not_mixed", R.string.achievement_survival_large_not_mixed_score);
					break;
			case Constants.SURVIVAL_MEDIUM_MIXED: setScoreSurvival(settings, survivalScore, prefEditor, context, "achievements_survival_medium_mixed", R.string.achievement_survival_medium_mixed_score);
					break;
			case Constants.SURVIVAL_MEDIUM_NOT_MIXED: setScoreSurvival(settings, survivalScore, prefEditor, context, "achievements_survival_medium_not_mixed", R.string.achievement_survival_medium_not_mixed_score);
					break;
			case Constants.SURVIVAL_SMALL_MIXED: setScoreSurvival(settings, survivalScore, prefEditor, context, "achievements_survival_small_mixed", R.string.achievement_survival_small_mixed_score);
					break;
			case Constants.SURVIVAL_SMALL_NOT_MIXED: setScoreSurvival(settings, survivalScore, prefEditor, context, "achievements_survival_small_not_mixed", R.string.achievement_survival_small_mixed_not_score);
					break;			
		}
		
		prefEditor.commit();
	}

	/**
	 * Uses the same six keys as addSurvivalScore and returns 0 both when no record exists yet and
	 * when survival_number matches no mode.
	 */
	public static int getSurvivalScore(Context context, int survival_number) {
		
		int survival_score = 0;
		SharedPreferences settings = context.getSharedPreferences("achievements", Context.MODE_PRIVATE);
		switch (survival_number){
		case Constants.SURVIVAL_LARGE_MIXED: survival_score = settings.getInt("achievements_survival_big_mixed", 0);
			    break;
		case Constants.SURVIVAL_LARGE_NOT_MIXED: survival_score = settings.getInt("achievements_survival_big_not_mixed", 0);
				break;
		case Constants.SURVIVAL_MEDIUM_MIXED: survival_score = settings.getInt("achievements_survival_medium_mixed", 0);
				break;
		case Constants.SURVIVAL_MEDIUM_NOT_MIXED: survival_score = settings.getInt("achievements_survival_medium_not_mixed", 0);
				break;
		case Constants.SURVIVAL_SMALL_MIXED: survival_score = settings.getInt("achievements_survival_small_mixed", 0);
				break;
		case Constants.SURVIVAL_SMALL_NOT_MIXED: survival_score = settings.getInt("achievements_survival_small_not_mixed", 0);
				break;			
		}
		return survival_score;
	}

	/**
	 * Marks a campaign as cleared the first time it is reported and toasts only then; later calls
	 * for the same number find the flag true and do nothing. The campaign number itself is the
	 * toast's format argument, and numbers outside the twenty constants leave the switch
	 * untouched.
	 */
	public static void addCampaignCleared(Context context, int campaign_number) {
		
		SharedPreferences settings = context.getSharedPreferences("achievements", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = settings.edit();
		
		switch (campaign_number){
		
		case Constants.CAMPAIGN_NUMBER_1: {
			boolean campaign_cleared = settings.getBoolean("achievements_campaign_cleared_1", false);
			// Both the toast and the commit sit inside this check, so only a first clear writes to
			// storage; otherwise the editor is left unused.
			if (!campaign_cleared){
				showToast(context, context.getString(R.string.achievement_campaign_finished, campaign_number));
				prefEditor.putBoolean("achievements_campaign_cleared_1", true);
				prefEditor.commit();
			}
			break;
		}
		case Constants.CAMPAIGN_NUMBER_2: {
			boolean campaign_cleared = settings.getBoolean("achievements_campaign_cleared_2", false);
			if (!campaign_cleared){
				showToast(context, context.getString(R.string.achievement_campaign_finished, campaign_number));
				prefEditor.putBoolean("achievements_campaign_cleared_2", true);
				prefEditor.commit();
			}
			break;
		}
			
		case Constants.CAMPAIGN_NUMBER_3: {
			boolean campaign_cleared = settings.getBoolean("achievements_campaign_cleared_3", false);
			if (!campaign_cleared){
				showToast(context, context.getString(R.string.achievement_campaign_finished, campaign_number));
				prefEditor.putBoolean("achievements_campaign_cleared_3", true);
				prefEditor.commit();
			}
			break;
		}
		
		case Constants.CAMPAIGN_NUMBER_4: {
			boolean campaign_cleared = settings.getBoolean("achievements_campaign_cleared_4", false);
			if (!campaign_cleared){
				showToast(context, context.getString(R.string.achievement_campaign_finished, campaign_number));
				prefEditor.putBoolean("achievements_campaign_cleared_4", true);
				prefEditor.commit();
			}
			break;
		}
			
		case Constants.CAMPAIGN_NUMBER_5: {
			boolean campaign_cleared = settings.getBoolean("achievements_campaign_cleared_5", false);
			if (!campaign_cleared){
				showToast(context, context.getString(R.string.achievement_campaign_finished, campaign_number));
				prefEditor.putBoolean("achievements_campaign_cleared_5", true);
				prefEditor.commit();
			}
			break;
		}
			
		case Constants.CAMPAIGN_NUMBER_6: {
			boolean campaign_cleared = settings.getBoolean("achievements_campaign_cleared_6", false);
			if (!campaign_cleared){
				showToast(context, context.getString(R.string.achievement_campaign_finished, campaign_number));
				prefEditor.putBoolean("achievements_campaign_cleared_6", true);
				prefEditor.commit();
			}
			break;
		}
			
		case Constants.CAMPAIGN_NUMBER_7: {
			boolean campaign_cleared = settings.getBoolean("achievements_campaign_cleared_7", false);
			if (!campaign_cleared){
				showToast(context, context.getString(R.string.achievement_campaign_finished, campaign_number));
				prefEditor.putBoolean("achievements_campaign_cleared_7", true);
				prefEditor.commit();
			}
			break;	
		}
			
		case Constants.CAMPAIGN_NUMBER_8: {
			boolean campaign_cleared = settings.getBoolean("achievements_campaign_cleared_8", false);
			if (!campaign_cleared){
				showToast(context, context.getString(R.string.achievement_campaign_finished, campaign_number));
				prefEditor.putBoolean("achievements_campaign_cleared_8", true);
				prefEditor.commit();
			}
			break;	
		}
			
		case Constants.CAMPAIGN_NUMBER_9: {
			
			boolean campaign_cleared = settings.getBoolean("achievements_campaign_cleared_9", false);
			if (!campaign_cleared){
				showToast(context, context.getString(R.string.achievement_campaign_finished, campaign_number));
				prefEditor.putBoolean("achievements_campaign_cleared_9", true);
				prefEditor.commit();
			}
			break;	
		}
			
		case Constants.CAMPAIGN_NUMBER_10: {
			
			boolean campaign_cleared = settings.getBoolean("achievements_campaign_cleared_10", false);
			if (!campaign_cleared){
				showToast(context, context.getString(R.string.achievement_campaign_finished, campaign_number));
				prefEditor.putBoolean("achievements_campaign_cleared_10", true);
				prefEditor.commit();
			}
			break;	
		}
			
		case Constants.CAMPAIGN_NUMBER_11: {
			
			boolean campaign_cleared = settings.getBoolean("achievements_campaign_cleared_11", false);
			if (!campaign_cleared){
				showToast(context, context.getString(R.string.achievement_campaign_finished, campaign_number));
				prefEditor.putBoolean("achievements_campaign_cleared_11", true);
				prefEditor.commit();
			}
			break;	
		}
			
		case Constants.CAMPAIGN_NUMBER_12: {
			boolean campaign_cleared = settings.getBoolean("achievements_campaign_cleared_12", false);
			if (!campaign_cleared){
				showToast(context, context.getString(R.string.achievement_campaign_finished, campaign_number));
				prefEditor.putBoolean("achievements_campaign_cleared_12", true);
				prefEditor.commit();
			}
			break;	
		}
			
		case Constants.CAMPAIGN_NUMBER_13: {
			boolean campaign_cleared = settings.getBoolean("achievements_campaign_cleared_13", false);
			if (!campaign_cleared){
				showToast(context, context.getString(R.string.achievement_campaign_finished, campaign_number));
				prefEditor.putBoolean("achievements_campaign_cleared_13", true);
				prefEditor.commit();
			}
			break;	
		}
			
		case Constants.CAMPAIGN_NUMBER_14: {
			boolean campaign_cleared = settings.getBoolean("achievements_campaign_cleared_14", false);
			if (!campaign_cleared){
				showToast(context, context.getString(R.string.achievement_campaign_finished, campaign_number));
				prefEditor.putBoolean("achievements_campaign_cleared_14", true);
				prefEditor.commit();
			}
			break;	
		}
			
		case Constants.CAMPAIGN_NUMBER_15: {
			boolean campaign_cleared = settings.getBoolean("achievements_campaign_cleared_15", false);
			if (!campaign_cleared){
				showToast(context, context.getString(R.string.achievement_campaign_finished, campaign_number));
				prefEditor.putBoolean("achievements_campaign_cleared_15", true);
				prefEditor.commit();
			}
			break;	
		}
			
		case Constants.CAMPAIGN_NUMBER_16: {
			boolean campaign_cleared = settings.getBoolean("achievements_campaign_cleared_16", false);
			if (!campaign_cleared){
				showToast(context, context.getString(R.string.achievement_campaign_finished, campaign_number));
				prefEditor.putBoolean("achievements_campaign_cleared_16", true);
				prefEditor.commit();
			}
			break;
		}
			
		case Constants.CAMPAIGN_NUMBER_17: {
			boolean campaign_cleared = settings.getBoolean("achievements_campaign_cleared_17", false);
			if (!campaign_cleared){
				showToast(context, context.getString(R.string.achievement_campaign_finished, campaign_number));
				prefEditor.putBoolean("achievements_campaign_cleared_17", true);
				prefEditor.commit();
			}
			break;	
		}
			
		case Constants.CAMPAIGN_NUMBER_18: {
			boolean campaign_cleared = settings.getBoolean("achievements_campaign_cleared_18", false);
			if (!campaign_cleared){
				showToast(context, context.getString(R.string.achievement_campaign_finished, campaign_number));
				prefEditor.putBoolean("achievements_campaign_cleared_18", true);
				prefEditor.commit();
			}
			break;	
		}
			
		case Constants.CAMPAIGN_NUMBER_19: {
			boolean campaign_cleared = settings.getBoolean("achievements_campaign_cleared_19", false);
			if (!campaign_cleared){
				showToast(context, context.getString(R.string.achievement_campaign_finished, campaign_number));
				prefEditor.putBoolean("achievements_campaign_cleared_19", true);
				prefEditor.commit();
			}
			break;	
		}
			
		case Constants.CAMPAIGN_NUMBER_20: {
			boolean campaign_cleared = settings.getBoolean("achievements_campaign_cleared_20", false);
			if (!campaign_cleared){
				showToast(context, context.getString(R.string.achievement_campaign_finished, campaign_number));
				prefEditor.putBoolean("achievements_campaign_cleared_20", true);
				prefEditor.commit();
			}
			break;	
		}			
		}
	}
}
