/*
 * Checks that the 征兵 number input caps recruits both at what liangshi can pay and at the troop
 * limit. recruitAll sets liangshi on the server, pushes it with message 41 and drags the input 110
 * pixels, past its end. It then waits for bingli to grow by the number the input held.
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
public class RecruitLimitTest {
	Game game;

	/** Pushes the role's grain, drags the recruit input past its end and recruits what it holds. */
	int recruitAll(int grain) throws Exception {
		game.player.liangshi = grain;
		game.server.push(game.player, 41, game.player::writeResources);
		game.waitFor("the grain pushed", 40000, () -> User.instance.gameinfo.liangshi == grain);
		game.tapButton("征兵");
		int n = CityKit.dragNumber(game, 110);
		int bingli = User.instance.gameinfo.bingli;
		game.tapButton("确认");
		game.waitFor("the recruits", 20000, () -> User.instance.gameinfo.bingli == bingli + n);
		return n;
	}

	@Test
	public void theRecruitInputStopsAtWhatTheGrainPaysAndAtTheTroopLimit() throws Exception {
		game = Game.enterCity();
		Player p = game.player;
		CityKit.openBuilding(game, Player.BINGYING);
		// 1000 liangshi yields 2000 recruits and is spent to 0, so each recruit costs half a unit.
		assertEquals(2000, recruitAll(1000));
		assertEquals(0, p.liangshi);
		// With 50000 liangshi the troop limit binds instead: 20000 less the 3000 troops already
		// held, which leaves bingli at maxBingLi.
		assertEquals(20000 - 3000, recruitAll(50000));
		assertEquals(p.maxBingLi, p.bingli);
	}
}
