/*
 * Fixed tip strings for display, plus two ARGB colors: fully opaque red and fully opaque yellow.
 */
package com.Dorrabex.ZomRise.Data;

/****************************************************************************
 * 功能说明：本类用于列举一些游戏中可能会用到的提示词常量，TipsEnum,代表提示词枚举类型的意思。
 *  
 *****************************************************************************
 */
public interface TipsEnum {

	String Tips0 = "文本1";
	String Tips1 = "文本2";
	
	String Tips3 ="购买成功";
	
	String Tips98 = "文本3";
	String Tips99 = "文本4";
	

	int ColorRed = 0xFFFF0000;

	int ColorYellow = 0xFFFFFF00;
}
