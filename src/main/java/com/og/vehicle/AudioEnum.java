/*
 * Holds sound and music names as string constants that other code reads through this interface's
 * fields; there are no methods and no state.
 */
package com.og.vehicle;

/**
 * The constants are not declared in numeric order, so the number in a name says nothing about its
 * position and each entry must be found by its full name.
 */
public interface AudioEnum {
	public static final String EnumMusic58="npc_bg0";
	public static final String EnumMusic59="npc_bg1";
	public static final String EnumMusic60="gameover";
	public static final String EnumMusic55="";
	public static final String EnumMusic54="";
	public static final String EnumMusic53="";
	public static final String EnumMusic52="startmenu";
	public static final String EnumMusic51="";
	public static final String EnumMusic15="";
	public static final String EnumMusic14="";
	public static final String EnumMusic13="fly_low";
	public static final String EnumMusic12="button1";
	public static final String EnumMusic11="";
	/**
	 * The trailing digit here and in similar names is part of the string itself; nothing in this
	 * interface builds or indexes it.
	 */
	public static final String EnumMusic10="gun_fire0";
	/**
	 * The number 100 is far past the 0 to 60 range of the other names and is only part of the
	 * identifier.
	 */
	public static final String EnumMusic100="";
	public static final String EnumMusic9="skill_frost";
	public static final String EnumMusic8="skill_fire";
	public static final String EnumMusic7="money";
	public static final String EnumMusic6="pig_coin0";
	public static final String EnumMusic5="playerhit0";
	public static final String EnumMusic4="player_dead";
	public static final String EnumMusic3="npc_dead";
	public static final String EnumMusic2="npc_hit";
	public static final String EnumMusic1="button";
	public static final String EnumMusic0="";

	
	public static final String EnumMusic56="gameing";//游戏进行时音乐
	public static final String EnumMusic57="soundAward";//游戏奖励音效
	public static final String EnumMusic17="";

}
