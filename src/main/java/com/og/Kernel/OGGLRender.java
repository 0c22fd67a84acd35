/*
 * Draws textured quads, lines, circles and filled quads through the OpenGL ES 1.x context in
 * Kernel.GL, and manages its projection, scissor and blend state. glCreated sets the global state
 * once the context exists, and Changed sets the viewport and a y-down orthographic projection for
 * each surface size. Each draw method resets the modelview matrix before building its own
 * transform, so no transform carries over from one draw to the next. All draws share m_Colour,
 * which is overwritten from the ARGB argument on every call. Every GL sequence sits in a try/catch
 * that only logs, so a failure ends that one call.
 */
package com.og.Kernel;

import android.opengl.GLU;

import com.og.DataTool.Colour;
import com.og.DataTool.OG_LOG;
import com.og.DataTool.OG_Math;
import com.og.DataTool.OG_Matrix;
import com.og.DataTool.OG_Rect;
import com.og.DataTool.Tools;
import com.og.DataTool.Vector2;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Shared renderer, reached through getSingleton or Kernel.Render().
 */
public class OGGLRender
{
	public static final int BM_NONE = 0;
	public static final int BM_NORMAL = 1;
	public static final int BM_PARTICLE = 2;
	public static final int BM_COPY = 3;
	/**
	 * Created on the first getSingleton call and then returned by every later call.
	 */
	protected static OGGLRender glrender = null;

	public static  OGGLRender getSingleton()
	{
		if(glrender != null)
			return glrender;

		glrender = new OGGLRender();
		return glrender;
	}

	/**
	 * Scratch colour reused by every draw call. Its value is only valid for the call that last set
	 * it.
	 */
	protected Colour m_Colour = new Colour();

	/**
	 * surfaceWidth and surfaceHeight are pixels for the viewport, while width and height define
	 * the logical coordinate space. For example, a 1080x1920 surface with a 480x800 logical space
	 * gives 2.25 by 2.4 pixels per unit.
	 */
	public void Changed(int surfaceWidth,int surfaceHeight, int width, int height)
	{
			try
			{
				if(Kernel.GL != null)
				{
					Kernel.GL.glViewport(0, 0, surfaceWidth, surfaceHeight);
		
					Kernel.GL.glMatrixMode(GL10.GL_PROJECTION);
					Kernel.GL.glLoadIdentity();
					// The look-at runs after the ortho mapping and negates y, so logical y=0 is at
					// the top and y grows downward, which Scissor relies on.
					GLU.gluLookAt(Kernel.GL, 0.0F, 0.0F, -1F, 0.0F, 0.0F, 0.0F, 0.0F, -1F, -1F);
					Kernel.GL.glOrthof(0.0F, width, 0.0F, height, -2000F, 2000F);
					// Returning to modelview means the draw methods' glLoadIdentity calls never
					// touch the projection.
					Kernel.GL.glMatrixMode(GL10.GL_MODELVIEW);
					Kernel.GL.glLoadIdentity();
				}
			}
			catch (Exception e) {
				OG_LOG.e("OGGLRender  throw new Exception");	
			}
	}

	public void DisableScissor()
	{
			try
			{
				Kernel.GL.glDisable(GL10.GL_SCISSOR_TEST);
			}
			catch (Exception e) {
				OG_LOG.e("OGGLRender  throw new Exception");	
			}
	}

	/**
	 * Takes a logical rectangle with a top-left origin and converts it to GL's bottom-left pixel
	 * origin. With screen height 1920, height scale 2.4, top 100 and fHeight 200, height is 480
	 * and the bottom row is 1920-240-480=1200. x holds that row and y the left column, hence
	 * glScissor(y, x, ...). Clipping stays on until DisableScissor.
	 */
	public void Scissor(int left, int top, int fWidth, int fHeight)
	{
			try
			{
				int width = (int) (fWidth*OGMainActivity.m_fWidthScale);
				int height = (int) (fHeight*OGMainActivity.m_fHeightScale);
				int x = (int) (OGMainActivity.m_fScrnHeight-top*OGMainActivity.m_fHeightScale-height);
				int y = (int) (left*OGMainActivity.m_fWidthScale);
				Kernel.GL.glEnable(GL10.GL_SCISSOR_TEST);
				Kernel.GL.glScissor(y, x, width, height);
			}
			catch (Exception e) {
				OG_LOG.e("OGGLRender  throw new Exception");	
			}
	}

