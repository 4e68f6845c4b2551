package message;

import data.TaskInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgTaskList extends WGMessage{

	public TaskInfo []tasks;
	public MsgTaskList(){
		msgtype=11;
		needback = true;
	}
	public void ParseFormData(DataInputStream dips) throws IOException {
		short tasknum=dips.readShort();
		// A negative count makes this allocation throw NegativeArraySizeException.
		tasks=new TaskInfo[tasknum];
	
		for(int loop=0;loop<tasknum;loop++)
		{
			tasks[loop]=new TaskInfo();
			tasks[loop].taskid=dips.readInt();
			
			tasks[loop].taskstate=dips.readInt();
			tasks[loop].name=dips.readUTF();
			tasks[loop].info=dips.readUTF();
			short prizenum=dips.readShort();
			// Each prize name is followed by a space, so two prizes "a" and "b" give "a b ".
			StringBuffer sb=new StringBuffer();
			for(int j=0;j<prizenum;j++)
			{
				sb.append(dips.readUTF());
				sb.append(" ");
			}
			tasks[loop].prizeInfo=sb.toString();
			tasks[loop].prodata = dips.readLong();
		}
		
		// bubble-sort the tasks by state
		for(int k=0;k<tasks.length;k++)
		{
			for(int i=tasks.length-1;i>k;i--){
				if(checkSwap( tasks[i - 1],tasks[i])){
					TaskInfo temp=tasks[i-1];
					tasks[i - 1]=tasks[i];
					tasks[i]=temp;
				}
			}
		}
	}
	
	/**
	 * Returns true when t1 should move after t2. A state-1 task goes after any non-1 task, and a
	 * state-2 task goes after anything but states 0 and 1.
	 */
	private boolean checkSwap( TaskInfo t1, TaskInfo t2){
		if( t1.taskstate==TaskInfo.TSCanActive){
			if( t2.taskstate!=TaskInfo.TSCanActive){
				return true;
			}
		}else if(t1.taskstate==TaskInfo.TSProcessing){
			if( t2.taskstate!=TaskInfo.TSFinish && t2.taskstate!=TaskInfo.TSCanActive){
				return true;
			}
		}
		return false;
	}
	
	public void toData(DataOutputStream dops) throws IOException {
		
	}

}
