/*
 * Public-field record of three strings, two ints and one float.
 */
package com.Dorrabex.ZomRise.XML.Struct;

public class RepetencyStruct {
	
	public String No;
	
	public String MapName;
	
	public String Name;
	
    public int First;
	
	public int Second;

    public float RoleHP;
	

}
