/*
 * Owns the live list of enemy NPCs for a fight. CreateQueue spawns one NPC every 30 ticks of the
 * caller's counter, choosing a random path and an NPC type from the tollgate and map ID. UpDate
 * advances each NPC and drops dead or off-screen ones, and Paint draws them in list order. Path
 * data is built once per map into static PointParser fields shared by all instances, and each NPC
 * gets its own PointParser started from that cache at its path index. The remaining helpers test
 * collisions and compute animation indices, life bars and skill slowdowns for the NPC classes.
 */
package com.Dorrabex.ZomRise.NPC;

import android.graphics.PointF;

import com.Dorrabex.ZomRise.Bullet.BulletBase;
import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Role.RoleBase;
import com.Dorrabex.ZomRise.XML.Struct.SkillStruct;
import com.Dorrabex.ZomRise.XML.XMLManager;
import com.og.DataTool.InterValTime;
import com.og.DataTool.OG_Rect;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;
import com.og.spxWay.EnumDirection;
import com.og.spxWay.PointParser;

import java.util.Vector;

public class NPCManager extends InterValTime implements EnumDirection
{
	/**
	 * Cached path data, one per fight map from FightMap_0 to FightMap_6. These are static, so each
	 * is built once and shared by every NPCManager; the constructor sets them back to null, so a
	 * new manager parses each map again on first use.
	 */
	private static PointParser m_PointParser0=null;
	private static PointParser m_PointParser1=null;
	private static PointParser m_PointParser2=null;
	private static PointParser m_PointParser3=null;
	private static PointParser m_PointParser4=null;
	private static PointParser m_PointParser5=null;
	private static PointParser m_PointParser6=null;
	
	
	
	/**
	 * In debug mode, holds the last path parser built by InitNPCPath, which Paint draws to show
	 * the path points.
	 */
	private PointParser m_PointParserTest=null;
	/**
	 * Live NPCs; list order is draw order, UpDate re-sorts the list by m_y and also removes
	 * finished entries.
	 */
	private Vector<NPCBase> m_NPCBase=new  Vector<NPCBase>();
	/**
	 * Count of NPCs spawned by CreateQueue; only ResetNum clears it.
	 */
	public int m_num;
	
	public NPCManager()
	{
		m_NPCBase.clear();
		m_num=0;
		m_PointParser0=null;
		m_PointParser1=null;
		m_PointParser2=null;
		m_PointParser3=null;
		m_PointParser4=null;
		m_PointParser5=null;
		m_PointParser6=null;
	}
	
	/**
	 *方法名称:Paint()
	 *方法描述:NPCManager 绘画函数
	 *参数:Graphics g 画布对象
	 *返回类型:void
	 **/
	public void Paint(Graphics g)
	{
		// Entries are drawn in list order, so after BubbleSort an NPC with a larger m_y is painted
		// after, and over, those with smaller m_y.
		for (int i=0;i<m_NPCBase.size();i++)
		{
			if (m_NPCBase.get(i)!=null)
			{
				m_NPCBase.get(i).Paint(g);
			}
		}
		if (Kernel.GetDebug()&&m_PointParserTest!=null)//绘画路径的点
		{
			m_PointParserTest.Paint(g);
		}
	}
	
	/**
	 * 冒泡排序从小到大，排列数组
	 * 
	 * @param unsorted
	 */
	private void BubbleSort(Vector<NPCBase> unsorted)
	{
		// 控制需要进行几轮
		for (int i = 0; i < unsorted.size(); i++) {
			// 控制每轮需要几次
			for (int j = i; j < unsorted.size(); j++) {

				// Each later entry j is compared with position i and swapped in when its m_y is
				// smaller, so after pass i, position i holds the smallest m_y of the rest. For
				// example, m_y 30, 10, 20 becomes 10, 30, 20 after pass 0 and 10, 20, 30 after
				// pass 1. Null entries are never moved, and indexes are read from m_NPCBase
				// itself, which is the vector UpDate passes in.
				if (m_NPCBase.get(i)!=null&&m_NPCBase.get(j)!=null) 
				{
					float i_y=m_NPCBase.get(i).m_y;
					float j_y=m_NPCBase.get(j).m_y;
					if (i_y>j_y)
					{
						NPCBase temp = m_NPCBase.get(i);
						m_NPCBase.set(i, m_NPCBase.get(j));
						m_NPCBase.set(j,temp);
					}
				}
			}
		}
	}
	
	
	/**
	 * Counts only the non-null entries of the live list.
	 */
	public int GetCurNpcNum()//取得当前画布中的怪数量
	{
		int _ncount=0;
		for (int i=0;i<m_NPCBase.size();i++)
		{
			if (m_NPCBase.get(i)!=null)
			{
				_ncount++;
			}
		}
		return _ncount;
	}
	/**
	 * Returns a new vector holding the same NPC objects, so callers can add or remove entries
	 * without touching the manager's list, but any change made to an NPC itself is shared.
	 */
	public Vector<NPCBase> GetCurNpcData()//取得当前画布中的全部怪数据
	{
		Vector<NPCBase> _VectorNPCBase=new Vector<NPCBase>();
		_VectorNPCBase.clear();
		for (int i=0;i<m_NPCBase.size();i++)
		{
			if (m_NPCBase.get(i)!=null)
			{
				_VectorNPCBase.add(m_NPCBase.get(i));
			}
			
		}
		return _VectorNPCBase;
	}
	

