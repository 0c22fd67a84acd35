/*
 * Lays out child windows on a grid of cells and slides between them one cell at a time, by touch
 * drag or by call. The touch handlers move the shared offsets cx and cy along one chosen axis. On
 * release a goal cell is picked from the swipe speed and the shared timer is started through
 * acceleration. Each UpDate then advances the offsets in one of three animation modes, passes
 * focus from the old cell to the goal through tag_exit and tag_enter, snaps to the grid and
 * repositions every child from cx and cy. set_row_line must run before tags are added or events
 * arrive, because the handle grid starts null.
 */
package com.og.Kernel;

import android.view.KeyEvent;

import com.og.DataTool.OG_LOG;
import com.og.DataTool.OG_Math;
import com.og.DataTool.Vector2;

public class TagSlide extends OGWindow {
	/**
	 * Values for mode. QUICKEN follows a velocity and acceleration curve over flip_time ms; the
	 * other two step every flipOver_time ms until the offsets are close enough to the goal.
	 */
	public final static int TAG_QUICKEN = 0;// 快速加减速动作
	public final static int TAG_SLOW_ACTION = 1;// 慢速来回动作
	public final static int TAG_ELASTICITY = 2;// 慢速回弹来回

	/**
	 * Becomes true once a drag moves more than 2 pixels from the press on either axis; moves
	 * before that change nothing, and release clears it.
	 */
	protected boolean isgesture;
	// 标签属性
	protected int line = 1;// 横向标签个数
	/**
	 * row is the number of grid rows (first index of tag_handle, y) and line the number of columns
	 * (second index, x); method parameters named line and row mean a row index and a column index
	 * instead, as AddTag's bounds checks show.
	 */
	protected int row = 1;// 纵向标签个数
	protected float interval_height = 0; // 间距高度
	protected float interval_width = 0;// 标签落点间距宽度
	/**
	 * Scroll offsets in pixels: the cell in column j sits at GetWidth()/2 + j*interval_width - cx,
	 * so cx = k*interval_width centres column k, and cy works the same way for rows.
	 */
	protected float cy = 0;// y轴偏移量
	protected float cx = 0;// x轴偏移量
	protected int tag_y = 0;// 当前y轴标签号
	protected int tag_x = 0;// 当前x轴标签号
	/**
	 * Cell an animation is heading to; it becomes tag_x/tag_y when the animation finishes.
	 */
	protected int goal_y = 0;// 目标y轴标签号
	protected int goal_x = 0;// 目标x轴标签号
	/**
	 * Window handles indexed [row][column], -1 marking an empty cell; empty neighbours make drags
	 * stiffer and are never chosen as swipe goals.
	 */
	protected int[][] tag_handle = null;// 标签句柄数组
	/**
	 * Set whenever cx or cy changes; the end of UpDate repositions the children once and clears
	 * it.
	 */
	protected boolean update = false;

	// 操作属性
	protected boolean isdown = false;
	/**
	 * The first UpDate calls tag_enter on the goal cell if this window is focused at that moment,
	 * then clears this; setTag clears it too, skipping that step.
	 */
	protected boolean activate = true;
	protected Vector2 down = new Vector2();
	protected Vector2 move = new Vector2();
	protected long down_time = 0;// 按下时的时间
	/**
	 * Swipe speed threshold in pixels per millisecond: a faster release moves to the neighbouring
	 * cell, a slower one springs back.
	 */
	protected float flip_speed = 1.0f;
	protected int mode = TAG_QUICKEN;
	/**
	 * Displacement the QUICKEN curve had reached at the previous frame, so each frame adds only
	 * the new part to cx and cy; reset to 0 when the animation ends.
	 */
	protected float last_y = 0.0f, last_x = 0.0f;// 上一次结束的坐标
	protected float flip_a_x = 0.0f, flip_vi_x = 0.0f;
	protected float flip_a_y = 0.0f, flip_vi_y = 0.0f;
	protected int flip_time = 200;

	// 慢速来回模式
	protected float easing = 0.2f;
	/**
	 * Tick period in ms for SLOW_ACTION and ELASTICITY, which restart the timer on every tick.
	 */
	protected int flipOver_time = 20;// 翻后循环间
	/**
	 * Distance in pixels from the goal, checked on both axes, under which SLOW_ACTION stops and
	 * snaps.
	 */
	protected float error = 2.5f;

