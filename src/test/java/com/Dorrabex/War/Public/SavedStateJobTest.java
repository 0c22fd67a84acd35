/*
 * Checks that progress outlives a restart. A first game runs in a separate JVM on a fresh data
 * directory, driven by a script file; then a new Host starts on that same directory and reads the
 * gold, the owned shop items, the skill charges and the pass state. Because the first game runs in
 * its own process, the second start cannot see its in-memory state, only what reached the data
 * directory.
 */
package com.Dorrabex.War.Public;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Host;

/** Saved state: what the first run earned and bought is there after the game is started again. */
@RunWith(RobolectricTestRunner.class)
public class SavedStateJobTest {

	/** Plays the script in a game of its own process, which ends when the script does. */
	private static void playInOwnProcess(File data, String... script) throws Exception {
		// The script goes one command per line, in UTF-8, into the data directory; the child finds
		// it through -Dscript and its data through -Ddata.
		File file = new File(data, "script.txt");
		Files.write(file.toPath(), Arrays.asList(script), StandardCharsets.UTF_8);
		List<String> command = new ArrayList<>(Arrays.asList(
				new File(System.getProperty("java.home"), "bin/java").getPath(),
				"--add-opens=java.base/java.io=ALL-UNNAMED",
				"-Drobolectric.usePreinstrumentedJars=false",
				"-Drobolectric.shadowMediaPlayer.invalidStateBehavior=EMULATE",
				"-Dscript=" + file, "-Ddata=" + data));
		// The local Maven repository is passed on only when this JVM was given one.
		if (System.getProperty("maven.repo.local") != null)
			command.add("-Dmaven.repo.local=" + System.getProperty("maven.repo.local"));
		// Under surefire its test class path is used, otherwise this JVM's. The child runs
		// host.GameRunner through JUnitCore, whose exit code is 0 only when that run passes.
		command.addAll(Arrays.asList("-cp", System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")),
				"org.junit.runner.JUnitCore", "host.GameRunner"));
		// Output and errors are merged into game.log in the data directory.
		Process game = new ProcessBuilder(command).redirectErrorStream(true)
				.redirectOutput(new File(data, "game.log")).start();
		// The log text is the assertion message, so a failing child's output shows in this test's
		// failure.
		assertEquals(new String(Files.readAllBytes(new File(data, "game.log").toPath())), 0, game.waitFor());
	}

	@Test
	public void goldOwnedItemsChargesAndPassesSurviveARestart() throws Exception {
		// A new temporary directory, so no earlier save can be read.
		File data = Files.createTempDirectory("saved-game").toFile();
		// first run: the gift, then a skill bought in the mall (300 gold)
		playInOwnProcess(data, "wait StartGame 600", "tap 572 287", "tap 306 31", "tap 355 31", "frames 30",
				"tap 143 140", "frames 60", "tap 500 340", "frames 60");

		// Second start on the same directory, in this process.
		Host host = new Host().start(data);
		assertTrue(host.waitFor("StartGame", 600));
		assertEquals(699, host.gold());
		// The saved money must match what the host reads.
		assertEquals(699, WPE.GetPlayMoney());
		// Ownership, skill charges and pass 0 of map 0 come back only from the saved state.
		assertTrue(WPE.GetStoreShopWeaponState("shop_weapon_5"));
		assertTrue(WPE.GetStoreShopSkillState("shop_skill_0"));
		assertEquals(1, WPE.GetUseSkillFire());
		assertEquals(2, WPE.GetUseSkillFrost());
		assertTrue(WPE.GetStoreMapPassState(0, 0));
	}
}
