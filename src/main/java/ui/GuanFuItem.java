/*
 * Sets up the building panel for a guanfu Building, with up to three action buttons carrying event
 * ids 7, 8 and 9. The ZhengShou button is always added, while ShengGuan and ShuChen are added only
 * when the player's countryId is not -1.
 */
package ui;

import data.User;

import gameObject.Building;

import process.MyEvent;

public class GuanFuItem extends BuildingDialogItem{
	
	MyButton buttonGetShengGuan=new MyButton("升官");
	MyButton buttonZhengShou=new MyButton("征收");
	MyButton buttonShuChen=new MyButton("属臣");
	public GuanFuItem(Building guanfu,int showW,int showH,int hang,int lie){
		super(guanfu,"官府","代表玩家等级，升级提高建筑和将领等级上限、资源上限",showW,showH,hang,lie);
		MyEvent event=new MyEvent();
		event.eventId=7;
		buttonZhengShou.setEvent(event);
		
		MyEvent event1=new MyEvent();
		event1.eventId=8;
		buttonGetShengGuan.setEvent(event1);
		super.addButton(buttonZhengShou);
		MyEvent event2=new MyEvent();
		event2.eventId=9;
		buttonShuChen.setEvent(event2);
		if(User.instance.gameinfo.countryId!=-1){
		super.addButton(buttonGetShengGuan);//没国家不能升官
		super.addButton(buttonShuChen);
		}
		buttonGetShengGuan.setMsgcheck(true);

	}

}