	/**
	 * Approximates the circle with steps chords through drawLine, advancing 360/steps degrees each
	 * time. The sine is negated for the y-down space, so steps=4, radius 10 at the origin goes
	 * (10,0)->(0,-10)->(-10,0)->(0,10), counterclockwise on screen. A steps value of zero or less
	 * draws nothing.
	 */
	public void drawCircle(float x, float y, float radius, int steps, float width, int colour)
	{
			float angle = 0.0F;
			for (int i = 0; i < steps; i ++) {
				try
				{
					OGGLRender render = Kernel.Render();
					float startX = (float) Math.cos(OG_Math.DegToRad(angle)) * radius + x;
					float startY = (float) -Math.sin(OG_Math.DegToRad(angle)) * radius + y;
					angle += 360.0F / steps;
					render.drawLine(startX, startY, (float) Math.cos(OG_Math.DegToRad(angle)) * radius + x, (float) -Math.sin(OG_Math.DegToRad(angle)) * radius + y, width, colour);
				}
				catch (Exception e) {
					OG_LOG.e("OGGLRender  throw new Exception");
					break;
				}
			}
	}

	/**
	 * The GL matrix becomes T(x,y)·R(angle)·S(scale)·T(-ox,-oy), so (ox,oy) is the image-local
	 * pivot that lands on (x,y). A z scale of 0 flattens depth. RGB is premultiplied by alpha to
	 * match the ONE, ONE_MINUS_SRC_ALPHA blend.
	 */
	public void drawImage(Image image, float x, float y, float ox, float oy, float scalex, float scaley, float angle, int colour)
	{
			if (image != null) 
			{
				try
				{
					m_Colour.setARGB(colour);
					Kernel.GL.glLoadIdentity();
					Kernel.GL.glTranslatef(x, y, 0.0F);
					Kernel.GL.glRotatef(angle, 0.0F, 0.0F, 1.0F);
					Kernel.GL.glScalef(scalex, scaley, 0.0F);
					Kernel.GL.glTranslatef(-ox, -oy, 0.0F);
					Kernel.GL.glColor4f(m_Colour.m_fRed * m_Colour.m_fAlpha, m_Colour.m_fGreen * m_Colour.m_fAlpha, m_Colour.m_fBlue * m_Colour.m_fAlpha, m_Colour.m_fAlpha);
					Kernel.GL.glVertexPointer(3, GL10.GL_FLOAT, 0, image.m_TriggerBuffer);
					Kernel.GL.glTexCoordPointer(2, GL10.GL_FLOAT, 0, image.m_TexCoords);
					Kernel.GL.glBindTexture(GL10.GL_TEXTURE_2D, image.GetTexture().m_Texture);
					Kernel.GL.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
				}
				catch (Exception e) {
					OG_LOG.e("OGGLRender  throw new Exception");	
				}
			}
	}

	/**
	 * Transforms the six vertices on the CPU with the OG_Matrix and leaves the GL modelview at
	 * identity. A new vertex buffer is built on every call.
	 */
	public void drawImage(Image image, OG_Matrix transform, int colour)
	{
			int count;
			if (image == null)
				return;

			try
			{
				count = 0;
				m_Colour.setARGB(colour);
				Kernel.GL.glLoadIdentity();
				// Six vertices of x, y, z: x and y go through the transform, z is kept.
				float[] vertex = new float[18];
				Vector2 p = new Vector2();

				while (count < 18) 
				{
					// x and y are read from the image's vertex buffer, and the result is written
					// into p.
					transform.Multiply(transform, new Vector2(image.m_TriggerBuffer.get(count), image.m_TriggerBuffer.get(count + 1)), p);
					vertex[count] = p.V1;
					vertex[count + 1] = p.V2;
					vertex[count + 2] = image.m_TriggerBuffer.get(count + 2);
					count += 3;
				}
				
				FloatBuffer newTriggerBuffer = Tools.floatToBuffer(vertex);

				Kernel.GL.glColor4f(m_Colour.m_fRed * m_Colour.m_fAlpha, m_Colour.m_fGreen * m_Colour.m_fAlpha, m_Colour.m_fBlue * m_Colour.m_fAlpha, m_Colour.m_fAlpha);
				Kernel.GL.glVertexPointer(3, GL10.GL_FLOAT, 0,newTriggerBuffer);
				Kernel.GL.glTexCoordPointer(2, GL10.GL_FLOAT, 0, image.m_TexCoords);
				Kernel.GL.glBindTexture(GL10.GL_TEXTURE_2D, image.GetTexture().m_Texture);
				Kernel.GL.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
				// clear() only resets the buffer's position and limit.
				newTriggerBuffer.clear();
			}
			catch (Exception e) {
				OG_LOG.e("OGGLRender  throw new Exception");	
			}
	}

