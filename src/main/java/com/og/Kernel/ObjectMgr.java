/*
 * Stores arbitrary objects by name; a repeated name is logged and the new object replaces the old
 * one.
 */
package com.og.Kernel;

import com.og.DataTool.OG_LOG;

import java.util.HashMap;

public class ObjectMgr {// 添加索引

	protected HashMap<String, Object> m_MapRelObj = new HashMap<String, Object>();

	public boolean AddObject(Object _och, String CustomName) {
		if (CustomName.equals("")) {
			return false;
		}
		if (m_MapRelObj.containsKey(CustomName)) {
			OG_LOG.e("error  exist  obj!!!!");
		}
		m_MapRelObj.put(CustomName, _och);
		return true;
	}

	public Object GetObject(String CustomName) {

		Object ret = null;

		if (m_MapRelObj.containsKey(CustomName)) {
			ret = m_MapRelObj.get(CustomName);
			if (ret == null) {
				OG_LOG.e("not found CustomName:" + CustomName);

			}
		}

		return ret;
	}

	public void RemoveObject(String CustomName) {
		if (m_MapRelObj.containsKey(CustomName)) {
			// An entry stored with a null value is never removed here, and GetObject returns null
			// for it just as for a missing name.
			if (null != m_MapRelObj.get(CustomName)) {
				m_MapRelObj.remove(CustomName);
			}
		}
	}

}
