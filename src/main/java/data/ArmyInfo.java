/*
 * Holds one army's nine-slot layout: three shorts and a name per slot.
 */
package data;

public class ArmyInfo {
	public short[][] datas;
	public short armyid;
	public String[] names;
}
