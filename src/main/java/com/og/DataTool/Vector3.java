/*
 * Adds a third float V3 to Vector2; the inherited operations ignore it.
 */
package com.og.DataTool;

public class Vector3 extends Vector2 {

	public float V3;

	public Vector3(float _v1,float _v2,float _v3) {
		super(_v1,_v2);
		
		V3 = _v3;
	}
}
