/*
 * Shared constants for the game: screen size, storage record keys, money settings, and touch-state
 * codes. It also holds column indices for the weapon, skill, NPC, boss, boss-bullet and map
 * tables, plus numeric IDs for NPCs, bosses and boss bullets. Because it is an interface, every
 * field is implicitly public, static and final, and implementing classes can use the names
 * unqualified.
 */
package com.Dorrabex.ZomRise.Data;

public interface ServerMessage {

	/**
	 * Logical screen size in pixels. EffectsManager uses it to cull effects that leave the screen,
	 * and Effects_1 uses the midpoint to decide which side to shift its text.
	 */
	int Screen_Width = 800;
	int Screen_Height = 480;

	// 参数
	int Count_RoleManager = 2;
	int MAP_MAP_NUM = 7;
	String FIGHT_SKILL_RECORD = "fight_skill_record";
	String ShOP_SKILL_RECORD = "shop_skill_record";
	String ShOP_WEAPON_RECORD = "shop_weapon_record";
	String PLAY_MONEY_RECORD = "play_money_record";
	String FIRST_RUN_RECORD = "first_run_record";
	String FIRST_GOTO_FIGHT_RECORD = "first_goto_fight_record";

	
	/**
	 * One storage key per map. There are seven entries, matching MAP_MAP_NUM, so a map index from
	 * 0 to 6 selects its key.
	 */
	String[] strStoreMapName = { 
			"MapActivate0", 
			"MapActivate1", 
			"MapActivate2", 
			"MapActivate3",
			"MapActivate4", 
			"MapActivate5", 
			"MapActivate6", };

	int Effect_ImgNoEffect = 0;
	int Effect_ImgCrit = 1;
	int Effect_ImgDodge = 2;
	int MONEY_RATIO_INIT = 1000;
	int MONEY_RATIO_PASS_RAND_SEED = 200;

	int MouseTouch_Released = 0;
	int MouseTouch_Pressed = 1;
	int MouseTouch_Moved = 2;

	// 地图数据宏
	int MAP_PASS_NUM = 20;
	/**
	 * Columns times rows (5 × 4) equals MAP_PASS_NUM, so the 20 passes of a map fill the grid
	 * exactly.
	 */
	int MAP_PASS_COL = 5;
	int MAP_PASS_ROW = 4;
	String MAP_PASS_RECORD = "map_pass_record";

	// 赠送武器序号
	int GIVE_INIT_WEAPON_NO = 5;
	/**
	 * Evaluates to "weapon_5", built from GIVE_INIT_WEAPON_NO, so changing the number updates the
	 * key.
	 */
	String GIVE_INIT_WEAPON_INDEX = "weapon_" + GIVE_INIT_WEAPON_NO;

	// 赠送金币数量
	int GIVE_INIT_MONEY_NUM = 999;

	// 金币兑换映射
	int WAY_EXCHANGE_GOLD_0 = 18000;
	int WAY_EXCHANGE_GOLD_1 = 47000;
	int WAY_EXCHANGE_GOLD_2 = 76000;
	int WAY_EXCHANGE_GOLD_3 = 96000;

	// 武器表宏区域
	int COL_WEAPON_INDEX_NAME = 0; // 列表字段名
	/**
	 * Column positions within a weapon table row. Entries without a comment are used only by
	 * position here.
	 */
	int COL_WEAPON_NAME = 1; // 武器名
	int COL_WEAPON_TIP = 2;
	int COL_WEAPON_MONEY = 3; // 购买消耗金币数量
	int COL_WEAPON_POSX = 4;
	int COL_WEAPON_POSY = 5;
	int COL_WEAPON_TEXT = 6;
	int COL_WEAPON_ITEM = 7; // 武器编号

	// 技能表宏区域
	int COL_SKILL_INDEX_NAME = 0; // 列表字段名
	/**
	 * Column positions within a skill table row. This table has its own layout, so its indices do
	 * not line up with the weapon columns.
	 */
	int COL_SKILL_NAME = 1; // 技能名
	int COL_SKILL_TIP = 2;
	int COL_SKILL_MONEY = 3; // 购买消耗金币数量
	int COL_SKILL_TEXT = 4;
	int COL_SKILL_ATK = 5; // 攻击力
	int COL_SKILL_ITEM = 6; // 技能编号
	int COL_SKILL_NPCMOVE = 7;
	int COL_SKILL_BULLETMOVE = 8;

