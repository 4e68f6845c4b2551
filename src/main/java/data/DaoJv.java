/*
 * Item record; state holds DSNotEffect, DSEffecting or DSEnd, and daoJiTime starts empty.
 */
package data;

public class DaoJv {

	public static final int DSNotEffect = 0;

	public static final int DSEffecting = 1;

	public static final int DSEnd = 2;

	public int id;

	public String name;
	public String info;
	public int shixvtime;
	public int jiage;
	public int state;

	public String daoJiTime = "";

}
