/*
 * Opens help from the menu's top-left button and checks its title and text, then taps to close it.
 * It then taps the level select button to show that the menu still responds after help closes.
 */
package com.Dorrabex.ZomRise.Logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.Dorrabex.ZomRise.Player;

import host.Host;

/** Help: Btn_help opens GameHelp over the menu; a tap returns to StartGame. */
@RunWith(RobolectricTestRunner.class)
public class HelpJobTest {

	@Test
	public void helpOpensOverTheMenuAndATapReturns() throws Exception {
		Host host = Player.startGame();
		host.tap(32, 30);
		assertEquals("GameHelp", host.scene());
		assertTrue(host.shows("Title_Help"));
		assertTrue(host.shows("Help_word"));
		host.tap(400, 240);
		assertEquals("StartGame", host.scene());
		assertFalse(host.shows("Help_word"));
		host.tap(572, 287);
		assertEquals("SceneMapPass", host.scene());
	}
}
