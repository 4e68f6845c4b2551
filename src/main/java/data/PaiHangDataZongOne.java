/*
 * One ranking entry, built by PaiHangData.readone for the PHTZong subtype.
 */
package data;

public class PaiHangDataZongOne {
	 public String name;
	 public short level;
	 public short countryid;
	 public int shengwang;
}
