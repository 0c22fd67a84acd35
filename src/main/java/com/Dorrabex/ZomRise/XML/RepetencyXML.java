/*
 * Loads the Repetency table into a map keyed by row position and serves rows by map ID and level
 * index. FormatIndex flattens the pair by treating the rows as split evenly into
 * ServerMessage.MAP_MAP_NUM blocks, so the row order in the table decides which row each pair
 * reaches. The parsed table is removed from the Kernel after loading.
 */
package com.Dorrabex.ZomRise.XML;

import com.Dorrabex.ZomRise.Data.ServerMessage;
import com.Dorrabex.ZomRise.XML.Struct.RepetencyStruct;
import com.og.DataTool.OG_LOG;
import com.og.DataTool.Tools;
import com.og.Kernel.Kernel;
import com.og.XmlParse.XmlParser;

import java.util.HashMap;

/**
 * 副本配置类
 * 
 */

public class RepetencyXML
{
	private HashMap<Integer, RepetencyStruct> m_MapParamArg; // 表格的数据集合

	/**
	 * 构造方法
	 */
	public RepetencyXML()
	{
		Init();
	}

	/**
	 * 初始化
	 */
	public void Init()
	{
		XmlParser tempXMLParser = Kernel.GetXml("Repetency");
		if (tempXMLParser != null){
			int _row = tempXMLParser.GetRow();
			m_MapParamArg = new HashMap<Integer, RepetencyStruct>(_row);
	
			RepetencyStruct _RepetencyStruct = null;
	
			for (int i = 0; i < _row; i++){
				_RepetencyStruct = new RepetencyStruct();
	
				// No is kept as a string here, unlike the integer No columns of the other tables.
				_RepetencyStruct.No = Tools.ConvertString(tempXMLParser.GetXmlSection(i, ServerMessage.Repetency_No));
				_RepetencyStruct.Name = Tools.ConvertString(tempXMLParser.GetXmlSection(i, ServerMessage.Repetency_Name));
				_RepetencyStruct.MapName = Tools.ConvertString(tempXMLParser.GetXmlSection(i, ServerMessage.Repetency_MapName));
				_RepetencyStruct.First = Tools.ConvertInt(tempXMLParser.GetXmlSection(i, ServerMessage.Repetency_First));
				_RepetencyStruct.Second = Tools.ConvertInt(tempXMLParser.GetXmlSection(i, ServerMessage.Repetency_Second));
				_RepetencyStruct.RoleHP = Tools.Convertfloat(tempXMLParser.GetXmlSection(i, ServerMessage.Repetency_RoleHP));
				
				if (m_MapParamArg.containsKey(i)){
					OG_LOG.e("error  exist  _RepetencyStruct obj!!!!");
				}else{
					m_MapParamArg.put(i, _RepetencyStruct);
				}
			}
			
			Kernel.RemoveXml("Repetency");
		}
	}

	/**
	 * 给出副本的数据
	 * 
	 * @param _ID
	 * @param _Index
	 * @return
	 */
	public RepetencyStruct GetRepetencyInfo(int _ID,int _Index)
	{
		RepetencyStruct _RepetencyStruct = null;
		int index=FormatIndex(_ID,_Index);
		// A negative flattened index returns null without touching the map.
		if(index>=0){
			if (m_MapParamArg.containsKey(index)){
				_RepetencyStruct = m_MapParamArg.get(index);
	
				if (null == _RepetencyStruct){
					OG_LOG.e("not found _BulletStruct:" + index);
					_RepetencyStruct = null;
				}
			}
		}

		return _RepetencyStruct;
	}

	/**
	 * 格式化标签
	 * 
	 * @param _ID
	 * @param _Index
	 * @return
	 */
	private int FormatIndex(int _ID,int _Index)
	{
		// Integer division gives the rows per map: with 30 rows and MAP_MAP_NUM 3, each map has 10
		// rows, so ID 2 and index 4 give row 24.
		int length=m_MapParamArg.size()/ServerMessage.MAP_MAP_NUM;
		return length*_ID+_Index;
	}
	
}
