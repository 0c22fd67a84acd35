/*
 * Plays a FrameSequence by stepping through its Frames with a timer that the timer manager hands
 * out when the object is built. The instance holds that timer until release returns it. play picks
 * the first or last frame depending on direction and starts the timer for that frame's time.
 * UpDate, called repeatedly, waits for the timer to run out, moves to the frame the overshoot
 * reaches, and applies the play mode at the sequence end. Paint draws every layer of the current
 * frame and draws nothing while the current frame is null.
 */
package com.og.Kernel;

import com.og.DataTool.Colour;
import com.og.DataTool.OG_Matrix;
import com.og.DataTool.Vector2;

public class FrameAnimation {
	/**
	 * A new animation loops until setMode changes it.
	 */
	protected int 			m_nMode = MODE_LOOP;
	protected OG_Matrix m_MatrixMat = new OG_Matrix();
	protected Vector2		m_vec2Multiply = new Vector2();
	protected Frame m_Frame= null; //当前帧
	protected FrameSequence m_FS= null;//FrameSequence组成一个动画
	protected Colour m_Colour = new Colour();
	protected int m_nFrameId= 0; //当前帧Index
	/**
	 * Requested in the field initializer, so the timer manager must already be available whenever
	 * a FrameAnimation is constructed.
	 */
	protected int m_nTimerId = Kernel.GetTimerMgr().request_timer();
	protected float			m_fSpeed			= 1.0f;			//动画的速度
	protected boolean m_bPositive = true; //是否播放正序
    public final static int MODE_ONCE  = 0; //播放一遍，播放完成后不停留在任何一帧
    public final static int MODE_ONCE_BEGIN  = 1;//播放一遍后停留在起始帧
    public final static int MODE_ONCE_END  = 2;//播放一遍停留至最后一帧
    public final static int MODE_LOOP  = 3;//播放循环
    public final static int MODE_LOOP_ = 4;//播放往返

