package data;

/**
 * One game server of the login server's list (MsgServerList): its name, socket address, the
 * HTTP url of the game server and its state (0 idle, 1 busy, 2 full).
 */
public class ServerData {
	private String name;
	private String socIp;
	private String httpurl;
	private int state;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSocIp(String socIp) {
		this.socIp = socIp;
	}

	public String getHttpurl() {
		return httpurl;
	}

	public void setHttpurl(String httpurl) {
		this.httpurl = httpurl;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
