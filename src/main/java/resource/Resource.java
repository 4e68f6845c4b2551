/*
 * Gathers the interface's display strings in one class of public static constants, so screens use
 * a name instead of repeating literal text. Most entries are final strings grouped by screen:
 * login, messages, articles, blog, settings and camera. Several arrays hold menu labels. The menu
 * array is paired by index with the mutable menuFunction array of flags, so the two must keep the
 * same length and order.
 */
package resource;

/**
 * 资源中心，管理界面使用的字符串
 * 
 */
public class Resource {
	public static final String S_SUCCESS = "success";//成功
	public static final String S_FAIL = "fail";//失败
	public static final String S_WAIT = "Please wait...";//缺省的启动你界面等待信息
	
	public static final String S_CMD_OK="OK";
	public static final String S_CMD_BACK="Back";
	
	public static final String S_LOGIN_USERNAME="username";
	public static final String S_CMD_REG = "注册";
	public static final String S_LOGIN_PWD = "password";
	/**
	 * The leading newline puts this text on its own line when it is appended after earlier text.
	 */
	public static final String S_LOGIN_WAITING="\n连接中...";
	public static final String S_LOGIN_FAIL="Login fail!\n ";
	public static final String S_LOGIN_TITLE="login";
	public static final String S_CMD_CONTRACT="Contacts";
	public static final String S_SETTING_TITLE="setting";
	public static final String S_Reg_femail="femail";
	public static final String S_Reg_mail="mail";
	public static final String S_LOGIN_CGTITLE="remember me";
	
	public static final String S_MENU_TITLE="XIHA Life ...";
	
	/**
	 * Each of these progress lines starts with a newline. Appending them one after another to a
	 * status text therefore gives one step per line.
	 */
	public static final String S_LOGIN_GETNUMMESSAGE="\nget number of message";
	public static final String S_LOGIN_GETNUMNEWMESSAGE="\nget number of new message";
	public static final String S_LOGIN_GETUSERICON="\nget user icon";
	public static final String S_LOGIN_GETUSERINFO = "\nget user zhuang";
	public static final String S_LOGIN_GETBOLGNUM = "\nget article num";
	
	public static final String S_MESSAGE_VIEW_TITLE="write messages";
	public static final String S_MESSAGE_TITLE="send to";
	public static final String S_MESSAGE_CONTENT="content";
	
	public static final String S_CMD_WRITEARTICLE="Write article";
	public static final String S_CMD_VIEWARTICLE="articles";
	
	public static final String S_ARTICLE_VIEW_TITLE="write article";
	public static final String S_ARTICLE_TITLE="ttuifangname";
	public static final String S_ARTICLE_CONTENT="content";

	
	public static final String TITLE_USEINFO="user zhuang";
	
	public static final String S_CMD_EXIT="exit";
	

	
	//blog
	public static final String S_BLOG_VIEWCOUNT = "view:";
	/**
	 * Like S_BLOG_VIEWCOUNT, these labels end with a colon, ready for a value to be appended. For
	 * example, view: followed by 12 reads view:12.
	 */
	public static final String S_BLOG_RATETOTAL = "rate total:";
	public static final String S_BLOG_RATECOUNT="rate:";
	
	public static final String S_BLOG_REPLAY="Re:";
	public static final String S_CMD_REFRESH="refresh";
	public static final String S_CMD_NEXT="next page";
	public static final String S_CMD_PREVIOUS="prev page";
	
	
	/**
	 * There are eight entries, and position i here matches menuFunction[i]. Inserting or
	 * reordering a label means doing the same in menuFunction.
	 */
	public static final String[] menu={//主菜单的项
			"Messages","Blogs","Friends","Living","Entertainment","Photos","Options","User zhuang"
	};
	/**
	 * This array is not final, so the reference and its elements can be reassigned at run time.
	 * With the values given, entries 2, 3 and 4 (Friends, Living, Entertainment) are false and the
	 * other five are true.
	 */
	public static boolean[] menuFunction={//主菜单项是否可用
			true,true,
			false,
			false,
			false,
			true,
			true,
			true
	};
	
	
	/**
	 * This holds two newlines only, with no visible text.
	 */
	public static final String S_GETONEMESSAGE = "\n\n";
	public static final String S_TITLESNUM = "articles:";
	public static final String S_NUMMESSAGE = "messages:";
	public static final String S_NUMNEWMESSAGE ="new messages:";
	public static final String S_USERNAME ="user waitName:";
	
