/*
 * Mutable pair of integer x and y coordinates with no behaviour.
 */
package data;

public class Point {
	public int x,y;
}
