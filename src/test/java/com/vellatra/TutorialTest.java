package com.vellatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.vellatra.plus.GameActivityPlus;

import enemies.Crab;

import jobs.Hero;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The interactive tutorial (match type 8, TutorialPanel) run by its game loop on a bitmap surface. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

	private GameActivity game;
	private TutorialPanel panel;

	@After
	public void stopLoop() {
		if (panel != null) {
			// Stops the game loop thread so it does not run on into later tests.
			panel.finishThread();
		}
	}

	/** Main menu → Play → Tutorial, then the loop that init started is swapped for one over a bitmap. */
	private void startTutorial() throws InterruptedException {
		game = Screens.open(Screens.play(true), R.id.tutorial_button, GameActivityPlus.class);
		assertEquals(8, game.getIntent().getIntExtra("Match_type", -1));
		panel = (TutorialPanel) game.panel;
		// The game loop then draws on a 400 by 640 bitmap.
		Screens.loop(panel, 400, 640);
	}

	/** The dialog on show once the UI thread has run what the game posted, or null. */
	private Dialog dialog() {
		// Runs what the game thread posted, so a dialog it asked for is on show.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The latest dialog may already be closed, so only a showing one counts.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	private Character at(int x, int y) {
		for (Character c : panel.getMatch().getCharacters()) {
			if (c.getX() == x && c.getY() == y) {
				return c;
			}
		}
		return null;
	}

	/**
	 * Follows every step: >> on each dialog, the asked cell or button when a step waits for one,
	 * until state 100 closes the screen. On the way: << goes back a step where shown, a step's
	 * image is shown, and a cell or button other than the asked one is not taken.
	 */
	@Test
	public void tutorialFollowedToItsEnd() throws InterruptedException {
		startTutorial();
		// Rows of {step, x, y}: at that step the cell (x, y) is tapped.
		int[][] cells = { { 12, 6, 7 }, { 18, 7, 7 }, { 24, 5, 5 }, { 27, 0, 5 }, { 61, 4, 2 }, { 72, 5, 5 }, { 87, 3, 1 }, { 94, 4, 2 } };
		// Rows of {step, button index}: at that step that button is tapped.
		int[][] buttons = { { 32, 0 }, { 39, 1 }, { 56, 1 }, { 66, 1 }, { 69, 2 }, { 90, 1 } };
		boolean wentBack = false;
		// The last step tapped, so each step's tap is made once while the loop thread catches up.
		int done = -1;
		int last = -1;
		long stall = 0;
		while (!game.isFinishing()) {
			Dialog dialog = dialog();
			int state = panel.state;
			if (state != last) {
				last = state;
				// Each step gets 60 s; the deadline moves whenever the step changes.
				stall = System.currentTimeMillis() + 60000;
			}
			assertTrue("stuck at step " + state, System.currentTimeMillis() < stall);
			if (dialog != null) {
				View back = dialog.findViewById(R.id.tutorial_back);
				ImageView image = (ImageView) dialog.findViewById(R.id.tutorial_image);
				if (state == 0) {
					assertEquals(View.GONE, back.getVisibility());
					assertNull(image.getDrawable());
				} else if (state == 1 && !wentBack) {
					assertEquals(View.VISIBLE, back.getVisibility());
					back.performClick();
					wentBack = true;
					assertEquals(0, panel.state);
					continue;
				} else if (state == 4) {
					assertEquals(R.drawable.knight_stand1, shadowOf(image.getDrawable()).getCreatedFromResId());
				}
				dialog.findViewById(R.id.tutorial_forward).performClick();
				continue;
			}
			if (state == 12 && done != 12) {
				// (5,7) is in the knight's reach too, but only (6,7) is taken.
				Screens.tapCell(panel, 5, 7);
				// The wrong cell leaves no action started.
				assertTrue(panel.getMode() != 4 && !panel.startedAction);
			}
			if (state == 32 && done != 32) {
				// Button 1 would be Defend.
				Screens.tapButton(panel, 1);
				assertTrue(panel.state == 32 && !panel.getMatch().getCharacterSelected().isDefending());
			}
			for (int[] c : cells) {
				if (c[0] == state && done != state) {
					Screens.tapCell(panel, c[1], c[2]);
					done = state;
				}
			}
			for (int[] b : buttons) {
				if (b[0] == state && done != state) {
					Screens.tapButton(panel, b[1]);
					done = state;
				}
			}
			// Gives the loop thread time to move on.
			Thread.sleep(1);
		}
		// wentBack proves the back path ran on the way.
		assertTrue("closed at the last step", game.isFinishing() && panel.state == 100 && wentBack);
		// The scripted match: Armadillo and Cyclops killed, the Crab left, each hero where it was sent.
		assertEquals(1, panel.getMatch().getEnemies().size());
		assertTrue(panel.getMatch().getEnemies().get(0) instanceof Crab);
		for (int[] c : new int[][] { { 6, 7 }, { 0, 5 }, { 4, 2 }, { 3, 1 } }) {
			assertTrue("hero at " + c[0] + "," + c[1], at(c[0], c[1]) instanceof Hero);
		}
	}

	/** Leaving a tutorial dialog (the back key cancels it) closes the tutorial. */
	@Test
	public void leavingADialogClosesTheTutorial() throws InterruptedException {
		startTutorial();
		// Waits for the game thread to post the first dialog.
		Screens.await(() -> dialog() != null);
		Dialog dialog = dialog();
		assertFalse(game.isFinishing());
		dialog.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(game.isFinishing());
	}
}
