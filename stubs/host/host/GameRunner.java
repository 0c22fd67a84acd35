/*
 * Starts the game on the Robolectric host and plays a script of the player's input:
 *   mvn -q test -Dtest=GameRunner -Dscript=FILE [-Ddata=DIR]
 * Script lines (# starts a comment): frames N | wait SCENE MAXFRAMES | tap X Y | press X Y |
 * release X Y | drag X1 Y1 X2 Y2 | back | dialog yes|no. Coordinates are on the 800x480 screen.
 * DATA keeps the saved game between runs, as a device's data folder does.
 */
package host;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameRunner {

	@Test
	public void play() throws Exception {
		String data = System.getProperty("data");
		Host host = new Host().start(data == null || data.isEmpty() ? null : new File(data));
		System.out.println("start -> scene " + host.scene() + ", gold " + host.gold());
		host.play(Files.readAllLines(Paths.get(System.getProperty("script")), StandardCharsets.UTF_8));
		host.close();
	}
}
