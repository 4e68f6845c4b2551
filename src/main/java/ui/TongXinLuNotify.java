/*
 * Receives the name and phone number picked in TongItemBig.
 */
package ui;

public interface TongXinLuNotify {
	void notifySelected(String name,String phonenum);
}
