/*
 * Listens to a list inside JiangZhuangbeiItemBig, and when the user picks an entry it opens a
 * centred dialog holding a ZhuangBeiChangeItem. It looks up the ZhuangBeiInfo whose slot and owner
 * match the selected JiangZhuangBuWeiItemSmall in b.lg. The change item's events are routed to b.
 */
package ui;

import data.User;
import data.ZhuangBeiInfo;

import main.WG;

import untill.WGUntill;

class JZBIBLGlisgener implements ListStateListener{
	ZhuangBeiChangeItem changeItem;
	JiangZhuangbeiItemBig b;
	public JZBIBLGlisgener(JiangZhuangbeiItemBig aitem){b=aitem;}

	public void selectedChange(int newindex) {
	}

	public void userSelect(int selindex) {
		MyDialog dialog = new MyDialog();
		dialog.setWidth(MyButton.buttonw*3+60);
		dialog.setHeight(WGUntill.SH/6*4);
		dialog.setLeft((WGUntill.SW-dialog.getWidth())/2);
		dialog.setTop((WGUntill.SH-dialog.getHeight())/2+10);
		
		JiangZhuangBuWeiItemSmall buweiitem=(JiangZhuangBuWeiItemSmall)b.lg.getSelectItem();
		// The value stays null if no entry in zhuangbeis matches both buweiid and jiangid;
		// otherwise the first match is used.
		ZhuangBeiInfo zhuangBeiInfo=null;
		for(int i=0;i<User.instance.gameinfo.zhuangbeis.size();i++){
			ZhuangBeiInfo info=(ZhuangBeiInfo)User.instance.gameinfo.zhuangbeis.elementAt(i);
			if(info.buwei==buweiitem.buweiid&&info.jiangid==buweiitem.jiangid){
				zhuangBeiInfo=info;
				break;
			}
		}
		changeItem = new ZhuangBeiChangeItem(zhuangBeiInfo,(short)selindex,dialog.getWidth()-12,dialog.getHeight()-12, b.jiang.id);
		changeItem.setLeft(dialog.getLeft()+5);
		changeItem.setTop(dialog.getTop()+6);
		dialog.addItems(changeItem);
		changeItem.setDeal(b);
		WG.instance.myCanvas.AddDialog(dialog);
	}

}
