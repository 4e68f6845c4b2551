/*
 * Integer rectangle; toString puts a space before each of x, y, w and h, so 1,2,3,4 gives " 1 2 3
 * 4".
 */
package data;

public class Rect {
     public int x;
     public int y;
     public int w;
     public int h;
     public String toString() 
     {
    	 return " "+x+" "+y+" "+w+" "+h;
     }
}