	/**
	 *方法名称:DrawTouchInfoXY()
	 *方法描述:绘画触屏点坐标用
	 *参数：float Xpos，
	 *					float Ypos，
	 *					float x，
	 *					float y
	 *返回类型:void
	 **/
	public void DrawTouchInfoXY(Graphics g,float Xpos,float Ypos,float x,float y)
	{
		// Debug only: x and y are truncated to int and drawn as two rows of touchNum digits, with
		// the second row one image height below Ypos.
		if (Kernel.GetDebug())
		{
			Image _tempim=Kernel.GetImage("touchNum");
			if (_tempim!=null)
			{
				float _TempYPos=Ypos+_tempim.GetHeight();
				g.drawNumber("touchNum", Xpos, Ypos, 0, 0, 1, 1, 0, (int)x, 1, -1);
				g.drawNumber("touchNum", Xpos, _TempYPos, 0, 0, 1, 1, 0, (int)y, 1, -1);
			}
		}
		
	}
	/**
	 *方法名称:Reset()
	 *方法描述:重置，清空NPCBase序列集合
	 *参数:void
	 *返回类型:void
	 **/
	public void Reset()
	{
		// Only the NPC list is emptied; m_num and the cached paths are kept, which is why ResetNum
		// is a separate call.
		m_NPCBase.clear();
	}
	
	public void ResetNum()
	{
		m_num=0;
	}
	/**
	 *方法名称:CreateQueue()
	 *方法描述:创建NPC,分批创建(实现排列出生)
	 *参数(int):_queuetime  排列出生延迟时间
	 *返回类型:void
	 **/
	public void CreateQueue(int _queuetime)
	{
		// Spawns only when the counter is a multiple of 30, e.g. 0, 30 or 60; any other value does
		// nothing.
		if (_queuetime%30==0)
		{
			int _PathIndex=Tools.rand(0, 9);//得出 随机路径节点 索引index
			
			// This parser is used only for the start point, because the NPC's constructor calls
			// InitNPCPath again with the same index for its own walking path. The current map must
			// be one of FightMap_0 to FightMap_6, since for any other name InitNPCPath returns
			// null.
			PointParser _tempPointParser=InitNPCPath(_PathIndex);//初始化 NPC 路径
			
			PointF _PointF=_tempPointParser.GetWayFirstPointF();// 获取路径初始化时的第一个点坐标
			
			Create(getNPCType(),_PathIndex,_PointF.x,_PointF.y);//创建NPC	
			
			// The spawn count is published through API.TempData.setNPCHaveNum after each spawn.
			m_num++;
			API.TempData.setNPCHaveNum(m_num);
		}
	}
	
	/**
	 *方法名称:Create()
	 *方法描述:创建NPC,并添加到NPCBase序列集合
	 *参数:
	 *			int NPCType 当前需要创建的NPC编号
	 *			int _PathIndex 获取路径节点的索引
	 *			float _x
	 *			float _y
	 *返回类型:void
	 **/
	public void Create(int NPCType,int _PathIndex,float _x,float _y)
	{
		if (m_NPCBase!=null)
		{
			// Type numbers 0 to 6 pick NPC_0 to NPC_6. Any other value adds nothing, including the
			// -1 that getAccessNumber returns for an unknown map ID.
			switch (NPCType)
			{
			case 0:
				m_NPCBase.add(new NPC_0(_PathIndex,_x,_y));
				break;
			case 1:
				m_NPCBase.add(new NPC_1(_PathIndex,_x,_y));
				break;
			case 2:
				m_NPCBase.add(new NPC_2(_PathIndex,_x,_y));
				break;
			case 3:
				m_NPCBase.add(new NPC_3(_PathIndex,_x,_y));
				break;
			case 4:
				m_NPCBase.add(new NPC_4(_PathIndex,_x,_y));
				break;
			case 5:
				m_NPCBase.add(new NPC_5(_PathIndex,_x,_y));
				break;
			case 6:
				m_NPCBase.add(new NPC_6(_PathIndex,_x,_y));
				break;
			}
			
		}
	}
	
