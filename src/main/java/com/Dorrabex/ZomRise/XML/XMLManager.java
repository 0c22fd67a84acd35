/*
 * Static fields built in declaration order on first use of the class, each loading its table
 * immediately.
 */
package com.Dorrabex.ZomRise.XML;

/**
 * XML 配置类集合
 * 
 */

public class XMLManager
{
	public static NPCXML NPC = new NPCXML();
	public static BossXML BOSS = new BossXML();
	public static BulletXML BULLET = new BulletXML();
	public static RepetencyXML REPETENCY = new RepetencyXML();
	public static BossBulletXML BOSSBULLET = new BossBulletXML();
}
