package javax.microedition.lcdui;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.main.MainView;

/**
 * A screen drawn by the game, shown in a MainView. It turns the view's draw, key, touch and
 * lifecycle calls into paint, keyPressed/keyReleased, pointer and notify calls.
 */
public abstract class Canvas extends Displayable {
	public static final int UP = 1;
	public static final int DOWN = 6;
	public static final int LEFT = 2;
	public static final int RIGHT = 5;
	public static final int FIRE = 8;

	/** Key codes of the direction and select keys, as phones give them. */
	private static final int KEY_UP = -1, KEY_DOWN = -2, KEY_LEFT = -3, KEY_RIGHT = -4,
			KEY_FIRE = -5;

	private MainView view;

	protected abstract void paint(Graphics g);

	protected void keyPressed(int keyCode) {
	}

	protected void keyReleased(int keyCode) {
	}

	protected void pointerPressed(int x, int y) {
	}

	protected void pointerReleased(int x, int y) {
	}

	protected void pointerDragged(int x, int y) {
	}

	protected void showNotify() {
	}

	protected void hideNotify() {
	}

	/** Shows this canvas in the view, or in none when v is null. */
	public void setView(MainView v) {
		view = v;
		if (v != null) {
			v.setCanvas(this);
		}
	}

	public View getView() {
		return view;
	}

	public int getWidth() {
		return view == null ? 0 : view.getWidth();
	}

	public int getHeight() {
		return view == null ? 0 : view.getHeight();
	}

	public boolean hasPointerEvents() {
		return true;
	}

	/** Asks for a new frame; safe from any thread. */
	public void repaint() {
		View v = view;
		if (v != null) {
			v.postInvalidate();
		}
	}

	public int getGameAction(int keyCode) {
		switch (keyCode) {
		case KEY_UP:
			return UP;
		case KEY_DOWN:
			return DOWN;
		case KEY_LEFT:
			return LEFT;
		case KEY_RIGHT:
			return RIGHT;
		case KEY_FIRE:
			return FIRE;
		default:
			return 0;
		}
	}

	public void addCommand(Command cmd) {
	}

	public void removeCommand(Command cmd) {
	}

	public void setCommandListener(CommandListener l) {
	}

	public void onDraw(Graphics g) {
		paint(g);
	}

	/** The game's code of an Android key, or 0 for a key the game has no use for. */
	private static int toGameKey(int keyCode) {
		if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
			return '0' + keyCode - KeyEvent.KEYCODE_0;
		}
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			return -100;
		case KeyEvent.KEYCODE_SOFT_LEFT:
			return -6;
		case KeyEvent.KEYCODE_SOFT_RIGHT:
			return -7;
		case KeyEvent.KEYCODE_STAR:
			return '*';
		case KeyEvent.KEYCODE_POUND:
			return '#';
		case KeyEvent.KEYCODE_DPAD_UP:
			return KEY_UP;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			return KEY_DOWN;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			return KEY_LEFT;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			return KEY_RIGHT;
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:
			return KEY_FIRE;
		default:
			return 0;
		}
	}

	public void onKeyDown(int keyCode, KeyEvent event) {
		int code = toGameKey(keyCode);
		if (code != 0) {
			keyPressed(code);
		}
	}

	public void onKeyUp(int keyCode, KeyEvent event) {
		int code = toGameKey(keyCode);
		if (code != 0) {
			keyReleased(code);
		}
	}

	public void onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			pointerPressed(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			pointerDragged(x, y);
			break;
		case MotionEvent.ACTION_UP:
			pointerReleased(x, y);
			break;
		}
	}

	public void onResume() {
		showNotify();
	}

	public void onPause() {
		hideNotify();
	}
}
