package testkit;

import java.util.ArrayList;
import java.util.Vector;

import data.JiangLingInfo;
import data.Rect;
import data.User;
import data.ZhenXingInfo;
import main.WG;
import ui.BuZhenItem;
import ui.BuZhenItemSmall;
import ui.JiangItemSmall;
import ui.ListGroup;
import ui.MessageBox;
import ui.MyButton;
import ui.MyItem;
import ui.ZhuangAndDaoItemSmall;

/**
 * The generals' and equipment's jobs at the running program: their buildings' panels, rows and
 * buttons, the formation's cells, and the dialogs to close again.
 */
public class GeneralKit {
	/** Taps the city's building of a type and, in its dialog, the button labelled text. */
	public static void open(Game game, int type, String text) {
		CityKit.openBuilding(game, type);
		press(game, text);
	}

	/** Taps a cell of the formation on the screen. */
	public static void tapCell(Game game, int row, int col) {
		BuZhenItem b = top(game, BuZhenItem.class);
		int iw = (Integer) Game.get(Game.field(BuZhenItem.class, "iw"), b);
		int ih = (Integer) Game.get(Game.field(BuZhenItem.class, "ih"), b);
		game.device.tap(b.getScreenX() + (col + 1) * 2 + col * iw + iw / 2,
				b.getScreenY() + (row + 1) * 2 + row * ih + ih / 2);
	}

	/** The names the formation on the screen shows on its cells, "" on an empty one. */
	public static String cells(Game game) {
		ZhenXingInfo z = (ZhenXingInfo) Game.get(Game.field(BuZhenItem.class, "info"), top(game, BuZhenItem.class));
		StringBuilder b = new StringBuilder();
		for (byte id : z.posjiang) {
			b.append(id == -1 ? "" : User.instance.gameinfo.GetJiang(id).name).append(',');
		}
		return b.toString();
	}

	/** Taps the row of a list (of generals, equipment or items) that shows name, the top one. */
	public static void tapRow(Game game, String name) {
		game.waitFor("a row of " + name, 30000, () -> row(game, name) != null);
		MyItem row = row(game, name);
		for (ListGroup lg : game.find(ListGroup.class)) {
			int i = ((Vector<?>) Game.get(Game.field(ListGroup.class, "items"), lg)).indexOf(row);
			Vector<?> pages = (Vector<?>) Game.get(Game.field(ListGroup.class, "pageIndex"), lg);
			int page = 0;
			while (i >= 0 && pages != null && page + 1 < pages.size() && (Integer) pages.get(page + 1) <= i) {
				page++;
			}
			Rect next = (Rect) Game.get(Game.field(ListGroup.class, "rightpos"), lg);
			int ty = (Integer) Game.get(Game.field(MyItem.class, "ty"), lg);
			int tx = (Integer) Game.get(Game.field(MyItem.class, "tx"), lg);
			for (int n = 0; n < 10 && (Integer) Game.get(Game.field(ListGroup.class, "curpage"), lg) < page; n++) {
				game.device.tap(next.x - tx + next.w / 2, next.y - ty + next.h / 2); // the next page
			}
		}
		game.tap(row);
	}

	private static MyItem row(Game game, String name) {
		MyItem found = null;
		for (MyItem r : game.find(MyItem.class)) {
			String[] fields = r instanceof JiangItemSmall || r instanceof BuZhenItemSmall ? new String[] { "jiang" }
					: r instanceof ZhuangAndDaoItemSmall ? new String[] { "zhuangbei", "daojv" } : new String[0];
			for (String f : fields) {
				if (name.equals(nameOf(Game.get(Game.field(r.getClass(), f), r)))) {
					found = r;
				}
			}
		}
		return found;
	}

	/** The name of a general, equipment or item; null for none. */
	private static String nameOf(Object o) {
		try {
			return o == null ? null : (String) o.getClass().getField("name").get(o);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A button of the item, by the item's field. */
	private static MyButton button(MyItem owner, String field) {
		return (MyButton) Game.get(Game.field(owner.getClass(), field), owner);
	}

	/** Taps a button (by its field) of the top panel of a type, once it takes taps. */
	public static void tap(Game game, Class<? extends MyItem> panel, String field) {
		MyButton b = button(top(game, panel), field);
		game.waitFor(b.text + " enabled", 30000, b::isEffect);
		game.tap(b);
	}

	/** Waits until the item's button (by field) is greyed for good: no reply awaited, no taps taken. */
	public static void waitGreyed(Game game, Class<? extends MyItem> panel, String field) {
		MyButton b = button(top(game, panel), field);
		game.waitFor(b.text + " greyed", 30000,
				() -> !(Boolean) Game.get(Game.field(MyButton.class, "starcheckmsg"), b) && !b.isEffect());
	}

	/** The general the top panel of a type (JiangXunItemBig, ...) shows. */
	public static JiangLingInfo jiang(Game game, Class<? extends MyItem> panel) {
		return (JiangLingInfo) Game.get(Game.field(panel, "jiang"), top(game, panel));
	}

	/** The top item of a type on the screen. */
	public static <T> T top(Game game, Class<T> c) {
		game.waitFor(c.getSimpleName(), 30000, () -> !game.find(c).isEmpty());
		return game.find(c).get(game.find(c).size() - 1);
	}

	/** Taps the button labelled text of the top dialog, once it takes taps. */
	public static void press(Game game, String text) {
		game.waitFor("button " + text, 30000, () -> button(game, text) != null);
		game.tap(button(game, text));
	}

	private static MyButton button(Game game, String text) {
		MyItem top = WG.instance.myCanvas.GetLastDialog();
		MyButton found = null;
		for (MyButton b : top == null ? new ArrayList<MyButton>() : game.find(top, MyButton.class)) {
			found = text.equals(b.text) && b.isEffect() ? b : found;
		}
		return found;
	}

	/** Closes the dialogs one by one, as a player does: 取消 on a question, else 返回 (or 取消). */
	public static void closeAll(Game game) {
		for (int n = 0; n < 10 && WG.instance.myCanvas.GetLastDialog() != null; n++) {
			MyItem top = WG.instance.myCanvas.GetLastDialog();
			boolean ask = top instanceof MessageBox && (Integer) Game.get(Game.field(MessageBox.class, "type"), top) == 0;
			press(game, ask || button(game, "返回") == null ? "取消" : "返回");
			game.device.waitMs(200);
		}
	}
}
