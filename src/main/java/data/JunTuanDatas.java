/*
 * Alliance summaries plus the player's own alliance id, which is -1 when there is none.
 */
package data;

import java.util.Vector;

public class JunTuanDatas {
	public long playerjunid=-1;
	public Vector datas=new Vector();
}
