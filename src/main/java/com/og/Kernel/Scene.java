/*
 * Base for full-screen scenes: each is sized to the screen, centred on it and marked as a scene,
 * and it turns window hide and show events into exit, enter, pause and resume calls for
 * subclasses.
 */
package com.og.Kernel;

public abstract class Scene extends OGWindow {
	protected String d_name;

	public Scene(String SceneName) {// 初始化场景名字，子类重写
		super();
		d_name = SceneName;

		float nScreenWidth = Kernel.GetScreenWidth();
		float nScreenHeight = Kernel.GetScreenHeight();
		SetSize(nScreenWidth, nScreenHeight);

		this.setPosition(nScreenWidth/2, nScreenHeight/2);
		this.setAnchorf(0.5f, 0.5f);
		this. set_hide_action(ControlAction.m_nControlHide);
		this. set_show_action(ControlAction.m_nControlShow);
		this.SetActivateSceneMark();
	}


	public void Father_Event(int nEvent) {//父类事件

		switch (nEvent) {
		case EVENT_WINDOW_HIDE://暂停
		{
			this.pause();
		}
			break;

		case EVENT_WINDOW_SHOW://继续
		{
			this.resume();
		}
			break;
		}
	}

	public void This_Event(int nEvent) //本对象事件
	{

		// event runs first, so subclasses see the raw event before enter or exit.
		event(nEvent);

		switch (nEvent) {
		case EVENT_WINDOW_HIDE:

			this.exit();
			break;
		case EVENT_WINDOW_SHOW:
		
			this.enter();
			break;
		}
	
	}

	public void Child_Event(int nEvent, int nHandle) //子类事件
	{

	}

	public void event(int nEvent){}
	public abstract void enter();
	public abstract void exit();
	public abstract void init();
	public abstract void pause();
	public abstract void resume();

	public String GetName() {
		return d_name;
	}

	public void Show(boolean show) {// visble
		super.Show(show);
		// Any call, even Show(false), makes this the current scene and sets the focus state.
		Kernel.SetCurScene(this.GetHandle());
		this.set_state(WINDOW_STATE_FOCUS);
	}

}
