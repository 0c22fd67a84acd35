package com.Dorrabex.ZomRise.Logic;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.Dorrabex.War.Public.WPE;
import com.Dorrabex.ZomRise.Player;
import com.Dorrabex.ZomRise.Data.API;
import com.og.Kernel.Imageset;
import com.og.Kernel.Kernel;

import host.Host;

/** The gold the fight shows is the saved gold, which each kill has already credited. */
@RunWith(RobolectricTestRunner.class)
public class FightGoldShownTest {

	@Test
	public void theFightShowsTheSavedGoldAfterAKill() throws Exception {
		Host host = Player.startGame();
		WPE.ModifiyPlayMoney(5000 - host.gold());
		WPE.ModifiyUseSkillFire(2);
		WPE.ModifiyUseSkillFrost(1);
		Player.startFight(host, 0, 0);
		Player.fire(host, 1000, true, () -> API.TempData.getKillNPCNum() == 0);
		// 5000 plus one kill's 10, 12 or 14 is 501x, with a 1 in it; counted twice it would have none
		assertTrue(host.gold() > 5000 && host.gold() < 5015);
		Imageset digits = Kernel.GetImageMgr().GetImageset("UseNum0");
		assertTrue(host.shows(digits.GetImage(1 + 1)));
	}
}
