/*
 * Holds a skill's attack, NPC move and bullet move values plus a has-skill flag. It also offers
 * static access to the current skill and its flag by forwarding to Public.
 */
package com.Dorrabex.ZomRise.XML.Struct;

import com.Dorrabex.War.Public.Public;

public class SkillStruct {

	public float ATK;
	
	public float NPCMove;
	
	public float BulletMove;
	
	private boolean haveSkill;
	
	/**
	 * The default is all zeros with no skill.
	 */
	public SkillStruct(){
		ATK = 0;
		NPCMove = 0;
		BulletMove = 0;
		haveSkill = false;
	}
	
	public SkillStruct(float atk, float npcMove, float bulletMove, boolean have) {
		
		ATK = atk;
		
		NPCMove = npcMove;
		
		BulletMove = bulletMove;
		
		haveSkill = have;
	}
	
	/**
	 * Overwrites all four values in place, so one instance can be reused instead of allocating a
	 * new one.
	 */
	public void SetStruct(float atk, float npcMove, float bulletMove, boolean have) {
		ATK = atk;
		
		NPCMove = npcMove;
		
		BulletMove = bulletMove;
		
		haveSkill = have;
	}
	
	
	public static SkillStruct GetCurSkillStruct(){
		
		return Public.GetCurSkillStruct();
	}
	
	
	public static boolean IsHaveSkill() {
		
		return Public.IsHaveSkill();
	}

}
