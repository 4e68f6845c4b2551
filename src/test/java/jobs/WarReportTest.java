package jobs;

import static org.junit.Assert.assertEquals;

import data.User;
import org.junit.Test;
import org.junit.runner.RunWith;
import standin.AppRunner;
import standin.GameServer;
import standin.Player;
import standin.WarJobs;
import testkit.WarKit;
import ui.UiStatics;
import ui.WarView;

@RunWith(AppRunner.class)
public class WarReportTest {
	@Test
	public void theReportOfAnAttackOnTheCityIsReplayedFromItsMail() throws Exception {
		WarKit war = WarKit.enter();
		Player li = war.role("李四");
		li.country = 1;
		Player me = war.game.player;
		WarJobs.attackCity(war.game.server, li, me.qvyuId, me.qvyuItemId, me.qvyuItemPosId,
				new GameServer.Reply());
		war.game.waitFor("the mail", 30000, () -> User.instance.gameinfo.mails.size() == 1);
		war.game.tap(UiStatics.xinitem);
		war.game.tapButton("战报");
		war.waitForView(WarView.class);
		assertEquals("李四", war.report().attackName);
	}
}
