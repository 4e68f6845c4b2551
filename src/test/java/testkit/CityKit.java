package testkit;

import java.util.Vector;

import data.Rect;
import gameObject.Building;
import ui.BuildingDialogItem;
import ui.CityView;
import ui.MyInputBoxNum;
import ui.TimeItem;
import ui.UiStatics;

/** The city screen for a player: its building sprites, the bottom bar's timers, number inputs. */
public class CityKit {
	/** The building sprites of the city screen, by row and column. */
	public static Building[][] buildings(Game game) {
		CityView city = game.find(CityView.class).get(0);
		return (Building[][]) Game.get(Game.field(CityView.class, "buildings"), city);
	}

	/**
	 * Taps the building of this type (Player.GUANFU, ...) where no other sprite takes the tap, and
	 * waits for its dialog.
	 */
	public static void openBuilding(Game game, int type) {
		CityView city = game.find(CityView.class).get(0);
		int sx = (Integer) Game.get(Game.field(CityView.class, "screenX"), city);
		int sy = (Integer) Game.get(Game.field(CityView.class, "screenY"), city);
		Building[][] b = buildings(game);
		// CityView tries the sprites from the last row and column back; the first hit takes it.
		for (int i = b.length - 1; i >= 0; i--) {
			for (int j = b[i].length - 1; j >= 0; j--) {
				if (b[i][j] != null && b[i][j].type == type) {
					int[] p = freePoint(b, i, j, sx, sy);
					game.device.tap(p[0], p[1]);
					game.waitFor("the dialog of building " + type, 20000, () -> dialogOf(game, type));
					return;
				}
			}
		}
		throw new AssertionError("no building of type " + type);
	}

	private static boolean dialogOf(Game game, int type) {
		for (BuildingDialogItem d : game.find(BuildingDialogItem.class)) {
			if (((Building) Game.get(Game.field(BuildingDialogItem.class, "building"), d)).type == type) {
				return true;
			}
		}
		return false;
	}

	/** Hit area of a sprite as CityView narrows it. */
	private static Rect area(Building b, int sx, int sy) {
		Rect r = b.GetCurFrameScreenPos(sx, sy);
		r.x += r.w / 8;
		r.w -= r.w / 4;
		return r;
	}

	/** A point of sprite (ti, tj), nearest its middle, that no sprite tried before it holds. */
	private static int[] freePoint(Building[][] b, int ti, int tj, int sx, int sy) {
		Rect t = area(b[ti][tj], sx, sy);
		int[] best = null;
		long bestd = Long.MAX_VALUE;
		for (int x = t.x + 1; x < t.x + t.w; x += 2) {
			for (int y = Math.max(t.y + 1, 60); y < Math.min(t.y + t.h, 270); y += 2) {
				boolean free = true;
				for (int i = ti; i < b.length && free; i++) {
					for (int j = i == ti ? tj + 1 : 0; j < b[i].length && free; j++) {
						if (b[i][j] != null) {
							Rect o = area(b[i][j], sx, sy);
							free = x < o.x || x > o.x + o.w || y < o.y || y > o.y + o.h;
						}
					}
				}
				long dx = x - (t.x + t.w / 2), dy = y - (t.y + t.h / 2), d = dx * dx + dy * dy;
				if (free && d < bestd) {
					best = new int[] { x, y };
					bestd = d;
				}
			}
		}
		if (best == null) {
			throw new AssertionError("building at " + ti + "," + tj + " can't be tapped");
		}
		return best;
	}

	/** The bottom bar's countdown of timer slot index (0 征收, 1 征战). */
	public static TimeItem barTimer(int index) {
		Vector<?> items = (Vector<?>) Game.get(Game.field(UiStatics.getBottombar().getClass(), "waitings"),
				UiStatics.getBottombar());
		for (Object o : items) {
			if ((Integer) Game.get(Game.field(TimeItem.class, "timeindex"), o) == index) {
				return (TimeItem) o;
			}
		}
		throw new AssertionError("no timer " + index);
	}

	/** Drags across the open number input by dx pixels and returns the number it then holds. */
	public static int dragNumber(Game game, int dx) {
		game.waitFor("the number input", 20000, () -> !game.find(MyInputBoxNum.class).isEmpty());
		MyInputBoxNum in = game.find(MyInputBoxNum.class).get(0);
		int x = in.getLeft() + in.getWidth() / 2, y = in.getTop() + in.getHeight() / 2;
		game.device.drag(x, y, x + dx, y);
		return in.getNum();
	}
}