	public void Paint(Graphics g,float x, float y, float offset_x,float offset_y, float xs, float ys, float angle, int alpha)
	{
		if (m_Frame != null) {
			// The matrix is rebuilt from identity on each call from the offset, scale, angle and
			// position, then used to map every layer's own position into place.
			m_MatrixMat.LoadIdentity();
			{
				m_MatrixMat.Translate(-offset_x,-offset_y);
				m_MatrixMat.Scale(xs, ys);
				m_MatrixMat.Rotate(angle);
				m_MatrixMat.Translate(x, y);
			}
			for (int i=0; i< m_Frame.m_nSize; ++i) {		
	    		float px = m_Frame.getFrame(i).d_pos.V1;
	    		float py = m_Frame.getFrame(i).d_pos.V2;
	    		m_vec2Multiply.V1 = px; m_vec2Multiply.V2 = py;
	    		m_MatrixMat.Multiply(m_MatrixMat, m_vec2Multiply, m_vec2Multiply);
				// The caller's packed alpha is loaded first so that the next line can multiply
				// each channel by the layer's channel; for example, 0.5 times 0.5 gives 0.25.
				m_Colour.setARGB(alpha);
				
				m_Colour.setARGB(m_Colour.m_fAlpha*m_Frame.getFrame(i).m_Colour.m_fAlpha, m_Colour.m_fRed*m_Frame.getFrame(i).m_Colour.m_fRed, m_Colour.m_fGreen*m_Frame.getFrame(i).m_Colour.m_fGreen, m_Colour.m_fBlue*m_Frame.getFrame(i).m_Colour.m_fBlue);
				
				// Scale multiplies the caller's factor by the layer's factor, and the angle adds
				// the layer's angle to the caller's angle.
				g.drawImage(m_Frame.getFrame(i).d_im, m_vec2Multiply.V1, m_vec2Multiply.V2, 
						m_Frame.getFrame(i).m_vec2Anchor.V1, m_Frame.getFrame(i).m_vec2Anchor.V2,xs*m_Frame.getFrame(i).d_scale.V1,ys*m_Frame.getFrame(i).d_scale.V2, 
						angle+m_Frame.getFrame(i).d_angle, m_Colour.m_nArgb
						);
			}
		}
	}
    public void Paintf(Graphics g,float x, float y, float offset_x,float offset_y, float xs, float ys, float angle, int alpha)
    {	
    	if (m_FS != null) {
			// The offsets here are fractions of the sequence size; for example, 0.5 on a width of
			// 100 becomes a 50 pixel offset for Paint.
			Paint(g, x, y, offset_x*m_FS.size.V1, offset_y*m_FS.size.V2, xs, ys, angle, alpha);
		}
    }
	public void Pause()
	{
		Kernel.GetTimerMgr().timer_pause(m_nTimerId);
	}
	public void UpDate(){
		OGTimerMgr timer = Kernel.GetTimerMgr();
		// Nothing changes until the current frame's timer has run out; timer_getOvertime supplies
		// the overshoot that decides how many frames to skip.
		if (timer.timer_isOvertime(m_nTimerId)){
			int nCurTime = timer.timer_getOvertime(m_nTimerId);
			int nTime = 0;
			//索引前后分开
			boolean bGetFrame = false;
			int i = 0;
			if (m_bPositive) {
				// Walks forward from the next frame and adds up frame times until one frame covers
				// the overshoot. That frame becomes current, and the timer restarts for what is
				// left of it. For example, with an overshoot of 30 and next frames of 20 and 50:
				// 20 is less than 30, so nTime becomes 20; then 20+50 reaches 30, so the second
				// frame is chosen with 50-(30-20)=40 left.
				for (i = m_nFrameId+1; i < m_FS.getLength(); i++) { //跳过Animate的Index
					Frame frame = m_FS.get(i);
					if (nTime + frame.m_nTime >= nCurTime) {
						m_Frame = frame;
						m_nFrameId = i;
						timer.timer_start(m_nTimerId,m_Frame.m_nTime-(nCurTime-nTime),m_fSpeed);
						bGetFrame = true;
						break;
					}
					else {
						nTime += frame.m_nTime;
					}
				}
			}
			else {
				// Same search run backward, starting from the previous frame and ending at index
				// 0.
				for (i = m_nFrameId-1; i >= 0; i--) { //跳过Animate的Index
					Frame frame = m_FS.get(i);
					if (nTime + frame.m_nTime >= nCurTime) {
						m_Frame = frame;
						m_nFrameId = i;
						timer.timer_start(m_nTimerId,m_Frame.m_nTime-(nCurTime-nTime),m_fSpeed);
						bGetFrame = true;
						break;
					}
					else {
						nTime += frame.m_nTime;						
					}
				}
			}
			// No frame covered the overshoot, so the sequence has ended in the current direction
			// and the mode decides what follows.
			if (!bGetFrame) {
				switch (m_nMode) {
				// MODE_ONCE clears the frame so nothing is drawn, but m_FS stays set, so a later
				// play() restarts the same sequence.
				case MODE_ONCE:
					m_Frame = null;
					m_nFrameId = 0;
					timer.timer_cancel(m_nTimerId);
					break;
				case MODE_ONCE_BEGIN:
					m_nFrameId = 0;
					m_Frame =m_FS.get(0);
					timer.timer_cancel(m_nTimerId);
					break;
				case MODE_ONCE_END:
					m_nFrameId = m_FS.getLength() - 1;
					m_Frame = m_FS.get(m_nFrameId);
					timer.timer_cancel(m_nTimerId);
					break;
				case MODE_LOOP:
					if (m_bPositive) {
						m_Frame = m_FS.get(0);
						m_nFrameId = 0;
						timer.timer_start(m_nTimerId,m_Frame.m_nTime,m_fSpeed);
					}
					else {
						m_nFrameId = m_FS.getLength()-1;
						m_Frame = m_FS.get(m_nFrameId);
						timer.timer_start(m_nTimerId,m_Frame.m_nTime,m_fSpeed);
					}
					break;
				// A ping-pong pass flips direction and resumes one frame in from the end it
				// reached, so the end frame isn't shown twice in a row; a single-frame sequence
				// reuses its only frame.
				case MODE_LOOP_:
					
					if (m_bPositive) {
						m_bPositive = false;
						//回文一次
						if (m_FS.getLength() > 1) {
							m_Frame = m_FS.get(m_FS.getLength()-2);
							m_nFrameId = m_FS.getLength()-2;
						}//单帧
						else {
							m_Frame = m_FS.get(m_FS.getLength()-1);
							m_nFrameId = m_FS.getLength()-1;
						}
						timer.timer_start(m_nTimerId,m_Frame.m_nTime,m_fSpeed);
					}
					else {
						m_bPositive = true;
						if (m_FS.getLength() > 1) {
							m_Frame = m_FS.get(1);
							m_nFrameId = 1;
						}
						//单帧
						else {
							m_Frame = m_FS.get(0);
							m_nFrameId = 0;
						}
						timer.timer_start(m_nTimerId,m_Frame.m_nTime,m_fSpeed);
					}
					break;
				}
				// Both hooks run at the end of every pass, in every mode, including each lap of a
				// loop.
				playOver(m_FS);
				playEnd(m_FS.m_StrName);
			}
			
	
		}
	}
	public int getPlayId()
	{
		if (m_FS != null) {
			return m_FS.getId();
		}
		// -1 means no sequence has been set.
		return -1;
	}
	
