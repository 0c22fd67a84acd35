/*
 * Holds one texture and a set of named rectangles cut from it, each stored as an Image that keeps
 * a reference back to this set. The constructor records one rectangle under the set's own name,
 * and the grid overload divides that rectangle's width and height, so it needs it present. Every
 * cut goes into both a name map for lookup by name and a vector whose order gives lookup by index.
 * againLoadTexture rebuilds the texture from the stored path and repoints the images in the
 * vector, while destroy and destroyTextures delete the GL texture by its handle.
 */
package com.og.Kernel;

import android.util.Xml;

import com.og.DataTool.OG_LOG;
import com.og.DataTool.Vector4;

import java.io.IOException;
import java.io.InputStream;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Vector;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 图集对象
 * 封装信息:m_MapImage——多剪切图集映射表//m_Texture——纹理句柄//m_VecImageIndex——多剪切信息索引变量
 */
public class Imageset {
    protected Texture m_Texture;                            //纹理句柄
    
    /**
     * Both collections hold the same Image objects: the map answers GetImage(String), the vector
     * answers GetImage(int) in creation order.
     */
    protected HashMap<String, Image> m_MapImage;            //多剪切图集映射表
    protected Vector<Image> m_VecImageIndex;                //多剪切信息索引变量
    /**
     * Also the key of the base image the constructor creates, which the grid CreateImage looks up.
     */
    protected String m_StrName;
    protected String m_StrPath;                             //只适用于内存还原纹理图集

    /**
     * The base image is created first, so it is index 0 and is counted by IsMultiCutImage.
     */
    public Imageset(String strName, String strPath, Texture tex, float x, float y, float width, float height) {
        m_MapImage = new HashMap<String, Image>(50);
        m_VecImageIndex = new Vector<Image>(50);

        m_Texture = tex;
        m_StrPath = strPath;
        m_StrName = strName;
        CreateImage(strName, x, y, width, height);
    }

    /**
     * 根据XML创建多剪切
     */
    public int CreateImage(String strName, String strXmlPath) {
        // Counts every config tag handled, including ones whose generated name already existed and
        // so were not added.
        int nReturn = 0;
        // The path is relative to assets and is opened through the activity, so Kernel.SetActivity
        // must have run first; try-with-resources closes the stream.
        try (InputStream is = Kernel.GetActivity().getAssets().open(strXmlPath)) {
            if (null != is) {
                XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例
                parser.setInput(is, "UTF-8"); // 设置输入流 并指明编码方式

                int eventType = parser.getEventType();
                int nCount = 0;
                while (XmlPullParser.END_DOCUMENT != eventType) {
                    switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Only config tags count; the first four attributes are read by position
                        // as x, y, width and height, whatever their names. Cuts are named strName
                        // plus a running number, e.g. strName "btn" gives btn0, btn1 in document
                        // order.
                        if (parser.getName().equals("config")) {
                            float x = Float.parseFloat(parser.getAttributeValue(0));
                            float y = Float.parseFloat(parser.getAttributeValue(1));
                            float w = Float.parseFloat(parser.getAttributeValue(2));
                            float h = Float.parseFloat(parser.getAttributeValue(3));
                            CreateImage(strName + nCount, x, y, w, h);
                            nReturn++;
                            nCount++;
                        }
                        break;
                    }
                    eventType = parser.next();
                }
            }
        } catch (IOException e) {
            // On a read or parse error the count of images made before the error is returned.
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        return nReturn;
    }

    public Image CreateImage(String strName, float x, float y, float w, float h) {
        Image img;
        // A duplicate name leaves the existing image unchanged, logs a warning and returns null.
        if (!m_MapImage.containsKey(strName)) {
            img = new Image(strName, new Vector4(x, y, w, h), this);
            m_MapImage.put(strName, img);
            m_VecImageIndex.add(img);
        } else {
            OG_LOG.w("Create Failed, name=" + strName + " already exist!!!!");
            img = null;
        }
        return img;
    }

    /**
     * 按行列等分整图创建多剪切
     */
    public void CreateImage(String strName, int row, int col) {
        // Cell sizes come from the base image stored under the set's name. Example: base 256 by
        // 128 with row 2, col 4 gives 64 by 64 cells; cell i=1, j=2 is named strName+"6" at x 128,
        // y 64. Offsets start at 0, not at the base image's own x and y.
        Image img = GetImage(m_StrName);
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < col; j++) {
                CreateImage(strName + (i * col + j), j * (img.GetWidth() / col), i * (img.GetHeight() / row), (img.GetWidth() / col), (img.GetHeight() / row));
            }
        }
    }

    /**
     * 删除多剪切图集映射表记录
     */
    public void DeleteImage(String strName) {
        // Removes the image from both collections; entries after it in the vector move down one
        // index, so an index kept for GetImage(int) may then give a different image.
        if (m_MapImage.containsKey(strName)) {
            m_MapImage.remove(strName);
        }
        for (int i = 0; i < m_VecImageIndex.size(); i++) {
            if (m_VecImageIndex.get(i).GetName().equals(strName)) {
                m_VecImageIndex.remove(i);
                break;
            }
        }
    }

    /**
     * 用索引查找图像
     */
    public Image GetImage(int nID) {
        Image img;
        // Valid indices run from 0 to size minus 1; anything else logs a warning and returns null.
        if (nID < m_VecImageIndex.size() && nID >= 0) {
            img = m_VecImageIndex.get(nID);
        } else {
            OG_LOG.w("Not found id = " + nID + " of Image!!!!");
            img = null;
        }
        return img;
    }

    /**
     * 用名字查找图像
     */
    public Image GetImage(String strName) {
        Image img;
        // An unknown name returns null without logging.
        if (m_MapImage.containsKey(strName)) {
            img = m_MapImage.get(strName);
            if (img == null) {
                OG_LOG.w("Not found name = " + strName + " of Image!!!!");
            }
        } else {
            img = null;
        }
        return img;
    }

    public String GetName() {
        return m_StrName;
    }

    // 返回Tex句柄
    public Texture GetTexture() {
        return m_Texture;
    }

    /**
     * 判断是否是多剪切图片
     */
    public boolean IsMultiCutImage() {
        // The base image counts, so this is true only once at least one more cut exists.
        return (m_MapImage.size() > 1);
    }

    /**
     * 重新载入图片
     */
    public void againLoadTexture() {

        // A set made with an empty path is left untouched. Otherwise a new Texture is built from a
        // bitmap of the path, and every image in the vector is pointed at it, because each image
        // holds its own texture reference.
        if (!"".equals(m_StrPath)) {
            m_Texture = null;
            m_Texture = new Texture(Kernel.GetImageMgr().CreateBitmap(m_StrPath));
            for (int i = 0; i < m_VecImageIndex.size(); i++) {
                m_VecImageIndex.get(i).m_Texture = m_Texture;
            }
        }
    }

    public void destroy() {
        // Clears only the name map; the vector keeps its images, so GetImage(int) still finds
        // them.
        m_MapImage.clear();
        Kernel.GL.glDeleteTextures(1, IntBuffer.wrap(new int[]{m_Texture.m_Texture}));
        m_Texture = null;
    }

    /**
     * 释放所有图集纹理句柄
     */
    public void destroyTextures() {
        // Unlike destroy, both lookups stay; only the GL texture and the handle are dropped.
        Kernel.GL.glDeleteTextures(1, IntBuffer.wrap(new int[]{m_Texture.m_Texture}));
        m_Texture = null;
    }
}
