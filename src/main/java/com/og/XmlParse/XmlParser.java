/*
 * Holds one loaded XML table: a list of column type names and a list of rows, each row an
 * ObjectArray of cell values. Cells are looked up by row and column, or by matching a key against
 * the first column. Out-of-range indexes and failed lookups return null.
 */
package com.og.XmlParse;

import com.og.DataTool.ObjectArray;

import java.util.ArrayList;

//解析器

public class XmlParser implements EnumXmlType
{
	public XmlParser(ArrayList<String> _AryDataType, ArrayList<ObjectArray> _AryXmlObj)
	{
		// Copying the lists keeps this table filled after the loader clears its shared buffers.
		AryDataType = new ArrayList<String>(_AryDataType);
		AryXmlObj = new ArrayList<ObjectArray>(_AryXmlObj);
	}
	
	protected ArrayList<String> AryDataType;
	protected ArrayList<ObjectArray> AryXmlObj;
	
	/**
	 * Counts data rows only; the header row is not stored as a row.
	 */
	public int GetRow()
	{
		return AryXmlObj.size();
	}
	public int GetCol()
	{
		return AryDataType.size();
	}
	public ObjectArray GetColObjectArray(int _row)
	{
		int nSize = AryXmlObj.size();
		if (_row >= nSize || _row < 0)
			return null;
		return AryXmlObj.get(_row);
	}
	/**
	 * Compares toString forms, so the key 5 matches the string "5". The first matching row wins,
	 * and -1 means no match.
	 */
	public int FindIndexRow(Object _obj)
	{
		int _row = 0;
		Object _tempObj = null;
		for (; _row < AryXmlObj.size(); _row++)
		{
			_tempObj = GetXmlSection(_row, 0);
			if (_tempObj != null)
			{
				if(_tempObj.toString().equals(_obj.toString()))
					return _row;
			}
		}
		return -1;
	}
	//obj必须为第一个元素值，如果有相同的会返回一个索引
	public Object GetXmlFindIndexSection(Object _obj, int _col)
	{
		int _row = -1;
		Object _tempObjValue;
		if ((_row = FindIndexRow(_obj)) < 0)
			return null;
		
		_tempObjValue = GetXmlSection(_row, _col);
		if (_tempObjValue == null)
			return null;
		return _tempObjValue;
	}
	//获取行列对应的数据，越界时返回null
	public Object GetXmlSection(int _row, int _col)
	{
		int nSize = AryXmlObj.size();
		if (_row >= nSize || _row < 0)
			return null;
		
		// Checked against this row's own size, since rows may hold fewer values than there are
		// column types.
		if (_col >= AryXmlObj.get(_row).size() || _col < 0)
			return null;
		return AryXmlObj.get(_row).get(_col);
	}
	public String GetXmlColType(int _col )
	{
		// Returns "" for an index past the last column.
		if (_col >= AryDataType.size())
			return "";
		return AryDataType.get(_col);
	}
}
