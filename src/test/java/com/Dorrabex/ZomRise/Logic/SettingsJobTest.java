/*
 * Opens settings from the menu's top-right button and switches music, then sound effects, off and
 * back on. After each tap it checks the Kernel flags, the GameAudio volumes and the button images.
 * The music level is also read through Robolectric's media player shadow, whose left volume shows
 * the level set on the menu music's player.
 */
package com.Dorrabex.ZomRise.Logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.og.Kernel.GameAudio;
import com.og.Kernel.Kernel;

import com.Dorrabex.ZomRise.Player;

import host.Host;

/** Settings: music and sound effects switch off and on, each toggle shows its state, close returns. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

	@Test
	public void togglesSilenceAndRestoreMusicAndEffects() throws Exception {
		Host host = Player.startGame();
		GameAudio audio = Kernel.gameAudio;
		assertTrue(audio.get("startmenu").isPlaying());
		host.tap(767, 32);
		assertEquals("GameSet", host.scene());
		assertTrue(host.shows("Btn_music_on") && host.shows("Btn_sfx_on"));

		host.tap(400, 215);
		assertFalse(Kernel.GetOpenMediaPlayer());
		assertEquals(0f, audio.getVolume(), 0f);
		assertEquals(0f, shadowOf(audio.get("startmenu")).getLeftVolume(), 0f);
		assertTrue(host.shows("Btn_music_off") && !host.shows("Btn_music_on"));
		host.tap(400, 215);
		assertTrue(Kernel.GetOpenMediaPlayer());
		// Turning music back on restores the player's volume to the full 1.
		assertEquals(1f, shadowOf(audio.get("startmenu")).getLeftVolume(), 0f);
		assertTrue(host.shows("Btn_music_on"));

		host.tap(400, 315);
		assertFalse(Kernel.GetOpenSoundSfx());
		assertEquals(0f, audio.getSfxVolume(), 0f);
		// Turning effects off leaves the music button on, so each toggle changes only its own
		// setting.
		assertTrue(host.shows("Btn_sfx_off") && host.shows("Btn_music_on"));
		host.tap(400, 315);
		assertTrue(Kernel.GetOpenSoundSfx());
		assertEquals(1f, audio.getSfxVolume(), 0f);

		host.tap(640, 96);
		assertEquals("StartGame", host.scene());
	}
}
