/*
 * Draws one list row for a task: a state mark at the left and the task name in the rest of the
 * row, with the name scrolling while the row is selected. A background is filled when the row is
 * selected or backColor is not -1. The row is one font height plus 4 pixels tall. Apart from
 * selection it takes no input.
 */
package ui;

import data.TaskInfo;

import javax.microedition.lcdui.Graphics;

import untill.WGUntill;

public class TaskItemSmall extends MyItem{
	private int textColor;
	TaskInfo task;
	private int maxTextInLine;
	private int pt;
	private int backColor;

	private int selectcolor = 0xe8f2fe;
	public TaskItemSmall(TaskInfo task, int showW) {
		this.task = task;
		width = showW;
		height = WGUntill.fh+4;
		maxTextInLine = width/WGUntill.wordw;
		// -1 means no background of its own, so only selection fills the row.
		backColor = -1;
	}

	@Override
	public void draw(Graphics g) {
		if (selected||backColor!=-1) {
			int h ,y;
			if (selected) {
				g.setColor(10857912);
			}else g.setColor(backColor);
			
			// The fill is trimmed to the visible band. E.g. top 100, height 20, clipy 110 gives y
			// 110 and h 10, so nothing is painted above the clip.
			if (height>cliph) {
				h = cliph;
			}else{
				h = height;
			}
			if (clipy>top) {
				y = clipy;
				h = Math.min(h, top + height - clipy);
			}else{
				y = top;
			}
			
			g.fillRect(left-tx,y-ty, width, h);
		}		

		g.setColor(0xff00);
		// Each of the three known states gets its own mark; any other state draws none.
		switch (task.taskstate) {
		case TaskInfo.TSCanActive:
			WGUntill.drawString(g, "！", left-tx, top-ty+2, 0xff00);
			break;
		case TaskInfo.TSProcessing:
			WGUntill.drawString(g, "》", left-tx, top-ty+2, 0xff00);
			break;
		case TaskInfo.TSFinish:
			WGUntill.drawString(g, "√", left-tx, top-ty+2, 0xff00);
			break;
		}
		g.setColor(0xffffff);
		
		String str = task.name;
		// The current clip is saved, narrowed to the name area right of the one-character mark so
		// scrolling text cannot spill over it, then restored after drawing.
		int cx=g.getClipX(),cy=g.getClipY();
		int cw=g.getClipWidth(),ch=g.getClipHeight();
		
		g.clipRect(left-tx+WGUntill.wordw, top-ty, getWidth()-WGUntill.wordw, getHeight());
		
		// pt is the scroll start, captured when the row became selected.
		WGUntill.drawScollText(g, str, left-tx+WGUntill.wordw, top-ty+2, getWidth()-WGUntill.wordw, selected, 
				0xffffff,pt);
		g.setClip(cx, cy, cw, ch);
	}

	@Override
	public String getID() {
		
		return null;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public int getLeft() {
		return left;
	}

	@Override
	public int getTop() {
		return top;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int process() {
		return 0;
	}

	@Override
	public void refresh() {
		
	}

	@Override
	public void setLeft(int left) {
		this.left = left;
	}

	@Override
	public void setSelected(boolean b) {
		// Returning early when nothing changes keeps repeated setSelected(true) calls from
		// resetting pt and restarting the scroll.
		if (b==isSelected()) {
			return;
		}
		super.setSelected(b);
		if (selected) {
			pt = WGUntill.process;
		}
	}

	@Override
	public void setTop(int top) {
		this.top = top;	
	}

	@Override
	public void clear() {
		
	}
	@Override
	public String toString() {
		
		return " left="+left+" top="+top+" width="+width
		+" height="+height+" tx="+tx+" ty="+ty;
	}
	
}
