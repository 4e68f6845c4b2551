/*
 * Basic charge option record holding an id, name, type and info text.
 */
package data;

public class ChargeDataOne {
	
	public short id;
	public String name;
	public short type;
	public String info;

}
