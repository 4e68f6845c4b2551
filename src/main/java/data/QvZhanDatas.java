/*
 * Holds a Vector of entries; maxplayernum starts at 50.
 */
package data;

import java.util.Vector;

public class QvZhanDatas {
   public Vector datas = new Vector();
   public int maxplayernum=50;
}
