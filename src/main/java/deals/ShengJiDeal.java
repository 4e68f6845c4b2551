package deals;

import main.WG;

import process.MyEvent;

/**
 * Asks the user to upgrade. Confirm (13) hands the stored url to the platform, and cancel (14)
 * quits the app.
 */
public class ShengJiDeal implements EventDeal
{

	private static final int S_GetCostInfo = 0;
	private int state;
	private String url;
	@Override
	public void onEvent(MyEvent event)
	{
		switch (event.eventId)
		{
		case 13: // confirm
			try
			{
				// Exceptions from the request are only printed, and the app keeps running.
				WG.instance.platformRequest(url);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}			
			break;
		case 14: // cancel
			WG.instance.notifyDestroyed();
			break;
		}
	}
	public void start(String url)
	{
		this.url = url;
		WG.instance.myCanvas.showMsgBox("升级", "您的版本过低，需要升级才能继续使用，是否升级？", true, this);
	}

}
