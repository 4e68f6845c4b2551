/*
 * Implements Logic and ListStateListener with empty methods, so every event and list callback is
 * ignored.
 */
package logic;

import ui.ListStateListener;

public class TaskLogic implements Logic,ListStateListener {

	@Override
	public void onEvent(int event, Object info) {
	}

	@Override
	public void selectedChange(int newindex) {
		
	}

	@Override
	public void userSelect(int selindex) {
		
	}

}
