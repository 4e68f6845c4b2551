/*
 * A list listener that ignores both highlight changes and confirmed selections.
 */
package ui;

public class TaskDialogListListener implements ListStateListener {

	@Override
	public void selectedChange(int newindex) {

	}

	@Override
	public void userSelect(int selindex) {

	}

}