	// 慢速回弹模式
	protected float elasticity_easing = 0.25f;
	protected float elasticity_vy = 0.0f;// 弹性动作连续的速度
	protected float elasticity_vx = 0.0f;
	/**
	 * Damping factor applied to the spring velocity each tick; elasticity_error is the speed under
	 * which the spring stops.
	 */
	protected float elasticity = 0.8f;// 弹性系数
	/**
	 * Running sum of spring velocity; while both sums are zero the spring keeps stepping, which
	 * forces at least the first tick.
	 */
	protected float result_y = 0.0f;// 反应实际的距离
	protected float result_x = 0.0f;
	protected float elasticity_error = 0.3f;// 误差

	/**
	 * Axis of the current drag: 0 none chosen yet, 1 vertical, 2 horizontal; chosen once per drag
	 * and cleared on release or hide.
	 */
	protected int action_up = 0;

	/**
	 * A true lock forbids that axis for drags: crosswise blocks horizontal, lengthways blocks
	 * vertical. With both set no axis is ever chosen and drags do nothing.
	 */
	protected boolean crosswise_lock = false;
	protected boolean lengthways_lock = false;

	// 是否开启裁剪
	protected boolean scissor = true;
	// 标签指示图片 0：当前标签 1：其他标签
	protected Image[] im = new Image[2];
	protected float tab_x = 0;
	protected float tab_y = 0;
	protected float tab_interval_width = 10;
	protected float tab_interval_height = 5;

	/**
	 * One timer from the kernel's timer manager serves every animation mode of this instance;
	 * starting a new animation restarts it.
	 */
	protected int timer_id;

	public TagSlide() {
		im[0] = null;
		im[1] = null;

		timer_id = Kernel.GetTimerMgr().request_timer();
	}

	public void Action_End(int act) {
	}

	/**
	 * Adds an already registered window at row line, column row, anchored at its centre so its
	 * position is the cell centre. Out-of-range cells or handle -1 only log an error, and a handle
	 * already in the cell is overwritten.
	 */
	public void AddTag(int handle, int line, int row) {
		if (line >= 0 && line < this.row && row >= 0 && row < this.line && handle != -1) {
			AddChild(handle);
			OGWindow win = Kernel.getWindow(handle);
			win.setAnchor(win.GetWidth() / 2, win.GetHeight() / 2);
			win.setPosition(GetWidth() / 2 + row * interval_width - cx, GetHeight() / 2 + line * interval_height - cy);
			tag_handle[line][row] = win.GetHandle();
		} else {
			OG_LOG.e("tag  Not Added success");
		}
	}

	/**
	 * Registers a window that has no handle yet with the window manager, then places it like the
	 * handle variant; an already registered window is refused with a log.
	 */
	public void AddTag(OGWindow tag, int line, int row) {
		if (line >= 0 && line < this.row && row >= 0 && row < this.line && tag != null && tag.GetHandle() == -1) {
			AddChild(Kernel.GetWindowMgr().AddWindow(tag));
			tag.setAnchor(tag.GetWidth() / 2, tag.GetHeight() / 2);
			tag.setPosition(GetWidth() / 2 + row * interval_width - cx, GetHeight() / 2 + line * interval_height - cy);
			tag_handle[line][row] = tag.GetHandle();
		} else {
			OG_LOG.e("tag  Not Added success");
		}
	}

	/**
	 * A deleted child leaves its cell empty; break leaves only the inner loop, so later rows are
	 * still searched.
	 */
	public void Child_Event(int event, int child_handle) {
		switch (event) {
		case EVENT_WINDOW_DELETE:// 子窗体删除
			for (int i = 0; i < row; i++) {
				for (int j = 0; j < line; j++) {
					if (tag_handle[i][j] == child_handle) {
						tag_handle[i][j] = -1;
						break;
					}
				}
			}
			break;
		}
	}

	public void Father_Event(int event) {
		switch (event) {
		case EVENT_WINDOW_HIDE:// 失去焦点
			// Clearing the axis when the parent hides keeps an interrupted drag from forcing its
			// axis onto the next one.
			action_up = 0;
			break;
		}
	}

	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

