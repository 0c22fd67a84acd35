/*
 * Starts the first fight straight from level select. Help must not appear within three frames but
 * must appear within four more, and a tap must return to the fight with its music playing. After
 * that fight is ended through pause, a second fight stays in FightLayer for 30 frames without
 * help.
 */
package com.Dorrabex.ZomRise.Logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.Dorrabex.ZomRise.Player;
import com.og.Kernel.Kernel;

import host.Host;

/** First fight only: GameHelp opens over the fight after six updates; a tap returns. */
@RunWith(RobolectricTestRunner.class)
public class FirstFightHelpJobTest {

	@Test
	public void helpOpensOnTheFirstFightOnly() throws Exception {
		Host host = Player.startGame();
		host.tap(572, 287);
		host.tap(702, 31);
		assertEquals("FightLayer", host.scene());
		host.frames(3);
		assertEquals("FightLayer", host.scene());
		assertTrue(host.waitFor("GameHelp", 4));
		assertTrue(host.shows("Help_word"));
		host.tap(400, 240);
		assertEquals("FightLayer", host.scene());
		assertTrue(Kernel.gameAudio.get("gameing").isPlaying());

		host.tap(755, 38);
		host.frames(30);
		host.tap(404, 333);
		assertTrue(host.waitFor("SceneMapPass", 20));
		host.tap(702, 31);
		host.frames(30);
		assertEquals("FightLayer", host.scene());
	}
}
