package com.og.Store;

import com.og.Kernel.Kernel;

import java.io.IOException;
import java.io.InputStream;

public class File {
	protected static File m_file;
	/**
	 * 返回单例
	 * @return File
	 */
	public static File get(){
		if(m_file==null)
			m_file = new File();
		return m_file;
	}
	
	protected File(){}
	/**
	 * 读取一个在Assets下的文件。
	 * @param path  文件的路径
	 * @return
	 */
	public String parser(String path){
		// Returns "" if opening the asset throws (the stack trace is printed), and null only if
		// open returns null.
		InputStream is;
		String s="";
		try {
			is = Kernel.GetActivity().getAssets().open(path);
			if(is==null)
				s=null;
			else
				s= read(is);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
	/**
	 * 从InputStream中读取数据。
	 * @param is	input stream
	 * @return
	 * @throws IOException
	 */
	public String read(InputStream is) throws IOException {
		// The buffer is sized from available() and filled by one read. The stream is closed here,
		// so callers must not reuse it.
		int size = is.available();
		byte[] buffer = new byte[size];
		is.read(buffer, 0, size);
		is.close();
		return new String(buffer,0,size);
	}
	/**
	 * 在文件中写入字符串（尚未实现）
	 * @param s
	 * @param path
	 */
	public void write(String s, String path){
		
	}
}