	public void UpDate()
	{
		// The inherited interval timer limits sorting to once per 2000 ms, while the per-NPC
		// update below still runs on every call.
		boolean _canDo=GetIntervalDataTimeMillis(2000);//精灵排序刷新时间:2秒一次
		if (_canDo)
		{
			BubbleSort(m_NPCBase);
		}
		
		for (int i=0;i<m_NPCBase.size();i++)
		{
			NPCBase m_temp=m_NPCBase.get(i);
			if (m_temp!=null)
			{
				m_temp.UpDate();//更新
				// An NPC is dropped when its remaining HP is 0 or less, or when its sprite is no
				// longer strictly inside x from -200 to 1000 and y from -200 to 680.
				if (m_temp.m_NPCResidueHP<=0||
						m_temp.m_NPCSpriteX.getX()<=-200||
						m_temp.m_NPCSpriteX.getX()>=1000||
						m_temp.m_NPCSpriteX.getY()<=-200||
						m_temp.m_NPCSpriteX.getY()>=680)
				{
					m_NPCBase.removeElementAt(i);
					// After removal the next NPC slides into index i, so stepping back keeps it
					// from being skipped.
					i--;
				}
			}
		}
	}
	
	/*检测与子弹的碰撞*/
	public void HitCheckBulletAndNPC(BulletBase _bulletBase)
	{
		// Stops at the first NPC for which the bullet's HitCheck returns true, so later NPCs are
		// not tested in that call.
		for (int i=0;i<m_NPCBase.size();i++)
		{
			if(m_NPCBase.get(i)!=null)
			{
				if (_bulletBase.HitCheck(m_NPCBase.get(i)))
				{
					break;
				}
			}
			
		}
	}
	
	/*检测与主角的碰撞*/
	public void HitCheckNPCAndRole(RoleBase m_RoleBaseFortress)
	{
		// As with bullets, the loop stops at the first NPC the role's HitCheck accepts.
		for (int i=0;i<m_NPCBase.size();i++)
		{
			if(m_NPCBase.get(i)!=null)
			{
				if (m_RoleBaseFortress.HitCheck(m_NPCBase.get(i)))
				{
					break;
				}
			}
		}
	}
	
	
	
