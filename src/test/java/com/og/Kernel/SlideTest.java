/*
 * Checks two sliding windows. Slide's speed must stay a number when a press and its release fall
 * in the same millisecond. A TagSlide with no tab images must disable GL once, for the scissor
 * test only, across Paint and PaintOver.
 */
package com.og.Kernel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sliding windows Slide and TagSlide. */
@RunWith(RobolectricTestRunner.class)
public class SlideTest {

	@Test
	public void aTapReleasedAtOnceGivesNoNaNSpeed() {
		Slide slide = new Slide();
		// a few taps, so that at least one is released in the millisecond of its press
		for (int i = 0; i < 5; i++) {
			slide.OnTouchPressed(0, 10, 10);
			slide.OnTouchReleased(0, 10, 10);
			assertFalse(Float.isNaN(slide.speed));
		}
	}

	@Test
	public void tagSlideWithoutTabImagesEndsItsClipping() {
		final List<Integer> disabled = new ArrayList<Integer>();
		// A GL proxy that records only the capability passed to glDisable, so every disable made
		// by the two paints is seen.
		Kernel.GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(proxy, method, args) -> {
					if (method.getName().equals("glDisable"))
						disabled.add((Integer) args[0]);
					return null;
				});
		TagSlide slide = new TagSlide();
		slide.Paint(slide.GetGraphics());
		slide.PaintOver(slide.GetGraphics());
		// Exactly one disable, of GL_SCISSOR_TEST, so the clipping is ended once.
		assertEquals(1, disabled.size());
		assertEquals(GL10.GL_SCISSOR_TEST, (int) disabled.get(0));
	}
}