	/**
	 * Draws only the rect sub-region of the image as a quad sized to that region, positioned with
	 * the same GL transform as the first overload. For example, an image at (64,0), rect 16,8 to
	 * 48,40 and texel scaling 1/256 give p=(32,32), l=0.3125, t=0.03125, r=0.4375 and b=0.15625.
	 */
	public void drawImage(Image image, OG_Rect rect, float x, float y, float ox, float oy, float scalex, float scaley, float angle, int colour)
	{
			if (image == null)
				return;
			try
			{
				m_Colour.setARGB(colour);
				Kernel.GL.glLoadIdentity();
				Kernel.GL.glTranslatef(x, y, 0.0F);
				Kernel.GL.glRotatef(angle, 0.0F, 0.0F, 1.0F);
				Kernel.GL.glScalef(scalex, scaley, 0.0F);
				Kernel.GL.glTranslatef(-ox, -oy, 0.0F);
				Vector2 p = new Vector2(rect.d_right - rect.d_left, rect.d_bottom - rect.d_top);
				float[] vertex = 
				{
					0.0F, p.V2,	0.0F, 
					0.0F, 0.0F,	0.0F, 
					p.V1, p.V2,	0.0F, 
					p.V1, p.V2,	0.0F, 
					0.0F, 0.0F,	0.0F, 
					p.V1, 0.0F,	0.0F
				};
				FloatBuffer newTriggerBuffer = Tools.floatToBuffer(vertex);

				Texture texture = image.GetTexture();

				float l = (image.m_vec2Position.V1 + rect.d_left) * texture.d_texelScaling.V1;
				float t = (image.m_vec2Position.V2 + rect.d_top) * texture.d_texelScaling.V2;
				float r = l + p.V1 * texture.d_texelScaling.V1;
				float b = t + p.V2 * texture.d_texelScaling.V2;
				// The pairs follow the vertex order above, so local y=0 samples row t.
				float[] texCoords = {l, b, l, t, r, b, r, b, l, t, r, t};
				FloatBuffer newCoordBuffer = Tools.floatToBuffer(texCoords);

				Kernel.GL.glColor4f(m_Colour.m_fRed * m_Colour.m_fAlpha, m_Colour.m_fGreen * m_Colour.m_fAlpha, m_Colour.m_fBlue * m_Colour.m_fAlpha, m_Colour.m_fAlpha);
				Kernel.GL.glVertexPointer(3, GL10.GL_FLOAT, 0,newTriggerBuffer);
				Kernel.GL.glTexCoordPointer(2, GL10.GL_FLOAT,0, newCoordBuffer);
				Kernel.GL.glBindTexture(GL10.GL_TEXTURE_2D, image.GetTexture().m_Texture);
				Kernel.GL.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
			}
			catch (Exception e) {
				OG_LOG.e("OGGLRender  throw new Exception");	
			}
	}

	public void drawLine(float x1, float y1, float x2, float y2, float width, int colour)
	{
			try
			{
				m_Colour.setARGB(colour);
				// Texturing is switched off so the line uses the flat colour only, and it is
				// switched back on afterwards because the other draws expect it enabled.
				Kernel.GL.glDisable(GL10.GL_TEXTURE_2D);
				Kernel.GL.glLoadIdentity();
				float[] vertex = 
				{
					x1, y1, 0.0F, x2, y2,
					0.0F
				};
				FloatBuffer newTriggerBuffer = Tools.floatToBuffer(vertex);

				// Unlike the image draws, this colour is not premultiplied.
				Kernel.GL.glColor4f(m_Colour.m_fRed, m_Colour.m_fGreen, m_Colour.m_fBlue, m_Colour.m_fAlpha);
				Kernel.GL.glLineWidth(width);
				Kernel.GL.glVertexPointer(3, GL10.GL_FLOAT, 0,newTriggerBuffer);
				Kernel.GL.glDrawArrays(GL10.GL_LINE_STRIP, 0, 2);
				Kernel.GL.glEnable(GL10.GL_TEXTURE_2D);
			}
			catch (Exception e) {
				OG_LOG.e("OGGLRender  throw new Exception");

			}
	}