	public boolean OnTouchMoved(int pos, float x, float y) {
		// Acts as a press when none was seen, so a drag that arrives without OnTouchPressed still
		// gets a start point and time.
		if (!isdown) {
			down.V1 = x;
			down.V2 = y;
			move.V1 = x;
			move.V2 = y;
			down_time = Kernel.GetSysTimeMillis();
			isdown = true;
		} else {
			if(!isgesture){
				if( Math.abs(x - down.V1) > 2 || Math.abs(y - down.V2) > 2){
					isgesture = true;
				}
			}
			
			if(isgesture){
				if (action_up == 0) {
					if (!crosswise_lock && !lengthways_lock) {
						// With both axes free the larger displacement from the press wins, e.g. dx
						// 10 and dy 4 picks horizontal; otherwise the single unlocked axis is
						// used.
						if (Math.abs(x - down.V1) > Math.abs(y - down.V2)) {
							action_up = 2;// 2代表水平方向移动
						} else {
							action_up = 1;// 1代表竖直方向移动
						}
					} else if (!crosswise_lock) {
						action_up = 2;
					} else if (!lengthways_lock) {
						action_up = 1;
					}
				}
	
				if (action_up == 1) {
					// Direction is judged from the previous move point against the press. At the
					// last row or before an empty cell the offset takes only half the finger delta
					// as resistance: a 10-pixel step upward adds 10 to cy, or 5 at the edge.
					if (down.V2 > move.V2) {// 上移
						if (tag_y == row - 1) {
							cy -= (y - move.V2) / 2;
						} else {
							if (tag_handle[tag_y + 1][tag_x] == -1) {
								cy -= (y - move.V2) / 2;
							} else {
								cy -= y - move.V2;
							}
						}
						
						// show_scale receives progress from 0 at the first cell to 1 at the last
						// after every offset change.
						show_scale(getscalex(), getscaley());
					} else {// 下移
						if (tag_y == 0) {
							cy -= (y - move.V2) / 2;
						} else {
							if (tag_handle[tag_y - 1][tag_x] == -1) {
								cy -= (y - move.V2) / 2;
							} else {
								cy -= y - move.V2;
							}
						}
						show_scale(getscalex(), getscaley());
					}
					update = true;
				} else if (action_up == 2) {
					// Same rule as the vertical case: half-rate movement at the last column or
					// before an empty cell.
					if (down.V1 > move.V1) {// 左移
						if (tag_x == line - 1) {
							cx -= (x - move.V1) / 2;
						} else {
							if (tag_handle[tag_y][tag_x + 1] == -1) {
								cx -= (x - move.V1) / 2;
							} else {
								cx -= x - move.V1;
							}
						}
						show_scale(getscalex(), getscaley());
					} else {// 右移
						if (tag_x == 0) {
							cx -= (x - move.V1) / 2;
						} else {
							if (tag_handle[tag_y][tag_x - 1] == -1) {
								cx -= (x - move.V1) / 2;
							} else {
								cx -= x - move.V1;
							}
						}
						show_scale(getscalex(), getscaley());
					}
					update = true;
				}
				// Stored after the offsets change so the next move measures its delta from this
				// point.
				move.V1 = x;
				move.V2 = y;
			}
		}

		return true;
	}

	public boolean OnTouchPressed(int pos, float x, float y) {
		down.V1 = x;
		down.V2 = y;
		move.V1 = x;
		move.V2 = y;
		down_time = Kernel.GetSysTimeMillis();
		isdown = true;
		return true;
	}

