/*
 * Hosts the game screen. onCreate stores the activity as context on the shared WG.instance, checks
 * for a cmwap connection into the static iswap, and inflates the layout. It then links the
 * MainView to the MyCanvas and GameManger kept on WG.instance, creating each only if it is absent.
 * Because both objects live on WG.instance, a recreated activity reuses them, and onDestroy only
 * detaches the view. Pause and resume are passed on to the view.
 */
package com.main;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import main.WG;

import manger.GameManger;

import ui.MyCanvas;

public class WebGameActivity extends Activity {
	private MainView mMainView = null;

	public static boolean iswap = false;
	

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		WG.instance.context = this;
		// This is checked once per onCreate, before the layout is inflated, and kept in a static
		// so it can be read without an activity instance.
		iswap = checkwap();
		setContentView(R.layout.main);

		mMainView = (MainView) findViewById(R.id.main);
		mMainView.requestFocus();
		// The canvas is created only when absent, so a recreated activity reuses the existing one.
		if (WG.instance.myCanvas == null)
			WG.instance.myCanvas = new MyCanvas();

		WG.instance.myCanvas.setView(mMainView);

		// The game manager is created and started only the first time; later onCreate calls keep
		// the one already on WG.instance.
		if (WG.instance.GM == null) {
			WG.instance.GM = new GameManger();
			WG.instance.GM.Start();
		}

		Log.e("WebGameActivity", "onCreate");
	}

	public void onResume() {
		super.onResume();

		// The fullscreen flag is applied again on every resume.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Log.e("WebGameActivity", "onResume");
		if (mMainView != null)
			mMainView.onResume();

	}

	public void onPause() {
		super.onPause();

		Log.e("WebGameActivity", "onPause");
		if (mMainView != null)
			mMainView.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the view link is cleared; the canvas stays on WG.instance for the next onCreate.
		WG.instance.myCanvas.setView(null);
	}

	/**
	 * Returns true only if reflection finds the class on SDK 2 or the getApType method on
	 * NetworkInfo on other versions. Any exception, including a non-numeric SDK string, yields
	 * false.
	 */
	private boolean BeOphone() {
		boolean Bephone = false;
		try {
			int ver = Integer.valueOf(Build.VERSION.SDK).intValue();
			if (ver == 2) {
				Class.forName("android.net.DataConnection");
			} else {
				Class networkInfo = Class.forName("android.net.NetworkInfo");
				networkInfo.getDeclaredMethod("getApType");
			}
			Bephone = true;
		} catch (Exception e) {
		}

		return Bephone;
	}

	/**
	 * Wifi (type 1) gives false. A connected active network with APN info gives a case-insensitive
	 * match against "cmwap". If the active network is connected but has no APN info, or there is
	 * no connected active network, the method falls through to scanning every network when
	 * BeOphone is true.
	 */
	public boolean checkwap() {
		ConnectivityManager mConnMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		boolean isWap = false;
		NetworkInfo nInfo = mConnMgr.getActiveNetworkInfo();
		if (nInfo != null && nInfo.isConnected()) {
			Log.d("CMNetWork", nInfo.toString());

			if (nInfo.getType() == 1) // wifi
				return false;
			String apn = nInfo.getExtraInfo();
			if (apn != null)
				return apn.equalsIgnoreCase("cmwap");

		}
		if (BeOphone()) {
			NetworkInfo netInfos[] = mConnMgr.getAllNetworkInfo();
			if (netInfos == null) {
				return false;
			}
			for (NetworkInfo netInfo : netInfos) {
				String apn = netInfo.getExtraInfo();
				if (apn != null && apn.equalsIgnoreCase("cmwap") && netInfo.isConnected()) {
					isWap = true;
					Log.i("CMNetworkManager", "It's ophone cmwap");
				}
			}
		}
		return isWap;
	}
}
