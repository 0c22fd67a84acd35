package com.og.spx;

import android.graphics.PointF;
import android.graphics.RectF;

import com.og.DataTool.OG_LOG;
import com.og.DataTool.OG_Rect;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Sprite animation made of actions, each a list of frames cut from one sheet image.
 * <p>
 * A sprite loaded from an asset file holds the data. A copy made with SpriteX(SpriteX) shares
 * that data and keeps its own position, action, frame, timer, delay, scale, colour, visibility
 * and image.
 * <p>
 * File format (UTF-8 text, one entry per line; numbers may be floats; blank lines are ignored):
 * <pre>
 * # comment (also after a line's content)
 * delay 100                 # optional default ms per frame (used until setDelay)
 * action                    # starts the next action: 0, then 1, 2 ... (anything after the word is ignored)
 * frame                     # starts a frame of the current action
 * piece sx sy sw sh dx dy   # region (sx,sy,sw,sh) of the image given by setImage, drawn with its top-left at (dx,dy) relative to the sprite position
 * box x y w h               # collision rectangle relative to the position (0..n per frame)
 * ref x y                   # reference point relative to the position (0..n per frame)
 * </pre>
 * A frame with no piece draws nothing. A line that cannot be read, or a frame line outside an
 * action, or a piece/box/ref line outside a frame, is logged and skipped.
 */
public class SpriteX
{
	/** One frame of an action. Shared by all copies, never changed after loading. */
	private static class Frame
	{
		OG_Rect[] pieceSrc;		//region of the sheet per piece
		float[] pieceDst;		//dx,dy per piece
		float[] boxes;			//x,y,w,h per box
		float[] refs;			//x,y per reference point
		float left, top, right, bottom;	//union of the pieces
	}

	/** Shared data: actions, each an array of frames. Null for an empty sprite. */
	private Frame[][] m_Actions;
	/** Default frame duration from the file. */
	private int m_nFileDelay = 100;

	private Image m_Image = null;
	private float m_fX = 0, m_fY = 0;
	private float m_fScaleX = 1, m_fScaleY = 1;
	private int m_nColour = 0xFFFFFFFF;
	private boolean m_bVisible = true;
	private boolean m_bDebug = false;
	private int m_nAction = 0;
	private int m_nFrame = 0;
	private int m_nDelay;
	/** Start of the current frame in ms; -1 until the first UpDate. */
	private long m_lFrameTime = -1;
	private boolean m_bFinished = false;

	/**
	 * Loads a sprite from an asset file. A missing or unreadable file gives an empty sprite and a
	 * log line.
	 * @param assetPath path inside the assets, for example "spx/sprite/gun_0.sprite"
	 */
	public SpriteX(String assetPath)
	{
		BufferedReader reader = null;
		try
		{
			reader = new BufferedReader(new InputStreamReader(Kernel.GetActivity().getAssets().open(assetPath), "UTF-8"));
			parse(reader, assetPath);
		}catch(Exception e)
		{
			m_Actions = null;
			OG_LOG.e("SpriteX load failed, path=" + assetPath + " : " + e);
		}finally
		{
			try
			{
				if(reader != null)
					reader.close();
			}catch(Exception e)
			{
			}
		}
		m_nDelay = m_nFileDelay;
	}

	/**
	 * Copies a loaded sprite. The data is shared, the state starts fresh. A null master gives an
	 * empty sprite.
	 */
	public SpriteX(SpriteX master)
	{
		if(master != null)
		{
			m_Actions = master.m_Actions;
			m_nFileDelay = master.m_nFileDelay;
		}
		m_nDelay = m_nFileDelay;
	}

	/** Reads the file line by line; the data is kept only if the whole file was read. */
	private void parse(BufferedReader reader, String path) throws Exception
	{
		ArrayList<Frame[]> actions = new ArrayList<Frame[]>();
		ArrayList<Frame> frames = null;
		ArrayList<Float> pieces = null, boxes = null, refs = null;
		String line;
		int lineNo = 0;
		while((line = reader.readLine()) != null)
		{
			lineNo++;
			int c = line.indexOf('#');
			if(c >= 0)
				line = line.substring(0, c);
			line = line.trim();
			if(line.length() == 0)
				continue;
			String[] t = line.split("\\s+");
			try
			{
				if(t[0].equals("action"))
				{
					if(frames != null)
						actions.add(endAction(frames, pieces, boxes, refs));
					frames = new ArrayList<Frame>();
					pieces = null;
				}
				else if(t[0].equals("frame") && frames != null)
				{
					if(pieces != null)
						frames.add(makeFrame(pieces, boxes, refs));
					pieces = new ArrayList<Float>();
					boxes = new ArrayList<Float>();
					refs = new ArrayList<Float>();
				}
				else if(t[0].equals("delay"))
					m_nFileDelay = (int)Float.parseFloat(t[1]);
				else if(t[0].equals("piece") && pieces != null)
					addNumbers(pieces, t, 6);
				else if(t[0].equals("box") && pieces != null)
					addNumbers(boxes, t, 4);
				else if(t[0].equals("ref") && pieces != null)
					addNumbers(refs, t, 2);
				else
					OG_LOG.w("SpriteX " + path + " line " + lineNo + " skipped: " + line);
			}catch(Exception e)
			{
				OG_LOG.w("SpriteX " + path + " line " + lineNo + " skipped: " + line);
			}
		}
		if(frames != null)
			actions.add(endAction(frames, pieces, boxes, refs));
		m_Actions = actions.toArray(new Frame[actions.size()][]);
	}

