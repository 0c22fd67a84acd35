/*
 * Loads the BOSS table into a map keyed by row position when constructed and hands out boss rows
 * by that position. Each row's columns are read through the parser and converted to int, float or
 * string, and the parsed table is then removed from the Kernel. Unknown positions give null.
 */
package com.Dorrabex.ZomRise.XML;

import com.Dorrabex.ZomRise.Data.ServerMessage;
import com.Dorrabex.ZomRise.XML.Struct.BossStruct;
import com.og.DataTool.OG_LOG;
import com.og.DataTool.Tools;
import com.og.Kernel.Kernel;
import com.og.XmlParse.XmlParser;

import java.util.HashMap;

/**
 * Boss配置文档
 * 
 */

public class BossXML
{
	private HashMap<Integer, BossStruct> m_MapParamArg; // 表格的数据集合

	/**
	 * 构造方法
	 */
	public BossXML()
	{
		Init();
	}

	/**
	 * 初始化
	 */
	public void Init()
	{
		XmlParser tempXMLParser = Kernel.GetXml("BOSS");
		if (tempXMLParser != null){
			int _row = tempXMLParser.GetRow();
			// Created only when the table is present; GetBossInfo relies on this.
			m_MapParamArg = new HashMap<Integer, BossStruct>(_row);
	
			BossStruct _BossStruct = null;
	
			for (int i = 0; i < _row; i++){
				_BossStruct = new BossStruct();
	
				// Each column is fetched for row i by its name constant from ServerMessage.
				_BossStruct.Boss_No = Tools.ConvertInt(tempXMLParser.GetXmlSection(i, ServerMessage.Boss_No));
				_BossStruct.Boss_HitType = Tools.ConvertInt(tempXMLParser.GetXmlSection(i, ServerMessage.Boss_HitType));
				_BossStruct.Boss_HP = Tools.ConvertInt(tempXMLParser.GetXmlSection(i, ServerMessage.Boss_HP));
				_BossStruct.Boss_Attack = Tools.Convertfloat(tempXMLParser.GetXmlSection(i, ServerMessage.Boss_Attack));
				_BossStruct.Boss_MoveSpeed = Tools.Convertfloat(tempXMLParser.GetXmlSection(i, ServerMessage.Boss_MoveSpeed));
				_BossStruct.Boss_SpriteXName = Tools.ConvertString(tempXMLParser.GetXmlSection(i, ServerMessage.Boss_SpriteXName));
				_BossStruct.Boss_IconName = Tools.ConvertString(tempXMLParser.GetXmlSection(i, ServerMessage.Boss_IconName));
				
				if (m_MapParamArg.containsKey(i)){
					OG_LOG.e("error  exist  _BossStruct obj!!!!");
				}else{
					m_MapParamArg.put(i, _BossStruct);
				}
			}
			
			Kernel.RemoveXml("BOSS");
		}
	}

	/**
	 * 给出Boss的数据
	 * 
	 * @param index
	 * @return
	 */
	public BossStruct GetBossInfo(int index)
	{
		BossStruct _BossStruct = null;

		// An absent key and a key mapped to null both give null; only the second writes a log
		// line.
		if (m_MapParamArg.containsKey(index)){
			_BossStruct = m_MapParamArg.get(index);

			if (null == _BossStruct){
				OG_LOG.e("not found _NPCStruct:" + index);
				_BossStruct = null;
			}
		}

		return _BossStruct;
	}
}
