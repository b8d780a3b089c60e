/*
 * Searches a grid of tile codes for a route between two cells, stepping only to orthogonal
 * neighbours that Utils.isWalkable accepts. calcShortestPath seeds openList with the start cell.
 * It then repeatedly moves the oldest open entry into closedList, queues that cell's unvisited
 * neighbours and records each neighbour's predecessor in pathMatrix. reconstructPath then follows
 * those links back from the goal. The lists, pathMatrix and start fields are instance state reused
 * by every call.
 */
package com.vellatra;

import com.vellatra.util.Constants;
import com.vellatra.util.Coordinates;
import com.vellatra.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AStar {

	private ArrayList<Coordinates> closedList = new ArrayList<Coordinates>();
	/**
	 * Entries are appended at the end and always taken from index 0, so cells are expanded in the
	 * order they were queued.
	 */
	private ArrayList<Coordinates> openList = new ArrayList<Coordinates>();
	int startX = -1;
	int startY = -1;
	/**
	 * Scratch value for the closedList.contains checks; it is mutated on every check, so the
	 * neighbours returned are fresh Coordinates objects.
	 */
	Coordinates auxCoordinates = new Coordinates(-1, -1);
	/**
	 * Entry [x][y] holds the cell (x,y) was reached from; it is sized once in the constructor, and
	 * setSizeX/setSizeY do not resize it.
	 */
	Coordinates[][] pathMatrix;// Used to reconstruct the path.
	int[][] grid;
	int sizeX;
	int sizeY;
	Utils utils;

	public AStar(int[][] grid, int sizeX, int sizeY, Utils utils) {
		// Each entry gets its own object up front because the search updates entries in place with
		// setX/setY rather than replacing them.
		pathMatrix = new Coordinates[sizeX][sizeY];
		for (int i = 0; i < sizeX; i++) {
			for (int j = 0; j < sizeY; j++) {
				pathMatrix[i][j] = new Coordinates(-1, -1);
			}
		}
		this.grid = grid;
		this.sizeX = sizeX;
		this.sizeY = sizeY;
		this.utils = utils;

	}

	private void clean() {
		for (int i = 0; i < sizeX; i++) {
			for (int j = 0; j < sizeX; j++) {
				pathMatrix[i][j].setX(-1);
				pathMatrix[i][j].setY(-1);
			}
		}
	}

	/**
	 * Returns the cells at x+1, x-1, y+1 and y-1, in that order, that are walkable and not in
	 * closedList; cells already in openList are still returned.
	 */
	List<Coordinates> getNeighbourList(int xCoord, int yCoord) {
		ArrayList<Coordinates> neighboursList = new ArrayList<Coordinates>();

		auxCoordinates.setX(xCoord + 1);
		auxCoordinates.setY(yCoord);
		// If the map area is walkable
		if (utils.isWalkable(grid, xCoord + 1, yCoord)) {
			// And this coordinates is not in the closed list
			if (!(closedList.contains(auxCoordinates))) {
				neighboursList.add(new Coordinates(xCoord + 1, yCoord));
			}
		}

		auxCoordinates.setX(xCoord - 1);
		auxCoordinates.setY(yCoord);
		if (utils.isWalkable(grid, xCoord - 1, yCoord)) {
			if (!closedList.contains(auxCoordinates)) {
				neighboursList.add(new Coordinates(xCoord - 1, yCoord));
			}
		}

		auxCoordinates.setX(xCoord);
		auxCoordinates.setY(yCoord + 1);
		if (utils.isWalkable(grid, xCoord, yCoord + 1)) {
			if (!closedList.contains(auxCoordinates)) {
				neighboursList.add(new Coordinates(xCoord, yCoord + 1));
			}
		}

		auxCoordinates.setX(xCoord);
		auxCoordinates.setY(yCoord - 1);
		if (utils.isWalkable(grid, xCoord, yCoord - 1)) {
			if (!closedList.contains(auxCoordinates)) {
				neighboursList.add(new Coordinates(xCoord, yCoord - 1));
			}
		}

		return neighboursList;
	}

	/**
	 * Returns the cells after the start up to and including the goal, or null if the goal is off
	 * the map, is not one of the three accepted tile codes, or is never reached. Example on open
	 * ground: start (0,0) and goal (2,0) give [(1,0),(2,0)], while a goal equal to the start gives
	 * an empty list.
	 */
	public ArrayList<Coordinates> calcShortestPath(int startPosX, int startPosY, int goalPosX, int goalPosY,
			boolean moveHero) {
		ArrayList<Coordinates> path = null;
		this.startX = startPosX;
		this.startY = startPosY;
		boolean isBetterPath = false;

		openList.clear();
		closedList.clear();

		// The goal must be inside the map and be one of the reachable tile types
		if (goalPosX >= this.sizeX || goalPosY >= this.sizeY || goalPosX < 0 || goalPosY < 0
				|| (grid[goalPosX][goalPosY] != Constants.DRAW_TRANSITABLE_ZONE && grid[goalPosX][goalPosY] != Constants.DRAW_GRASS
						&& grid[goalPosX][goalPosY] != Constants.DRAW_ATTACKABLE_ZONE)) {

			return path;
		}

		closedList.clear();
		openList.clear();
		// Initial position of character set as initial
		openList.add(new Coordinates(startPosX, startPosY));

		while (openList.size() != 0) {
			// The goal test happens when a cell is taken from the queue, not when it is queued.
			Coordinates current = openList.get(0);
			if (current != null) {
				if (current.getX() == goalPosX && current.getY() == goalPosY) {
					path = reconstructPath(current);
					return path;
				}

				openList.remove(current);
				closedList.add(current);

				List<Coordinates> neighbours = getNeighbourList(current.getX(), current.getY());

				Iterator e = neighbours.iterator();
				while (e.hasNext()) {

					Coordinates neighbour = (Coordinates) e.next();
					if (!closedList.contains(neighbour)) {
						// Cost of reaching the neighbour through current: current's
						// getDistanceFrom value for the start, plus one step.
						float tentativeScore = current.getDistanceFrom(startPosX, startPosY) + 1;
						// If the neighbour is already in the open list and this
						// is an improvement or if it is not...
						if (!openList.contains(neighbour)) {
							openList.add(neighbour);
							isBetterPath = true;
						} else if (tentativeScore < current.getDistanceFrom(startPosX, startPosY)) {
							isBetterPath = true;
						} else {
							isBetterPath = false;
						}

						// If the current neighbour is a better path or not in
						// the open list...
						if (isBetterPath) {
							// Record it
							pathMatrix[neighbour.getX()][neighbour.getY()].setX(current.getX());
							pathMatrix[neighbour.getX()][neighbour.getY()].setY(current.getY());
							closedList.add(current);
						}
					}
				}
			}
		}

		return path;
	}

	/**
	 * Follows predecessor links from the goal until it reaches startX/startY, inserting each cell
	 * at the front so the list runs start-to-goal without the start cell.
	 */
	private ArrayList<Coordinates> reconstructPath(Coordinates goal) {
		ArrayList<Coordinates> pathList = new ArrayList<Coordinates>();

		Coordinates current = goal;

		// We don't want to add the starting position
		while (!(current.getX() == startX) || !(current.getY() == startY)) {
			pathList.add(0, current);
			current = pathMatrix[current.getX()][current.getY()];

		}
		return pathList;
	}

	/** GETTERS/SETTERS **/
	public int[][] getGrid() {
		return grid;
	}

	public void setGrid(int[][] grid) {
		this.grid = grid;
	}

	public int getSizeX() {
		return sizeX;
	}

	public void setSizeX(int sizeX) {
		this.sizeX = sizeX;
	}

	public int getSizeY() {
		return sizeY;
	}

	public void setSizeY(int sizeY) {
		this.sizeY = sizeY;

	}
}
