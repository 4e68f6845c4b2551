/*
 * Requests a list by sending gettype, then parses the reply into daoJvs. The reply repeats
 * gettype, which picks one of two record layouts, and both lists end when a short id of -1 is
 * read. Parsed entries are appended to the vector created in the constructor.
 */
package message;

import data.DaoJv;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

public class MsgDaoJvs extends WGMessage{

	public static final int DJSell = 0;
	public static final int DJPlayer = 1;
	public byte gettype;
	public Vector daoJvs;

	public MsgDaoJvs(){
		msgtype = 104;
		needback = true;
		daoJvs = new Vector();
	}

	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {
		gettype = dips.readByte();
		if(gettype == DJPlayer){
			short id = dips.readShort();
			while(id != -1){
				DaoJv daojv = new DaoJv();
				daojv.id = id;
				daojv.state = dips.readByte();
				
				daojv.shixvtime = dips.readInt();
				// Four bytes are appended as decimal numbers, followed by 月, 日, 时 and 分 in turn;
				// for example 3, 15, 8, 30 add 3月15日8时30分.
				daojv.daoJiTime +=dips.readByte();
				daojv.daoJiTime +="月";
				daojv.daoJiTime +=dips.readByte();
				daojv.daoJiTime +="日";
				daojv.daoJiTime +=dips.readByte();
				daojv.daoJiTime +="时";
				daojv.daoJiTime +=dips.readByte();
				daojv.daoJiTime +="分";
				
				daojv.name = dips.readUTF();
				daojv.info = dips.readUTF();
				id = dips.readShort();
				daoJvs.addElement(daojv);
			}
			return;
		}else{
			// Any gettype other than DJPlayer uses this layout: an int jiage, a long cut down to
			// int for shixvtime, then name and info.
			short id = dips.readShort();
			while(id != -1){
				DaoJv daojv = new DaoJv();
				daojv.id = id;
				daojv.jiage = dips.readInt();
                daojv.shixvtime = (int)dips.readLong();
                daojv.name = dips.readUTF();
                daojv.info = dips.readUTF();
				id = dips.readShort();
				daoJvs.addElement(daojv);
			}
		}
		
	}

	@Override
	public void toData(DataOutputStream dops) throws IOException {
		dops.writeByte(gettype);
		
	}
}
