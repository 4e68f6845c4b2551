package testkit;

import java.util.function.Consumer;

import main.WG;
import standin.Player;
import standin.World;
import ui.ChooseItem;
import ui.CityView;
import ui.MyButton;
import ui.MyItem;

/** Ways to the social jobs: the bottom bar, the overlay icons, a second role, choice groups. */
public class SocialKit {
	private static Game game;

	/**
	 * The city screen of a role with a new account, entered once for the tests of a class (the
	 * program's state lives on between them, as on a phone), with the dialogs a test left closed.
	 */
	public static Game city() throws Exception {
		return city(p -> {
		});
	}

	/** As city(), the role set up by setup before the program first logs in. */
	public static Game city(Consumer<Player> setup) throws Exception {
		if (game == null) {
			game = Game.enterCity(setup);
		}
		for (int n = 0; n < 10 && WG.instance.myCanvas.GetLastDialog() != null; n++) {
			MyButton back = game.button("返回");
			if (back != null) {
				game.tap(back);
			}
			game.device.waitMs(200);
		}
		return game;
	}

	/** Taps button i of the bottom bar. */
	public static void bottom(Game game, int i) {
		game.device.tap(24 * i + 12, 310);
	}

	/** Taps an item, such as an overlay icon, and waits for an item of class c to show. */
	public static void open(Game game, MyItem item, Class<?> c) {
		game.tap(item);
		game.waitFor(c.getSimpleName(), 30000, () -> !game.find(c).isEmpty());
	}

	/**
	 * The next game login: the game server ends the session (MsgFail 1), the client logs in again
	 * by itself, and the player picks the server again.
	 */
	public static void nextLogin(Game game) throws Exception {
		game.server.push(game.player, 3, d -> {
			d.writeShort(1);
			d.writeUTF("");
		});
		game.tapServer();
		game.waitFor("the city screen", 40000, () -> !game.find(CityView.class).isEmpty());
		game.dismissTips();
	}

	/** A second role in the game's world, in the player's region and country. */
	public static Player role(Game game, String name) {
		World.Account a = game.server.world.newAccount(name, "pw", "china", true, (short) 0);
		return game.server.world.newPlayer(a, name, name + "城", true, 1);
	}

	/** Raises the role's 官府, the player's level, to level (in the world only). */
	public static void guanFu(Player p, int level) {
		for (int i = 0; i < p.buildingTypes.length; i++) {
			if (p.buildingTypes[i] == Player.GUANFU) {
				p.buildingLevels[i] = (byte) level;
			}
		}
	}

	/** Taps the item held in a field of owner, such as a button that shows an image. */
	public static void tap(Game game, Object owner, String field) {
		game.tap((MyItem) Game.get(Game.field(owner.getClass(), field), owner));
	}

	/** Taps the option labelled text of a choice group. */
	public static void choose(Game game, String text) {
		for (ChooseItem c : game.find(ChooseItem.class)) {
			if (text.equals(Game.get(Game.field(ChooseItem.class, "text"), c))) {
				game.tap(c);
				return;
			}
		}
		throw new AssertionError("no option " + text + "; on screen: " + game.texts());
	}
}
