/*
 * Abstract base for the client's startup, login and account steps, each a MsgDealer and EventDeal
 * with enter, process, exit, load and save hooks. The subclasses shown set PSEnd when they hand
 * over to a next step.
 */
package process;

import deals.EventDeal;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public abstract class Process implements MsgDealer,EventDeal {
	public static final int PSNotStart=0;
	public static final int PSStarted=1;
	public static final int PSEnd=2;
	/**
	 * Defaults to 0, which is PSNotStart.
	 */
	private int processState;
	public int type=0;
	
	public Process()
	{
		
	}
	public int getProcessState()
	{
		return processState;
	}
	
	public void setProcessState(int ps)
	{
		processState=ps;
	}
	
	public abstract void load(DataInputStream dips);
	public abstract void save(DataOutputStream dops);
	public abstract void process(Object o);
	public abstract void enter(Object o);
	public abstract void exit(Object o);
}
