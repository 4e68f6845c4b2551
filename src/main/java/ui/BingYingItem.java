/*
 * Builds a barracks dialog on BuildingDialogItem that adds two buttons. 征兵 posts event 26, and 义兵
 * posts event 1, gated by a TimeCheck on index 11.
 */
package ui;

import gameObject.Building;

import process.MyEvent;

/**
 * 界面使用的兵营，有征兵和义兵
 *  
 */
public class BingYingItem extends BuildingDialogItem{

	public BingYingItem(Building b,int showw,int showh,int hang,int lie){
		super(b,"兵营","征兵的地方,升级提高兵力上限和义兵数",showw,showh,hang,lie);
		
		buttonZhengBing.setMsgcheck(17,17);
		
		buttonYiBing=new MyButton("义兵");
		buttonYiBing.setMsgcheck(true);
		
		MyEvent event=new MyEvent();
		event.eventId=1;
		buttonYiBing.setEvent(event);
		
		TimeCheck check=new TimeCheck();
		check.addCheckIndex(11);
		buttonYiBing.setEffectCheck(check);
		
		event=new MyEvent();
		event.eventId=26;
		buttonZhengBing.setEvent(event);
		
		
		
		super.addButton(buttonZhengBing);
		super.addButton(buttonYiBing);
	}
	/**
	 * This field is initialized after super() returns and before the constructor body runs, so it
	 * already exists when the body configures it.
	 */
	MyButton buttonZhengBing=new MyButton("征兵");
	MyButton buttonYiBing;
	
}
