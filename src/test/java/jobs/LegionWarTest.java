/*
 * Opens 团战 from the legion list, attacks the first resource point in the legion's name, then joins
 * and leaves it. The attacker count must go from 1 back to 0.
 */
package jobs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;

import data.JunZiYuanDataOne;
import data.User;
import standin.AppRunner;
import testkit.Game;
import testkit.LegionKit;

@RunWith(AppRunner.class)
public class LegionWarTest {
	@Test
	public void attackJoinAndLeaveAResourcePoint() throws Exception {
		Game game = Game.enterCity();
		LegionKit kit = new LegionKit(game);
		kit.legion(game.player, "飞虎", "同心协力");
		kit.openList();
		game.tapButton("团战");
		game.waitForText("收入300粮200银");
		game.tapButton("攻占");
		game.waitFor("the attack", 30000, () -> point().attackjunname.equals("飞虎"));
		game.tapButton("加入");
		game.waitFor("the player joined", 30000, () -> point().join);
		assertEquals(1, point().attackplayernum);
		game.tapButton("退出");
		game.waitFor("the player left", 30000, () -> !point().join);
		assertEquals(0, point().attackplayernum);
	}

	/**
	 * Reads the first resource point from the client's current data on each call, so every wait
	 * sees fresh values.
	 */
	private static JunZiYuanDataOne point() {
		return (JunZiYuanDataOne) User.instance.gameinfo.junziyuandata.ziyuans.get(0);
	}
}
