/*
 * Sets up the game activity. init fixes an 800x480 screen, turns off debug, FPS and log output,
 * keeps the instance in a static field and starts the EgamePay SDK. onLoading is a staged loader
 * driven by an index: image folders, sprite and XML folders, number image sets, the XML manager,
 * audio, scene registration, and finally showing StartGame. Each call runs one stage, so the
 * caller decides the order.
 */
package com.Dorrabex.ZomRise;

import cn.egame.terminal.paysdk.EgamePay;

import com.Dorrabex.War.Shop.SceneBag;
import com.Dorrabex.War.Shop.SceneMapPass;
import com.Dorrabex.War.Shop.SceneSkill;
import com.Dorrabex.War.Shop.SceneWPay;
import com.Dorrabex.War.dialog.DialogSkillBuy;
import com.Dorrabex.War.dialog.DialogSkillTips;
import com.Dorrabex.War.dialog.DialogWeaponBuy;
import com.Dorrabex.War.dialog.DialogWeaponTips;
import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Logic.FightLayer;
import com.Dorrabex.ZomRise.Logic.GameAbout;
import com.Dorrabex.ZomRise.Logic.GameHelp;
import com.Dorrabex.ZomRise.Logic.GameMall;
import com.Dorrabex.ZomRise.Logic.GameSet;
import com.Dorrabex.ZomRise.Logic.InterfaceBuySkills;
import com.Dorrabex.ZomRise.Logic.InterfacePause;
import com.Dorrabex.ZomRise.Logic.InterfaceResurgence;
import com.Dorrabex.ZomRise.Logic.SceneFightAward;
import com.Dorrabex.ZomRise.Logic.SceneMidielderAni;
import com.Dorrabex.ZomRise.Logic.SceneTips;
import com.Dorrabex.ZomRise.Logic.StartGame;
import com.Dorrabex.ZomRise.XML.XMLManager;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGMainActivity;

public class MyMain extends OGMainActivity {

	/**
	 * This field is assigned in init, so it stays null until init has run.
	 */
	public static MyMain mymain;

	/**
	 * 游戏初始化函数
	 */
	public void init() {
		
		// 设置屏幕大小
		SetSize(800, 480);
		// 是否调试
		SetDebug(false);
		// 是否显示FPS
		SetIsShowFPS(false);
		// 是否显示Log
		SetIsShowLog(false);
		// 是否商用版本
		SetIsBusinessVersions(true);
		mymain = this;
		EgamePay.init(this);
		
	}

	/**
	 * 程序入口
	 */
	public void main() {
		// 背景色
		OGMainActivity.SetBackgroundColour(-1);
	}