	public boolean isPlaying(){
		// Reports the timer state, so it turns false after stop() or after a once mode ends, since
		// both cancel the timer.
		return Kernel.GetTimerMgr().timer_isRun(m_nTimerId);
	}
	
	public  void play(){
		// An absent or empty sequence cancels the timer and clears the frame instead of starting.
		if (m_FS != null && m_FS.getLength() != 0) {
			if (m_bPositive) {
				m_nFrameId = 0;
				m_Frame = m_FS.get(m_nFrameId);
			}
			else {
				m_nFrameId = m_FS.getLength()-1;
				m_Frame = m_FS.get(m_nFrameId);
			}
			Kernel.GetTimerMgr().timer_start(m_nTimerId,m_Frame.m_nTime,m_fSpeed);
		}
		else {
			Kernel.GetTimerMgr().timer_cancel(m_nTimerId);
			m_Frame = null;
			m_nFrameId = 0;
		}
	}
	/**
	 * Empty hook called with the sequence name when a pass ends; a subclass can override it.
	 */
	public void playEnd(String Str){}
	public void playFrameSequence(int nFrameSequenceID) {
		setFrameSequence(Kernel.GetFrameMgr().getFrameSequence(nFrameSequenceID));
		play();
	}
	public void playFrameSequence(FrameSequence  frameSequence) {
		setFrameSequence(frameSequence);
		play();
	}
	
	/**
	 * Empty hook called with the sequence when a pass ends, before playEnd.
	 */
	public void playOver(FrameSequence  frameSequence) {};
	public void release()
	{
		// Gives the timer back to the manager; after this the instance should not be played again.
		Kernel.GetTimerMgr().release_timer(m_nTimerId);
	}
	public void resume(){
		Kernel.GetTimerMgr().timer_resume(m_nTimerId);
	}
	/**********************************************************
	@Details:  设置是否回溯播放   
	**********************************************************/
	public void setBacktrack(boolean bBacktrack){
		// true plays from the last frame toward the first; the change takes effect at the next
		// play() or at the next pass end.
		m_bPositive = !bBacktrack;
	}
	/**********************************************************
	@Details:  设置帧序列   
	**********************************************************/
	public void setFrameSequence(int nID){
		setFrameSequence(Kernel.GetFrameMgr().getFrameSequence(nID));
	}
	public void setFrameSequence(FrameSequence frameSequence){
		// A null or empty sequence leaves m_FS unchanged and only clears the current frame, so the
		// following play() still uses any earlier sequence.
		if (frameSequence != null && frameSequence.getLength() != 0) {
			this.m_FS = frameSequence;
		}
		else {
			m_Frame = null;
			m_nFrameId = 0;
		}
	}
	public void setMode(int mode){
		this.m_nMode = mode;
	}
	public void setSpeed(float f){
		// The speed is passed to timer_start each time a frame starts, so a change applies from
		// the next frame switch.
		m_fSpeed = f;
	}
	public void stop(){
		// Cancels the timer but keeps it allocated, unlike release.
		Kernel.GetTimerMgr().timer_cancel(m_nTimerId);
		m_Frame = null;
		m_nFrameId = 0;
	}
}
