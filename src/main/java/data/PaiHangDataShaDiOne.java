/*
 * One ranking entry, built by PaiHangData.readone for the PHTShadi subtype.
 */
package data;

public class PaiHangDataShaDiOne {
	public String name;
    public int shadinum;
    public short level;
}