	public boolean OnTouchReleased(int pos, float x, float y) {
		// A tap never chose an axis, so no animation starts; the press still ends here.
		if(action_up==0){
			isdown = false;
			isgesture = false;
			return true;
		}
		
		float scaly;
		float scalx;
		// 添加上滑惯性运动
		if (action_up == 1) {
			// The final step is applied at full rate, even at an edge.
			cy -= (y - move.V2);
		} else {
			cx -= (x - move.V1);
		}

		move.V1 = x;
		move.V2 = y;

		if (action_up == 1) {
			// Average speed over the whole gesture in pixels per ms, positive when the finger
			// ended above the press, i.e. toward the next row. E.g. 300 pixels up in 200 ms gives
			// 1.5, above the default 1.0, so the goal becomes tag_y + 1 if that cell is filled.
			scaly = (down.V2 - y) / (Kernel.GetSysTimeMillis() - down_time);// 计算滑动速度
			if (Math.abs(scaly) > flip_speed) {
				if (scaly < 0) {
					if (tag_y==0||tag_handle[tag_y - 1][tag_x] == -1) {
						// The distance passed runs from the current offset to the goal's offset,
						// so the animation covers exactly what is left.
						acceleration(0, 0, scaly, interval_height * tag_y - cy);
						goal_x = tag_x;
						goal_y = tag_y;
					} else {
						acceleration(0, 0, scaly, interval_height * (tag_y - 1) - cy);
						goal_x = tag_x;
						goal_y = tag_y - 1;
					}
				} else {
					if (tag_y == row - 1||tag_handle[tag_y + 1][tag_x] == -1 ) {
						acceleration(0, 0, scaly, interval_height * tag_y - cy);
						goal_x = tag_x;
						goal_y = tag_y;
					} else {
						acceleration(0, 0, scaly, interval_height * (tag_y + 1) - cy);
						goal_x = tag_x;
						goal_y = tag_y + 1;
					}
				}
			} else {
				acceleration(0, 0, scaly, interval_height * tag_y - cy);
				goal_x = tag_x;
				goal_y= tag_y;
			}
		} else if (action_up == 2) {
			// Positive when the finger ended left of the press, toward the next column.
			scalx = (down.V1 - x) / (Kernel.GetSysTimeMillis() - down_time);
			if (Math.abs(scalx) > flip_speed) {
				if (scalx < 0) {
					if (tag_x == 0 || tag_handle[tag_y][tag_x - 1] == -1) {
						acceleration(scalx, interval_width * tag_x - cx, 0, 0);
						goal_x = tag_x;
						goal_y = tag_y;
					} else {
						acceleration(scalx, interval_width * (tag_x - 1) - cx, 0, 0);
						goal_x = tag_x - 1;
						goal_y = tag_y;
					}
				} else {
					if (tag_x == line - 1||tag_handle[tag_y][tag_x + 1] == -1) {
						acceleration(scalx, interval_width * tag_x - cx, 0, 0);
						goal_x = tag_x;
						goal_y = tag_y;
					} else {
						acceleration(scalx, interval_width * (tag_x + 1) - cx, 0, 0);
						goal_x = tag_x + 1;
						goal_y = tag_y;
					}
				}
			} else {
				acceleration(scalx, interval_width * tag_x - cx, 0, 0);
				goal_x = tag_x;
				goal_y = tag_y;
			}
		}
		action_up = 0;
		isdown = false;
		isgesture = false;
		return true;
	}

	/**
	 * Clips drawing to this window; PaintOver turns clipping off again on both of its return
	 * paths.
	 */
	public void Paint(Graphics gh) {
		if (scissor)
			gh.Scissor(0, 0, (int) GetWidth(), (int) GetHeight());// 裁剪窗体
	}

	public void PaintOver(Graphics gh) {
		if (im[0] == null || im[1] == null) {
			if (scissor)
				gh.DisableScissor();
			return;
		}

		float x = 0;
		float y = 0;

		for (int i = 0; i < row; i++) {
			for (int j = 0; j < line; j++) {
				if (i == tag_y && j == tag_x) {
					// Indicator dots mirror the grid, spaced by image size plus gap and shifted by
					// half of line times the image width. E.g. 3 columns of 20-pixel dots with gap
					// 10 give x = tab_x - 30, tab_x, tab_x + 30. Both images are measured by
					// im[0]'s size.
					x = tab_x + (im[0].GetWidth() + tab_interval_width) * j - (line * (im[0].GetWidth()) + tab_interval_width - tab_interval_width) / 2;
					y = tab_y + (im[0].GetHeight() + tab_interval_height) * i - (row * (im[0].GetHeight()) + tab_interval_height - tab_interval_height) / 2;
					gh.drawImagef(im[0], x, y, 0.5f, 0.5f, 1, 1, 0, -1);
				} else {
					x = tab_x + (im[0].GetWidth() + tab_interval_width) * j - (line * (im[0].GetWidth()) + tab_interval_width - tab_interval_width) / 2;
					y = tab_y + (im[0].GetHeight() + tab_interval_height) * i - (row * (im[0].GetHeight()) + tab_interval_height - tab_interval_height) / 2;
					gh.drawImagef(im[1], x, y, 0.5f, 0.5f, 1, 1, 0, -1);
				}
			}
		}

		if (scissor)
			gh.DisableScissor();
	}

