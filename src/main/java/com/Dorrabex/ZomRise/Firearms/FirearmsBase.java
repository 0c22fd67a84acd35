/*
 * Keeps one gun sprite at a stored position; UpDate places it, recomputes the aim angle and
 * advances its animation, and Paint then draws it rotated by the angle from the latest UpDate.
 */
package com.Dorrabex.ZomRise.Firearms;

import com.Dorrabex.ZomRise.Data.API;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.spx.SpriteX;

public abstract class FirearmsBase {
   public float m_w,m_h,m_x, m_y,m_angle;
   public SpriteX m_FirearmsSprite; 
   public int action_index =0;
   public void Paint(Graphics g){
	   if(m_FirearmsSprite!=null){
				   m_FirearmsSprite.Paint(g, m_angle, 0.5f, 1f);
	   }
   }
   public void UpDate(){
	   if(m_FirearmsSprite!=null){
		   m_FirearmsSprite.setPosition(m_x, m_y);
		   // A touch status of 0 sets the animation back to frame 0 before the sprite's own update
		   // runs.
		   if(API.TempData.getTouchStatus()==0){
		   m_FirearmsSprite.setFrame(0);
		   }
		   // point the gun from the role towards the touch position
		   m_angle=Tools.GetRotateAngle(API.Role.getRolePointXY(), API.Role.getTempMouseXY());
		   m_FirearmsSprite.UpDate();
	   }
   }
}
