/*
 * Holds the mark strings for a button's down and up states.
 */
package com.og.Kernel;

public interface EnumButton {
	public String EnumStrDownMark="";
	public String EnumStrUpMark="button";
}
