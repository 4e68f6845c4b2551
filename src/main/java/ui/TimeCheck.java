/*
 * Keeps a list of indexes into User.instance.gameinfo.timecds. check is true if any listed entry
 * is 0, and false for an empty list.
 */
package ui;

import data.User;

import java.util.Vector;

public class TimeCheck{

	Vector times = new Vector();
	
	public void addCheckIndex(int timeindex){
		times.addElement(new Integer(timeindex));
	}
	
	public boolean check(){
		boolean z = false;
		for(int i=0;i<times.size();i++){
			if(User.instance.gameinfo.timecds[((Integer)times.elementAt(i)).intValue()]==0){
				z = true;
				break;
			}
		}
		return z;
	}
}
