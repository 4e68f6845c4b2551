/*
 * Draws one battle-step row for TuanZhanItem. The row's text is built once in the constructor from
 * both players' names and the step's result. It is then drawn as scrolling text, over a highlight
 * when the row is selected.
 */
package ui;

import data.TuanZhanData;
import data.TuanZhanDataOne;

import javax.microedition.lcdui.Graphics;

import untill.WGUntill;

public class TuanZhanResItemSmall extends MyItem {

	private int pt;
	private int textColor;
	private int selectcolor = 0xe8f2fe;
	private TuanZhanDataOne data;
	private TuanZhanData datas;
	String str;
	private int backColor;

	public TuanZhanResItemSmall(TuanZhanData das, TuanZhanDataOne da, int showW) {
		data = da;
		datas = das;
		width = showW;
		height = WGUntill.fh + 4;
		str = GetZhanBaoStr(data);
		backColor=-1;
	}

	/**
	 * The text is the sjid player's name, a connecting phrase, the djid player's name, a comma,
	 * and an outcome phrase for result 0, 1 or 2; any other result leaves nothing after the comma.
	 */
	private String GetZhanBaoStr(TuanZhanDataOne data1) {
		StringBuffer buf=new StringBuffer();
		buf.append(datas.GetPlayerName(data1.sjid));
		buf.append("攻打");
		buf.append(datas.GetPlayerName(data1.djid));
		buf.append(",");
		switch (data1.result) {
		case 0:
			buf.append("胜利了");
			break;
		case 1:
			buf.append("失败了");
			break;
		case 2:
			buf.append("不分胜负");
			break;
		default:
			break;
		}
		return buf.toString();
	}

	public void draw(Graphics g) {
		if (selected || (backColor != -1)) {
			if (selected) {
				g.setColor(0xa5adb8);
			} else {
				g.setColor(backColor);
			}
			int h;
			int i;
			// Limits the highlight to the visible band: with top 100, height 20, clipy 110 and
			// cliph 50, the fill starts at 110 and is min(20, 120-110) = 10 pixels tall; with
			// backColor left at -1, only a selected row is filled.
			if (height > cliph) {
				h = cliph;
			} else {
				h = height;
			}
			if (clipy > top) {
				i = clipy;
				h = Math.min(h, top + height - clipy);
			} else {
				i = top;
			}
			g.fillRect(left - tx, i - ty, width, h);
		}
		WGUntill.drawScollText(g, str, left - tx, top - ty + 2, width, selected,
				0xFFFFFF, pt);
	}

	public int process() {
		return 0;
	}

	public void setSelected(boolean b) {
		if (b != isSelected()) {
			super.setSelected(b);
			if (selected) {
				// Stores the counter value at selection, which draw passes to drawScollText.
				pt = WGUntill.process;
			}
		}
	}

	public void refresh() {

	}

	public String getID() {
		return null;
	}

	public void clear() {

	}

}
