/*
 * On back (140), removes the top dialog, shows the view in backviewId and re-adds backdialog if
 * one is set. Both fields are public and must be set before the event arrives.
 */
package deals;

import main.WG;

import process.MyEvent;

import ui.MyItem;
import ui.UiStatics;

public class WarViewDeal implements EventDeal {
	public int backviewId;
	public MyItem backdialog = null;
	public WarViewDeal()
	{
		
	}
	@Override
	public void onEvent(MyEvent event)
	{
		switch (event.eventId)
		{
		case 140: // back
			WG.instance.myCanvas.RemoveLastDialog();
			UiStatics.ShowView(backviewId);
			if(backdialog!=null)
			WG.instance.myCanvas.AddDialog(backdialog);
			break;
		}
	}

}
