/*
 * Sets the role's gold to 100 and youxibi to 0 on the server and pushes message 41 so the client
 * holds them. It then tries an upgrade, a 强征 and a speed-up of timer 0, and each is answered only
 * by a shortage message. The closing asserts check the server state is untouched: level 1, the 强征
 * price still 5, and the timer still running.
 */
package jobs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;

import data.User;
import standin.AppRunner;
import standin.Player;
import testkit.CityKit;
import testkit.Game;

@RunWith(AppRunner.class)
public class NotEnoughMoneyTest {
	@Test
	public void theClientAsksNothingItsSilverOrJinBiCannotPay() throws Exception {
		Game game = Game.enterCity();
		Player p = game.player;
		p.gold = 100;
		p.youxibi = 0;
		game.server.push(p, 41, p::writeResources);
		// Waiting for gold to read 100 on the client keeps the first tap from acting on the old
		// value.
		game.waitFor("the resources pushed", 40000, () -> User.instance.gameinfo.gold == 100);
		CityKit.openBuilding(game, Player.GUANFU);
		game.tapButton("升级");
		game.tapButton("确认");
		game.waitForText("您的银币不足");
		game.tapButton("返回");

		// One ordinary 征收 still succeeds for 300 silver, and it starts the timer that the later
		// speed-up targets.
		game.tapButton("征收");
		game.tapButton("征收");
		game.waitForText("征收获得300银币");
		game.tapButton("返回");
		game.tapButton("强征");
		game.tapButton("确认");
		game.waitForText("您的游戏币不足");
		game.tapButton("返回");
		game.tapButton("返回");
		game.tap(CityKit.barTimer(0));
		game.waitForText("加速需要花费15金币");
		game.tapButton("确认");
		game.waitForText("您的金币不足!请先充值");
		assertEquals(1, p.level());
		assertEquals(5, p.qiangzhengneedyouxibi);
		assertEquals(true, p.timecd(0) > 0);
	}
}
