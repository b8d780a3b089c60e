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
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.TextView;

import enemies.Crab;
import enemies.Enemy;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jobs.Hero;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Level editor: the 40 slots, a new level built, saved and played, a saved one reopened, mailed and
 * played, and what the editor and the slot list do with the files. The editor's board is 6 x 5 at
 * scale 0.5, so cell (i, j) is the 50-pixel square at (50 i, 50 j).
 */
@RunWith(RobolectricTestRunner.class)
public class LevelEditorTest {

	private final Context app = RuntimeEnvironment.getApplication();
	private ActivityController<? extends Activity> list;
	private ListActivity slots;

	private void openSlots(Activity play) throws Exception {
		play.findViewById(R.id.level_edit_button).performClick();
		list = Screens.nextController(play);
		slots = (ListActivity) list.get();
	}

	/** Play → Level editor → first slot (empty) → Edit → settings (6 x 5, 3 players) → editor. */
	private LevelEditorPanel newLevel(boolean plus) throws Exception {
		openSlots(Screens.play(plus));
		// The list always has 40 rows, one per slot file created0.atm to created39.atm.
		assertEquals(40, slots.getListAdapter().getCount());
		// A slot with no file shows a disabled label.
		assertFalse(label(0).isEnabled());
		shadowOf(slots.getListView()).performItemClick(0);
		Activity mode = Screens.next(slots);
		// An empty slot has nothing to play, so only Edit can be used.
		assertFalse(mode.findViewById(R.id.edit_mode_play).isEnabled());
		Activity settings = Screens.open(mode, R.id.edit_mode_edit);
		Screens.setBoard(settings, 6, 5, 3, 0);
		settings.findViewById(R.id.select_teams).performClick();
		return openEditor(settings);
	}

	private LevelEditorPanel openEditor(Activity from) throws Exception {
		LevelEditorPanel editor = ((LevelEditorActivity) Screens.next(from)).levelEditorPanel;
		// Slot row n opens as number 7000 + n, so the first row is 7000 and the last is 7039.
		assertEquals(7000, editor.getCampaignNumber());
		// The editor's drawing depends on its init task, so no taps are sent until that task has
		// run.
		Screens.await(() -> editor.started);
		editor.onDraw(Screens.frame());
		return editor;
	}

	private void cell(LevelEditorPanel editor, int x, int y) {
		Screens.tap(editor, x * 50 + 25, y * 50 + 25);
	}

	/** Start-area mode on, drag from one cell to the other. */
	private void startArea(LevelEditorPanel editor, int x1, int y1, int x2, int y2) {
		// The toolbar is a row of 50-pixel buttons across the top with centres at 50 k + 25. 625
		// is start-area mode, 675 mail, 725 save and play, 775 save, and 475 and 525 take a player
		// off or add one.
		Screens.tap(editor, 625, 25);
		Screens.drag(editor, x1 * 50 + 25, y1 * 50 + 25, x2 * 50 + 25, y2 * 50 + 25);
	}

	private String save(LevelEditorPanel editor) {
		Screens.tap(editor, 775, 25);
		// Save reports its result only as a toast, so the toast's text is the result.
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
	}

	private TextView label(int row) {
		return (TextView) slots.getListAdapter().getView(row, null, slots.getListView()).findViewById(R.id.stage_select_label);
	}

	private List<String> lines(File file) throws Exception {
		return Files.readAllLines(file.toPath());
	}

