package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Logs an account in at the login server. The replies are MsgUserInfo and MsgServerList, or
 * MsgFail.
 */
public class MsgLogin extends WGMessage {

	public String userId;
	public String pwd;

	public MsgLogin() {
		msgtype = 5;
		needback = true;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public void ParseFormData(DataInputStream dips) throws IOException {

	}

	public void toData(DataOutputStream dops) throws IOException {
		dops.writeUTF(userId);
		dops.writeUTF(pwd);
	}

}
