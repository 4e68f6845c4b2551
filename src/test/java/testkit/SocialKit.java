package testkit;

import standin.Player;
import ui.ChooseItem;
import ui.MyItem;

/** Ways to the social jobs: the overlay icons, a role's level, choice groups. */
public class SocialKit {
	/** Taps an item, such as an overlay icon, and waits for an item of class c to show. */
	public static void open(Game game, MyItem item, Class<?> c) {
		game.tap(item);
		game.waitFor(c.getSimpleName(), 30000, () -> !game.find(c).isEmpty());
	}

	/** Raises the role's 官府, the player's level, to level (in the world only). */
	public static void guanFu(Player p, int level) {
		for (int i = 0; i < p.buildingTypes.length; i++) {
			if (p.buildingTypes[i] == Player.GUANFU) {
				p.buildingLevels[i] = (byte) level;
			}
		}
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
