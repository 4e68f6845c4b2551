/*
 * Plain holder of three arrays: level, playerids and name.
 */
package data;

public class NpcTuanZhanDataOne {
    public short level[];
    public long playerids[];
    public String name[];
}
