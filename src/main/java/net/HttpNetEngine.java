/*
 * Carries queued messages to the server over HTTP POST on a worker thread and polls the server
 * between sends. sendMsg appends a message and its listener to two parallel vectors and starts the
 * thread on first use. run moves the head of the queue into curMsgSend, calls runhttp, then sleeps
 * before the next poll. runhttp frames the message, sends back the session id the server assigned
 * earlier, and hands any response body to WGUntill.parseMsgs. A failed exchange leaves the message
 * in place for retry, and repeated failures first switch to the second URL and then stop the loop.
 */
package net;

import com.main.WebGameActivity;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import main.Debug;

import message.WGMessage;

import untill.WGUntill;

public class HttpNetEngine implements Runnable{
	
	
	/**
	 * Poll intervals in milliseconds: 20 s once the server has gone quiet, 1 s otherwise.
	 */
	private static final int sleeplong=1000*20;
	private static final int sleepshort=1000*1;
	

	private WGMessage curMsgSend;
	private SendStateListener curSendListener;

	private NetStateListener netlistener;
	
	/**
	 * Written as the id field of each request; nothing in this class changes it from 0.
	 */
	private int msgId=0;
	
	/**
	 * Counts polls since the last sendMsg. From the third poll on, a reply with no messages
	 * selects the long interval.
	 */
	private int getnum=0;
	/**
	 * Milliseconds already waited toward the current interval. Setting it to sleeplong makes the
	 * next wait end at once.
	 */
	private int cursleep=0;
	
	private Vector msgsSend=new Vector();
	private Vector sendlisteners=new Vector();

	private boolean running=false;
	
	/**
	 * cururl starts as url1 and moves to url2 after repeated errors; it returns to url1 only
	 * through open or setTo.
	 */
	private String url1,url2,cururl;
	
	/**
	 * Session id from the server, -1 until a response supplies one. Once known, it is sent back on
	 * every later request.
	 */
	private int secid=-1;
	
	/**
	 * Lets open request a session reset, which the worker thread applies at the start of its next
	 * request.
	 */
	private boolean resetsecid=false;
	
	/**
	 * Result of the last parseMsgs call, or false after an empty response; it drives the choice of
	 * poll interval.
	 */
	private boolean getMsg=false;
	
	
	public HttpNetEngine(){
		
	}

	/**
	 * Adds under the msgsSend lock so both vectors stay the same length and index-aligned for run.
	 * Setting cursleep to sleeplong skips any pending wait: with cursleep at 20000, both wait
	 * loops in run find it already at their limit and exit at once. Resetting getnum restarts
	 * short polling.
	 */
	public void sendMsg(WGMessage msg, SendStateListener listener) {
		synchronized (msgsSend) {
			msgsSend.addElement(msg);		
			synchronized (sendlisteners) {
				sendlisteners.addElement(listener);
			}
		}
		
		getnum=0;
		
		if(!running){
			running=true;
			new Thread(this).start();
		}
		cursleep=sleeplong;
	}

	/**
	 * True while messages are queued or one is in flight, including one that failed and is waiting
	 * for a retry.
	 */
	public boolean checkBusy() {
		
		return (msgsSend.size()>0||curMsgSend!=null);
	}
	
	public boolean checkWorking() {
		
		return working;
	}
	

	/**
	 * True only while runhttp is executing on the worker thread.
	 */
	private boolean working=false;