	public static final String S_MSGVIEW_TITLE = "";
	public static final String S_MSGSENDER = "sender:";	
	public static final String S_GETMESSAGETITLE = "\nget message ttuifangname";
	public static final String S_MSGCONTONT = "msg:";
	public static final String S_MSGDATE = "date:";
	public static final String S_GETICON = "\nget  icon";

	/**
	 * Each message names the Java exception type it describes. The first two say a reconnect is
	 * attempted, and the third points to the phone settings.
	 */
	public static final String S_ConnectionNotFoundException = "ConnectionNotFoundException,try to connect to the server again,please wait";
	public static final String S_IOException = "IOException,try to connect the server again,please wait";
	public static final String S_NOSecurity = "SecurityException,please check the setting of your phone";
	public static final String S_MEMORYWARNING = "warning:there is not enough memory to store the photo!";
	
	public static final String S_CMD_REPLY = "Reply";
	public static final String S_REPLYTITLE = "reply message";
	public static final String S_SENTING = "\nsending";
	
	//设置
	public static final String S_SETTING_MAXGETWORDS = "limit of words get every time:";
	public static final String S_SETTING_MAXGETARCTIL = "limit of messages/articles get every time:";
	public static final String S_SETTING_CACHEICONNUM = "cache icon num:";
	/**
	 * It ends with a space, so text appended after it stays separated.
	 */
	public static final String S_SETTING_LANGUE = "choose ";
	public static final String S_SETTING_REFRESHLOCAL = "refresh local icons when log in";
	public static final String S_SETTING_CAMERA1="camera1";//摄像头
	public static final String S_SETTING_CAMERA2="camera2";//摄像头1
	public static final String S_SETTING_CHOOSECAMERATITLE="choose camera";
	public static final String S_SETTING_CHOOSESIZETITLE="set capture photo size ";
	
	//照相
	public static final String S_CMD_CAPUTRE = "capture";
	public static final String S_CMD_SENTTOBLOG = "sent to blog";
	public static final String S_CMD_SENTTOALBUM = "sent to album";
	public static final String S_CMD_SENDCAPTUREPHOTO = "send photo";
	public static final String S_DEFAULT_PHOTO_NAME = "my photo";

	public static final String S_TXDEFULTTITLE = "My photos";
	public static final String S_TXFEFAULTINFO = "";//捕获的照片单的时候的默认标题和介绍
	public static final String S_TXINFO = "description";
	public static final String S_TXTITLE="ttuifangname:";
	//获取博客照片
	public static final String S_GETPHOTOFAIL="fail ";
	public static final String S_GETPHOTOLOCALFAIL="fail,your phone don't support this operation ";
	
	public static final String S_CMD_READ="read";
	
	
	
	public static final String S_CMD_START="start";
	//MENU
	public static final String[] blogMenu={
	"My blogs","All blogs"
};
	/**
	 * There are three entries, and the second label keeps a trailing space.
	 */
	public static final String[] photoMenu={
		"Get photos","Capture photo ","Setting"
	};
	public static final String[] messageMenu={
		"View inbox","Write message"
	};

/**
 * Unlike the S_ display sentences, the C_ group holds short lowercase tokens. Changing a spelling
 * here changes it everywhere the constant is used.
 */
public static final String C_LOGIN_USERNAME="uname";
public static final String C_LOGIN_PWD="passwd";
public static final String C_LOGIN_SCRH="scrh";
public static final String C_LOGIN_SCRW="scrw";

public static final String S_CMD_IGNORE="ignore";
public static final String S_CMD_EDIT_TITLE="edit ttuifangname";
public static final String S_CMD_EDIT="edit";
public static final String S_CMD_DEL="delete";
public static final String S_CMD_SAVE="save";
public static final String S_CMD_VIEW="view";
public static final String S_CMD_GETMESSAGE="getMessage";
public static final String S_CMD_SENT="sent";
public static final String S_CMD_SELECT="select";



}
