package com.Dorrabex.ZomRise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import com.Dorrabex.War.Public.WPE;
import com.Dorrabex.War.Shop.LabelMap;
import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.NPC.NPCBase;
import com.og.Kernel.Kernel;

import host.Host;

/** What a player does in many jobs: reach the menu, start a fight, aim at the enemies and fire. */
public final class Player {

	private Player() {
	}

	public static Host startGame() throws Exception {
		Host host = new Host().start(null);
		assertTrue(host.waitFor("StartGame", 600));
		return host;
	}

	/** From the menu: level select, the map (turning the wheel), the pass (unlocked first), fight. */
	public static void startFight(Host host, int map, int pass) {
		for (int p = 0; p <= pass; p++)
			WPE.ModifiyStoreMapPassState(map, p, true);
		host.tap(572, 287);
		for (int m = 0; m < map; m++) {
			host.tap(138, 223);
			host.frames(30);
		}
		LabelMap label = (LabelMap) Kernel.getWindow("LabelMap");
		if (label.GetSelectPassIndex() != pass)
			host.tap(355 + 90 * (pass % 5), 125 + 67 * (pass / 5));
		host.tap(702, 31);
		assertEquals("FightLayer", host.scene());
		if (host.waitFor("GameHelp", 8))
			host.tap(400, 240);
		assertEquals("FightLayer", host.scene());
	}

	/** Holds a finger in the fire band for n frames, following the boss, else the lowest zombie. */
	public static void fire(Host host, int n) {
		fire(host, n, true, () -> true);
	}

	/** As fire; atBoss false follows the zombies only; goOn runs after every frame and can stop it. */
	public static void fire(Host host, int n, boolean atBoss, BooleanSupplier goOn) {
		host.press(400, 200);
		host.frames(1);
		for (int i = 0; i < n && "FightLayer".equals(host.scene()); i++) {
			float x = -1, y = -1;
			for (NPCBase npc : API.NPCManager.GetCurNpcData())
				if (npc.m_y > y) {
					x = npc.m_x;
					y = npc.m_y;
				}
			if (atBoss && API.BossManager.m_BossBase != null) {
				x = API.BossManager.m_BossBase.m_x;
				y = API.BossManager.m_BossBase.m_y;
			}
			if (x >= 0)
				host.move(x, Math.max(61, Math.min(419, y)));
			host.frames(1);
			if (!goOn.getAsBoolean())
				break;
		}
		host.release(400, 200);
		host.frames(1);
	}

	/** Fires until the scene is no longer the fight (or max frames). */
	public static void fightOn(Host host, int max) {
		for (int i = 0; i < max / 50 && "FightLayer".equals(host.scene()); i++) {
			fire(host, 50);
			if ("SceneMidielderAni".equals(host.scene()))
				host.waitFor("FightLayer", 300);
		}
	}
}
