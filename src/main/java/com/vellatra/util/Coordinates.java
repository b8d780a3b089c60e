/*
 * Mutable grid point with value equality, so two instances with the same x and y count as the same
 * key in hash collections.
 */
package com.vellatra.util;

public class Coordinates {

	private int x = 0, y = 0;
		
	public Coordinates(int x, int y) {
		this.x = x;
		this.y = y;	
	}
	
	public Coordinates(Coordinates coordinates) {
		this.x = coordinates.getX();
		this.y = coordinates.getY();
	}

	public int getX(){
		return x;
	}
	
	public void setX(int x){
		this.x = x;
	}
	
	@Override
	public boolean equals(Object obj){
		
			if(obj == null || !(obj instanceof Coordinates)){
				return false;
			}
			Coordinates aux = (Coordinates)obj;
			return aux.getX() == this.getX() && aux.getY() == this.getY();
		
	}
	
	@Override
	public int hashCode(){
		// Matches equals(). (1,2) hashes to 33, and so does (0,33). Changing x or y while the
		// object is a HashMap key or HashSet member makes it unfindable.
		return 31 * x + y;
	}
	
	public int getY(){
		return y;
	}
	
	public void setY(int y){
		this.y = y;
	}
	
	public String toString(){
		return "Coordinates: (" + x + "/" + y + ")";
	}
	
	/**
	 * Manhattan distance: from (5,1) a point at (2,3) is 3+2 = 5.
	 */
	public int getDistanceFrom(int startX, int startY){
		return Math.abs(this.x - startX) + Math.abs(this.y - startY);
	}
}
