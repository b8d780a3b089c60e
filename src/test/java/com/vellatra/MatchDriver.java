package com.vellatra;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import enemies.Enemy;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import jobs.Hero;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper for matches: starts GameActivity with the extras the selection screens send, hands
 * its MainThread a surface over a bitmap (the host's part) and taps the panel as a player would.
 */
public class MatchDriver {

	public final Context context = RuntimeEnvironment.getApplication();
	public GameActivity activity;
	public Panel panel;
	public BitmapSurfaceHolder holder;

	public MatchDriver() {
		// The launcher screen sets up persistence and the shared drawing singletons.
		Robolectric.buildActivity(StartActivity.class).setup();
		context.getSharedPreferences("game_preferences", Context.MODE_PRIVATE).edit().putInt("prefereces_speed", 3).commit();
	}

	/** A manager whose add-calls build heroes into the given list, as the selection screen does. */
	public CharacterManagement manager(ArrayList<Hero> heroes) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inScaled = false;
		return new CharacterManagement(context.getResources(), heroes, new ArrayList<Enemy>(),
				new ArrayList<Character>(), CharacterGraphics.getInstance(context.getResources(), opts));
	}

	/** Writes team.atm through the game's writer. */
	public void writeTeam(ArrayList<Hero> heroes) {
		DataPersistenceProvider.writeTeamToFile(new ArrayList<Character>(heroes), context);
	}

	public void start(int matchType, int campaignNumber) throws Exception {
		Intent intent = new Intent(context, GameActivity.class);
		intent.putExtra("Match_type", matchType);
		intent.putExtra("Campaign_number", campaignNumber);
		activity = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
		panel = activity.panel;
		if (!await(() -> panel.started, 20000)) {
			throw new AssertionError("match not set up");
		}
		// The loop that init started spins on Robolectric's holder, which gives no canvas.
		panel.finishThread();
		holder = new BitmapSurfaceHolder(800, 1280);
		MainThread thread = new MainThread(holder, panel);
		panel.setThread(thread);
		thread.setRunning(true);
		thread.start();
		if (!await(() -> panel.getScreenX() == 800, 20000)) {
			throw new AssertionError("no frame drawn");
		}
	}

	/** A hero's turn with nothing in motion: the panel waits for a tap. */
	public boolean heroWaits() {
		Match m = panel.getMatch();
		return !m.isMatchFinished() && m.isHeroTurn() && !panel.getPauseProperties().isPaused() && !panel.isAnimating()
				&& !panel.isMoveHeroWithAI() && panel.getMode() != 4 && m.getCharacterSelected() != null;
	}

	public boolean await(Callable<Boolean> condition, long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return true;
			}
			Thread.sleep(2);
		}
		return false;
	}

	/** Waits until the loop has ended the match and left its activity. */
	public boolean awaitEnd() throws Exception {
		boolean finished = await(() -> activity.isFinishing(), 20000);
		// The loop starts the next screen right after finish() and then returns.
		panel.finishThread();
		return finished;
	}

	/** Sends one touch; on a device the loop and the touches lock the same holder. */
	public void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		synchronized (holder) {
			panel.onTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
		}
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Taps the centre of grid cell (x, y) as drawn now. */
	public void tapCell(int x, int y) {
		float s = panel.getScale();
		tap((x * 100 + panel.getPos_x() + 50) * s, (y * 100 + panel.getPos_y() + 50) * s);
	}

	/** Taps the action button in the given slot of the button row. */
	public void tapButton(int slot) {
		tap(slot * 100 + 50, panel.getScreenY() - 150);
	}

	/** One hero turn as a player plays it: hit a marked enemy, else walk towards one, else wait. */
	public void playHeroTurn() throws Exception {
		final Match m = panel.getMatch();
		final Character hero = m.getCharacterSelected();
		int[][] g = m.getGrid();
		Enemy target = m.getEnemies().get(0);
		int tx = -1, ty = -1, best = Integer.MAX_VALUE;
		for (int x = 0; x < m.getSizeX(); x++) {
			for (int y = 0; y < m.getSizeY(); y++) {
				int dist = g[x][y] == 5 ? -1 : Math.abs(x - target.getX()) + Math.abs(y - target.getY());
				if ((g[x][y] == 5 || g[x][y] == 3) && dist < best) {
					best = dist;
					tx = x;
					ty = y;
				}
			}
		}
		if (tx < 0) {
			tapButton(0);
		} else {
			tapCell(tx, ty);
		}
		await(() -> panel.getMode() == 4 || panel.isAnimating() || panel.getPauseProperties().isPaused()
				|| m.getCharacterSelected() != hero, 5000);
	}
}
