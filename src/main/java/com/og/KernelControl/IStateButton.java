package com.og.KernelControl;

/**
 * State interface for StateButton
 */
interface IStateButton {
	public void state_change(StateButton button);
}