	/** Closes the open frame, if any, and returns the action's frames. */
	private static Frame[] endAction(ArrayList<Frame> frames, ArrayList<Float> pieces, ArrayList<Float> boxes, ArrayList<Float> refs)
	{
		if(pieces != null)
			frames.add(makeFrame(pieces, boxes, refs));
		return frames.toArray(new Frame[frames.size()]);
	}

	/** Appends exactly n numbers after the key word; throws if there are fewer. */
	private static void addNumbers(ArrayList<Float> list, String[] t, int n)
	{
		float[] v = new float[n];
		for(int i = 0; i < n; i++)
			v[i] = Float.parseFloat(t[i + 1]);
		for(int i = 0; i < n; i++)
			list.add(v[i]);
	}

	private static float[] toArray(ArrayList<Float> list)
	{
		float[] a = new float[list.size()];
		for(int i = 0; i < a.length; i++)
			a[i] = list.get(i);
		return a;
	}

	/** Builds a frame and the union of its pieces. */
	private static Frame makeFrame(ArrayList<Float> pieces, ArrayList<Float> boxes, ArrayList<Float> refs)
	{
		Frame f = new Frame();
		float[] p = toArray(pieces);
		int n = p.length / 6;
		f.pieceSrc = new OG_Rect[n];
		f.pieceDst = new float[n * 2];
		for(int i = 0; i < n; i++)
		{
			float sx = p[i * 6], sy = p[i * 6 + 1], sw = p[i * 6 + 2], sh = p[i * 6 + 3];
			float dx = p[i * 6 + 4], dy = p[i * 6 + 5];
			f.pieceSrc[i] = new OG_Rect(sx, sy, sx + sw, sy + sh);
			f.pieceDst[i * 2] = dx;
			f.pieceDst[i * 2 + 1] = dy;
			if(i == 0 || dx < f.left) f.left = dx;
			if(i == 0 || dy < f.top) f.top = dy;
			if(i == 0 || dx + sw > f.right) f.right = dx + sw;
			if(i == 0 || dy + sh > f.bottom) f.bottom = dy + sh;
		}
		f.boxes = toArray(boxes);
		f.refs = toArray(refs);
		return f;
	}

	/** The current frame, or null when there is none. */
	private Frame current()
	{
		if(m_Actions == null || m_nAction < 0 || m_nAction >= m_Actions.length)
			return null;
		Frame[] frames = m_Actions[m_nAction];
		if(m_nFrame < 0 || m_nFrame >= frames.length)
			return null;
		return frames[m_nFrame];
	}

	/** Sets the sheet the pieces are cut from. */
	public void setImage(Image image)
	{
		m_Image = image;
	}

	/** The sheet, or null until setImage is called. */
	public Image getImage()
	{
		return m_Image;
	}

	/** Starts another action at frame 0. The current action or an invalid index is ignored. */
	public void setAction(int action)
	{
		if(m_Actions == null || action < 0 || action >= m_Actions.length || action == m_nAction)
			return;
		m_nAction = action;
		m_nFrame = 0;
		m_bFinished = false;
		m_lFrameTime = Kernel.GetSysTimeMillis();
	}

	/** Jumps to a frame of the current action (clamped) and restarts its timer. */
	public void setFrame(int frame)
	{
		int len = getSequenceLength();
		if(len <= 0)
			return;
		if(frame < 0) frame = 0;
		if(frame > len - 1) frame = len - 1;
		m_nFrame = frame;
		if(frame != len - 1)
			m_bFinished = false;
		m_lFrameTime = Kernel.GetSysTimeMillis();
	}

	/** Number of frames in the current action, 0 if none. */
	public int getSequenceLength()
	{
		if(m_Actions == null || m_nAction < 0 || m_nAction >= m_Actions.length)
			return 0;
		return m_Actions[m_nAction].length;
	}

	/** Milliseconds per frame. */
	public void setDelay(int delay)
	{
		m_nDelay = delay;
	}

	/**
	 * Moves on one frame once the delay has passed, looping to frame 0 after the last one (which
	 * marks the action finished). Time is Kernel.GetSysTimeMillis().
	 */
	public void UpDate()
	{
		int len = getSequenceLength();
		if(len <= 0)
			return;
		long now = Kernel.GetSysTimeMillis();
		if(m_lFrameTime < 0)
		{
			m_lFrameTime = now;
			return;
		}
		if(now - m_lFrameTime < m_nDelay)
			return;
		// Keeps the average rate; a long stall drops the backlog instead of skipping frames.
		m_lFrameTime += Math.max(m_nDelay, 0);
		if(now - m_lFrameTime >= m_nDelay)
			m_lFrameTime = now;
		m_nFrame++;
		if(m_nFrame >= len)
		{
			m_nFrame = 0;
			m_bFinished = true;
		}
	}

