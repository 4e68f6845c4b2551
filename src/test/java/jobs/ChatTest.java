/*
 * Drives the chat box, ChatItemBig, through its text field, send button, channel choice and
 * settings. Lines from other roles are sent straight from the server with SocialJobs.chat. Most
 * tests start from chat(), which enters the city with the role in legion 7 and opens the chat box.
 * The last one instead creates a legion during the session.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;

import data.User;
import standin.AppRunner;
import standin.Player;
import standin.SocialJobs;
import testkit.Game;
import testkit.GeneralKit;
import testkit.LegionKit;
import testkit.SocialKit;
import ui.ChatItemBig;
import ui.ChooseGroup;
import ui.MyItem;
import ui.UiStatics;

/** Jobs 47 and 48: chat on its channels, and its settings. The role is in legion 7. */
@RunWith(AppRunner.class)
public class ChatTest {
	@Test
	public void aLineReachesThePlayersOfItsChannel() throws Exception {
		Game game = chat();
		say(game, "大家好");
		game.waitForText("张三: 大家好");

		Player li = game.role("李四");
		Player wang = game.role("王五");
		li.juntuanid = 7;
		wang.juntuanid = 8;
		// Sent on channel 4: only 李四, in the role's legion 7, is heard, and 王五 in legion 8 is not.
		SocialJobs.chat(game.server, wang, "偷袭", (byte) 4);
		SocialJobs.chat(game.server, li, "集合", (byte) 4);
		game.waitForText("李四: 集合");
		assertFalse(game.shows("王五: 偷袭"));

		channel(game, "军团");
		say(game, "收到");
		game.waitForText("张三: 收到");
	}

	@Test
	public void worldChatCostsAGoldCoinOnceConfirmed() throws Exception {
		Game game = chat();
		int youxibi = game.player.youxibi;
		channel(game, "世界");
		say(game, "招兵买马");
		// World chat asks for confirmation before spending 1 金币.
		game.waitForText("世界聊天需要花费1金币是否继续？");
		game.tapButton("确认");
		game.waitForText("张三: 招兵买马");
		// The spend is checked both in the client and on the server's player.
		game.waitFor("the coin spent", 30000, () -> User.instance.gameinfo.youxibi == youxibi - 1);
		assertEquals(youxibi - 1, game.player.youxibi);
	}

	@Test
	public void theSettingsFilterWhatIsShownAndReceived() throws Exception {
		Game game = chat();
		say(game, "你好");
		game.waitForText("张三: 你好");
		// Showing only 系统 hides the players' lines. Receiving all keeps the server's setting at 0.
		settings(game, "系统", "接收全部");
		game.waitFor("the players' lines hidden", 30000, () -> !game.shows("张三: 你好"));
		assertEquals(0, game.player.chatrecsetting);

		settings(game, "全部", "不接收聊天");
		// 不接收聊天 is stored as 2. The lines shown earlier come back under 全部, but a new line is
		// refused by the client.
		game.waitFor("the setting sent", 30000, () -> game.player.chatrecsetting == 2);
		assertTrue(game.shows("张三: 你好"));
		say(game, "还在吗");
		game.waitForText("您已经把聊天设为不接收状态，请在设置里面更改");
	}

	@Test
	public void aLegionCreatedInTheSessionHasItsChannel() throws Exception {
		Game game = Game.enterCity();
		LegionKit kit = new LegionKit(game);
		kit.openList();
		kit.create("飞虎", "同心协力");
		// Waits for the client to hold the new legion, so the legion channel has a legion to use.
		game.waitFor("the legion", 30000, () -> User.instance.gameinfo.juntuandataself != null);
		GeneralKit.closeAll(game);
		SocialKit.open(game, UiStatics.xiaoItem, ChatItemBig.class);
		channel(game, "军团");
		say(game, "集合");
		game.waitForText("张三: 集合");
	}

	private static Game chat() throws Exception {
		// The role starts in legion 7, so the legion channel works from the start.
		Game game = Game.enterCity(p -> p.juntuanid = 7);
		SocialKit.open(game, UiStatics.xiaoItem, ChatItemBig.class);
		return game;
	}

	private static void say(Game game, String text) {
		game.type("请输入聊天内容", text);
		GeneralKit.tap(game, ChatItemBig.class, "buttonFaSong");
	}

	/** Opens the channel choice by its shown option and picks the channel to. */
	private static void channel(Game game, String to) {
		// receivetype and its items are private, so they are read by reflection. The option now
		// selected is tapped to open the channel list.
		ChooseGroup group = (ChooseGroup) Game.get(Game.field(ChatItemBig.class, "receivetype"),
				game.find(ChatItemBig.class).get(0));
		Vector<?> options = (Vector<?>) Game.get(Game.field(ChooseGroup.class, "items"), group);
		game.tap((MyItem) options.get(group.GetSelectIndex()));
		SocialKit.choose(game, to);
	}

	private static void settings(Game game, String show, String receive) {
		GeneralKit.tap(game, ChatItemBig.class, "buttonSetting");
		game.waitForText("省流量设定");
		SocialKit.choose(game, show);
		SocialKit.choose(game, receive);
		game.tapButton("保存");
	}
}
