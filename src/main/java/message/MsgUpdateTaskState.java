/*
 * Sends taskid and newstate as two shorts, four bytes in all, as message type 12; the reply body
 * is not read.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgUpdateTaskState extends WGMessage{

	public short taskid;
	public short newstate;
	public MsgUpdateTaskState(){
		msgtype=12;
		needback=true;
	}
	
	public void ParseFormData(DataInputStream dips) throws IOException {

	}

	public void toData(DataOutputStream dops) throws IOException {
		dops.writeShort(taskid);
		dops.writeShort(newstate);
	}

}
