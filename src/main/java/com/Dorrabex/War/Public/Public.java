/*
 * Reads the WeaponConfig and SkillConfig tables through Kernel.GetXml to count owned weapons and
 * skills and to switch the current gun and skill, keeping the result in static fields shared by
 * every caller. For gun switching, SwapFirearmGun(boolean) reads the icon in the FightLayerUI_bag
 * window: an empty icon picks the first bought row, otherwise the bought row next to the current
 * Bullet_No level is chosen. ProSwapWeaponFollowUp then writes that row's icon, stores its level
 * in m_FirearmsLevel and pushes it to API.FirearmsManager and API.Firearms. Skill switching fills
 * temp_SkillStruct and temp_haveSkill, and the remaining helpers keep a shared temporary object
 * list and pause or resume a named scene.
 */
package com.Dorrabex.War.Public;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.ServerMessage;
import com.Dorrabex.ZomRise.XML.Struct.SkillStruct;
import com.og.DataTool.OG_LOG;
import com.og.DataTool.ObjectArray;
import com.og.DataTool.Tools;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGWindow;
import com.og.Kernel.Scene;
import com.og.XmlParse.XmlParser;

import java.util.ArrayList;

public class Public implements ServerMessage{
	
	/**
	 * Bullet_No value of the selected gun; the arrow switch finds its current place among bought
	 * guns by this value, and a negative value is stored but never passed on.
	 */
	private static int m_FirearmsLevel;
	/**
	 * Reassigned from Kernel.GetXml at the start of every table-reading method, so its table
	 * depends on the last call made.
	 */
	protected static XmlParser m_XmlParser = null;
	
	public static int nTempExPayMoneyNum = 0;
	
	/**
	 * Single shared instance, overwritten in place by SwapGunsAppendSkill and returned as is by
	 * GetCurSkillStruct.
	 */
	private static SkillStruct temp_SkillStruct = new SkillStruct();
	private static boolean temp_haveSkill = false;
	
	/**
	 * Created lazily by SetTempObjAry; null until its first call.
	 */
	private static ObjectArray m_ObjTempTipsAry = null;
	
	//可执行技能攻击
	protected boolean _bIntlMillisFire = false;
	/**
	 * Start time of the current GetSkillFire interval, in Kernel.GetSysTimeMillis units.
	 */
	protected long lastTimeFire = 0;
	protected int _nskillfirenum = 0;
	
	/**
	 * 获取已购买的枪数量*/
	public static int GetHaveWeaponNum(){
		// Counts rows with a non-empty name column for which WPE.GetStoreShopWeaponState returns
		// true; a missing table gives 0.
		int no = 0;
		m_XmlParser = Kernel.GetXml("WeaponConfig");
		if(m_XmlParser == null){
			OG_LOG.e("Kernel.GetXml(WeaponConfig) error");
		}else{
			int _row = m_XmlParser.GetRow();
			for(int i=0;i<_row;i++){
				Object _objName = m_XmlParser.GetXmlSection(i, COL_WEAPON_NAME);
				String _strImage = Tools.ConvertString(_objName);
				if(!_strImage.equals("")){
					boolean is_buy = WPE.GetStoreShopWeaponState(_strImage);
					if(is_buy){
						no += 1;
					}
				}
			}
		}
		return no;
	}
	
	/**
	 * Same counting as GetHaveWeaponNum, but over SkillConfig rows and WPE.GetStoreShopSkillState.
	 */
	public static int GetHaveSkillNum(){
		int no = 0;
		m_XmlParser = Kernel.GetXml("SkillConfig");
		if(m_XmlParser == null){
			OG_LOG.e("Kernel.GetXml(SkillConfig) error");
		}else{
			int _row = m_XmlParser.GetRow();
			for(int i=0;i<_row;i++){
				Object _objName = m_XmlParser.GetXmlSection(i, COL_SKILL_NAME);
				String _strImage = Tools.ConvertString(_objName);
				if(!_strImage.equals("")){
					boolean is_buy = WPE.GetStoreShopSkillState(_strImage);
					if(is_buy){
						no += 1;
					}
				}
			}
		}
		return no;
	}
	
