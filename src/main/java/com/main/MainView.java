/*
 * Android view that passes drawing, key, touch and pause/resume callbacks on to the lcdui Canvas
 * given by setCanvas. Every callback does nothing while no canvas is set. Each draw wraps the
 * Android canvas in a new Graphics object before handing it on.
 */
package com.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class MainView extends View {

	private Canvas mCanvas = null;

	public MainView(Context context) {
		super(context);
	}

	public MainView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MainView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setCanvas(Canvas canvas) {
		mCanvas = canvas;
	}

	@Override
	protected void onDraw(android.graphics.Canvas canvas) {
		// A new Graphics object is made on every draw call and pointed at the Android canvas
		// supplied for that frame.
		Graphics g = new Graphics();
		g.setCanvas(canvas);

		if (mCanvas != null) {
			mCanvas.onDraw(g);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (mCanvas != null)
			mCanvas.onKeyDown(keyCode, event);
		// Returning true marks the key as handled even when no canvas is attached.
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		if (mCanvas != null)
			mCanvas.onKeyUp(keyCode, event);
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mCanvas != null)
			mCanvas.onTouchEvent(event);
		return true;
	}

	public void onResume() {

		if (mCanvas != null)
			mCanvas.onResume();
	}

	public void onPause() {
		if (mCanvas != null)
			mCanvas.onPause();
	}
}
