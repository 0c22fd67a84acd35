/*
 * Starts map 0 pass 1, lets zombies arrive for 60 frames, then pauses. It checks that a zombie's
 * position stays frozen for 60 frames, and that after resuming it changes within 10 frames while
 * the same object is still in the list. Help opened from pause returns to the pause menu, and
 * ending the fight opens level select with the fought map and pass selected.
 */
package com.Dorrabex.ZomRise.Logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.Dorrabex.War.Shop.LabelMap;
import com.Dorrabex.ZomRise.Player;
import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.NPC.NPCBase;
import com.og.Kernel.Kernel;

import host.Host;

/** Pause: the fight stops and goes on where it was; help and back; ending goes to level select. */
@RunWith(RobolectricTestRunner.class)
public class PauseJobTest {

	@Test
	public void pauseStopsTheFightAndEndingKeepsThePassSelected() throws Exception {
		Host host = Player.startGame();
		Player.startFight(host, 0, 1);
		host.frames(60);
		host.tap(755, 38);
		assertEquals("InterfacePause", host.scene());
		// This needs at least one zombie to have spawned in the first 60 frames, or get(0) throws.
		NPCBase zombie = API.NPCManager.GetCurNpcData().get(0);
		float y = zombie.m_y;
		host.frames(60);
		assertEquals(y, zombie.m_y, 0f);
		host.tap(404, 205);
		assertEquals("FightLayer", host.scene());
		host.frames(10);
		assertTrue(API.NPCManager.GetCurNpcData().contains(zombie));
		// The same object has moved, so the fight resumed rather than restarted.
		assertNotEquals(y, zombie.m_y, 0f);

		host.tap(755, 38);
		host.frames(30);
		host.tap(404, 269);
		assertEquals("GameHelp", host.scene());
		host.tap(400, 240);
		assertEquals("InterfacePause", host.scene());
		host.frames(30);
		host.tap(404, 333);
		assertTrue(host.waitFor("SceneMapPass", 20));
		host.frames(30);
		LabelMap map = (LabelMap) Kernel.getWindow("LabelMap");
		assertEquals(0, map.GetSelectMapIndex());
		assertEquals(1, map.GetSelectPassIndex());
	}
}
