/*
 * Exercises versus mode with Robolectric: the bundled boards opened from the list, the Plus setup
 * of an own board with two team pickers, the validation in the board settings, and the rule for
 * team 2's win. The navigation tests start from the Play screen and check each started Intent's
 * Match_type and Campaign_number extras before taking the next activity. match() builds a VsMatch
 * directly, without screens, for the rule check. lines() reads the files the screens write into
 * the app's files directory.
 */
package com.vellatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.vellatra.plus.GameActivityPlus;
import com.vellatra.plus.SelectCharacterActivityVs1Plus;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jobs.Hero;
import jobs.Knight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Versus: the six bundled boards from the list, and a board and two teams the players set up (Plus). */
@RunWith(RobolectricTestRunner.class)
public class VersusTest {

	private final Context app = RuntimeEnvironment.getApplication();

	/** Play → Versus → a row of the bundled list; returns the started game's panel, its match set up. */
	private VsPanel openBundled(boolean plus, int row) throws Exception {
		// Opened without an expected class, so the result is cast to ListActivity here.
		ListActivity list = (ListActivity) Screens.open(Screens.play(plus), R.id.vs_button_match);
		assertEquals(6, list.getListAdapter().getCount());
		// findViewById on the list view finds the first row's label; index 0 of its compound
		// drawables is the left one, which must be set.
		TextView label = (TextView) list.getListView().findViewById(R.id.stage_select_label);
		assertTrue(label.getCompoundDrawables()[0] != null);
		shadowOf(list.getListView()).performItemClick(row);
		// peek leaves the Intent queued, unlike getNextStartedActivity, so Screens.next can still
		// take it.
		Intent intent = shadowOf(list).peekNextStartedActivity();
		assertEquals(5, intent.getIntExtra("Match_type", -1));
		// The campaign number is 5000 plus the row, e.g. row 1 gives 5001.
		assertEquals(5000 + row, intent.getIntExtra("Campaign_number", -1));
		VsPanel panel = (VsPanel) ((GameActivity) Screens.next(list)).panel;
		Screens.match(panel);
		return panel;
	}

	@Test
	public void bundledBoardIsPlayedInTurnsUntilOneTeamIsGone() throws Exception {
		VsPanel panel = openBundled(false, 0);
		VsMatch match = (VsMatch) panel.getMatch();
		assertEquals(8, match.getTeam1().size());
		assertEquals(8, match.getTeam2().size());
		BitmapSurfaceHolder holder = Screens.loop(panel, Screens.WIDTH, Screens.HEIGHT);
		// Each unit ends its turn with the wait button, and the turn goes to the other team.
		for (int turn = 0; turn < 4; turn++) {
			Character current = match.getCharacterSelected();
			boolean team1 = match.isTeam1Turn();
			assertEquals(team1, match.getTeam1().contains(current));
			// The wait button is looked up by its value 0 in the buttons list, so the tap hits its
			// current position whatever buttons come before it.
			Screens.tapButton(panel, panel.buttonsController.getButtons().indexOf(0));
			// The turn is handled on the game loop thread, so the test waits until the selected
			// unit changes.
			Screens.await(() -> match.getCharacterSelected() != current);
			assertEquals(!team1, match.isTeam1Turn());
		}
		Screens.kill(panel, match.getTeam2());
		Screens.awaitEnd(panel);
		// Winning starts no other activity; the result is shown on the game screen.
		assertNull(shadowOf((Activity) panel.getContext()).getNextStartedActivity());
		panel.onDraw(holder.lockCanvas());
		Bitmap shown = panel.drawUtils.team1_win;
		Bitmap other = panel.drawUtils.team2_win;
		// The banner place is centred using you_win's width and you_lose's height, and the team
		// banners are expected at the same place.
		int left = (Screens.WIDTH - panel.drawUtils.you_win.getWidth()) / 2;
		int top = (Screens.HEIGHT - panel.drawUtils.you_lose.getHeight()) / 2;
		int telling = 0;
		for (int x = 0; x < shown.getWidth(); x++) {
			for (int y = 0; y < shown.getHeight(); y++) {
				// Only fully opaque pixels (top byte 255) that differ from team2_win count, so a
				// match proves team 1's banner is drawn and not team 2's.
				if (shown.getPixel(x, y) >>> 24 == 255 && shown.getPixel(x, y) != other.getPixel(x, y)) {
					telling++;
					assertEquals(shown.getPixel(x, y), holder.getBitmap().getPixel(left + x, top + y));
				}
			}
		}
		// At least one such pixel, so the comparison did not pass vacuously.
		assertTrue(telling > 0);
	}

	@Test
	public void plusListOpensARandomBoardWithDrawnPriorities() throws Exception {
		VsPanel panel = openBundled(true, 1);
		assertTrue(panel.getContext() instanceof GameActivityPlus);
		VsMatch match = (VsMatch) panel.getMatch();
		assertEquals(16, match.getCharacters().size());
		// The team files give priorities 1..16; the random boards draw them from 0..99.
		boolean drawn = false;
		for (Character c : match.getCharacters()) {
			// Only a drawn priority can exceed 16, so one value above 16 is enough.
			drawn |= c.getPriority() > 16;
		}
		assertTrue(drawn);
	}

