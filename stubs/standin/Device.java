package standin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;

import com.main.MainView;
import com.main.R;
import com.main.WebGameActivity;

import main.WG;
import untill.WGUntill;

import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * HOST: the device part of the program's host. Robolectric is the Android host here; this launches
 * WebGameActivity as Android would and does what a person does on a phone: touches and keys on
 * MainView, typing into the open text-entry dialog, and looking at the screen. It creates none of
 * the game's classes itself. Its methods run on the main thread, which it keeps running.
 */
public class Device {
	/** How long a finger stays down in a tap, in ms: a few ticks of the game loop. */
	private static final int PRESS_MS = 150;

	public final WebGameActivity activity;
	public final MainView view;

	private Device(WebGameActivity activity) {
		this.activity = activity;
		this.view = (MainView) activity.findViewById(R.id.main);
	}

	/** Launches the app: create, start, resume and show its activity. */
	public static Device launch() {
		return new Device(Robolectric.buildActivity(WebGameActivity.class).setup().get());
	}

	/**
	 * Lets the game loop and the main looper run for ms, drawing the view whenever it has been
	 * invalidated, as a phone's screen does.
	 */
	public void waitMs(long ms) {
		long end = System.currentTimeMillis() + ms;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			if (shadowOf(view).wasInvalidated()) {
				shadowOf(view).clearWasInvalidated();
				screen();
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		} while (System.currentTimeMillis() < end);
	}

	/**
	 * Hands an event to the view between two ticks of the game loop, as the loop's lock keeps a
	 * tick whole, then lets a whole tick see it: a finger on a phone rests far longer than a tick.
	 */
	private void deliver(Runnable event) {
		int tick;
		synchronized (WG.instance.mutexPaint) {
			event.run();
			tick = WGUntill.process;
		}
		long end = System.currentTimeMillis() + 5000;
		while (System.currentTimeMillis() < end && ticks() < tick + 2) {
			waitMs(10);
		}
	}

	private static int ticks() {
		synchronized (WG.instance.mutexPaint) {
			return WGUntill.process;
		}
	}

	private void touch(int action, int x, int y) {
		deliver(() -> {
			long now = SystemClock.uptimeMillis();
			MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
			view.dispatchTouchEvent(e);
			e.recycle();
		});
	}

	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		waitMs(PRESS_MS);
		touch(MotionEvent.ACTION_UP, x, y);
		waitMs(PRESS_MS);
	}

	public void drag(int x1, int y1, int x2, int y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		waitMs(PRESS_MS);
		for (int i = 1; i <= 5; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
			waitMs(60);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		waitMs(PRESS_MS);
	}

	/** Presses and releases an Android key (4 is back). */
	public void key(int code) {
		deliver(() -> view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code)));
		waitMs(PRESS_MS);
		deliver(() -> view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code)));
		waitMs(PRESS_MS);
	}

	/** The text-entry dialog the app has open, or null. */
	public AlertDialog textDialog() {
		android.app.Dialog d = ShadowDialog.getLatestDialog();
		return d instanceof AlertDialog && d.isShowing() && d.findViewById(R.id.edit) != null
				? (AlertDialog) d : null;
	}

	/** Fills the open text-entry dialog with words and presses its OK. */
	public boolean text(String words) {
		AlertDialog d = textDialog();
		if (d == null) {
			return false;
		}
		((EditText) d.findViewById(R.id.edit)).setText(words);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitMs(PRESS_MS);
		return true;
	}

	/** Draws what MainView shows now, as the screen does (paint takes the game's lock, between ticks). */
	public Bitmap screen() {
		Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(b));
		return b;
	}

	public void shot(String file) throws IOException {
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
