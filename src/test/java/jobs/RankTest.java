/*
 * Walks the 官府's 升官 dialog. It covers the first rank, a salary paid only once a day, two donations
 * and a promotion. It then makes a vassal on the server and releases it from the 属臣 list. Every
 * step waits for its message or for GameInfo before the next tap, so each one acts on the server's
 * answer.
 */
package jobs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;

import data.User;
import standin.AppRunner;
import standin.CityJobs;
import standin.Player;
import testkit.CityKit;
import testkit.Game;
import ui.ShuChenItemSmall;

@RunWith(AppRunner.class)
public class RankTest {
	@Test
	public void theRankPaysOnceADayRisesByDonationAndTheVassalsCanBeReleased() throws Exception {
		Game game = Game.enterCity();
		Player p = game.player;
		CityKit.openBuilding(game, Player.GUANFU);
		game.tapButton("升官");
		game.waitForText("当前官职：亭长");
		game.tapButton("俸禄");
		game.waitForText("领取成功，共获得200银币");
		game.tapButton("返回");
		game.tapButton("俸禄");
		game.waitForText("一天只能领取俸禄一次");
		game.tapButton("返回");
		for (int i = 1; i <= 2; i++) {
			game.tapButton("捐献");
			game.waitForText("捐献成功,花费100军功，获得50声望");
			game.tapButton("返回");
			// shengwang is copied into a local per pass so that the lambda compares against 50
			// after the first donation and 100 after the second.
			int shengwang = 50 * i;
			game.waitFor("声望 " + shengwang, 5000, () -> User.instance.gameinfo.shengwang == shengwang);
		}
		// The expected 300 is the starting jungong less two donations of 100 each.
		assertEquals(300, User.instance.gameinfo.jungong);
		game.tapButton("返回");
		game.tapButton("升官");
		game.waitForText("当前官职：县令");
		game.tapButton("返回");

		Player vassal = game.role("李四");
		// makeVassal acts on the server, so the list opened by 属臣 must pick up a bond the client
		// never asked for.
		CityJobs.makeVassal(p, vassal);
		game.tapButton("属臣");
		game.waitFor("the vassal listed", 20000, () -> game.find(ShuChenItemSmall.class).size() == 1);
		game.tapButton("放弃");
		game.waitFor("the vassal released", 20000, () -> game.find(ShuChenItemSmall.class).isEmpty());
		// Release is checked on both sides: the vassal's zhugongid is back to 0 and the city's
		// vassals list is empty.
		assertEquals(0, vassal.zhugongid);
		assertEquals(0, p.city.vassals.size());
	}
}
