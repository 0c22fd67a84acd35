/*
 * A straight-flying projectile built from the bullet table in the same way as Bullet_1, but with a
 * shorter spawn offset, no per-number action or bounds box, and one fixed held frame once its
 * animation ends. Its direction is the angle from the role to the stored mouse point, split into
 * sine and cosine parts that UpDate scales by MoveSpeed each frame. HitCheck also handles
 * obstacles: besides NPCs, bosses and boss bullets, hit index 2 casts to ShadeBase and stops the
 * bullet with an impact effect. Every handler zeroes m_BulletPlayTime.
 */
package com.Dorrabex.ZomRise.Bullet;

import com.Dorrabex.ZomRise.Boss.BossBase;
import com.Dorrabex.ZomRise.BossBullet.BossBulletBase;
import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.HitObject;
import com.Dorrabex.ZomRise.NPC.NPCBase;
import com.Dorrabex.ZomRise.Shade.ShadeBase;
import com.Dorrabex.ZomRise.XML.Struct.BulletStruct;
import com.Dorrabex.ZomRise.XML.Struct.SkillStruct;
import com.Dorrabex.ZomRise.XML.XMLManager;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

public class Bullet_2 extends BulletBase {
    /**
     * Null for an unknown bullet number. The number itself is not stored, because no method here
     * branches on it.
     */
    private BulletStruct m_BulletStruct;
    private SpriteX m_BulletSpriteX;

    /**
     * Unit direction parts: m_xv = sin(angle) and m_yv = cos(angle). At angle 0 the bullet moves
     * only toward smaller y.
     */
    private float m_xv = 0.0f;
    private float m_yv = 0.0f;

    public Bullet_2(float _x, float _y, int _BulletNo) {
        m_BulletStruct = XMLManager.BULLET.GetBulletInfo(_BulletNo);
        if (m_BulletStruct != null) {
            m_x = _x;
            m_y = _y;
            m_HitType = m_BulletStruct.Bullet_HitType;
            MoveSpeed = m_BulletStruct.Bullet_MoveSpeed;
            AttackHP = m_BulletStruct.Bullet_Attack;

            m_BulletSpriteX = new SpriteX(Kernel.GetSpx(m_BulletStruct.Bullet_SpriteXName));
            if (m_BulletSpriteX != null) {
                m_BulletSpriteX.setImage(Kernel.GetImage(m_BulletStruct.Bullet_IconName));
                // Shows at the raw spawn point until the first UpDate moves the sprite to the
                // offset position.
                m_BulletSpriteX.setPosition(m_x, m_y);
                m_BulletSpriteX.setDelay(50);
                m_BulletSpriteX.SetScaleXY(1.5f, 1.5f);
                m_BulletSpriteX.setAction(action_index);
                m_BulletSpriteX.setVisible(true);
                m_BulletSpriteX.SetSpxDebug(true);

                // 方向
                m_angle = Tools.GetRotateAngle(API.Role.getRolePointXY(), API.Role.getTempMouseXY());

                /**
                 * 拆分子弹的角速度
                 */
                m_xv = (float) Math.sin(Tools.DegToRad(m_angle));    // x
                m_yv = (float) Math.cos(Tools.DegToRad(m_angle));    // y

                // Offset is 2 * 45 = 90 units along the heading. For example, at angle 0 the start
                // becomes _y - 90.
                m_x += (m_xv * 2.0f * 45.0f);
                m_y -= (m_yv * 2.0f * 45.0f);

            }
        }
    }

    /**
     * 绘制
     */
    @Override
    public void Paint(Graphics g) {
        if (m_BulletSpriteX != null) {
            // Drawn with whatever action_index was set at construction; it is never changed
            // afterwards.
            m_BulletSpriteX.Paint(g, m_angle, 0.5f, 0.5f);
        }
    }

    /**
     * 更新
     */
    @Override
    public void UpDate() {
        if (m_BulletSpriteX != null) {
            // 判断是否有技能
            if (SkillStruct.IsHaveSkill()) {
                // Based on the table speed each frame, so the boost is applied once and not
                // compounded.
                MoveSpeed = API.BulletManager.getSkillBulletMoveSpeed(SkillStruct.GetCurSkillStruct(),
                        m_BulletStruct.Bullet_MoveSpeed);
            }

            // 子弹移动
            m_x += m_xv * MoveSpeed;
            // The minus sign matches the spawn offset, so the bullet keeps the heading it was
            // spawned with.
            m_y -= m_yv * MoveSpeed;

            // Unlike Bullet_1, the held frame is always 2, whatever the bullet number.
            if (m_BulletSpriteX.IsFrameFinish()) {
                m_BulletSpriteX.setFrame(2);
            }

            // Keeps the sprite, which isHit receives, in step with m_x and m_y. There is no bounds
            // check here.
            m_BulletSpriteX.setPosition(m_x, m_y);
            m_BulletSpriteX.UpDate();
        }
    }

    @Override
    public boolean HitCheck(HitObject obj) {
        int _HitIndex = -1;
        // Indexes follow the casts below: 0 NPC, 1 boss, 2 obstacle, 3 boss bullet. Negative
        // values skip the switch.
        _HitIndex = JudgeHitObjType(obj.m_HitType);    // 子弹打中图层后的处理
        if (_HitIndex >= 0) {
            switch (_HitIndex) {
                case 0:
                    NPCBase _NPCBase = (NPCBase) obj;
                    if (API.BulletManager.isHit(_NPCBase, m_BulletSpriteX)) {
                        HandleCollisionsNPC(_NPCBase);
                    }
                    break;
                case 1:
                    BossBase _BossBase = (BossBase) obj;
                    if (API.BulletManager.isHit(_BossBase, m_BulletSpriteX)) {
                        HandleCollisionsBoss(_BossBase);
                    }
                    break;
                case 2:
                    ShadeBase _ShadeBase = (ShadeBase) obj;
                    if (API.BulletManager.isHit(_ShadeBase, m_BulletSpriteX)) {
                        HandleCollisionsShade(_ShadeBase);
                    }
                    break;
                case 3:
                    // 子弹
                    BossBulletBase _BossBulletBase = (BossBulletBase) obj;
                    if (API.BulletManager.isHit(_BossBulletBase, m_BulletSpriteX)) {
                        HandleCollisionsBossBullet(_BossBulletBase);
                    }
                    break;
            }
        }
        // Always false. Results reach the game through the fields and managers the handlers
        // update.
        return false;
    }

