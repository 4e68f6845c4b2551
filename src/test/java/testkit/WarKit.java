package testkit;

import java.util.Vector;

import data.Rect;
import data.SceneMap;
import gameObject.GameObject;
import main.WG;
import untill.WGUntill;

/**
 * The war side for a test: the sprites of the map views (armies, cities, farms, mines) and
 * arrows, as a player taps them, and the war view's result.
 */
public class WarKit {
	public final Game game;

	public WarKit(Game game) {
		this.game = game;
	}

	/** The current screen of the game. */
	public Object screen() {
		return Game.get(Game.field(WG.instance.myCanvas.getClass(), "curruntMs"), WG.instance.myCanvas);
	}

	/** Waits until the current screen is of type c, and taps away the tips it brings. */
	public void waitForView(Class<?> c) {
		game.waitFor(c.getSimpleName(), 30000, () -> c.isInstance(screen()));
		game.dismissTips();
	}

	private int screenInt(String name) {
		return (Integer) Game.get(Game.field(screen().getClass(), name), screen());
	}

	/**
	 * Taps sprite i of the current view's sprite list (an array or a Vector named field), placed in
	 * the box of the view's map tile when the view has a map.
	 */
	public void tapSprite(String field, int i) throws Exception {
		Object map = hasField("map") ? Game.get(Game.field(screen().getClass(), "map"), screen()) : null;
		if (map == null) {
			tapSprite(field, i, WGUntill.IW, WGUntill.IH);
		} else {
			SceneMap m = (SceneMap) map;
			tapSprite(field, i, m.getTileW(), m.getTileH());
		}
	}

	/** Taps sprite i of the current view's sprite list, placed in a box of w by h. */
	public void tapSprite(String field, int i, int w, int h) throws Exception {
		Object list = Game.get(Game.field(screen().getClass(), field), screen());
		Object sprite = list instanceof Vector ? ((Vector<?>) list).get(i) : ((Object[]) list)[i];
		Rect r = ((GameObject) sprite).GetCurFrameScreenPos(screenInt("screenX"), screenInt("screenY"), w, h);
		game.device.tap(r.x + r.w / 2, r.y + r.h / 2);
	}

	private boolean hasField(String name) {
		try {
			Game.field(screen().getClass(), name);
			return true;
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	/** Taps the middle of a Rect field of the current view (an arrow). */
	public void tapRect(String field) {
		tapRect(screen(), field);
	}

	/** Taps the middle of a Rect field of an item on the screen. */
	public void tapRect(Object item, String field) {
		Rect r = (Rect) Game.get(Game.field(item.getClass(), field), item);
		game.device.tap(r.x + r.w / 2, r.y + r.h / 2);
	}

	/** Taps 结果 in the war view and waits for the result box, returning its text. */
	public String result() {
		game.tapButton("结果");
		game.waitForText("重放");
		return game.texts();
	}

	/** The war view's report, once shown. */
	public data.AttackData report() {
		return (data.AttackData) Game.get(Game.field(screen().getClass(), "data"), screen());
	}
}
