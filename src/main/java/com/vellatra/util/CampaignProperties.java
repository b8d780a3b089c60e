/*
 * Holds one mission's map values, fixed at construction and read only through getters.
 */
package com.vellatra.util;

/**
 * Map and start/end positions of one campaign mission, as read from its file.
 */
public class CampaignProperties {

	private int[][] grid;
	private int sizeX;
	private int sizeY;
	private int numberOfPlayers;
	private int startX;
	private int startY;
	private int endX;
	private int endY;
	private int background;

	public CampaignProperties(int[][] grid, int sizeX, int sizeY, int numberOfPlayers,
			int startX, int startY, int endX, int endY, int background) {
		// Keeps the array reference itself, and getGrid() returns that same array, so changes made
		// through the returned grid change this object.
		this.grid = grid;
		this.sizeX = sizeX;
		this.sizeY = sizeY;
		this.numberOfPlayers = numberOfPlayers;
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		this.background = background;
	}

	public int[][] getGrid() {
		return grid;
	}

	public int getSizeX() {
		return sizeX;
	}

	public int getSizeY() {
		return sizeY;
	}

	public int getNumberOfPlayers() {
		return numberOfPlayers;
	}

	public int getStartX() {
		return startX;
	}

	public int getStartY() {
		return startY;
	}

	public int getEndX() {
		return endX;
	}

	public int getEndY() {
		return endY;
	}

	public int getBackground() {
		return background;
	}
}
