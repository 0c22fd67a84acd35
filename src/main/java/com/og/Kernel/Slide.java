/*
 * Scrolling strip that lays its child windows out in a row or column, interval apart, shifted by
 * the scroll offset cx or cy. Touch drags move the offset directly; on release a fling speed and
 * an opposing acceleration temp_vi are set, and UpDate steps the offset each frame until the speed
 * nears zero, then springs back if cx is past either end. Children are repositioned only when
 * update is set.
 */
package com.og.Kernel;

import android.view.KeyEvent;

import com.og.DataTool.OG_LOG;
import com.og.DataTool.OG_Math;

import java.util.Vector;

public class Slide extends OGWindow {
	public static final int DIRECTION_HORIZONTAL = 0;
	public static final int DIRECTION_VERTICAL = 1;

	protected float cy = 0;
	protected float cx = 0;

	protected float interval = 0;

	/**
	 * Set whenever the offset or spacing changes; UpDate repositions the children once and clears
	 * it.
	 */
	protected boolean update;

	protected float temp_vi;
	protected float speed;
	protected int direction = DIRECTION_HORIZONTAL;
	/**
	 * Size of the slowing acceleration; a release gives it the sign opposite to the fling.
	 */
	protected float vi = 0.004f;
	/**
	 * The fling stops once the speed is within this distance of zero.
	 */
	protected float error = 0.02f;
	protected int length = 0;
	protected long down_time;
	protected float down_pos;
	protected float last_pos;
	/**
	 * True while one pointer's drag is tracked; record_id names that pointer.
	 */
	protected boolean record;
	protected int record_id;
	protected boolean move = false;

	protected Vector<OGWindow> m_VecWin = new Vector<OGWindow>();

	public void Action_End(int action) {

	}

	public void AddWindow(OGWindow child, int index) {
		if (child.GetFather() == null) {
			child.setAnchorf(0.5f, 0.5f);
			AddChild(child);
			m_VecWin.add(child);
			switch (direction) {
			case DIRECTION_HORIZONTAL: {

				// Centre of the slot: with interval 100, index 2 and cx 0 the child sits at 250.
				child.setPosition(index * interval + interval / 2 - cx,
						GetHeight() / 2);
			}
				break;
			case DIRECTION_VERTICAL: {
				child.setPosition(GetWidth() / 2, index * interval + interval
						/ 2 - cy);
			}
				break;
			}

			// UpDatePos later places children by their order in m_VecWin, not by the index given
			// here.
			length = m_VecWin.size();
		}

	}

	@Override
	public void Child_Event(int nEvent, int nHandle) {

	}

	@Override
	public void Father_Event(int nEvent) {

	}

	public boolean KeyPressed(int iKey, KeyEvent et) {
		return false;
	}

	public boolean KeyReleased(int iKey, KeyEvent et) {
		return false;
	}

	public boolean OnTouchMoved(int unPointerId, float x, float y) {
		// A move with no prior press starts the drag too.
		if (!this.record) {
			record = true;
			record_id = unPointerId;
			this.down_time = Kernel.GetSysTimeMillis();
			switch (direction) {
			case DIRECTION_HORIZONTAL: {

				down_pos = x;
				this.last_pos = x;
			}
				break;
			default: {
				down_pos = y;
				this.last_pos = y;
			}
				break;
			}
		} else {
			if (record_id == unPointerId) {
				switch (direction) {
				case DIRECTION_HORIZONTAL: {

					float off = x - this.last_pos;
					// Subtracting the step makes the content follow the finger: dragging right by
					// 10 lowers cx by 10 and moves the children right.
					cx -= off;
					update = true;
					this.last_pos = x;
					

				}
					break;
				default: {

					float off = y - last_pos;
					
					cy -= off;
					update = true;
					this.last_pos = y;
				}
					break;
				}
			}

		}
		return false;
	}

	public boolean OnTouchPressed(int unPointerId, float x, float y) {
		if (!this.record) {
			record = true;
			record_id = unPointerId;
			this.down_time = Kernel.GetSysTimeMillis();
			switch (direction) {
			case DIRECTION_HORIZONTAL: {

				down_pos = x;
				this.last_pos = x;
			}
				break;
			default: {
				down_pos = y;
				this.last_pos = y;
			}
				break;
			}
		} 

		return false;
	}

