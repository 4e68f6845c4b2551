/*
 * Plain message holder; isNew starts true for each new object.
 */
package data;

public class XiaoXi {
    public String sender;
    public String text;
    public byte rectype;
    public boolean isNew=true;
    public short type;//消息类型
}
