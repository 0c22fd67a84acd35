/*
 * Shared action constants: single-bit flags for move, scale, rotate, colour and anchor, so that
 * several can be ORed into one mask. Neutral defaults follow: a colour with all four components
 * 255, zero rotation, zero offset and anchor, and unit scale.
 */
package com.og.Kernel;

import com.og.DataTool.Colour;
import com.og.DataTool.Vector2;

public interface EnumAction {
    public int EnumIntActionMove = 0x00000000 | 0x00000001;
	public int EnumIntActionScale = 0x00000000 | 0x00000002;
	public int EnumIntActionRotate = 0x00000000 | 0x00000004;
	public int EnumIntActionColour = 0x00000000 | 0x00000008;
	public int EnumIntActionAnchor = 0x00000000 |0x00000010;
	public Colour EnumDefaultColour=new Colour(255,255,255,255);
	public float EnumfDefaultRotate=0;
	public Vector2 EnumVec2DefaultMove=new Vector2(0f,0f);
	public Vector2 EnumVec2DefaultScale=new Vector2(1f,1f);
    public Vector2 EnumVec2DefaultAnchor=new Vector2(0f,0f);
}
