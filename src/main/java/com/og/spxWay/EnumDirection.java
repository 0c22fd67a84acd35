/*
 * Four int constants for movement directions: left, right, up and down, numbered 0 to 3.
 */
package com.og.spxWay;

public interface EnumDirection {
	static final int Point_DIREC_LEFT  = 0;
	static final int Point_DIREC_RIGHT = 1;
	static final int Point_DIREC_UP    = 2;
	static final int Point_DIREC_DOWN  = 3;
}
