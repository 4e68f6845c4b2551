/*
 * Receive-only message: ParseFormData creates a new CeLues and hands it the whole body, while
 * toData sends no bytes.
 */
package message;

import data.CeLues;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgCeLues extends WGMessage {

	public CeLues celues;
	
	public MsgCeLues() {
		msgtype = 60;
		needback = false;
	}

	public void ParseFormData(DataInputStream dips) throws IOException {
		celues = new CeLues();
		celues.ParseFormData(dips);
	}

	public void toData(DataOutputStream dops) throws IOException {
		
	}
	
	
}