	/**
	 * Corners 1, 2, 3 and 3, 2, 4 form the two triangles, so points 2 and 3 must be the shared
	 * diagonal, as in (0,0), (w,0), (0,h), (w,h).
	 */
	public void drawRect(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4, int colour)
	{
			try
			{
				m_Colour.setARGB(colour);
				Kernel.GL.glLoadIdentity();
				Kernel.GL.glDisable(GL10.GL_TEXTURE_2D);
				Kernel.GL.glColor4f(m_Colour.m_fRed, m_Colour.m_fGreen,
						m_Colour.m_fBlue, m_Colour.m_fAlpha);
				float[] vertex = { 
						x1, y1, 0.0F,
						x2, y2, 0.0F, 
						x3, y3, 0.0F, 
						x3, y3, 0.0F,
						x2, y2, 0.0F, 
						x4, y4, 0.0F 
						};
				FloatBuffer newTriggerBuffer = Tools.floatToBuffer(vertex);
				
				Kernel.GL.glVertexPointer(3, GL10.GL_FLOAT, 0,newTriggerBuffer);
				Kernel.GL.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
				Kernel.GL.glEnable(GL10.GL_TEXTURE_2D);
			}
			catch (Exception e) {
				OG_LOG.e("OGGLRender  throw new Exception");
			}

	}
	
	/**
	 * Sets the baseline state that the draw methods assume: texturing on, blending for
	 * premultiplied colour, and no depth test, so later draws cover earlier ones.
	 */
	public void glCreated()
	{
		try
		{
			if(Kernel.GL != null)
			{
				Kernel.GL.glEnable(GL10.GL_TEXTURE_2D);
				
				Kernel.GL.glShadeModel(GL10.GL_SMOOTH);

				/*
				 * black clear colour
				 * */
				Kernel.GL.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);

				Kernel.GL.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT,GL10.GL_NICEST);

				/*
				 * blending for premultiplied alpha
				 * */
				Kernel.GL.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);

				/*
				 * GL_BLEND enabled
				 * */
				Kernel.GL.glEnable(GL10.GL_BLEND);

				/**
				 * GL_DEPTH_TEST disabled
				 * */
				Kernel.GL.glDisable(GL10.GL_DEPTH_TEST);

				/*
				 * GL_DITHER disabled
				 * */
				Kernel.GL.glDisable(GL10.GL_DITHER);

				/*
				 * alpha testing Enabled
				 * */
				Kernel.GL.glEnable(GL10.GL_ALPHA_TEST);
				// Discards fragments with alpha at or below 0.004. In 8 bits that means alpha 0 or
				// 1/255, since 2/255 is about 0.0078.
				Kernel.GL.glAlphaFunc(GL10.GL_GREATER,0.004F);
				
			}
		}
		catch (Exception e) 
		{
			OG_LOG.e("OGGLRender  throw new Exception");
		}
	}

	/*
	 * Blend Function
	 * 0: DST_ALPHA, ONE_MINUS_DST_ALPHA
	 * 1: ONE, ONE_MINUS_SRC_ALPHA
	 * 2: SRC_ALPHA, ONE
	 * 3: ONE, ZERO
	 * */
	public void setBlend(int mode)
	{
		try
		{
			// BM_NORMAL restores glCreated's default. BM_PARTICLE adds source over the
			// destination, and BM_COPY overwrites it. Unknown modes are logged and leave the
			// current blend unchanged.
			switch (mode) 
			{
				case BM_NORMAL:
				{
					Kernel.GL.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
					break;
				}
				case BM_PARTICLE:
				{
					Kernel.GL.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
					break;
				}
				case BM_COPY:
				{
					Kernel.GL.glBlendFunc(GL10.GL_ONE, GL10.GL_ZERO);
					break;
				}
				case BM_NONE:
				{
					Kernel.GL.glBlendFunc(GL10.GL_DST_ALPHA, GL10.GL_ONE_MINUS_DST_ALPHA);
					break;
				}
				default:
				{
					OG_LOG.e("SetBlendMode: mode is not supported! mode: " + mode);
					break;
				}
			}
		}
		catch (Exception e) 
		{
			OG_LOG.e("OGGLRender  throw new Exception");
		}
		
	}
}
