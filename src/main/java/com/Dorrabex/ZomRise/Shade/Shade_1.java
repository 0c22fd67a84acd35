/*
 * A fixed shade built from the map_shade_1 sprite and image at the given position, which draws and
 * animates that sprite and reports no collision.
 */
package com.Dorrabex.ZomRise.Shade;

import com.Dorrabex.ZomRise.Data.HitObject;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

/**
 * 遮挡1
 * 
 */

public class Shade_1 extends ShadeBase
{
	public Shade_1(float _x,float _y)
	{
		// Hit type 1001; the other shade classes use 1000, 1004, 1005 and 1006.
		m_HitType = 1001;
		
		m_ShadeSpriteX = new SpriteX(Kernel.GetSpx("map_shade_1"));
		if (m_ShadeSpriteX != null){
			m_ShadeSpriteX.setImage(Kernel.GetImage("map_shade_1"));
			m_ShadeSpriteX.setPosition(_x,_y);
			m_ShadeSpriteX.setDelay(1000);
			m_ShadeSpriteX.setAction(0);
			m_ShadeSpriteX.setVisible(true);
			m_ShadeSpriteX.SetSpxDebug(true);
		}
	}
	
	@Override
    public void Paint(Graphics g)
    {
		if (m_ShadeSpriteX != null){
			m_ShadeSpriteX.Paint(g);
		}
    }

	@Override
    public void UpDate()
    {
		if (m_ShadeSpriteX != null){
			m_ShadeSpriteX.UpDate();
		}
    }

	@Override
	public boolean HitCheck(HitObject obj)
	{
		// Reports no hit for any object, including null.
		return false;
	}
	
}
