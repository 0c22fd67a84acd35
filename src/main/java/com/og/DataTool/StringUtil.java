/*
 * Converts between strings and a length-prefixed byte form using the DataInput/DataOutput UTF
 * encoding, and wraps common text chores: literal substring replacement, regex-based extraction,
 * character filtering and splitting. The two byte methods are inverses, so bytes from
 * stringToBytes read back through bytesToString give the original text. The other methods build a
 * pattern from the caller's text on every call, so regex metacharacters passed in act as regex
 * syntax. All methods are static and keep no state.
 */
package com.og.DataTool;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
	/**
	 * 将byte数组转成字符串
	 * @param bytes
	 * @return
	 */
	public static String bytesToString(byte[] bytes) {
		if (bytes == null) {
			return null;
		}

		// readUTF expects a two-byte big-endian length followed by that many bytes of modified
		// UTF-8, the layout stringToBytes produces; truncated or malformed input ends in the
		// caught IOException and the method returns "".
		ByteArrayInputStream  bais = new ByteArrayInputStream(bytes);
		DataInputStream dis = new DataInputStream(bais);
		String str = "";

		try {
			str = dis.readUTF();
		} catch (IOException e) {

		} finally {
			try {
				dis.close();
				bais.close();
			} catch (IOException e) {

			}
		}
		return str;
	}

	/**
	 * 将字符串转成byte[]数组
	 * @param string
	 * @return
	 */
	public static byte[] stringToBytes(String string) {

		if (string == null) {
			return null;
		}

		byte[] bs = null;

		//写数据
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);

		try {
			// Output is a two-byte length then the encoded text, so "ab" becomes four bytes; text
			// encoding to more than 65535 bytes makes writeUTF throw, leaving bs null.
			dos.writeUTF(string);
			bs = baos.toByteArray();
		} catch (IOException e) {

		}finally{
			try {
				baos.close();
				dos.close();
			} catch (IOException e) {

			}

		}

		return bs;
	}

	/**
	 * 字符串替换
	 * 
	 * @param srcstring
	 * @param oldstring
	 * @param newstring
	 * @return 尽量用到这个方法
	 */
	public final static String replace(String srcstring, String oldstring, String newstring) {
		if (srcstring == null) {
			return null;
		}
		// 如果要替换成空则不进来
		if (newstring == null) {
			return srcstring;
		}
		int i = 0;

		// Matching is literal, not regex; the first hit is handled here and the rest in the loop.
		// Example: "aXbXc" with "X" and "-" appends "a-", then "b-", then the tail "c", giving
		// "a-b-c".
		if ((i = srcstring.indexOf(oldstring, i)) >= 0) // 如果源字符串中没有要替换的字符串，
		{ // 将源字符串赋给返回字符串
			char srcstrings[] = srcstring.toCharArray();

			char newvals[] = newstring.toCharArray();

			int oldlen = oldstring.length();
			StringBuffer buf = null;
			int j = 0;

			// 创建长度与源字符串相同的缓冲区
			buf = new StringBuffer(srcstrings.length);

			buf.append(srcstrings, 0, i).append(newvals);
			i += oldlen;
			// j marks the start of the text not yet copied; i jumps past the matched text so the
			// inserted replacement is never rescanned.
			j = i;

			while ((i = srcstring.indexOf(oldstring, i)) > 0) {
				buf.append(srcstrings, j, i - j).append(newvals);
				i += oldlen;
				j = i;
			}
			buf.append(srcstrings, j, srcstrings.length - j);

			srcstring = buf.toString();

		}

		return srcstring;
	}

	/**
	 * 获取所有符合条件的字符串
	 * @param str
	 * @param begin
	 * @param end
	 * @return
	 */
	public final static List<String> getString(String str,String begin, String end) {
		//java正则表达式中,[^n]表示不是n，这里应该选择begin不应该包含结束标签，[^>]表示不是>符号
		Pattern p=Pattern.compile(begin+"[^"+end+"]+"+end);  
		// The pattern is begin, one or more characters outside end's character set, then end; with
		// "<" and ">" it finds each tag such as "<b>" in order of position.
		Matcher m = p.matcher(str);
		List<String> array = new ArrayList<String>();
		while (m.find()) {
			array.add(m.group());
		}
		return array;
	}
	
	public final static String filter(String str,String filter)
	{
		// The filter text is placed inside a character class, so every single character it lists
		// is removed wherever it occurs: filter "ab" turns "abcab" into "c".
		Pattern p = Pattern.compile("[" + filter + "]");
		Matcher m = p.matcher(str);
		return m.replaceAll("");
	}
	
	public final static String [] split(String str,String regExp)
	{
		// regExp is a regular expression, not a literal, and trailing empty pieces are dropped as
		// String.split does.
		return str.split(regExp);
	}
	
	public final static List<String> getRegExp(String str,String regExp)
	{
		// Collects every non-overlapping match in order of position; no match gives an empty list.
		Pattern p = Pattern.compile(regExp);
		Matcher m = p.matcher(str);
		List<String> array = new ArrayList<String>();
		while (m.find()) {
			array.add(m.group());
		}
		return array;
	}
}
