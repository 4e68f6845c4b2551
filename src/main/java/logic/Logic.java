package logic;

/**
 * Handler for numbered events. What info holds depends on the event code.
 */
public interface Logic {
	/***
	 * 事件处理
	 * @param event
	 * @param info
	 */
	public void onEvent(int event,Object info);

}
