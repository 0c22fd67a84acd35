/*
 * Holds at most one boss and drives it. Create fills the empty slot by type, UpDate runs the boss
 * and clears the slot once its remaining HP reaches zero, and Paint forwards drawing. The manager
 * also hands each boss a movement path built from one shared template parser, and it draws the
 * life bar that BossBase.Paint asks for.
 */
package com.Dorrabex.ZomRise.Boss;

import com.Dorrabex.ZomRise.Bullet.BulletBase;
import com.Dorrabex.ZomRise.Data.API;
import com.og.DataTool.OG_Rect;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;
import com.og.spxWay.PointParser;

public class BossManager {

	public BossBase m_BossBase;
	
	/**
	 * This template is static and so shared by every manager instance; InitBossPath builds it on
	 * first use.
	 */
	private static PointParser m_PointParser = null;

	public BossManager() {
		// Clearing the shared template makes the next InitBossPath call rebuild it from
		// "BossMapPath".
		m_PointParser=null;
	}

	public void Paint(Graphics g) {
		if (m_BossBase != null) {
			m_BossBase.Paint(g);

		}
	}

	public void Reset() {
		if (m_BossBase != null) {
			m_BossBase = null;
		}
	}

	public void Create(int type, float _x, float _y) {
		// An existing boss blocks creation, and a type outside 0 to 3 leaves the slot empty.
		if (m_BossBase == null) {
			switch (type) {
			case 0:
				m_BossBase = new Boss_0(_x, _y);
				break;
			case 1:
				m_BossBase = new Boss_1(_x, _y);
				break;
			case 2:
				m_BossBase = new Boss_2(_x, _y);
				break;
			case 3:
				m_BossBase = new Boss_3(_x, _y);
				break;
			default:
				break;
			}
		}
	}

	public void UpDate() {
		if (m_BossBase != null) {
			m_BossBase.UpDate();
			// Zero or negative HP empties the slot before RoleManager is told the fight ended, so
			// Paint stops drawing this boss.
			if (m_BossBase.m_BossResidueHP <= 0) {
				m_BossBase = null;
				API.RoleManager.TheFightEnd();
			}
		}
	}

	public void HitCheckBulletAndBoss(BulletBase _bulletBase) {
		if (m_BossBase != null) {
			if(_bulletBase.HitCheck(m_BossBase)){
				
			}
		}
	}
	
	public PointParser InitBossPath(int _PathIndex){
		if(m_PointParser==null){
			m_PointParser = new PointParser("BossMapPath");
			// Split marks run from 1 to 29 in steps of 4, giving eight marks before the points are
			// committed.
			m_PointParser.PointSplitMark(1);
			m_PointParser.PointSplitMark(5);
			m_PointParser.PointSplitMark(9);
			m_PointParser.PointSplitMark(13);
			m_PointParser.PointSplitMark(17);
			m_PointParser.PointSplitMark(21);
			m_PointParser.PointSplitMark(25);
			m_PointParser.PointSplitMark(29);
			m_PointParser.CommitAutoPoint();
		}
		// Each call builds a new parser from the template and sets the requested path index on it.
		PointParser _tempPointParser = new PointParser(m_PointParser);
		_tempPointParser.SetAutoPointIndex(_PathIndex);
		return _tempPointParser;
	}
	public void ShowBossLifebar(Graphics g, SpriteX m_BossSpriteX, float _x, float _y,float _AllHP,float _ResidueHP){
		// The bar sits half the sprite image's height above _y, then 10 lower.
		float _PointY = _y-m_BossSpriteX.getImage().GetHeight()/2.0f+10;
		
		Image _tempim;
		_tempim = Kernel.GetImage("boss_blood_2");
		if(_tempim !=null){
			OG_Rect srcRect = new OG_Rect(0, 0, _tempim.GetWidth(), _tempim.GetHeight());
			g.drawImagef(_tempim, srcRect, _x , _PointY,0.5f,0.5f,1,1,0, -1);
		}
		_tempim = Kernel.GetImage("boss_blood_1");
		if(_tempim !=null){
			// The fill is cropped from the right by the lost HP. For example, with width 200,
			// _AllHP 1000 and _ResidueHP 250, the ratio is 0.2 and w_sub is 150, so 50 pixels of
			// fill remain.
			float _fBloodRatio = _tempim.GetWidth()/(_AllHP);
			float _w_sub = _fBloodRatio * Math.abs(_AllHP-_ResidueHP) ;
			OG_Rect srcRect = new OG_Rect(0, 0, _tempim.GetWidth()-_w_sub, _tempim.GetHeight());
			g.drawImagef(_tempim, srcRect, _x - _tempim.GetWidth()/2.0f , _PointY,0f,0.5f,1,1f,0, -1);
		}
	}

}
