/*
 * Keeps a list of ChargeDataOne entries in a single Vector.
 */
package data;

import java.util.Vector;

public class ChargeDatas {

	
	public Vector datas=new Vector<ChargeDataOne>();
	
	
}