	public static SkillStruct GetCurSkillStruct(){
		return temp_SkillStruct;
	}
	
	public static boolean IsHaveSkill(){
		return temp_haveSkill;
	}
	
	public static void SwapGunsAppendSkill(String _index_name){
		float _param0 = 0;
		float _param1 = 0;
		float _param2 = 0;
		boolean _param3 = false;
		// An empty name clears the skill: all three values become 0 and the flag false.
		if(_index_name.equals(""))
		{
			_param3 = false;
			temp_haveSkill = _param3;
			temp_SkillStruct.SetStruct(_param0, _param1, _param2, false);
		}
		else
		{
			ObjectArray tempObjectArray = ProAppendSkill(_index_name);
			_param0 = Tools.Convertfloat(tempObjectArray.get(0));
			_param1 = Tools.Convertfloat(tempObjectArray.get(1));
			_param2 = Tools.Convertfloat(tempObjectArray.get(2));
			_param3 = Tools.ConvertBoolean(tempObjectArray.get(3));
			// The fourth element is false when the table or row is missing, so an unknown name
			// also leaves no active skill.
			temp_haveSkill = _param3;
			temp_SkillStruct.SetStruct(_param0, _param1, _param2, _param3);
		}
	}
	
	/**
	 * 添加技能渲染
	 * @param _index_name
	 * */
		protected static ObjectArray ProAppendSkill(String _index_name){
			ObjectArray m_TemObjectArray;
			m_XmlParser = Kernel.GetXml("SkillConfig");
			if(m_XmlParser == null)
			{
				OG_LOG.e("Kernel.GetXml(SkillConfig) error");
				m_TemObjectArray = new ObjectArray(0,0,0,false);
			}
			else
			{
				// Both failure cases return (0,0,0,false), so the caller's get(0) to get(3) always
				// find four elements.
				int _row = m_XmlParser.FindIndexRow(_index_name);
				if(_row < 0){
					m_TemObjectArray = new ObjectArray(0,0,0,false);
				}else{
					Object atk = m_XmlParser.GetXmlSection(_row,COL_SKILL_ATK);
					Object npcmove = m_XmlParser.GetXmlSection(_row,COL_SKILL_NPCMOVE);
					Object bulletmove = m_XmlParser.GetXmlSection(_row,COL_SKILL_BULLETMOVE);
					//技能图标显示
					Object obj_itemName = m_XmlParser.GetXmlSection(_row,COL_SKILL_ITEM);
					String stritemName = Tools.ConvertString(obj_itemName);
					// The icon changes as a side effect only when the row exists, before the
					// values are returned.
					ShowEffectSkillIcon(stritemName);
					m_TemObjectArray = new ObjectArray(atk,npcmove,bulletmove,true); 
				}
			}
			return m_TemObjectArray;
			
		}
		
		/**
		 * 切换技能效果的图标
		 * */
		protected static void ShowEffectSkillIcon(String itemName){
			// An empty item name leaves the window's slot 1 unchanged.
			if(!itemName.equals("")){
				OGWindow _win0 = Kernel.getWindow("FightLayerUI_Skill_0");
				if(_win0 != null){
					_win0.SetCustom(1, itemName);
				}
			}
		}
		
		/**
		 * 设置当前火枪
		 * @param _index_name = weapon_2...
		 * */
		public static void SwapFirearmGun(String _index_name){
			m_XmlParser = Kernel.GetXml("WeaponConfig");
			if(m_XmlParser == null)
			{
				OG_LOG.e("Kernel.GetXml(WeaponConfig) error");
				return ;
			}
			else{
				int _row = m_XmlParser.FindIndexRow(_index_name);
				if(_row < 0){
					return ;
				}else{
					Object bullet_no = m_XmlParser.GetXmlSection(_row,Bullet_No);
					int no_index = Tools.ConvertInt(bullet_no);
					// Choosing a gun with the same Bullet_No as the stored level does nothing, not
					// even an icon refresh.
					if(m_FirearmsLevel != no_index){
						m_FirearmsLevel = no_index;
						
						//切换图标
						Object obj_index = m_XmlParser.GetXmlSection(_row,COL_WEAPON_INDEX_NAME);
						String strIndex = Tools.ConvertString(obj_index);
						Object obj_itemName = m_XmlParser.GetXmlSection(_row,COL_WEAPON_NAME);
						String stritemName = Tools.ConvertString(obj_itemName);
						ShowEffectGunsIcon(strIndex, stritemName);
						
						//将级别(级别>=0)的值写进
						if(m_FirearmsLevel >= 0){
							ChangeFirearmsLevel(m_FirearmsLevel);
						}
					}
				}
			}
		}
		
