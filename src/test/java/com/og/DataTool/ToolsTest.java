package com.og.DataTool;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Vector helpers, in the screen's convention (y down, angles counter-clockwise on screen). */
public class ToolsTest {

	@Test
	public void rotatingAVectorTurnsItByTheAngle() {
		assertEquals(0, Tools.rotateVectorX(10, 0, 90), 0.001f);
		assertEquals(-10, Tools.rotateVectorY(10, 0, 90), 0.001f);
	}
}
