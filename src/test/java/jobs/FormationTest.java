package jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.AppRunner;
import standin.General;
import standin.Player;
import testkit.Game;
import testkit.GeneralKit;
import ui.BuZhenItemSelJiangBig;

/** Job 21: 布阵 at the 点将台, and the cells' choices of generals. */
@RunWith(AppRunner.class)
public class FormationTest {
	/** The city of a role whose 张飞 serves on the cell (1, 0), as the 赵云 it started with on (1, 1). */
	private static Game city() throws Exception {
		Game game = Game.enterCity();
		game.player.generals.get(3).state = General.SERVING; // before the program asks for them
		game.player.gen.formation().posjiang[3] = 3;
		GeneralKit.open(game, Player.DIANJIANGTAI, "布阵");
		return game;
	}

	@Test
	public void placesTheGeneralOnAnotherCellAndKeepsIt() throws Exception {
		Game game = city();
		GeneralKit.tapCell(game, 0, 1);
		GeneralKit.tapRow(game, "赵云");
		GeneralKit.press(game, "上阵");
		GeneralKit.press(game, "确认");
		game.waitFor("the formation kept", 30000, () -> game.player.gen.formation().posjiang[1] == 0);
		assertArrayEquals(new byte[] { -1, 0, -1, 3, -1, -1, -1, -1, -1 }, game.player.gen.formation().posjiang);
		GeneralKit.closeAll(game);

		GeneralKit.open(game, Player.DIANJIANGTAI, "布阵");
		assertEquals(",赵云,,张飞,,,,,,", GeneralKit.cells(game));
	}

	@Test
	public void aCellOffersItsOwnGeneralAndAShutCellNone() throws Exception {
		Game game = city();
		GeneralKit.tapCell(game, 2, 0);
		GeneralKit.tapCell(game, 1, 0);
		assertEquals("张飞 (下阵)", "张飞", GeneralKit.jiang(game, BuZhenItemSelJiangBig.class).name);
		GeneralKit.press(game, "返回");
		assertEquals("only the open cell's choice", 0, game.find(BuZhenItemSelJiangBig.class).size());
	}
}
