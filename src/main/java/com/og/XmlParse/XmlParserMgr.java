/*
 * Loads XML files from the app assets as tables and keeps them by file name. The pull parser reads
 * each file; the first config element declares column types through its attribute values, and each
 * later config element adds one row of attribute values. The buffers m_AryDataType, m_AryXmlObj
 * and m_bDataTypeHead hold state for one load only: ReadXmlBegin resets them before parsing and
 * ReadXmlEnd after the table is stored. The finished table is an XmlParser keyed by the file name
 * without its folder and last extension, and GetXml returns it. ReLoadXml removes the table and
 * loads it again, and LoadXmlForDir loads a whole asset folder.
 */
package com.og.XmlParse;

import android.util.Xml;

import com.og.DataTool.ObjectArray;
import com.og.Kernel.Kernel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

/**
 * xml表格<br>
 * 配置方法，想象为EXCEL，第一行定义列的类型，其后各行定义列的值，
 * 要求第一列为索引，可以根据某个资源的第一列查找到该资源的某个列的值。xml.GetXmlFindIndexSection("Face",2)意思是，在 xml中查找第一列为Face的行，并返回第2列的值。可用于实现基础配置<br>
 * 
*/
public class XmlParserMgr implements EnumXmlType {
	/**
	 * Becomes true once the header element of the current file has been read.
	 */
	private boolean m_bDataTypeHead = false;
	/**
	 * Keyed by file name without folder or extension, so files of the same name in different
	 * folders collide.
	 */
	private HashMap<String, XmlParser> m_MapXmlCollection = new HashMap<String, XmlParser>();
	private ArrayList<String> m_AryDataType = new ArrayList<String>();
	private ArrayList<ObjectArray> m_AryXmlObj = new ArrayList<ObjectArray>();

	private boolean m_bDebugXml = false;
	/**设置调试模式，商业版本下无效*/
	public void SetDebugXml(boolean _bDebugXml){
		// In business builds the flag keeps its current value.
		if( !Kernel.GetIsBusinessVersions() )
			m_bDebugXml = _bDebugXml;
	}
	/**获取调试模式状态*/
	public boolean GetDebugXml(){
		return m_bDebugXml;
	}
	
