/*
 * An ArrayList of Object built from a variable argument list, whose get returns null for an
 * out-of-range index instead of throwing.
 */
package com.og.DataTool;

import java.util.ArrayList;

public class ObjectArray extends ArrayList<Object>
{
	public ObjectArray(Object... args)
	{
		super(args == null ? 0 : args.length);
		if(args != null)
		{
			for(int i = 0 ; i != args.length ; i++)
			{
				add(args[i]);
			}
		}
	}
	
	public ObjectArray(ObjectArray objAry)
	{
		if(objAry != null)
		{
			clear();
			addAll(objAry);
			trimToSize();
		}
	}
	
	public int length()
	{
		return size();
	}
	
	@Override
	public Object get(int index)
	{
		// A stored null and a bad index both yield null.
		return (index < length() && index >= 0) ? super.get(index) : null;
	}
	
	@Override
	public void removeRange(int fromIndex, int toIndex)
	{
		// Overriding makes the inherited protected method public; toIndex is exclusive.
		super.removeRange(fromIndex, toIndex);
	}
}
