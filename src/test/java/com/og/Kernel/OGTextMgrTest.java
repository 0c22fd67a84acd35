/*
 * Tests OGTextMgr, which draws texts into rows of the shared NameImageset texture. A second text
 * must share the first one's texture, and loading a text again returns the same Image. After
 * deletes, a new text must take a freed row, not one still in use.
 */
package com.og.Kernel;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.util.HashSet;

import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.FakeGL;

/** Texts drawn into rows of the shared "NameImageset" texture. */
@RunWith(RobolectricTestRunner.class)
public class OGTextMgrTest {

	private final OGTextMgr text = new OGTextMgr();

	@Before
	public void freshTextureSet() {
		// Each test gets a fresh fake GL and no NameImageset, so rows used by another test do not
		// carry over.
		Kernel.GL = FakeGL.create(new HashSet<Object>());
		Kernel.DelImage("NameImageset");
	}

	private Image load(String str) {
		return text.LoadText(str, 16, Color.WHITE);
	}

	@Test
	public void aSecondTextSharesTheTextureAndKeepsTheFirst() {
		Image first = load("first");
		Image second = load("second");
		assertNotNull(second);
		assertSame(first.GetTexture(), second.GetTexture());
		assertSame(first, load("first"));
		assertSame(first, text.GetImage("first"));
	}

	@Test
	public void aNewTextTakesAFreeRowAndNotALiveOne() {
		load("a");
		load("b");
		Image c = load("c");
		// With a, b and c loaded, a is deleted and d is loaded. Then b is deleted, and e must land
		// on a row whose y differs from both c's and d's.
		text.DelText("a");
		Image d = load("d");
		text.DelText("b");
		Image e = load("e");
		assertNotEquals(c.m_vec2Position.V2, e.m_vec2Position.V2, 0);
		assertNotEquals(d.m_vec2Position.V2, e.m_vec2Position.V2, 0);
		assertSame(c, text.GetImage("c"));
	}
}
