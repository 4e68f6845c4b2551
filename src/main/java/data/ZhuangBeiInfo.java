/*
 * Describes one item with stat fields, reads them from a stream, and maps the item type to a
 * colour value. ParseFormData reads in a fixed order that differs from the declaration order. id,
 * specialAdd and needshoplevel are never read, so they keep their earlier values.
 * GetZhuangBeiColor returns a 0xRRGGBB value for each known type constant.
 */
package data;

import java.io.DataInputStream;
import java.io.IOException;

public class ZhuangBeiInfo {
	 public int id ;
	 public short needLevel=0, //需要等级
     gongji =0,
     zhanfagongji = 0,
     celuegongji = 0,
     fangyu = 0,
     zhanfafangyu = 0,
     celuefangyu = 0,
     specialAdd = 0,   //特殊技能加成
     bingli = 0,
     buwei = 0;
     public int jiage  = 0;
     public short type = -1;              //物品类型
     public String name;    //物品名称
     public int sellprize = 0;
     
     public short needshoplevel = 0;
     public int qianghuamomney = 0;
     
     public short level=1;
     public short jiangid=-1;
     
     public String info;    //物品描述
     public static final int TZBBWWiqi =0;
     public static final int TZBBWPiFeng =1;
     public static final int TZBBWHuJia =2;
     public static final int TZBBWZhanMa =3;
     public static final int TZBBWShuQi =4;
     public static final int TZBBWBiFu =5;
     
     public void ParseFormData(DataInputStream dips)throws IOException{
    	   // Read order: level, jiangid, sellprize, qianghuamomney, type, jiage, needLevel, name,
    	   // info, then seven shorts from bingli to buwei; moving any read shifts every read after
    	   // it.
    	   level=dips.readShort();
    	   jiangid=dips.readShort();
    	   sellprize=dips.readInt();
    	   qianghuamomney=dips.readInt();
    	   type=dips.readShort();
    	   jiage=dips.readInt();
           needLevel=dips.readShort();
           name=dips.readUTF();
           info=dips.readUTF();
           bingli=dips.readShort();
           gongji=dips.readShort();
           fangyu=dips.readShort();
           zhanfagongji=dips.readShort();
           zhanfafangyu=dips.readShort();
           celuegongji=dips.readShort();
           celuefangyu=dips.readShort();
           buwei=dips.readShort();
    }
    
    public int GetZhuangBeiColor(){
    	 int color=0xffffff;
    	 // Type values outside 0 to 5, including the default -1, match no case and keep 0xffffff.
    	 switch (type){
 		case ZhuangBeiInfo.TZBBWWiqi:
 			 color=0xffffff;
       	     break;
        case ZhuangBeiInfo.TZBBWPiFeng:
        	 color=0xee;
   	         break;
        case ZhuangBeiInfo.TZBBWHuJia:
        	 color=0xee00;
   	         break;
        case ZhuangBeiInfo.TZBBWZhanMa:
        	 color=0xf1f347;
   	         break;
        case ZhuangBeiInfo.TZBBWShuQi:
           	 color=0xee0000;
   	         break;
        case ZhuangBeiInfo.TZBBWBiFu:
        	 color=0xb3088d;
   	         break;   
    	 }
    	 return  color;
    }
    
    /**
     * Example: name A, info B, id 3 and type 2 give waitName=AselfName=Bid =3 type=2, with no
     * separator between the first parts.
     */
    public String toString(){
    	StringBuffer buf= new StringBuffer();
    	buf.append("waitName=");
    	buf.append(name);
    	buf.append("selfName=");
    	buf.append(info);
    	buf.append("id ="+id+" type="+type);
        return buf.toString(); 
    }	
	
}
