package testkit;

import ui.ChargeItemSmall;
import ui.MyButton;
import ui.UiStatics;

/** Ways to the charge menu and out of its dialogs, for the charge jobs' tests. */
public class ChargeKit {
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
}
