/*
 * Browses another role's legion and applies to join; the request must appear in its server
 * applicants. The test then creates and enters its own legion. The second test checks that an
 * empty name and an existing name are both refused, leaving the server's legion count unchanged
 * and the player still without a legion (-1).
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

import data.User;
import standin.AppRunner;
import standin.LegionJobs;
import testkit.Game;
import testkit.LegionKit;
import ui.MessageBox;

@RunWith(AppRunner.class)
public class LegionListTest {
	@Test
	public void browseApplyCreateAndEnter() throws Exception {
		Game game = Game.enterCity();
		LegionKit kit = new LegionKit(game);
		LegionJobs.Legion other = kit.legion(game.role("李四"), "铁血", "招兵买马");
		kit.openList();
		kit.legionRow("铁血");
		// The row shows level, owner, members out of places, and the notice.
		assertTrue(game.shows("铁血 Lv1\n军团长:李四\n成员:1/10\n公告:招兵买马"));
		game.tapButton("加入");
		game.waitForText("加入申请已经成功发送");
		assertTrue(other.applicants.contains(game.player));

		kit.back(MessageBox.class);
		kit.create("飞虎", "同心协力");
		kit.legionRow("飞虎");
		game.waitForText("飞虎 Lv1\n军团长:张三\n成员:1/10\n公告:同心协力");
		game.tapButton("进入");
		game.waitForText("公告:同心协力");
		assertEquals("飞虎", User.instance.gameinfo.juntuandataself.name);
	}

	@Test
	public void aNewLegionNeedsANameOfItsOwn() throws Exception {
		Game game = Game.enterCity();
		LegionKit kit = new LegionKit(game);
		kit.legion(game.role("王五"), "黑山", "守土");
		int legions = game.server.world.legions.legions.size();
		kit.openList();
		kit.create("", "同心协力");
		game.waitForText("输入不能为空");
		kit.back(MessageBox.class);
		game.type("请输入军团名称", "黑山");
		game.tapButton("确认");
		game.waitForText("军团名字已经存在");
		assertEquals(legions, game.server.world.legions.legions.size());
		assertEquals(-1, game.player.juntuanid);
	}
}
