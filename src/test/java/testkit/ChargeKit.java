package testkit;

import data.Rect;
import gameObject.Building;
import standin.World;
import ui.ChargeItemSmall;
import ui.CityView;
import ui.MyButton;
import ui.UiStatics;

/** Ways to the charge menu, the next login and the city's buildings, for the charge jobs' tests. */
public class ChargeKit {
	private static Game shared;

	/** The city screen of one game that a test class's methods share (a JVM runs one game). */
	public static Game city() throws Exception {
		if (shared == null) {
			shared = Game.enterCity();
		}
		return shared;
	}

	/** Starts the program and logs in with a new role, up to its city screen and the first tip. */
	public static Game newRole() throws Exception {
		Game game = Game.start();
		World.Account a = game.server.world.newAccount("李四", "secret", "china", true, (short) 0);
		game.player = game.server.world.newPlayer(a, "李四", "李四城", true, 0);
		game.logIn(a.userid, "secret");
		game.tapServer();
		waitForCity(game);
		return game;
	}

	/** Taps the ¥ icon and waits for the charge menu; option i is then selected. */
	public static void openMenu(Game game, int i) {
		game.tap(UiStatics.chongItem);
		game.waitFor("the charge menu", 30000, () -> game.find(ChargeItemSmall.class).size() > i);
		game.tap(game.find(ChargeItemSmall.class).get(i));
	}

	/** Taps 返回 on the n dialogs on top, one by one. */
	public static void back(Game game, int n) {
		for (int i = 0; i < n; i++) {
			game.waitFor("返回", 30000, () -> game.button("返回") != null);
			MyButton b = game.button("返回");
			game.tap(b);
			game.waitFor("the dialog to close", 30000, () -> game.button("返回") != b);
		}
	}

	/**
	 * The game server ends the session (MsgFail 1): the client goes back to the login server, logs
	 * in again by itself, and the player picks the server: the next game login.
	 */
	public static void nextLogin(Game game) throws Exception {
		game.server.push(game.player, 3, d -> {
			d.writeShort(1);
			d.writeUTF("");
		});
		game.tapServer();
		waitForCity(game);
	}

	private static void waitForCity(Game game) {
		game.waitFor("the city screen", 40000, () -> !game.find(CityView.class).isEmpty());
	}

	/** Taps the building of this type in the city. */
	public static void tapBuilding(Game game, int type) {
		CityView view = game.find(CityView.class).get(0);
		for (Building[] row : (Building[][]) Game.get(Game.field(CityView.class, "buildings"), view)) {
			for (Building b : row) {
				if (b != null && b.type == type) {
					Rect r = b.GetCurFrameScreenPos((Integer) Game.get(Game.field(CityView.class, "screenX"), view),
							(Integer) Game.get(Game.field(CityView.class, "screenY"), view));
					game.device.tap(r.x + r.w / 2, r.y + r.h / 2);
				}
			}
		}
	}
}
