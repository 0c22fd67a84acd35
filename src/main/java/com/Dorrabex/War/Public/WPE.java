/*
 * Keeps the player's saved progress in named key-value stores opened through Kernel: first-launch
 * flags, Fire and Frost skill counts, money, shop unlock states and per-map stage pass flags. Each
 * method that touches storage reopens its store into the shared static m_SimpleStore first, so no
 * call depends on a store opened by an earlier one. Shop and map getters write a name marker and a
 * false state the first time a name is seen. FirstRunGameInit ties the parts together on first
 * launch. Stage activation records the newly opened stage in a static array that
 * GetTempSaveActivateMapPassIndex hands out once and then resets.
 */
package com.Dorrabex.War.Public;

import com.Dorrabex.ZomRise.Data.ServerMessage;
import com.og.DataTool.OG_LOG;
import com.og.DataTool.ObjectArray;
import com.og.DataTool.Tools;
import com.og.Kernel.Kernel;
import com.og.Store.SimpleStore;
import com.og.XmlParse.XmlParser;

public class WPE implements ServerMessage
{
	/***
	 * 判断游戏是否第一次运行
	 * 
	 * @return
	 */
	public static boolean IsFirstRunGame()
	{
		boolean result = false;

		// A missing FirstRun key reads as true, so only a brand-new store counts as a first run;
		// if the store cannot be opened the result is false.
		m_SimpleStore = Kernel.OpenStore("first_run_record");
		if (m_SimpleStore != null)
		{
			boolean isFirst = m_SimpleStore
					.getBoolean("FirstRun", true);
			if (isFirst)
			{

				// The flag is cleared before returning true, so only the first call ever returns
				// true; FirstRunGameInit depends on this to run once.
				m_SimpleStore
						.fastPutBoolean("FirstRun", false);
				result = true;
			} 
		}

		return result;
	} 
	
	/***
	 * 判断是否第一次进入战斗场景
	 * 
	 * @return
	 */
	public static boolean IsFirstGotoFightScene()
	{
		boolean result = false;

		// Uses its own store and key, so this flag is independent of the first-run flag.
		m_SimpleStore = Kernel.OpenStore("first_goto_fight_record");
		if (m_SimpleStore != null)
		{
			boolean isFirst = m_SimpleStore
					.getBoolean("FirstGotoFight", true);
			if (isFirst)
			{

				m_SimpleStore
						.fastPutBoolean("FirstGotoFight", false);
				result = true;
			} 
		}

		return result;
	}
	
	/**
	 * 获得使用技能Fire次数
	 * @return
	 */
	public static int GetUseSkillFire(){
		m_SimpleStore=Kernel.OpenStore("fight_skill_record");
		String _strSkill_key="SKILLSTORE_KEY_Fire";
		int _skillnum=0;
		if(m_SimpleStore!=null){
			_skillnum=m_SimpleStore.getInt(_strSkill_key, 0);
			// A missing or negative count is stored as 0 and then re-read, so the return matches
			// storage; for example, a stored -3 is rewritten as 0 and 0 is returned.
			if(_skillnum<=0){
				m_SimpleStore.fastPutInt(_strSkill_key, 0);
			}
			_skillnum=m_SimpleStore.getInt(_strSkill_key, 0);
		}

		return _skillnum;
	}
	
	/**
	 * 修改技能fire使用次数
	 * @param _nModifiyNum 变化值
	 * @return
	 */
	public static boolean ModifiyUseSkillFire(int _nModifiyNum) {
		boolean result = false;
		
		m_SimpleStore=Kernel.OpenStore("fight_skill_record");
		String _strSkill_key="SKILLSTORE_KEY_Fire";
		if(m_SimpleStore!=null){
			// The delta is added to the stored count and a result below zero is rejected without
			// writing: stored 1 with delta -2 gives -1, returns false and leaves 1.
			int _tempNum=m_SimpleStore.getInt(_strSkill_key, 0);
			_tempNum+=_nModifiyNum;
			if(_tempNum>=0){
				result=m_SimpleStore.fastPutInt(_strSkill_key, _tempNum);
			}
		}
		
		return result;
	}
	
