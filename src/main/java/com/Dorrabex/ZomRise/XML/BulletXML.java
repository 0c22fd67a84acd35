/*
 * Reads the WeaponConfig table into a map of bullet rows keyed by row position, once at
 * construction, and returns those rows by position. Each row's ten columns are converted to int,
 * float or string through the Tools helpers. Unlike the other table loaders here, this one does
 * not call Kernel.RemoveXml afterward, so the parsed table stays with the Kernel.
 */
package com.Dorrabex.ZomRise.XML;

import com.Dorrabex.ZomRise.Data.ServerMessage;
import com.Dorrabex.ZomRise.XML.Struct.BulletStruct;
import com.og.DataTool.OG_LOG;
import com.og.DataTool.Tools;
import com.og.Kernel.Kernel;
import com.og.XmlParse.XmlParser;

import java.util.HashMap;

/**
 * 子弹配置文档
 * 
 */

public class BulletXML
{
	private HashMap<Integer, BulletStruct> m_MapParamArg; // 表格的数据集合

	/**
	 * 构造方法
	 */
	public BulletXML()
	{
		Init();
	}

	/**
	 * 初始化
	 */
	public void Init()
	{
		XmlParser tempXMLParser = Kernel.GetXml("WeaponConfig");
		if (tempXMLParser != null){
			int _row = tempXMLParser.GetRow();
			// Created only when WeaponConfig was found; GetBulletInfo expects it to exist.
			m_MapParamArg = new HashMap<Integer, BulletStruct>(_row);
	
			BulletStruct _BulletStruct = null;
	
			for (int i = 0; i < _row; i++){
				_BulletStruct = new BulletStruct();
	
				_BulletStruct.Bullet_No = Tools.ConvertInt(tempXMLParser.GetXmlSection(i, ServerMessage.Bullet_No));
				_BulletStruct.Bullet_Name = Tools.ConvertString(tempXMLParser.GetXmlSection(i, ServerMessage.Bullet_Name));
				_BulletStruct.Bullet_IntervalTime = Tools.ConvertInt(tempXMLParser.GetXmlSection(i, ServerMessage.Bullet_IntervalTime));
				_BulletStruct.Bullet_HitType = Tools.ConvertInt(tempXMLParser.GetXmlSection(i, ServerMessage.Bullet_HitType));
				_BulletStruct.Bullet_Attack = Tools.Convertfloat(tempXMLParser.GetXmlSection(i, ServerMessage.Bullet_Attack));
				_BulletStruct.Bullet_MoveSpeed = Tools.Convertfloat(tempXMLParser.GetXmlSection(i, ServerMessage.Bullet_MoveSpeed));
				_BulletStruct.Bullet_SpriteXName = Tools.ConvertString(tempXMLParser.GetXmlSection(i, ServerMessage.Bullet_SpriteXName));
				_BulletStruct.Bullet_IconName = Tools.ConvertString(tempXMLParser.GetXmlSection(i, ServerMessage.Bullet_IconName));
				_BulletStruct.Bullet_ConsumeMoneyNum = Tools.ConvertInt(tempXMLParser.GetXmlSection(i, ServerMessage.Bullet_ConsumeMoneyNum));
				_BulletStruct.Bullet_ShootNum = Tools.ConvertInt(tempXMLParser.GetXmlSection(i, ServerMessage.Bullet_ShootNum));
				
				// The key is the loop index, so lookups use the row's position rather than its
				// Bullet_No value.
				if (m_MapParamArg.containsKey(i)){
					OG_LOG.e("error  exist  BulletStruct obj!!!!");
				}else{
					m_MapParamArg.put(i, _BulletStruct);
				}
			}
		}
	}

	/**
	 * 给出子弹的数据
	 * 
	 * @param index
	 * @return
	 */
	public BulletStruct GetBulletInfo(int index)
	{
		BulletStruct _BulletStruct = null;

		// Returns null for a position that is not present, and logs only when the key is present
		// but mapped to null.
		if (m_MapParamArg.containsKey(index)){
			_BulletStruct = m_MapParamArg.get(index);

			if (null == _BulletStruct){
				OG_LOG.e("not found _BulletStruct:" + index);
				_BulletStruct = null;
			}
		}

		return _BulletStruct;
	}
}
