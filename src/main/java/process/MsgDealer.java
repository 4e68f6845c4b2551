/*
 * Callback contract through which a process receives incoming WGMessage objects.
 */
package process;

import message.WGMessage;

public interface MsgDealer
{
	public void OnMsg(WGMessage msg);
}
