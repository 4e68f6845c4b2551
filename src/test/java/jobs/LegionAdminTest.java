/*
 * Tests legion management through LegionKit, which builds a legion on the server from an owner, a
 * name, a notice and optional members, then opens its home. The first test accepts one application
 * and rejects another, promotes and demotes a member, kicks him, and opens mail to one member and
 * to the whole legion. The second donates silver, buys more places, changes the notice and
 * disbands. The third removes the player's admin office after the home is open, so actions the
 * client still offers are refused or ignored.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

import data.User;
import standin.AppRunner;
import standin.LegionJobs;
import standin.Player;
import testkit.Game;
import testkit.LegionKit;
import ui.JunChengYuanItemBig;
import ui.JunShenQingItemBig;
import ui.JunTuanInfoItem;
import ui.MessageBox;
import ui.WriteMailItem;

@RunWith(AppRunner.class)
public class LegionAdminTest {
	@Test
	public void membersAndApplications() throws Exception {
		Game game = Game.enterCity();
		LegionKit kit = new LegionKit(game);
		Player wang = game.role("王五"), zhao = game.role("赵六");
		LegionJobs.Legion l = kit.legion(game.player, "飞虎", "同心协力", wang);
		// Applicants are added on the server before the home is opened, so the client lists them.
		l.applicants.add(zhao);
		l.applicants.add(game.role("孙七"));
		kit.enter("飞虎");
		game.tapButton("申请");
		kit.applicant("赵六");
		game.tapButton("同意");
		kit.applicant("孙七");
		game.tapButton("拒绝");
		// After the second answer no applicant is left.
		game.waitForText("没有人申请");
		kit.back(JunShenQingItemBig.class);

		game.tapButton("成员");
		kit.member("赵六");
		kit.member("王五");
		game.tapButton("设为");
		// 设为 makes the member an admin and 解除 reverts him to no office.
		game.waitForText("王五 Lv1\n职位:管理员");
		game.tapButton("解除");
		game.waitForText("王五 Lv1\n职位:无");
		game.tapButton("踢出");
		game.tapButton("确认");
		game.waitFor("王五 kicked out", 30000, () -> !game.shows("王五"));
		// The kicked member's legion id is cleared to -1 on the server.
		assertEquals(-1, wang.juntuanid);
		kit.member("赵六");

		game.tapButton("写信");
		// The mail form shows the chosen member's id as its recipient.
		game.waitForText(String.valueOf(zhao.id));
		kit.back(WriteMailItem.class);
		game.tapButton("群发");
		game.waitForText("群发");
		// qunid is read by reflection and must hold the legion's id for a mail to the whole
		// legion.
		assertEquals(String.valueOf(l.id), Game.get(Game.field(WriteMailItem.class, "qunid"),
				game.find(WriteMailItem.class).get(0)));
	}

	@Test
	public void silverGoldNoticeAndDisband() throws Exception {
		Game game = Game.enterCity();
		LegionKit kit = new LegionKit(game);
		LegionJobs.Legion l = kit.legion(game.player, "雄鹰", "同心协力");
		kit.enter("雄鹰");
		game.tapButton("捐献");
		kit.pickHalf();
		game.waitFor("the silver given", 30000, () -> User.instance.gameinfo.gold == 5000);
		// The donation raises the legion to level 3.
		assertEquals(3, User.instance.gameinfo.juntuandataself.level);
		game.tapButton("上限");
		game.tapButton("确认");
		game.waitFor("more places", 30000, () -> User.instance.gameinfo.juntuandataself.maxplayernum == 25);
		// Buying the extra places leaves 50 gold.
		assertEquals(50, User.instance.gameinfo.youxibi);
		game.tapButton("公告");
		game.type("请输入新的军团公告", "明日攻城");
		game.tapButton("确认");
		game.waitForText("公告:明日攻城");
		game.tapButton("解散");
		game.tapButton("确认");
		game.waitFor("no legion", 30000, () -> User.instance.gameinfo.juntuandataself == null);
		// Disbanding removes the legion from the server's list.
		assertFalse(game.server.world.legions.legions.contains(l));
	}

	@Test
	public void aPlainMemberMayNotLead() throws Exception {
		Game game = Game.enterCity();
		LegionKit kit = new LegionKit(game);
		LegionJobs.Legion l = kit.legion(game.role("李四"), "铁血", "招兵买马", game.player);
		// The player starts as an admin so that the home opens with admin actions.
		l.admins.add(game.player);
		kit.enter("铁血");
		// The owner takes the player's office while the player's legion home is open.
		l.admins.remove(game.player);
		game.tapButton("公告");
		game.type("请输入新的军团公告", "散伙");
		game.tapButton("确认");
		game.waitForText("没有权限");
		// The refused notice leaves the server's notice unchanged.
		assertEquals("招兵买马", l.notice);

		kit.back(MessageBox.class);
		kit.back(JunTuanInfoItem.class);
		game.tapButton("进入");
		game.waitFor("the legion home", 30000, () -> !game.find(JunTuanInfoItem.class).isEmpty());
		game.tap(game.button("申请"));
		game.tapButton("成员");
		kit.member("李四");
		game.tap(game.button("踢出"));
		game.tapButton("写信");
		game.waitFor("the mail writer", 30000, () -> !game.find(WriteMailItem.class).isEmpty());
		// The 申请 and 踢出 taps opened neither the application list nor a message box, while 写信 still
		// works for a plain member.
		assertTrue(game.find(JunShenQingItemBig.class).isEmpty());
		assertTrue(game.find(MessageBox.class).isEmpty());

		kit.back(WriteMailItem.class);
		kit.back(JunChengYuanItemBig.class);
		game.tapButton("退出");
		game.tapButton("确认");
		game.waitFor("no legion", 30000, () -> User.instance.gameinfo.juntuandataself == null);
		assertEquals(-1, game.player.juntuanid);
	}
}
