/*
 * A boss bullet variant whose stats and sprite file come from boss-bullet config entry 5, drawn
 * with image "bossBullet_22". The constructor fills the inherited fields, and Paint and UpDate
 * hand off to BossBulletBase, which moves it by MoveSpeed along y each update.
 */
package com.Dorrabex.ZomRise.BossBullet;

import com.Dorrabex.ZomRise.XML.XMLManager;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

public class BossBullet_22 extends BossBulletBase {

	public BossBullet_22(float _x, float _y, boolean _isReverse)
	{
		m_x = _x;
		m_y = _y;
	
		m_BossBulletStruct = XMLManager.BOSSBULLET
				.GetBossBulletInfo(5);
	
		m_BossBulletSpriteX = new SpriteX(
				Kernel.GetSpx(m_BossBulletStruct.BossBullet_SpriteXName));
		if (m_BossBulletSpriteX != null)
		{
			action_index = 0;
			m_IsReverse = _isReverse;
			Attack = m_BossBulletStruct.BossBullet_Attack;
			m_HitType = m_BossBulletStruct.BossBullet_HitType;
			MoveSpeed = m_BossBulletStruct.BossBullet_MoveSpeed;
			m_BossBulletSpriteX.setImage(Kernel.GetImage("bossBullet_22"));
			m_BossBulletSpriteX.setPosition(m_x, m_y);
			m_BossBulletSpriteX.setDelay(100);
			// Scale starts at 1 on both axes; the base Paint sets X scale to -1 for a reversed
			// bullet before each draw.
			m_BossBulletSpriteX.SetScaleXY(1.0f, 1.0f);
			m_BossBulletSpriteX.setAction(action_index);
			m_BossBulletSpriteX.setVisible(true);
			m_BossBulletSpriteX.SetSpxDebug(true);
		}
	}
	
	@Override
	public void Paint(Graphics g)
	{
		if (m_BossBulletSpriteX != null)
		{
			super.Paint(g);
		}
	}
	
	@Override
	public void UpDate()
	{
		if (m_BossBulletSpriteX != null)
		{
			super.UpDate();
		}
	}
}
