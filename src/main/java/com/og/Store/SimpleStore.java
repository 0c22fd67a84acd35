/*
 * Wraps Android SharedPreferences behind a shared instance that holds one open preferences file
 * and its editor at a time. OpenStore(name) must be called before any read or write; until then,
 * writes do nothing and reads return fixed fallbacks. Put*, remove and clear only stage changes on
 * the editor until commit(), while the fast* methods commit each change at once. When no file is
 * open, failed calls are logged through printf, but only in debug mode.
 */
package com.og.Store;

import android.content.Context;
import android.content.SharedPreferences;

import com.og.DataTool.OG_LOG;
import com.og.Kernel.Kernel;

public class SimpleStore
{
	private static SimpleStore m_SimpleStore = null;
	private SharedPreferences m_SPref;
	private SharedPreferences.Editor m_SPrefEditor;
	/**
	 * Name of the open file, or "" when none is open; used in log messages and by
	 * EqualsHandFileName.
	 */
	private String m_filename = "";

	protected SimpleStore()
	{
		// Starts with nothing open, so every call falls back until OpenStore is called.
		ClearPrefData();
	}

	public static SimpleStore GetSingleton()
	{
		if (m_SimpleStore == null)
			m_SimpleStore = new SimpleStore();
		return m_SimpleStore;
	}

	public void ClearPrefData()
	{
		m_SPref = null;
		m_SPrefEditor = null;
		m_filename = "";
	}

	public SimpleStore OpenStore(String _fileName)
	{
		// Drops the old editor without committing it, so changes staged before reopening are never
		// written.
		ClearPrefData();
		m_filename = _fileName;
		m_SPref = Kernel.GetActivity().getSharedPreferences(_fileName, Context.MODE_PRIVATE);
		m_SPrefEditor = m_SPref.edit();
		// On success returns the shared instance rather than this, so calls can be chained.
		if ((m_SPref == null) || (m_SPrefEditor == null))
			return null;
		return m_SimpleStore;
	}

	/**
	 * Stages the value only; it is written by commit() or by any later fast* call on the same
	 * editor.
	 */
	public void PutString(String key, String value)
	{
		if (m_SPrefEditor != null)
			m_SPrefEditor.putString(key, value);
	}

	public void PutInt(String key, int value)
	{
		if (m_SPrefEditor != null)
			m_SPrefEditor.putInt(key, value);
	}

	public void PutLong(String key, Long value)
	{
		if (m_SPrefEditor != null)
			m_SPrefEditor.putLong(key, value);
	}

	public void PutFloat(String key, float value)
	{
		if (m_SPrefEditor != null)
			m_SPrefEditor.putFloat(key, value);
	}

	public void PutBoolean(String key, boolean value)
	{
		if (m_SPrefEditor != null)
			m_SPrefEditor.putBoolean(key, value);
	}

	/**
	 * Writes all staged changes synchronously and returns whether the write succeeded; returns
	 * false when no file is open.
	 */
	public boolean commit()
	{
		if (m_SPrefEditor != null)
			return m_SPrefEditor.commit();
		else
			return false;
	}

	/**
	 * Staged like a put. In the same commit, SharedPreferences applies clear before any puts, so
	 * values put alongside it are kept.
	 */
	public void clear()
	{
		if (m_SPrefEditor != null)
			m_SPrefEditor.clear();
	}

	public void remove(String key)
	{
		if (m_SPrefEditor != null)
			m_SPrefEditor.remove(key);
	}

	// 可以实时更新
	public boolean fastPutString(String key, String value)
	{
		if (m_SPrefEditor != null)
		{
			m_SPrefEditor.putString(key, value);
			return m_SPrefEditor.commit();
		} else
			printf("fastPutString", key);
		return false;
	}

	public boolean fastPutInt(String key, int value)
	{
		if (m_SPrefEditor != null)
		{
			m_SPrefEditor.putInt(key, value);
			return m_SPrefEditor.commit();
		} else
			printf("fastPutInt", key);
		return false;
	}

	public boolean fastPutLong(String key, Long value)
	{
		if (m_SPrefEditor != null)
		{
			m_SPrefEditor.putLong(key, value);
			return m_SPrefEditor.commit();
		} else
			printf("fastPutLong", key);
		return false;
	}

	public boolean fastPutFloat(String key, float value)
	{
		if (m_SPrefEditor != null)
		{
			m_SPrefEditor.putFloat(key, value);
			return m_SPrefEditor.commit();
		} else
			printf("fastPutFloat", key);
		return false;
	}

	public boolean fastPutBoolean(String key, boolean value)
	{
		if (m_SPrefEditor != null)
		{
			m_SPrefEditor.putBoolean(key, value);
			return m_SPrefEditor.commit();
		} else
			printf("fastPutBoolean", key);
		return false;
	}

	public boolean fastRemove(String key)
	{
		if (m_SPrefEditor != null)
		{
			m_SPrefEditor.remove(key);
			return m_SPrefEditor.commit();
		} else
			printf("fastRemove", key);
		return false;
	}

	public String getString(String key, String defaultstr)
	{
		if (m_SPref != null)
			return m_SPref.getString(key, defaultstr);
		else
			printf("getString", key);
		// With no open file this returns "" rather than defaultstr. Likewise getInt returns -1,
		// getLong -1L, getFloat 0 and getBoolean false, whatever default is passed.
		return "";
	}

	public int getInt(String key, int defaultInt)
	{
		if (m_SPref != null)
			return m_SPref.getInt(key, defaultInt);
		else
			printf("getInt", key);
		return -1;
	}

	public Long getLong(String key, Long defaultLong)
	{
		if (m_SPref != null)
			return m_SPref.getLong(key, defaultLong);
		else
			printf("getLong", key);
		return -1L;
	}

	public float getFloat(String key, float defaultfloat)
	{
		if (m_SPref != null)
			return m_SPref.getFloat(key, defaultfloat);
		else
			printf("getFloat", key);
		return 0.0f;
	}

	public boolean getBoolean(String key, boolean defaultboolean)
	{
		if (m_SPref != null)
			return m_SPref.getBoolean(key, defaultboolean);
		else
			printf("getBoolean", key);
		return false;
	}

	public void printf(String str, String key)
	{
		// Logs nothing unless Kernel reports debug mode.
		if(Kernel.GetDebug())
		OG_LOG.e("SimpleStore " + str + " Failed, " + "filename = " + m_filename + "  Key = " + key);
	}

	public boolean EqualsHandFileName(String _filename)
	{
		// Compares against "" when no file is open.
		return m_filename.equals(_filename);
	}
}