	/**
	 * 获得使用技能Frost次数
	 * @return
	 */
	public static int GetUseSkillFrost(){
		// Same scheme as Fire, in the same fight_skill_record store under the Frost key.
		m_SimpleStore=Kernel.OpenStore("fight_skill_record");
		String _strSkill_key="SKILLSTORE_KEY_Frost";
		int _skillnum=0;
		if(m_SimpleStore!=null){
			_skillnum=m_SimpleStore.getInt(_strSkill_key, 0);
			if(_skillnum<=0){
				m_SimpleStore.fastPutInt(_strSkill_key, 0);
			}
			_skillnum=m_SimpleStore.getInt(_strSkill_key, 0);
		}

		return _skillnum;
	}
	
	/**
	 * 修改技能frost使用次数
	 * @param _nModifiyNum 变化值
	 * @return
	 */
	public static boolean ModifiyUseSkillFrost(int _nModifiyNum) {
		boolean result = false;
		
		m_SimpleStore=Kernel.OpenStore("fight_skill_record");
		String _strSkill_key="SKILLSTORE_KEY_Frost";
		if(m_SimpleStore!=null){
			int _tempNum=m_SimpleStore.getInt(_strSkill_key, 0);
			_tempNum+=_nModifiyNum;
			if(_tempNum>=0){
				result=m_SimpleStore.fastPutInt(_strSkill_key, _tempNum);
			}
		}
		
		return result;
	}
	
	/***
	 * 游戏第一次运行初始化一些基本数据
	 */
	public static boolean FirstRunGameInit() {
		boolean result = false;
		
		// IsFirstRunGame consumes the flag, so if the XML lookup below fails, the init is not
		// retried on later calls and returns false.
		boolean isFirstStart=IsFirstRunGame();
		if(isFirstStart){
			// Called for its side effect: the first money read seeds the starting balance.
			GetPlayMoney();
			
			XmlParser m_XmlParser=Kernel.GetXml("WeaponConfig");
			if(m_XmlParser==null){
				OG_LOG.e("Kernel.GetXml(WeaponConfig) error");
			}else{
					// Section weapon_5 at index 1 is taken as the weapon name; an empty name skips
					// the unlock and the skill grants.
					Object _obj1=m_XmlParser.GetXmlFindIndexSection("weapon_5", 1);
					String _strWeaponName=Tools.ConvertString(_obj1);											
					if(!_strWeaponName.equals("")){
						ModifiyStoreShopWeaponState(_strWeaponName, true);
						
						// Business versions add 1 Fire and 2 Frost uses, others add 99 of each;
						// these go through the Modifiy methods, so they add to any stored counts.
						if(Kernel.GetIsBusinessVersions()){
							ModifiyUseSkillFire(1);
							ModifiyUseSkillFrost(2);
						}else{
							ModifiyUseSkillFire(99);
							ModifiyUseSkillFrost(99);
						}
						
						result=true;
					}
				}
		}
		
		
		return result;
	}
	
	/***
	 * 通过试图名称清理试图里面的所有记录
	 */
	public static boolean ClearStore(String _strRecordName) {
		boolean result=false;
		
		// An empty name returns false without opening a store; otherwise the result comes from
		// commit, not from a fastPut call.
		if(!_strRecordName.equals("")){
			m_SimpleStore = Kernel.OpenStore(_strRecordName);
			if(m_SimpleStore!=null){
				m_SimpleStore.clear();
				result=m_SimpleStore.commit();
			}
		}
		
		return result;
	}
	
