/*
 * One drawable layer of a Frame: image, position, anchor, scale, a colour built from a packed int,
 * and angle, which FrameAnimation.Paint reads field by field.
 */
package com.og.Kernel;

import com.og.DataTool.Colour;
import com.og.DataTool.Vector2;

class FrameDef {
	public Image d_im;
	public Vector2 d_pos,m_vec2Anchor;
	public Vector2 d_scale;
	public Colour m_Colour;
	public float d_angle;
	public FrameDef(Image im,Vector2 pos, Vector2 anchor, Vector2 scale , int colour, float angle)
	{
		d_im = im;
		d_pos = new Vector2(pos);	
		m_vec2Anchor = new Vector2(anchor);
		d_scale = new Vector2(scale);	
		m_Colour = new Colour(colour);
		d_angle = angle;
	}
}
