package ui;

/**
 * Callback for the end of a wait, plus a check of whether the outcome was ok.
 */
public interface WaitingNotifyer {

	public void WaitingFinish();
	
	public boolean checkok();
}
