/*
 * Shows a gold reward: the Gold sprite plays once at the given point while Update moves it upward,
 * and Paint draws it with a plus sign, the amount and a money sign to its right. When the
 * animation finishes, Update clears the sprite and all three images, so the null checks in Paint
 * skip drawing.
 */
package com.Dorrabex.ZomRise.Effects;

import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

public class Effects_6 extends EffectsBase
{	
	private  Image m_GoldNumJIA;
	private  Image m_GoldNum;
	private  Image m_GoldNumMoney;
	private int action_index, m_goldNum;

	public Effects_6(float _x, float _y, int _goldNum)
	{
		m_x = _x;
		m_y = _y;
		
		m_IsPlaying = 1;
		
		action_index = 0;
		
		m_goldNum = _goldNum;
		
		m_GoldNumJIA = Kernel.GetImage("GoldNumJIA");
		m_GoldNum = Kernel.GetImage("GoldNum");
		m_GoldNumMoney = Kernel.GetImage("GoldNumMoney");
		
		
		m_EffectSprite = new SpriteX(Kernel.GetSpx("Gold"));
		if(m_EffectSprite!=null)
		{
			m_EffectSprite.setImage(Kernel.GetImage("Gold"));
			m_EffectSprite.setPosition(m_x, m_y);
			m_EffectSprite.setDelay(80);
			m_EffectSprite.setAction(action_index);
			m_EffectSprite.SetScaleXY(1.5f, 1.5f);
			m_EffectSprite.setVisible(true);
			m_EffectSprite.SetSpxDebug(true);
		}

	}

	@Override
	public void Paint(Graphics g)
	{
		if(m_EffectSprite!=null &&
		   m_GoldNumJIA != null &&
		   m_GoldNum != null &&
		   m_GoldNumMoney != null
		   )
    	{
			m_EffectSprite.Paint(g);
			m_EffectSprite.setPosition(m_x,m_y);
			
			// The money sign goes after the digits at 23 units per digit; for m_goldNum 125 the
			// count is 3 and the sign sits at m_x + 109.
			int _count = String.valueOf(m_goldNum).length();
			
			float x_jia =(m_x + 20);
			float y_jia = m_y;
			float x_Num = (m_x + 40);
			float y_Num = (m_y + 10);
			float x_Mon = (m_x + 40 + _count*23);
			float y_Mon = (m_y + 10);
			
			g.drawImagef(m_GoldNumJIA, x_jia, y_jia, 0f, 0.5f, 1.5f, 1.5f, 0f, 0xffffffff);//+ 使用Graphics:g.绘制   -------  绘制（画）图片
			g.drawNumber(m_GoldNum, x_Num, y_Num, 0f, 1f, 1f, 1f, 0f, m_goldNum, 1f, 0xffffffff);  //数字
			g.drawImagef(m_GoldNumMoney, x_Mon, y_Mon, 0f, 1f, 1f, 1f, 0f, 0xffffffff);//$
			
    	}
	}

	@Override
	public void Update()
	{
		if(m_EffectSprite!=null)
		{
			m_EffectSprite.UpDate();
			
			// Each Update raises m_y by 1.5, so 20 updates lift the label by 30 units.
			m_y -= 1.5f; //向上移动
			
			if(m_EffectSprite.IsFrameFinish())
	    	{
				m_GoldNumJIA = null;
				m_GoldNum = null;
				m_GoldNumMoney = null;
				
				m_IsPlaying = 0;
				m_EffectSprite = null;	
	    	}
		}
	}

}
