/*
 * Stand-in for the device that hosts the game: it plays the part of GLSurfaceView (surface created,
 * surface changed to 800x480, one onDrawFrame a frame) and of the touch screen and keys, and keeps
 * the game's saved data between runs as a device's data folder does. Runs under Robolectric.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.Dorrabex.ZomRise.MyMain;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.Scene;

public class Host {

	private ActivityController<MyMain> controller;
	private MyMain game;
	private final Set<Object> drawn = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
	private final GL10 gl = FakeGL.create(drawn);
	private File dataDir;

	/** Starts the game; saved data is read from dataDir (when not null) and written back by close. */
	public Host start(File dataDir) throws IOException {
		this.dataDir = dataDir;
		if (dataDir != null && dataDir.isDirectory())
			copyXml(dataDir, prefsDir());
		// gives every MediaPlayer data source a length, so the music players prepare and start
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(MyMain.class).setup();
		game = controller.get();
		game.onSurfaceCreated(gl, null);
		game.onSurfaceChanged(gl, 800, 480);
		return this;
	}

	/** Ends the game as a device closes it, and keeps its saved data. */
	public void close() throws IOException {
		controller.pause().stop().destroy();
		if (dataDir != null) {
			dataDir.mkdirs();
			copyXml(prefsDir(), dataDir);
		}
	}

	public MyMain game() {
		return game;
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			drawn.clear();
			game.onDrawFrame(gl);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Draws frames until the named scene is current, at most max frames; true when it is. */
	public boolean waitFor(String sceneName, int max) {
		for (int i = 0; i < max && !sceneName.equals(scene()); i++)
			frames(1);
		return sceneName.equals(scene());
	}

	public void press(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	/** Moves a held finger. */
	public void move(float x, float y) {
		touch(MotionEvent.ACTION_MOVE, x, y);
	}

	public void release(float x, float y) {
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void tap(float x, float y) {
		press(x, y);
		frames(1);
		release(x, y);
		frames(3);
	}

	/** Presses at the first point, moves to the second in ten steps, one frame each, and releases. */
	public void drag(float x1, float y1, float x2, float y2) {
		press(x1, y1);
		frames(1);
		for (int i = 1; i <= 10; i++) {
			move(x1 + (x2 - x1) * i / 10f, y1 + (y2 - y1) * i / 10f + (i % 2) * 0.5f);
			frames(1);
		}
		release(x2, y2);
		frames(3);
	}

	public void back() {
		long now = SystemClock.uptimeMillis();
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The Android dialog on screen, or null. */
	public AlertDialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
	}

	/** Answers the open Android dialog with its yes (positive) or no (negative) button. */
	public void answer(boolean yes) {
		dialog().getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** True when the last frame drew the named image whole (not a piece of it). */
	public boolean shows(String imageName) {
		return shows(Kernel.GetImage(imageName));
	}

	public boolean shows(Image image) {
		return image != null && drawn.contains(image.m_TexCoords);
	}

	public String scene() {
		Scene scene = Kernel.GetCurrentScene();
		return scene == null ? "" : scene.GetName();
	}

	/** The player's saved gold, read without touching the game's own store. */
	public int gold() {
		return game.getSharedPreferences("play_money_record", Context.MODE_PRIVATE).getInt("playMoney", 0);
	}

	/** Plays one script step; returns false for a line it does not know. */
	public boolean step(String line) {
		String[] w = line.trim().split("\\s+");
		switch (w[0]) {
		case "frames": frames(Integer.parseInt(w[1])); return true;
		case "wait": waitFor(w[1], Integer.parseInt(w[2])); return true;
		case "tap": tap(f(w[1]), f(w[2])); return true;
		case "press": press(f(w[1]), f(w[2])); return true;
		case "release": release(f(w[1]), f(w[2])); return true;
		case "drag": drag(f(w[1]), f(w[2]), f(w[3]), f(w[4])); return true;
		case "back": back(); return true;
		case "dialog": answer(w[1].equals("yes")); return true;
		default: return false;
		}
	}

	/** Plays a script, printing after each step which scene is current and the player's gold. */
	public void play(List<String> script) {
		for (String line : script) {
			if (line.trim().isEmpty() || line.trim().startsWith("#"))
				continue;
			if (!step(line))
				throw new IllegalArgumentException("unknown script step: " + line);
			System.out.println(line.trim() + " -> scene " + scene() + ", gold " + gold()
					+ (dialog() != null ? ", dialog open" : ""));
		}
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		game.onTouch(null, event);
		event.recycle();
	}

	private static float f(String s) {
		return Float.parseFloat(s);
	}

	private static File prefsDir() {
		return new File(RuntimeEnvironment.getApplication().getDataDir(), "shared_prefs");
	}

	private static void copyXml(File from, File to) throws IOException {
		File[] files = from.listFiles((dir, name) -> name.endsWith(".xml"));
		if (files == null)
			return;
		to.mkdirs();
		for (File file : files)
			Files.copy(file.toPath(), new File(to, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}
