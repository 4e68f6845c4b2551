/*
 * Plain field holder; citys starts as an empty Vector.
 */
package data;

import java.util.Vector;

public class QvYuInfo {
   public short countryid;
   public short qvyuid;
   public short qvyuitemid;
   public String name;
   public Vector citys = new  Vector();
   public short maxqvyiid;
   
}
