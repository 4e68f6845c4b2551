/*
 * Routes server list choices. 87 exits the app. 88, 89 and 90 queue a new process and end the
 * current one, and 90 first stores the chosen server index.
 */
package deals;

import main.WG;

import process.MyEvent;
import process.ProcessGameStart;
import process.ProcessLoginServer;
import process.ProcessServerList;
import process.ProcessUpdateLoginInfo;

public class ServerListDeal implements EventDeal
{
	@Override
	public void onEvent(MyEvent event)
	{
		switch (event.eventId)
		{
		case 87:
			WG.instance.notifyDestroyed();
			break;
		case 88:
			WG.instance.GM.proMan.addPro(new ProcessUpdateLoginInfo());
			WG.instance.GM.proMan.SetCurProEnd();
			break;
		case 89:
			// 登陆
			WG.instance.GM.proMan.addPro(new ProcessLoginServer());
			WG.instance.GM.proMan.SetCurProEnd();
			break;
		case 90:
			{
				// event.info must be an Integer holding the index of the chosen server.
				int index = ((Integer)event.info).intValue();
				ProcessServerList.setCurServer(index);
				WG.instance.GM.proMan.addPro(new ProcessGameStart());
				WG.instance.GM.proMan.SetCurProEnd();
			}
			break;
		}
	}

}
