/*
 * Loads the NPC table into a map keyed by row position at construction, then hands out per-level
 * NPC records. GetNPCInfo builds a new NPCStruct from the stored row and passes it through
 * Modifiy_NPCHpValue and then Modifiy_GoldNum. Both read the current map ID and level index from
 * API.Tollgate, so the result depends on the level selected at call time. The stored rows are
 * never passed to the modifiers.
 */
package com.Dorrabex.ZomRise.XML;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.ServerMessage;
import com.Dorrabex.ZomRise.XML.Struct.NPCStruct;
import com.og.DataTool.OG_LOG;
import com.og.DataTool.Tools;
import com.og.Kernel.Kernel;
import com.og.XmlParse.XmlParser;

import java.util.HashMap;

/**
 * NPC配置文档
 * 
 */

public class NPCXML
{
	private HashMap<Integer, NPCStruct> m_MapParamArg; // 表格的数据集合

	/**
	 * 构造方法
	 */
	public NPCXML()
	{
		Init();
	}

	/**
	 * 初始化
	 */
	public void Init()
	{
		XmlParser tempXMLParser = Kernel.GetXml("NPC");
		if (tempXMLParser != null){
			int _row = tempXMLParser.GetRow();
			m_MapParamArg = new HashMap<Integer, NPCStruct>(_row);
	
			NPCStruct _NPCStruct = null;
	
			for (int i = 0; i < _row; i++){
				_NPCStruct = new NPCStruct();
	
				_NPCStruct.NPC_No = Tools.ConvertInt(tempXMLParser.GetXmlSection(i, ServerMessage.NPC_No));
				_NPCStruct.NPC_Name = Tools.ConvertString(tempXMLParser.GetXmlSection(i, ServerMessage.NPC_Name));
				_NPCStruct.NPC_HitType = Tools.ConvertInt(tempXMLParser.GetXmlSection(i, ServerMessage.NPC_HitType));
				_NPCStruct.NPC_HP = Tools.ConvertInt(tempXMLParser.GetXmlSection(i, ServerMessage.NPC_HP));
				_NPCStruct.NPC_Attack = Tools.Convertfloat(tempXMLParser.GetXmlSection(i, ServerMessage.NPC_Attack));
				_NPCStruct.NPC_MoveSpeed = Tools.Convertfloat(tempXMLParser.GetXmlSection(i, ServerMessage.NPC_MoveSpeed));
				_NPCStruct.NPC_SpriteXName = Tools.ConvertString(tempXMLParser.GetXmlSection(i, ServerMessage.NPC_SpriteXName));
				_NPCStruct.NPC_IconName = Tools.ConvertString(tempXMLParser.GetXmlSection(i, ServerMessage.NPC_IconName));
				_NPCStruct.NPC_GoldNum = Tools.ConvertInt(tempXMLParser.GetXmlSection(i, ServerMessage.NPC_GoldNum));
				
				if (m_MapParamArg.containsKey(i)){
					OG_LOG.e("error  exist  _NPCStruct obj!!!!");
				}else{
					m_MapParamArg.put(i, _NPCStruct);
				}
			}
			
			Kernel.RemoveXml("NPC");
		}
	}

	/**
	 * 给出NPC数据的副本，按当前关卡修正血量和金币
	 * 
	 * @param index
	 * @return
	 */
	public NPCStruct GetNPCInfo(int index)
	{
		NPCStruct _tempNPCStructNew = null;

		if (m_MapParamArg.containsKey(index)){
			NPCStruct _tempStruct = m_MapParamArg.get(index);

			if (null == _tempStruct){
				OG_LOG.e("not found _NPCStruct:" + index);
			}else{
				// The modifiers change this new object's fields, not the map entry, so repeated
				// calls start from the table's values.
				_tempNPCStructNew = new NPCStruct(_tempStruct);

				Modifiy_NPCHpValue(_tempNPCStructNew);
				Modifiy_GoldNum(_tempNPCStructNew);
			}
		}

		return _tempNPCStructNew;
	}

	/**
	 * 按关卡修改 血量
	 * 
	 * @param _tempStruct
	 */
	protected void Modifiy_NPCHpValue(NPCStruct _tempStruct)
	{
		if (_tempStruct != null){
			int nSelectMapIndex = API.Tollgate.getMapID();
			int nSelectPassIndex = API.Tollgate.getTollgateIndex();

			if (nSelectMapIndex >= 0 && nSelectPassIndex >= 0){
				// Map 0, levels 0 to 2, lower HP by 25, or by 10 when that would leave 0 or less:
				// HP 30 becomes 5, and HP 20 becomes 10.
				if (0 == nSelectMapIndex && nSelectPassIndex < 3){
					int _nHp = _tempStruct.NPC_HP - 25;
					if (_nHp <= 0){
						_nHp = _tempStruct.NPC_HP - 10;
					}
					_tempStruct.NPC_HP = _nHp;
				}else{
					// Elsewhere HP rises by the map ID plus 1.5 times the level index, truncated:
					// map 1, level 3 gives 4.5, truncated to 4, so HP grows by 5.
					float _fsx = nSelectPassIndex * 1.5f;
					_tempStruct.NPC_HP += nSelectMapIndex + ((int) _fsx);
				}
			}else{
				// A negative map ID or level index doubles HP.
				_tempStruct.NPC_HP *= 2;
			}
		}
	}

	/**
	 * 修改 金币数量
	 * 
	 * @param _tempStruct
	 */
	protected void Modifiy_GoldNum(NPCStruct _tempStruct)
	{
		if (_tempStruct != null){
			int nSelectMapIndex = API.Tollgate.getMapID();
			int nSelectPassIndex = API.Tollgate.getTollgateIndex();

			if (nSelectMapIndex >= 0 && nSelectPassIndex >= 0){
				// Level index 10 or higher adds 3 gold; lower levels and negative indices leave
				// gold as read.
				if (nSelectPassIndex >= 10){
					_tempStruct.NPC_GoldNum += 3;
				}else{
					_tempStruct.NPC_GoldNum = _tempStruct.NPC_GoldNum;
				}
			}else{
				_tempStruct.NPC_GoldNum = _tempStruct.NPC_GoldNum;
			}
		}
	}
}
