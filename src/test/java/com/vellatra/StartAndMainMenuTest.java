/*
 * Drives the app from its start screen into the main menu, once for the Plus build and once for
 * the plain one, with Robolectric. It checks that each build gets its own main menu class and the
 * persistence handler named in its resources, and that every declared activity is locked to
 * portrait. It also checks that the shared graphics load and that each bitmap drawable decodes.
 * The menu buttons must open their screens, or a market Intent for the store pages. assertMarket
 * checks such an Intent for a given package id.
 */
package com.vellatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.view.View;

import com.vellatra.plus.AchievementsActivityPlus;
import com.vellatra.plus.CapturedCharacterActivityPlus;
import com.vellatra.plus.HowToSelectActivityPlus;
import com.vellatra.plus.MainActivityPlus;
import com.vellatra.plus.PlayActivityPlus;
import com.vellatra.plus.SettingsActivityPlus;
import com.vellatra.util.DataPersistenceSelector;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartAndMainMenuTest {

	/** Drawables only layouts show (shapes); frame is in R but nothing uses it. */
	private static final List<String> NOT_DECODED = Arrays.asList("rounded_button", "dialog_button",
			"achievement_rounded_button", "achievement_rounded_button_unlocked", "frame");

	@Test
	public void startScreenSetsUpTheGameAndATapOpensTheMainMenu() throws Exception {
		// Declared outside the loop so the last pass, the plain build, serves the package and
		// resource checks that follow.
		MainActivity main = null;
		for (boolean plus : new boolean[] { true, false }) {
			// The selector's static instance is cleared by reflection before each pass, so the
			// previous pass's selector is not reused for this build's check.
			Field instance = DataPersistenceSelector.class.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
			main = Screens.mainMenu(plus);
			// Compared with getClass, not instanceof, so the plain build must give exactly
			// MainActivity and not a subclass.
			assertEquals(plus ? MainActivityPlus.class : MainActivity.class, main.getClass());
			assertEquals(main.getString(R.string.data_persistence_class),
					DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().getClass().getName());
		}
		// The screens are laid out for a portrait phone, and every one of both apps is locked to it.
		PackageInfo app = main.getPackageManager().getPackageInfo(main.getPackageName(), PackageManager.GET_ACTIVITIES);
		// The assertion message is the activity's name, so a failure names the screen that is not
		// portrait.
		for (ActivityInfo screen : app.activities) {
			assertEquals(screen.name, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.screenOrientation);
		}
		// The shared graphics exist (getInstance would fail on null resources otherwise), and every bitmap decodes.
		assertNotNull(DrawUtils.getInstance(null, null, null));
		assertNotNull(CharacterGraphics.getInstance(null, null));
		// Each static field of R.drawable holds a resource id, read with getInt(null); names in
		// NOT_DECODED are skipped because decodeResource gives null for drawables that are not
		// bitmaps.
		for (Field f : R.drawable.class.getFields()) {
			if (!NOT_DECODED.contains(f.getName())) {
				// A null result fails with the drawable's name as the message.
				assertNotNull(f.getName(), BitmapFactory.decodeResource(main.getResources(), f.getInt(null), Screens.unscaled()));
			}
		}
	}

	@Test
	public void mainMenuOpensItsScreensAndTheStorePages() throws Exception {
		for (boolean plus : new boolean[] { true, false }) {
			MainActivity main = Screens.mainMenu(plus);
			PlayActivity play = Screens.open(main, R.id.play_button, plus ? PlayActivityPlus.class : PlayActivity.class);
			// Custom versus and Plus missions only show in Plus, where they open their screens.
			for (int id : new int[] { R.id.vs_button_config, R.id.mission_plus_button }) {
				// The buttons must be GONE in the plain build, not merely INVISIBLE.
				assertEquals(plus ? View.VISIBLE : View.GONE, play.findViewById(id).getVisibility());
			}
			Screens.open(main, R.id.settings_button, plus ? SettingsActivityPlus.class : SettingsActivity.class);
			Screens.open(main, R.id.select_how_to_play, plus ? HowToSelectActivityPlus.class : HowToSelectActivity.class);
			Screens.open(main, R.id.menu_achievements, plus ? AchievementsActivityPlus.class : AchievementsActivity.class);

			// Captured monsters opens only once captured.atm holds a monster.
			main.deleteFile("captured.atm");
			// With no file, the click starts nothing; the file is deleted first because the
			// earlier Plus pass wrote one in the same app files directory.
			main.findViewById(R.id.captured_characters_button).performClick();
			assertNull(shadowOf(main).getNextStartedActivity());
			// Mode 0 is Context.MODE_PRIVATE, which replaces any earlier content; the record is
			// one semicolon-separated line ending in a newline.
			FileOutputStream out = main.openFileOutput("captured.atm", 0);
			out.write("51;Crab;50;1;90;120;4;0;5;0;0;1;0;0;0\n".getBytes());
			// Closed before the click so the written line is on disk when the menu reads the file.
			out.close();
			Screens.open(main, R.id.captured_characters_button,
					plus ? CapturedCharacterActivityPlus.class : CapturedCharacterActivity.class);

			// No store app here: the started market Intent stands in for the store.
			main.findViewById(R.id.rate_button).performClick();
			// Rate points at the running build's own package.
			assertMarket(shadowOf(main).getNextStartedActivity(), plus ? "com.vellatra.plus" : "com.vellatra");
			View upgrade = main.findViewById(R.id.upgrade_button);
			// Hidden in Plus; in the plain build it leads to the Plus package's store page.
			assertEquals(plus ? View.GONE : View.VISIBLE, upgrade.getVisibility());
			if (!plus) {
				upgrade.performClick();
				assertMarket(shadowOf(main).getNextStartedActivity(), "com.vellatra.plus");
			}
		}
	}

	/**
	 * The message is the Intent's string form, "null" when nothing started; the data string must
	 * equal the details link exactly, with no extra parameters.
	 */
	private void assertMarket(Intent intent, String id) {
		assertTrue(String.valueOf(intent), intent != null && Intent.ACTION_VIEW.equals(intent.getAction())
				&& ("market://details?id=" + id).equals(intent.getDataString()));
	}
}
