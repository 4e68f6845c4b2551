/*
 * Runs one process at a time. A process in PSNotStart is marked started and entered, a started one
 * is processed each tick, and an ended one is exited before the next queued process becomes
 * current. The first process added becomes current at once, and later ones are queued in order.
 */
package manger;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

public class ProcessManger {
	
	private Vector pros = new Vector();
	private boolean run = false;
	private process.Process curPro = null;

	public ProcessManger() {
	};

	public void load(DataInputStream dips) {

	}

	public void save(DataOutputStream dops) {

	}

	public void addPro(process.Process pro) {
		try {
			// The current-process check is made outside the lock on pros; only the queue itself is
			// synchronized.
			if(curPro==null){
				curPro=pro;
				return;
			}
			synchronized (pros) {
				pros.addElement(pro);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void Process() {
		if (this.curPro != null) {
			// process pro
			switch (curPro.getProcessState()) {
			case process.Process.PSNotStart:
				curPro.setProcessState(process.Process.PSStarted);
				curPro.enter(null);
				break;
			case process.Process.PSStarted:
				curPro.process(null);
				break;
			// The next process is taken from the front of the queue and becomes current; its own
			// state decides what happens to it on the next tick.
			case process.Process.PSEnd:
				// 结束了
				curPro.exit(null);
				synchronized (pros) {
					if (pros.size() > 0) {
						curPro= (process.Process) pros.elementAt(0);
						pros.removeElementAt(0);
					}
				}
				break;
			}
		}
	}
	public process.Process GetCurPro(){
		return this.curPro;

	}

	/**
	 * Only marks the current process ended; the exit and the switch happen on the next Process
	 * call.
	 */
	public void SetCurProEnd() {
		if (curPro != null) {
		curPro.setProcessState(process.Process.PSEnd);
		}
	}
}
