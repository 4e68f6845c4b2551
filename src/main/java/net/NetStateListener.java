/*
 * Callbacks the network engines use to report connection, closing and failure.
 */
package net;

public interface NetStateListener {
	 public void OnNetConnected();

	 public void OnNetClosed();
	 
	 public void OnNetConnectedFail(String reason);
}
