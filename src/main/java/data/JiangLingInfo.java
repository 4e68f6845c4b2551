/*
 * Holds one general's server-sent state: attributes, level, troops, experience, bonuses and a
 * state code. PharseFromData reads the fields in a fixed order from a DataInputStream, so that
 * order must match the sender's byte layout.
 */
package data;

import java.io.DataInputStream;
import java.io.IOException;

public class JiangLingInfo {
	/**
	 * State codes: JLSZaiYe sends a general to jiangZaiYe in SetJiangs, and JLSXunLian marks one
	 * in training until its timer slot expires.
	 */
	public static final int JLSZaiYe=0;
	public static final int JLSFree=1;
	public static final int JLSXunLian=2;
	public short id;
	public String name;
	public String info;
	public short tongshuai=0;
	public short yongwu=0;
	public short zhili=0;
	public short zhanfaid=-1;
	public short celueid=-1;
	public short bingzhongid=-1;
	public short level=0;
	public int bingNum;
	public int maxbingNum;
	public short state;
	public int jingyan;
	public int upNeedJingyan;
	public short xuncdindex;
	public short tadd;
	public short yadd;
	public short zadd;
	public short taddtmp;
	public short yaddtmp;
	public short zaddtmp;
	public boolean PharseFromData(DataInputStream dips)throws IOException
	{
		name=dips.readUTF();
		info=dips.readUTF();
		tongshuai=dips.readShort();
		tongshuai=dips.readShort();
		yongwu=dips.readShort();
		zhili=dips.readShort();
		zhanfaid=dips.readShort();
		celueid=dips.readShort();
		bingzhongid=dips.readShort();
		level=dips.readShort();
		bingNum=dips.readInt();
		maxbingNum=dips.readInt();
		state=dips.readShort();
		jingyan=dips.readInt();
		upNeedJingyan=dips.readInt();
		tadd=dips.readShort();
		yadd=dips.readShort();
		zadd=dips.readShort();
		taddtmp=dips.readShort();
		yaddtmp=dips.readShort();
		zaddtmp=dips.readShort();
		// The timer slot is in the stream only for generals in training. For any other state
		// xuncdindex keeps its old value, and JiangXunExpire matches on it.
		if(state==JLSXunLian)
		{
			xuncdindex=dips.readShort();
		}
		return true;
	}
}
