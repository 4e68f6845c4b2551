/*
 * Reads and writes one mail record on a data stream in this order: a type byte, then a long for
 * the report types or the player type, then sender name, title and info as UTF strings.
 * ParseFormData and ToData must keep the same order, and isnewmsg and receiveId are never part of
 * the stream.
 */
package data;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MailData {
   public String title; //标题
   public String info; //信息
   public String senderName;//发件人名字
   public long zhanbaoid; //战报id
   public long senderid;//玩家id
   public byte mailtype;//邮件类型
   public boolean isnewmsg;
   public String receiveId; //收件人id
   public static final int MTText=0;//文本型邮件
   public static final int MTZhanBao=1;//战报
   public static final int MTPlayer=2;//玩家邮件
   public static final int MTTuanZhanBao=3;//团战战报
   
   public void ParseFormData(DataInputStream dips) throws IOException{
	   mailtype=dips.readByte();
	   // MTText, and any type value not tested here, carries no long, so the three strings follow
	   // the type byte directly.
	   if(mailtype==MTZhanBao||mailtype==MTTuanZhanBao){
		   zhanbaoid=dips.readLong();
	   }
	   else if(mailtype==MTPlayer){
		   senderid=dips.readLong(); 
	   }
       senderName = dips.readUTF();
       title = dips.readUTF();
	   info = dips.readUTF();
   }
   
   public void ToData(DataOutputStream dops) throws IOException{
       dops.writeByte(mailtype);
       if(mailtype==MTZhanBao||mailtype==MTTuanZhanBao){
           dops.writeLong(zhanbaoid);
       }  
       else if(mailtype==MTPlayer){
    	   dops.writeLong(senderid);
       }        	   
       // writeUTF throws on a null string, so all three strings must be set before ToData is
       // called.
       dops.writeUTF(senderName);
       dops.writeUTF(title);
 	   dops.writeUTF(info);        
   }
   
}
