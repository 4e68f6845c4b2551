/*
 * Runs the academy's technology upgrade through the client. It opens the building and its 科技 tab,
 * taps 升级, then checks the client's numbers and the server's player record against each other.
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
public class AcademyTest {
	@Test
	public void researchRaisesATechnologyForJunGongAndStartsTheTechnologyTimer() throws Exception {
		Game game = Game.enterCity();
		CityKit.openBuilding(game, Player.SHUYUAN);
		game.tapButton("科技");
		game.waitForText("提高农田的粮食产量");
		assertEquals(0, User.instance.gameinfo.kejis.levels[0]);
		game.tapButton("升级");
		// The level changes only when the server's reply arrives, hence the wait.
		game.waitFor("level 1", 20000, () -> User.instance.gameinfo.kejis.levels[0] == 1);
		// After the upgrade: the 军功 left, the next level's cost and timer slot 2, as the client
		// read them.
		assertEquals(400, User.instance.gameinfo.jungong);
		assertEquals(200, User.instance.gameinfo.kejis.upNeedJunGong[0]);
		assertEquals(1800, User.instance.gameinfo.timecds[2]);
		assertEquals(1, game.player.city.kejiLevels[0]);
		// With the timer running, the client disables 升级.
		game.waitFor("升级 disabled", 5000, () -> !game.button("升级").isEffect());
	}
}
