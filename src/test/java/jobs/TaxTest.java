/*
 * Follows 征收 at the 官府. One collection adds 300 silver and starts timer 0, and while it runs only
 * 强征 collects, at a price that rises from 5 to 10 金币. The bottom bar's timer is then sped up for
 * 15 金币, and 征收 works again.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

import data.User;
import standin.AppRunner;
import standin.Player;
import testkit.CityKit;
import testkit.Game;

@RunWith(AppRunner.class)
public class TaxTest {
	@Test
	public void collectingStartsItsTimerWhichJinBiSpeedUpAndForcedCollectingCostsJinBi() throws Exception {
		Game game = Game.enterCity();
		Player p = game.player;
		CityKit.openBuilding(game, Player.GUANFU);
		game.tapButton("征收");
		game.tapButton("征收");
		game.waitForText("征收获得300银币，本日还剩4次征收");
		// A start of 10000 plus 300 collected gives 10300.
		assertEquals(10300, User.instance.gameinfo.gold);
		game.tapButton("返回");
		// While the 征收 timer runs only 强征 collects, for 金币 that rise each time.
		game.waitFor("征收 disabled", 5000, () -> !game.button("征收").isEffect());
		game.tapButton("强征");
		game.waitForText("强制征收需要花费5金币");
		game.tapButton("确认");
		game.waitFor("a forced collection", 20000, () -> User.instance.gameinfo.gold == 10600);
		// The forced collection takes youxibi from 100 to 95 and adds another 300, making 10600.
		assertEquals(95, User.instance.gameinfo.youxibi);
		game.tapButton("返回");
		game.tapButton("强征");
		game.waitForText("强制征收需要花费10金币");
		// 取消 leaves the 10 金币 price unpaid, so youxibi stays at 95.
		game.tapButton("取消");
		game.tapButton("返回");

		// The bottom bar's 征收 countdown, tapped, ends the timer for 金币.
		assertTrue(User.instance.gameinfo.timecds[0] > 0);
		game.tap(CityKit.barTimer(0));
		game.waitForText("加速需要花费15金币");
		game.tapButton("确认");
		game.waitFor("the timer ended", 20000, () -> User.instance.gameinfo.timecds[0] == 0);
		// The 15 金币 speed-up takes youxibi from 95 to 80, on the server and on the client alike.
		assertEquals(80, p.youxibi);
		assertEquals(80, User.instance.gameinfo.youxibi);
		game.tapButton("征收");
		game.tapButton("征收");
		// The count left drops only from 4 to 3, so the 强征 did not use up a daily 征收.
		game.waitForText("本日还剩3次征收");
	}
}
