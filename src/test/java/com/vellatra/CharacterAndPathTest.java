package com.vellatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.vellatra.util.Coordinates;
import com.vellatra.util.Utils;

import java.util.ArrayList;

import jobs.Knight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the battle rests on: an attack animation plays once and returns to idle, and units walk around obstacles. */
@RunWith(RobolectricTestRunner.class)
public class CharacterAndPathTest {

	@Test
	public void attackPlaysFromItsFirstFrameAndReturnsToIdle() {
		CharacterGraphics g = Screens.graphics();
		Knight knight = new Knight("K", g, g.getKnightGraphics(), g.getKnightGraphicsInverted());
		knight.update(5);
		knight.setMode(2);
		knight.animate();
		assertSame(g.getKnightGraphics().get(7), knight.getSprite());
		knight.setFacingLeft(true);
		assertSame(g.getKnightGraphicsInverted().get(7), knight.getSprite());
		for (int tick = 0; tick <= knight.getAttackDuration(); tick++) {
			assertEquals(2, knight.getMode());
			knight.update(1);
			knight.animate();
		}
		assertEquals(0, knight.getMode());
		knight.update(1);
		knight.animate();
		assertSame(g.getKnightGraphicsInverted().get(0), knight.getSprite());
	}

	@Test
	public void pathGoesAroundObstaclesAndFailsWhenThereIsNone() {
		assertTrue(new Coordinates(1, 2).equals(new Coordinates(1, 2)) && !new Coordinates(1, 2).equals(new Coordinates(2, 1))
				&& new Coordinates(1, 2).hashCode() == new Coordinates(new Coordinates(1, 2)).hashCode());
		// x = column. A wall at x = 1 leaves a way round only through (1, 2); the hero stands on (0, 0).
		int[][] grid = { { 2, 0, 0 }, { 6, 6, 0 }, { 0, 0, 0 } };
		AStar aStar = new AStar(grid, 3, 3, new Utils(3, 3));
		ArrayList<Coordinates> path = aStar.calcShortestPath(0, 0, 2, 0, true);
		assertEquals(6, path.size());
		Coordinates previous = new Coordinates(0, 0);
		for (Coordinates c : path) {
			assertEquals(c + " after " + previous, 1, c.getDistanceFrom(previous.getX(), previous.getY()));
			assertEquals(c.toString(), 0, grid[c.getX()][c.getY()]);
			previous = c;
		}
		assertEquals(new Coordinates(2, 0), previous);
		assertNull(aStar.calcShortestPath(0, 0, 1, 1, true));
		grid[1][2] = 6;
		assertNull(aStar.calcShortestPath(0, 0, 2, 0, true));
	}
}