	/**
	 * 获得商店记录(武器)
	 * @param _strName记录标识
	 * @return
	 */
	public static boolean GetStoreShopWeaponState(String _strName) {
		boolean result = false;

		if (_strName.equals("")) {
			return result;
		}

		m_SimpleStore = Kernel.OpenStore("shop_weapon_record");
		if (m_SimpleStore != null) {
			// The marker key holds the name itself and the state lives under name plus "state",
			// for example "sword" and "swordstate"; the first lookup writes both and returns
			// false.
			String _tempStr = m_SimpleStore.getString(_strName, "");
			String _stkey = _strName + "state";

			if (_tempStr.equals("")) {
				m_SimpleStore.fastPutString(_strName, _strName);
				m_SimpleStore.fastPutBoolean(_stkey, false);
			} else {
				result = m_SimpleStore.getBoolean(_stkey, false);
			}
		}

		return result;
	}
	
	/**
	 * 修改商店记录(武器)
	 * @param _strName 记录标识
	 * @param is_buy 是否购买
	 * @return
	 */
	public static boolean ModifiyStoreShopWeaponState(String _strName,boolean is_buy) {
		boolean result = false;

		if (_strName.equals("")) {
			return result;
		}

		m_SimpleStore = Kernel.OpenStore("shop_weapon_record");
		if (m_SimpleStore != null) {
			String _stkey = _strName + "state";

			// The marker is written too, so later Get calls take the read branch instead of
			// resetting the state to false.
			m_SimpleStore.fastPutString(_strName, _strName);
			result = m_SimpleStore.fastPutBoolean(_stkey, is_buy);
		}

		return result;
	}
	
	/**
	 * 获得商店中技能的状态(false=未解锁  true=已解锁)
	 * @param _strName 记录标识
	 * @return
	 */
	public static boolean GetStoreShopSkillState(String _strName) {
		boolean result = false;

		if (_strName.equals("")) {
			return result;
		}

		// Same marker-and-state scheme as weapons, kept in a separate store.
		m_SimpleStore = Kernel.OpenStore("shop_skill_record");
		if (m_SimpleStore != null) {
			String _tempStr = m_SimpleStore.getString(_strName, "");
			String _stkey = _strName + "state";

			if (_tempStr.equals("")) {
				m_SimpleStore.fastPutString(_strName, _strName);
				m_SimpleStore.fastPutBoolean(_stkey, false);
			} else {
				result = m_SimpleStore.getBoolean(_stkey, false);
			}
		}

		return result;
	}
	
	/**
	 * 改变商店中技能的状态(false=未解锁  true=已解锁)
	 * @param _strName 记录标识
	 * @param is_buy 是否购买
	 * @return
	 */
	public static boolean ModifiyStoreShopSkillState(String _strName,boolean is_buy) {
		boolean result = false;

		if (_strName.equals("")) {
			return result;
		}

		m_SimpleStore = Kernel.OpenStore("shop_skill_record");
		if (m_SimpleStore != null) {
			String _stkey = _strName + "state";

			m_SimpleStore.fastPutString(_strName, _strName);
			result = m_SimpleStore.fastPutBoolean(_stkey, is_buy);
		}

		return result;
	}
	
	/***
	 * 返回地图通关记录
	 * @param _mapIndex
	 * @param _passIndex
	 * @return 返回 true 通关
	 * 			返回 false 未通过或者值非法
	 */
	public static boolean GetStoreMapPassState(int _mapIndex,int _passIndex){
		boolean result = false;
		
		// The map index must fall inside strStoreMapName and name a non-empty entry; otherwise
		// false is returned without touching storage.
		if(_mapIndex<0 || _mapIndex>=strStoreMapName.length){
			return result;
		}
		
		String _strName=strStoreMapName[_mapIndex];
		if(_strName.equals("")){
			return result;
		}
		
		m_SimpleStore=Kernel.OpenStore("map_pass_record");
		if(m_SimpleStore!=null){
			String _tempStr=m_SimpleStore.getString(_strName,"");
			// Each stage's flag is keyed by the map name, "_pass" and the pass index converted by
			// Tools.ConvertInt, while the map name alone is the marker.
			String _stkey=_strName+"_pass"+Tools.ConvertInt(_passIndex);
			
			if(_tempStr.equals("")){
				m_SimpleStore.fastPutString(_strName,_strName);
				m_SimpleStore.fastPutBoolean(_stkey, false);
			}else{
				result=m_SimpleStore.getBoolean(_stkey,false);
			}
		}
		
		return result;
	}
	
