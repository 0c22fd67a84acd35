/*
 * Tests frame animation on a fake GL that records, by method name, the arguments of the last call
 * of each GL method. One test paints a single part in 0x80FF0000 under a white tint and reads the
 * glColor4f that was sent. The other adds two frames that share one anchor vector and checks the
 * second frame's anchor in pixels.
 */
package com.og.Kernel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.og.DataTool.Vector2;
import com.og.DataTool.Vector4;
import com.og.KernelControl.Label;

import host.FakeGL;

/** Frame sequences and their animation: the parts' anchors and colours. */
@RunWith(RobolectricTestRunner.class)
public class FrameAnimationTest {

	/**
	 * Filled by FakeGL; JUnit makes a new instance per test, so each test starts with an empty
	 * record.
	 */
	private final Map<String, Object[]> gl = new HashMap<String, Object[]>();

	@Before
	public void fakeGL() {
		// Installed before each test, so every GL call of the paint is recorded.
		Kernel.GL = FakeGL.create(new HashSet<Object>(), gl);
	}

	private static Image image(float w, float h) {
		return new Image("part", new Vector4(0, 0, w, h), new Texture());
	}

	@Test
	public void aPartIsDrawnInItsOwnColourAndAlpha() {
		FrameSequence fs = new FrameSequence("fs");
		// As ARGB, 0x80FF0000 is alpha 0x80 (about 0.5) and red 0xFF, so red 1 × 0.5 gives the
		// expected 0.5, 0, 0, 0.5.
		fs.AddFrame(image(8, 8), new Vector2(), new Vector2(), new Vector2(1, 1), 0x80FF0000, 0, 100);
		FrameAnimation animation = new FrameAnimation();
		animation.playFrameSequence(fs);
		animation.Paint(new Graphics(new Label(0, 0, null)), 0, 0, 0, 0, 1, 1, 0, 0xFFFFFFFF);
		// half-transparent red, premultiplied by its alpha
		Object[] colour = gl.get("glColor4f");
		assertArrayEquals(new float[] {0.5f, 0, 0, 0.5f},
				new float[] {(Float) colour[0], (Float) colour[1], (Float) colour[2], (Float) colour[3]}, 0.01f);
	}

	@Test
	public void oneAnchorVectorGivesEveryFrameTheSameAnchor() {
		FrameSequence fs = new FrameSequence("fs");
		Vector2 anchor = new Vector2(0.5f, 0.25f);
		Image im = image(64, 32);
		// The same Vector2 goes to both frames as a fraction of the 64×32 image. The second frame
		// must still get 0.5 × 64 = 32 and 0.25 × 32 = 8.
		fs.AddFramef(im, new Vector2(), anchor, new Vector2(1, 1), -1, 0, 10);
		fs.AddFramef(im, new Vector2(), anchor, new Vector2(1, 1), -1, 0, 10);
		assertEquals(32, fs.get(1).getFrame(0).m_vec2Anchor.V1, 0);
		assertEquals(8, fs.get(1).getFrame(0).m_vec2Anchor.V2, 0);
	}
}
