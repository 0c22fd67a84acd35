/*
 * Draws an 8×4 image through the matrix overload of drawImage, moved by 10,20. It then reads the
 * vertex buffer sent to glVertexPointer from the fake GL's record of last calls.
 */
package com.og.Kernel;

import static org.junit.Assert.assertArrayEquals;

import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.og.DataTool.OG_Matrix;
import com.og.DataTool.Vector4;

import host.FakeGL;

/** The renderer's draw calls: what they send to GL. */
@RunWith(RobolectricTestRunner.class)
public class OGGLRenderTest {

	@Test
	public void theMatrixOverloadMovesAllSixVerticesOfThreeFloats() {
		Map<String, Object[]> gl = new HashMap<String, Object[]>();
		Kernel.GL = FakeGL.create(new HashSet<Object>(), gl);
		Image im = new Image("im", new Vector4(0, 0, 8, 4), new Texture());
		OG_Matrix move = new OG_Matrix();
		move.LoadIdentity();
		move.Translate(10, 20);
		Kernel.Render().drawImage(im, move, 0xFFFFFFFF);
		// In glVertexPointer(size, type, stride, pointer) the buffer is argument 3.
		FloatBuffer sent = (FloatBuffer) gl.get("glVertexPointer")[3];
		float[] vertices = new float[sent.capacity()];
		sent.get(0, vertices);
		// Two triangles of three floats per vertex. x runs 10 to 18 and y runs 20 to 24, which is
		// the 8×4 image moved by 10,20, with z 0.
		assertArrayEquals(new float[] {10, 24, 0, 10, 20, 0, 18, 24, 0, 18, 24, 0, 10, 20, 0, 18, 20, 0},
				vertices, 0);
	}
}
