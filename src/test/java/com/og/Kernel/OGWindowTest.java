/*
 * Checks windows built as 100×100 Layers. Hide(false) must end a playing action at its end point
 * and stop a child's hide action. A removed child can be added again. Removing a window from
 * OGWindowMgr drops its name, so the next window in that slot is not found under the old name.
 */
package com.og.Kernel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.og.Action.ComboAction;
import com.og.Action.Move;

/** The window tree: hiding, actions, re-adding a child, and the handle table's names. */
@RunWith(RobolectricTestRunner.class)
public class OGWindowTest {

	/**
	 * A combo that ends at x 100, as the position check below shows, registered with the kernel's
	 * manager so a window can play it by id.
	 */
	private static int moveAction() {
		ComboAction ca = Kernel.GetComboActionMgr().create(true);
		ca.AddAction(Move.To(0f, 0f, 100f, 0f, 1000, 0));
		return ca.getID();
	}

	private static Layer layer() {
		return new Layer(0, 0, 100, 100, 0, 0);
	}

	@Test
	public void hideWithoutActionFinishesOwnAndChildHideActions() {
		Layer w = layer();
		w.play_action(moveAction(), 1);
		// Hiding with no action finishes the playing move at once: nothing is left running and the
		// window sits at x 100.
		w.Hide(false);
		assertFalse(w.isPlayAction());
		assertEquals(100f, w.GetPosX(), 0f);

		Layer father = layer();
		Layer child = layer();
		father.AddChild(child);
		child.set_hide_action(moveAction());
		child.Hide(true);
		// The child is already hiding with its own action when the father hides without one, and
		// that child action must be stopped too.
		father.Hide(false);
		assertTrue(child.d_stop);
	}

	@Test
	public void aRemovedChildCanBeAddedAgain() {
		Layer father = layer();
		Layer child = layer();
		father.AddChild(child);
		father.removeChild(child.GetHandle());
		father.AddChild(child);
		assertEquals(1, father.length());
		assertEquals(child, father.getIndexChild(0));
	}

	@Test
	public void aRemovedWindowsNameNoLongerFindsTheSlotsNextWindow() {
		OGWindowMgr mgr = new OGWindowMgr();
		int handle = mgr.AddWindow(layer(), "first");
		mgr.removeWindow(handle);
		// The freed slot goes to the next window added, so the old name is checked against exactly
		// that window.
		assertEquals(handle, mgr.AddWindow(layer()));
		assertNull(mgr.getWindow("first"));
	}
}
