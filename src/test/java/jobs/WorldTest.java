/*
 * Covers the world map opened from bar button 8: a region's dialog and investing silver in it,
 * dragging the map to its limits, migrating the city, and joining and leaving the region war.
 * openRegion enters the city, opens WorldView, taps sprite i of citys and waits for 迁移 before
 * clearing the tips. Each test starts from a fresh city.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import data.User;
import org.junit.Test;
import org.junit.runner.RunWith;
import standin.AppRunner;
import untill.WGUntill;
import testkit.Game;
import testkit.WarKit;
import ui.QvYuView;
import ui.WorldView;

@RunWith(AppRunner.class)
public class WorldTest {
	/** Opens the world map and the dialog of region i. */
	private static WarKit openRegion(int i) throws Exception {
		WarKit war = new WarKit(Game.enterCity());
		war.game.tapBar(8);
		war.waitForView(WorldView.class);
		war.tapSprite("citys", i, 23, 19);
		war.game.waitForText("迁移");
		war.game.dismissTips();
		return war;
	}

	@Test
	public void theWorldMapShowsTheRegionAndSilverIsInvestedInIt() throws Exception {
		WarKit war = openRegion(0);
		assertTrue(war.game.shows("建业\n等级上限: 60 本国占有: 0 ；水乡,银矿产量加一成 ；吴国都城"));
		war.game.tapButton("投资");
		war.game.tapButton("确认");
		war.game.waitForText("投资成功，您共向建业投资100银币，本国占有100%");
		// 100 silver is the whole investment, so gold drops from 10000 to 9900.
		assertEquals(9900, User.instance.gameinfo.gold);
		// As the only investor, the role's country holds 100 in zhanyoulv of region 0.
		assertEquals(100, User.instance.gameinfo.worldinfo.cityinfos[0].zhanyoulv);
	}

	@Test
	public void theMapIsDraggedNoFurtherThanItsRightAndBottomEdges() throws Exception {
		WarKit war = new WarKit(Game.enterCity());
		war.game.tapBar(8);
		war.waitForView(WorldView.class);
		for (int i = 0; i < 8; i++) {
			// Each drag moves 220 pixels toward the top left, which pushes the view right and
			// down. Eight of them carry it past both edges.
			war.game.device.drag(230, 270, 10, 50);
		}
		Object view = war.screen();
		int right = (Integer) Game.get(Game.field(WorldView.class, "maxright"), view);
		int down = (Integer) Game.get(Game.field(WorldView.class, "maxdown"), view);
		// The clamp leaves screenX at maxright - SW and screenY at maxdown - SH, so the last
		// screen's width still fits.
		assertEquals(right - WGUntill.SW, Game.get(Game.field(WorldView.class, "screenX"), view));
		assertEquals(down - WGUntill.SH, Game.get(Game.field(WorldView.class, "screenY"), view));
	}

	@Test
	public void theCityMigratesToAnotherRegion() throws Exception {
		WarKit war = openRegion(1);
		war.game.tapButton("迁移");
		war.waitForView(QvYuView.class);
		assertEquals("吴郡", User.instance.gameinfo.qvyuinfo.name);
		// After the migration, the first city listed in the region shown is the role's own.
		assertEquals(war.game.player.id, ((data.QvYuCityInfo) User.instance.gameinfo.qvyuinfo.citys.get(0)).playerid);
	}

	@Test
	public void theRegionWarIsJoinedAndLeft() throws Exception {
		WarKit war = openRegion(0);
		war.game.tapButton("区战");
		// Both buttons are fields of the dialog (one drawn): wait for the counts, not their labels.
		war.game.tapButton("加入");
		// The role's city is in 建业, so its count rises from 0 to 1 on joining and falls back to 0
		// on leaving.
		war.game.waitForText("许昌:0/20\n建业:1/20");
		war.game.tapButton("退出");
		war.game.waitForText("许昌:0/20\n建业:0/20");
	}
}
