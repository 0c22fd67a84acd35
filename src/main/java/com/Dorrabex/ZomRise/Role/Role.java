/*
 * Upper-body hero sprite that follows the mouse: each UpDate picks an animation from the mouse's
 * horizontal screen band and a rotation angle from the shared role point toward the stored mouse
 * point, and Paint draws the sprite rotated by that angle.
 */
package com.Dorrabex.ZomRise.Role;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.HitObject;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

/**
 * 
 * @ClassName: Role
 * @Description: 角色类
 */
public class Role extends RoleBase {
	private int action_index;

	public Role(float _x, float _y) {
		m_x = _x;
		m_y = _y;
		action_index = 2;
		m_angle = 0.0f;
		// Only the sprite is created here; the position is applied on every UpDate rather than at
		// construction.
		m_RoleSprite = new SpriteX(Kernel.GetSpx("hero_attack"));

		if (m_RoleSprite != null) {
			m_RoleSprite.setImage(Kernel.GetImage("hero_attack"));
			m_RoleSprite.setDelay(150);
			m_RoleSprite.setAction(action_index);
			m_RoleSprite.setVisible(true);
			m_RoleSprite.SetSpxDebug(true);
		}

		// The angle in UpDate is measured from this stored point, not from m_x and m_y, and this
		// class sets it only here.
		API.Role.setRolePointXY(m_x, m_y);

	}

	@Override
	public void Paint(Graphics g) {
		if (m_RoleSprite != null) {
			m_RoleSprite.Paint(g, m_angle, 0.5f, 1.0f);
		}
	}

	@Override
	public void UpDate() {

		if (m_RoleSprite != null) {
			m_RoleSprite.setPosition(m_x, m_y);
			// The screen is cut into five equal vertical bands whose width is passed as part.
			action_index = GetAngleIndex(Kernel.GetScreenWidth() / 5.0f,
					Kernel.GetMouseX());

			m_RoleSprite.setAction(action_index);
			m_angle = Tools.GetRotateAngle(API.Role.getRolePointXY(),
					API.Role.getTempMouseXY());
			m_RoleSprite.UpDate();
		}
	}

	/**
	 * @Title: GetAngleIndex
	 * @Description: 获取角度的编号
	 * @param part
	 * @param mouseX
	 * @return 动作编号
	 */
	private int GetAngleIndex(float part, float mouseX) {
		int i = 0;
		// Bands map right to left onto actions 4 to 1, for example with width 800 (part 160) mouse
		// x 500 lies in [480, 640) and gives 1, while x 700, in the fifth band, or a negative x
		// falls through to 0.
		if (part * 0.0f <= mouseX && mouseX < part * 1.0f) {
			i = 4;
		} else if (part * 1.0f <= mouseX && mouseX < part * 2.0f) {
			i = 3;
		} else if (part * 2.0f <= mouseX && mouseX < part * 3.0f) {
			i = 2;
		} else if (part * 3.0f <= mouseX && mouseX < part * 4.0f) {
			i = 1;
		}
		return i;
	}

	@Override
	public void reset() {
	}

	@Override
	public boolean HitCheck(HitObject obj) {
		return false;
	}

}