	// 各个角色起始位置
	int Shade_0 = 1000;
	/**
	 * Seven consecutive IDs from 1000 to 1006, one per character start position.
	 */
	int Shade_1 = 1001;
	int Shade_2 = 1002;
	int Shade_3 = 1003;
	int Shade_4 = 1004;
	int Shade_5 = 1005;
	int Shade_6 = 1006;

	// 起始地图列表 ・起始地图1
	int Battle_FirstWave = 1;
	// 起始地图列表 ・起始地图2 
	int Battel_SecondWave = 2;

	// NPC_List 表数值
	int NPC_No = 0;
	int NPC_Name = 1;
	int NPC_HitType = 2;
	int NPC_HP = 3;
	int NPC_Attack = 4;
	int NPC_MoveSpeed = 5;
	int NPC_SpriteXName = 6;
	int NPC_IconName = 7;
	int NPC_GoldNum = 8;

	// Boss_List 表数值
	int Boss_No = 0;
	int Boss_HitType = 1;
	int Boss_HP = 2;
	int Boss_Attack = 3;
	int Boss_MoveSpeed = 4;
	int Boss_SpriteXName = 5;
	int Boss_IconName = 6;

	// BossBullet_List 表数值
	int BossBullet_No = 0;
	int BossBullet_IntervalTime = 1;
	int BossBullet_HitType = 2;
	int BossBullet_Attack = 3;
	int BossBullet_MoveSpeed = 4;
	int BossBullet_SpriteXName = 5;
	int BossBullet_IconName = 6;

	// NPC有无标准
	int NPC_0 = 0;
	int NPC_1 = 1;
	int NPC_2 = 2;
	int NPC_3 = 3;
	int NPC_4 = 4;
	int NPC_5 = 5;
	int NPC_6 = 6;

	// Boss有无标准
	int Boss_0 = 100;
	/**
	 * Boss IDs run from 100 to 106, parallel to NPC_0..NPC_6 offset by 100.
	 */
	int Boss_1 = 101;
	int Boss_2 = 102;
	int Boss_3 = 103;
	int Boss_4 = 104;
	int Boss_5 = 105;
	int Boss_6 = 106;

	// BossBullet有无标准
	int BossBullet_01 = 100001;
	/**
	 * The last two digits of each boss-bullet ID repeat the suffix in its name; for example,
	 * BossBullet_21 is 100021.
	 */
	int BossBullet_02 = 100002;
	int BossBullet_11 = 100011;
	int BossBullet_12 = 100012;
	int BossBullet_21 = 100021;
	int BossBullet_22 = 100022;
	int BossBullet_31 = 100031;
	int BossBullet_32 = 100032;

	int ContinuousStruck_Num = 5;
	int ContinuousStruck_Multiple = 10;

	// MapList表数值
	int Repetency_No = 0; // 地图编号
	/**
	 * Map table columns. RoleDataService reads the player's base HP from the repetency record as
	 * its starting HP.
	 */
	int Repetency_Name = 1; // 地图名
	int Repetency_MapName = 2; // 地图数据文件名
	int Repetency_First = 3; // 出现的初期NPC
	int Repetency_Second = 4; // 出现的中期NPC
	int Repetency_RoleHP = 5; // 玩家基本血量
	
	/**
	 * These bullet column indices start at 8 rather than 0.
	 */
	int Bullet_No = 8;
	int Bullet_Name = 9;
	int Bullet_IntervalTime = 10;
	int Bullet_HitType = 11;
	int Bullet_Attack = 12;
	int Bullet_MoveSpeed = 13;
	int Bullet_SpriteXName = 14;
	int Bullet_IconName= 15;
	int Bullet_ConsumeMoneyNum = 16;
	int Bullet_ShootNum = 17;
}