	/*初始化NPC行走路线*/
	public PointParser InitNPCPath(int _PathIndex)
	{
		// Stays null, and is returned as null, when the map name matches none of the seven
		// branches.
		PointParser _PointParser=null;
		// The map name comes from the stage entry for the current map ID and tollgate index.
		String _MapName=XMLManager.REPETENCY.GetRepetencyInfo(API.Tollgate.getMapID(), API.Tollgate.getTollgateIndex()).MapName;
		
		if (_MapName.equals("FightMap_0"))
		{
			// Built only on first use of this map: split marks at 1, 11, up to 91 are set before
			// CommitAutoPoint, and in debug mode the result becomes the path that Paint draws.
			if (m_PointParser0==null)
			{
				m_PointParser0=new PointParser("FightMap_0");
				
				m_PointParser0.PointSplitMark(1);
				m_PointParser0.PointSplitMark(11);
				m_PointParser0.PointSplitMark(21);
				m_PointParser0.PointSplitMark(31);
				m_PointParser0.PointSplitMark(41);
				
				m_PointParser0.PointSplitMark(51);
				m_PointParser0.PointSplitMark(61);
				m_PointParser0.PointSplitMark(71);
				m_PointParser0.PointSplitMark(81);
				m_PointParser0.PointSplitMark(91);
				
				m_PointParser0.CommitAutoPoint();
				
				if (Kernel.GetDebug())
				{
					m_PointParserTest=m_PointParser0;
				}
			}
			
			// Each caller gets its own PointParser object, constructed from the cached one and
			// pointed at _PathIndex.
			_PointParser=new PointParser(m_PointParser0);
			_PointParser.SetAutoPointIndex(_PathIndex);
		}else if (_MapName.equals("FightMap_1"))
		{
			// Same once-per-map build as above, cached in m_PointParser1; the branches for maps 2
			// to 6 repeat it with their own fields.
			if (m_PointParser1==null)
			{
				m_PointParser1=new PointParser("FightMap_1");
				
				m_PointParser1.PointSplitMark(1);
				m_PointParser1.PointSplitMark(11);
				m_PointParser1.PointSplitMark(21);
				m_PointParser1.PointSplitMark(31);
				m_PointParser1.PointSplitMark(41);

				m_PointParser1.PointSplitMark(51);
				m_PointParser1.PointSplitMark(61);
				m_PointParser1.PointSplitMark(71);
				m_PointParser1.PointSplitMark(81);
				m_PointParser1.PointSplitMark(91);
				
				m_PointParser1.CommitAutoPoint();
				
				if (Kernel.GetDebug())
				{
					m_PointParserTest=m_PointParser1;
				}
			}
			
			_PointParser=new PointParser(m_PointParser1);
			_PointParser.SetAutoPointIndex(_PathIndex);
			
		}else if (_MapName.equals("FightMap_2"))
		{
			if (m_PointParser2==null)
			{
				m_PointParser2=new PointParser("FightMap_2");
				
				m_PointParser2.PointSplitMark(1);
				m_PointParser2.PointSplitMark(11);
				m_PointParser2.PointSplitMark(21);
				m_PointParser2.PointSplitMark(31);
				m_PointParser2.PointSplitMark(41);

				m_PointParser2.PointSplitMark(51);
				m_PointParser2.PointSplitMark(61);
				m_PointParser2.PointSplitMark(71);
				m_PointParser2.PointSplitMark(81);
				m_PointParser2.PointSplitMark(91);
				
				m_PointParser2.CommitAutoPoint();
				
				if (Kernel.GetDebug())
				{
					m_PointParserTest=m_PointParser2;
				}
			}
			
			_PointParser=new PointParser(m_PointParser2);
			_PointParser.SetAutoPointIndex(_PathIndex);
			
		}else if (_MapName.equals("FightMap_3"))
		{
			if (m_PointParser3==null)
			{
				m_PointParser3=new PointParser("FightMap_3");
				
				m_PointParser3.PointSplitMark(1);
				m_PointParser3.PointSplitMark(11);
				m_PointParser3.PointSplitMark(21);
				m_PointParser3.PointSplitMark(31);
				m_PointParser3.PointSplitMark(41);

				m_PointParser3.PointSplitMark(51);
				m_PointParser3.PointSplitMark(61);
				m_PointParser3.PointSplitMark(71);
				m_PointParser3.PointSplitMark(81);
				m_PointParser3.PointSplitMark(91);
				
				m_PointParser3.CommitAutoPoint();
				
				if (Kernel.GetDebug())
				{
					m_PointParserTest=m_PointParser3;
				}
			}
			
			_PointParser=new PointParser(m_PointParser3);
			_PointParser.SetAutoPointIndex(_PathIndex);
		}else if (_MapName.equals("FightMap_4"))
		{
			if (m_PointParser4==null)
			{
				m_PointParser4=new PointParser("FightMap_4");
				
				m_PointParser4.PointSplitMark(1);
				m_PointParser4.PointSplitMark(11);
				m_PointParser4.PointSplitMark(21);
				m_PointParser4.PointSplitMark(31);
				m_PointParser4.PointSplitMark(41);

				m_PointParser4.PointSplitMark(51);
				m_PointParser4.PointSplitMark(61);
				m_PointParser4.PointSplitMark(71);
				m_PointParser4.PointSplitMark(81);
				m_PointParser4.PointSplitMark(91);
				
				m_PointParser4.CommitAutoPoint();
				
				if (Kernel.GetDebug())
				{
					m_PointParserTest=m_PointParser4;
				}
			}
			
			_PointParser=new PointParser(m_PointParser4);
			_PointParser.SetAutoPointIndex(_PathIndex);
		}else if (_MapName.equals("FightMap_5"))
		{
			if (m_PointParser5==null)
			{
				m_PointParser5=new PointParser("FightMap_5");
				
				m_PointParser5.PointSplitMark(1);
				m_PointParser5.PointSplitMark(11);
				m_PointParser5.PointSplitMark(21);
				m_PointParser5.PointSplitMark(31);
				m_PointParser5.PointSplitMark(41);

				m_PointParser5.PointSplitMark(51);
				m_PointParser5.PointSplitMark(61);
				m_PointParser5.PointSplitMark(71);
				m_PointParser5.PointSplitMark(81);
				m_PointParser5.PointSplitMark(91);
				
				m_PointParser5.CommitAutoPoint();
				
				if (Kernel.GetDebug())
				{
					m_PointParserTest=m_PointParser5;
				}
			}
			
			_PointParser=new PointParser(m_PointParser5);
			_PointParser.SetAutoPointIndex(_PathIndex);
		}else if (_MapName.equals("FightMap_6"))
		{
			if (m_PointParser6==null)
			{
				m_PointParser6=new PointParser("FightMap_6");
				
				m_PointParser6.PointSplitMark(1);
				m_PointParser6.PointSplitMark(11);
				m_PointParser6.PointSplitMark(21);
				m_PointParser6.PointSplitMark(31);
				m_PointParser6.PointSplitMark(41);

				m_PointParser6.PointSplitMark(51);
				m_PointParser6.PointSplitMark(61);
				m_PointParser6.PointSplitMark(71);
				m_PointParser6.PointSplitMark(81);
				m_PointParser6.PointSplitMark(91);
				
				m_PointParser6.CommitAutoPoint();
				
				if (Kernel.GetDebug())
				{
					m_PointParserTest=m_PointParser6;
				}
			}
			
			_PointParser=new PointParser(m_PointParser6);
			_PointParser.SetAutoPointIndex(_PathIndex);
		}
		
		return _PointParser;
	}
	
