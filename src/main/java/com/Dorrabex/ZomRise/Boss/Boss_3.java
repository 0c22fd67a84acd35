/*
 * Boss type 3, built from the current map's boss data. Each update moves it along a randomly
 * picked path, returns it from the hit action to action 0, and counts toward firing boss bullet
 * type 3.
 */
package com.Dorrabex.ZomRise.Boss;

import android.graphics.PointF;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.XML.XMLManager;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

public class Boss_3 extends BossBase  {
	private int m_time;

	private int m_BossbulletTime;
	
	public Boss_3(float _X, float _Y) {
		super();
		// With no boss data every field keeps its default, including m_BossResidueHP at 0, so
		// BossManager drops this boss on its first update. UpDate itself does nothing because the
		// sprite stays null.
		m_BossStruct=XMLManager.BOSS.GetBossInfo(API.Tollgate.getMapID());		
		m_BossSpriteX= m_BossStruct == null ? null : new SpriteX(Kernel.GetSpx(m_BossStruct.Boss_SpriteXName));
		if ((m_BossStruct != null)&&(m_BossSpriteX!=null)) {
			m_x = _X;
			m_y = _Y;
			m_BossAllHP=m_BossStruct.Boss_HP;
			Attack=m_BossStruct.Boss_Attack;
			m_HitType=m_BossStruct.Boss_HitType;
			MoveSpeed=m_BossStruct.Boss_MoveSpeed;
			m_BossbulletTime=120;
			m_time=1;//中弹效果帧数;
			m_BossResidueHP=m_BossAllHP;
			isHitCheck = false;
			IsShow_Lifebar=false;
			isStopMove=false;
			m_BossSpriteX.setImage(Kernel.GetImage(m_BossStruct.Boss_IconName));
			m_BossSpriteX.setPosition(m_x,m_y);
			m_BossSpriteX.setDelay(100);
			m_BossSpriteX.setAction(action_index);
			m_BossSpriteX.setVisible(true);
			m_BossSpriteX.SetSpxDebug(true);
			m_tempPointParser= API.BossManager.InitBossPath(Tools.rand(0, 7));
		}
	}

	public void Paint(Graphics g) {
		super.Paint(g);
	}

	public void UpDate() {
		if (m_BossSpriteX != null) {
			// A finished path is swapped for a new random one before the next step.
			if(m_tempPointParser.IsWayEnd()){
				m_tempPointParser= API.BossManager.InitBossPath(Tools.rand(0, 7));
			}
			PointF tempPointF = m_tempPointParser.UpDate(m_x, m_y, MoveSpeed);
			m_x+=tempPointF.x*MoveSpeed;
			m_y+=tempPointF.y*MoveSpeed;
			CollidingShearFrame();
			TimeEndCreateBullet(175);
			m_BossSpriteX.UpDate();
		}
	}
	
	private void CollidingShearFrame() {
		if (action_index == 1) {
			// Starting from m_time 1, the hit action lasts two calls: first 1 to 0, then 0 to -1,
			// which resets the counter and restores action 0.
			m_time--;
			if (m_time < 0) {
				m_time = 1;
				action_index = 0;
			}
		}
	}
	
	private void TimeEndCreateBullet(int _IntervalCount) {
		m_BossbulletTime++;
		// 生成子弹时间;
		if (m_BossbulletTime > _IntervalCount) {
			m_BossbulletTime = 0;
			API.BossBulletManager.Create(3, m_x, m_y);
		}
	}
	
}