	/**
	 * Performs one POST exchange, sending curMsgSend if present and otherwise an empty poll, then
	 * consumes the reply. Every path that completes returns null; the results show up in secid,
	 * getMsg and curMsgSend. A failure before the reply is processed is thrown to run and leaves
	 * curMsgSend set.
	 */
	private byte[] runhttp() throws Exception{
		Debug.println("------------run http  ");
		
		HttpURLConnection hc = null;
		InputStream is = null;
		OutputStream os = null;
		
		

		String agent = "Profile/MIDP-1.0 Configuration/CLDC-1.0";
		String type = "application/octet-stream";

		byte[] result=null;
		
		try {
			
			
			if(resetsecid){
				secid=-1;
				resetsecid=false;
			}
			
			URL url;
			// WAP mode goes through the carrier gateway and names the real host in X-Online-Host
			if(WebGameActivity.iswap)
				{
				url = new URL("http://10.0.0.172/");
				}
			else   
				url=new URL(cururl);
			
			hc=(HttpURLConnection)url.openConnection();
			
			if(WebGameActivity.iswap)
			{ 
				URL tmp=new URL(cururl);
				hc.setRequestProperty("X-Online-Host",tmp.getAuthority());
			}
			
			System.setProperty("sun.net.client.defaultConnectTimeout","30000");
			 System.setProperty("sun.net.client.defaultReadTimeout","30000");
			
			hc.setConnectTimeout(30000);
			hc.setReadTimeout(30000);
			

			hc.setRequestMethod("POST");
			hc.setRequestProperty("User-Agent", agent);
			hc.setRequestProperty("Content-Type", type);
			
			// Without a session id, the request instead carries the platform property, cut to 30
			// characters, as SXUA. The header is omitted when that property is absent.
			if(secid!=-1)
				hc.setRequestProperty("SXSeccionId", new Integer(secid).toString());
			else{
				
				String ua=System.getProperty("microedition.platform");
				if(ua!=null){
					if(ua.length()>30)
						ua=ua.substring(0,30);
					hc.setRequestProperty("SXUA", ua);
				}
			}
			if(curMsgSend!=null)
			{
				if(curMsgSend.needback)
					hc.setRequestProperty("SXNeedBack","1");
				else 
					hc.setRequestProperty("SXNeedBack","0");
			}else
				hc.setRequestProperty("SXNeedBack","0");
			 

			if (curMsgSend != null){
				
				Debug.println("------------send msg  " + curMsgSend.msgtype);
				{
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					DataOutputStream dops = new DataOutputStream(baos);
					curMsgSend.toData(dops);
					byte[] data = baos.toByteArray();
					baos.close();

					// The frame is a 4-byte msgId, a 2-byte type, a 4-byte body length, then the
					// body. A 6-byte body gives a 16-byte request with Content-Length 16.
					ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
					DataOutputStream dops1 = new DataOutputStream(baos1);
					dops1.writeInt(msgId);
					dops1.writeShort(curMsgSend.msgtype);
					dops1.writeInt(data.length);
					dops1.write(data);
					data = baos1.toByteArray();

					hc.setRequestProperty("Content-Length", new Integer(
							data.length).toString());
					
					baos1.close();
					
					hc.setDoOutput(true);
					os = hc.getOutputStream();
					
					os.write(data, 0, data.length);
				}

			} else {
				Debug.println("------------run http no msg ");

				// An empty POST serves as a poll, and its reply may still carry messages.
				hc.setDoOutput(true);

				hc.setRequestProperty("Content-Length", new Integer(0)
						.toString());

			}
			
			Debug.println("------------run http send ok  "+hc.getResponseCode() );	
			// getResponseCode returns -1 when the reply is not valid HTTP, and that is treated as
			// a failed exchange.
			if(hc.getResponseCode()==-1)
				throw new IOException("http connect error retcode =-1 ");
			
			
		
			String seccionstr=hc.getHeaderField("SXSeccionId");
			// Falls back to the lowercase header name when the first lookup finds nothing or an
			// empty value.
			if((seccionstr!=null&&seccionstr.length()==0)||(seccionstr==null))
				seccionstr=hc.getHeaderField("sxseccionid");
			
			// Each id the server sends replaces the old one. A non-numeric value fails the whole
			// exchange.
			if(seccionstr!=null&&seccionstr.length()>0){
				try{
					secid=Integer.parseInt(seccionstr);
					Debug.println("------------run http rec getseccion ok   ");
				}catch(Exception e){
					throw new IOException("get seccionstr  error ");
				} 
			}
		

			int datalength;
			
			try{
				Debug.println("------------print heads "+hc.getResponseCode() );
				
				String strcl = hc.getHeaderField("Content-Length");
				
				Map<String, List<String>> map= hc.getHeaderFields();   
			    Iterator<String> iterator=map.keySet().iterator(); 
			    while (iterator.hasNext()) {   
			      String key = iterator.next();   
			      List<String> values = map.get(key);   
			      System.out.println(key + ":" + values.toString());   
			    } 
				// A missing or empty Content-Length is read as 0, meaning the reply carries no
				// messages.
				if(strcl==null||(strcl!=null&&strcl.length()==0))
					strcl = hc.getHeaderField("content-length");
				if(strcl!=null&&(strcl==null||strcl.length()!=0)){
					datalength=Integer.parseInt(strcl);
					Debug.println("------------run http rec get conetend length ok  ");
				}else
					datalength=0;
			}catch(Exception e){
				throw new IOException("get Content-Length error ");
			}
			
			// The body is read only when a length was declared. parseMsgs receives that length and
			// reports whether any message came back.
			if (datalength>0){
				
				is = hc.getInputStream();
				DataInputStream dips = new DataInputStream(is);
				getMsg=WGUntill.parseMsgs(datalength, dips);
				
				dips.close();
				
				curMsgSend = null;
				
			} else {
				getMsg=false;
				// An empty reply is accepted only once a session id is known. Before that it
				// counts as an error, and the message stays set for retry.
				if(secid==-1)
					throw new IOException("fisrt msg not get secid back ");
				curMsgSend=null;
			}
			
			Debug.println("------------run http get data ok  ");
			 
		}catch(Exception e){  
			throw e;
		}
		finally{
			// Releases the connection first, then the streams. An exception thrown here replaces
			// any earlier one and fails the exchange.
			try {
				if (hc != null) {
					hc.disconnect();
				}
				if (os != null) {
					os.close();
					os = null;
				}
				if (is!= null) {
					is.close();
					is = null;
				}
					
			} catch (Exception e) 
			{
				result=null;
				throw e;
			}
		}
		
		Debug.println("------------run http no exception finish  " );	
		 
		return result;
	}