    /**
     * 打中NPC后处理
     *
     * @return 是否到NPC死亡界面
     */
    private boolean HandleCollisionsNPC(NPCBase _NPCBase) {
        // 是否到NPC死亡界面
        boolean isKilled = true;
        // 子弹自销毁
        m_BulletPlayTime = 0;

        // 当前技能判断
        if (SkillStruct.IsHaveSkill()) {
            // Computed from the base attack, not the current AttackHP, so the skill bonus does not
            // stack across hits.
            AttackHP = API.BulletManager.getSkillBulletATK(SkillStruct.GetCurSkillStruct(),
                    m_BulletStruct.Bullet_Attack);
        }
        // 判断是否是暴击攻击
        _NPCBase.IsCrit = API.BulletManager.getIsCrit();
        // 减去僵尸生命
        _NPCBase.m_NPCResidueHP = API.BulletManager.getUnderFireNPCHP(_NPCBase.IsCrit, _NPCBase.m_NPCResidueHP, AttackHP);

        // Taken after damage, and used as the spot for the crit, blood and gold effects.
        float _NPCPointX = _NPCBase.m_NPCSpriteX.getX();
        float _NPCPointY = _NPCBase.m_NPCSpriteX.getY();

        // 血光效果，暴击时
        if (_NPCBase.IsCrit) {
            // 暴击效果
            API.EffectsManager.Create(1, _NPCPointX, _NPCPointY);
        }

        // Exactly zero HP also counts as killed.
        if (_NPCBase.m_NPCResidueHP <= 0) {
            // 不显示血条
            _NPCBase.IsShow_Lifebar = false;
            // 临时凉屍数 +1
            API.TempData.SetAddKillNPCNum(_NPCBase);

            // 音效
            Kernel.gameAudio.playSfx("npc_dead");
            PlayNpcMoneySound();

            // 血印效果
            API.EffectsManager.Create(0, 2, _NPCPointX, _NPCPointY, true);
            // 接连斩
            API.BulletManager.ContinuousStruckEffect();
            /**
             * 掉落金币
             */
            API.EffectsManager.Create(6, _NPCPointX,
                    _NPCPointY, _NPCBase.GoldNum);

        } else {
            // 不死
            // 显示血条
            _NPCBase.IsShow_Lifebar = true;
            Kernel.gameAudio.playSfx("npc_hit");
            // 血印效果
            API.EffectsManager.Create(0, 0, _NPCPointX, _NPCPointY, false);

            // 不死
            isKilled = false;
        }

        return isKilled;
    }

    /**
     * 射中BOSS后处理
     */
    private boolean HandleCollisionsBoss(BossBase _BossBase) {
        boolean isKilled = true;

        // Set on every hit, before the damage and the kill check.
        _BossBase.action_index = 1;
        // 子弹自销毁
        m_BulletPlayTime = 0;

        if (SkillStruct.IsHaveSkill()) {
            AttackHP = API.BulletManager.getSkillBulletATK(SkillStruct.GetCurSkillStruct(),
                    m_BulletStruct.Bullet_Attack);
        }
        _BossBase.IsCrit = API.BulletManager.getIsCrit();
        // Boss HP goes through the same routine as NPC HP, with the same crit flag handling.
        _BossBase.m_BossResidueHP = API.BulletManager.getUnderFireNPCHP(_BossBase.IsCrit, _BossBase.m_BossResidueHP, AttackHP);

        float _BossPointX = _BossBase.m_BossSpriteX.getX();
        float _BossPointY = _BossBase.m_BossSpriteX.getY();

        // 血光效果，暴击时
        if (_BossBase.IsCrit) {
            // 暴击效果
            API.EffectsManager.Create(1, _BossPointX, _BossPointY);
        }

        // A boss kill only hides the life bar and plays sound and effect 2. It adds no kill count
        // and drops no gold here.
        if (_BossBase.m_BossResidueHP <= 0) {
            PlayNpcMoneySound();
            // BOSS不显示血条
            _BossBase.IsShow_Lifebar = false;
            Kernel.gameAudio.playSfx("npc_dead");
            API.EffectsManager.Create(2, _BossPointX, _BossPointY);
        } else {
            _BossBase.IsShow_Lifebar = true;
            Kernel.gameAudio.playSfx("npc_hit");
            isKilled = false;
        }

        return isKilled;
    }

    /**
     * 打中障碍物后处理
     */
    private boolean HandleCollisionsShade(ShadeBase _shade) {
        // The impact effect is placed at the bullet's own position, and the obstacle takes no
        // damage.
        API.EffectsManager.Create(4, m_x, m_y);
        m_BulletPlayTime = 0;
        return true;
    }

    /**
     * 打中子弹后处理
     */
    private boolean HandleCollisionsBossBullet(BossBulletBase _BossBulletBase) {
        // 重置子弹此时显示的时间
        m_BulletPlayTime = 0;
        // 重置BOSS子弹此时显示的时间
        _BossBulletBase.m_BossBulletPlayTime = 0;
        // Both projectiles are removed by zeroing their play times.
        return true;
    }
}
