/*
 * Plain holder of an id, a name, info text and an int momney.
 */
package data;

public class WeiPaiInfo {
    public int id;
    public String name;
    public String info;
    public int momney;
}