	public boolean OnTouchReleased(int unPointerId, float x, float y) {
		if (this.record) {
			if (record_id == unPointerId) {
				switch (direction) {
				case DIRECTION_HORIZONTAL: {

					float off = x - down_pos;

					// Speed is the whole drag distance over the whole gesture time, at least 1 ms.
					// Its sign follows the drag direction.
					this.speed = off
							/ Math.max(1, Kernel.GetSysTimeMillis() - this.down_time);
					OG_LOG.e(""+speed);
			// A 300 drag over 150 ms gives speed 2; temp_vi takes the sign opposite to the drag,
			// so the speed runs down toward zero.
			if (off > 0) {
						this.temp_vi = -this.vi;
					} else {
						this.temp_vi = this.vi;
					}

				}
					break;
				default: {

					float off = y - down_pos;

					this.speed = off
							/ Math.max(1, Kernel.GetSysTimeMillis() - this.down_time);
					OG_LOG.e(""+speed);
					if (off > 0) {
						this.temp_vi = -this.vi;
					} else {
						this.temp_vi = this.vi;
					}
		
				}
					break;
				}
				
				
				
				
					this.move = true;
		
				
				this.record = false;
			}

		}
		return false;
	}

	public void Paint(Graphics g) {
		

	}

	public void PaintOver(Graphics g) {


	}

	@Override
	public void This_Event(int nEvent) {

	}

	@Override
	public void UpDate() {
		if (move) {
			// Frame time feeds both the offset step and the speed change.
			int t = OGMainActivity.lastTime();
			if (temp_vi > 0) {
				{
					// temp_vi > 0 means the fling had negative speed, so it ends once the speed
					// has risen to -error.
					if (this.speed >= -error) {
						move = false;
						OG_LOG.e("   "+this.interval +"    "+this.length+"     "+this.cx);
					// scrolled past the end: spring back
					if(this.cx>this.interval*this.length-this.GetWidth())
					{
						this.move=true;
						this.setPos(this.interval*this.length-this.GetWidth());
					}
					
					}
					// Past the end the slowing is tripled once; the equality with vi stops it from
					// tripling again.
					if (this.cx>this.interval*this.length-this.GetWidth()&&this.temp_vi == this.vi) {

						this.temp_vi *= 3;

					}

				}

			} else {
				{
					if (this.speed <= error) {
						move = false;
						// Before the start, setPos restarts the motion back toward 0.
						if(this.cx<0)
						{
							this.move=true;
							this.setPos(0);
						}

					}
					if (this.cx<0&&this.temp_vi == -this.vi) {

						this.temp_vi *= 3;

					}

				}
			}
			
			switch (direction) {
			case DIRECTION_HORIZONTAL: {

				cx -= OG_Math.getOne_x(this.speed, t,
						temp_vi);
			 
			}
				break;
			case DIRECTION_VERTICAL: {

				cy -= OG_Math.getOne_x(this.speed, t,
						temp_vi);
			
			}
				break;
			}
			
		
			// Speed 2, t 16 and temp_vi -0.004 give 1.936.
			this.speed += t * temp_vi;

			this.update = true;
		}
		if (update) {
			this.UpDatePos();
			update = false;
		}

	}

	public void UpDatePos() {
	
		for (int i = 0; i < m_VecWin.size(); i++) {
			OGWindow temp = m_VecWin.get(i);
			if (null != temp) {

				switch (direction) {
				case DIRECTION_HORIZONTAL: {
					temp.setPosition(i * interval + interval / 2 - cx,
							GetHeight() / 2);
				}
					break;
				case DIRECTION_VERTICAL: {
					temp.setPosition(GetWidth() / 2, i * interval + interval
							/ 2 - cy);
				}
					break;
				}
				
			}

		}

	}

	public void setInterval(float interval) {
		this.interval = interval;
		this.update = true;
		
	}

	public void setPos(float pos) {
		 // Sets temp_vi and speed from the distance cx - pos for UpDate to follow; move must
		 // already be true for the motion to run.
		 this.temp_vi=-OG_Math.getOne_a(0, this.cx-pos, 300);
		 speed= -OG_Math.get_vf(0, this.temp_vi, 300);
	}

}
