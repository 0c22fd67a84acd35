/*
 * Loads a text script from the app assets and splits it into blank-line-separated segments, then
 * parses each segment into one of three maps. A segment containing ':' becomes key-value pairs,
 * one pair per line. A segment containing '=' becomes an int array: a name with two bracket groups
 * gives a 2D array and a name with one gives a 1D array. After parser(path) has run, getString,
 * getInt and the map getters read from those maps. Each parse first clears all earlier data, so
 * the shared instance from get() only ever holds the most recent script.
 */
package com.og.Store;

import com.og.DataTool.OG_LOG;
import com.og.DataTool.StringUtil;

import java.util.HashMap;

/**
 * 脚本<br>
 * 单例。
 *
 */
public class Script{
	//>>>>>>>>>>>>>>>>>>>>>>>>>>>	Static
	protected static Script bs = null;
	
	/**
	 * 获得单例
	 * @return
	 */
	public static Script get(){
		// Created on the first call. The constructor is public, so other instances with their own
		// maps can still be made.
		if(bs==null)
			bs = new Script();
		return bs;
	}
	/**
	 * 基础数据
	 */
	protected HashMap<String,String> d_parserBaseDate;
	/**
	 * 二维 的map数据 
	 */
	protected HashMap<String,int[][]> d_parserMapDateTwo;
	/**
	 * 一维度的map数据
	 */
	protected HashMap<String,int[]> d_parserMapDateOne;
	/**
	 * 脚本的段落数据
	 */
	protected String[] d_dateSegment;
	
	/**
	 * Number of segments found by the last parse; 0 after clear.
	 */
	protected int d_dateSegmentCount;
	
	public Script(){
		d_parserBaseDate = new HashMap<String,String>();
		d_parserMapDateTwo = new HashMap<String,int[][]>();
		d_parserMapDateOne = new HashMap<String,int[]>();
	}
	/**
	 * 清空数据
	 */
	public void clear(){
		d_parserBaseDate.clear();
		d_parserMapDateTwo.clear();
		d_parserMapDateOne.clear();
		d_dateSegment = null;
		d_dateSegmentCount=0;
	}
	/**
	 * 解析脚本，空行作为分段标示
	 * @param path	脚本的资源路径。
	 */
	public void parser(String path){
		
		// Clearing first stops keys and maps from an earlier script from mixing with the new one.
		clear();
		String value = File.get().parser(path);
		// Segments are split only on a CRLF blank line, so a file with LF-only line endings stays
		// a single segment. For example, "a:1\r\nb:2\r\n\r\nm[2]={1,2}" gives two segments.
		d_dateSegment = value.split("\\r\\n\\r\\n");
		d_dateSegmentCount = d_dateSegment.length;
		for(int i=0;i<d_dateSegmentCount;i++)
			parserDateSegment(d_dateSegment[i]);
	}
	/**
	 * 解析脚本的分段数据
	 * @param s	应该是一个空行分割的分段
	 */
	public void parserDateSegment(String s){
		// ':' is tested first, so a segment containing both ':' and '=' is read as base data, and
		// a segment with neither is ignored.
		if(s.contains(":"))
			parserToBaseDate(s);
		else if(s.contains("="))
			parserToMap(s);
	}
	/**
	 * 解析基础数据。
	 * @param dateSegment
	 */
	public void parserToBaseDate(String dateSegment){
		String[] lineDates = dateSegment.split("\\r\\n");
		int lineDateCount = lineDates.length;
		for(int i=0;i<lineDateCount;i++){
			// The text before the first ':' is the key and the text after it is the value;
			// anything after a second ':' is dropped. A repeated key overwrites the earlier value.
			String[] availableS = lineDates[i].split("\\:");
			d_parserBaseDate.put(availableS[0],availableS[1]);
		}
	}
	/**
	 * 把脚本字符串解析为map
	 * @param s
	 */
	public void parserToMap(String s){
		// The text before '=' is split at '['. For "m[3][4]", preStr is ["m", "3]", "4]"], so the
		// first bracket group gives h (rows) and the second gives w (columns).
		String[] parts = s.split("\\=");
		String[] preStr = parts[0].split("\\[");
		if(3==preStr.length){
			int w = Integer.parseInt(StringUtil.filter(preStr[2],"[^0-9]+"));
			int h = Integer.parseInt(StringUtil.filter(preStr[1],"[^0-9]+"));
			// The name is everything before the first '[', so "m [3][4]" is stored under "m " with
			// the trailing space.
			String mapName = preStr[0];
			parserMapToTwo(  mapName, w, h, parts[1]);
		}
		else if(2==preStr.length){
			// With one bracket group the number inside it is not used; the array length comes from
			// the count of values.
			String mapName = preStr[0]; 			
			parserMapToOne(mapName,parts[1]);
		}
	}
	/**
	 * 把数组字符串解析成一维map 
	 * @param name
	 * @param map
	 */
	public void parserMapToOne(String name,String map){
		// Braces and semicolons are filtered out, whitespace is removed, and the text is split at
		// commas. An empty piece, as in "{1,,2}", makes Integer.parseInt throw
		// NumberFormatException.
		String[] mapDateStr = StringUtil.filter(StringUtil.filter(StringUtil.filter(map,"\\{"),"\\}"),"\\;").replaceAll("\\s", "").split("\\,");
		int[] mapDate = new int[ mapDateStr.length ];
		int mapDateCount = mapDateStr.length;
		StringBuilder sb = new StringBuilder(10);
		for(int i=0;i<mapDateCount;i++){
			int n = Integer.parseInt(mapDateStr[i]);
			mapDate[i] = n;
			sb.setLength(0);
		}
		d_parserMapDateOne.put(name, mapDate);
	}	
	
