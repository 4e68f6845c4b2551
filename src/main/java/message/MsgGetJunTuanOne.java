/*
 * Requests one group by id and builds a JunTuanDataSelf from the reply. The reply holds the
 * group's details, its members and its pending applications. Members pass through AddChengYuan,
 * which keeps the list in display order: owner first, then officers, then the local player, then
 * the rest by descending juanxian. Applications are kept in arrival order. That sort reads the
 * local player's name from User.instance.gameinfo, so that state must already be loaded before
 * parsing.
 */
package message;

import data.JunTuanChenYuanData;
import data.JunTuanDataSelf;
import data.User;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgGetJunTuanOne extends WGMessage {
	public long id;
	public JunTuanDataSelf dataself;

	public MsgGetJunTuanOne(){
		msgtype=95;
		needback=true;
		// dataself stays null unless the reply carries a group, so callers test it for null.
		dataself=null;
	}

	public void toData(DataOutputStream dops) throws IOException {
		dops.writeLong(id);
	}

	public void ParseFormData(DataInputStream dips) throws IOException {
		long gid=dips.readLong();
		// A group id of -1 means there is no group, and nothing further is read.
		if(gid!=-1)
		{
			dataself=new JunTuanDataSelf();
			dataself.id=gid;
			dataself.level=dips.readShort();
			dataself.name=dips.readUTF();
			dataself.info=dips.readUTF();
			dataself.maxplayernum=dips.readShort();
			dataself.jingyan=dips.readInt();
			dataself.nextneedyinbi=dips.readInt();
			dataself.qiangaddneedgold=dips.readShort();
			dataself.qiangaddaddnum=dips.readShort();
			dataself.ownername=dips.readUTF();
			dataself.guanli1name=dips.readUTF();
			dataself.guanli2name=dips.readUTF();
			dataself.guanli3name=dips.readUTF();
			// Member records put the name first and the id last; application records below use a
			// different order and fewer fields.
			int count=dips.readShort();
			for(int i=0;i<count;i++)
			{
				 JunTuanChenYuanData cy=new JunTuanChenYuanData();
				 cy.name=dips.readUTF();
				 cy.level=dips.readShort();
				 cy.zaixianstate=dips.readByte();
				 cy.juanxian=dips.readInt();
				 cy.playerid=dips.readLong();
				 AddChengYuan(cy);
				 
				
				 
			}
			count=dips.readShort();
			for(int i=0;i<count;i++)
			{
				 JunTuanChenYuanData cy=new JunTuanChenYuanData();
				 cy.playerid=dips.readLong();
				 cy.name=dips.readUTF();
				 cy.level=dips.readShort();
				 
				 // Applications are appended as they arrive, with no sorting.
				 dataself.shenqings.addElement(cy);
			}
		}
		
	}
	/**
	 * Inserts cy before the first existing entry that a rule places after it, and appends when no
	 * rule fires; an empty list always appends. The owner goes to index 0 of a non-empty list. An
	 * officer goes before the first non-owner, so a later officer lands ahead of earlier ones. The
	 * local player goes before the first entry that is neither owner nor officer. Others go before
	 * the first ordinary entry with a lower juanxian. For example, with [owner A, B with 50], C
	 * with 80 skips A at index 0 and is inserted at index 1, giving [A, C, B]. Equal juanxian
	 * keeps arrival order.
	 */
	private void AddChengYuan(JunTuanChenYuanData cy){
		boolean add=false;
		for(int i=0;i<dataself.chenyuangs.size();i++)
		{
			JunTuanChenYuanData da=(JunTuanChenYuanData)dataself.chenyuangs.elementAt(i);
			if(cy.name.equals(dataself.ownername))
			{
				dataself.chenyuangs.insertElementAt(cy, i);
				add=true;
				break;
			}
			if(cy.name.equals(dataself.guanli1name)&&!da.name.equals(dataself.ownername))
			{
				dataself.chenyuangs.insertElementAt(cy, i);
				add=true;
				break;
			}
			if(cy.name.equals(dataself.guanli3name)&&!da.name.equals(dataself.ownername))
			{
				dataself.chenyuangs.insertElementAt(cy, i);
				add=true;
				break;
			}
			if(cy.name.equals(dataself.guanli2name)&&!da.name.equals(dataself.ownername))
			{
				dataself.chenyuangs.insertElementAt(cy, i);
				add=true;
				break;
			}
			if(cy.name.equals(User.instance.gameinfo.name)&&
					!da.name.equals(dataself.ownername)&&
					!da.name.equals(dataself.guanli2name)
					&&
					!da.name.equals(dataself.guanli1name)
					&&
					!da.name.equals(dataself.guanli3name))
			{
				dataself.chenyuangs.insertElementAt(cy, i);
				add=true;
				break;
			}
			if(cy.juanxian>da.juanxian&&
					!da.name.equals(dataself.ownername)&&
					!da.name.equals(dataself.guanli2name)
					&&
					!da.name.equals(dataself.guanli1name)
					&&
					!da.name.equals(dataself.guanli3name)
					&&
					!cy.name.equals(User.instance.gameinfo.name)
					&&
					!da.name.equals(User.instance.gameinfo.name))
			{
				dataself.chenyuangs.insertElementAt(cy, i);
				add=true;
				break;
			}
		}
		if(!add)
			dataself.chenyuangs.addElement(cy);
	}

}