	/***
	 * 修改地图通关记录
	 * @param _isActivate  true 通关  false 未通关
	 * @return
	 */
	public static boolean ModifiyStoreMapPassState(int _mapIndex,int _passIndex,boolean _isActivate){
		boolean result = false;
		
		if(_mapIndex<0 || _mapIndex>=strStoreMapName.length){
			return result;
		}
		
		String _strName=strStoreMapName[_mapIndex];
		if(_strName.equals("")){
			return result;
		}
		
		m_SimpleStore=Kernel.OpenStore("map_pass_record");
		if(m_SimpleStore!=null){
			// The pass index is not range-checked here, so any index gets its own key.
			String _stkey=_strName+"_pass"+Tools.ConvertInt(_passIndex);
			
			m_SimpleStore.fastPutString(_strName,_strName);
			result=m_SimpleStore.fastPutBoolean(_stkey, _isActivate);
		}
		
		return result;
	}
	
	/***
	 * 用来保持刚激活的地图关卡信息
	 * 如果 m_objActivateMapPassAry[0]==true 则表示刚激活关卡
	 * 			m_objActivateMapPassAry[1]对应的地图索引
	 * 			m_objActivateMapPassAry[2]对应的关卡索引
	 */
	private static ObjectArray m_objActivateMapPassAry=new ObjectArray(false,-1,-1);
	
	/***
	 * 自动激活下一地图关卡
	 * 1.如果当前关卡通关则激活下一关卡
	 * 2.如果不通关,则返回false
	 * @param _mapIndex 关卡所属地图索引
	 * @param _passIndex 关卡所属地图关卡索引
	 * @param _isActivate 是否激活下一关卡
	 * @return
	 */
	public static boolean AutoActivateNextMapPassState(int _mapIndex,int _passIndex,boolean _isActivate){
		boolean _result = false;
		
		// The original indices are kept because _mapIndex and i roll over below, while the pass
		// check must use the stage just played.
		int _lastMapIndex=_mapIndex;
		int _lastPassIndex=_passIndex;
		
		if(_mapIndex<0 || _mapIndex>=strStoreMapName.length){
			return _result;
		}
			
		// 每张地图 20 个关卡
		if(_passIndex<0 || _passIndex>=20){
			return _result;
		}	

		// Stage 19 rolls over to stage 0 of the next map, for example (2,19) to (3,0); if map 2 is
		// the last one, false is returned.
		int i=_passIndex+1;
		
		if(i>=20){
			_mapIndex+=1;
			i=0;
			if(_mapIndex<0 || _mapIndex>=strStoreMapName.length){
				return _result;
			}
		}
		
		//这里判断当前关卡是否通过,通过了的话激活下一关卡
		boolean _bStateActivate=GetStoreMapPassState(_lastMapIndex, _lastPassIndex);
		// The next stage is written only when the current one is passed; otherwise the saved
		// activation record stays as it was.
		if(_bStateActivate){
			_result=ModifiyStoreMapPassState(_mapIndex, i, _isActivate);
			// The record stores the write result with the target indices, so a failed write saves
			// false.
			SetTempSaveActivateMapPassIndex(new ObjectArray( _result, _mapIndex, i));
		}
		
		return _result;
	}
	
	/***
	 * 保器当前刚激活的地图关卡信息
	 * @param _objAry
	 */
	public static void SetTempSaveActivateMapPassIndex(ObjectArray _objAry){
		// The null case copies the given array; otherwise the existing array is cleared and
		// refilled in place.
		if(m_objActivateMapPassAry==null){
			m_objActivateMapPassAry=new ObjectArray(_objAry);
		}else{
			m_objActivateMapPassAry.clear();
			m_objActivateMapPassAry.addAll(_objAry);
		}
	}
	
