/*
 * Mutable two-component float vector whose V1 and V2 are used as x and y by Tools. add, sub,
 * multiply and division work per component and return new instances, while Abs, reset and
 * SetVector2 change this object in place.
 */
package com.og.DataTool;

public class Vector2 {

	public float V1;
	public float V2;
	
	public Vector2(float _v1,float _v2)
	{
		SetVector2(_v1,_v2);
	}
	
	public Vector2(Vector2 vec)
	{
		SetVector2(vec.V1,vec.V2);
	}
	
	public Vector2()
	{
		SetVector2(0,0);
	}
	
	
	public void Abs()
	{
		
		V1 = java.lang.Math.abs(V1);
		V2 = java.lang.Math.abs(V2);
	}
	
	
	/**
	 * 本向量是否大与所有比较向量
	 * @param x
	 * @param y
	 * @return
	 */
	public boolean Max(float x,float y)
	{
		// Both components must be at least as large: (3,5).Max(3,4) is true, (3,5).Max(4,1) is
		// false. Min applies the same test with less-or-equal.
		if(V1>=x && V2>=y)
			return true;
		return false;
	}
	
	public boolean Min(float x,float y)
	{
		if(V1<=x && V2<=y)
			return true;
		return false;
	}
	
	public boolean Max(Vector2 p)
	{
		if(V1>=p.V1 && V2>=p.V2)
			return true;
		return false;
	}
	
	public boolean Min(Vector2 p)
	{
		if(V1<=p.V1 && V2<=p.V2)
			return true;
		return false;
	}	
	
	protected void SetVector2(float _v1,float _v2)
	{
		V1 = _v1;
		V2 = _v2;
	}

	public void SetVector2(Vector2 vec)
	{
		V1 = vec.V1;
		V2 = vec.V2;
	}

	public Vector2 add(Vector2 p){
		return new Vector2(V1 + p.V1 ,V2 + p.V2);
	}
	
	public Vector2 sub(Vector2 p){
		return new Vector2(V1 - p.V1 ,V2 - p.V2);
	}
	
	public Vector2 multiply(Vector2 p){
		return new Vector2(V1 * p.V1 , V2 * p.V2);
	}
	
	public Vector2 division(Vector2 p){
		// Float division: a zero component in p gives Infinity or NaN rather than an exception.
		return new Vector2(V1 / p.V1 , V2 / p.V2);
	}
	
	public boolean equal(Vector2 p){
		// Exact comparison; Tools.CompareFloat offers a tolerance instead.
		return V1 == p.V1 && V2 == p.V2;
	}
	
	public void reset(){
		V1 = V2 = 0;
	}
	
	public Vector2 clone(){
		// Builds a plain Vector2, so on a Vector3 or Vector4 the copy keeps only V1 and V2.
		return new Vector2(V1,V2);
	}
	
	public String toString()
	{
		return "V1 : " + V1 + " V2 : " + V2;
	}
	
}
