/*
 * Keeps a name-keyed map of Imagesets, each wrapping a Texture built from a Bitmap decoded from
 * the app's assets, and hands out Images from them. LoadImage takes the key from the file name
 * without its folder or extension, while LoadImageset and CreateImageset take explicit names and
 * CreateImage wraps a caller's Bitmap. An existing name is never replaced: some methods return the
 * existing image, others return null. The reload methods ask imagesets to rebuild their textures,
 * and DeleteImageset destroys one and drops it.
 */
package com.og.Kernel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.og.DataTool.OG_LOG;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class OGImageMgr 
{
	/**
	 * Key is the imageset name. LoadImage and CreateImage also use that name to fetch the
	 * whole-bitmap Image inside the set.
	 */
	protected HashMap<String,Imageset> m_MapImageset = new HashMap<String,Imageset>(50);

	public void AgainLoadAll() 
	{
		Set<?> set = m_MapImageset.entrySet();			
		Iterator<?> iter = set.iterator();			
		while(iter.hasNext())
		{	
			@SuppressWarnings("unchecked")
			Map.Entry<String,Imageset> entry = (Map.Entry<String,Imageset>)iter.next();
			entry.getValue().againLoadTexture();
		}	
	}

	/**
	 * The finally block closes the stream even if decoding throws. Returns null on an IOException,
	 * and also when decodeStream cannot decode the data.
	 */
	public Bitmap CreateBitmap(String path)
	{
		Bitmap info = null;
		
		try 
		{
			InputStream is = Kernel.GetActivity().getAssets().open(path);
			try
			{
				info = BitmapFactory.decodeStream(is);
			}
			finally
			{
				is.close();
			}
		    
		    OG_LOG.v("Load success, path=" + path);
		 } 
		 catch (IOException e) 
		 {
			 OG_LOG.w("Load Failed, path=" + path + " already exist!!!");
		     return null;
		 }
		return info;
	}

	/**
	 * For a duplicate name the given Bitmap is not used and the existing image is returned.
	 */
	public Image CreateImage(Bitmap info, String name)
	{
		if(info == null)
			return null;

		if(m_MapImageset.containsKey(name))
		{
			OG_LOG.w("Create Failed, name = " + name + " already exist!!!!");
			Imageset imageinfo = m_MapImageset.get(name);
			return imageinfo.GetImage(name);
		}

		Imageset imageinfo = new Imageset(name,"",new Texture(info),0,0,info.getWidth(),info.getHeight());
		m_MapImageset.put(name, imageinfo);
		return imageinfo.GetImage(name);
	}

	/**
	 * Unlike CreateImage, a duplicate name returns null here.
	 */
	public Imageset CreateImageset(String name, Texture texture, int width, int height)
	{
		if(m_MapImageset.containsKey(name))
		{
			OG_LOG.w("Create Failed, Name = " + name + " already exist!!!!");
			return null;
		}
		
		Imageset imageinfo = new Imageset(name, "", texture, 0, 0, width, height);
		m_MapImageset.put(name, imageinfo);		
		return imageinfo;
	}

	public void DeleteImageset(String name)
	{
		if (m_MapImageset.containsKey(name)) 
		{
			Imageset imageinfo = m_MapImageset.get(name);
			if (imageinfo != null) 
			{
				// The textures are destroyed before the entry is removed, so nothing keeps a live
				// set out of the map.
				imageinfo.destroy();
				m_MapImageset.remove(name);
			}
		}
	}

	public Image GetImage(String name)
	{
		Imageset imageset = GetImageset(name);
		if(imageset != null)
		{
			return imageset.GetImage(name);
		}
		else
		{
			// Missing names fall back to the "errorDefault" set, which is still asked for the
			// requested name.
			imageset = GetImageset("errorDefault");
			if(imageset != null)
			{
				return imageset.GetImage(name);
			}	
			else
			{
				return null;
			}
		}
	}

	public Image GetImage(String name, String sub)
	{
		Imageset imageset = GetImageset(name);
		// sub is looked up inside the named set rather than as a set name.
		return imageset.GetImage(sub);
	}

	public Imageset GetImageset(String name)
	{
		Imageset info = null;
		if(m_MapImageset.containsKey(name))
			info = m_MapImageset.get(name);
		else
		{
			return null;
		}
		
		// Covers a key that is present but mapped to null.
		if (info == null) 
		{
			OG_LOG.w("Not found name="+name+" of ImagesetInfo!!!!");
			return null;
		}
		return info;
	}

	public Image LoadImage(String path)
	{
		// For example, "ui/okN.png" gives the name "okN". A file name without "." makes substring
		// throw.
		String stringpath = path.substring(path.lastIndexOf("/") + 1);
		String name = stringpath.substring(0, stringpath.lastIndexOf("."));
		if(m_MapImageset.containsKey(name))
		{
			OG_LOG.w("Load Failed, path=" + path + " already exist!!!!");
			Imageset imagesetinfo = m_MapImageset.get(name);
			return imagesetinfo.GetImage(name);
		}
		
		Bitmap info = CreateBitmap(path);
		if(info != null)
		{
			Imageset imagesetinfo = new Imageset(name,path,new Texture(info),0,0,info.getWidth(),info.getHeight());
			m_MapImageset.put(name, imagesetinfo);
			// Names ending in "N" get an extra CreateImage(name, 1, 10) on their set.
			String stringName = name.substring(name.length() - 1, name.length());
			if(stringName.equals("N"))
			{
				imagesetinfo.CreateImage(name,1,10);
			}
			
			return imagesetinfo.GetImage(name);
		}
		else
		{
			return null;
		}
	}

	public void LoadImageForDir(String dir)
	{	
		if(dir.equals(""))
		{
			return;
		}

		try 
		{
			String[] fileNames =Kernel.GetActivity().getAssets().list(dir);
			int length = 0;
			if (fileNames != null) 
			{
				length = fileNames.length;
			}
			
			int i = 0;
			while (i < length) 
			{
				// Entries without a "." are skipped, and subfolders are not searched. The success
				// log follows even if single loads returned null.
				if (fileNames[i].indexOf(".") != -1) 
				{
					LoadImage(dir + "/" + fileNames[i]);
				}
				i++;
			}
			
			OG_LOG.v("Load ImageForDir <" + dir + "> Succeed");
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	
	}

	/**
	 * Returns null for a duplicate name.
	 */
	public Imageset LoadImageset(String name, String path)
	{
		if (m_MapImageset.containsKey(name)) 
		{
			OG_LOG.w("Load Failed, path=" + path + " already exist!!!!");
			return null;
		}
		
		Bitmap info = CreateBitmap(path);
		if (info != null) 
		{
			Imageset imagesetinfo = new Imageset(name, path,new Texture(info), 0, 0, info.getWidth(),info.getHeight());
			m_MapImageset.put(name, imagesetinfo);
			return imagesetinfo;
		} 
		else 
		{
			return null;
		}
	}

	/**
	 * HashMap iteration order does not follow insertion order, so the "first" entry depends on the
	 * map's hashing.
	 */
	public void againLoad(int file)
	{
		Set<?> set = m_MapImageset.entrySet();			
		Iterator<?> iter = set.iterator();		
		int index = 0;
		while(iter.hasNext())
		{
			@SuppressWarnings("unchecked")
			Map.Entry<String,Imageset> entry = (Map.Entry<String,Imageset>)iter.next();
			// only the first entry is reloaded
			if(index == 0)
			{
				entry.getValue().againLoadTexture();				
			}
			index++;
		}
	}

	/**
	 * An unknown name does nothing.
	 */
	public void againLoad(String s)
	{
		if (m_MapImageset.containsKey(s))
			m_MapImageset.get(s).againLoadTexture();
	}

	public void destroyTextures(String s)
	{
		if (m_MapImageset.containsKey(s))
			m_MapImageset.get(s).destroyTextures();
	}

	public int size() 
	{
		return m_MapImageset.size();
	}
}
