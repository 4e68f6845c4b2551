package manger;

import message.WGMessage;

/**
 * A listener is called before the type's dealer or the current process.
 */
public interface MsgListener {
	/***
	 * 当新的消息到来时，调用次方法
	 * @param msg
	 */
	public void newMsgCome(WGMessage msg);
}
