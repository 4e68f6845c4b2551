/*
 * Plain field holder with short values, info text and an isIn flag.
 */
package data;

public class QvZhanDataOne {
	public short attqv, deqv;
	public String info;
	public boolean isIn;
	public short starthour;
	public short startminute;
	public short atplayernum;
	public short deplayernum;
}
