package com.vellatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.vellatra.plus.GameActivityPlus;
import com.vellatra.plus.PlayActivityPlus;
import com.vellatra.plus.SelectCharacterActivityPlus;
import com.vellatra.plus.SelectMissionPlusActivityPlus;
import com.vellatra.plus.StartActivityPlus;
import com.vellatra.util.CampaignProperties;
import com.vellatra.util.Constants;
import com.vellatra.util.DataPersistenceProviderHandler;
import com.vellatra.util.DataPersistenceSelector;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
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
		Robolectric.buildActivity(StartActivityPlus.class).setup();
		data = DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler();
	}

	/** Brings the chooser's surface (back) and returns how many tiles of the page it draws done. */
	private int shownDone(SelectCampaignPanel panel) {
		panel.surfaceCreated(panel.getHolder());
		Canvas frame = Host.frame();
		panel.onDraw(frame);
		panel.surfaceDestroyed(panel.getHolder());
		String drawn = ((ShadowLegacyCanvas) Shadow.extract(frame)).getDescription();
		return drawn.split("campaign_completed", -1).length - 1;
	}

	/** Taps tile i (0..29) of the chooser's 6x5 page. */
	private void tapTile(SelectCampaignPanel panel, int i) {
		float cellY = (Host.HEIGHT - 150) / 5f;
		Host.tap(panel, (i % 6 + 0.5f) * Host.WIDTH / 6f, 50 + (i / 6 + 0.5f) * cellY);
	}

	@Test
	public void missionOnSecondPagePlayedAndWonShowsDone() throws Exception {
		boolean[] done = new boolean[50];
		Arrays.fill(done, 0, 9, true);
		DataPersistenceProvider.writeMissions(context, done);
		PlayActivity play = Robolectric.buildActivity(PlayActivity.class).setup().get();
		play.findViewById(R.id.mission_button).performClick();
		SelectMissionActivity chooser = Host.next(play, SelectMissionActivity.class);
		SelectCampaignPanel panel = Host.content(chooser);
		assertEquals(9, shownDone(panel));
		Host.tap(panel, Host.WIDTH - 25, 25); // next page
		tapTile(panel, 1);
		Host.tap(panel, Host.WIDTH / 2, Host.HEIGHT - 50);
		SelectCharacterActivity team = Host.next(chooser, SelectCharacterActivity.class);
		assertEquals(7, Host.extra(team, "Match_type"));
		assertEquals(8031, Host.extra(team, "Campaign_number"));
		GameActivity game = Host.pickTeam(team, GameActivity.class);
		Host.playToEnd(game, true);
		shadowOf(Looper.getMainLooper()).idle();
		Toast achievement = ShadowToast.getLatestToast();
		assertEquals(context.getString(R.string.achievement_mission_number_over, 10),
				((TextView) achievement.getView().findViewById(R.id.toast_text)).getText().toString());
		assertEquals(1, shownDone(panel));
		assertTrue(data.readMissions(context)[31]);
	}

	@Test
	public void plusMissionPlayedAndWonShowsDoneInItsOwnSet() throws Exception {
		PlayActivityPlus play = Robolectric.buildActivity(PlayActivityPlus.class).setup().get();
		play.findViewById(R.id.mission_plus_button).performClick();
		SelectMissionPlusActivityPlus chooser = Host.next(play, SelectMissionPlusActivityPlus.class);
		SelectCampaignPanel panel = Host.content(chooser);
		assertEquals(0, shownDone(panel));
		tapTile(panel, 7);
		Host.tap(panel, Host.WIDTH / 2, Host.HEIGHT - 50);
		SelectCharacterActivityPlus team = Host.next(chooser, SelectCharacterActivityPlus.class);
		CampaignProperties board = DataPersistenceProvider.readCampaignFromFile(context,
				((SelectCharacterPanel) Host.content(team)).characterManagement, 9007);
		GameActivityPlus game = Host.pickTeam(team, GameActivityPlus.class);
		assertEquals(7, Host.extra(game, "Match_type"));
		assertEquals(9007, Host.extra(game, "Campaign_number"));
		Host.playToEnd(game, true);
		Match match = ((Panel) Host.content(game)).getMatch();
		assertEquals(board.getSizeX() * 100 + board.getSizeY(), match.getSizeX() * 100 + match.getSizeY());
		assertEquals(board.getNumberOfPlayers(), match.getHeroes().size());
		assertEquals(1, shownDone(panel));
		assertFalse(data.readMissions(context)[7]);
	}

	@Test
	public void missionNumbersMapToTheirBoardFiles() {
		for (int i = 0; i < Constants.NUMBER_OF_MISSIONS; i++) {
			assertEquals("mission" + i, context.getResources().getResourceEntryName(DataPersistenceProvider.getCampaign(8000 + i)));
			assertEquals("mission_plus_" + i, context.getResources().getResourceEntryName(DataPersistenceProvider.getCampaign(9000 + i)));
		}
	}
}
