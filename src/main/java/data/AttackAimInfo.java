/*
 * One target entry of an attack step, read from the battle stream.
 */
package data;

public class AttackAimInfo {
	public byte aimId;
	public boolean isself;
	/**战法类型*/
	public byte type;
	public short val;
	public short zhiQi;
}
