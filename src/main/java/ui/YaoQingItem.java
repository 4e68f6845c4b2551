/*
 * Builds a bordered form with three labelled inputs, in the order phone number, other party's name
 * and own name, plus two buttons. The buttons report back to onEvent as ids 148 and 149. Back
 * closes the top dialog. The other button checks that no input is empty, stores the three texts as
 * a String array on the event, closes the dialog and forwards the event to the deal set through
 * setDeal. setLeft and setTop rebuild the layout through updatePos; draw, process, setClip and
 * translate fan out to the children.
 */
package ui;

import data.User;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

import untill.WGUntill;

public class YaoQingItem extends MyItem implements EventDeal
{
	MyInputBox					inpuPhoneNum;
	MyInputBox					inputName;
	MyInputBox					inputSelfName;
	MyButton					buttonback;
	MyButton					buttonYaoQing;
	TextArea					selfName;
	TextArea					ttuifangname;
	TextArea					ttuifangphone;
	public YaoQingItem ( int showW, int showH)
	{
		width = showW;
		height = showH;
		buttonback = new MyButton("\u8fd4\u56de");
		buttonYaoQing = new MyButton("\u9080\u8bf7");
		inpuPhoneNum = new MyInputBox(MyInputBox.IMNum,"\u8bf7\u8f93\u5165\u5bf9\u65b9\u624b\u673a\u53f7\u7801"
				,"",20);
		inputName = new MyInputBox(MyInputBox.IMText,"\u8bf7\u8f93\u5165\u5bf9\u65b9\u540d\u5b57"
										,"",20);
		// The own-name box is prefilled from the current user's gameinfo.name.
		inputSelfName = new MyInputBox(MyInputBox.IMText,"\u8bf7\u8f93\u5165\u60a8\u7684\u540d\u5b57"
									,User.instance.gameinfo.name,20);
		// Each label is given the full panel width, because it sits on its own row above its
		// input.
		selfName = new TextArea(null,"\u672c\u4eba\u79f0\u547c:",showW);
		ttuifangname = new TextArea(null,"\u5bf9\u65b9\u79f0\u547c:",showW);
		ttuifangphone = new TextArea(null,"\u5bf9\u65b9\u624b\u673a\u53f7\u7801:",showW);

		setButtonDeal();
	}

	public void draw(Graphics g)
	{
		g.setColor(0x303B39);
		g.fillRect(left,top,width,height);
		g.setColor(0x545C5A);
		g.drawRect(left,top,width,height);


		ttuifangname.draw(g);
		ttuifangphone.draw(g);
		selfName.draw(g);
		inputSelfName.draw(g);
		inpuPhoneNum.draw(g);
		inputName.draw(g);
		
		
		
		buttonYaoQing.draw(g);
		buttonback.draw(g);

	}

	public int process()
	{
		ttuifangname.process();
		ttuifangphone.process();
		selfName.process();
		inputSelfName.process();

		inpuPhoneNum.process();
		inputName.process();
		buttonYaoQing.process();
		buttonback.process();
		return 0;
	}

	public void refresh()
	{
		// Only the two name labels and the buttons get the stored clip and a refresh here.
		selfName.setClip(clipy, cliph);
		selfName.refresh();
		
		ttuifangname.setClip(clipy, cliph);
		ttuifangname.refresh();

		buttonback.refresh();
		buttonYaoQing.refresh();
		buttonback.setClip(clipy, cliph);
		buttonYaoQing.setClip(clipy, cliph);
	}

	public void setClip(int top,int down)
	{
		// The clip is stored for refresh to reuse.
		cliph = down;
		clipy = top;
		selfName.setClip(top, down);
		ttuifangname.setClip(top, down);
	
		buttonback.setClip(top, down);
		buttonYaoQing.setClip(top, down);
		inpuPhoneNum.setClip(top, down);
		inputName.setClip(top, down);
		inputSelfName.setClip(top, down);
		ttuifangphone.setClip(top, down);
	}

	public void setLeft(int left)
	{
		this.left = left;
		updatePos();
	}

