/*
 * Plain data holder with an id, title, text and three flags.
 */
package data;

public class HuoDong {
    public int id;
    public String title;
    public String info;
    public boolean canling;
    public boolean needfeedback;
    public boolean cancha;

}