	/**
	 * Drops queued messages, asks the worker to forget the session id and reports connected at
	 * once, without any network traffic. The worker thread starts on the next sendMsg if it is not
	 * already running.
	 */
	public void open(NetStateListener slistener,String url1,String url2) {
		
		netlistener=slistener;
		this.url1=url1;
		this.url2=url2;
		
		cururl=url1;
		
		msgsSend.removeAllElements();
		sendlisteners.removeAllElements();
		
		resetsecid=true;
		getMsg=false;
		cursleep=sleeplong;

		netlistener.OnNetConnected();

	}
	
	/**
	 * Only notifies the listener; the worker loop's running flag is not changed here.
	 */
	public void close() {
		if (null != netlistener)
			netlistener.OnNetClosed();
	}
	
	
	/**
	 * Count of consecutive failed exchanges, reset to 0 by each success.
	 */
	private int errnum=0;
	
	public final static int maxErrNum=6;

	public void run() {
		while (running) {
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
				working=true;
				
				Debug.println("------------run http start  ");
				runhttp();
				
				Debug.println("------------run http finish  ");
				
				working=false;
				
				if(curMsgSend==null){ //send is null
					// poll slowly once nothing has come back for a while, otherwise quickly
					if(getnum>=2&&!getMsg)
						{
						// Waits in 100 ms steps, so a sendMsg that raises cursleep to sleeplong
						// ends the wait early.
						while(cursleep<sleeplong){
							Thread.sleep(100);
							cursleep+=100;
						}
						}
					else{
						while(cursleep<sleepshort){
							Thread.sleep(100);
							cursleep+=100;
						}
						}
					getnum++;
					cursleep=0;
				}
				errnum=0;

			} catch (Exception e) {
					e.printStackTrace();
					working=false;
					errnum++;
					
					Debug.println("-------------------------net error "+errnum);
					
					// With maxErrNum at 6, the third consecutive failure switches to url2, and the
					// sixth stops the loop and reports failure, so url2 gets three attempts.
					if(errnum>=maxErrNum/2)
						cururl=url2;
						
					if(errnum>=maxErrNum&&netlistener != null){
						running=false;
						netlistener.OnNetConnectedFail(e.toString());
					}
					
				}
		}
		 
	}
	
	public int getSecid(){
		return secid;
	}


	/**
	 * Resumes a known session by taking the given id and URLs directly. It does not clear the
	 * queue, notify the listener or start the thread.
	 */
	public void setTo(NetStateListener slistener,String url1,String url2,int secid) {
		
		netlistener=slistener;
		this.url1=url1;
		this.url2=url2;
		
		cururl=url1;
		
		this.secid=secid;
	}
	

}
