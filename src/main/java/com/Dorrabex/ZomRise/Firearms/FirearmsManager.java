/*
 * Owns at most one active gun. Create builds the Firearms_N subclass that matches gunID at the
 * given position, and Paint and UpDate pass through to it while one exists. Reset drops it so a
 * later Create can build a different gun.
 */
package com.Dorrabex.ZomRise.Firearms;

import com.og.Kernel.Graphics;

public class FirearmsManager {
  private FirearmsBase m_FirearmsBase=null;
  public void Paint(Graphics g){
	  if(m_FirearmsBase!=null){
		  m_FirearmsBase.Paint(g);
	  }
  }
  public void Create(int gunID,float _x,float _y){
	  // Create does nothing while a gun is held, so call Reset first to switch guns.
	  if(m_FirearmsBase==null){
		  switch (gunID) {
		case 0:
			m_FirearmsBase=new Firearms_0(_x,_y);
			break;
		case 1:
			m_FirearmsBase=new Firearms_1(_x,_y);
			break;
		case 2:
			m_FirearmsBase=new Firearms_2(_x,_y);
			break;
		case 3:
			m_FirearmsBase=new Firearms_3(_x,_y);
			break;
		case 4:
			m_FirearmsBase=new Firearms_4(_x,_y);
			break;
		case 5:
			m_FirearmsBase=new Firearms_5(_x,_y);
			break;
		case 6:
			m_FirearmsBase=new Firearms_6(_x,_y);
			break;
		case 7:
			m_FirearmsBase=new Firearms_7(_x,_y);
			break;
		case 8:
			m_FirearmsBase=new Firearms_8(_x,_y);
			break;
		case 9:
			m_FirearmsBase=new Firearms_9(_x,_y);
			break;
		case 10:
			m_FirearmsBase=new Firearms_10(_x,_y);
			break;
		case 11:
			m_FirearmsBase=new Firearms_11(_x,_y);
			break;
		case 12:
			m_FirearmsBase=new Firearms_12(_x,_y);
			break;
		// An ID outside 0 to 12 leaves no gun, so Paint and UpDate stay no-ops.
		default:
			break;
		}
	  }
  }
  public void Reset(){
	  if(m_FirearmsBase!=null){
		  m_FirearmsBase=null;
	  }
  }
  public void UpDate(){
	  if(m_FirearmsBase!=null){
		  m_FirearmsBase.UpDate();
	  }
  }
}
