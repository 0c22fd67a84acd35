/*
 * Holds the game's shared entry points as static fields, so code such as the bullets can reach
 * managers and data services without passing references around. The managers are not created here
 * and stay null until assigned. The data services are created when the class loads.
 */
package com.Dorrabex.ZomRise.Data;

import com.Dorrabex.ZomRise.Boss.BossManager;
import com.Dorrabex.ZomRise.BossBullet.BossBulletManager;
import com.Dorrabex.ZomRise.Bullet.BulletManager;
import com.Dorrabex.ZomRise.Effects.EffectsManager;
import com.Dorrabex.ZomRise.Firearms.FirearmsManager;
import com.Dorrabex.ZomRise.Logic.FightLayerSprite;
import com.Dorrabex.ZomRise.NPC.NPCManager;
import com.Dorrabex.ZomRise.Role.RoleManager;
import com.Dorrabex.ZomRise.Shade.ShadeManager;
import com.Dorrabex.ZomRise.XML.XMLManager;

public class API {
	public static XMLManager XMLManager;					//管理器
	public static RoleManager RoleManager;
	public static NPCManager NPCManager;
	public static EffectsManager EffectsManager;	
	public static BossManager BossManager;
	public static BossBulletManager BossBulletManager;
	public static BulletManager BulletManager;
	public static FirearmsManager FirearmsManager;
	public static FightLayerSprite LayerSprite;
	public static ShadeManager ShadeManager;
	
	/**
	 * These data services are created as soon as API is first used, unlike the manager fields
	 * above.
	 */
	public static TollgateDataService Tollgate = new TollgateDataService();	//数据层
	public static FirearmsDataService Firearms = new FirearmsDataService();
	public static RoleDataService Role = new RoleDataService();	
	public static TempDataService TempData = new TempDataService();			//临时数据
	public static FightFunction FightFunction = new FightFunction();		//战斗功能		
}
