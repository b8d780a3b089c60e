/*
 * Holds the state of a pause as a flag, a step counter and a length in steps, plus a table of
 * points for a pause that also moves from a source to a target. Each start method sets the flag
 * and the length and zeroes the counter. A caller then advances the counter with addPauseCounter
 * and, while travelling, reads the point for the current step from getCoordinatesToTravel.
 */
package com.vellatra;

import com.vellatra.util.DoubleCoordinates;

public class PauseProperties {
	protected boolean paused = false;
	protected boolean travelling = false;
	protected int pauseCounter = 0;
	protected int pauseTime = 0;
	public DoubleCoordinates[] coordinatesToCenter = new DoubleCoordinates[20];
	protected boolean nextAfterPause = true;
	
	public void startPause() {
		paused = true;
		pauseCounter = 0;
		pauseTime = 50;
	}

	public void resetPause() {
		paused = false;
		pauseTime = 0;
		pauseCounter = 0;
		travelling = false;
	}
	
	public void pauseWithoutWait() {
		paused = true;
		pauseTime = 0;
		pauseCounter = 0;
	}
	
	public void pauseOneSecond() {
		paused = true;
		pauseCounter = 0;
		pauseTime = 6;
	}
	
	public void pauseAndAnimation(float sourcex, float sourcey, float targetx, float targety) {
		travelling = true;
		float distancex = targetx - sourcex;
		float distancey = targety - sourcey;
		
		// eased steps from source towards target
		coordinatesToCenter[0] = new DoubleCoordinates(sourcex + distancex * 0.02,
				sourcey + distancey * 0.02);
		coordinatesToCenter[1] = new DoubleCoordinates(sourcex + distancex * 0.05,
				sourcey + distancey * 0.05);
		coordinatesToCenter[2] = new DoubleCoordinates(sourcex + distancex * 0.15,
				sourcey + distancey * 0.15);
		coordinatesToCenter[3] = new DoubleCoordinates(sourcex + distancex * 0.38,
				sourcey + distancey * 0.38);
		coordinatesToCenter[4] = new DoubleCoordinates(sourcex + distancex * 0.62,
				sourcey + distancey * 0.62);
		coordinatesToCenter[5] = new DoubleCoordinates(sourcex + distancex * 0.85,
				sourcey + distancey * 0.85);
		coordinatesToCenter[6] = new DoubleCoordinates(sourcex + distancex * 0.95,
				sourcey + distancey * 0.95);
		coordinatesToCenter[7] = new DoubleCoordinates(sourcex + distancex * 0.98,
				sourcey + distancey * 0.98);
		
		// Slots 8 to 11 hold the target itself, so the move rests there for the last four of its
		// 12 steps. For x going from 0 to 100, the eight steps before are 2, 5, 15, 38, 62, 85, 95
		// and 98.
		for (int i = 8; i < 12; i++) {
			coordinatesToCenter[i] = new DoubleCoordinates(targetx, targety);
		}
		
		paused = true;
		pauseCounter = 0;
		// Matches the 12 filled slots. Slots 12 to 19 are left as they were, so the counter must
		// stay below 12 while points are read.
		pauseTime = 12;
	}
	
	/**
	 * Leaves the counter unchanged, unlike the other methods that start a pause.
	 */
	public void setInfinitePause() {
		paused = true;
		pauseTime = Integer.MAX_VALUE;
	}
	
	public void removeRandomNextCancel() {
		
	}
	
	public boolean isPaused() {
		return paused;
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	public int getPauseCounter() {
		return pauseCounter;
	}

	public void setPauseCounter(int pauseCounter) {
		this.pauseCounter = pauseCounter;
	}

	public int getPauseTime() {
		return pauseTime;
	}

	public void setPauseTime(int pauseTime) {
		this.pauseTime = pauseTime;
	}

	public DoubleCoordinates getCoordinatesToTravel() {
		return coordinatesToCenter[pauseCounter];
	}

	public void addPauseCounter() {
		pauseCounter++;
	}

	public boolean isNextAfterPause() {
		return nextAfterPause;
	}

	public void setNextAfterPause(boolean nextAfterPause) {
		this.nextAfterPause = nextAfterPause;
	}
}
