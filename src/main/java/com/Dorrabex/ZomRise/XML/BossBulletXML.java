/*
 * Loads the BossBullet table once, at construction, into a map keyed by row position and serves
 * rows by that position. Init reads each row's columns through the parser, converts them to int,
 * float or string, and then asks the Kernel to drop the parsed table. GetBossBulletInfo returns
 * null for any position that was not loaded. The map stays null if the table could not be
 * obtained.
 */
package com.Dorrabex.ZomRise.XML;

import com.Dorrabex.ZomRise.Data.ServerMessage;
import com.Dorrabex.ZomRise.XML.Struct.BossBulletStruct;
import com.og.DataTool.OG_LOG;
import com.og.DataTool.Tools;
import com.og.Kernel.Kernel;
import com.og.XmlParse.XmlParser;

import java.util.HashMap;

/**
 * Boss bullet配置文档
 * 
 */

public class BossBulletXML
{
	private HashMap<Integer, BossBulletStruct> m_MapParamArg; // 表格的数据集合

	/**
	 * 构造方法
	 */
	public BossBulletXML()
	{
		Init();
	}

	/**
	 * 初始化
	 */
	public void Init()
	{
		XmlParser tempXMLParser = Kernel.GetXml("BossBullet");
		if (tempXMLParser != null){
			int _row = tempXMLParser.GetRow();
			// The map exists only when the parser was found, so GetBossBulletInfo needs this to
			// have run with the table present.
			m_MapParamArg = new HashMap<Integer, BossBulletStruct>(_row);
	
			BossBulletStruct _BossBulletStruct = null;
	
			for (int i = 0; i < _row; i++){
				_BossBulletStruct = new BossBulletStruct();
	
				_BossBulletStruct.BossBullet_No = Tools.ConvertInt(tempXMLParser.GetXmlSection(i, ServerMessage.BossBullet_No));
				_BossBulletStruct.BossBullet_IntervalTime = Tools.ConvertInt(tempXMLParser.GetXmlSection(i, ServerMessage.BossBullet_IntervalTime));
				_BossBulletStruct.BossBullet_HitType = Tools.ConvertInt(tempXMLParser.GetXmlSection(i, ServerMessage.BossBullet_HitType));
				_BossBulletStruct.BossBullet_Attack = Tools.Convertfloat(tempXMLParser.GetXmlSection(i, ServerMessage.BossBullet_Attack));
				_BossBulletStruct.BossBullet_MoveSpeed = Tools.Convertfloat(tempXMLParser.GetXmlSection(i, ServerMessage.BossBullet_MoveSpeed));
				_BossBulletStruct.BossBullet_SpriteXName = Tools.ConvertString(tempXMLParser.GetXmlSection(i, ServerMessage.BossBullet_SpriteXName));
				_BossBulletStruct.BossBullet_IconName = Tools.ConvertString(tempXMLParser.GetXmlSection(i, ServerMessage.BossBullet_IconName));
				
				// Keys are the row index i, not BossBullet_No, so row 3 is stored under 3 whatever
				// its number column holds.
				if (m_MapParamArg.containsKey(i)){
					OG_LOG.e("error  exist  _BossStruct obj!!!!");
				}else{
					m_MapParamArg.put(i, _BossBulletStruct);
				}
			}
			
			Kernel.RemoveXml("BossBullet");
		}
	}

	/**
	 * 给出Boss子弹的数据
	 * 
	 * @param index
	 * @return
	 */
	public BossBulletStruct GetBossBulletInfo(int index)
	{
		BossBulletStruct _BossBulletStruct = null;

		if (m_MapParamArg.containsKey(index)){
			_BossBulletStruct = m_MapParamArg.get(index);

			if (null == _BossBulletStruct){
				OG_LOG.e("not found _NPCStruct:" + index);
				_BossBulletStruct = null;
			}
		}

		return _BossBulletStruct;
	}
}
