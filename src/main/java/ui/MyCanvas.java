/*
 * Hosts the current MyScreen on a MIDP Canvas and forwards painting and per-frame processing to
 * it. The same two passes also cover a canvas-wide message box, a float message box and
 * UiStatics.selector. Key presses set bits in WGUntill.pressKey at once. Key releases are queued
 * and only clear their bits at the end of process(), so a key pressed and released between two
 * frames is still seen by one process pass. Pointer callbacks write the touch position and a state
 * code into WGUntill for items to poll: 1 pressed, 3 dragging, 2 released, 0 idle.
 */
package ui;

import deals.EventDeal;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;

import main.Debug;
import main.WG;

import process.MyEvent;

import untill.WGUntill;

public class MyCanvas extends Canvas implements EventDeal {
	private boolean exit;
	private long startTime;
	private MyScreen curruntMs;
	private MyScreen previousScreen;
	private MyScreen nextScreen;
	private Object lock = new Object();
	/**
	 * Raw key codes handled directly; they set pressKey bits 0x10 and 0x20.
	 */
	public static final int KEYSURE = -6;
	public static final int KEYCANCEL = -7;
	private static final long waitTime = 300;
	/**
	 * Displayable cannot list its commands, so the ones added for the current screen are mirrored
	 * here to be removed on the next screen change.
	 */
	private Vector commands;
	/**
	 * The global box is a single box drawn over any screen, unlike dialogs, which belong to the
	 * current screen.
	 */
	private boolean showGobelMessageBox = false;
	private MessageBox msgbox = null;
	private FloatMessageBox floatbox = null;
	private boolean showfloat = false;
	/**
	 * Holds Integer key codes from keyReleased until process() applies them.
	 */
	private Vector releaseKeys;

	public MyCanvas() {
		exit = false;
		curruntMs = null;
		previousScreen = null;
		nextScreen = null;
		commands = new Vector();
		releaseKeys = new Vector();
		
		WGUntill.hasPointer = hasPointerEvents();
	}