	/**
	 * Forwards this window's state changes to the current cell: losing activation, focus or
	 * visibility calls tag_exit, and gaining focus or being shown calls tag_enter.
	 */
	public void This_Event(int event) {
		switch (event) {
		case EVENT_WINDOW_NORMAL:// 失去激活时调用
			if (tag_handle[tag_y][tag_x] != -1) {
				Kernel.getWindow(tag_handle[tag_y][tag_x]).set_state(WINDOW_STATE_FOCUS);
				tag_exit(tag_y, tag_x, Kernel.getWindow(tag_handle[tag_y][tag_x]));
			}
			break;
		case EVENT_WINDOW_EARN_FOCUS:// 获取激活时调用
			if (tag_handle[tag_y][tag_x] != -1) {
				Kernel.getWindow(tag_handle[tag_y][tag_x]).set_state(WINDOW_STATE_FOCUS);
				tag_enter(tag_y, tag_x, Kernel.getWindow(tag_handle[tag_y][tag_x]));
			}
			break;
		case EVENT_WINDOW_LOSE_FOCUS:
			if (tag_handle[tag_y][tag_x] != -1) {
				Kernel.getWindow(tag_handle[tag_y][tag_x]).set_state(WINDOW_STATE_FOCUS);
				tag_exit(tag_y, tag_x, Kernel.getWindow(tag_handle[tag_y][tag_x]));
			}
			break;
		case EVENT_WINDOW_HIDE:// 失去焦点
			action_up = 0;
			if (tag_handle[tag_y][tag_x] != -1) {
				Kernel.getWindow(tag_handle[tag_y][tag_x]).set_state(WINDOW_STATE_FOCUS);
				tag_exit(tag_y, tag_x, Kernel.getWindow(tag_handle[tag_y][tag_x]));
			}
			break;
		case EVENT_WINDOW_SHOW:// 获得焦点
			if (tag_handle[tag_y][tag_x] != -1) {
				Kernel.getWindow(tag_handle[tag_y][tag_x]).set_state(WINDOW_STATE_FOCUS);
				tag_enter(tag_y, tag_x, Kernel.getWindow(tag_handle[tag_y][tag_x]));
			}
			break;
		}
	}

