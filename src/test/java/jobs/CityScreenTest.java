/*
 * Checks the city screen against the server's record of the role. Building slot i of the role's
 * flat arrays is looked up at row i / Player.COLS, column i % Player.COLS, and must be empty
 * exactly where that slot's level is 0. The test then samples pixels of the top and bottom bars
 * and pushes a raised level from the server. It waits for a new CityView instance, then checks
 * that the bottom bar rebuilds the view with no building dialog left open.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;

import data.User;
import gameObject.Building;
import standin.AppRunner;
import standin.CityJobs;
import standin.Player;
import testkit.CityKit;
import testkit.Game;
import ui.CityView;

@RunWith(AppRunner.class)
public class CityScreenTest {
	@Test
	public void theCityShowsTheRolesBuildingsAndShowsThemAnewWhenTheLevelsArePushed() throws Exception {
		Game game = Game.enterCity();
		Player p = game.player;
		Building[][] b = CityKit.buildings(game);
		for (int i = 0; i < p.buildingTypes.length; i++) {
			Building s = b[i / Player.COLS][i % Player.COLS];
			// A level of 0 expects -1, and an empty slot also reads as -1, so a level-0 slot
			// passes only when it has no Building.
			assertEquals(p.buildingLevels[i] > 0 ? p.buildingTypes[i] : -1, s == null ? -1 : s.type);
		}
		// The bars draw the role's name, level and resources over the city.
		assertEquals(p.name, User.instance.gameinfo.name);
		assertEquals(p.gold, User.instance.gameinfo.gold);
		Bitmap screen = game.device.screen();
		// Non-black pixels show that the bars were drawn over the city.
		assertNotEquals(Color.BLACK, screen.getPixel(120, 4));
		for (int i = 0; i < 10; i++) {
			// x = 24 * i + 12 for i from 0 to 9 gives ten sample points 24 pixels apart on row
			// 310: 12, 36, ..., 228.
			assertNotEquals(Color.BLACK, screen.getPixel(24 * i + 12, 310));
		}

		// The old view is kept so that the wait can tell a rebuilt view by identity alone.
		CityView before = game.find(CityView.class).get(0);
		p.buildingLevels[5] = 3;
		CityJobs.pushBuildings(game.server, p);
		game.waitFor("the city shown anew", 40000, () -> game.find(CityView.class).get(0) != before);
		CityKit.openBuilding(game, Player.SHUYUAN);
		// The client's level read at (1, 2) must be the 3 that was pushed for slot 5.
		assertEquals(3, User.instance.getBuildLevel(1, 2));

		// 主城 on the bottom bar shows the city anew, without the dialog.
		CityView open = game.find(CityView.class).get(0);
		game.tapBar(5);
		game.waitFor("the city shown anew", 40000, () -> game.find(CityView.class).get(0) != open);
		assertEquals(false, game.shows("书院"));
	}
}
