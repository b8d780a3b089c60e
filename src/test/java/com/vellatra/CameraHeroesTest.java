/*
 * Drives the team screen's camera slots end to end. A registered scanner package lets the QR scan
 * Intent resolve, and a tap on an empty slot starts that scan for a result. A synthetic
 * SCAN_RESULT is then fed back through onActivityResult. The tests check the decoded hero's class
 * and bonuses in the panel's cameraCharacters, what the persistence handler saved, and how
 * declining or confirming the trash dialog changes the saved list. A further test checks that
 * campaign progress decides whether camera mode can be switched on. The per-test setup must run
 * first, because it initialises DataPersistenceSelector.
 */
package com.vellatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.google.zxing.integration.android.IntentIntegrator;
import com.vellatra.util.DataPersistenceSelector;

import java.util.ArrayList;

import jobs.Breeder;
import jobs.Hero;
import jobs.Knight;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Camera heroes on a team screen. The barcode scanner is an outside app: a scanner package that
 * answers zxing's SCAN Intent, and the result handed back to the activity, stand in for it.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraHeroesTest {

	// Read from the end: '8' % 8 = 0 is a Knight, 'A' names him, then bonuses '7' % 15 = 10 attack,
	// '0' % 25 = 23 hp and max hp, '#' % 3 = 2 movement, '!' % 15 = 3 hit rate.
	private static final String CODE = "Z!#07A8";

	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void scannerApp() throws Exception {
		// Initialising the selector first lets every test read and write camera and team data
		// through getDataPersistenceProviderHandler.
		DataPersistenceSelector.getInstance().init(app);
		ResolveInfo scanner = new ResolveInfo();
		scanner.activityInfo = new ActivityInfo();
		scanner.activityInfo.packageName = "com.google.zxing.client.android";
		scanner.activityInfo.name = "CaptureActivity";
		// IntentIntegrator looks for an installed activity answering SCAN before starting one;
		// registering this ResolveInfo with the default category makes that lookup succeed.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent("com.google.zxing.client.android.SCAN").addCategory(Intent.CATEGORY_DEFAULT), scanner);
	}

	@Test
	public void scannedHeroIsSavedInItsSlotAndJoinsTheTeam() {
		// The flow runs once on the free screen and once on the plus screen, since
		// survivalTeamScreen takes the plus flag.
		scanIntoTeam(false);
		scanIntoTeam(true);
	}

	private void scanIntoTeam(boolean plus) {
		SelectCharacterActivity team = Screens.survivalTeamScreen(plus, 5);
		SelectCharacterPanel select = team.selectCharacterPanel;
		// This tap switches the panel into camera mode, as cameraScreen asserts; the frame drawn
		// next lays out the slots the following taps hit.
		Screens.tap(select, 775, 25);
		select.onDraw(Screens.frame());
		// Second slot of the first row.
		Screens.tap(select, 250, 150);
		// Tapping an empty camera slot starts the scanner for a result; the captured Intent and
		// request code are what the answer is addressed to.
		ShadowActivity.IntentForResult scan = shadowOf(team).getNextStartedActivityForResult();
		assertEquals("com.google.zxing.client.android.SCAN", scan.intent.getAction());
		assertEquals(IntentIntegrator.REQUEST_CODE, scan.requestCode);
		// receiveResult hands the answer to onActivityResult under the captured request code, so
		// the panel decodes CODE into slot 1.
		shadowOf(team).receiveResult(scan.intent, Activity.RESULT_OK, result(CODE));
		Character hero = select.cameraCharacters[1];
		assertTrue(hero instanceof Knight);
		// The saved camera list is read back, and its first entry must match the scanned knight by
		// class, name and attack.
		Character saved = readCamera(team)[0];
		assertTrue(saved instanceof Knight);
		assertEquals(hero.getName(), saved.getName());
		assertEquals(hero.getAttack(), saved.getAttack());
		select.onDraw(Screens.frame());
		// Tapping the now filled slot adds its hero to the team instead of scanning again, leaving
		// exactly one member.
		Screens.tap(select, 250, 150);
		assertEquals(1, select.characters.size());
		// The rest at random, then start: the scanned knight goes into the match's team file.
		Screens.randomTeam(select);
		Screens.tapStart(select);
		assertTrue(shadowOf(team).getNextStartedActivity().getComponent().getClassName().contains("GameActivity"));
		ArrayList<Hero> heroes = new ArrayList<Hero>();
		DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readTeamFromFile(app, Screens.manager(heroes, null));
		// Nine heroes are expected, and the scanned knight must be the first one written.
		assertEquals(9, heroes.size());
		assertEquals(hero.getName(), heroes.get(0).getName());
		assertEquals(hero.getAttack(), heroes.get(0).getAttack());
	}

	@Test
	public void codeMapsToClassAndBonusesAndShortOrCancelledScans() {
		SelectCharacterActivity team = cameraScreen();
		SelectCharacterPanel select = team.selectCharacterPanel;
		// Reference stats come from the plain class-0 hero named by 'A', so each bonus is checked
		// as a difference from it.
		Hero base = Screens.manager(new ArrayList<Hero>(), null).getHero(0, new NameDictionary(), 'A');
		scan(team, 0, CODE);
		Character knight = select.cameraCharacters[0];
		assertTrue(knight instanceof Knight);
		assertEquals(new NameDictionary().getMaleName('A'), knight.getName());
		assertEquals(base.getAttack() + 10, knight.getAttack());
		assertEquals(base.getHp() + 23, knight.getHp());
		assertEquals(base.getMaxHp() + 23, knight.getMaxHp());
		assertEquals(base.getMovement() + 2, knight.getMovement());
		assertEquals(base.getHitRate() + 3, knight.getHitRate());
		// Two characters: 'E' % 8 = 5 is a Breeder named by 'x', without bonuses.
		Hero breederBase = Screens.manager(new ArrayList<Hero>(), null).getHero(5, new NameDictionary(), 'x');
		scan(team, 1, "xE");
		Character breeder = select.cameraCharacters[1];
		assertTrue(breeder instanceof Breeder);
		assertEquals(new NameDictionary().getFemaleName('x'), breeder.getName());
		assertEquals(breederBase.getAttack(), breeder.getAttack());
		assertEquals(breederBase.getMaxHp(), breeder.getMaxHp());
		// Both scans were persisted, so the saved list now holds two non-null heroes.
		assertEquals(2, countCamera(team));
		// One character: a random hero joins the team and no slot is filled.
		scan(team, 2, "7");
		assertEquals(1, select.characters.size());
		assertNull(select.cameraCharacters[2]);
		// A cancelled scan changes nothing.
		select.onDraw(Screens.frame());
		// By the scan helper's layout, slot 3 is at x = 3 * 200 + 50 = 650; this tap starts a scan
		// that is then cancelled.
		Screens.tap(select, 650, 150);
		// A cancelled result with null data must leave slot 3 empty and change neither the team
		// nor the saved list.
		team.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_CANCELED, null);
		assertNull(select.cameraCharacters[3]);
		assertEquals(1, select.characters.size());
		assertEquals(2, countCamera(team));
	}

	@Test
	public void trashAsksAndYesSavesWithoutTheHero() {
		SelectCharacterActivity team = cameraScreen();
		SelectCharacterPanel select = team.selectCharacterPanel;
		scan(team, 0, CODE);
		scan(team, 1, "xE");
		String name = select.cameraCharacters[0].getName();
		// The negative button runs first, so declining keeps both saved heroes; confirming then
		// leaves one, which gives the expected counts 2 then 1.
		for (int button : new int[] { DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE }) {
			select.onDraw(Screens.frame());
			// Trash corner: top right of the first slot.
			Screens.tap(select, 180, 70);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(app.getString(R.string.delete_camera_confirmation, name),
					shadowOf(dialog).getMessage().toString());
			dialog.getButton(button).performClick();
			// Idling the main looper runs work posted by the click handler before the saved list
			// is counted.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(button == DialogInterface.BUTTON_NEGATIVE ? 2 : 1, countCamera(team));
		}
		assertNull(select.cameraCharacters[0]);
		// After the deletion, the breeder is the first saved entry while the panel's slot 0 is
		// empty.
		assertTrue(readCamera(team)[0] instanceof Breeder);
		// The trash taps never added either scanned hero to the team.
		assertEquals(0, select.characters.size());
	}

	@Test
	public void campaignOpensTheCameraOnlyFromProgressSix() {
		for (int progress : new int[] { 5, 6 }) {
			// Progress is saved before each screen starts, so the panel reads the value under
			// test: 5 must leave camera mode off and 6 must turn it on.
			DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().saveProgress(app, progress);
			SelectCharacterPanel select = Screens.start(SelectCharacterActivity.class, 3, 7).selectCharacterPanel;
			select.onDraw(Screens.frame());
			Screens.tap(select, 775, 25);
			assertEquals("progress " + progress, progress >= 6, select.cameraMode);
		}
	}

	/** A free team screen for board 5 (nine heroes) in camera mode. */
	private SelectCharacterActivity cameraScreen() {
		SelectCharacterActivity team = Screens.start(SelectCharacterActivity.class, 1, 5);
		team.selectCharacterPanel.onDraw(Screens.frame());
		Screens.tap(team.selectCharacterPanel, 775, 25);
		assertTrue(team.selectCharacterPanel.cameraMode);
		return team;
	}

	/** Taps the empty slot (first row) and hands the scanner's answer back to the activity. */
	private void scan(SelectCharacterActivity team, int slot, String code) {
		team.selectCharacterPanel.onDraw(Screens.frame());
		// Slots are 200 px apart, starting at x = 50 on the first row at y = 150, so slot 0 is at
		// (50, 150) and slot 2 at (450, 150).
		Screens.tap(team.selectCharacterPanel, slot * 200 + 50, 150);
		// onActivityResult is called directly here, so no started scan Intent has to be captured
		// first.
		team.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, result(code));
	}

	private static Intent result(String code) {
		// SCAN_RESULT and SCAN_RESULT_FORMAT are the extras zxing's scanner uses for the decoded
		// text and its format.
		return new Intent().putExtra("SCAN_RESULT", code).putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
	}

	private Character[] readCamera(Context context) {
		// Sprites for the heroes read back are built from the test graphics.
		return DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readCameraCharacters(context, Screens.graphics());
	}

	private int countCamera(Context context) {
		int n = 0;
		// Empty saved entries come back as null, so counting non-null ones gives the number of
		// saved heroes.
		for (Character c : readCamera(context)) {
			if (c != null) {
				n++;
			}
		}
		return n;
	}
}
