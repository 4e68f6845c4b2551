/*
 * Covers the region screen opened from bar button 7: its paging, a city moving in while it is
 * open, and the 转到 number picker. openRegion taps the bar, waits for QvYuView and returns the same
 * WarKit, so a call can be nested inside the constructor call.
 */
package jobs;

import static org.junit.Assert.assertEquals;

import data.User;
import org.junit.Test;
import org.junit.runner.RunWith;
import standin.AppRunner;
import standin.Player;
import standin.WarJobs;
import testkit.Game;
import testkit.WarKit;
import ui.MyInputBoxNum;
import ui.QvYuView;

@RunWith(AppRunner.class)
public class RegionTest {
	private static WarKit openRegion(WarKit war) {
		war.game.tapBar(7);
		war.waitForView(QvYuView.class);
		return war;
	}

	@Test
	public void theRegionMapTurnsPagesAndShowsACityMovingIn() throws Exception {
		WarKit war = new WarKit(Game.enterCity());
		Player li = war.game.role("李四");
		// 李四 first moves to region 1, so the region shown, 建业, holds one city. Moving him to
		// region 0 afterwards adds his city while the view is open.
		WarJobs.migrate(war.game.server, li, 1);
		openRegion(war);
		assertEquals("建业", User.instance.gameinfo.qvyuinfo.name);
		assertEquals(1, User.instance.gameinfo.qvyuinfo.citys.size());
		WarJobs.migrate(war.game.server, li, 0);
		war.game.waitFor("李四's city", 30000, () -> User.instance.gameinfo.qvyuinfo.citys.size() == 2);
		war.tapRect("rightpos");
		// qvyuitemid counts pages from 0, so page 2 reads 1.
		war.game.waitFor("page 2", 30000, () -> User.instance.gameinfo.qvyuinfo.qvyuitemid == 1);
		war.tapRect("leftpos");
		war.game.waitFor("page 1", 30000, () -> User.instance.gameinfo.qvyuinfo.qvyuitemid == 0);
	}

	@Test
	public void 转到TakesANumberNoFurtherThanTheLastPage() throws Exception {
		WarKit war = openRegion(new WarKit(Game.enterCity()));
		war.game.tapButton("转到");
		war.game.waitFor("the number picker", 30000, () -> !war.game.find(MyInputBoxNum.class).isEmpty());
		MyInputBoxNum picker = war.game.find(MyInputBoxNum.class).get(0);
		for (int i = 0; i < 3; i++) {
			war.tapRect(picker, "posarrowRight");
		}
		// Three right-arrow taps raise the picker from its start to 3.
		assertEquals(3, picker.getNum());
		war.game.tapButton("确认");
		// Confirming 3 lands on qvyuitemid 2, the zero-based third page.
		war.game.waitFor("page 3", 30000, () -> User.instance.gameinfo.qvyuinfo.qvyuitemid == 2);
	}
}