	public void setCurrunt(MyScreen ms) {
		System.out.println("set currunt "+ms);
		try {
			// The old screen is exited before the new one is entered, and kept as previousScreen.
			if (curruntMs != null){
				curruntMs.exit();
				previousScreen = curruntMs;
			}
			 // Removes the previous screen's commands from the canvas before the mirror list is
			 // emptied.
			 for(int i=0;i<commands.size();i++) {
			  removeCommand((Command)commands.elementAt(i)); }
			  commands.removeAllElements();
			  System.out.println("set currunt remove commandfinish ");
			  curruntMs = ms; 
			  // The new screen is entered before its commands and listener are attached.
			  curruntMs.enter();
			  if (ms.getAllCommands() != null){
				  for(int i=0;i<ms.getAllCommands().size();i++) {
					  commands.addElement(ms.getAllCommands().elementAt(i));
					  addCommand((Command)ms.getAllCommands().elementAt(i)); }		  
			 }
			  System.out.println("set currunt add command finish ");
			 
			 if (ms.getCommandListener() != null){
			    setCommandListener(ms.getCommandListener());
			}
			  
			 curruntMs.getTitle(); 
			 
			 System.out.println("set currunt set commandlistener finish ");
			 System.out.println("set currunt get display finish  ");
			  System.out.println("set currunt  repaint finish ");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void hideMessageBox() {
		RemoveLastDialog();
	}

	public void hideGolbalMsgBox() {
		showGobelMessageBox = false;
	}

	public void hideFloatBox() {
		showfloat = false;
	}

	public void AddDialog(MyItem item) {
		if (curruntMs != null) {
			curruntMs.AddDialog(item);
		}
	}

	public MyItem GetLastDialog() {
		if (curruntMs != null) {
			return curruntMs.getLastDialog();
		}
		return null;
	}

	public boolean checkDialogShowing(MyItem item) {
		if (curruntMs != null) {
			return curruntMs.checkDialogShowing(item);
		}
		return false;
	}

	public void RemoveLastDialog() {
		if (curruntMs != null) {
			curruntMs.RemoveLastDialog();
		}
	}

	public void RemoveDialog(MyItem item) {
		if (curruntMs != null) {
			curruntMs.RemoveDialog(item);
		}
	}
	/**
	 * Stacks a dialog on the current screen; with no current screen nothing is shown. Without a
	 * deal, this canvas handles the box's events and closes it.
	 */
	public void showMsgBox(String title, String text, boolean queue,
			EventDeal deal) {
		MessageBox item;
		if (queue) {
			item = new MessageBox(text, title, MessageBox.MBTypeQueue);
		} else {
			item = new MessageBox(text, title, MessageBox.MBTypeInfo);
		}
		if(deal!=null){
			item.setDeal(deal);
		}else{
			item.setDeal(this);
		}
		AddDialog(item);
	}

	/**
	 * Replaces any earlier global box, which is dropped without being drawn again.
	 */
	public void showGogbleMsgBox(String title, String text, boolean queue,
			EventDeal deal) {
		if (queue) {
			msgbox = new MessageBox(text, title, MessageBox.MBTypeQueue);
		} else {
			msgbox = new MessageBox(text, title, MessageBox.MBTypeInfo);
		}
		if(deal!=null){
			msgbox.setDeal(deal);
		}else{
			msgbox.setDeal(this);
		}
		showGobelMessageBox = true;
	}

	public void showFloatMsgBox(String title, String text, short type,
			EventDeal deal) {
		floatbox = new FloatMessageBox(text, title,type);
		if (deal != null) {
			floatbox.setDeal(deal);
		} else {
			floatbox.setDeal(this);
		}
		showfloat = true;
	}

	protected void paint(Graphics g) {

		// Holds WG.instance.mutexPaint for the whole paint, so it does not overlap other code that
		// locks the same object.
		synchronized (WG.instance.mutexPaint) {

			// Screen size is refreshed on every paint, so a size change takes effect on the next
			// frame.
			WGUntill.SH = getHeight();
			WGUntill.SW = getWidth();
			if (WGUntill.bigscreenmode) {
				WGUntill.IH = 79;
				WGUntill.IW = 159;

			} else {
				WGUntill.IH = 62;
				WGUntill.IW = 120;
			}

			if (curruntMs != null) {
				curruntMs.paint(g);
			}
			// Overlays paint after the screen in this order, so the selector ends up on top of
			// both boxes.
			if (showGobelMessageBox) {
				msgbox.draw(g);
			}
			if (showfloat) {
				floatbox.draw(g);
			}
			if (UiStatics.selector != null){
				UiStatics.selector .draw(g, 0, 0);
			
			}
		}

	}

	public void keyPressed(int keycode) {
		// pressKey layout: 1, 2, 4 and 8 for up, down, left and right; 0x10 and 0x20 for the soft
		// keys; 0x40 for fire; 0x80 shifted left by the digit for 0 to 9; then 0x20000 for '*' and
		// 0x40000 for '#'.
		switch (keycode) {
		// exit confirmation
		case -100:
			WG.instance.myCanvas.showMsgBox("\u8b66\u544a",
					"\u60a8\u786e\u8ba4\u8981\u9000\u51fa\u50b2\u89c6\u4e09\u56fd\u5417?", true,
					new EventDeal() {
						public void onEvent(MyEvent event) {
							switch (event.eventId) {
							case 13:
								WG.instance.notifyDestroyed();
								break;
							case 14:
								WG.instance.myCanvas.hideMessageBox();
								break;
							default:
								break;
							}
						}
					});
			break;
		case KEYSURE:
			WGUntill.pressKey |= 0x10;
			break;
		case KEYCANCEL:
			WGUntill.pressKey |= 0x20;
			break;
		// number key
		case '0':
			// For example '5' sets 0x80 << 5 = 0x1000.
			WGUntill.pressKey |= 0x80;
			break;
		case '1':
			WGUntill.pressKey |= 0x100;
			break;
		case '2':
			WGUntill.pressKey |= 0x200;
			break;
		case '3':
			WGUntill.pressKey |= 0x400;
			break;
		case '4':
			WGUntill.pressKey |= 0x800;
			break;
		case '5':
			WGUntill.pressKey |= 0x1000;
			break;
		case '6':
			WGUntill.pressKey |= 0x2000;
			break;
		case '7':
			WGUntill.pressKey |= 0x4000;
			break;
		case '8':
			WGUntill.pressKey |= 0x8000;
			break;
		case '9':
			WGUntill.pressKey |= 0x10000;
			break;
		// non-numeric keys
		case '*':
			WGUntill.pressKey |= 0x20000;
			break;
		case '#':
			WGUntill.pressKey |= 0x40000;
			break;
		default:
			// Game actions are looked up only for keys not matched above, so a digit that a device
			// also maps to a direction sets only its digit bit.
			try {
				int keyCode = super.getGameAction(keycode);
				switch (keyCode) {
				case Canvas.UP:
					WGUntill.pressKey |= 1;
					break;
				case Canvas.DOWN:
					WGUntill.pressKey |= 2;
					break;
				case Canvas.LEFT:
					WGUntill.pressKey |= 4;
					break;
				case Canvas.RIGHT:
					WGUntill.pressKey |= 8;
					break;
				case Canvas.FIRE:
					WGUntill.pressKey |= 0x40;
					break;
				default:
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void keyReleased(int keycode) {
		// Only queued here; the bit stays set until process() drains the queue after the screen
		// has had a frame to see the press.
		releaseKeys.addElement(new Integer(keycode));
	}
	private void doReleased(int keycode){
		switch (keycode) {
		case KEYSURE:
			WGUntill.pressKey &= ~0x10;
			break;
		case KEYCANCEL:
			WGUntill.pressKey &= ~0x20;
			break;
		// number key
		case '0':
			WGUntill.pressKey &= ~0x80;
			break;
		case '1':
			WGUntill.pressKey &= ~0x100;
			break;
		case '2':
			WGUntill.pressKey &= ~0x200;
			break;
		case '3':
			WGUntill.pressKey &= ~0x400;
			break;
		case '4':
			WGUntill.pressKey &= ~0x800;
			break;
		case '5':
			WGUntill.pressKey &= ~0x1000;
			break;
		case '6':
			WGUntill.pressKey &= ~0x2000;
			break;
		case '7':
			WGUntill.pressKey &= ~0x4000;
			break;
		case '8':
			WGUntill.pressKey &= ~0x8000;
			break;
		case '9':
			WGUntill.pressKey &= ~0x10000;
			break;
		// non-numeric keys
		case '*':
			WGUntill.pressKey &= ~0x20000;
			break;
		case '#':
			WGUntill.pressKey &= ~0x40000;
			break;
		default:
			try {
				int keyCode = super.getGameAction(keycode);
				switch (keyCode) {
				case Canvas.UP:
					WGUntill.pressKey &= ~1;
					break;
				case Canvas.DOWN:
					WGUntill.pressKey &= ~2;
					break;
				case Canvas.LEFT:
					WGUntill.pressKey &= ~4;
					break;
				case Canvas.RIGHT:
					WGUntill.pressKey &= ~8;
					break;
				case Canvas.FIRE:
					WGUntill.pressKey &= ~0x40;
					break;
				default:
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Any processed key release also returns a pending pointer-release state to idle.
		if(WGUntill.pointerstate == 2){
			WGUntill.pointerstate = 0;
		}
	}

	public void process() {
		try {

			// Order: selector, float box, global box, then the screen. An exception anywhere skips
			// the rest of that frame, including the release drain, so queued releases wait for the
			// next frame.
			if (UiStatics.selector != null){
				UiStatics.selector.process();
			}
			if (showfloat) {
				floatbox.process();
			}

			if (showGobelMessageBox) {
				msgbox.process();

			}
			if (curruntMs != null) {
				curruntMs.process();
			}

			// Drained oldest first after the screen has processed, which keeps press bits visible
			// for at least one frame.
			while (releaseKeys.size() > 0) {
				doReleased(((Integer) releaseKeys
						.elementAt(0)).intValue());
				releaseKeys.removeElementAt(0);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	protected void pointerPressed(int x, int y) {
		Debug.println("pointer pressed "+x+" "+y);
			// Press, drag origin and last drag point all start at the touch point.
			WGUntill.pointerstate = 1;
			WGUntill.pointerx = x;
			WGUntill.pointery = y;
			WGUntill.dragolx = WGUntill.pointerx;
			WGUntill.dragoly = WGUntill.pointery;
			WGUntill.dragsx = WGUntill.pointerx;
			WGUntill.dragsy = WGUntill.pointery;
			// -1 marks that no drag sample has arrived yet, so pointerDragged keeps the press
			// point as the previous sample.
			WGUntill.dragx = -1;
			WGUntill.dragy = -1;
		
	}

	protected void pointerReleased(int x, int y) {
		Debug.println("pointer release  "+x+" "+y);
		// A drag past the threshold turns the release into idle (0) instead of released (2), so no
		// item treats it as a click.
		if(!WGUntill.removeRelease){
				WGUntill.pointerstate = 2;
				WGUntill.pointerx = x;
				WGUntill.pointery = y;
		}else{
				WGUntill.pointerstate = 0;
		}
		WGUntill.removeRelease = false;
		WGUntill.removedrag = false;
	
	
	}

	protected void pointerDragged(int x, int y) {
		// Movement over 60 pixels on either axis from the press cancels the click: a press at
		// (100,100) dragged to (170,105) moves 70 in x and is cancelled.
		if (Math.abs(x - WGUntill.dragsx) > 60
				|| Math.abs(y - WGUntill.dragsy) > 60) {
			WGUntill.removeRelease = true;
		}

		WGUntill.pointerstate = 3;
			
		// dragolx/dragoly keep the previous sample, so dragx - dragolx is the latest step of the
		// drag.
		if (WGUntill.dragx != -1)
			WGUntill.dragolx = WGUntill.dragx;
		if (WGUntill.dragy != -1)
			WGUntill.dragoly = WGUntill.dragy;
		WGUntill.dragx = x;
		WGUntill.dragy = y;
	}

	public void exit() {
		exit = true;
		// Wakes any thread waiting on lock so it can observe exit.
		synchronized (lock) {
			lock.notifyAll();

		}
	}

	public MyScreen getCurrunt() {
		return curruntMs;
	}

	public void onEvent(MyEvent event) {
		// Default handler for boxes created without a deal: ids 12 to 14 close the global box if
		// it is showing, otherwise the current screen's last dialog.
		switch (event.eventId) {
		case 12:
		case 13:
		case 14:
			if (showGobelMessageBox) {
				showGobelMessageBox = false;
			} else {

				RemoveLastDialog();
			}
			break;
		default:
			break;
		}
	}

	public boolean isShowfloat() {
		return showfloat;
	}

	protected void hideNotify() {
		// Resets pointer state and clears keys so input held while the canvas lost focus does not
		// stay latched.
		WGUntill.pressdeal = true;
		WGUntill.pointerstate = 0;
		WGUntill.pointerx = -1;
		WGUntill.pointery = -1;

		WGUntill.removeRelease = false;
		WGUntill.clearkeys();
	}
	protected void showNotify() {
		// Applies the same reset as hideNotify when the canvas becomes visible again.
		WGUntill.pressdeal = true;
		WGUntill.pointerstate = 0;
		WGUntill.pointerx = -1;
		WGUntill.pointery = -1;

		WGUntill.removeRelease = false;
		WGUntill.clearkeys();
	}
}
