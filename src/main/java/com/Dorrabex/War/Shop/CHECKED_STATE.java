/*
 * Declares three distinct integer constants, 0 to 2, naming locked, unchecked and in-checked
 * states.
 */
package com.Dorrabex.War.Shop;

interface CHECKED_STATE {
	int LOCK_CHECKED = 0;
	int UN_CHECKED = 1;
	int IN_CHECKED = 2;
}
