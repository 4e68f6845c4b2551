/*
 * Outgoing message of type 10. toData writes userId, kingname and cityName as UTF strings, then
 * male, icon as a short and jianglingid as an int; ParseFormData reads nothing. The fields are
 * package-private and are set and read through the accessor methods.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgRegGame extends WGMessage {
	String userId;
	String kingname;
	String cityName;
	boolean male;
	short icon;
	int jianglingid;

	public MsgRegGame() {
		msgtype = 10;
		needback = true;
	}

	public void ParseFormData(DataInputStream dips) throws IOException {
	}

	public void toData(DataOutputStream dops) throws IOException {
		dops.writeUTF(userId);
		dops.writeUTF(kingname);
		dops.writeUTF(cityName);
		dops.writeBoolean(male);
		dops.writeShort(icon);
		dops.writeInt(jianglingid);
	}

	/**
	 * Returns jianglingid, the value toData writes as the final int.
	 */
	public int getCountryId() {
		return jianglingid;
	}

	/**
	 * Stores into jianglingid, so a country id set here is what toData sends as the last int.
	 */
	public void setCountryId(int countryId) {
		this.jianglingid = countryId;
	}

	public short getIcon() {
		return icon;
	}

	public void setIcon(short icon) {
		this.icon = icon;
	}

	public String getKingname() {
		return kingname;
	}

	public void setKingname(String kingname) {
		this.kingname = kingname;
	}

	public boolean isMale() {
		return male;
	}

	public void setMale(boolean male) {
		this.male = male;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
}
