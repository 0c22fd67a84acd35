/*
 * A single-method contract that takes a resource path and returns nothing.
 */
package com.og.Store;

public interface IScript {
	public void parser(String path);
}
