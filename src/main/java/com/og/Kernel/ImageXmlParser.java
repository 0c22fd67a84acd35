/*
 * Lazily creates one shared instance on the first GetSingleton call; holds no state.
 */
package com.og.Kernel;

/**
 * 图片装载类
 *
 */
public class ImageXmlParser {
	protected static ImageXmlParser single = null;
	static public ImageXmlParser GetSingleton()
	{
		if(single==null)
		{
			single=new ImageXmlParser();
		}
		return single;
	}
	

}