		/**
		 * 设置当前火枪 控制箭头切换枪图标
		 * @param _arrow_left true为左箭头
		 * */ 
		public static void SwapFirearmGun(boolean _arrow_left){
			m_XmlParser = Kernel.GetXml("WeaponConfig");
			if(m_XmlParser == null)
			{
				OG_LOG.e("Kernel.GetXml(WeaponConfig) error");
				return ;
			}
			else{
				//1.未切换之前：获取图标
				//2.获取图标index对应 的玩家已经购买的枪的集合中的level索引
				//3.左箭头逻辑时，先坐标大于1 然后判断该坐标对应的index在不在该集合idnex中.
				//4.循环购买枪集合中的序列为x 时，指定i_index循环对比
				OGWindow _win0 = Kernel.getWindow("FightLayerUI_bag");
				if(_win0 != null){
					Object _tempobj = _win0.GetCustom(1);
					// An empty icon in slot 1 means no gun is shown yet, so the first bought gun
					// is picked instead of a neighbour.
					if(Tools.ConvertString(_tempobj).equals("")){
						//切枪时，图标为空的默认
						int _row =SwappedGuns();
						if(_row < 0){
							return ;
						}else{
							ProSwapWeaponFollowUp(_row);
						}
					}else{
						
						//按箭头方向切到相邻的已购买枪
						int _row = SwappedGuns(m_FirearmsLevel,_arrow_left);
						if(_row < 0){
							return ;
						}else{
							ProSwapWeaponFollowUp(_row);
							
						}
					}
				}
			}
		}
		
		/**
		 * 枪切换结果
		 * */
		public static void ProSwapWeaponFollowUp(int _row){
			m_XmlParser = Kernel.GetXml("WeaponConfig");
			if(m_XmlParser == null)
			{
				OG_LOG.e("Kernel.GetXml(WeaponConfig) error");
				return ;
			}else{
				//切换图标
				Object obj_index = m_XmlParser.GetXmlSection(_row,COL_WEAPON_INDEX_NAME);
				String strIndex = Tools.ConvertString(obj_index);
				Object obj_itemName = m_XmlParser.GetXmlSection(_row,COL_WEAPON_NAME);
				String stritemName = Tools.ConvertString(obj_itemName);
				ShowEffectGunsIcon(strIndex, stritemName);
				
				Object bullet_no = m_XmlParser.GetXmlSection(_row,Bullet_No);
				// Unlike SwapFirearmGun(String), this always refreshes the icon and overwrites the
				// level, even when it is unchanged.
				m_FirearmsLevel = Tools.ConvertInt(bullet_no);
				
				//将级别(级别>=0)的值写进
				if(m_FirearmsLevel >= 0){
					ChangeFirearmsLevel(m_FirearmsLevel);
				}
				
			}
		}
		
		/**
		 * 切换到初始给定的枪
		 * */
		public static void SwapToGiveInitWeapon(){
			m_XmlParser = Kernel.GetXml("WeaponConfig");
			if(m_XmlParser == null)
			{
				OG_LOG.e("Kernel.GetXml(WeaponConfig) error");
				return ;
			}
			else{
				// If the table has no "weapon_5" row, only a warning is logged and the current gun
				// stays.
				int _row = m_XmlParser.FindIndexRow("weapon_5");
				if(_row < 0){
					OG_LOG.w("SwapToGiveInitWeapon FindIndexRow invalid");
				}else{
					ProSwapWeaponFollowUp(_row);
				}
			}
		}
		
