/*
 * Registers windows under integer handles that index m_VecWindow, writing the handle into the
 * window's m_nHandle, and optionally under a name in m_MapRelWin. Removing a window notifies it
 * with EVENT_WINDOW_DELETE, empties its slot and queues the slot for reuse, so a handle may later
 * point to a different window.
 */
package com.og.Kernel;

import com.og.DataTool.OG_LOG;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Vector;

public class OGWindowMgr {// 添加索引

	protected Vector<OGWindow> m_VecWindow = new Vector<OGWindow>(100);
	protected HashMap<String, Integer> m_MapRelWin = new HashMap<String, Integer>(100);
	protected LinkedList<Integer> m_ListNullIndex = new LinkedList<Integer>();
	
	public int AddWindow(OGWindow _och) {
		int nHandle = -1;
		if (null == _och) {

			OG_LOG.e("NULL Window!!!!");
			return nHandle;

		} 

		// Only a window whose m_nHandle is -1 can be added; one that already has a handle is
		// logged and rejected with -1.
		if ( _och.m_nHandle == -1 ) {
			// reuse a freed slot before growing the list
			if(m_ListNullIndex.size() >0)
			{					
				nHandle = m_ListNullIndex.get(0);	
				_och.m_nHandle = nHandle;
				m_VecWindow.set(nHandle, _och);
				m_ListNullIndex.remove(0);
			}
			else
			{
				nHandle = m_VecWindow.size();
				_och.m_nHandle = nHandle;
				m_VecWindow.add(_och);
			}
			
		}
		else {
		
			OG_LOG.e("UnValid Window Handle!!!!");
		}

		return nHandle;
	}

	public int AddWindow(OGWindow _och, String CustomName) {
		int nHandle = -1;
		if (CustomName.equals("")) {
			return -1;
		}
		nHandle = this.AddWindow(_och);
		if (nHandle != -1) {
			// A name already in use is pointed at the new handle.
			m_MapRelWin.put(CustomName, nHandle);
		}
		return nHandle;

	}

	public OGWindow getWindow(int nhandle) {

		OGWindow ret = null;
		// Freed slots hold null, so a removed handle also returns null.
		if (nhandle < this.m_VecWindow.size() && 0 <= nhandle) {

			ret = m_VecWindow.get(nhandle);
			if (ret == null) {
				OG_LOG.e("not found handle:" + nhandle + "window!!!!");
			}
		} else {
			OG_LOG.e("not found handle:" + nhandle + "window!!!!");

		}
		return ret;
	}

	public OGWindow getWindow(String CustomName) {
		OGWindow ret = null;

		if (m_MapRelWin.containsKey(CustomName)) {
			ret = getWindow(m_MapRelWin.get(CustomName));

		}

		return ret;
	}

	public int removeWindow(int handle) {
		OGWindow m_hWindow = null;
		if (handle >= m_VecWindow.size() || 0 > handle) {
			return -1;
		}
		m_hWindow = m_VecWindow.get(handle);
		if (m_hWindow != null) {
			// The window is notified while it still sits in its slot.
			m_hWindow.EventCallBack(EnumWindow.EVENT_WINDOW_DELETE);
			m_VecWindow.set(handle, null);
			m_ListNullIndex.add(handle);
			// The slot will be reused, so its name must no longer lead to it.
			m_MapRelWin.values().remove(handle);
		} else {
			return -1;
		}
		return handle;
	}

	public void removeWindow(String CustomName) {
		if (m_MapRelWin.containsKey(CustomName)) {
			if (-1 != removeWindow(m_MapRelWin.get(CustomName))) {
				m_MapRelWin.remove(CustomName);
			}
		}
	}

}
