package com.og.Kernel;

import android.graphics.Bitmap;
import android.opengl.GLES10;
import android.opengl.GLUtils;

import com.og.DataTool.OG_LOG;
import com.og.DataTool.Vector2;

import java.nio.IntBuffer;

/**
 * 应该在游戏开始时onSurfaceCreated就加载
 */
public class Texture {
	/**
	 * m_Size holds the bitmap size in pixels; d_texSize holds the power-of-two size of the GL
	 * storage, which is always at least as large.
	 */
	Vector2 m_Size ;
	int m_Texture ;
	Vector2 d_texelScaling ;                //texture size * this = 1
    Vector2 d_texSize;                      //size for opengl image data
    String d_name ;                         // unique name to identify a Texture

    /**
     * Creates a GL texture name but allocates no storage, so d_texSize stays 0 and the texel
     * scaling stays 1.
     */
    public Texture(){
        m_Size = new Vector2(0.0f,0.0f);
        m_Texture = 0;
    	this.d_texelScaling = new Vector2(1.0f,1.0f);
        this.d_texSize = new Vector2(0.0f,0.0f);
        // generate the GL texture
        generateGLTexture();
    }
	public Texture(Bitmap bPicture){
        m_Size = new Vector2(0.0f,0.0f);
        m_Texture = 0;
    	this.d_texelScaling = new Vector2(1.0f,1.0f);
        this.d_texSize = new Vector2(0.0f,0.0f);
        // generate the GL texture
        generateGLTexture();
        
		setTexture(bPicture) ;
	}
	public Texture(Vector2 texSize){
        m_Size=new Vector2(texSize);
        m_Texture = 0;
    	this.d_texelScaling = new Vector2(1.0f,1.0f);
        this.d_texSize = new Vector2(0.0f,0.0f);
        // generate the GL texture
        generateGLTexture();
        
        setTextureSize(texSize);
        updateTexelScaling();
	}
    
    /**
     * Needs a current GL context. It leaves the new texture bound, and its filter, wrap and env
     * settings apply to that binding.
     */
    public void generateGLTexture(){
        //生成纹理
        IntBuffer buf=IntBuffer.allocate(1);//IntBuffer转int
        Kernel.GL.glGenTextures(1, buf);//创建一个纹理
        int nTexture = buf.get();
        
        //使用纹理
        Kernel.GL.glBindTexture(GLES10.GL_TEXTURE_2D, nTexture);//绑定纹理
        //设置纹理参数
        //纹理为缩小时使用的算法
        Kernel.GL.glTexParameterf(GLES10.GL_TEXTURE_2D, GLES10.GL_TEXTURE_MIN_FILTER, GLES10.GL_LINEAR);
        //同上,为放大时
        Kernel.GL.glTexParameterf(GLES10.GL_TEXTURE_2D, GLES10.GL_TEXTURE_MAG_FILTER, GLES10.GL_LINEAR);
        
        //超出纹理贴图范围的处理
        //GLES10.GL_CLAMP_TO_EDGE纹理像素用边界的颜色
        //粘贴的纹理在x轴上超出的处理算法
        Kernel.GL.glTexParameterf(GLES10.GL_TEXTURE_2D, GLES10.GL_TEXTURE_WRAP_S, GLES10.GL_CLAMP_TO_EDGE);
        //y轴上的处理算法
        Kernel.GL.glTexParameterf(GLES10.GL_TEXTURE_2D, GLES10.GL_TEXTURE_WRAP_T, GLES10.GL_CLAMP_TO_EDGE);
      
        //贴图后的处理算法
        Kernel.GL.glTexEnvf(GLES10.GL_TEXTURE_ENV, GLES10.GL_TEXTURE_ENV_MODE, GLES10.GL_MODULATE);
        
        this.m_Texture=nTexture;
    }
    /**
     * Returns the smallest power of two that is at least n, e.g. 300 -> 512 and 256 -> 256. Any n
     * of 1 or less gives 1.
     */
    int getNextPowerOf2(int n){
    	int r=1;//result
        while(r< n){
        	r<<=1;
        }
        return r;
    }