	@Test
	public void newLevelIsBuiltSavedAndPlayed() throws Exception {
		// As on a current platform, which refuses files that other apps may read.
		app.getApplicationInfo().targetSdkVersion = 34;
		LevelEditorPanel editor = newLevel(false);
		cell(editor, 2, 2); // a tree, the object selected at first
		Screens.tap(editor, 150, Screens.HEIGHT - 50); // the crab in the monster list
		cell(editor, 4, 3);
		startArea(editor, 0, 1, 1, 4);
		assertEquals(app.getString(R.string.stage_saved_successfully), save(editor));
		// Slot row 0 is saved as created0.atm.
		List<String> saved = lines(app.getFileStreamPath("created0.atm"));
		// background, players, start area, size, then 30 cells and the crab
		assertEquals(Arrays.asList("0", "3", "0", "1", "1", "4", "6", "5"), saved.subList(0, 8));
		assertEquals("6", saved.get(8 + 2 * 5 + 2));
		// 8 header lines, 6 * 5 = 30 cells and one enemy line make 39.
		assertEquals(39, saved.size());
		assertTrue(saved.get(38).startsWith("51;"));
		Screens.tap(editor, 725, 25); // save and play
		Activity editorScreen = (Activity) editor.getContext();
		// Peek leaves the Intent queued so that Screens.next can still open it.
		Intent intent = shadowOf(editorScreen).peekNextStartedActivity();
		assertEquals(6, intent.getIntExtra("Match_type", -1));
		assertEquals(7000, intent.getIntExtra("Campaign_number", -1));
		SelectCharacterActivity select = (SelectCharacterActivity) Screens.next(editorScreen);
		SelectCharacterPanel picker = select.selectCharacterPanel;
		Screens.randomTeam(picker);
		Screens.tapStart(picker);
		Match match = Screens.match(((GameActivity) Screens.next(select)).panel);
		assertEquals(6, match.getMatchType());
		assertEquals(6, match.getGrid()[2][2]);
		assertEquals(1, match.getEnemies().size());
		Enemy crab = match.getEnemies().get(0);
		assertTrue(crab instanceof Crab && crab.getX() == 4 && crab.getY() == 3);
		assertEquals(3, match.getHeroes().size());
		for (Hero hero : match.getHeroes()) {
			// Every hero must stand inside the start area of columns 0 to 1 and rows 1 to 4.
			assertTrue(hero.getX() <= 1 && hero.getY() >= 1 && hero.getY() <= 4);
		}
	}

