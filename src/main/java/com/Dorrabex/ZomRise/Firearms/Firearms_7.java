/*
 * Built by FirearmsManager for gunID 7: loads the sprite data and image keyed "gun_7", starts at
 * the given point with angle 0, and defers Paint and UpDate to FirearmsBase.
 */
package com.Dorrabex.ZomRise.Firearms;

import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

public class Firearms_7 extends FirearmsBase{
	 public Firearms_7(float _x,float _y){
		  m_x=_x;
		  m_y=_y;
		  m_angle=0;
		  m_FirearmsSprite=new SpriteX(Kernel.GetSpx("gun_7"));
		  if(m_FirearmsSprite!=null){
	          m_FirearmsSprite.setImage(Kernel.GetImage("gun_7"));
	          m_FirearmsSprite.setDelay(150);
	          // action_index still holds its initial 0 here, so the animation starts on action 0.
	          m_FirearmsSprite.setAction(this.action_index);
	          m_FirearmsSprite.setVisible(true);
	          m_FirearmsSprite.SetSpxDebug(true);
	      }
	  }
	 
	  public void Paint(Graphics g) {
	    super.Paint(g);
	  }

	  public void UpDate() {
	   super.UpDate();
	  }

	
}
