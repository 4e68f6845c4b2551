/*
 * Trains the first general at the 点将台. 训练 starts training for 100 silver. 突进 spends 100 jungong
 * for 100 experience, lifting the general to level 2, and its button then greys for the cooldown.
 * 停止 ends the training. GeneralKit.jiang reads the general's state from the item view: 2 while
 * training and 1 after stopping, when the server's general is SERVING again.
 */
package jobs;

import static org.junit.Assert.assertEquals;

import data.User;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.AppRunner;
import standin.General;
import standin.Player;
import testkit.Game;
import testkit.SocialKit;
import testkit.GeneralKit;
import ui.JiangXunItemBig;

/** Job 22: training a general at the 点将台: 训练, 突进, 停止. */
@RunWith(AppRunner.class)
public class TrainingTest {
	@Test
	public void trainsAdvancesAndStops() throws Exception {
		Game game = Game.enterCity();
		SocialKit.guanFu(game.player, 3); // a 官府 of level 3 lets generals rise to 3
		int silver = game.player.gold;
		GeneralKit.open(game, Player.DIANJIANGTAI, "训练");
		GeneralKit.tap(game, JiangXunItemBig.class, "buttonXun");
		GeneralKit.press(game, "训练"); // 60分钟 100银币, 普通模式
		game.waitFor("training", 30000, () -> GeneralKit.jiang(game, JiangXunItemBig.class).state == 2);
		// The 100 silver is checked on the server's gold and on the client's copy, so both sides
		// agree.
		assertEquals(silver - 100, game.player.gold);
		assertEquals(silver - 100, User.instance.gameinfo.gold);

		GeneralKit.tap(game, JiangXunItemBig.class, "buttonFast");
		game.waitForText("突进成功，消耗100军功，获得100经验.");
		// The 100 experience from 突进 is enough to reach level 2, within the cap the level 3 官府
		// allows.
		assertEquals(2, GeneralKit.jiang(game, JiangXunItemBig.class).level);
		GeneralKit.waitGreyed(game, JiangXunItemBig.class, "buttonFast"); // its cooldown
		GeneralKit.press(game, "返回");

		GeneralKit.tap(game, JiangXunItemBig.class, "buttonStop");
		game.waitFor("training stopped", 30000, () -> GeneralKit.jiang(game, JiangXunItemBig.class).state == 1);
		// The server must agree that the first general is back to SERVING, not only the client's
		// view.
		assertEquals(General.SERVING, game.player.generals.get(0).state);
	}
}
