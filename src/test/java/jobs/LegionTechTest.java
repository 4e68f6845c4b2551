/*
 * Creates the player's own legion, opens 科技, waits for its three technology rows and picks the
 * second. It then donates half its merit, which must leave 250 on the client and add 250 to that
 * technology.
 */
package jobs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;

import data.JunTuanKeJiDataOne;
import data.User;
import standin.AppRunner;
import testkit.Game;
import testkit.LegionKit;
import ui.JunKeJiItemSmall;

@RunWith(AppRunner.class)
public class LegionTechTest {
	@Test
	public void donateMeritToATechnology() throws Exception {
		Game game = Game.enterCity();
		LegionKit kit = new LegionKit(game);
		kit.legion(game.player, "飞虎", "同心协力");
		kit.enter("飞虎");
		game.tapButton("科技");
		game.waitFor("the technologies", 30000, () -> game.find(JunKeJiItemSmall.class).size() == 3);
		game.tap(game.find(JunKeJiItemSmall.class).get(1));
		game.waitForText("提升全体成员的防御");
		game.tapButton("捐献");
		kit.pickHalf();
		game.waitFor("the merit given", 30000, () -> User.instance.gameinfo.jungong == 250);
		// Index 1 is the same technology as the tapped row.
		JunTuanKeJiDataOne tech = (JunTuanKeJiDataOne) User.instance.gameinfo.junselfkeji.kejis.get(1);
		assertEquals(250, tech.curjungong);
	}
}
