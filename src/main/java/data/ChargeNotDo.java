/*
 * Record of a player id, amount and charge id. save writes them as long, int and short, and load
 * reads them back in that same order, so the two methods must stay in step.
 */
package data;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ChargeNotDo {

	public long playerid;
	public int monmey;
	public short chargeid;
	
	
	
	public void save(DataOutputStream dops)throws IOException
	{
		dops.writeLong(playerid);
		dops.writeInt(monmey);
		dops.writeShort(chargeid);
		
	}
	
	public void load(DataInputStream dips)throws IOException
	{
		playerid=dips.readLong();
		monmey=dips.readInt();
		chargeid=dips.readShort();
	}
}