	@Test
	public void ownBoardIsSetUpAndBothTeamsArePickedAndPlaced() throws Exception {
		Activity settings = Screens.open(Screens.play(true), R.id.vs_button_config);
		// Width 6, height 5, 3 players per team, 4 obstacles.
		Screens.setBoard(settings, 6, 5, 3, 4);
		settings.findViewById(R.id.radio_snow).performClick();
		settings.findViewById(R.id.select_teams).performClick();
		// In the file, obstacles (4) come before players per team (3).
		assertEquals(Arrays.asList("6", "5", "4", "3", "1", "false"), lines("vs.atm"));
		// Own boards use match type 4, where bundled ones use 5.
		assertEquals(4, shadowOf(settings).peekNextStartedActivity().getIntExtra("Match_type", -1));
		Activity screen = Screens.next(settings);
		// The first pass picks team 1 and the second team 2; each Start writes that team's file,
		// and the screen after team 2 is the game.
		for (String file : new String[] { "team1.atm", "team2.atm" }) {
			SelectCharacterPanel picker = ((SelectCharacterActivity) screen).selectCharacterPanel;
			Screens.randomTeam(picker);
			assertEquals(3, picker.characters.size());
			Screens.tapStart(picker);
			assertEquals(3, lines(file).size());
			screen = Screens.next(screen);
		}
		VsMatch match = (VsMatch) Screens.match(((GameActivity) screen).panel);
		assertEquals(4, match.getMatchType());
		assertEquals(6, match.getSizeX());
		assertEquals(5, match.getSizeY());
		int obstacles = 0;
		for (int[] column : match.getGrid()) {
			for (int cell : column) {
				obstacles += cell == 6 || cell == 10 || cell == 11 ? 1 : 0;
			}
		}
		assertEquals(4, obstacles);
		// Each team from its file, team 1 on the left edge and team 2 on the right one.
		for (int team = 1; team <= 2; team++) {
			List<Hero> heroes = team == 1 ? match.getTeam1() : match.getTeam2();
			List<String> names = new ArrayList<String>();
			for (Hero hero : heroes) {
				names.add(hero.getName());
				// x 5 is the last column of the 6-wide board.
				assertEquals(team == 1 ? 0 : 5, hero.getX());
			}
			List<String> saved = new ArrayList<String>();
			for (String line : lines("team" + team + ".atm")) {
				// The name is the second field of each saved line, and the saved order must match
				// the team list.
				saved.add(line.split(";")[1]);
			}
			assertEquals(saved, names);
		}
	}

	@Test
	public void settingsRefuseBoardsThatCannotHoldBothTeams() throws Exception {
		Activity settings = Screens.open(Screens.play(true), R.id.vs_button_config);
		String tooMany = app.getString(R.string.too_many_obstacles_and_players);
		// width, height, players per team, obstacles; the capacity check comes first, so a zero
		// size shows its message.
		int[][] boards = { { 3, 3, 4, 2 }, { 0, 5, 1, 0 }, { 5, 5, 0, 0 }, { 3, 3, 4, 1 } };
		String[] toasts = { tooMany, tooMany, app.getString(R.string.zero_characters), null };
		for (int i = 0; i < boards.length; i++) {
			// Reset so a board that shows no toast reads as null rather than the previous text.
			ShadowToast.reset();
			Screens.setBoard(settings, boards[i][0], boards[i][1], boards[i][2], boards[i][3]);
			settings.findViewById(R.id.select_teams).performClick();
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
			// getNextStartedActivity consumes the Intent, so each board sees only what its own
			// click started.
			Intent next = shadowOf(settings).getNextStartedActivity();
			// An accepted board goes on to the team 1 picker.
			assertEquals(toasts[i] == null ? SelectCharacterActivityVs1Plus.class.getName() : null,
					next == null ? null : next.getComponent().getClassName());
		}
	}

	@Test
	public void teamTwoWinsOnlyWhenTeamOnesLastUnitFallsByCapture() {
		// Team 1 falls, the last unit by capture: team 2 wins, and not before.
		PauseProperties pause = new PauseProperties();
		VsMatch match = match();
		// Killing one of team 1's two knights leaves the match running.
		match.characterKilled(match.getTeam1().get(0), null, pause);
		assertFalse(match.isMatchFinished());
		match.characterCaptured(match.getTeam1().get(0), pause);
		assertTrue(match.isMatchFinished());
		// Team 1 did not win, so the win is team 2's.
		assertFalse(match.isTeam1Win());
	}

	/** Two knights for team 1 and one for team 2. */
	private VsMatch match() {
		VsMatch match = new VsMatch(app);
		match.init(app.getResources(), Screens.unscaled());
		CharacterGraphics g = Screens.graphics();
		for (int i = 0; i < 3; i++) {
			Knight knight = new Knight("K" + i, g, g.getKnightGraphics(), g.getKnightGraphicsInverted());
			// Knights stand at x 0, 1 and 2; the first two join team 1 and the last joins team 2.
			knight.setX(i);
			(i < 2 ? match.getTeam1() : match.getTeam2()).add(knight);
		}
		// Called only after both teams are filled.
		match.initializeMatch(true);
		return match;
	}

	private List<String> lines(String file) throws Exception {
		return Files.readAllLines(app.getFileStreamPath(file).toPath());
	}
}
