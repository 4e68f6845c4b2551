/*
 * Holds the single player account object: login fields persisted through serial and unserial, task
 * lookup, and timer checks against gameinfo. The static block passes the instance to
 * DataStore.getData when the class loads. process must be called repeatedly to zero each expired
 * timer and call gameinfo.timeExpire for it.
 */
package data;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class User {
    /**
     * Assigned before the static block runs, because static initialisers run in source order, so
     * DataStore.getData receives a non-null object.
     */
    public static User instance = new User();
    public GameInfo gameinfo;
    private String userid = ""; //帐号
    private String pwd = "";   //密码
    private String userName = ""; //名称
    private String address = "";  //归属
    private int icon;             //头像
    public String lastestserver="";//上一次进游戏的服务器
    public String tmpPwdChange;//修改密码 先记录下新密码 当服务端返回成功后保存
    public TaskInfo taskinfos[];//任务信息
    private boolean autologin = false;//自动登录
    public static final short  InvaildTimeCd=-1;
    public static final int TCDZhengShou=0;
    public static final int TCDZhengZhan=1;
    public static final int TCDKeJi=2;
    public static final int TCDXun1=3;
    public static final int TCDXun2=4;
    public static final int TCDXun3=5;
    public static final int TCDQiangHua=6;//强化cd
    public static final int TCDWeiPai=7;
    public static final int TCDTouZi=8;//投资
    public static final int TCDXianYi=9;//县邑
    public static final int TCDGetFengLu=10;//领取俸禄
    public static final int TCDYiBing=11;//一键征兵
    public static final int TCDTuJin=12;
    public static final int TCDJunLing=13;//军令
    public static final int TCDFarm=14;//农场
    public static final int TCDGuang=15;//观光

    
    public int youxibi;//元宝
    
    public String phone="";//电话号码
    
    private boolean mail = false;

    /**
     * Private, so that instance is the only User.
     */
    private User() {
    }
    
    /**
     * Linear search that returns the first task whose taskid matches, or null when none does.
     */
    public TaskInfo GetTaskInfo(int taskid){
    	for(int i=0;i<taskinfos.length;i++){
    		if(taskinfos[i].taskid==taskid){
    			return taskinfos[i];
    		}
    	}
    	return null;
    }
    
    static {
        DataStore.getData(User.instance);

    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getuserid() {
        return userid;
    }

    public void setuserid(String userid) {
        this.userid = userid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    /**
     * Writes the account fields in a fixed order that unserial reads back; userName, phone,
     * youxibi and taskinfos are not stored. A null string field makes writeUTF throw.
     */
    public void serial(DataOutputStream dops) throws IOException {
        dops.writeUTF(userid);
        dops.writeUTF(getPwd());
        dops.writeUTF(address);
        dops.writeInt(icon);
        dops.writeBoolean(autologin);
        dops.writeBoolean(mail);
        dops.writeUTF(lastestserver);
    }

    /**
     * The field order must match serial exactly, or every later field is read from the wrong
     * bytes.
     */
    public void unserial(DataInputStream dips) throws IOException {
        setuserid(dips.readUTF());
        setPwd(dips.readUTF());
        address = dips.readUTF();
        icon = dips.readInt();
        autologin = dips.readBoolean();
        mail = dips.readBoolean();
        lastestserver = dips.readUTF();
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * Does nothing until gameinfo is set; timers at zero or below, such as InvaildTimeCd, are
     * skipped.
     */
    public void process() {
        if (gameinfo != null) {
            for(int i=0;i<gameinfo.timecds.length;i++){
                if(gameinfo.timecds[i]>0){
                	 // Elapsed milliseconds are divided down to whole seconds before the
                	 // comparison. For example, a 60 second timer started 61.5 s ago gives 61 > 60
                	 // and expires, while at 60.9 s it gives 60 and keeps waiting.
                	 if((System.currentTimeMillis()-gameinfo.timestarts[i])/1000>gameinfo.timecds[i]){
                		 gameinfo.timecds[i]=0;
                		 gameinfo.timeExpire(i);
                	 }
                }
            }
        }
    }

    /**
     * The index is hang times the first row length of buildingmap, halved, plus lie; with row
     * length 6, hang 1 and lie 2 it reads buildings[5].
     */
    public int getBuildLevel(int hang, int lie) {
    	return gameinfo.buildings[hang*gameinfo.buildingmap[0].length/2+lie];
    }

    public boolean isAutologin() {
        return autologin;
    }

    public void setAutologin(boolean autologin) {
        this.autologin = autologin;
    }

    public boolean isMail() {
        return mail;
    }

    public void setMail(boolean mail) {
        this.mail = mail;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
