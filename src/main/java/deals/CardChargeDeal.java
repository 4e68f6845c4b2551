/*
 * Collects recharge card details, sends them as request headers of an HTTP POST on a background
 * thread, and reports the outcome through a waiting box. start opens a dialog holding a
 * CardChongItem bound to this deal, and event 169 brings the six entered strings back to onEvent.
 * charge then shows the waiting box and starts run. The box polls checkok, which turns true only
 * when run sets getresult at its very end, after which WaitingFinish reads the result and ordid
 * that run wrote.
 */
package deals;

import com.main.WebGameActivity;

import data.CardChargeDataOne;
import data.User;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import main.Debug;
import main.WG;

import process.MyEvent;

import ui.CardChongItem;
import ui.MessageBox;
import ui.MyDialog;
import ui.WaitingNotifyer;

public class CardChargeDeal implements EventDeal, WaitingNotifyer, Runnable{
	private int state;
	private static final int S_GetChargeInfo = 0;
	private static final int S_ConfigChargeServer = 1;
	private static final int S_AskSendSms = 1;
	private short chargeid;
	private long ordid = 0;
	private String maintype,subtype,kahao,kami,jiner;
	private String url;
	@Override
	public void onEvent(MyEvent event) {
		switch(event.eventId){
		case 169:
		{
			// The array order is card, kami, jiner, maintype, subtype, url, and it must hold at
			// least six entries. url must be stored here because run reads it from the field.
			String[] strs = (String[])event.info;
			kahao = strs[0];
			kami = strs[1];
			jiner = strs[2];
			maintype = strs[3];
			subtype = strs[4];
			url = strs[5];
			charge();
		}
		break;
		}
		
	}
	public void charge(){
		// getresult is cleared before the thread starts, so the box cannot finish at once on a
		// flag left by an earlier request on this instance.
		getresult = false;MessageBox box = new MessageBox("正在发送充值请求，请稍候...","请稍侯",MessageBox.MBTypeWaiting);
		box.setWaitingNotify(this);
		WG.instance.myCanvas.AddDialog(box);
		(new Thread(this)).start();
	}
	public void  start(CardChargeDataOne orign) {
		MyDialog chongdialog = new MyDialog();
		CardChongItem ccitem = new CardChongItem(chongdialog.getWidth()-16,chongdialog.getHeight()-20,orign.maintype,orign.subtype,orign.url);
		ccitem.setLeft(chongdialog.getLeft()+8);
		ccitem.setTop(chongdialog.getTop()+10);
		ccitem.setDeal(this);
		chongdialog.addItems(ccitem);
		chongdialog.refresh();
		WG.instance.myCanvas.AddDialog(chongdialog);
	}
	@Override
	public void WaitingFinish() {
		// result is true only when the server's sxresult header parsed to 0. ordid keeps its
		// previous value, 0 on a new instance, if no order header came back.
		if(result){
			WG.instance.myCanvas.showMsgBox("提示", "发送请求成功，定单号为"+ordid+",请几分钟后检查邮件，查看充值结果。",
					false, null);
		}else{
			WG.instance.myCanvas.showMsgBox("提示", "由于网络原因，发送请求可能失败，若充值成功，则稍后会有邮件通知。有问题请联系客服",
					false, null);
		}
	}

	private boolean result;
	private boolean getresult;
	@Override
	public boolean checkok() {
		return getresult;
	}
	public void run(){
		   HttpURLConnection   hc = null;
		   boolean openis = false;
		   InputStream is = null;
		   boolean openos =  false;
		   OutputStream os = null;
		   String UserAgent = "Profile/MIDP-1.0 Configuration/CLDC-1.0";
		   String ctype = "application/octet-stream";
		   Debug.println("run charge "+url);
		   // result is reset first so a failed request never reports an earlier success.
		   result = false;
		   try{
			   if(WebGameActivity.iswap){
				   // WAP access goes through the carrier gateway, the real host is passed in a header
				   hc= (HttpURLConnection)new URL("http://10.0.0.172/").openConnection();
				   hc.setRequestProperty("X-Online-Host",
							   new URL(url).getAuthority());  
			   }else{
				   hc = (HttpURLConnection)new URL(url).openConnection();
			   }
			   hc.setRequestMethod("POST");
			   hc.setRequestProperty("User-Agent",UserAgent);
			   hc.setRequestProperty("Content-Type",ctype);
			   hc.setRequestProperty("sxplayerid",User.instance.getuserid());
			   hc.setRequestProperty("sxmaintype", maintype);
			   hc.setRequestProperty("sxsubtype", subtype);
			   hc.setRequestProperty("sxkahao", kahao);
			   hc.setRequestProperty("sxkami", kami);
			   hc.setRequestProperty("sxjier", jiner);
			   String ua = System.getProperty("microedition.platform");
			   if(ua!=null){
				  
				    // The platform string is cut to its first 30 characters before it is sent as
				    // SXUA.
				    if(ua.length()>30){
				    	ua=ua.substring(0,30);
				    }
				    hc.setRequestProperty("SXUA", ua);
					 
			   }
			 hc.setRequestProperty("Content-Length",(new Integer(0)).toString());
			 // Reading a response header makes HttpURLConnection connect and send the request
			 // implicitly. Each header is tried in lowercase and then capitalized spelling.
			 String seccionstr = hc.getHeaderField("sxresult");
			   if(seccionstr==null){
				   seccionstr = hc.getHeaderField("Sxresult");
			   }
			   
			   String oidstr = hc.getHeaderField("sxordid");
			   if(oidstr==null){
				   oidstr = hc.getHeaderField("Sxordid");
			   }
			   if(seccionstr!=null &&seccionstr.length()>0)
			   {
				  

		    	   // A non-numeric value throws NumberFormatException, which is caught below and
		    	   // leaves result false.
		    	   int result2 = Integer.parseInt(seccionstr);
		    	   if(result2==0)
		    		   result = true;
			   }
			   if(oidstr!=null &&oidstr.length()>0)
			   {
		    	   ordid = Long.parseLong(oidstr);
		    	   
			   }
		   }catch(Exception e){
			   e.printStackTrace();
			   
		   }finally{
			   try{
				   if (hc!=null)
					   hc.disconnect();
				   if(openos)
					   os.close();
				   if(openis)
					   is.close();
			   }catch (Exception e){
				   e.printStackTrace();             
			   }
		   }
		   // This is set after the finally block, so the waiting box also finishes when the
		   // request threw.
		   getresult = true;
	}
}