	/***
	 * 获得刚激活的地图关卡信息
	 * @return
	 */
	public static ObjectArray GetTempSaveActivateMapPassIndex(){
		ObjectArray temp;
		
		if(m_objActivateMapPassAry==null){
			 temp=new ObjectArray(false,-1,-1);
		}else{
			 // A copy is returned and the stored record is reset to (false,-1,-1), so a second
			 // call returns the reset values.
			 temp=new ObjectArray(m_objActivateMapPassAry);
			 m_objActivateMapPassAry.set(0, false);
			 m_objActivateMapPassAry.set(1, -1);
			 m_objActivateMapPassAry.set(2, -1);			 
		}
		
		return temp;
	}
	
	/***
	 * 调试用激活所有通关记录
	 * @return
	 */
	public static boolean DebugActivateAllMapPass() {
		boolean _allState = true;

		// Business versions return false without writing anything.
		if(Kernel.GetIsBusinessVersions()){
			return false;	
		}
		
		boolean _isActivate=true;
		
		int _MapMaxIndex=strStoreMapName.length;
		// Marks all 20 stages of every map as passed; a failure is logged and the loop goes on,
		// and the result is false if any write failed.
		for (int i = 0; i < _MapMaxIndex; i++) {
			for(int j=0;j<20;j++){
				int _mapIndex=i;
				int _passIndex=j;
				
				boolean _result=ModifiyStoreMapPassState(_mapIndex, _passIndex,_isActivate);
				if(_result==false){
					_allState=false;
					OG_LOG.v("DebugActivateAllMapPass error\n");
				}
			}
		}
		
		return _allState;
	}
	
	/**
	 * Holds the store opened most recently by any method in this class.
	 */
	private static SimpleStore m_SimpleStore;
	
	public static int GetPlayMoney() {
		m_SimpleStore = Kernel.OpenStore("play_money_record");
		String _strPlayMoneyKey="playMoney";
		String _strIsFirstStartKey="playFirst";
		int _moneynum=0;
		if(m_SimpleStore!=null){
			_moneynum=m_SimpleStore.getInt(_strPlayMoneyKey, 0);
			// A zero or negative balance checks the playFirst flag: only the first time does it
			// seed 999 on business versions or 9999999 otherwise; later a zero balance returns 0,
			// and a negative one returns 0 without writing.
			if(_moneynum<=0){
				_moneynum=0;
				boolean isFirstStart=m_SimpleStore.getBoolean(_strIsFirstStartKey, true);
				if(isFirstStart){
					m_SimpleStore.fastPutBoolean(_strIsFirstStartKey, false);
					if(Kernel.GetIsBusinessVersions()){
						m_SimpleStore.fastPutInt(_strPlayMoneyKey, 999);
					}else{
						m_SimpleStore.fastPutInt(_strPlayMoneyKey, 9999999);
					}
					
					_moneynum=m_SimpleStore.getInt(_strPlayMoneyKey, 0);
				}
			}
		}

		return _moneynum;
	}

	public static boolean ModifiyPlayMoney(int _nModifiyNum) {
		boolean result = false;
		
		// A zero delta returns true without opening the store.
		if(Math.abs(_nModifiyNum)<=0){
			return true;
		}

		m_SimpleStore = Kernel.OpenStore("play_money_record");
		if (m_SimpleStore != null) {
			String _strPlayMoneyKey="playMoney";
			int _tempGoldNum = m_SimpleStore.getInt(_strPlayMoneyKey, 0);
			_tempGoldNum += _nModifiyNum;
			// Overdrafts are rejected: a balance of 50 with delta -80 gives -30, so nothing is
			// written and false is returned.
			if (_tempGoldNum >= 0) {
				result = m_SimpleStore.fastPutInt(_strPlayMoneyKey, _tempGoldNum);
			}
		}

		return result;
	}
	

}