	public void UpDate() {
		// 首次更新时进入目标标签
		if (activate) {
			if (tag_handle[goal_y][goal_x] != -1 && this.state() == WINDOW_STATE_FOCUS) {
				Kernel.getWindow(tag_handle[goal_y][goal_x]).set_state(WINDOW_STATE_FOCUS);
				tag_enter(goal_y, goal_x, Kernel.getWindow(tag_handle[goal_y][goal_x]));
			}
			activate = false;
		}

		// 获取定时器管理器
		OGTimerMgr mgr = Kernel.GetTimerMgr();

		// 根据不同的模式进行分支
		switch (mode) {
		case TAG_QUICKEN:
			// 动作进行中
			if (mgr.timer_isRun(timer_id)) {
				// Position on the curve at the timer's elapsed time; only the change since the
				// last frame is added.
				float x = OG_Math.getOne_x(flip_vi_x, mgr.timer_getRunTime(timer_id), flip_a_x);
				float y = OG_Math.getOne_x(flip_vi_y, mgr.timer_getRunTime(timer_id), flip_a_y);

				this.cx += (x - last_x);
				this.cy += (y - last_y);

				last_x = x;
				last_y = y;

				update = true;
				show_scale(getscalex(), getscaley());
				break;
			}
			// 超时
			if (mgr.timer_isOvertime(timer_id)) {
				// Focus moves only when the goal differs: the old cell drops back to shown and the
				// goal cell gets focus.
				if (goal_x != tag_x || goal_y != tag_y) {
					if (tag_y >= 0 && tag_x >= 0&&tag_handle[tag_y][tag_x] != -1) {
						Kernel.getWindow(tag_handle[tag_y][tag_x]).set_state(WINDOW_STATE_SHOW);
						tag_exit(tag_y, tag_x, Kernel.getWindow(tag_handle[tag_y][tag_x]));
					}
					if (tag_handle[goal_y][goal_x] != -1) {
						Kernel.getWindow(tag_handle[goal_y][goal_x]).set_state(WINDOW_STATE_FOCUS);
						tag_enter(goal_y, goal_x, Kernel.getWindow(tag_handle[goal_y][goal_x]));
					}
				}
				tag_x = goal_x;
				tag_y = goal_y;
				
				// Adds the curve's last piece at the end time, then standard() removes any
				// leftover error by snapping to the grid.
				float x = OG_Math.getOne_x(flip_vi_x, mgr.timer_getRunTime(timer_id), flip_a_x);
				float y = OG_Math.getOne_x(flip_vi_y, mgr.timer_getRunTime(timer_id), flip_a_y);
				
				this.cx += x - last_x;
				this.cy += (y - last_y);
				
				standard();
				
				update = true;
				// Zeroed so the next QUICKEN animation measures its deltas from the start again.
				last_x = 0;
				last_y = 0;
				show_scale(getscalex(), getscaley());
				mgr.timer_cancel(timer_id);
			}
			break;
		case TAG_SLOW_ACTION:
			if (mgr.timer_isOvertime(timer_id)) {
				// 校对时间
				int time = mgr.timer_getOvertime(timer_id);
				// The timer works as a ticker: the overshoot is taken off the next period so ticks
				// keep a steady rate. E.g. period 20 and overshoot 7 restart it for 13 ms; an
				// overshoot of 20 or more restarts a full period.
				if (time >= flipOver_time) {
					// 时间多于一轮
					mgr.timer_start(timer_id, flipOver_time);
				} else {
					// 时间补足一轮
					mgr.timer_start(timer_id, flipOver_time - time);
				}

				// 判断动作是否完毕
				if (Math.abs(goal_x * interval_width - cx) > error || Math.abs(goal_y * interval_height - cy) > error) {
					// Each tick closes a fixed share (easing 0.2) of the remaining distance, so
					// 100 pixels become 80, 64, … and fall under error 2.5 after 17 ticks.
					cx += (goal_x * interval_width - cx) * easing;
					cy += (goal_y * interval_height - cy) * easing;
				} else {
					if (goal_x != tag_x || goal_y != tag_y) {
						if (tag_y >= 0 && tag_x >= 0&&tag_handle[tag_y][tag_x] != -1) {
							Kernel.getWindow(tag_handle[tag_y][tag_x]).set_state(WINDOW_STATE_SHOW);
							tag_exit(tag_y, tag_x, Kernel.getWindow(tag_handle[tag_y][tag_x]));
						}
						if (tag_handle[goal_y][goal_x] != -1) {
							Kernel.getWindow(tag_handle[goal_y][goal_x]).set_state(WINDOW_STATE_FOCUS);
							tag_enter(goal_y, goal_x, Kernel.getWindow(tag_handle[goal_y][goal_x]));
						}
					}
					tag_x = goal_x;
					tag_y = goal_y;
					// Set exactly on the goal offsets, so the easing's remaining error does not
					// build up.
					this.cx = goal_x * interval_width;// x偏移量
					this.cy = goal_y * interval_height;

					standard();
					mgr.timer_cancel(timer_id);
				}
				show_scale(getscalex(), getscaley());
				update = true;
			}
			break;
		case TAG_ELASTICITY:
			// 时间到执行方法
			if (mgr.timer_isOvertime(timer_id)) {
				// 校对时间
				int time = mgr.timer_getOvertime(timer_id);
				if (time >= flipOver_time) {
					// 时间多于一轮
					mgr.timer_start(timer_id, flipOver_time);
				} else {
					// 时间补足一轮
					mgr.timer_start(timer_id, flipOver_time - time);
				}

				// 判断动作是否完毕
				if (Math.abs(elasticity_vx) > elasticity_error || (result_x == 0 && result_y == 0) || Math.abs(elasticity_vy) > elasticity_error) {
					// Damped spring: the velocity gains a quarter of the remaining distance, then
					// is scaled by 0.8. From 100 pixels away it gives v = 20, then (20 +
					// 80*0.25)*0.8 = 32, so the offset can pass the goal and swing back until |v|
					// drops below elasticity_error.
					elasticity_vx += (goal_x * interval_width - cx) * elasticity_easing;
					elasticity_vy += (goal_y * interval_height - cy) * elasticity_easing;
					elasticity_vx *= elasticity;
					elasticity_vy *= elasticity;
					result_x += (elasticity_vx);
					result_y += (elasticity_vy);

					this.cx += elasticity_vx;
					this.cy += elasticity_vy;
				} else {
					// 设置行
					if (goal_x != tag_x || goal_y != tag_y) {
						if (tag_y >= 0 &&tag_x >= 0 && tag_handle[tag_y][tag_x] != -1) {
							Kernel.getWindow(tag_handle[tag_y][tag_x]).set_state(WINDOW_STATE_SHOW);
							tag_exit(tag_y, tag_x, Kernel.getWindow(tag_handle[tag_y][tag_x]));
						}
						if (tag_handle[goal_y][goal_x] != -1) {
							Kernel.getWindow(tag_handle[goal_y][goal_x]).set_state(WINDOW_STATE_FOCUS);
							tag_enter(goal_y, goal_x, Kernel.getWindow(tag_handle[goal_y][goal_x]));
						}
					}
					// 复位首要参数
					tag_x = goal_x;
					tag_y = goal_y;
					this.cx = goal_x * interval_width;// x偏移量
					this.cy = goal_y * interval_height;
					// The spring state is reset so the next animation starts from rest and again
					// takes at least one step.
					elasticity_vx = 0;
					elasticity_vy = 0;
					result_x = 0;
					result_y = 0;

					standard();

					mgr.timer_cancel(timer_id);
				}
				show_scale(getscalex(), getscaley());
				update = true;
			}
			break;
		}

		if (update) {
			UpDateTagPos();
			update = false;
		}
	}