	@Test
	public void savedLevelIsReopenedMailedAndPlayed() throws Exception {
		LevelEditorPanel first = newLevel(true);
		startArea(first, 0, 1, 1, 4);
		save(first);
		// The labels only change once the list is resumed.
		list.pause().resume(); // back from the editor
		assertTrue(label(0).isEnabled());
		shadowOf(slots.getListView()).performItemClick(0);
		Activity mode = Screens.next(slots);
		assertTrue(mode.findViewById(R.id.edit_mode_play).isEnabled());
		mode.findViewById(R.id.edit_mode_edit).performClick();
		LevelEditorPanel editor = openEditor(mode);
		// Reopening the slot brings back the saved start area and player count.
		assertEquals(Arrays.asList(0, 1, 1, 4, 3), Arrays.asList(editor.startX, editor.startY, editor.endX, editor.endY,
				editor.numberOfCharacters));
		Screens.tap(editor, 675, 25); // mail
		Intent chooser = shadowOf((Activity) editor.getContext()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		File attached = new File(((Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		// The mail attaches a file with the same lines as the slot file.
		assertEquals(lines(app.getFileStreamPath("created0.atm")), lines(attached));
		mode.findViewById(R.id.edit_mode_play).performClick();
		Intent play = shadowOf(mode).getNextStartedActivity();
		// In the Plus game, playing a slot opens the Plus team screen.
		assertEquals(com.vellatra.plus.SelectCharacterActivityPlus.class.getName(), play.getComponent().getClassName());
		assertEquals(6, play.getIntExtra("Match_type", -1));
		assertEquals(7000, play.getIntExtra("Campaign_number", -1));
	}

	@Test
	public void editorRefusesToSaveWithoutRoomForTheTeam() throws Exception {
		LevelEditorPanel editor = newLevel(true);
		String refused = app.getString(R.string.not_enough_space);
		// Without a start area, no player has a cell, so the save is refused.
		assertEquals(refused, save(editor)); // no start area yet
		// This puts the selected tree inside the start area that follows.
		cell(editor, 0, 2);
		startArea(editor, 0, 1, 0, 3); // three cells, one of them a tree, for 3 players
		assertEquals(refused, save(editor));
		Screens.tap(editor, 475, 25); // one player fewer: the two free cells hold the team
		assertEquals(app.getString(R.string.stage_saved_successfully), save(editor));
		assertEquals("2", lines(app.getFileStreamPath("created0.atm")).get(1));
		// The count is back at 3 with only two free cells.
		Screens.tap(editor, 525, 25); // one more again
		Screens.tap(editor, 725, 25); // save and play is refused too
		assertNull(shadowOf((Activity) editor.getContext()).getNextStartedActivity());
		// The refused save-and-play left the file as it was saved before, with 2 players.
		assertEquals("2", lines(app.getFileStreamPath("created0.atm")).get(1));
	}

	@Test
	public void editorPlacesOnlyWhatIsChosenAndKeepsTheStartAreaOnTheBoard() throws Exception {
		LevelEditorPanel editor = newLevel(false);
		Screens.tap(editor, 150, Screens.HEIGHT - 50); // the crab
		// Once this tap chooses nothing, the crab chosen before is no longer placed.
		Screens.tap(editor, 350, Screens.HEIGHT - 150); // past the three objects: nothing chosen
		cell(editor, 3, 3);
		assertEquals(0, editor.grid[3][3]);
		// Start-area mode: a finger put down on the last column and lifted past the board's edge.
		Screens.tap(editor, 625, 25);
		// Column 275 / 50 = 5 is the last column, and 325 falls in column 6, which is off the
		// board.
		Screens.touch(editor, MotionEvent.ACTION_DOWN, 275, 75);
		Screens.touch(editor, MotionEvent.ACTION_UP, 325, 75);
		// The area that ran off the board gives no room, so the save is refused.
		assertEquals(app.getString(R.string.not_enough_space), save(editor));
		// An area dragged up and to the left.
		Screens.drag(editor, 75, 225, 25, 75);
		assertEquals(app.getString(R.string.stage_saved_successfully), save(editor));
		// The corners are stored smallest first, whichever way the drag went.
		assertEquals(Arrays.asList("0", "1", "1", "4"), lines(app.getFileStreamPath("created0.atm")).subList(2, 6));
		// Started without a slot number, the editor still opens (no slot file names it, so its
		// loading is not run here).
		ShadowPausedAsyncTask.overrideExecutor(r -> { });
		// Without a slot number in its Intent, the editor reports -1.
		assertEquals(-1, Robolectric.buildActivity(LevelEditorActivity.class).setup().get().levelEditorPanel.getCampaignNumber());
	}

	@Test
	public void eachRowIsItsOwnSlotFileAndDeleteEmptiesOnlyThatSlot() throws Exception {
		for (int slot : new int[] { 7000, 7039 }) {
			// This fills the first and the last slot with a 1x1 board.
			DataPersistenceProvider.writeGeneratedMatch(app, new int[1][1], new ArrayList<Enemy>(), 1, 1, 1, 0, 0, 0, 0, 0, slot);
		}
		assertTrue(app.getFileStreamPath("created39.atm").exists());
		// Numbers outside 7000 to 7039 have no edit file.
		assertNull(DataPersistenceProvider.getEditFile(7040));
		assertNull(DataPersistenceProvider.getEditFile(6999));
		openSlots(Screens.play(false));
		assertTrue(label(0).isEnabled() && !label(1).isEnabled() && !label(38).isEnabled() && label(39).isEnabled());
		shadowOf(slots.getListView()).performItemClick(39);
		Activity mode = Screens.next(slots);
		mode.findViewById(R.id.edit_mode_delete).performClick();
		// Delete closes the mode screen.
		assertTrue(mode.isFinishing());
		// Only the file of the chosen slot is removed.
		assertFalse(app.getFileStreamPath("created39.atm").exists());
		assertTrue(app.getFileStreamPath("created0.atm").exists());
		list.pause().resume();
		assertFalse(label(39).isEnabled());
		assertTrue(label(0).isEnabled());
	}
}
