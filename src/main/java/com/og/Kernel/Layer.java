/*
 * A window whose position, size and anchor are set at construction and whose hooks for updating,
 * painting, touch, keys, window events and action ends are empty. Every touch and key hook returns
 * false, so a subclass overrides only the hooks it needs.
 */
package com.og.Kernel;

import android.view.KeyEvent;

/**
 * 层窗口
 */
public class Layer extends OGWindow {

    /**
     * Position is set first, then size, then anchor, through OGWindow's setters.
     */
    public Layer(float x, float y, float w, float h, float xAnchor, float yAnchor) {
        setPosition(x, y);
        SetSize(w, h);
        setAnchorf(xAnchor, yAnchor);
    }
    
    public void UpDate() {
    }

    public void Paint(Graphics g) {
    }
    
    public void PaintOver(Graphics g) {
    }

    /**
     * Returns false for any pointer id and point, like the other touch and key hooks.
     */
    public boolean OnTouchPressed(int id, float x, float y) {
        return false;
    }

    public boolean OnTouchReleased(int id, float x, float y) {
        return false;
    }

    public boolean OnTouchMoved(int id, float x, float y) {
        return false;
    }

    /**
     * 按键点击事件
     *
     * @param keyCode  事件编码
     * @param event    事件类型
     */
    public boolean KeyPressed(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * 按键抬起事件
     *
     * @param keyCode  事件编码
     * @param event    事件类型
     */
    public boolean KeyReleased(int keyCode, KeyEvent event) {
        return false;
    }


    /**
     * 窗口事件
     *
     * @param eventType 事件类型
     */
    public void This_Event(int eventType) {
    }

    public void Child_Event(int eventType, int eventSender) {
    }

    public void Father_Event(int eventType) {
    }

    /**
     * 动画结束事件
     *
     * @param compoundID 动作序列的ID编号
     */
    public void Action_End(int compoundID) {
    }
}