	/**
	 *方法名称:getActionIndex()
	 *方法描述:获取精灵组索引号
	 *参数:boolean isHitCheck，是否处于碰撞攻击状态
	 *					int _direction，  角色移动朝向
	 *					int action_index
	 *返回类型:int NPC动作组索引号
	 **/
	public int getActionIndex(boolean isHitCheck,int _direction,int action_index)
	{
		// While attacking, facing up gives 5, down gives 4 and side gives 3; while moving, the
		// same directions give 2, 1 and 0. Direction 2, or any other value, returns action_index
		// unchanged. For example, attacking while facing down (1) gives 4.
		if (isHitCheck)
		{
			switch(_direction)
			{
			case 0://up
				action_index=5;
				break;
			case 1://down
				action_index=4;
				break;
			case 2:
				break;
			case 3://side
				action_index=3;
				break;
			}
		}else
		{
			switch(_direction)
			{
			case 0://up
				action_index=2;
				break;
			case 1://down 
				action_index=1;
				break;
			case 2:
				break;
			case 3://side
				action_index=0;
				break;
			}
			
		}
		return action_index;
	}
	
	/**
	 *方法名称:getNPCType()
	 *方法描述:生成NPC类型，根据不同的章节，有不同的概率出现不同的NPC
	 *参数:void
	 *返回类型:int
	 **/
	private int getNPCType()
	{
			// Draws a value from Tools.rand(0, 100) and maps it to a grade from 1 to 3, which is
			// then passed to getAccessNumber.
			int _rand=Tools.rand(0, 100);
			
			// For tollgates up to 9: 0 to 60 gives grade 1, 61 to 75 gives grade 2, and 76 to 100
			// gives grade 3.
			if (API.Tollgate.getTollgateIndex()<=9)
			{
				if (_rand>=0&&_rand<=60)
				{
					return getAccessNumber(1);
				}else if (_rand>60&&_rand<=75)
				{
					return getAccessNumber(2);
				}else if (_rand>75&&_rand<=100)
				{
					return getAccessNumber(3);
				}
				
			}else if (API.Tollgate.getTollgateIndex()>=10&&API.Tollgate.getTollgateIndex()<=19)
			{
				// For tollgates 10 to 19: 0 to 30 gives grade 1, 31 to 60 gives grade 2, and 61 to
				// 80 gives grade 3; 81 and above fall through to grade 1.
				if (_rand>=0&&_rand<=30)
				{
					return getAccessNumber(1);
				}else if (_rand>30&&_rand<=60)
				{
					return getAccessNumber(2);
				}else if (_rand>60&&_rand<=80)
				{
					return getAccessNumber(3);
				}
			}
		
		// Reached for tollgate 20 and above, and for any draw outside the ranges above, so those
		// cases always get grade 1.
		return getAccessNumber(1);
	}
	
