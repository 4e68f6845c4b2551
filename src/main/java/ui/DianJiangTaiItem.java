/*
 * A building dialog item for the DianJiangTai building with four buttons, each sending its own
 * event id. onEvent closes the top dialog on event 6 and passes every other event to deal.
 */
package ui;

import gameObject.Building;

import main.WG;

import process.MyEvent;

public class DianJiangTaiItem extends BuildingDialogItem {
	private static final int NSXunLian=0; //训练
	private static final int NSBuZhen=1; //布阵
	private static final int NSZhaoMu=2; //招募

	MyButton buttonXunLian=new MyButton("训练");
	MyButton buttonBuZhen=new MyButton("布阵");
	MyButton buttonChuZheng=new MyButton("培养");
	MyButton buttonZhaoMu=new MyButton("招募");
	private MyDialog xunDialog;

	public DianJiangTaiItem(Building building, int showW, int showH,int hang,int lie) {
		super(building, "点将台","训练,布阵,培养的地方,升级提高训练获得的经验",showW, showH,hang,lie);
		// Each button gets a new MyEvent, so each one keeps a distinct id: 15, 16, 17 and 115.
		MyEvent evt=new MyEvent();
		evt.eventId=15;
		buttonBuZhen.setEvent(evt);
		evt=new MyEvent();
		evt.eventId=16;
		buttonXunLian.setEvent(evt);
		evt=new MyEvent();
		evt.eventId=17;
		buttonChuZheng.setEvent(evt);
		evt=new MyEvent();
		evt.eventId=115;
		buttonZhaoMu.setEvent(evt);
		// The buttons are added in this order, not in the order they are declared.
		super.addButton(buttonXunLian);
		super.addButton(buttonZhaoMu);
		super.addButton(buttonBuZhen);
		super.addButton(buttonChuZheng);
		xunDialog=null;
	}

	public void onEvent(MyEvent event) {
		switch(event.eventId){
			// Event 6 closes the dialog here and is not forwarded.
			case 6:
				WG.instance.myCanvas.RemoveLastDialog();
				break;
			case 15:
				deal.onEvent(event);
				break;
			case 16:
				deal.onEvent(event);				
				break;
			case 115:
				deal.onEvent(event);				
				break;
			default:
				deal.onEvent(event);
				break;
		}
	}

}
