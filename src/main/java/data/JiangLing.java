/*
 * Holds a general's base attributes and linked ids. Stats default to zero and text to an empty
 * string.
 */
package data;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class JiangLing {
	public short id;
	public String name="";
	public String info="";
	public short tongshuai=0;
	public short yongwu=0;
	public short zhili=0;
	public short zhanfaid;
	public short celueid;
	public short bingzhongid;
	public void ParseFormData(DataInputStream dips)throws IOException
	{
	}
	public void toData(DataOutputStream dops)throws IOException
	{
	}
}
