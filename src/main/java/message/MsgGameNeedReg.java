/*
 * Reads a count-prefixed list of JiangLing entries (id, name, text) from a server reply and keeps
 * them in a Vector exposed through getJiangLings.
 */
package message;

import data.JiangLing;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

public class MsgGameNeedReg extends WGMessage {
	private Vector jiangLings=new Vector();

	public MsgGameNeedReg(){
		msgtype=9;
	}
	
	public void toData(DataOutputStream dops) throws IOException {
		
	}
	
	
	public void ParseFormData(DataInputStream dips) throws IOException {
		JiangLing info;
		
		// The short count bounds the loop; zero or a negative count leaves the list empty.
		int count=dips.readShort();
		for(int i=0;i<count;i++)
		{
			info=new JiangLing();
			// The id is sent as an int but stored as a short, so values above 32767 wrap.
			info.id=(short)dips.readInt();
			info.name=dips.readUTF();
			info.info=dips.readUTF();
			jiangLings.addElement(info);
			
		}

		
	}
	
	public Vector getJiangLings(){
		return jiangLings;
	}

}
