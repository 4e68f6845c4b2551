/*
 * Plain field holder of text, a long start time and int values.
 */
package data;

public class ResData {
    public String qihao;
    public long timestart;
    public String capturename;
    public int timecd;
    public int shouru;
}
