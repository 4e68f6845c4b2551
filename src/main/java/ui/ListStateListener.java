/*
 * Callback for a list's selection changes and pointer-made selections.
 */
package ui;

public interface ListStateListener {
	
	void selectedChange(int newIndex);	
	void userSelect(int newIndex);
	
}
