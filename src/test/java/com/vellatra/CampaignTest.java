/*
 * Walks the campaign through real activities and panels. The chooser starts only open chapters,
 * and a started chapter shows its story pages. The team screen follows with match type 3, and then
 * the game. The outcome is checked against the progress the persistence handler stores and against
 * the screen that opens next. Other tests check each chapter's state for a given progress, and
 * which hero classes a campaign team may pick compared with a mission, which ignores progress. The
 * launch step runs before each test and supplies the handler the tests seed progress through.
 */
package com.vellatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.TextView;

import com.vellatra.plus.GameActivityPlus;
import com.vellatra.plus.ImageViewerActivityPlus;
import com.vellatra.plus.PlayActivityPlus;
import com.vellatra.plus.SelectCampaignActivityPlus;
import com.vellatra.plus.SelectCharacterActivityPlus;
import com.vellatra.util.Constants;
import com.vellatra.util.DataPersistenceProviderHandler;
import com.vellatra.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Play → Campaign: chooser, story, team, game, and what a result does to progress.atm and the
 * chooser; and the progress rules for chapters and classes.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private DataPersistenceProviderHandler data;

	@Before
	public void launch() {
		data = Screens.launched();
	}

	/** Taps chapter n on the chooser's 5x4 grid between the 50px header and the 100px footer. */
	private void tapChapter(SelectCampaignPanel panel, int n) {
		// Rows share the height minus 150 px, that is the 50 px header and the 100 px footer. Each
		// tap lands mid-row, 80 px into its column; for n = 7 that is column (7 - 1) % 5 = 1, row
		// (7 - 1) / 5 = 1.
		float cellY = (Screens.HEIGHT - 150) / 4f;
		Screens.tap(panel, (n - 1) % 5 * (Screens.WIDTH / 5f) + 80, 50 + (n - 1) / 5 * cellY + cellY / 2);
	}

	private void tapFooter(SelectCampaignPanel panel) {
		// A tap mid-footer starts the chapter chosen by the last tapChapter.
		Screens.tap(panel, Screens.WIDTH / 2, Screens.HEIGHT - 50);
	}

	private SelectCampaignPanel show(SelectCampaignActivity activity) {
		Screens.show(activity.selectCampaignPanel, Screens.frame());
		return activity.selectCampaignPanel;
	}

	@Test
	public void chapterOneFromChooserThroughStoryAndTeamToWinOpensChapterTwo() throws Exception {
		PlayActivityPlus play = Robolectric.buildActivity(PlayActivityPlus.class).setup().get();
		SelectCampaignActivityPlus chooser = Screens.open(play, R.id.level_campaign_button, SelectCampaignActivityPlus.class);
		SelectCampaignPanel panel = show(chooser);
		tapChapter(panel, 2);
		tapFooter(panel);
		// Chapter 2 is not open yet, so selecting it and tapping the footer must start nothing.
		assertNull("a locked chapter was started", shadowOf(chooser).getNextStartedActivity());
		tapChapter(panel, 1);
		tapFooter(panel);

		ImageViewerActivityPlus story = Screens.next(chooser, ImageViewerActivityPlus.class);
		assertTrue("the chooser stays open under the story", chooser.isFinishing());
		ArrayList<HistoryPiece> pages = new ArrayList<HistoryPiece>();
		// The expected pages are built with Utils.fillHistoryPieces for chapter 1; each one's
		// first text must be showing, and nothing may start before the last tap.
		Utils.fillHistoryPieces(1, pages, story.getResources(), new BitmapFactory.Options());
		for (HistoryPiece page : pages) {
			assertEquals(page.getText1(), ((TextView) story.findViewById(R.id.image_text)).getText().toString());
			assertNull(shadowOf(story).getNextStartedActivity());
			// A tap anywhere on the window turns the page; the tap after the last page opens the
			// team screen.
			Screens.tap(story.getWindow().getDecorView(), 10, 10);
		}

		SelectCharacterActivity team = Screens.next(story, SelectCharacterActivityPlus.class);
		assertEquals(3, team.getIntent().getIntExtra("Match_type", -1));
		GameActivity game = Screens.pickTeam(team, GameActivityPlus.class);
		assertEquals(1, game.getIntent().getIntExtra("Campaign_number", -1));
		Screens.playToEnd(game, true);
		Screens.assertBoard(1, game.panel.getMatch());
		// A won chapter 1 stores progress 1 and sets its flag in the achievements preferences.
		assertEquals(1, data.readProgress(context));
		assertTrue(context.getSharedPreferences("achievements", Context.MODE_PRIVATE).getBoolean("achievements_campaign_cleared_1", false));

		// The game returns to the chooser, where chapter 2 now starts its own story.
		chooser = Screens.next(game, SelectCampaignActivityPlus.class);
		panel = show(chooser);
		tapChapter(panel, 2);
		tapFooter(panel);
		assertEquals(2, Screens.next(chooser, ImageViewerActivityPlus.class).getIntent().getIntExtra("Campaign_number", -1));
	}

	@Test
	public void lostChapterKeepsProgressAndWonLastChapterShowsTheEnding() throws Exception {
		// Progress 19 leaves chapter 20 as the open one; a loss keeps 19 and a win raises it to
		// 20.
		data.saveProgress(context, 19);
		GameActivity game = Screens.pickTeam(Screens.start(SelectCharacterActivity.class, 3, 20), GameActivity.class);
		Screens.assertBanner(Screens.playToEnd(game, false), R.drawable.you_lose);
		assertEquals(19, data.readProgress(context));
		Screens.next(game, SelectCampaignActivity.class);

		game = Screens.pickTeam(Screens.start(SelectCharacterActivity.class, 3, 20), GameActivity.class);
		Screens.playToEnd(game, true);
		assertEquals(20, data.readProgress(context));
		// After the last chapter is won, the game opens the viewer with Campaign_number -2 instead
		// of the chooser.
		assertEquals(-2, Screens.next(game, ImageViewerActivity.class).getIntent().getIntExtra("Campaign_number", -1));
	}

	@Test
	public void chaptersUpToProgressAreCompletedTheNextOpenTheRestLocked() {
		SelectCampaignActivity chooser = Robolectric.buildActivity(SelectCampaignActivity.class).setup().get();
		for (int progress : new int[] { 0, 12, 20 }) {
			data.saveProgress(context, progress);
			SelectCampaignPanel panel = show(chooser);
			for (int n = 1; n <= 20; n++) {
				// At progress 12, chapter 12 is completed, 13 unlocked and 14 locked; at 20 every
				// chapter is completed, and at 0 only chapter 1 is open.
				int expected = n <= progress ? Constants.CAMPAIGN_STATE_COMPLETED
						: n == progress + 1 ? Constants.CAMPAIGN_STATE_UNLOCKED : Constants.CAMPAIGN_STATE_LOCKED;
				assertEquals("chapter " + n + " at progress " + progress, expected, panel.getCampaignState(n));
			}
		}
	}

	/** Taps each class cell of the team screen and takes the pick back off the turn list. */
	private String offered(SelectCharacterActivity team) {
		SelectCharacterPanel panel = team.selectCharacterPanel;
		panel.onDraw(Screens.frame());
		TreeSet<String> offered = new TreeSet<String>();
		float cellX = Screens.WIDTH / 3f;
		// The class grid is 3 by 3 under the 50 px header, with the height minus 150 px; each tap
		// aims at a cell's centre.
		float cellY = (Screens.HEIGHT - 150) / 3f;
		for (int cell = 0; cell < 9; cell++) {
			if (cell == 5) {
				continue; // the start cell
			}
			Screens.tap(panel, (cell % 3 + 0.5f) * cellX, 50 + (cell / 3 + 0.5f) * cellY);
			// A tap on a class cell adds one character, whose class is noted; the tap at (50,
			// HEIGHT - 50) then removes it, so the next cell starts from an empty list.
			if (!panel.characters.isEmpty()) {
				offered.add(panel.characters.get(0).getClass().getSimpleName());
				Screens.tap(panel, 50, Screens.HEIGHT - 50);
			}
		}
		// The TreeSet sorts the names and drops duplicates, giving a stable string such as
		// [Healer, Knight, Mage].
		return offered.toString();
	}

	@Test
	public void campaignTeamsOfferOnlyTheClassesProgressUnlocked() {
		// Progress 0 offers only Knight, 6 adds Healer and Mage, and 20 offers six classes, but
		// not Archer or Ninja.
		String[] unlocked = { "[Knight]", "[Healer, Knight, Mage]", "[Biker, Breeder, Healer, Knight, Mage, SpaceTimeMage]" };
		int[] progress = { 0, 6, 20 };
		for (int i = 0; i < progress.length; i++) {
			data.saveProgress(context, progress[i]);
			assertEquals("progress " + progress[i], unlocked[i], offered(Screens.start(SelectCharacterActivity.class, 3, 1)));
		}
		// Missions do not look at progress.
		assertEquals(Arrays.toString(new String[] { "Archer", "Biker", "Breeder", "Healer", "Knight", "Mage", "Ninja", "SpaceTimeMage" }),
				offered(Screens.start(SelectCharacterActivity.class, 7, 8000)));
	}
}