	/**
	 * Moves each filled cell's window to its place for the current cx and cy; handles that no
	 * longer resolve to a window are skipped.
	 */
	public void UpDateTagPos() {
		// 刷新
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < line; j++) {
				if (tag_handle[i][j] != -1) {
					OGWindow tag = Kernel.getWindow(tag_handle[i][j]);
					if (tag != null) {
						tag.setPosition(GetWidth() / 2 + j * interval_width - cx, GetHeight() / 2 + i * interval_height - cy);
					}
				}
			}
		}
	}

	/**
	 * Starts an animation covering lengthWAYS_x and lengthWAYS_y pixels with starting speeds
	 * goala_x and goala_y. QUICKEN turns each speed's sign to match its distance, so a spring back
	 * after a slow drag the other way still heads to the goal. It derives each acceleration with
	 * OG_Math.getOne_a from speed, distance and flip_time, then runs the timer for flip_time ms.
	 * The other modes ignore the arguments and only start the tick timer; they read goal_x and
	 * goal_y, which callers set right after.
	 */
	public void acceleration(float goala_x, float lengthWAYS_x, float goala_y, float lengthWAYS_y) {
		// 根据不同的模式进行分支
		switch (mode) {
		case TAG_QUICKEN:
			if (lengthWAYS_x < 0) {
				goala_x = -Math.abs(goala_x);
			} else {
				goala_x = Math.abs(goala_x);
			}

			flip_vi_x = goala_x;
			flip_a_x = OG_Math.getOne_a(goala_x, lengthWAYS_x, flip_time);

			if (lengthWAYS_y < 0) {
				goala_y = -Math.abs(goala_y);
			} else {
				goala_y = Math.abs(goala_y);
			}
			flip_vi_y = goala_y;
			flip_a_y = OG_Math.getOne_a(goala_y, lengthWAYS_y, flip_time);

			Kernel.GetTimerMgr().timer_start(timer_id, flip_time);
			break;
		case TAG_SLOW_ACTION:
			Kernel.GetTimerMgr().timer_start(timer_id, flipOver_time);
			break;
		case TAG_ELASTICITY:
			Kernel.GetTimerMgr().timer_start(timer_id, flipOver_time);
			break;
		}
	}

	public void crosswise_lock(boolean b) {
		crosswise_lock = b;
	}

	public float cx() {
		return cx;
	}

	public float cy() {
		return cy;
	}

	/**
	 * true keeps clipping on in Paint and PaintOver; false turns it off.
	 */
	public void disableScissor(boolean d) {
		this.scissor = d;
	}

	/**
	 * Jumps to the cell at row line, column row with no animation: exits the current cell, enters
	 * the target if it is filled, sets the offsets exactly and repositions the children at once.
	 * Unlike setTag, it accepts an empty target cell.
	 */
	public void forceTag(int line, int row) {
		if (this.tag_x == row && this.tag_y == line)
			return;
		if (row < 0 || row >= this.line || line < 0 || line >= this.row)
			return;

		goal_x = row;
		goal_y = line;
		if (tag_y >= 0 && tag_x >= 0 && tag_handle[tag_y][tag_x] != -1) {
			Kernel.getWindow(tag_handle[tag_y][tag_x]).set_state(WINDOW_STATE_SHOW);
			tag_exit(tag_y, tag_x, Kernel.getWindow(tag_handle[tag_y][tag_x]));
		}
		
		// 设置行
		if (tag_handle[goal_y][goal_x] != -1) {
			Kernel.getWindow(tag_handle[goal_y][goal_x]).set_state(WINDOW_STATE_FOCUS);
			tag_enter(goal_y, goal_x, Kernel.getWindow(tag_handle[goal_y][goal_x]));
		}

		tag_x = goal_x;
		tag_y = goal_y;
		cx = interval_width * row;
		cy = interval_height * line;
		UpDateTagPos();
	}

	/**
	 * Horizontal progress, 0 at the first column and 1 at the last; e.g. 3 columns 480 apart with
	 * cx 480 give 0.5. With a single column the divisor is zero, so float division yields infinity
	 * or NaN.
	 */
	public float getscalex() {
		return cx / (interval_width * (this.line - 1));
	}

	public float getscaley() {
		return cy / (interval_height * (this.row - 1));
	}

	public void lengthways_lock(boolean b) {
		lengthways_lock = b;

	}

	/**
	 * Returns the current column index; row() returns the current row index.
	 */
	public int line() {
		return tag_x;
	}

	public int row() {
		return tag_y;
	}

	public void setAction(int act) {
		mode = act;
	}

	/**
	 * selected is drawn for the current cell and unSelected for every other cell; PaintOver draws
	 * no indicators until both are set.
	 */
	public void setTabImage(Image selected, Image unSelected) {
		this.im[0] = selected;
		this.im[1] = unSelected;
	}

	public void setTabInterval(float x, float y) {
		this.tab_interval_width = x;
		this.tab_interval_height = y;
	}

	public void setTabPosition(float x, float y) {
		this.tab_x = x;
		this.tab_y = y;
	}

	/**
	 * Animated move to the cell at row line, column row. It does nothing for the current cell, an
	 * out-of-range cell or an empty cell. Each axis that changes starts at speed 1 with the
	 * distance from the current offset to the target.
	 */
	public void setTag(int line, int row) {
		if (this.tag_x == row && this.tag_y == line)
			return;
		if (row < 0 || row >= this.line || line < 0 || line >= this.row)
			return;
		
		if(tag_handle[line][row] == -1)
			return;

		if (line == tag_y) {
			acceleration(1, interval_width * row - cx, 0, 0);
		} else if (row == tag_x) {
			acceleration(0, 0, 1, interval_height * line - cy);
		} else {
			acceleration(1, interval_width * row - cx, 1, interval_height * line - cy);
		}

		goal_x = row;
		goal_y = line;

		activate = false;
	}

	/**
	 * Spacing in pixels between cell centres; the children are repositioned on the next UpDate.
	 */
	public void set_interval(float width, float height) {
		interval_width = width;
		interval_height = height;
		update = true;
	}

	/**
	 * Negative counts are clamped to 0. A fresh grid filled with -1 replaces any handles stored
	 * before.
	 */
	public void set_row_line(int row, int line) {
		if (row <= 0)
			row = 0;
		if (line <= 0)
			line = 0;
		this.row = row;
		this.line = line;
		// 创建句柄数组
		tag_handle = new int[this.row][this.line];
		// 初始化
		for (int i = 0; i < this.row; i++) {
			for (int j = 0; j < this.line; j++) {
				tag_handle[i][j] = -1;
			}
		}

		update = true;
	}

	/**
	 * Duration of the QUICKEN animation only; the other modes use flipOver_time.
	 */
	public void setflipTime(int time) {
		this.flip_time = time;
	}

	/**
	 * Hook called with getscalex and getscaley after every offset change.
	 */
	public void show_scale(float x, float y) {
		// 供覆写
	}

	/**
	 * Snaps the offsets to a multiple of the interval by truncating value/interval + 0.3, so a
	 * position moves up a cell only when it is at least 0.7 of the way there. E.g. with interval
	 * 480, cx 900 gives 2.175 and becomes 960, while cx 800 gives 1.967 and becomes 480.
	 */
	public void standard() {
		// 尺子标准（误差修改）
		cx = (int) (cx / interval_width + 0.3f) * interval_width;
		cy = (int) (cy / interval_height + 0.3f) * interval_height;
	}

	/**
	 * Hook called with the cell's row, column and window when that cell becomes the focused one.
	 */
	public void tag_enter(int line, int row, OGWindow tag) {
		// 供覆写
	}

	/**
	 * Hook called with the cell's row, column and window when that cell stops being the current
	 * one.
	 */
	public void tag_exit(int line, int row, OGWindow tag) {
		// 供覆写
	}

}