	private void updatePos()
	{
		int bl = left+2;

		int bt = top+2;
		
		ttuifangphone.setLeft(bl);
		ttuifangphone.setTop(bt);
		
		// Each label takes a row, with the input 1 px below it, and the next label 3 px below the
		// input.
		bt += ttuifangphone.getHeight()+1;
		
		inpuPhoneNum.setLeft(bl+10);
		inpuPhoneNum.setTop(bt);
		
		// Inputs are indented 10 px past the label and are 22 px narrower than the panel. With
		// width 200, for example, an input is 178 wide, running from left+12 to left+190.
		inpuPhoneNum.setWidth(getWidth()-22);
		inpuPhoneNum.setHeight(WGUntill.fh);
		
		bt += inpuPhoneNum.getHeight()+3;
		
		ttuifangname.setLeft(bl);
		ttuifangname.setTop(bt);
		
		bt += ttuifangname.getHeight()+1;
		
		inputName.setLeft(bl+10);
		inputName.setTop(bt);
		
		inputName.setWidth(getWidth()-22);
		inputName.setHeight(WGUntill.fh);
		
		bt += inputName.getHeight()+3;
		
		selfName.setLeft(bl);
		selfName.setTop(bt);
		
		bt += selfName.getHeight()+1;
		
		inputSelfName.setLeft(bl+10);
		inputSelfName.setTop(bt);
		
		inputSelfName.setWidth(getWidth()-22);
		inputSelfName.setHeight(WGUntill.fh);

		// buttons share the bottom row with equal gaps
		int dis = (width - buttonback.getWidth()*2)/3;
		// These buttons sit 5 px above the bottom edge, where the mail form uses 10 px. The gaps
		// are computed the same way: dis = (width - 2*buttonWidth)/3.
		int btop = top + getHeight() - 5 - buttonback.getHeight();

		// Back goes on the right and the invite button on the left.
		buttonback.setLeft(left + getWidth() -dis - buttonback.getWidth());
		buttonback.setTop(btop);

		buttonYaoQing.setLeft(left + dis);
		buttonYaoQing.setTop(btop);
	}

	public void setTop(int top)
	{		this.top = top;
			updatePos();
	}

	public void translate(int x, int y)
	{
		selfName.translate(x, y);
		ttuifangname.translate(x, y);
		ttuifangphone.translate(x, y);
		inpuPhoneNum.translate(x, y);
		inputName.translate(x, y);
		inputSelfName.translate(x, y);

		buttonback.translate(x, y);
		buttonYaoQing.translate(x, y);
	}

	public void clear(){};

	public String toString()
	{
		return " left=" + left + " top=" + top + " width=" + width
				+ " height=" + height;
	}

	public String getID()
	{
		return null;
	}

	public void setSelected(boolean select)
	{
		super.setSelected(select);
	}

	public void setDeal(EventDeal deal)
	{
		super.setDeal(deal);
		setButtonDeal();
	}
	private void setButtonDeal()
	{
		MyEvent e;

		{
			// Each button gets a new MyEvent carrying its own id, and this item as the deal.
			e = new MyEvent();

			buttonback.setDeal(this);
			e.eventId = 148;
			buttonback.setEvent(e);
		}
		{
			e = new MyEvent();
			buttonYaoQing.setDeal(this);
			e.eventId = 149;
			buttonYaoQing.setEvent(e);
		}
	}

	public void onEvent(MyEvent event)
	{
		switch (event.eventId)
		{
		case 148:
			WG.instance.myCanvas.RemoveLastDialog();
			break;
			
		case 149:
		{
			// If any box is empty, an error is shown and the form stays open; return here has the
			// same effect as break.
			if(inputSelfName.getText().length() == 0 || inpuPhoneNum.getText().length() == 0
					||inputName.getText().length() == 0)
			{
				WG.instance.myCanvas.showMsgBox("\u9519\u8bef", "\u8f93\u5165\u4e0d\u80fd\u4e3a\u7a7a", false, null);
				return;
			}
			
			// The array holds [0] phone number, [1] other party's name and [2] own name.
			String[] strs = new String[3];
			strs[0] = inpuPhoneNum.getText();
			strs[1] = inputName.getText();
			strs[2] = inputSelfName.getText();
			event.info = strs;
			// The form is closed before the outer deal is called.
			WG.instance.myCanvas.RemoveLastDialog();
			deal.onEvent(event);
			
			break;
		}
			
		default:
			// Any other id goes unchanged to the outer deal.
			deal.onEvent(event);
		break;
		}
	}

	public void userSelect(int selindex)
	{
		
	}
}
