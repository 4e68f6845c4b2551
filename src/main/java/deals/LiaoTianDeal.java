/*
 * Event 152 carries a string array of phone number, receiver name and text; the handler adds the
 * name and number to tongxunlu, then sends the text as SMS through WG.
 */
package deals;

import data.User;

import main.WG;

import process.MyEvent;

public class LiaoTianDeal implements EventDeal{
	private String phonenum;
	private String receivename;
	private String info;
	@Override
	public void onEvent(MyEvent event) {
		if(event.eventId==152){
			String[] strs = (String[]) event.info;
			this.phonenum=strs[0];
			this.receivename=strs[1];
			this.info=strs[2];
			User.instance.gameinfo.tongxunlu.add(receivename, phonenum);
			SendSmS();
		}
	}
	private void SendSmS() {
		// The boolean from WG.SendSmS chooses a success or failure message box, neither with a
		// listener.
		if(WG.instance.SendSmS(this.phonenum, this.info)){
			WG.instance.myCanvas.showMsgBox("成功", "发送提醒信息成功", false, null);
		}else{
			WG.instance.myCanvas.showMsgBox("失败", "发送提醒信息失败", false, null);
		}
	}
}
