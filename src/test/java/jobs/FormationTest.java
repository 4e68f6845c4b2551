package jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.AppRunner;
import standin.Player;
import testkit.Game;
import testkit.GeneralKit;
import ui.BuZhenItemSelJiangBig;

/** Job 21: 布阵 at the 点将台, and the cells the formation's level keeps shut. */
@RunWith(AppRunner.class)
public class FormationTest {
	@Test
	public void placesTheGeneralOnAnotherCellAndKeepsIt() throws Exception {
		Game game = GeneralKit.city();
		GeneralKit.openBuilding(game, Player.DIANJIANGTAI);
		GeneralKit.press(game, "布阵");
		GeneralKit.tapCell(game, 0, 1);
		GeneralKit.top(game, BuZhenItemSelJiangBig.class);
		GeneralKit.press(game, "上阵");
		GeneralKit.press(game, "确认");
		byte[] cells = { -1, 0, -1, -1, -1, -1, -1, -1, -1 };
		game.waitFor("the formation kept", 30000, () -> game.player.gen.formation().posjiang[1] == 0);
		assertArrayEquals(cells, game.player.gen.formation().posjiang);
		GeneralKit.closeAll(game);

		GeneralKit.openBuilding(game, Player.DIANJIANGTAI);
		GeneralKit.press(game, "布阵");
		assertEquals(",赵云,,,,,,,,", GeneralKit.cells(game));
		GeneralKit.closeAll(game);
	}

	@Test
	public void aShutCellOpensNoChoice() throws Exception {
		Game game = GeneralKit.city();
		GeneralKit.openBuilding(game, Player.DIANJIANGTAI);
		GeneralKit.press(game, "布阵");
		GeneralKit.tapCell(game, 2, 0);
		GeneralKit.tapCell(game, 0, 1);
		GeneralKit.top(game, BuZhenItemSelJiangBig.class);
		assertEquals("only the open cell's choice", 1, game.find(BuZhenItemSelJiangBig.class).size());
		GeneralKit.closeAll(game);
	}
}
