/*
 * Orders Character objects by ascending getPriority(), placing nulls first and treating two nulls,
 * or two equal priorities, as equal.
 */
package com.vellatra;

import java.util.Comparator;

public class PriorityComparator implements Comparator<Character> {

	@Override
	public int compare(Character object1, Character object2) {		
		if (object1 == null && object2 == null) {
			return 0;
		} else {
			if (object1 == null)
				return -1;
			if (object2 == null)
				return 1;
			if (object1.getPriority() < object2.getPriority()) {
				return -1;
			} else if(object1.getPriority() > object2.getPriority()) {
				return 1;
			} else {
				return 0;
			}
		}
	}

}
