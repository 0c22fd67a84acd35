package com.og.Kernel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.og.DataTool.OG_LOG;
import com.og.DataTool.OG_Math;
import com.og.DataTool.Vector2;

import java.util.ArrayList;

/**
 * Renders strings into rows of one shared texture, one line per name, registered in the
 * "NameImageset" image set.
 */
public class OGTextMgr {
	protected static OGTextMgr m_OGTextMgr = null;
	Bitmap im;
	Canvas m_Canvas;
	Texture tex;
	Imageset imset = null;
	protected Vector2 size = new Vector2();
	Paint Paint = new Paint();
	ArrayList<String> m_AryListName = new ArrayList<String>(20);
	ArrayList<Integer> m_AryListDel = new ArrayList<Integer>(20);
	// The texture row of each name, in the order of m_AryListName.
	ArrayList<Integer> m_AryListRow = new ArrayList<Integer>(20);
	float top;
	float ascent; 
	float descent; 
	float bottom;
	float height;
	float width;
	int nameLength;
	int length;
	public OGTextMgr() {
		Paint.setAntiAlias(true);
		Paint.setFakeBoldText(true);
		// Defaults until Load: 4 characters wide, 10 rows.
		nameLength = 4;
		length = 10;
	}

	public void Load(String name) {
		nameLength = name.length();
		// Texture width is the next power of two of text size times characters. Height is the next
		// power of two of ten rows, but at least 512. Example: size 20 with 5 characters gives
		// 100, so the texture is 128 wide.
		float texWidth = width * nameLength;
		float texHeight = length * height;
		texWidth = OG_Math.getNextPowerOf2(texWidth);
		texHeight = OG_Math.getNextPowerOf2(texHeight) >= 512 ? OG_Math
				.getNextPowerOf2(texHeight) : 512;
		// The texture and image set are built by the first Load and shared by every listed name
		// until Del removes the last one, so a name already listed is not drawn again.
		if (Kernel.GetImageMgr().GetImageset("NameImageset") == null) {
			size.V1 = texWidth;
			size.V2 = texHeight;
			tex = new Texture(size);
			imset = Kernel.GetImageMgr().CreateImageset(
					"NameImageset", tex, (int) size.V1, (int) size.V2);
		}

		// The bitmap is one line tall and as wide as the texture. Each string is drawn into it and
		// then uploaded to its row.
		im = Bitmap.createBitmap((int) size.V1, (int) height,
				Bitmap.Config.ARGB_8888);
		m_Canvas = new Canvas(im);
		Add(name);
	}

	public static OGTextMgr GetSingleton() {
		if (OGTextMgr.m_OGTextMgr == null) {
			OGTextMgr.m_OGTextMgr = new OGTextMgr();
		}
		return OGTextMgr.m_OGTextMgr;
	}

	public  void AddTexture(String name) {

		// The baseline sits at the text size below the top.
		m_Canvas.drawText(name, 0, width, Paint);

		// 文字在纹理中的行号
		int V2 = 0;
		// A freed row is reused before a new one. When no row fits, nothing is uploaded and the
		// image maps row 0.
		if (size.V2 - m_AryListName.size() * height >= height) {
			if(m_AryListDel.size() ==0 ){
				tex.setTexture(im, 0, (int) (m_AryListName.size() * height));
				V2 = m_AryListName.size();
			}else{
				tex.setTexture(im, 0, (int) (m_AryListDel.get(0) * height));
				V2 = m_AryListDel.get(0);
				m_AryListDel.remove(0);
			}
		}

		imset.CreateImage(name, 0, V2 * height, nameLength * height,
				height);
		m_AryListRow.add(V2);

		// Cleared to transparent so the next string starts on an empty line.
		im.eraseColor(0x00ffffff);
	}

	public void Add(String name) {
		for (int i = 0; i < m_AryListName.size(); i++) {
			if (m_AryListName.get(i).equals(name)) {
				return;
			}
		}
		AddTexture(name);
		m_AryListName.add(name);
	}

	public Image GetImage() {
		return GetImage("NameImageset");
	}
	public Image GetImage(String name) {
		if (imset != null) {
			return imset.GetImage(name);
		}
		return null;
	}

	public Imageset GetImageset() {
		return imset;
	}

	public void LogName() {
		for (int i = 0; i < m_AryListName.size(); i++) {
			OG_LOG.e(m_AryListName.get(i));
		}
	}

	public void Del(String name) {
		for (int i = 0; i < m_AryListName.size(); i++) {
			if (m_AryListName.get(i).equals(name)) {
				// Records the name's texture row as a free row for reuse. Only the first match is
				// removed. The texture and image set go with the last name.
				m_AryListDel.add(m_AryListRow.remove(i));
				m_AryListName.remove(i);
				if (m_AryListName.isEmpty()) {
					Kernel.DelImage("NameImageset");
					m_AryListDel.clear();
				}
				imset.DeleteImage(name);
				break;

			}
		}
	}

	public void DelText(String str) {
		if (str.equals(""))
		{
			return;
		}
		Del(str);
	}
	
	public Image LoadText(String str,int textSize , int color) {
		Image tmp = null; 
		// Empty text or a non-positive size returns null.
		if (str.equals("")|| textSize <=0 ) {
			return tmp;
		}
		// Size must be set before Load, which sizes the texture from it.
		SetSize(textSize);
		SetColor(color);
		Load(str);
		tmp = GetImage(str); 
		return tmp;
	}

	public void SetSize(float size) {
		Paint.setTextSize(size);
		Paint.FontMetrics fontMetrics = Paint.getFontMetrics();
		this.top = fontMetrics.top; 
		this.ascent = fontMetrics.ascent;      
		this.descent = fontMetrics.descent;                 
		this.bottom = fontMetrics.bottom;                   
		this.width = size; 
		// Line height is bottom minus top of the font metrics; width holds the text size.
		this.height = fontMetrics.bottom - fontMetrics.top;
 
	}

	public void SetColor(int color) {
		Paint.setColor(color);
	}

}
