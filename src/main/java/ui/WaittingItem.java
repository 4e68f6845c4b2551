/*
 * Progress indicator wrapping a ProcessBar with a maximum of 40. In NAMAL and REALTIME modes the
 * fill grows with elapsed time multiplied by speed; in UNKNOW mode the bar runs its own processbar
 * step on each frame.
 */
package ui;

import javax.microedition.lcdui.Graphics;

public class WaittingItem extends MyItem {
	public static final int NAMAL = 0;

	public static final int REALTIME = 1;

	public static final int UNKNOW = 2;

	private ProcessBar process;

	private int mode;

	/**
	 * Running average speed, starting at 50; it is also the initial speed in NAMAL mode.
	 */
	private long avespeed = 50;

	/**
	 * In REALTIME mode this starts at 0, so no progress appears until setSpeed is called.
	 */
	private long speed;

	/**
	 * Construction time, the base for elapsed-time progress.
	 */
	private long ct;

	public WaittingItem(int l, int t, int w, int h, int mode, int protype) {
		left = l;
		top = t;
		width = w;
		height = h;
		this.mode = mode;
		process = new ProcessBar(left, top, width, height, protype);
		process.setMax(40);
		if (mode == NAMAL) {
			speed = avespeed;
		} else {
			speed = 0;
		}
		process.start();

		ct = System.currentTimeMillis();
	}

	/**
	 * The geometry setters copy each value into the wrapped bar so the two stay aligned.
	 */
	public void setLeft(int x) {
		super.setLeft(x);
		process.setLeft(x);
	}

	public void setTop(int y) {
		super.setTop(y);
		process.setTop(y);
	}

	public void setWidth(int showW) {
		super.setWidth(showW);
		process.setWidth(showW);
	}

	public void setHeight(int height) {
		super.setHeight(height);
		process.setHeight(height);
	}

	public void draw(Graphics g) {
		g.setColor(0, 0, 0);

		if (process != null) {
			process.draw(g);
		}
	}

	public long getSpeed() {
		return speed;
	}

	public void setSpeed(long speed) {
		// Integer mean of the old average and the new speed, e.g. 50 and 30 give 40.
		this.avespeed = (long) ((avespeed + speed) / 2);
		this.speed = speed;

	}

	@Override
	public void refresh() {

	}

	@Override
	public String getID() {
		return null;
	}

	@Override
	public void clear() {
	}

	@Override
	public int process() {
		// Exceptions are printed, and 0 is returned either way.
		try {
			switch (mode) {
			case NAMAL:
			case REALTIME:
				// progress derived from elapsed time and current speed
				long p = (System.currentTimeMillis() - ct) * speed / 1000
						* process.getMax() / 1000;
				// Example: after 2000 ms at speed 50, p=2000*50/1000=100, then 100*40/1000=4. The
				// bar only moves forward, never back.
				if (p > process.getProcess()) {
					process.setProcess((int) p);
				}
				break;
			case UNKNOW:
				process.processbar();
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

}
