/*
 * Holds a node's starting transform and colour: scale starts at 1,1 so a new node is unscaled, and
 * angle and state start at 0 so no state bit is set.
 */
package com.og.Kernel;

import com.og.DataTool.Colour;
import com.og.DataTool.Vector2;

/**
 * 节点数据，包含创建对象的基础属性信息
 */
class NodeDate {
    public Vector2 pos;                                 //位置
    public Vector2 scale;                               //缩放比例
    public Vector2 anchor;                              //锚点
    public Colour colour;                               //颜色信息
    public float angle;                                 //角度信息
    public int state;                                   //状态位(0~1:lockedpos；2~3：chain；4~5：NotVisible；)

    public NodeDate() {
        pos = new Vector2();
        scale = new Vector2(1, 1);
        anchor = new Vector2();
        colour = new Colour();
        angle = 0;
        state = 0;
    }
}
