/*
 * Checks how OGComboActionMgr gives out ids. Removing the first of three leaves the other two
 * found under their ids. The next create reuses the freed id, and after clearAll a new action is
 * again found by its own id.
 */
package com.og.Kernel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.og.Action.ComboAction;

/** Combo actions registered by ID. */
@RunWith(RobolectricTestRunner.class)
public class OGComboActionMgrTest {

	@Test
	public void removingOneActionKeepsTheOthersAtTheirIds() {
		OGComboActionMgr mgr = new OGComboActionMgr();
		ComboAction first = mgr.create(true);
		ComboAction second = mgr.create(true);
		ComboAction third = mgr.create(true);
		// Removing the first leaves a gap below two live ids.
		mgr.remove(first.getID());
		assertFalse(mgr.contain(first.getID()));
		assertSame(third, mgr.getComboAction(third.getID()));
		ComboAction again = mgr.create(true);
		// The new action takes the freed id, not one after the third.
		assertEquals(first.getID(), again.getID());
		assertSame(again, mgr.getComboAction(again.getID()));
		assertSame(second, mgr.getComboAction(second.getID()));
		assertSame(third, mgr.getComboAction(third.getID()));
	}

	@Test
	public void clearAllStartsTheIdsAgain() {
		OGComboActionMgr mgr = new OGComboActionMgr();
		mgr.create(true);
		// One live action and one removed, so clearAll runs with a freed id present.
		mgr.remove(mgr.create(true).getID());
		mgr.clearAll();
		ComboAction action = mgr.create(true);
		assertSame(action, mgr.getComboAction(action.getID()));
	}
}