		/**
		 * 第一把已购买枪的行号*/
		protected static int SwappedGuns(){
			// Returns the index of the first bought row in table order, or -1 when nothing is
			// bought.
			m_XmlParser = Kernel.GetXml("WeaponConfig");
			if(m_XmlParser == null)
			{
				OG_LOG.e("Kernel.GetXml(WeaponConfig) error");
			}
			int _row = m_XmlParser.GetRow();
			for(int i=0;i<_row;i++){
				Object _objName = m_XmlParser.GetXmlSection(i, COL_WEAPON_NAME);
				String _strImage = Tools.ConvertString(_objName);
				
				if(!_strImage.equals("")){
					boolean is_buy = WPE.GetStoreShopWeaponState(_strImage);
					if(is_buy){
						return i;
					}
				}
			}
			return -1;
		}
		
		/**
		 * 获取当前切后的枪的序列号
		 * @param no_index 当前行的序列号
		 * @param _arrow_left true为左箭头 false为右箭头
		 * */
		protected static int SwappedGuns(int no_index,boolean _arrow_left){
			// A negative level means no current gun, so there is nothing to step from.
			if(no_index < 0){
				return -1;
			}else{
				m_XmlParser = Kernel.GetXml("WeaponConfig");
				if(m_XmlParser == null)
				{
					OG_LOG.e("Kernel.GetXml(WeaponConfig) error");
				}
				int _row = m_XmlParser.GetRow();
				int i_index;
				// Row indices of bought weapons, in ascending table order.
				ArrayList<Integer> tempAry = new ArrayList<Integer>();
				for(int i=0;i<_row;i++){
					Object _objName = m_XmlParser.GetXmlSection(i, COL_WEAPON_NAME);
					String _strImage = Tools.ConvertString(_objName);
					if(!_strImage.equals("")){
						boolean is_buy = WPE.GetStoreShopWeaponState(_strImage);
						if(is_buy){
							tempAry.add(i);
						}
					}
				}
				// Left arrow: finds the entry whose Bullet_No equals no_index and returns the
				// bought row before it, wrapping to the last one. Example: bought rows [2,4,7]
				// with the current gun at row 2 gives 7. With one bought gun no other row exists,
				// so -1 results.
				if(_arrow_left){ 
					for(int i=tempAry.size()-1;i>=0;i--){
						i_index = tempAry.get(i);
						int _cur_no_index = Tools.ConvertInt(m_XmlParser.GetXmlSection(i_index,Bullet_No));
						if(no_index == _cur_no_index){
							if((i-1) < 0){//左箭头:该序列小于0
								for(int j=tempAry.size()-1;j>=0;j--){
									int _f_last_index = tempAry.get(j);
									if(i_index != _f_last_index){
										return _f_last_index;
									}
								}
							}else{
								int pre_tempAry_index = tempAry.get(i-1);
								return pre_tempAry_index;
							}
						}
					}
					return -1;
				}else{//右箭头
					// Right arrow mirrors the left case: with bought rows [2,4,7], row 4 gives 7
					// and row 7 wraps to 2.
					for(int i=0;i<tempAry.size();i++){
						i_index = tempAry.get(i);
						int _cur_no_index = Tools.ConvertInt(m_XmlParser.GetXmlSection(i_index,Bullet_No));
						if(no_index == _cur_no_index){
							if((i+1) >= tempAry.size()){//右箭头:该序列已是最后一个元素
								for(int j=0;j<tempAry.size();j++){
									int _f_last_index = tempAry.get(j);
									if(i_index != _f_last_index){
										return _f_last_index;
									}
								}
							}else{
								int pre_tempAry_index = tempAry.get(i+1);
								return pre_tempAry_index;
							}
						}
					}
					return -1;
				}
			}
		}
		
