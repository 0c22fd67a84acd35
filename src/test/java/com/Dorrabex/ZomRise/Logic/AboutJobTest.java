/*
 * Opens the about screen from the bottom-left menu button and checks that its text and image are
 * drawn. It then taps elsewhere and checks that the start menu is back and the about text is gone.
 */
package com.Dorrabex.ZomRise.Logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.Dorrabex.ZomRise.Player;

import host.Host;

/** About: Btn_about opens GameAbout over the menu; a tap anywhere returns. */
@RunWith(RobolectricTestRunner.class)
public class AboutJobTest {

	@Test
	public void aboutOpensOverTheMenuAndATapReturns() throws Exception {
		Host host = Player.startGame();
		host.tap(32, 447);
		assertEquals("GameAbout", host.scene());
		assertTrue(host.shows("About_word"));
		assertTrue(host.shows("ui3"));
		host.tap(600, 400);
		assertEquals("StartGame", host.scene());
		assertTrue(!host.shows("About_word"));
	}
}
