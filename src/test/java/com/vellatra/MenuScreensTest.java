/*
 * Tests the settings, achievements and captured-monster screens, each opened from the main menu of
 * the Plus and the free launcher through the Screens helpers. Each test first writes what the
 * screen reads (preferences in "game_preferences" or "achievements", or a private file), then
 * opens the screen, then checks its views or the pixels its loop drew. Preferences and files
 * persist between passes of a test's loop, so each pass overwrites every value it checks.
 */
package com.vellatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.vellatra.plus.AchievementsActivityPlus;
import com.vellatra.plus.CapturedCharacterActivityPlus;
import com.vellatra.plus.SettingsActivityPlus;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Settings, achievements and captured monsters, opened from the main menu of both games. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

	/**
	 * The Robolectric application; the screens read the same preferences and files through it.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	private SharedPreferences prefs(String name) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * Replaces the whole file, so a second call with fewer lines leaves nothing of the first.
	 */
	private void write(String file, String text) throws IOException {
		FileOutputStream out = context.openFileOutput(file, Context.MODE_PRIVATE);
		out.write(text.getBytes());
		out.close();
	}

	@Test
	public void settingsShowTheStoredSpeedSaveTheChoiceAndGiveTheGameLoopItsStep() {
		// Both arrays are indexed by the stored speed 0..3: the radio button for it, and the loop
		// step in milliseconds the test expects for it.
		int[] buttons = { R.id.radio_slow, R.id.radio_normal, R.id.radio_fast, R.id.radio_very_fast };
		long[] stepMs = { 50, 25, 10, 1 };
		// The panel only hosts the loop here: its match set-up is not run.
		ShadowPausedAsyncTask.overrideExecutor(r -> { });
		Panel panel = new Panel(context, 0, 0);
		for (int speed = 0; speed < 4; speed++) {
			// Alternates the launchers: speeds 0 and 2 go through Plus, 1 and 3 through the free
			// game.
			boolean plus = speed % 2 == 0;
			// Stores the next speed, wrapping at 4, so the button checked on opening differs from
			// the one clicked; for speed 3 it stores 0, so radio_slow shows checked before
			// radio_very_fast is clicked.
			prefs("game_preferences").edit().putInt("prefereces_speed", (speed + 1) % 4).commit();
			SettingsActivity settings = Screens.open(Screens.mainMenu(plus), R.id.settings_button,
					plus ? SettingsActivityPlus.class : SettingsActivity.class);
			assertEquals(buttons[(speed + 1) % 4], ((RadioGroup) settings.findViewById(R.id.radio_speed)).getCheckedRadioButtonId());
			settings.findViewById(buttons[speed]).performClick();
			settings.findViewById(R.id.save_settings).performClick();
			// The saved value is the index of the button clicked, not the one shown at first.
			assertEquals(speed, prefs("game_preferences").getInt("prefereces_speed", -1));
			assertTrue(settings.isFinishing());
			// A loop built after the save must take its step from the stored value, e.g. 25 ms for
			// speed 1.
			assertEquals(stepMs[speed], new MainThread(new BitmapSurfaceHolder(1, 1), panel).speed);
		}
	}

	@Test
	public void achievementRowsUnlockAtTheirThresholdAndNotOneBelow() throws IOException {
		// Each survival mode gets its own best score, so a row showing another mode's score would show.
		String[] keys = { "big_mixed", "big_not_mixed", "medium_mixed", "medium_not_mixed", "small_mixed", "small_not_mixed" };
		// The values sit one below and at each threshold, so the six modes unlock 0, 1, 1, 2, 2
		// and 3 rows.
		int[] best = { 999, 1000, 4999, 5000, 9999, 10000 };
		// Row i belongs to keys[i]; its columns follow thresholds.
		int[][] rows = {
				{ R.id.survival_large_mixed_1000, R.id.survival_large_mixed_5000, R.id.survival_large_mixed_10000 },
				{ R.id.survival_large_not_mixed_1000, R.id.survival_large_not_mixed_5000, R.id.survival_large_not_mixed_10000 },
				{ R.id.survival_medium_mixed_1000, R.id.survival_medium_mixed_5000, R.id.survival_medium_mixed_10000 },
				{ R.id.survival_medium_not_mixed_1000, R.id.survival_medium_not_mixed_5000, R.id.survival_medium_not_mixed_10000 },
				{ R.id.survival_small_mixed_over_1000, R.id.survival_small_mixed_over_5000, R.id.survival_small_mixed_over_10000 },
				{ R.id.survival_small_not_mixed_1000, R.id.survival_small_not_mixed_5000, R.id.survival_small_not_mixed_10000 } };
		// Locked texts take the best score and the threshold; unlocked ones take only the
		// threshold.
		int[] locked = { R.string.achievement_survival_large_mixed_locked, R.string.achievement_survival_large_not_mixed_locked,
				R.string.achievement_survival_medium_mixed_locked, R.string.achievement_survival_medium_not_mixed_locked,
				R.string.achievement_survival_small_mixed_locked, R.string.achievement_survival_small_not_mixed_locked };
		int[] unlocked = { R.string.achievement_survival_large_mixed_unlocked, R.string.achievement_survival_large_not_mixed_unlocked,
				R.string.achievement_survival_medium_mixed_unlocked, R.string.achievement_survival_medium_not_mixed_unlocked,
				R.string.achievement_survival_small_mixed_unlocked, R.string.achievement_survival_small_not_mixed_unlocked };
		int[] thresholds = { 1000, 5000, 10000 };
		// The Plus game at the thresholds (500 kills, 10 missions), the free one a step below.
		for (int below = 0; below < 2; below++) {
			boolean at = below == 0;
			// 500 kills on the Plus pass and 499 on the free one; campaign 3 is marked cleared on
			// both.
			SharedPreferences.Editor editor = prefs("achievements").edit().putInt("achievements_nr_killed_chars", 500 - below)
					.putBoolean("achievements_campaign_cleared_3", true);
			for (int i = 0; i < 6; i++) {
				editor.putInt("achievements_survival_" + keys[i], best[i]);
			}
			editor.commit();
			// 10 then 9 won missions, each written as one of the file's 50 lines.
			write("misssions.atm", missions(10 - below));
			Activity a = Screens.open(Screens.mainMenu(at), R.id.menu_achievements,
					at ? AchievementsActivityPlus.class : AchievementsActivity.class);
			// On the free pass the row shows 499 of 500.
			assertRow(a, R.id.enemies_killed_over_500, at, at ? a.getString(R.string.achievement_enemies_killed_unlocked, 500)
					: a.getString(R.string.achievement_enemies_killed_locked, 499, 500));
			assertRow(a, R.id.mission_over_10, at, at ? a.getString(R.string.achievement_mission_over_unlocked, 10)
					: a.getString(R.string.achievement_mission_over_locked, 9, 10));
			// Campaign 3 is unlocked on both passes; no flag for campaign 4 is ever written, so
			// that row stays locked.
			assertRow(a, R.id.campaign_3_achievement, true, a.getString(R.string.achievement_campaign_finished_unlocked, 3));
			assertRow(a, R.id.campaign_4_achievement, false, a.getString(R.string.achievement_campaign_finished_locked, 4));
			for (int i = 0; i < 6; i++) {
				for (int j = 0; j < 3; j++) {
					// E.g. best 4999 against 5000 is locked and shows "4999" and "5000".
					boolean open = best[i] >= thresholds[j];
					assertRow(a, rows[i][j], open, open ? a.getString(unlocked[i], thresholds[j])
							: a.getString(locked[i], best[i], thresholds[j]));
				}
			}
		}
	}

	@Test
	public void capturedMonstersWalkInTheListAndATapShowsOneLarge() throws IOException {
		// Two records, one per line; the panel lists them in file order.
		write("captured.atm", "51;Crabby;50;1;90;120;4;0;5;0;0;1;0;0;0\n55;Armo;50;1;90;75;5;1;5;0;0;1;0;0;0\n");
		for (boolean plus : new boolean[] { true, false }) {
			CapturedCharacterActivity a = Screens.open(Screens.mainMenu(plus), R.id.captured_characters_button,
					plus ? CapturedCharacterActivityPlus.class : CapturedCharacterActivity.class);
			CapturedCharacterPanel panel = a.CapturedCharacterPanel;
			assertEquals("Crabby", panel.characters.get(0).getName());
			assertEquals("Armo", panel.characters.get(1).getName());
			// The loop draws into this screen-sized bitmap rather than into Robolectric's surface.
			BitmapSurfaceHolder holder = new BitmapSurfaceHolder(Screens.WIDTH, Screens.HEIGHT);
			CapturedCharacterThread thread = new CapturedCharacterThread(holder, panel);
			thread.setRunning(true);
			thread.start();
			try {
				// The loop waits 25 ms of the (paused) clock between frames.
				for (int i = 0; i < 200 && panel.characters.get(0).time < 3; i++) {
					SystemClock.sleep(25);
					Thread.sleep(10);
				}
				// Stopped and joined before the bitmap is read, so no frame is drawn while the
				// test checks it.
				thread.setRunning(false);
				thread.join(5000);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			// Walking frames (mode 1) of the crab; the selected one is drawn large in the middle.
			assertTrue(panel.characterGraphics.getCrabGraphics().subList(4, 6).contains(panel.characters.get(0).getSprite()));
			Bitmap screen = holder.getBitmap();
			// Middle of the area below the 50-pixel top bar and above the 100-pixel list: (1280 -
			// 150) / 2 + 50 = 615.
			int midY = (Screens.HEIGHT - 150) / 2 + 50;
			// The first character starts out selected, so its sprite fills the centre.
			assertEquals(centre(panel.characters.get(0).getSprite()), screen.getPixel(Screens.WIDTH / 2, midY));

			// The second entry of the list at the bottom.
			Screens.tap(panel, 150, Screens.HEIGHT - 50);
			// The loop is stopped, so the frame after the tap is drawn here.
			panel.onDraw(new Canvas(screen));
			assertEquals("Armo", panel.characterSelected.getName());
			assertNotEquals(centre(panel.characters.get(0).getSprite()), screen.getPixel(Screens.WIDTH / 2, midY));
			assertEquals(centre(panel.characterSelected.getSprite()), screen.getPixel(Screens.WIDTH / 2, midY));
		}
	}

	/**
	 * E.g. (50, 50) for a 100 x 100 sprite; one pixel stands for the whole sprite.
	 */
	private int centre(Bitmap b) {
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	private String missions(int won) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < 50; i++) {
			// Line i reads "true" for the first won missions and "false" for the rest.
			s.append(i < won).append('\n');
		}
		return s.toString();
	}

	private void assertRow(Activity a, int id, boolean unlocked, String text) {
		TextView row = (TextView) a.findViewById(id);
		assertEquals(text, row.getText().toString());
		// The expected text is the failure message, so a wrong background names its row.
		assertEquals(text, unlocked ? R.drawable.achievement_rounded_button_unlocked : R.drawable.achievement_rounded_button,
				shadowOf(row.getBackground()).getCreatedFromResId());
	}
}
