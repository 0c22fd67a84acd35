/*
 * Drives the mall. It is opened from level select; the test checks the weapon shop's six tab
 * windows and which item buttons stand on screen for each tab, changes tab by tap and by drag,
 * switches to the skill shop and back, then returns to level select and starts a fight. The two
 * helpers read the Button children of a shop label: custom slot 2 names the item's image, and slot
 * 0 holds the X its table gives.
 */
package com.Dorrabex.War.Shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.Dorrabex.ZomRise.Player;
import com.og.DataTool.Tools;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGWindow;
import com.og.KernelControl.Button;

import host.Host;

/** Mall: the weapon shop's six tabs, the skill shop's three, the gold, and back to level select. */
@RunWith(RobolectricTestRunner.class)
public class MallJobTest {

	/** The shop items (their button image names) that stand on the screen now. */
	private static Set<Object> itemsOnScreen(String label) {
		OGWindow shop = Kernel.getWindow(label);
		Set<Object> items = new HashSet<>();
		for (int i = 0; i < shop.length(); i++)
			if (shop.getIndexChild(i) instanceof Button && shop.getIndexChild(i).GetPosX() > 0
					&& shop.getIndexChild(i).GetPosX() < 800)
				items.add(shop.getIndexChild(i).GetCustom(2));
		return items;
	}

	/** The items that slid in stand on the X their table gives them (custom slot 0). */
	private static void itemsRestOnTheirX(String label) {
		OGWindow shop = Kernel.getWindow(label);
		for (int i = 0; i < shop.length(); i++)
			if (shop.getIndexChild(i) instanceof Button && shop.getIndexChild(i).GetPosX() < 800)
				assertEquals(Tools.Convertfloat(shop.getIndexChild(i).GetCustom(0)), shop.getIndexChild(i).GetPosX(), 0.01f);
	}

	@Test
	public void bothShopsShowTheirTabsAndTheMallReturns() throws Exception {
		Host host = Player.startGame();
		host.tap(572, 287);
		host.tap(306, 31);
		assertEquals("GameMall", host.scene());
		// GameMall's EVENT_WINDOW_ENTER opens the weapon shop, so its label exists right after the
		// tap.
		assertNotNull(Kernel.getWindow("LabelShopWeapon"));
		for (int tab = 0; tab < 6; tab++)
			assertNotNull(Kernel.getWindow("LabelShopWeapon_TypeBtn_" + tab));
		// Thirty frames let the items slide into place before they are read.
		host.frames(30);
		assertEquals(Set.of("shop_weapon_4", "shop_weapon_5", "shop_weapon_6"), itemsOnScreen("LabelShopWeapon"));
		itemsRestOnTheirX("LabelShopWeapon");
		// The same UseNum0 image, index 1 + 9 = 10, that level select checks for the gold.
		assertTrue(host.shows(Kernel.GetImageMgr().GetImageset("UseNum0").GetImage(1 + 9)));

		// A tap on the tab row changes tab, and sixty frames let the new items settle.
		host.tap(485, 396);
		host.frames(60);
		assertTrue(host.shows("shop_gunsan_1") && host.shows("shop_gunchong_0"));
		assertEquals(Set.of("shop_weapon_2", "shop_weapon_3"), itemsOnScreen("LabelShopWeapon"));
		itemsRestOnTheirX("LabelShopWeapon");
		// tab 3 stands two tabs right of the middle one
		host.drag(570, 396, 400, 396);
		host.frames(60);
		assertEquals(Set.of("shop_weapon_7", "shop_weapon_8", "shop_weapon_9"), itemsOnScreen("LabelShopWeapon"));

		// ShowShopWindow(false) removes the weapon label before it adds the skill label, so only
		// one shop exists.
		host.tap(355, 31);
		assertNull(Kernel.getWindow("LabelShopWeapon"));
		assertNotNull(Kernel.getWindow("LabelShopSkill"));
		host.frames(60);
		// Both skill tabs show six items each.
		assertEquals(6, itemsOnScreen("LabelShopSkill").size());
		assertTrue(itemsOnScreen("LabelShopSkill").contains("shop_skill_0"));
		host.tap(485, 396);
		host.frames(60);
		assertEquals(6, itemsOnScreen("LabelShopSkill").size());
		assertTrue(itemsOnScreen("LabelShopSkill").contains("shop_skill_6"));
		itemsRestOnTheirX("LabelShopSkill");
		// The weapon button restores the weapon shop and removes the skill shop in the same way.
		host.tap(235, 31);
		assertNotNull(Kernel.getWindow("LabelShopWeapon"));
		assertNull(Kernel.getWindow("LabelShopSkill"));

		// ReturnBackScene goes by GotoScene to the scene in slot 0, here SceneMapPass.
		host.tap(85, 31);
		assertTrue(host.waitFor("SceneMapPass", 5));
		host.frames(5);
		// The map background must be drawn again once the scene is back.
		assertTrue(host.shows("map_bg"));
		// From the map scene reached this way, this tap starts the fight.
		host.tap(702, 31);
		assertEquals("FightLayer", host.scene());
	}
}