	/**
	 * Recycles the passed bitmap, so the caller must not use it afterwards. A null bitmap only
	 * logs and leaves the texture unchanged.
	 */
	public void setTexture(Bitmap im) {
		// setup image as texutre
        if (null==im)
        {
        	OG_LOG.e(100, "ERROR im = NULL!!");
            return;
        }
        m_Size.V2 = im.getHeight();
        m_Size.V1 = im.getWidth();
        d_texSize.V1 = getNextPowerOf2((int)m_Size.V1);
        d_texSize.V2 = getNextPowerOf2((int)m_Size.V2);
        
        // Both upload paths below act on the bound texture, so this must be bound first.
        Kernel.GL.glBindTexture(GLES10.GL_TEXTURE_2D, m_Texture);
        //just set texels if matches current
        if((d_texSize.V1 == m_Size.V1) && (d_texSize.V2 == m_Size.V2))
        {
            GLUtils.texImage2D(GLES10.GL_TEXTURE_2D, 0, im, 0);
        }
        else
        {
            // The storage format follows the bitmap config, so texSubImage2D can copy into it. Any
            // other config uses RGBA bytes.
            Bitmap.Config imf = im.getConfig();
            //generate code based on format
            if (imf == Bitmap.Config.RGB_565) {
            	Kernel.GL.glTexImage2D(GLES10.GL_TEXTURE_2D, 0, GLES10.GL_RGB, (int)d_texSize.V1, (int)d_texSize.V2, 0, GLES10.GL_RGB, GLES10.GL_UNSIGNED_SHORT_5_6_5, null);
            } else if (imf == Bitmap.Config.ARGB_4444) {
            	Kernel.GL.glTexImage2D(GLES10.GL_TEXTURE_2D, 0, GLES10.GL_RGBA, (int)d_texSize.V1, (int)d_texSize.V2, 0, GLES10.GL_RGBA, GLES10.GL_UNSIGNED_SHORT_4_4_4_4, null);
            } else {
            	Kernel.GL.glTexImage2D(GLES10.GL_TEXTURE_2D, 0, GLES10.GL_RGBA, (int)d_texSize.V1, (int)d_texSize.V2, 0, GLES10.GL_RGBA, GLES10.GL_UNSIGNED_BYTE, null);
            }
            // we have created an empty GL texture of power-of-two size,
            // now copy the bitmap into its top-left corner
            GLUtils.texSubImage2D(GLES10.GL_TEXTURE_2D, 0, 0, 0, im);
        }
        // finished with the image
        im.recycle();
        // now that the texture is created, we can set the texel scaling values
        updateTexelScaling();
	}
	
	/**
	 * Writes into the existing storage at the offset and must fit inside d_texSize. Sizes and
	 * scaling are left unchanged, and the bitmap is not recycled.
	 */
	public void setTexture(Bitmap im,int nStartX,int nStartY) {
		// setup image as texutre
        if (null==im)
        {
        	OG_LOG.e(100, "ERROR im = NULL!!");
            return;
        }
        Kernel.GL.glBindTexture(GLES10.GL_TEXTURE_2D, m_Texture);
        // copy the bitmap into the existing texture at the given offset
       GLUtils.texSubImage2D(GLES10.GL_TEXTURE_2D, 0, nStartX, nStartY, im);

	}

	/**
	 * Allocates storage with undefined contents, e.g. 100x60 -> 128x64. m_Size and the texel
	 * scaling are not touched here.
	 */
	public void setTextureSize(Vector2 texSize){
        // calculate the actual texture vector2
        d_texSize.V1 = getNextPowerOf2((int) texSize.V1);
        d_texSize.V2 = getNextPowerOf2((int) texSize.V2);
        
        // creating a vailid texture seems to need a texture to be bound!
        Kernel.GL.glBindTexture(GLES10.GL_TEXTURE_2D, m_Texture);
        // create an 'empty' texture of the correct size.
        Kernel.GL.glTexImage2D(GLES10.GL_TEXTURE_2D, 0, GLES10.GL_RGBA, (int)d_texSize.V1, (int)d_texSize.V2, 0,
        		GLES10.GL_RGBA, GLES10.GL_UNSIGNED_BYTE, null);
	}
	/**
	 * Multiplying a pixel coordinate by this gives a 0..1 texture coordinate, e.g. 1/512 =
	 * 0.001953125. With a zero d_texSize it yields Infinity.
	 */
	public void updateTexelScaling(){
		d_texelScaling.V1 = 1.0f / d_texSize.V1;
        d_texelScaling.V2 = 1.0f / d_texSize.V2;
	}

}
