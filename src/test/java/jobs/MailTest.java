/*
 * Checks three mail flows. A mail sent on the server must be kept across a new login, read, and
 * answered, with the reply reaching the sender's server cache. A question to customer service must
 * come back as a 回复: mail and be recorded on the server as name, title and body joined by
 * full-width colons. A form with an empty title or body must stay open and record nothing.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

import data.MailData;
import data.User;
import standin.AppRunner;
import standin.Player;
import standin.SocialJobs;
import testkit.Game;
import testkit.SocialKit;
import ui.MailItemBig;
import ui.UiStatics;
import ui.WriteMailItem;

@RunWith(AppRunner.class)
public class MailTest {
	@Test
	public void aMailIsKeptReadAndRepliedTo() throws Exception {
		Game game = Game.enterCity();
		Player li = game.role("李四");
		// The mail goes out from the server side to the player's id.
		SocialJobs.mail(game.server, li, game.player.id, "约战", "明日城下一战", (byte) 2);
		// The client acknowledges the mail (46) when it saves its mails; the next game login
		// starts from what it saved.
		game.waitFor("the mail kept", 30000, () -> game.player.social.cached.isEmpty());
		game.nextLogin();
		SocialKit.open(game, UiStatics.xinitem, MailItemBig.class);
		assertTrue(game.shows("发信人:李四\n标题:约战"));
		assertTrue(game.shows("明日城下一战"));

		game.tapButton("回复");
		game.type("请输入标题", "应战");
		game.type("请输入内容", "恭候大驾");
		game.tapButton("发送");
		// The reply lands in the sender's server cache.
		game.waitFor("the reply at 李四's", 30000, () -> li.social.cached.size() == 1);
	}

	@Test
	public void customerServiceAnswersByMail() throws Exception {
		Game game = Game.enterCity();
		writeToCustomerService(game);
		game.type("请输入标题", "充值");
		game.type("请输入内容", "金币未到账");
		game.tapButton("发送");
		// The answer is the newest mail, whose title is the question's title prefixed with 回复:.
		game.waitFor("the answer", 30000, () -> newest() != null && newest().title.equals("回复:充值"));
		SocialKit.open(game, UiStatics.xinitem, MailItemBig.class);
		assertTrue(game.shows("发信人:游戏客服\n标题:回复:充值"));
		assertTrue(game.server.world.social.questions.contains("张三：充值：金币未到账"));
	}

	@Test
	public void aMailNeedsATitleAndABody() throws Exception {
		Game game = Game.enterCity();
		int asked = game.server.world.social.questions.size();
		writeToCustomerService(game);
		game.type("请输入标题", "");
		game.tapButton("发送");
		game.waitForText("输入不能为空");
		game.tapButton("返回");
		game.type("请输入标题", "充值");
		game.type("请输入内容", "");
		game.tapButton("发送");
		game.waitForText("输入不能为空");
		// The form stays open after each refusal.
		assertEquals(1, game.find(WriteMailItem.class).size());
		assertEquals(asked, game.server.world.social.questions.size());
	}

	private static MailData newest() {
		// Returns null for an empty mailbox; otherwise the first element is taken as the newest
		// mail.
		return User.instance.gameinfo.mails.isEmpty() ? null : (MailData) User.instance.gameinfo.mails.get(0);
	}

	private static void writeToCustomerService(Game game) throws Exception {
		// 客服 is reached through the help panel.
		SocialKit.open(game, UiStatics.helpitem, ui.HelpItemBig.class);
		game.tapButton("客服");
		game.waitFor("the mail form", 30000, () -> !game.find(WriteMailItem.class).isEmpty());
	}
}
