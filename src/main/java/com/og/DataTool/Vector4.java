/*
 * Extends Vector3 with a fourth float V4; inherited operations still use only V1 and V2.
 */
package com.og.DataTool;

public class Vector4 extends Vector3 {

	public Vector4(float _v1, float _v2, float _v3,float _v4) {
		super(_v1, _v2, _v3);
		
		V4 = _v4;
	}

	public float V4;
}
