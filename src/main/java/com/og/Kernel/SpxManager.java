/*
 * Caches SpriteX animations by name; LoadSpx builds one from a file path and keys it by the bare
 * file name, and LoadSpxForDir does this for each asset in a directory whose name contains a dot.
 */
package com.og.Kernel;

import android.content.res.AssetManager;

import com.og.DataTool.OG_LOG;
import com.og.spx.SpriteX;

import java.io.IOException;
import java.util.HashMap;

public class SpxManager {// 添加索引

	protected HashMap<String, SpriteX> m_MapSpx = new HashMap<String, SpriteX>(100);

	public boolean AddSpx(SpriteX _Spx, String _spxName) {

		if (_spxName.equals("")) {
			return false;
		}
		// Both branches store the sprite, so a repeated name replaces the earlier one after a
		// warning.
		if (!m_MapSpx.containsKey(_spxName)) {
			m_MapSpx.put(_spxName, _Spx);
		} else {

			OG_LOG.w("m_MapSpx _spxName: " + _spxName + " already exist!!!!");
			m_MapSpx.put(_spxName, _Spx);
		}
		return true;

	}

	public SpriteX GetSpx(String CustomName) {

		SpriteX ret = null;

		if (m_MapSpx.containsKey(CustomName)) {
			ret = m_MapSpx.get(CustomName);
			if (ret == null) {
				OG_LOG.e("not found CustomName:" + CustomName);

			}
		}

		return ret;
	}

	public void LoadSpx(String _filePath) {
		// key is the file name without directory and extension
		int sLastIndex = _filePath.lastIndexOf("/");
		String strFile = _filePath.substring(sLastIndex + 1);
		sLastIndex = strFile.lastIndexOf(".");
		strFile = strFile.substring(0, sLastIndex);

		// An already loaded name is skipped with a warning rather than reloaded.
		if (!m_MapSpx.containsKey(strFile)) {
			SpriteX sx = new SpriteX(_filePath);
			if (null != sx) {
				AddSpx(sx, strFile);
				OG_LOG.v("LoadSpxForDir  <" + strFile + "> Succeed");
			}

		}

		else {
			OG_LOG.w("LoadSpx Failed, path=" + _filePath
					+ " already exist!!!!");
		}
	}

	public void LoadSpxForDir(String _filePath) {

		if (_filePath.equals("")) {
			return;
		}
		int sLastIndex = 0;

		AssetManager assetManager = Kernel.GetActivity().getAssets();
		String[] tmp = null;

		try {
			tmp = assetManager.list(_filePath);
		} catch (IOException e) {
			e.printStackTrace();
		}

		for (int i = 0; i < tmp.length; i++) {
			String strFile = tmp[i];
			sLastIndex = strFile.indexOf(".");
			// Entries without a dot are skipped, and nothing is searched recursively.
			if (-1 != sLastIndex) {
				LoadSpx(_filePath + "/" + strFile);
			}
		}
	}

	public void RemoveSpx(String CustomName) {
		if (m_MapSpx.containsKey(CustomName)) {
			SpriteX sx = m_MapSpx.get(CustomName);
			// Null entries stay in the map.
			if (null != sx) {
				m_MapSpx.remove(CustomName);
			}
		}
	}

}
