/*
 * Holds one versus match's setup values. The fields are private and have no setters, so what the
 * constructor receives stays for the object's lifetime.
 */
package com.vellatra.util;

/**
 * Size, obstacle count, player count and background of one versus match, as read from its file.
 */
public class MatchProperties {

	private int sizeX;
	private int sizeY;
	private int numberOfObstacles;
	private int numberOfPlayers;
	private int background;
	private boolean random;

	/**
	 * Arguments are stored in the order given; numberOfObstacles and numberOfPlayers are easy to
	 * swap, since both are int.
	 */
	public MatchProperties(int sizeX, int sizeY, int numberOfObstacles, int numberOfPlayers,
			int background, boolean random) {
		this.sizeX = sizeX;
		this.sizeY = sizeY;
		this.numberOfObstacles = numberOfObstacles;
		this.numberOfPlayers = numberOfPlayers;
		this.background = background;
		this.random = random;
	}

	public int getSizeX() {
		return sizeX;
	}

	public int getSizeY() {
		return sizeY;
	}

	public int getNumberOfObstacles() {
		return numberOfObstacles;
	}

	public int getNumberOfPlayers() {
		return numberOfPlayers;
	}

	public int getBackground() {
		return background;
	}

	public boolean isRandom() {
		return random;
	}
}
