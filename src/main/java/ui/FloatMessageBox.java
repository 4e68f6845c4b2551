/*
 * Shows a centred modal message box, three quarters of the screen wide, that draws a background, a
 * green text area and a border. For the waiting type, process polls a WaitingNotifyer each frame
 * and closes the box when the notifier reports it is done. Any press anywhere sends event 133 to
 * the deal. The box also claims the cursor so that items beneath it cannot react. updatePos lays
 * out the buttons against the box, and setDeal wires them to the same deal.
 */
package ui;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

import untill.WGUntill;

public class FloatMessageBox extends MyItem{
	MyButton buttonback;
	MyButton buttonOK;
	MyButton buttonCancel;
	MyButton buttonYes;
	MyButton buttonNo;
	TextArea info;
	String title;
	public static final int MBTypeQueue=0;
	public static final int MBTypeInfo=1;
	public static final int MBTypeWaiting=2;
	private final int titleH=20;
	/**
	 * Used only when type is MBTypeWaiting. It stays null until setWaitingNotify is called, and
	 * process skips the poll while it is null.
	 */
	private WaitingNotifyer notifyer;
	int type;
	public FloatMessageBox(String inf,String tit,int tp) {
		width=WGUntill.SW/4*3;//宽度为总宽度的3/4
		info=new TextArea(null,inf,width-10);

		// The height is a third of the screen, but never less than the text plus two font lines.
		// For example, SH=320 gives 106, but a 120-pixel text with fh=16 raises it to 152.
		height=WGUntill.SH / 3;
		if(height<info.getHeight()+WGUntill.fh*2)
			height=info.getHeight()+WGUntill.fh*2;//至少容下文本和两行空白
		
		left=(WGUntill.SW-width)/2;
		top=(WGUntill.SH-height)/2;
		info.setTextColor(0x00ff00);

		title=tit;
		type=tp;
		buttonback=new MyButton("\u8fd4\u56de");
		buttonOK=new MyButton("\u786e\u8ba4");
		buttonCancel=new MyButton("\u53d6\u6d88");
		buttonYes=new MyButton("\u662f");
		buttonNo=new MyButton("\u5426");
		updatePos();
		notifyer=null;
	}
	public void setWaitingNotify(WaitingNotifyer no)
	{
		notifyer=no;
	}
	public void draw(Graphics g) {
		g.setClip(left, top, width, height);
		WGUntill.DrawFormBack(g, left, top, width, height, false);
		info.draw(g);
		WGUntill.DrawFormBorder(g, left, top, width, height);
	}

	public int getHeight() {
		return height;
	}

	public int getLeft() {
		return left;//居中显示
	}

	public int getTop() {
		return top;//居中显示
	}

	public int getWidth() {
		return width;//宽度为显示区域的3/4
	}

	public int process() {
		if(type==MBTypeWaiting)
		{
			if(notifyer!=null)
			{
				if(notifyer.checkok())//等待结束 关闭
				{
					// The box is removed before WaitingFinish runs, so the callback sees the
					// dialog already gone.
					WG.instance.myCanvas.RemoveDialog(this);
					notifyer.WaitingFinish();
				}
			}
		}
		if(WGUntill.checkPointerSelect(0, 0, WGUntill.SW, WGUntill.SH,true))
		{//任意位置按下 发回取消事件
			if(deal!=null)
			{
				MyEvent e=new MyEvent();
				e.eventId=133;
				deal.onEvent(e);
			}
		}else if(WGUntill.checkPointerRelease(0, 0, WGUntill.SW, WGUntill.SH,true))
		{

		}

		// The result is ignored; the call is made only so the cursor is consumed across the whole
		// screen.
		WGUntill.checkInCur(0, 0, WGUntill.SW, WGUntill.SH);//阻止下面项目get到光标
		return 0;
	}

	public void refresh() {
		// Reapplies the clip stored by setClip to every child before refreshing it.
		info.setClip(clipy, cliph);
		info.refresh();
		buttonback.refresh();
		buttonYes.refresh();
		buttonOK.refresh();
		buttonCancel.refresh();
		buttonNo.refresh();
		buttonback.setClip(clipy, cliph);
		buttonYes.setClip(clipy, cliph);
		buttonOK.setClip(clipy, cliph);
		buttonCancel.setClip(clipy, cliph);
		buttonNo.setClip(clipy, cliph);
	}

	public void setClip(int top, int down) {
		cliph=down;
		clipy=top;
		info.setClip(top, down);
		buttonback.setClip(top, down);
		buttonYes.setClip(top, down);
		buttonOK.setClip(top, down);
		buttonCancel.setClip(top, down);
		buttonNo.setClip(top, down);
	}

	public void setLeft(int left) {
		this.left=left;
		updatePos();
	}
	/**
	 * Two button slots are separated by three equal gaps: for width=180 and button width 50,
	 * xdis=26. Yes and OK share the left slot, Cancel and No share the right slot, and back is
	 * centred. The size of buttonback is used for all of them.
	 */
	private void updatePos() {
		info.setLeft(this.left+5);
		info.setTop(this.top+titleH+1);
		int btop=this.top+getHeight()-10-buttonback.getHeight();//底端距离10
		int xdis=(getWidth()-buttonback.getWidth()*2)/3;
		int bleft=left+xdis;//左边距
		buttonYes.setLeft(bleft);
		buttonYes.setTop(btop);
		buttonOK.setLeft(bleft);
		buttonOK.setTop(btop);
		bleft+=buttonback.getWidth()+xdis;
		buttonCancel.setLeft(bleft);
		buttonCancel.setTop(btop);
		buttonNo.setLeft(bleft);
		buttonNo.setTop(btop);
		buttonback.setLeft(this.left+(getWidth()-buttonback.getWidth())/2);
		buttonback.setTop(btop);
	}

	public void setTop(int top) {
		this.top=top;
		updatePos();
	}

	/**
	 * Moves only the child widgets; the box's own left and top fields stay unchanged.
	 */
	public void translate(int x, int y) {
		info.translate(x, y);
		buttonback.translate(x, y);
		buttonYes.translate(x, y);
		buttonOK.translate(x, y);
		buttonCancel.translate(x, y);
		buttonNo.translate(x, y);
	}

	public String getID() {
		return null;
	}

	public void setSelected(boolean selected) {
		super.setSelected(selected);
		
	}
	public void clear() {
	}
	public String toString() {
		return " left="+left+
				" top="+top+
				" width="+width+
				" height="+height;
	}
	public void setDeal(EventDeal d) {
		super.setDeal(d);
		setButtonDeal(d);
	}
	/**
	 * Each button gets its own MyEvent. Yes and OK both send 13, back sends 12 and Cancel sends
	 * 14, while buttonNo is given no deal or event here.
	 */
	private void setButtonDeal(EventDeal d) {
		MyEvent e;
		e=new MyEvent();
		buttonback.setDeal(d);
		e.eventId=12;
		buttonback.setEvent(e);
		e=new MyEvent();
		buttonYes.setDeal(d);
		e.eventId=13;
		buttonYes.setEvent(e);
		e=new MyEvent();
		buttonCancel.setDeal(d);
		e.eventId=14;
		buttonCancel.setEvent(e);
		e=new MyEvent();
		buttonOK.setDeal(d);
		e.eventId=13;
		buttonOK.setEvent(e);
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
}
