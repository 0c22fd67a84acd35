/*
 * Lower-body hero sprite drawn at double scale, whose animation is picked from which fifth of the
 * screen the mouse is in; UpDate only advances the animation, while position, action and scale are
 * reapplied on every Paint.
 */
package com.Dorrabex.ZomRise.Role;

import com.Dorrabex.ZomRise.Data.HitObject;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

/**
 * 
 * @ClassName: RoleBody
 * @Description: 角色下半身
 */
public class RoleBody extends RoleBase {
	private int action_index;

	public RoleBody(float _x, float _y) {
		m_x = _x;
		m_y = _y;
		m_RoleSprite = new SpriteX(Kernel.GetSpx("hero_lower_body"));

		if (m_RoleSprite != null) {
			m_RoleSprite.setImage(Kernel.GetImage("hero_lower_body"));
			m_RoleSprite.setDelay(150);
			m_RoleSprite.setVisible(true);
			m_RoleSprite.SetSpxDebug(true);
		}

	}

	@Override
	public void Paint(Graphics g) {
		if (m_RoleSprite != null) {
			m_RoleSprite.setPosition(m_x, m_y);
			// The action is chosen while painting, so it follows the mouse even if UpDate is
			// skipped.
			action_index = GetAngleIndex(Kernel.GetScreenWidth() / 5.0f,
					Kernel.GetMouseX());
			m_RoleSprite.setAction(action_index);
			m_RoleSprite.SetScaleXY(2.0f, 2.0f);
			m_RoleSprite.Paint(g);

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
		for ( i = 0; i < 5; i++) {
			// Bands map left to right onto actions 0 to 4, for example width 800 (part 160) with
			// mouse x 500 gives 3, the reverse order of Role.GetAngleIndex.
			if (part * i <= mouseX && mouseX < part * (i + 1)) {
				return i;
			}
		}
		// A mouse x outside [0, 5 × part) also yields action 0.
		return 0;
	}

	@Override
	public void UpDate() {
		if (m_RoleSprite != null) {
			m_RoleSprite.UpDate();

		}

	}

	@Override
	public void reset() {

	}

	@Override
	public boolean HitCheck(HitObject obj) {
		return false;
	}

}
