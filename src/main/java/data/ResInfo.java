/*
 * Plain holder of a playerindex and an array of ResData.
 */
package data;

public class ResInfo {
    public short playerindex;
    public ResData data[];
}
