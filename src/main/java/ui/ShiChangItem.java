/*
 * A market building dialog item. It adds buy-grain, sell-grain and black-market buttons to
 * BuildingDialogItem, with event ids 22, 23 and 206.
 */
package ui;

import gameObject.Building;

import process.MyEvent;

public class ShiChangItem extends BuildingDialogItem {
	MyButton buttonBug= new MyButton("买粮");
	MyButton buttonSell= new MyButton("卖粮");
	MyButton buttonHeiShi= new MyButton("黑市");

	public ShiChangItem(Building build,int showW, int showH, int hang, int lie) {
		super(build,"市场", "升级提高日交易上限,黑市无上限,价格是正常的2倍", showW, showH, hang, lie);
		MyEvent event;
		event = new MyEvent();
		event.eventId = 23;
		buttonSell.setEvent(event);

		
		
		event = new MyEvent();
		event.eventId = 206;
		buttonHeiShi.setEvent(event);
		
		
		event = new MyEvent();
		event.eventId = 22;
		buttonBug.setEvent(event);

		// Only the buy and sell buttons get a message check; the black-market button gets none.
		buttonSell.setMsgcheck('C','C');
		buttonBug.setMsgcheck('B','B');
		// Buttons are added in the order buy, sell, black market.
		super.addButton(buttonBug);
		super.addButton(buttonSell);
		super.addButton(buttonHeiShi);
	}

	 
	
}
