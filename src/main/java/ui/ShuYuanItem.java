/*
 * An academy building dialog item. It adds one technology button, with event id 21, to
 * BuildingDialogItem.
 */
package ui;

import gameObject.Building;

import process.MyEvent;

public class ShuYuanItem extends BuildingDialogItem {
	MyButton buttonKeJi= new MyButton("科技");
	public ShuYuanItem(Building build,int showW, int showH, int hang, int lie) {
		super(build,"书院", "研究科技的地方,升级获得新科技,提高科技等级上限", showW, showH, hang, lie);
		MyEvent event;
		event = new MyEvent();
		event.eventId = 21;
		buttonKeJi.setEvent(event);
		super.addButton(buttonKeJi);
	}

}
