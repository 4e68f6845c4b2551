/*
 * Turns task dialog buttons into task state updates for the task id in event.info: 3 sends state
 * 1, 4 sends state 2 and 5 sends state 0. Event 4 also sets a ProcessHelp flag when the task name
 * contains "主城升级", and event 5 sets gettaskprize.
 */
package deals;

import data.TaskInfo;
import data.User;

import main.WG;

import message.MsgUpdateTaskState;

import process.MyEvent;
import process.ProcessHelp;

public class TaskDialogDeal implements EventDeal {
	
	@Override
	public void onEvent(MyEvent event)
	{
		switch (event.eventId)
		{
		case 3:
			{
				MsgUpdateTaskState msg = new MsgUpdateTaskState();
				// The Integer id is narrowed to short, so ids above 32767 wrap around.
				msg.taskid = (short)((Integer)event.info).intValue();
				msg.newstate = 1;
				WG.instance.GM.msgMan.SendMsg(msg);
			}
			break;
		case 4:
			{
				MsgUpdateTaskState msg = new MsgUpdateTaskState();
				msg.taskid = (short)((Integer)event.info).intValue();
				TaskInfo task = User.instance.GetTaskInfo(msg.taskid);
				if(task!=null)
				{
					if(task.name.indexOf("主城升级")!=-1)
					{
						//主城升级任务
						ProcessHelp.GetInstance().acceptzhuchengtask = true;
					}
				}
				msg.newstate = 2;			
				WG.instance.GM.msgMan.SendMsg(msg);
			}
			break;
		case 5:
			{
				MsgUpdateTaskState msg = new MsgUpdateTaskState();
				msg.taskid = (short)((Integer)event.info).intValue();
				msg.newstate = 0;
				WG.instance.GM.msgMan.SendMsg(msg);
				ProcessHelp.GetInstance().gettaskprize = true;
			}
			break;
		}

	}
}
