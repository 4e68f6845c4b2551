/*
 * A shop building dialog item. It adds buttons for buy, enhance, assign and storehouse to
 * BuildingDialogItem, with event ids 18, 19, 20 and 50.
 */
package ui;

import gameObject.Building;

import process.MyEvent;

public class ShopItem extends BuildingDialogItem {
	MyButton buttonJiaoYi= new MyButton("购买");
	MyButton buttonQiangHua= new MyButton("强化");
	MyButton buttonWeiPai= new MyButton("委派");
	MyButton buttonCangKu= new MyButton("仓库");
	public ShopItem(Building build,int showW, int showH, int hang, int lie) {
		super(build,"商店", "购买出售强化的地方，升级提高装备等级上限", showW, showH, hang, lie);
		MyEvent event;
		event = new MyEvent();
		event.eventId = 18;
		buttonJiaoYi.setEvent(event);
		event = new MyEvent();
		event.eventId = 19;
		buttonQiangHua.setEvent(event);
		event = new MyEvent();
		event.eventId = 20;
		buttonWeiPai.setEvent(event);
		event = new MyEvent();
		event.eventId = 50;
		buttonCangKu.setEvent(event);		
		// The buttons are handed to the base class in the same order as their event ids are set.
		super.addButton(buttonJiaoYi);
		super.addButton(buttonQiangHua);
		super.addButton(buttonWeiPai);
		super.addButton(buttonCangKu);

	}

	
}
