/*
 * Occupies and then abandons site 0 of a farm map, opened from bar 9, and of a silver-mine map,
 * opened through the region map's 银矿. occupyAndAbandon wins the battle, returns to the map, and
 * checks the client's ResInfo. A held site shows playerindex 0 and capturename 张三, and an
 * abandoned one shows -1 and an empty name. The Supplier is called again at each check, so every
 * check reads the current field.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import data.ResInfo;
import data.User;
import java.util.function.Supplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import standin.AppRunner;
import testkit.Game;
import testkit.WarKit;
import ui.FarmView;
import ui.QvYuView;
import ui.WarView;
import ui.YinKuangView;

@RunWith(AppRunner.class)
public class LandTest {
	/** Occupies site 0 of the view, then abandons it; info gives the client's list of sites. */
	private static void occupyAndAbandon(WarKit war, Class<?> view, String sprites, Supplier<ResInfo> info)
			throws Exception {
		war.tapSprite(sprites, 0);
		war.game.tapButton("占领");
		war.waitForView(WarView.class);
		assertTrue(war.result().contains("胜利"));
		war.game.tapButton("返回");
		// The map must be back before its sprite can be tapped again.
		war.waitForView(view);
		war.game.waitFor("the site held", 30000, () -> info.get().playerindex == 0);
		assertEquals("张三", info.get().data[0].capturename);
		war.tapSprite(sprites, 0);
		war.game.tapButton("放弃");
		war.game.waitFor("the site given up", 30000, () -> info.get().playerindex == -1);
		assertEquals("", info.get().data[0].capturename);
	}

	@Test
	public void aFarmIsOccupiedAndAbandoned() throws Exception {
		WarKit war = new WarKit(Game.enterCity());
		war.game.tapBar(9);
		war.waitForView(FarmView.class);
		occupyAndAbandon(war, FarmView.class, "farms", () -> User.instance.gameinfo.farminfo);
	}

	@Test
	public void aSilverMineIsOccupiedAndAbandoned() throws Exception {
		WarKit war = new WarKit(Game.enterCity());
		war.game.tapBar(7);
		war.waitForView(QvYuView.class);
		war.game.tapButton("银矿");
		war.waitForView(YinKuangView.class);
		occupyAndAbandon(war, YinKuangView.class, "guangs", () -> User.instance.gameinfo.kuanginfo);
	}
}