	/** True once the current action has played past its last frame. */
	public boolean IsFrameFinish()
	{
		return m_bFinished;
	}

	public void setPosition(float x, float y)
	{
		m_fX = x;
		m_fY = y;
	}

	public float getX()
	{
		return m_fX;
	}

	public float getY()
	{
		return m_fY;
	}

	/** Scale of pieces and boxes about the position; a negative x mirrors. */
	public void SetScaleXY(float sx, float sy)
	{
		m_fScaleX = sx;
		m_fScaleY = sy;
	}

	/** Tint and alpha as ARGB. */
	public void SetColor(int argb)
	{
		m_nColour = argb;
	}

	public void setVisible(boolean visible)
	{
		m_bVisible = visible;
	}

	/** Enables the box and reference overlay, drawn only while Kernel.GetDebug() is true. */
	public void SetSpxDebug(boolean debug)
	{
		m_bDebug = debug;
	}

	/** Draws the current frame with its origin at the position. */
	public void Paint(Graphics g)
	{
		Frame f = current();
		if(!m_bVisible || f == null)
			return;
		for(int i = 0; m_Image != null && i < f.pieceSrc.length; i++)
			g.drawImage(m_Image, f.pieceSrc[i], m_fX, m_fY, -f.pieceDst[i * 2], -f.pieceDst[i * 2 + 1],
					m_fScaleX, m_fScaleY, 0, m_nColour);
		paintDebug(g, f);
	}

	/**
	 * Draws the current frame rotated by angle degrees about the point at fraction (fx, fy) of
	 * the frame's bounds; that point is placed at the position.
	 */
	public void Paint(Graphics g, float angle, float fx, float fy)
	{
		Frame f = current();
		if(!m_bVisible || f == null)
			return;
		float px = f.left + fx * (f.right - f.left);
		float py = f.top + fy * (f.bottom - f.top);
		for(int i = 0; m_Image != null && i < f.pieceSrc.length; i++)
			g.drawImage(m_Image, f.pieceSrc[i], m_fX, m_fY, px - f.pieceDst[i * 2], py - f.pieceDst[i * 2 + 1],
					m_fScaleX, m_fScaleY, angle, m_nColour);
		paintDebug(g, f);
	}

	/** Red outlines of the boxes and small squares on the reference points. */
	private void paintDebug(Graphics g, Frame f)
	{
		if(!m_bDebug || !Kernel.GetDebug())
			return;
		for(int i = 0; i < f.boxes.length / 4; i++)
			g.drawRect(worldBox(f, i));
		for(int i = 0; i < f.refs.length / 2; i++)
		{
			float x = m_fX + f.refs[i * 2], y = m_fY + f.refs[i * 2 + 1];
			g.drawRect(new RectF(x - 2, y - 2, x + 2, y + 2));
		}
	}

	/** Box i of frame f in screen coordinates, with left &lt;= right and top &lt;= bottom. */
	private RectF worldBox(Frame f, int i)
	{
		float x1 = m_fX + m_fScaleX * f.boxes[i * 4];
		float x2 = m_fX + m_fScaleX * (f.boxes[i * 4] + f.boxes[i * 4 + 2]);
		float y1 = m_fY + m_fScaleY * f.boxes[i * 4 + 1];
		float y2 = m_fY + m_fScaleY * (f.boxes[i * 4 + 1] + f.boxes[i * 4 + 3]);
		return new RectF(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2));
	}

	/** Collision boxes in the current frame; -1 when there is no frame. */
	public int getCollidesCount()
	{
		Frame f = current();
		return f == null ? -1 : f.boxes.length / 4;
	}

	/** True if any box of this frame overlaps any box of the other sprite's frame. */
	public boolean collidesWith(SpriteX other)
	{
		if(other == null)
			return false;
		Frame a = current(), b = other.current();
		if(a == null || b == null)
			return false;
		for(int i = 0; i < a.boxes.length / 4; i++)
		{
			RectF ra = worldBox(a, i);
			for(int j = 0; j < b.boxes.length / 4; j++)
			{
				RectF rb = other.worldBox(b, j);
				// Strict, so boxes that only touch do not collide.
				if(ra.left < rb.right && rb.left < ra.right && ra.top < rb.bottom && rb.top < ra.bottom)
					return true;
			}
		}
		return false;
	}

	/** Reference points of the current frame moved by the position, as a new list. */
	public ArrayList<PointF> getReferenceArrayList()
	{
		ArrayList<PointF> list = new ArrayList<PointF>();
		Frame f = current();
		if(f != null)
			for(int i = 0; i < f.refs.length / 2; i++)
				list.add(new PointF(m_fX + f.refs[i * 2], m_fY + f.refs[i * 2 + 1]));
		return list;
	}
}
