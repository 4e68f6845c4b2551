/*
 * Singleton that holds the Android Context, the canvas, the game manager and the paint mutex, and
 * wraps platform actions: reading raw resources, sending SMS, exiting and opening a URL. context
 * must be set before getResourceAsStream or platformRequest is called.
 */
package main;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.telephony.gsm.SmsManager;

import java.io.InputStream;

import manger.GameManger;

import ui.MyCanvas;

public class WG {
	public  WG(){
		
	}
	public static final WG instance=new WG();
	public Context context;
	public MyCanvas myCanvas;
	public GameManger GM;
	/**
	 * GameManger's loop holds this lock around each tick's logic.
	 */
	public Object mutexPaint=new Object();
	public final static String serverUrl1 = "http://game1.example:10008/";
	public final static String serverUrl2 = "http://game2.example:10008/";
	
	public final static int wid = 2;
	public final static int version = 20;
	public final static int clienttype = 1;
	public static int LogSecid = -1;
	
	//手机系统相关接口
	
	public  InputStream getResourceAsStream(String name){
		Resources res =context.getResources(); 
		// Removes the leading slash and a four-character extension, so "/topbar.dat" becomes the
		// raw resource "topbar" in package com.main.
		int rid = res.getIdentifier(name.substring(1, name.length()-4), "raw", "com.main");
		InputStream is = res.openRawResource(rid); 
		return is;
	}
	public  boolean SendSmS(String phoneNum,String text){
		SmsManager  sms= SmsManager.getDefault();
		sms.sendTextMessage(phoneNum, null, text, null, null);
		return true;
	}
	public void notifyDestroyed(){
		System.exit(0);
	}
	public void platformRequest(String url) {
		Intent it = new Intent(Intent.ACTION_VIEW,Uri.parse(url));  
		context.startActivity(it);
	}
}
