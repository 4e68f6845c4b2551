/*
 * Reads a list of ServerData records from the stream into a Vector; toData writes no body.
 */
package message;

import data.ServerData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

public class MsgServerList extends WGMessage{
	
	Vector servers=new Vector();

	public MsgServerList(){
		msgtype = 6;
		needback = true;
	}

	/**
	 * Wire layout is a signed short count, then three UTF strings and an int per entry; a count of
	 * zero or below leaves the vector unchanged.
	 */
	public void ParseFormData(DataInputStream dips) throws IOException {
		 short serverNum=dips.readShort();
		 for(int loop=0;loop<serverNum;loop++)
		 {
			 ServerData serverdata=new ServerData();
			 serverdata.setName(dips.readUTF());
			 serverdata.setSocIp(dips.readUTF());
			 serverdata.setHttpurl( dips.readUTF());
			 serverdata.setState(dips.readInt());
			 servers.addElement(serverdata);
		 }
		
	}
	
	public void toData(DataOutputStream dops) throws IOException {
	}

	public Vector getServers() {
		return servers;
	}

	public void setServers(Vector servers) {
		this.servers = servers;
	}
}
