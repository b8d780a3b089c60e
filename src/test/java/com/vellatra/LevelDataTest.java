/*
 * Reads every bundled campaign, mission, tutorial and versus board through DataPersistenceProvider
 * and checks the rules a match needs. Board loaders fill the shared heroes and enemies lists
 * through the manager, and each call to manager clears them first, so one board's units never
 * carry into the next. checkBoard validates cell codes, background and size, requires exactly one
 * enemy per cell marked 1, and flood-fills from the heroes' start cells to find an enemy they can
 * reach. The tutorial additionally checks its turn order and the cells its script taps.
 */
package com.vellatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.vellatra.util.CampaignProperties;
import com.vellatra.util.MatchProperties;

import enemies.Armadillo;
import enemies.Crab;
import enemies.Enemy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import jobs.Healer;
import jobs.Hero;
import jobs.Knight;
import jobs.Mage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Loads every bundled board and team (res/raw) through the game's own readers and checks the rules
 * a match needs: a team that fits the spawn area, enemies on cells marked 1, an enemy the heroes
 * can reach, and for the tutorial the cells and turn order its script expects.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelDataTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * The readers fill these through the manager; checkBoard and enemyAt read the enemies.
	 */
	private final ArrayList<Hero> heroes = new ArrayList<Hero>();
	private final ArrayList<Enemy> enemies = new ArrayList<Enemy>();

	private CharacterManagement manager(boolean withEnemies) {
		heroes.clear();
		enemies.clear();
		// Versus matches build their manager without an enemy list (VsMatch.init).
		return Screens.manager(heroes, withEnemies ? enemies : null);
	}

	@Test
	public void campaignAndMissionBoardsLoadAndCanBeWon() {
		ArrayList<Integer> numbers = new ArrayList<Integer>();
		// This gives campaign boards 1 to 20 plus 8000 to 8049 and 9000 to 9049, 120 boards in
		// all.
		for (int i = 0; i < 50; i++) {
			if (i < 20) {
				numbers.add(i + 1);
			}
			numbers.add(8000 + i);
			numbers.add(9000 + i);
		}
		for (int n : numbers) {
			String where = "board " + n;
			CampaignProperties p = DataPersistenceProvider.readCampaignFromFile(context, manager(true), n);
			assertNotNull(where, p);
			// A hero line would join the player's team on the selection screen.
			assertTrue(where + ": hero line", heroes.isEmpty());
			int free = 0;
			ArrayList<int[]> spawn = new ArrayList<int[]>();
			// The spawn corners must be ordered and on the board, so the loops below stay inside
			// the grid.
			assertTrue(where + ": spawn area", p.getStartX() <= p.getEndX() && p.getStartY() <= p.getEndY()
					&& inside(p, p.getStartX(), p.getStartY()) && inside(p, p.getEndX(), p.getEndY()));
			for (int x = p.getStartX(); x <= p.getEndX(); x++) {
				for (int y = p.getStartY(); y <= p.getEndY(); y++) {
					// Free spawn cells (code 0) are counted for the team size and become the flood
					// fill's start.
					if (p.getGrid()[x][y] == 0) {
						free++;
						spawn.add(new int[] { x, y });
					}
				}
			}
			assertTrue(where + ": team does not fit", p.getNumberOfPlayers() >= 1 && free >= p.getNumberOfPlayers());
			checkBoard(where, p, spawn);
		}
	}

	@Test
	public void tutorialFollowsItsScript() {
		CharacterManagement manager = manager(true);
		CampaignProperties p = DataPersistenceProvider.readTutorialFromFile(context, manager);
		assertNotNull(p);
		// This reads the tutorial team into the shared heroes list through the enemy-aware
		// manager.
		DataPersistenceProvider.readTutorialTeamFromFile(context, manager, heroes);
		// A list of the caller's own receives the team too.
		ArrayList<Hero> team = new ArrayList<Hero>();
		DataPersistenceProvider.readTutorialTeamFromFile(context, Screens.manager(new ArrayList<Hero>(), null), team);
		assertEquals(heroes.size(), team.size());
		ArrayList<int[]> start = new ArrayList<int[]>();
		for (Hero h : heroes) {
			assertTrue("tutorial hero on a free cell", inside(p, h.getX(), h.getY()) && p.getGrid()[h.getX()][h.getY()] == 0);
			start.add(new int[] { h.getX(), h.getY() });
		}
		checkBoard("tutorial", p, start);
		ArrayList<Character> order = new ArrayList<Character>(heroes);
		order.addAll(enemies);
		// PriorityComparator orders heroes and enemies together; the first four must be heroes in
		// the order the assertion below names.
		Collections.sort(order, new PriorityComparator());
		// Knight, another non-Healer, Mage, then Healer (TutorialPanel states 5, 21, 33, 72, 94).
		assertTrue("tutorial turn order", order.get(0) instanceof Knight && order.get(1) instanceof Hero && !(order.get(1) instanceof Healer)
				&& order.get(2) instanceof Mage && order.get(3) instanceof Healer);
		// Tapped walk targets (6,7), (0,5), (4,2), (3,1) are free; (7,7), (5,5) and (6,0) hold enemies.
		for (int[] c : new int[][] { { 6, 7 }, { 0, 5 }, { 4, 2 }, { 3, 1 } }) {
			assertEquals("tutorial cell " + c[0] + "," + c[1], 0, p.getGrid()[c[0]][c[1]]);
		}
		assertTrue("tutorial enemies", enemyAt(7, 7) instanceof Armadillo && enemyAt(5, 5) != null && enemyAt(6, 0) instanceof Crab);
		// Manhattan distance must be within movement: the first unit to (6,7), the Mage to (4,2),
		// and the Healer to (3,1).
		assertTrue("tutorial walks", distance(order.get(0), 6, 7) <= order.get(0).getMovement()
				&& distance(order.get(2), 4, 2) <= order.get(2).getMovement()
				&& distance(order.get(3), 3, 1) <= order.get(3).getMovement());
	}

	@Test
	public void versusBoardsAndTeamsLoad() {
		for (int n = 5000; n <= 5005; n++) {
			String where = "versus " + n;
			MatchProperties p = DataPersistenceProvider.readVsMatchFromFile(context, 1, n);
			assertNotNull(where, p);
			assertTrue(where, p.getBackground() >= 0 && p.getBackground() <= 3 && p.getSizeX() > 0 && p.getSizeY() > 0);
			ArrayList<Hero> team1 = new ArrayList<Hero>();
			ArrayList<Hero> team2 = new ArrayList<Hero>();
			DataPersistenceProvider.readVsMatchCharactersFromFile(context, manager(false), team1, team2, 1, n);
			assertTrue(where + ": empty team", !team1.isEmpty() && !team2.isEmpty());
			HashSet<Integer> cells = new HashSet<Integer>();
			ArrayList<Hero> all = new ArrayList<Hero>(team1);
			all.addAll(team2);
			for (Hero h : all) {
				assertTrue(where + ": " + h.getName(), h.getX() >= 0 && h.getX() < p.getSizeX() && h.getY() >= 0
						&& h.getY() < p.getSizeY() && cells.add(h.getX() * 1000 + h.getY())
						&& h.getType() >= 0 && h.getType() <= 2);
			}
			// Obstacles go on free cells after the teams, so they must fit.
			assertTrue(where + ": obstacles", p.getNumberOfObstacles() <= p.getSizeX() * p.getSizeY() - all.size());
		}
	}

	/** Cell codes, background, enemies on cells marked 1, and an enemy the heroes can reach. */
	private void checkBoard(String where, CampaignProperties p, ArrayList<int[]> start) {
		int[][] grid = p.getGrid();
		assertTrue(where + ": background", p.getBackground() >= 0 && p.getBackground() <= 3);
		// The grid is indexed [x][y], so its length is the width and grid[0].length is the height.
		assertTrue(where + ": size", grid.length == p.getSizeX() && grid[0].length == p.getSizeY());
		int marked = 0;
		for (int[] column : grid) {
			for (int cell : column) {
				// Any other code fails the board; cells marked 1 are counted so they can be
				// matched against the enemies.
				assertTrue(where + ": cell code " + cell, cell == 0 || cell == 1 || cell == 6 || cell == 10 || cell == 11);
				marked += cell == 1 ? 1 : 0;
			}
		}
		assertTrue(where + ": no enemy", !enemies.isEmpty());
		HashSet<Integer> cells = new HashSet<Integer>();
		for (Enemy e : enemies) {
			assertTrue(where + ": enemy " + e.getName(), inside(p, e.getX(), e.getY()) && grid[e.getX()][e.getY()] == 1
					&& cells.add(e.getX() * 1000 + e.getY()) && e.getType() >= 0 && e.getType() <= 2);
		}
		// Each enemy sits on a distinct cell marked 1, and the counts are equal, so every such
		// cell holds exactly one enemy.
		assertEquals(where + ": cells marked 1 without enemy", enemies.size(), marked);
		// Flood fill over free cells from the heroes' start cells.
		boolean[][] seen = new boolean[p.getSizeX()][p.getSizeY()];
		ArrayList<int[]> queue = new ArrayList<int[]>(start);
		for (int[] c : start) {
			seen[c[0]][c[1]] = true;
		}
		boolean reachable = false;
		// The list serves as a queue read by index. The search stops once a free cell borders a
		// cell marked 1; enemy cells are never entered.
		for (int i = 0; i < queue.size() && !reachable; i++) {
			int[] c = queue.get(i);
			for (int[] d : new int[][] { { 1, 0 }, { -1, 0 }, { 0, 1 }, { 0, -1 } }) {
				int x = c[0] + d[0];
				int y = c[1] + d[1];
				if (inside(p, x, y) && grid[x][y] == 1) {
					reachable = true;
				} else if (inside(p, x, y) && grid[x][y] == 0 && !seen[x][y]) {
					seen[x][y] = true;
					queue.add(new int[] { x, y });
				}
			}
		}
		assertTrue(where + ": no enemy the heroes can reach", reachable);
	}

	private boolean inside(CampaignProperties p, int x, int y) {
		return x >= 0 && y >= 0 && x < p.getSizeX() && y < p.getSizeY();
	}

	private Enemy enemyAt(int x, int y) {
		for (Enemy e : enemies) {
			if (e.getX() == x && e.getY() == y) {
				return e;
			}
		}
		return null;
	}

	private int distance(Character c, int x, int y) {
		// This Manhattan distance ignores obstacles, so it is only a lower bound on the real walk.
		return Math.abs(c.getX() - x) + Math.abs(c.getY() - y);
	}
}
