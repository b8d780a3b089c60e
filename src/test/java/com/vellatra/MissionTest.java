/*
 * Plays a mission of the free set and one of the Plus set from their choosers, counts the tiles
 * the still-open chooser draws as done before and after the won match, and checks the stored
 * flags. Before each test the Plus launcher is run, which sets up the shared graphics and gives
 * the store used to read mission flags. The last test checks that mission numbers 8000+i and
 * 9000+i resolve to their board resources.
 */
package com.vellatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.vellatra.plus.GameActivityPlus;
import com.vellatra.plus.PlayActivityPlus;
import com.vellatra.plus.SelectCharacterActivityPlus;
import com.vellatra.plus.SelectMissionPlusActivityPlus;
import com.vellatra.util.Constants;
import com.vellatra.util.DataPersistenceProviderHandler;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Play → Missions (free game) and Play → Plus missions (Plus): chooser, team, game, and the won
 * mission marked done on the chooser that stayed open; and where a mission number leads.
 */
@RunWith(RobolectricTestRunner.class)
public class MissionTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private DataPersistenceProviderHandler data;

	@Before
	public void launch() {
		data = Screens.launched();
	}

	/** Brings the chooser's surface (back) and returns how many tiles of the page it draws done. */
	private int shownDone(SelectCampaignPanel panel) {
		// A one-element array so the anonymous Canvas can count into it.
		int[] done = { 0 };
		Screens.show(panel, new Canvas(Bitmap.createBitmap(Screens.WIDTH, Screens.HEIGHT, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
				// Only the four-argument drawBitmap is counted; a done tile drawn through another
				// overload would not add to the count.
				done[0] += bitmap == panel.campaign_completed ? 1 : 0;
				super.drawBitmap(bitmap, src, dst, paint);
			}
		});
		return done[0];
	}

	/** Taps tile i (0..29) of the chooser's 6x5 page. */
	private void tapTile(SelectCampaignPanel panel, int i) {
		// (1280 - 150) / 5 = 226 pixels a row; tile 7 is column 1, row 1, tapped at (200, 50 + 1.5
		// * 226 = 389).
		float cellY = (Screens.HEIGHT - 150) / 5f;
		Screens.tap(panel, (i % 6 + 0.5f) * Screens.WIDTH / 6f, 50 + (i / 6 + 0.5f) * cellY);
	}

	@Test
	public void missionOnSecondPagePlayedAndWonShowsDone() throws Exception {
		boolean[] done = new boolean[50];
		// Missions 0..8 done, all on the first page of 30.
		Arrays.fill(done, 0, 9, true);
		DataPersistenceProvider.writeMissions(context, done);
		PlayActivity play = Robolectric.buildActivity(PlayActivity.class).setup().get();
		SelectMissionActivity chooser = Screens.open(play, R.id.mission_button, SelectMissionActivity.class);
		SelectCampaignPanel panel = chooser.selectCampaignPanel;
		assertEquals(9, shownDone(panel));
		// The arrow at the top right turns to the second page.
		Screens.tap(panel, Screens.WIDTH - 25, 25); // next page
		// Tile 1 of the second page is mission 30 + 1 = 31, so the number passed on is 8000 + 31.
		tapTile(panel, 1);
		// The footer starts the chosen mission.
		Screens.tap(panel, Screens.WIDTH / 2, Screens.HEIGHT - 50);
		SelectCharacterActivity team = Screens.next(chooser, SelectCharacterActivity.class);
		assertFalse("a mission chooser stays open under its match", chooser.isFinishing());
		assertEquals(7, team.getIntent().getIntExtra("Match_type", -1));
		assertEquals(8031, team.getIntent().getIntExtra("Campaign_number", -1));
		GameActivity game = Screens.pickTeam(team, GameActivity.class);
		Screens.playToEnd(game, true);
		// Runs the posted achievement toast.
		shadowOf(Looper.getMainLooper()).idle();
		Toast achievement = ShadowToast.getLatestToast();
		// The 9 earlier missions plus this one reach 10.
		assertEquals(context.getString(R.string.achievement_mission_number_over, 10),
				((TextView) achievement.getView().findViewById(R.id.toast_text)).getText().toString());
		// Only mission 31 is done on the second page, which the chooser still shows.
		assertEquals(1, shownDone(panel));
		assertTrue(data.readMissions(context)[31]);
	}

	@Test
	public void plusMissionPlayedAndWonShowsDoneInItsOwnSet() throws Exception {
		PlayActivityPlus play = Robolectric.buildActivity(PlayActivityPlus.class).setup().get();
		SelectMissionActivity chooser = Screens.open(play, R.id.mission_plus_button, SelectMissionPlusActivityPlus.class);
		SelectCampaignPanel panel = chooser.selectCampaignPanel;
		// No Plus mission is marked at first.
		assertEquals(0, shownDone(panel));
		tapTile(panel, 7);
		Screens.tap(panel, Screens.WIDTH / 2, Screens.HEIGHT - 50);
		SelectCharacterActivity team = Screens.next(chooser, SelectCharacterActivityPlus.class);
		GameActivity game = Screens.pickTeam(team, GameActivityPlus.class);
		assertEquals(7, game.getIntent().getIntExtra("Match_type", -1));
		// Plus missions are numbered from 9000, so tile 7 gives 9007.
		assertEquals(9007, game.getIntent().getIntExtra("Campaign_number", -1));
		Screens.playToEnd(game, true);
		Screens.assertBoard(9007, game.panel.getMatch());
		assertEquals(1, shownDone(panel));
		// Winning Plus mission 7 leaves free mission 7 unmarked.
		assertFalse(data.readMissions(context)[7]);
	}

	@Test
	public void missionNumbersMapToTheirBoardFiles() {
		// Mission i of the free set is 8000 + i and of the Plus set 9000 + i.
		for (int i = 0; i < Constants.NUMBER_OF_MISSIONS; i++) {
			assertEquals("mission" + i, context.getResources().getResourceEntryName(DataPersistenceProvider.getCampaign(8000 + i)));
			assertEquals("mission_plus_" + i, context.getResources().getResourceEntryName(DataPersistenceProvider.getCampaign(9000 + i)));
		}
	}
}
