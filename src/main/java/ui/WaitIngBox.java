/*
 * Placeholder item that draws nothing, refreshes nothing, has a null ID and returns 0 from
 * process.
 */
package ui;

import javax.microedition.lcdui.Graphics;

public class WaitIngBox extends MyItem {

	@Override
	public void clear() {

	}

	@Override
	public void draw(Graphics g) {
	}

	@Override
	public String getID() {
		return null;
	}

	@Override
	public int process() {
		return 0;
	}

	@Override
	public void refresh() {

	}

}
