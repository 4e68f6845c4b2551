/*
 * Opens the activities list, which must show two entries, and checks the prestige ranking. It then
 * opens the second activity's details and tries its prize twice: first without the required level,
 * then after raising it on the server.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

import data.User;
import standin.AppRunner;
import standin.Player;
import testkit.Game;
import testkit.SocialKit;
import ui.HuoDongItemBig;
import ui.HuoDongItemSmall;
import ui.PaiHangItemBig;
import ui.UiStatics;

/** Job 53: the activities, a ranking, an activity's details and its prize. */
@RunWith(AppRunner.class)
public class HuoDongTest {
	@Test
	public void theActivitiesShowARankingDetailsAndAPrize() throws Exception {
		Game game = Game.enterCity();
		Player li = game.role("李四");
		// Prestige is set before the list is opened, so the ranking places 李四 first with 300.
		li.shengwang = 300;
		SocialKit.open(game, UiStatics.huoitem, HuoDongItemBig.class);
		assertEquals(2, game.find(HuoDongItemSmall.class).size());
		assertTrue(game.shows("按声望排列全服君主"));
		game.tapButton("查看");
		game.waitFor("the ranking", 30000, () -> !game.find(PaiHangItemBig.class).isEmpty());
		// The whole row text must match, including rank, level, country and prestige.
		assertTrue(game.shows("李四\n名次 1  Lv 1\n国家 吴 声望 300\n"));
		game.tapButton("返回");

		game.tap(game.find(HuoDongItemSmall.class).get(1));
		game.tapButton("查看");
		game.waitForText("官府升到2级的君主可领取金币10");
		game.tapButton("返回");
		game.tapButton("领取");
		game.waitForText("未满足领取条件");
		game.tapButton("返回");
		SocialKit.guanFu(game.player, 2);
		// Gold is read just before claiming, so the +10 comes from the prize alone.
		int youxibi = User.instance.gameinfo.youxibi;
		game.tapButton("领取");
		game.waitForText("升级礼包：获得金币10");
		assertEquals(youxibi + 10, User.instance.gameinfo.youxibi);
	}
}
