/*
 * Drives the region map through WarKit for three city actions: conquering a city, changing the
 * player's own city message, and replaying an attack report from mail. openCity is shared by the
 * first two tests. It needs a WarKit whose game has entered the city, then opens the map from bar
 * 7 and taps the city sprite by index. Index 0 is the player's own city.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import data.User;
import org.junit.Test;
import org.junit.runner.RunWith;
import standin.AppRunner;
import standin.GameServer;
import standin.Player;
import standin.WarJobs;
import testkit.Game;
import testkit.WarKit;
import ui.QvYuView;
import ui.UiStatics;
import ui.WarView;

@RunWith(AppRunner.class)
public class CityTest {
	/** Opens the region map and the dialog of the city at place i. */
	private static void openCity(WarKit war, int i) throws Exception {
		war.game.tapBar(7);
		war.waitForView(QvYuView.class);
		war.tapSprite("citys", i);
		// The dialog must be up, shown by its 返回 label, before tips are dismissed, or the tips
		// could cover it.
		war.game.waitForText("返回");
		war.game.dismissTips();
	}

	@Test
	public void aCityOfTheSameCountryIsConqueredForPrestige() throws Exception {
		WarKit war = new WarKit(Game.enterCity());
		// The role keeps its default country here, while the attack test below sets country 1.
		war.game.role("李四");
		openCity(war, 1);
		war.game.tapButton("征服");
		war.waitForView(WarView.class);
		assertTrue(war.result().contains("胜利,获得20声望，李四成为您的属臣"));
		// The client's stored prestige must match the 20 named in the battle result.
		assertEquals(20, User.instance.gameinfo.shengwang);
	}

	@Test
	public void theOwnCitysMessageIsChanged() throws Exception {
		WarKit war = new WarKit(Game.enterCity());
		openCity(war, 0);
		war.game.tapButton("修改");
		war.game.type("请输入新留言", "欢迎来访");
		// The first 修改 opens the form and this second one submits it.
		war.game.tapButton("修改");
		war.game.waitForText("留言:欢迎来访");
	}

	@Test
	public void theReportOfAnAttackOnTheCityIsReplayedFromItsMail() throws Exception {
		WarKit war = new WarKit(Game.enterCity());
		Player li = war.game.role("李四");
		li.country = 1;
		Player me = war.game.player;
		// The attack runs on the server against the player's region coordinates, so the client
		// learns of it only through mail.
		WarJobs.attackCity(war.game.server, li, me.qvyuId, me.qvyuItemId, me.qvyuItemPosId,
				new GameServer.Reply());
		war.game.waitFor("the mail", 30000, () -> User.instance.gameinfo.mails.size() == 1);
		war.game.tap(UiStatics.xinitem);
		war.game.tapButton("战报");
		war.waitForView(WarView.class);
		assertEquals("李四", war.report().attackName);
	}
}
