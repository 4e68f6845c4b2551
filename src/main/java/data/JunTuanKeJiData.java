/*
 * Wraps a Vector of entries, created empty so it is ready for use.
 */
package data;

import java.util.Vector;

public class JunTuanKeJiData {
	public Vector kejis=new Vector();

}