	public void LoadXmlForDir( String path ){
		if( path.equals("") ) return;
		String[] names = null;
		try {
			names = Kernel.GetActivity().getAssets().list(path);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		// Loads only entries whose names contain a dot, and does not descend into subfolders.
		for(int i=0;i<names.length;i++){
			if( names[i].indexOf(".") != -1 )
				LoadXml(path+"/"+names[i]);
		}
	}
	
	public void LoadXml(String path) {
		if (path.equals("")) {
			com.og.DataTool.OG_LOG.w("LoadXml Failed, path=" + path
					+ " already exist!!!!");
			return;
		}
		
		// "tables/items.xml" becomes "items" and "a.b.xml" becomes "a.b". A name without a dot
		// makes substring throw here, outside the try block.
		String strName = path.substring(path.lastIndexOf("/")+1);
		strName = strName.substring(0, strName.lastIndexOf("."));
		
		// An already loaded name is refused; use ReLoadXml to replace it.
		if (m_MapXmlCollection.containsKey(strName)) {
			com.og.DataTool.OG_LOG.w("LoadXml Failed, path=" + path
					+ " already exist!!!!");
			return;
		}
		InputStream is = null;
		try {
			is = Kernel.GetActivity().getAssets().open(path);
			if (is == null) {
				com.og.DataTool.OG_LOG.e("ImageXmlParser InputStream XML error = "+path);
				return;
			}
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(is, "UTF-8");

			int eventType = parser.getEventType();// 从开始node开始读取
			// Clears anything a failed earlier load left in the buffers.
			ReadXmlBegin();
			
			// 读取数据
			while (XmlPullParser.END_DOCUMENT != eventType) {
				switch (eventType) {

				case XmlPullParser.START_TAG:
					boolean _bStag = true;
					if (parser == null) {
						com.og.DataTool.OG_LOG.e("ImageXmlParser Parser XML error!!!!");
					}

					String _tempname = parser.getName();
					// Any other element, including a root wrapper, is logged as an error and
					// skipped.
					if (!_tempname.equals("config")) {
						com.og.DataTool.OG_LOG.e("ImageXmlParser Parser XML error!!!!");
						_bStag = false;
					}

					if (_bStag) 
					{
						// The first config element is the header, and its attribute values name
						// the column types. Unknown types hold their place while the rows are read
						// and are left out of the column list at the end.
						if (!m_bDataTypeHead) 
						{
							// Header attributes are taken in document order; their names are
							// ignored.
							final int _nAtbCount = parser.getAttributeCount();
							for (int paramIndex = 0; paramIndex != _nAtbCount; paramIndex++) 
							{
								String _StrType = parser.getAttributeValue(paramIndex);
								if (!_StrType.equals(XML_DATA_TYPE_0) && !_StrType.equals(XML_DATA_TYPE_1) && !_StrType.equals(XML_DATA_TYPE_2)
										&& !_StrType.equals(XML_DATA_TYPE_3) && !_StrType.equals(XML_DATA_TYPE_4)) {
									com.og.DataTool.OG_LOG.e("ImageXmlParser Parser XML error Its unknown DataType!!!!");
									_StrType = XML_DATA_TYPE_UNKNOWN;
								}

								m_AryDataType.add(_StrType);
							}
							m_bDataTypeHead = true;
						} 
						else 
						{
							ObjectArray _AryColObject = new ObjectArray();
							for (int paramIndex = 0;
									paramIndex != m_AryDataType.size(); paramIndex++) {
								// Rows read attributes by position, one per header attribute, and
								// skip those under an unknown type. Values are stored as raw strings
								// whatever the declared type.
								String strAtbValue = parser.getAttributeValue(paramIndex);
								final String _datatype = m_AryDataType.get(paramIndex);

								{
									if (_datatype.equals(XML_DATA_TYPE_0)) {
									} else if (_datatype.equals(XML_DATA_TYPE_1)) {
									} else if (_datatype.equals(XML_DATA_TYPE_2)) {
									} else if (_datatype.equals(XML_DATA_TYPE_3)) {
									} else if (_datatype.equals(XML_DATA_TYPE_4)) {
									} else {
										com.og.DataTool.OG_LOG.e("ImageXmlParser Parser XML error Its unknown DataType!!!!");
										continue;
									}
									_AryColObject.add(strAtbValue);
								}
							}
							// A row where every column is unknown is dropped, so row indexes count
							// only the rows that were kept.
							if (_AryColObject.size() > 0) {
								m_AryXmlObj.add(_AryColObject);
							}
						}
					}
					break;
				}
				// Only START_TAG events are handled, so text and end tags are passed over.
				eventType = parser.next();

			}
			is.close();
			is = null;
			
			// Unknown types are removed only after the rows are read. Their cells were never
			// stored, so the remaining types line up with the row values.
			m_AryDataType.removeAll(java.util.Collections.singleton(XML_DATA_TYPE_UNKNOWN));
			// XmlParser copies both lists, so clearing them in ReadXmlEnd does not empty the
			// stored table.
			XmlParser _StXmlParser = new XmlParser(m_AryDataType,
					m_AryXmlObj);
			AddXml(_StXmlParser, strName);
			// 清理缓存
			ReadXmlEnd();
		} catch (Exception e) {
			// On any error the file is not registered, the stream is closed and the buffers stay
			// filled until the next ReadXmlBegin resets them.
			e.printStackTrace();
			if (is != null) {
				try {
					is.close();
				} catch (IOException e1) {
				}
			}
		}
	}
	
	/**
	 * The old table is removed before the load, so if the new load fails the name has no table.
	 */
	public void ReLoadXml( String path ){
		if (path.equals("")) {
			com.og.DataTool.OG_LOG.w("LoadXml Failed, path=" + path
					+ " already exist!!!!");
			return;
		}
		String strName = path.substring(path.lastIndexOf("/")+1);
		strName = strName.substring(0, strName.lastIndexOf("."));
		if( m_MapXmlCollection.containsKey(strName) )
			RemoveXml( strName );
		LoadXml(path);
	}

	protected void ReadXmlBegin() {
		m_AryXmlObj.clear();
		m_AryDataType.clear();
		m_bDataTypeHead = false;
	}

	protected void ReadXmlEnd() {
		m_AryXmlObj.clear();
		m_AryDataType.clear();
		m_bDataTypeHead = false;
	}
	
	/**
	 * An empty name is refused; an existing name is overwritten after a warning.
	 */
	protected boolean AddXml( XmlParser _obj, String _xmlName ) {
		if (_xmlName.equals(""))
			return false;

		if (m_MapXmlCollection.containsKey(_xmlName)) {
			com.og.DataTool.OG_LOG.w("m_MapXmlCollection _xmlName: " + _xmlName
					+ " already exist!!!!");
		}
		// 默认进行覆盖
		m_MapXmlCollection.put(_xmlName, _obj);
		
		return true;
	}
	
	//Xml Name为文件名去掉路径和最后一个扩展名
	public XmlParser GetXml( String _xmlName){
		XmlParser _obj = null;
		//约定使用String资源名作为key
		if (!m_MapXmlCollection.containsKey(_xmlName)) {
			return null;
		}
		_obj = m_MapXmlCollection.get(_xmlName);
		if (_obj == null) {
			com.og.DataTool.OG_LOG.e("not found CustomName:" + _xmlName);
			return null;
		}
		return _obj;
	}
	//移除xml资源
	public void RemoveXml(String _xmlName)
	{
		if (m_MapXmlCollection.containsKey(_xmlName)) {
			XmlParser _obj = m_MapXmlCollection.get(_xmlName);
			if ( _obj != null) {
				m_MapXmlCollection.remove(_xmlName);
			}
		}
	}
}
