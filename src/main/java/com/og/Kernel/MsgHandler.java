/*
 * Carries string messages from any thread to the thread whose Looper the internal Handler bound to
 * when this object was built. SendMessage packs the text into a Bundle under "msg", and the
 * Handler unpacks it and passes it to handleMessage. Only "exit_game" acts, calling
 * CheckTool.exit, whose exit callback ends the process and whose cancel callback does nothing.
 */
package com.og.Kernel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import com.Dorrabex.ZomRise.MyMain;

/**
 * 消息句柄，由于安卓主线程与子线程刷新问题提出使用消息句柄
 */
public class MsgHandler {
	// ==== 封装信息 ==============================================
	protected Handler m_msgHandler = new Handler() {  
    @Override  
    public void handleMessage(Message msg) {  
        Bundle b = msg.getData();
        String message = b.getString("msg");
        MsgHandler.this.handleMessage(message);
    }  
	};  

	/**
	 * 消息处理函数
	 */
	public  void handleMessage(String msg){
    	if(msg.equals("exit_game")){
			CheckTool.exit(MyMain.mymain, new ExitCallBack() {
				
				@Override
				public void exit() {
					System.exit(0);
				}
				
				@Override
				public void cancel() {
				}
			});
    	}
    	if(msg.equals("visitweb")){
		}
  }

	/**
	 * 发送函数
	 */
	public  void SendMessage(String _msg){
	  	Message m = new Message();
	  	Bundle b = new Bundle(); 
	  	b.putString("msg", _msg);  
	  	m.setData(b);  
	  	m_msgHandler.sendMessage(m);  
	}

}
