/*
 * Reads a ZhanFas record as message type 59 with needback false, and lets ZhanFas parse its own
 * fields; toData writes nothing.
 */
package message;

import data.ZhanFas;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgZhanFas extends WGMessage {
public ZhanFas zhanfas;
	public MsgZhanFas(){
		msgtype = 59;
		needback=false;
	}	
	public void ParseFormData(DataInputStream dips) throws IOException {
		zhanfas =new ZhanFas();
		zhanfas.ParseFormData(dips);
	}
	public void toData(DataOutputStream dops) throws IOException {
	}

}
