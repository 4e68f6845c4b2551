/*
 * Callback the socket engine invokes after a queued message has been written.
 */
package net;

public interface SendStateListener {
	public void OnSendOK();
}
