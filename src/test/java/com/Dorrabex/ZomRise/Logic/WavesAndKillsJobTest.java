/*
 * Plays map 0, pass 0 until the award scene, firing in bursts of 25 frames. A check after every
 * frame tracks each zombie by identity. Each new zombie must appear near a path start, and the
 * gold must equal 999 plus TempData's kill gold count on every frame. When the wave card shows,
 * three kills must be counted and the second wave must follow. The win ends with six distinct
 * zombies, six kills and at least one zombie seen with partial HP.
 */
package com.Dorrabex.ZomRise.Logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.Dorrabex.ZomRise.Player;
import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.NPC.NPCBase;
import com.og.Kernel.Kernel;

import host.Host;

/** Waves and kills: two waves of three along the map's paths, kills paid at once, then the win. */
@RunWith(RobolectricTestRunner.class)
public class WavesAndKillsJobTest {

	@Test
	public void twoWavesFallToBulletsAndEachKillPaysAtOnce() throws Exception {
		Host host = Player.startGame();
		Player.startFight(host, 0, 0);
		ArrayList<PointF> paths = Kernel.GetSpx("FightMap_0").getReferenceArrayList();
		// Identity, not equals, decides whether a zombie was seen, so each NPCBase object counts
		// once whatever its equals does.
		Set<NPCBase> seen = Collections.newSetFromMap(new IdentityHashMap<NPCBase, Boolean>());
		// An array, so the lambda below can set it.
		boolean[] wounded = {false};
		boolean waveCard = false;
		// At most 80 bursts, so a stuck fight ends in the failing assertions below rather than
		// looping on.
		for (int i = 0; i < 80 && !"SceneFightAward".equals(host.scene()); i++) {
			Player.fire(host, 25, true, () -> {
				for (NPCBase npc : API.NPCManager.GetCurNpcData()) {
					if (seen.add(npc))
						assertTrue(startsOnAPath(paths, npc));
					wounded[0] |= npc.m_NPCResidueHP > 0 && npc.m_NPCResidueHP < npc.m_NPCAllHP;
				}
				// Checked on every frame, so a kill's gold must already be in the total on the
				// frame the kill is counted.
				assertEquals(999 + API.TempData.getKillNPCGoldNum(), host.gold());
				return true;
			});
			if ("SceneMidielderAni".equals(host.scene())) {
				waveCard = true;
				assertEquals(3, API.TempData.getKillNPCNum());
				assertTrue(host.shows("MidfielderAnimation"));
				// The card may run up to 300 before the fight returns for the second wave.
				assertTrue(host.waitFor("FightLayer", 300));
				assertEquals(2, API.TempData.getRepetencyNum());
			}
		}
		assertEquals("SceneFightAward", host.scene());
		assertTrue(waveCard && wounded[0]);
		assertEquals(6, seen.size());
		assertEquals(6, API.TempData.getKillNPCNum());
		assertTrue(API.TempData.getResult());
		assertTrue(host.gold() > 999);
	}

	/** A zombie walks from its path's first point; this one has walked at most a little way. */
	private static boolean startsOnAPath(ArrayList<PointF> paths, NPCBase npc) {
		// Every tenth point starts a path, as the map holds ten paths of ten. A start at 70,-10
		// accepts x from 10 to 130 and any y below 50.
		for (int p = 0; p < paths.size(); p += 10)
			if (Math.abs(paths.get(p).x - npc.m_x) < 60 && npc.m_y < paths.get(p).y + 60)
				return true;
		return false;
	}
}