		/**
		 * 切换枪效果的图标
		 * */
		protected static void ShowEffectGunsIcon(String _indexName,String itemName){
			// An empty item name leaves both slots untouched; slot 1 gets the item name and slot 2
			// the index name.
			if(!itemName.equals("")){
				OGWindow _win0 = Kernel.getWindow("FightLayerUI_bag");
				if(_win0 != null){
					_win0.SetCustom(1, itemName);
					_win0.SetCustom(2, _indexName);
				}
			}
		}
		
		
		/**
		 * 切换子弹 自动给的值
		 * */
		protected static void ChangeFirearmsLevel(int _level){
			// The manager is reset before the new level is set; a null component is skipped
			// without error.
			if(API.FirearmsManager != null){
				API.FirearmsManager.Reset();
			}
			if(API.Firearms != null){
				API.Firearms.setSelectCurrentFirearmsLV(_level);
			}
		}
		
		/**
		 * 按间隔时间获取技能火力值*/
		protected int GetSkillFire(int _nIntervalTime){
			int nRtn = 0;
			// The first call in a cycle records the time and fetches WPE.GetUseSkillFire. Later
			// calls return the cached value, and once the interval has passed the flag is cleared
			// so the next call fetches again. Example: with an interval of 1000, calls at 0, 500
			// and 1200 return the cached value, and the call at 1200 starts a refetch.
			if(!_bIntlMillisFire){
				lastTimeFire = Kernel.GetSysTimeMillis();
				_bIntlMillisFire = true;

				//级数只要在使用时设置 状态时开始比较，且赋值_nskillfirenum
				_bIntlMillisFire = true;
				_nskillfirenum = WPE.GetUseSkillFire();
				nRtn = _nskillfirenum;
				
			}else{//这样的话，无需每次再去获取值
				long et = Kernel.GetSysTimeMillis();
				if(et - lastTimeFire >= _nIntervalTime){
					_bIntlMillisFire = false;
					nRtn = _nskillfirenum;
				}
				nRtn = _nskillfirenum;
			}
			return nRtn;
		}
		
		/**
		 * 判断钱款是不是足够*/
		public static boolean CheckPlayMoney(int _buyMoney){
			int playmoney = WPE.GetPlayMoney();
			
			// Enough money includes an exact match: 100 against a price of 100 is true, 99 is
			// false.
			if(playmoney-_buyMoney >= 0){
				//钱款足够
				return true;
			}
			return false;
		}
		
		
		/**
		 * 存储临时数据*/
		public static void SetTempObjAry(Object...args){
			// Arguments are appended after any earlier contents, so ClearTempObjAry is needed
			// first to start a fresh list. A null varargs array adds nothing.
			if(m_ObjTempTipsAry == null) m_ObjTempTipsAry = new ObjectArray();
			if(args != null && m_ObjTempTipsAry != null){
				for(int i=0;i!=args.length;i++){
					m_ObjTempTipsAry.add(args[i]);
				}
				m_ObjTempTipsAry.trimToSize();
			}
		}
		
		/**
		 * Returns the shared list itself, so changes made through it affect the stored data; null
		 * before any SetTempObjAry.
		 */
		public static ObjectArray GetTempObjAry(){
			if(m_ObjTempTipsAry != null) {
				return m_ObjTempTipsAry;
			}else{
				return null;
			}
		}
		
		public static Object GetTempObjAry(int index){
			// An out-of-range index or a missing list gives null instead of throwing.
			if(m_ObjTempTipsAry != null && index < m_ObjTempTipsAry.size() && index >=0) {
				return m_ObjTempTipsAry.get(index);
			}else{
				return null;
			}
		}
		
		/**
		 * 清空数组*/
		public static void ClearTempObjAry(){
			// Empties the list but keeps the same object, so later reads get an empty list rather
			// than null.
			if(m_ObjTempTipsAry != null)
				m_ObjTempTipsAry.clear();
		}
		
		
		/**
		 * 支付时 战争场景暂停*/
		public static void PayingStart(String name){
			// An empty name or an unknown scene is ignored; PayingEnd undoes the two calls in
			// reverse order.
			if(!name.equals("")){
				Scene _Scene  = Kernel.GetScene(name);
				if(_Scene != null) {
					_Scene.pause();
					_Scene.setPause();
				}
			}
			
		}
		
		public static void PayingEnd(String name){
			if(!name.equals("")){
				Scene _Scene  = Kernel.GetScene(name);
				if(_Scene != null) {
					_Scene.setResume();
					_Scene.resume();
				}
			}
		}
	
}
