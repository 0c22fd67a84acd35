/*
 * Holds a 3x3 affine transform for 2D points in homogeneous form and composes scale, rotation and
 * translation into it. Each transform call builds its own matrix in the shared tempMatrix and
 * multiplies it on the left through Multiply, which uses the shared MultiplyMatrix as scratch. A
 * new matrix is all zeros, so LoadIdentity must run first or every product stays zero.
 */
package com.og.DataTool;

//矩阵  主要用来进行点或向量的缩放、旋转和位移
public class OG_Matrix
{
	protected float[][] m_f;
	/**
	 * Both static scratch matrices are shared by every instance.
	 */
	protected static OG_Matrix MultiplyMatrix = new OG_Matrix();     //实现矩阵相乘的临时矩阵
	protected static OG_Matrix tempMatrix = new OG_Matrix();         //临时矩阵 
	protected Vector2 Vec2MultiplyTemp;                              //矩阵乘以向量的临时结果
	
	public OG_Matrix()
	{
		m_f = new float[3][3];		
		initialize();
		Vec2MultiplyTemp = new Vector2();
	}
	
	void initialize()
	{
		for(int i = 0 ; i < m_f.length ; i++)
		{
			for(int j = 0 ; j < m_f[i].length ; j++)
			{
				m_f[i][j] = 0;
			}
		}
	}
	
	public void Scale(float scaleX, float scaleY)
	{
		tempMatrix.initialize();
		tempMatrix.m_f[0][0] = scaleX;
		tempMatrix.m_f[1][1] = scaleY;
		tempMatrix.m_f[2][2] = 1;
		// tempMatrix is multiplied on the left, so the new transform applies after those already held
		// here.
		Multiply(tempMatrix, this, this);
	}
	
	public void Rotate(float angle)
	{
		tempMatrix.initialize();
		// The angle is in degrees, and positive values turn (1,0) toward (0,1).
		tempMatrix.m_f[0][0] = (float)Math.cos(angle * 0.017453292f) * 1;
		tempMatrix.m_f[1][1] = (float)Math.cos(angle * 0.017453292f) * 1;
		tempMatrix.m_f[2][2] = 1;
		tempMatrix.m_f[0][1] = -1 * (float)Math.sin(angle * 0.017453292f);
		tempMatrix.m_f[1][0] = (float)Math.sin(angle * 0.017453292f);
		tempMatrix.m_f[2][2] = 1;
		Multiply(tempMatrix, this, this);
	}
	
	public void Translate(float translateX, float translateY)
	{
		tempMatrix.initialize();
		tempMatrix.m_f[0][0] = 1;
		tempMatrix.m_f[1][1] = 1;
		tempMatrix.m_f[2][2] = 1;
		tempMatrix.m_f[0][2] = translateX;
		tempMatrix.m_f[1][2] = translateY;
		Multiply(tempMatrix, this, this);
	}
	
	public void LoadIdentity()							
	{	
		for(int i = 0 ; i < m_f.length ; i++)
		{
			m_f[i][0] = 0;
			m_f[i][1] = 0;
			m_f[i][2] = 0;
		}	
		m_f[0][0] = 1;
		m_f[1][1] = 1;
		m_f[2][2] = 1;
	}
	
	public void Multiply(OG_Matrix A, OG_Matrix B, OG_Matrix result)
	{
		MultiplyMatrix.initialize();
		for (int i = 0; i < 3; i++)
		{
			for (int j = 0; j < 3; j++)
			{
				for (int k = 0; k < 3; k++)
				{
					MultiplyMatrix.m_f[i][j] += A.m_f[i][k] * B.m_f[k][j];
				}
			}
		}
		// Summing into scratch before copying lets result be A or B itself, as the transform
		// methods do.
		arrayCopy(MultiplyMatrix, result);
	}
	
	public void Multiply(OG_Matrix A , Vector2 B , Vector2 result)
	{
		// The point is treated as having a third coordinate of 1, and the bottom row is ignored;
		// after LoadIdentity, Translate(5,0) and Scale(2,2), the point (1,0) maps to (12,0).
		Vec2MultiplyTemp.V1 = A.m_f[0][0] * B.V1 + A.m_f[0][1] * B.V2 + A.m_f[0][2] * 1;
		Vec2MultiplyTemp.V2 = A.m_f[1][0] * B.V1 + A.m_f[1][1] * B.V2 + A.m_f[1][2] * 1;
		result.V1 = Vec2MultiplyTemp.V1;
		result.V2 = Vec2MultiplyTemp.V2;
	}
	
	public static void arrayCopy(OG_Matrix A , OG_Matrix B)
	{
		for(int i = 0 ; i < 3 ; i++)
		{
			System.arraycopy(A.m_f[i], 0, B.m_f[i], 0, 3);
		}
	}
	
}
