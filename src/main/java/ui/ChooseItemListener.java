/*
 * Callback through which a ChooseItem reports its id and new selection state.
 */
package ui;

public interface ChooseItemListener
{
	public void ItemStateChange(int id, boolean selected);
}
