/*
 * Reads a single int amount from the reply and sends an empty request body.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgGetFengLu extends WGMessage {
	public int fenglu;
	public MsgGetFengLu(){
		msgtype=15;
		needback=true;
	}

	public void toData(DataOutputStream dops) throws IOException {
		

	}

	/**
	 * The whole reply is this one 4-byte int.
	 */
	public void ParseFormData(DataInputStream dips) throws IOException {
		fenglu=dips.readInt();
	}

}
