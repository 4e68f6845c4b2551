/*
 * Request-only message: toData writes ziid as a single short, and ParseFormData consumes no bytes,
 * so any reply body is left unread.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgAttackJunZiYuan extends WGMessage {

	public MsgAttackJunZiYuan() {
		msgtype = 101;
		needback = true;
	}

	/**资源id*/
	public short ziid;
	
	public void ParseFormData(DataInputStream dips) throws IOException {
		
	}

	public void toData(DataOutputStream dops) throws IOException {
		dops.writeShort(ziid);
	}
	
	

}