	/**
	 * 加载方法
	 * 
	 * @param index
	 *          信号
	 */
	public static void onLoading(int index) {
		// Indexes with no case, such as 3 and 7, fall to default and load nothing.
		switch (index) {
		case 0:
			// This stage loads entries 0 to 4 of the image folder list. Stages 1 and 2 take
			// entries 5 to 7 and 8 to 10, so each of the eleven entries is loaded once across the
			// three stages.
			Kernel.LoadImageForDir(m_strImageForDir[0]);
			Kernel.LoadImageForDir(m_strImageForDir[1]);
			Kernel.LoadImageForDir(m_strImageForDir[2]);
			Kernel.LoadImageForDir(m_strImageForDir[3]);
			Kernel.LoadImageForDir(m_strImageForDir[4]);
			break;
			
		case 1:
			Kernel.LoadImageForDir(m_strImageForDir[5]);
			Kernel.LoadImageForDir(m_strImageForDir[6]);
			Kernel.LoadImageForDir(m_strImageForDir[7]);
			break;
		case 2:
			Kernel.LoadImageForDir(m_strImageForDir[8]);
			Kernel.LoadImageForDir(m_strImageForDir[9]);
			Kernel.LoadImageForDir(m_strImageForDir[10]);
			break;
			
		case 4:
			// Loads both sprite folders and the single XML folder.
			Kernel.LoadSpxForDir(m_strSpxForDir[0]);
			Kernel.LoadSpxForDir(m_strSpxForDir[1]);
			Kernel.LoadXmlForDir(m_strXMLForDir[0]);
			break;
		case 5:
			// Four named number image sets each get the same CreateImage arguments, and stage 6
			// does the same for one more set.
			Kernel.GetImageMgr().GetImageset("UseNum0").CreateImage("", 1, 10);
			Kernel.GetImageMgr().GetImageset("GoldNum").CreateImage("", 1, 10);
			Kernel.GetImageMgr().GetImageset("KillNum").CreateImage("", 1, 10);
			Kernel.GetImageMgr().GetImageset("aesNum").CreateImage("", 1, 10);
			break;
		case 6:
			Kernel.GetImageMgr().GetImageset("touchNum").CreateImage("", 1, 10);
			break;
			
		case 8:
			// A fresh XMLManager replaces API.XMLManager each time this stage runs.
			API.XMLManager=new XMLManager();
			break;

		case 9:
			Kernel.gameAudio.InitAllAudio("audio");
			break;
		case 10:
			// These scene names are the keys later passed to Kernel.GetScene, as in case 11 below.
			Kernel.AddScene(new StartGame("StartGame"), true);
			Kernel.AddScene(new GameAbout("GameAbout"), true);
			Kernel.AddScene(new GameSet("GameSet"), true);
			Kernel.AddScene(new GameMall("GameMall"), true);
			Kernel.AddScene(new FightLayer("FightLayer"), true);
			Kernel.AddScene(new SceneFightAward("SceneFightAward"), true);
			Kernel.AddScene(new InterfacePause("InterfacePause"), true);
			Kernel.AddScene(new InterfaceBuySkills("InterfaceBuySkills"), true);
			Kernel.AddScene(new InterfaceResurgence("InterfaceResurgence"), true);
			Kernel.AddScene(new GameHelp("GameHelp"),true);
			Kernel.AddScene(new SceneMidielderAni("SceneMidielderAni"),true);
			break;
			
		case 11:
			// The shop, dialog, pay and tips scenes are registered before the first scene is
			// shown.
			WarScene();
			// This needs stage 10 to have run first, because StartGame is only registered there.
			Kernel.GetScene("StartGame").Show(false);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Registers the map, bag, skill, dialog, pay and tips scenes. Called from onLoading case 11.
	 */
	public static void WarScene(){
		// Each scene uses the same pattern as stage 10, keyed by its own name with the flag set to
		// true.
		Kernel.AddScene(new SceneMapPass("SceneMapPass"), true);
		Kernel.AddScene(new SceneBag ("SceneBag"), true);
		Kernel.AddScene(new SceneSkill("SceneSkill"), true);
		Kernel.AddScene(new DialogSkillBuy("DialogSkillBuy"), true);
		Kernel.AddScene(new DialogWeaponBuy("DialogWeaponBuy"), true);
		Kernel.AddScene(new DialogWeaponTips("DialogWeaponTips"), true);
		Kernel.AddScene(new DialogSkillTips("DialogSkillTips"), true);
		Kernel.AddScene(new SceneWPay("SceneWPay"), true);
		Kernel.AddScene(new SceneTips("SceneTips"), true);

	}
	
	/** 主界面资源 */
	private static String m_strImageForDir[] = { "image",
			"image/Font",
			"image/debug",
			"image/FightMap",
			"spx/png",
			"image/war",
			"image/war/shop_weapon",
			"image/war/shop_skill",
			"image/war/MapSelect",
			"image/FightAward",
			"image/wPay" 
			};

	/**
	 * These lists are static initializers, so they are filled before the static onLoading can read
	 * them. Stage 4 loads both sprite entries and the one XML entry below.
	 */
	private static String m_strSpxForDir[] = { "spx/sprite",
		"spx/autoway", };

	private static String m_strXMLForDir[] = { "xml", };


}
