/*
 * Recruits through the barracks and then with 义兵. It checks 兵力 and 粮食 both in the client and on
 * the server's player.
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
public class BarracksTest {
	@Test
	public void recruitingCostsGrainAndVolunteersComeOnceATimer() throws Exception {
		Game game = Game.enterCity();
		Player p = game.player;
		CityKit.openBuilding(game, Player.BINGYING);
		game.tapButton("征兵");
		// The number actually set may differ from 30, so later checks use n.
		int n = CityKit.dragNumber(game, 30);
		game.tapButton("确认");
		game.waitFor("the recruits", 20000, () -> User.instance.gameinfo.bingli == 1000 + n);
		// Integer division: one grain for each two recruits from 5000, so n = 31 costs 15.
		assertEquals(5000 - n / 2, User.instance.gameinfo.liangshi);
		assertEquals(5000 - n / 2, p.liangshi);

		game.tapButton("义兵");
		game.waitForText("招募义兵成功！获得100兵力，本日还能招募2次");
		// 义兵 adds 100 on top of the 1000 + n left by the recruiting.
		assertEquals(1100 + n, User.instance.gameinfo.bingli);
		game.tapButton("返回");
		game.waitFor("义兵 disabled", 5000, () -> !game.button("义兵").isEffect());
	}
}