	/**
	 *方法名称:getAccessNumber()
	 *方法描述:根据章节序号，以及精灵品级，转换并获取 NPC 编号
	 *参数:int _index 精灵品级序号
	 *返回类型:int
	 **/
	private int getAccessNumber(int _index)
	{
		// Grade 1 returns the map ID itself, grade 2 the next type and grade 3 the type two on.
		// The exceptions are map 6 grade 2, which gives 5, map 5 grade 3, which gives 4, and map 6
		// grade 3, which gives 6. For example, map 2 grade 3 gives type 4. Map IDs outside 0 to 6,
		// or any other grade, give -1.
		if (_index==1)
		{
			switch(API.Tollgate.getMapID())
			{
			case 0:
				return 0;
			case 1:
				return 1;
			case 2:
				return 2;
			case 3:
				return 3;
			case 4:
				return 4;
			case 5:
				return 5;
			case 6:
				return 6;
			}
		}else if (_index==2)
		{
			switch(API.Tollgate.getMapID())
			{
			case 0:
				return 1;
			case 1:
				return 2;
			case 2:
				return 3;
			case 3:
				return 4;
			case 4:
				return 5;
			case 5:
				return 6;
			case 6:
				return 5;
			}
		}else if (_index==3)
		{
			switch(API.Tollgate.getMapID())
			{
			case 0:
				return 2;
			case 1:
				return 3;
			case 2:
				return 4;
			case 3:
				return 5;
			case 4:
				return 6;
			case 5:
				return 4;
			case 6:
				return 6;
			}
		}
		return -1;
	}
	
	/**
	 *方法名称:ShowNPCLifebar()
	 *方法描述:绘画NPC血量
	 *参数:
	 *				Graphics g
	 *				SpriteX _NPCSpriteX
	 *				float _x
	 *				float _y
	 *				float _AllHP
	 *				float _ResidueHP
	 *返回类型:void
	 **/
	public void ShowNPCLifebar(Graphics g,SpriteX _NPCSpriteX,float _x,float _y,float _AllHP,float _ResidueHP)
	{
		// The bar's y is _y raised by half the sprite image height and then moved 10 px back down.
		float _PointY=_y-_NPCSpriteX.getImage().GetHeight()/2f+10;
		Image _tempim=Kernel.GetImage("npcblood_bg");
		if (_tempim!=null)
		{
			OG_Rect srcRect=new OG_Rect(0, 0, _tempim.GetWidth(), _tempim.GetHeight());
			g.drawImagef(_tempim, srcRect, _x, _PointY, 0.5f, 0.5f, 1, 1, 0, -1);
		}
		
		_tempim=Kernel.GetImage("npcblood");
		if (_tempim!=null)
		{
			// The fill is cropped by the share of HP lost. For example, width 60, _AllHP 200 and
			// _ResidueHP 50 give a ratio of 0.3 and a cut of 0.3*150 = 45, so 15 px are drawn.
			// Placing it at _x minus half its full width with a 0 horizontal factor keeps its left
			// edge fixed, so the bar shrinks from the right.
			float _fBloodRatio=(_tempim.GetWidth()/_AllHP);
			float _w_sub=_fBloodRatio*Math.abs(_AllHP-_ResidueHP);
			
			OG_Rect srcRect=new OG_Rect(0, 0, _tempim.GetWidth()-_w_sub, _tempim.GetHeight());
			g.drawImagef(_tempim, srcRect, _x-_tempim.GetWidth()/2f, _PointY, 0, 0.5f, 1, 1, 0, -1);
		}
	}
	/**
	 *方法名称:getSkillNPCMoveSpeed()
	 *方法描述:根据玩家技能，实现对 NPC 减速效果
	 *参数:
	 *			SkillStruct _SkillStruct 当前使用技能结构体
	 *			float _MoveSpeed NPC 移动速度
	 *返回类型:float
	 **/
	public float getSkillNPCMoveSpeed(SkillStruct _SkillStruct,float _MoveSpeed)
	{
		// The parameter only decides whether to slow; the percentage comes from
		// SkillStruct.GetCurSkillStruct().NPCMove. For example, speed 4 with NPCMove 25 gives 4 -
		// 1 = 3.
		if (_SkillStruct!=null)
		{
			_MoveSpeed-=_MoveSpeed*(SkillStruct.GetCurSkillStruct().NPCMove/100f);
		}
		
		return _MoveSpeed;
	}
	
}
