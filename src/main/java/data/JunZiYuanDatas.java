/*
 * Holds a Vector of entries, created empty so callers can add items at once.
 */
package data;

import java.util.Vector;

public class JunZiYuanDatas {
	public Vector ziyuans=new Vector();
}
