/*
 * Taps the bottom-right menu button, reads the newest toast through Robolectric's toast shadow,
 * and checks that the scene stays on the start menu. Opening about afterwards shows that menu taps
 * still work.
 */
package com.Dorrabex.ZomRise.Logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.Dorrabex.ZomRise.Player;

import host.Host;

/** More games: the stand-in's message shows and the menu stays usable. */
@RunWith(RobolectricTestRunner.class)
public class MoreGamesJobTest {

	@Test
	public void moreGamesShowsTheMessageAndTheMenuGoesOn() throws Exception {
		Host host = Player.startGame();
		host.tap(767, 447);
		assertEquals("No more games are available here.", ShadowToast.getTextOfLatestToast());
		assertEquals("StartGame", host.scene());
		host.tap(32, 447);
		assertEquals("GameAbout", host.scene());
	}
}
