/*
 * A mutable x/y pair of doubles with a copy constructor, exact value equality and a Manhattan
 * distance.
 */
package com.vellatra.util;

public class DoubleCoordinates {

	private double x = 0, y = 0;
		
	public DoubleCoordinates(double x, double y) {
		this.x = x;
		this.y = y;	
	}
	
	public DoubleCoordinates(DoubleCoordinates coordinates) {
		this.x = coordinates.getX();
		this.y = coordinates.getY();
	}

	public double getX(){
		return x;
	}
	
	public void setX(double x){
		this.x = x;
	}
	
	@Override
	public boolean equals(Object obj){
		
			if(obj == null || !(obj instanceof DoubleCoordinates)){
				return false;
			}
			DoubleCoordinates aux = (DoubleCoordinates)obj;
			// This is exact == on doubles, so 0.0 equals -0.0, and a NaN coordinate never equals
			// anything.
			return aux.getX() == this.getX() && aux.getY() == this.getY();
		
	}
	
	public double getY(){
		return y;
	}
	
	public void setY(double y){
		this.y = y;
	}
	
	public String toString(){
		return "Coordinates: (" + x + "/" + y + ")";
	}
	
	public double getDistanceFrom(double startX, double startY){
		// Manhattan distance, e.g. (1, 2) measured from (4, 6) is 3 + 4 = 7.
		return Math.abs(this.x - startX) + Math.abs(this.y - startY);
	}
}
