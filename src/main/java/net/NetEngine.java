/*
 * Exchanges messages with the server over one persistent TCP socket, using the same id, type and
 * length framing as the HTTP engine. open connects to the host and port taken from a URL and
 * starts a worker thread, while sendMsg only queues. Every 200 ms the worker writes at most one
 * queued message. It then reads at most one message that has fully arrived, without blocking, and
 * passes it to the game's message manager. close sets closeing so the loop ends, and the loop then
 * clears both flags for a later open.
 */
package net;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.URL;
import java.util.Vector;

import main.Debug;
import main.WG;

import manger.GameManger;

import message.MsgFactory;
import message.WGMessage;

public class NetEngine implements Runnable {
	private static final int s_notconnect = 0;
	private static final int s_connected = 1;

	
	private WGMessage curMsgSend;
	private SendStateListener curSendListener;

	private NetStateListener netlistener;
	private DataOutputStream netwritestream;
	private DataInputStream netreadstream;
	
	/**
	 * Body length of a message whose header was read before its body fully arrived; it is kept
	 * with curMsgRec across passes.
	 */
	private int curMsgDataLength;
	private WGMessage curMsgRec;
	
	private int msgId=0;

	/**
	 * Volatile because close runs on another thread, and the worker must see the change in order
	 * to stop.
	 */
	private volatile boolean closeing=false;
	
	private Vector msgsSend=new Vector();
	private Vector sendlisteners=new Vector();

	private int state=s_notconnect;

	private volatile boolean running=false;
	private Socket connection = null;

	public void sendMsg(WGMessage msg, SendStateListener listener) {
		synchronized (msgsSend) {
			msgsSend.addElement(msg);		
			synchronized (sendlisteners) {
				sendlisteners.addElement(listener);
			}
		}		
	}

	/**
	 * Takes resume arguments but does nothing in this engine.
	 */
	public void setTo(GameManger mgame,String url,int secid){
		
	}
	/**
	 * A URL without an explicit port gives -1 from getPort, which the Socket constructor rejects.
	 * That failure reaches the listener through OnNetConnectedFail.
	 */
	public void open(NetStateListener slistener,String url) {
		
		netlistener=slistener;
		try {
			
			Debug.println("open  "+url);
			closeing=false;
			
			URL u=new URL(url);
			connection=new Socket(u.getHost(),u.getPort());
			Debug.println("net connected ");			
			state = s_connected;
			
			netwritestream=new DataOutputStream(connection.getOutputStream());
			netreadstream=new DataInputStream(connection.getInputStream());
			
			if(!running){
				running=true;
				new Thread(this).start();
				Debug.println("start thread  ");
			}
			if (null != netlistener)
				netlistener.OnNetConnected();

		} catch (Exception e) {
			
			if (null != netlistener)
				netlistener.OnNetConnectedFail(e.toString());
			e.printStackTrace();
		}
	}
	
	public void close() {
		try {
			closeing=true;
			if(netreadstream!=null){
				netreadstream.close();
				netreadstream=null;
			}
			if(netwritestream!=null){
				netwritestream.close();
				netwritestream=null;
			}
			if (null != connection){
				connection.close();
				connection = null;
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		if (null != netlistener)
			netlistener.OnNetClosed();
	}

	/**
	 * Send and receive run only while connected. An IOException is reported to the listener, but
	 * the loop keeps going until close sets closeing.
	 */
	public void run() {
		while (running&&!closeing) {
			
			if (state == s_connected) {
			
				
				if (curMsgSend == null) {
					synchronized (msgsSend) {
						if (msgsSend.size() > 0) {
							synchronized (sendlisteners) {
								curMsgSend = (WGMessage) msgsSend.elementAt(0);
								msgsSend.removeElementAt(0);
								curSendListener = (SendStateListener) sendlisteners
										.elementAt(0);
								sendlisteners.removeElementAt(0);
							}
						}
					}
				}
			
			try {
				
				SendCurMsg();
				
				RecMsg();
				
			} catch (Exception e) {
					e.printStackTrace();
					if (!closeing && null != netlistener)
						netlistener.OnNetConnectedFail(e.toString());
				}

			}
			
			try {
				Thread.currentThread().sleep(200);
				
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
		}

		 running = false;
		 closeing=false;
		
	}
	
	/**
	 * Writes the header straight to the socket stream and the body from a buffer, then notifies
	 * the listener and clears the slot. If a write throws, curMsgSend stays set and is sent again
	 * on the next pass.
	 */
	public void SendCurMsg() throws IOException {

		if (curMsgSend != null){

			Debug.println("send msg start " + curMsgSend.msgtype);

				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				DataOutputStream dops = new DataOutputStream(baos);
				curMsgSend.toData(dops);

				netwritestream.writeInt(msgId);
				netwritestream.writeShort(curMsgSend.msgtype);

				byte[] data = baos.toByteArray();
				netwritestream.writeInt(data.length);

				netwritestream.write(data);

				baos.close();
				baos = null;

				Debug.println("send msg ok " + curMsgSend.msgtype);

				if (curSendListener != null)
					curSendListener.OnSendOK();

				curMsgSend = null;
				curSendListener = null;

		}
	}
	
	/**
	 * Uses available so the worker never blocks on the socket. For example, with 10 bytes
	 * available the header is read, announcing a body length of 20, but there is nothing yet to
	 * parse. curMsgRec is kept, and a later pass with at least 20 bytes available parses it.
	 */
	public void RecMsg() throws IOException{
		int dataLength=netreadstream.available();
		if(dataLength>0){
			// Fewer than 10 available bytes are left unread until the whole header has arrived.
			if(curMsgRec==null){
				
				// header: int id, short type, int data length
				if (dataLength >= 10) {
					
					int id=netreadstream.readInt();

					short type = netreadstream.readShort();

					curMsgDataLength = netreadstream.readInt();
					
					
					curMsgRec=MsgFactory.CreateMsg(type);			
					Debug.println("rec msg  id="+id+" type="+type+" datalength="+curMsgDataLength+" available="+netreadstream.available());
					// An unknown type has its body skipped before the error is thrown here.
					if (curMsgRec == null) {
						netreadstream.skipBytes(curMsgDataLength);
						throw new IOException("msg type error ");
					}

					if(netreadstream.available()>=curMsgDataLength){
						Debug.println("available>=curMsgLength");
						curMsgRec.ParseFormData(netreadstream);					
						WG.instance.GM.msgMan.AddMsgToDeal(curMsgRec);
						curMsgRec=null;
					}
						
				}
			}else{
				Debug.println("curmsgrec !=null avai"+netreadstream.available()+" datalength"+curMsgDataLength);
				if(netreadstream.available()>=curMsgDataLength){
					curMsgRec.ParseFormData(netreadstream);
					WG.instance.GM.msgMan.AddMsgToDeal(curMsgRec);
					curMsgRec=null;
				}
			}
			
		}
	}

	/**
	 * This engine keeps no session id and always reports 0.
	 */
	public int getSecid() {
		return 0;
	}

}
