/*
 * The cultivation tests read the JiangLingInfo that the panel shows. A roll fills taddtmp, yaddtmp
 * and zaddtmp. 替换 then copies them into tadd, yadd and zadd and clears the temporary values, while
 * 维持 clears them and keeps the old ones. Recruiting and dismissing move general 3 between SERVING
 * and FREE on the server, and checkJiangZaiZhi reports the same change on the client.
 */
package jobs;

import static org.junit.Assert.assertEquals;

import data.JiangLingInfo;
import data.User;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.AppRunner;
import standin.General;
import standin.Player;
import testkit.Game;
import testkit.GeneralKit;
import ui.JiangBeiYangItemBig;
import ui.ZhaoMuItemBig;

/** Jobs 23 and 24 at the 点将台: cultivating (培养, 替换, 维持), recruiting and dismissing. */
@RunWith(AppRunner.class)
public class GeneralsTest {
	@Test
	public void cultivatesThenReplacesThenKeeps() throws Exception {
		Game game = Game.enterCity();
		// The chained assignment sets 500 merit on the server and keeps the value for the cost
		// check.
		int jungong = game.player.jungong = 500;
		JiangLingInfo j = cultivate(game);
		// The roll is captured before 替换 clears the temporary fields.
		int t = j.taddtmp, y = j.yaddtmp, z = j.zaddtmp;
		// 500 - 50 leaves 450.
		assertEquals("普通洗 costs 50 军功", jungong - 50, User.instance.gameinfo.jungong);
		GeneralKit.tap(game, JiangBeiYangItemBig.class, "buttonTiHuan");
		game.waitFor("the new attributes", 30000, () -> j.taddtmp == 0 && j.tadd == t && j.yadd == y && j.zadd == z);

		// The return value is dropped: the test goes on using the first j, so its waits rely on
		// the panel showing that same JiangLingInfo again.
		cultivate(game);
		GeneralKit.tap(game, JiangBeiYangItemBig.class, "buttonWeiZhi");
		game.waitFor("the old attributes kept", 30000, () -> j.zaddtmp == 0);
		// 维持 keeps the z taken by the earlier 替换, and the server's general 0 must agree.
		assertEquals(z, j.zadd);
		assertEquals(z, game.player.generals.get(0).zadd);
	}

	/** Opens 培养 and rolls with 军功; the general the panel shows, with its roll. */
	private static JiangLingInfo cultivate(Game game) {
		// All panels are closed first, so 培养 is always opened fresh from the city.
		GeneralKit.closeAll(game);
		GeneralKit.open(game, Player.DIANJIANGTAI, "培养");
		JiangLingInfo j = GeneralKit.jiang(game, JiangBeiYangItemBig.class);
		GeneralKit.tap(game, JiangBeiYangItemBig.class, "buttonBeiYang");
		game.waitFor("a roll", 30000, () -> j.zaddtmp > 0);
		return j;
	}

	@Test
	public void recruitsAndDismisses() throws Exception {
		Game game = Game.enterCity();
		GeneralKit.open(game, Player.DIANJIANGTAI, "招募");
		GeneralKit.tapRow(game, "张飞");
		GeneralKit.tap(game, ZhaoMuItemBig.class, "buttonZhaoMu");
		game.waitFor("张飞 serving", 30000, () -> User.instance.gameinfo.checkJiangZaiZhi("张飞"));
		assertEquals(General.SERVING, game.player.generals.get(3).state);

		GeneralKit.tapRow(game, "张飞");
		GeneralKit.tap(game, ZhaoMuItemBig.class, "buttonXiaYe");
		game.waitFor("张飞 gone", 30000, () -> !User.instance.gameinfo.checkJiangZaiZhi("张飞"));
		assertEquals(General.FREE, game.player.generals.get(3).state);
	}

	@Test
	public void withoutJungongNoRoll() throws Exception {
		Game game = Game.enterCity();
		// 10 merit is below the 50 that a roll costs.
		game.player.jungong = 10;
		GeneralKit.open(game, Player.DIANJIANGTAI, "培养");
		GeneralKit.tap(game, JiangBeiYangItemBig.class, "buttonBeiYang");
		game.waitForText("没有足够军功，攻打npc可获得军功");
		// A refused roll leaves the temporary value at 0.
		assertEquals(0, GeneralKit.jiang(game, JiangBeiYangItemBig.class).zaddtmp);
	}
}