	/**
	 * 把数组的字符串解析成二维map
	 * @param mapName		map的名字
	 * @param w				map的宽度
	 * @param h				map的高度
	 * @param map			map的字符串
	 */
	public void parserMapToTwo(String mapName,int w,int h,String map){
		// The array is sized from the declared h and w, and value i goes to row i/w, column i%w.
		// With w=4, the sixth value (i=5) lands at [1][1]. More than h*w values throws
		// ArrayIndexOutOfBoundsException, fewer values leave the remaining cells 0, and w=0 fails
		// on the division.
		int[][] mapDate = new int[h][w];
		String[] mapDateStr = StringUtil.filter(StringUtil.filter(StringUtil.filter(map,"\\{"),"\\}"),"\\;").replaceAll("\\s", "").split("\\,");
		int mapDateCount = mapDateStr.length;
		StringBuilder sb = new StringBuilder(10);
		for(int i=0;i<mapDateCount;i++){
			int n = Integer.parseInt(mapDateStr[i]);
			mapDate[i/w][i%w] = n;
			sb.setLength(0);
		}
		d_parserMapDateTwo.put(mapName, mapDate);
	}
	/**
	 * 调试用，输出指定map数据
	 * @param map
	 */
	public void mapDateTwoToString(String map){
		// Throws NullPointerException for an unknown name, and fails on date[0] when the array has
		// no rows.
		int[][] date = getMapDateTwo(map);
		int width  =date[0].length;
		int height=date.length;
		StringBuilder sb = new StringBuilder();
		for(int i=0;i<height;i++){
			for(int j=0;j<width;j++){
				sb.append(date[i][j]);
				sb.append(", ");
			}
			// Logs one line per row, with each value followed by ", ".
			OG_LOG.v(sb.toString());
			sb.setLength(0);
		}
	}
	/**
	 * 调试用，输出指定一维map数据
	 * @param map
	 */
	public void mapDateOneToString(String map){
		int[] date = getMapDateOne(map);
		int count =date.length;
		StringBuilder sb = new StringBuilder();
		for(int i=0;i<count;i++){
				sb.append(date[i]);
				sb.append(", ");
		}
		OG_LOG.v(sb.toString());
	}
	/**
	 * 获得地图二维数据
	 * @param 	name 	地图名字
	 * @return	
	 */
	public int[][] getMapDateTwo(String name){
		return d_parserMapDateTwo.get(name);
	}
	/**
	 * 获得地图一维数据
	 * @param 	name 	地图名字
	 * @return	
	 */
	public int[] getMapDateOne(String name){
		return d_parserMapDateOne.get(name);
	}
	/**
	 * 获取脚本的字符串数据
	 * @param key	字符串标示，字符串名字。
	 * @param defValue	未找到时，默认返回结果。
	 */
	public String getString(String key,String defValue){
		// Stored values are never null, so null here means the key is missing.
		String s = d_parserBaseDate.get(key);
		if(s==null){
			s=defValue;
		}
		return s;
	}
	/**
	 * 获取数值型数据。
	 * @param key
	 * @param defaultInt
	 * @return
	 */
	public int getInt(String key,int defaultInt){
		// The value is parsed on every call. Non-numeric text throws NumberFormatException instead
		// of returning the default.
		String s = d_parserBaseDate.get(key);
		if( s!= null )
			defaultInt = Integer.parseInt(s);
		else
			OG_LOG.v("Not Find key: "+key);
		return defaultInt;
	}
	/**
	 * 获取脚本数据总个数。
	 * @return
	 */
	public int getDateCount(){
		// A name present in more than one map is counted once per map.
		return d_parserBaseDate.size()+d_parserMapDateTwo.size()+d_parserMapDateOne.size();
	}
	/**
	 * Searches all three maps, so it returns true for a name of any kind.
	 */
	public boolean contains(String name){
		if(d_parserBaseDate.containsKey(name))return true;
		if(d_parserMapDateTwo.containsKey(name))return true;
		if(d_parserMapDateOne.containsKey(name))return true;
		return false;
	}
}
