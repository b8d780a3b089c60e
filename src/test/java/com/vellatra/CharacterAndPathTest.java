package com.vellatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.vellatra.util.Coordinates;
import com.vellatra.util.Utils;

import java.util.ArrayList;

import jobs.Knight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the battle rests on: an attack animation plays once and returns to idle, and units walk around obstacles and units. */
@RunWith(RobolectricTestRunner.class)
public class CharacterAndPathTest {

	@Test
	public void attackPlaysFromItsFirstFrameAndReturnsToIdle() {
		CharacterGraphics g = Screens.graphics();
		Knight knight = new Knight("K", g, g.getKnightGraphics(), g.getKnightGraphicsInverted());
		// Time passes before the attack, yet it must still show its first frame, sprite 7.
		knight.update(5);
		knight.setMode(2);
		knight.animate();
		assertSame(g.getKnightGraphics().get(7), knight.getSprite());
		knight.setFacingLeft(true);
		// Facing left shows the same frame from the inverted set.
		assertSame(g.getKnightGraphicsInverted().get(7), knight.getSprite());
		// Mode 2 lasts attackDuration + 1 ticks, then falls back to 0.
		for (int tick = 0; tick <= knight.getAttackDuration(); tick++) {
			assertEquals(2, knight.getMode());
			knight.update(1);
			knight.animate();
		}
		assertEquals(0, knight.getMode());
		knight.update(1);
		knight.animate();
		// Idle starts again at frame 0 and keeps facing left.
		assertSame(g.getKnightGraphicsInverted().get(0), knight.getSprite());
	}

	@Test
	public void pathGoesAroundObstaclesAndUnitsAndFailsWhenThereIsNone() {
		// x = column. The hero walks from (0, 0), where he stands; a wall across x = 2 of tree,
		// stone, hole and an enemy leaves only (2, 4) open.
		int[][] g = Utils.createGrass(5, 5);
		g[0][0] = 2;
		g[2][0] = 6;
		g[2][1] = 11;
		g[2][2] = 10;
		g[2][3] = 1;
		AStar aStar = new AStar(g, 5, 5, new Utils(5, 5));
		ArrayList<Coordinates> path = aStar.calcShortestPath(0, 0, 4, 0, true);
		// The detour through (2, 4) takes 6 steps there and 6 more to (4, 0). The start is left
		// out of the path and the goal is included.
		assertEquals(12, path.size());
		Coordinates previous = new Coordinates(0, 0);
		for (Coordinates c : path) {
			assertEquals(c + " after " + previous, 1, c.getDistanceFrom(previous.getX(), previous.getY()));
			// Every step is on grass, so the start cell, marked 2, never appears.
			assertEquals(c.toString(), 0, g[c.getX()][c.getY()]);
			previous = c;
		}
		assertEquals(new Coordinates(4, 0), previous);
		// An enemy's search (flag false) takes the same way, and the shortest one back.
		assertEquals(path, aStar.calcShortestPath(0, 0, 4, 0, false));
		// From (4, 4): 2 steps to (2, 4), then 2 + 3 to (0, 1), 7 in all.
		assertEquals(7, aStar.calcShortestPath(4, 4, 0, 1, false).size());
		assertNull("an obstacle is no goal", aStar.calcShortestPath(0, 0, 2, 1, true));
		// Code 2, the same as the hero's own cell, blocks the only gap.
		g[2][4] = 2;
		assertNull("a hero closes the gap", aStar.calcShortestPath(0, 0, 4, 0, true));
	}
}
