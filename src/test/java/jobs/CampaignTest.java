/*
 * Plays the campaign map through WarKit. One test attacks the first army, checks the battle
 * report, the costs and the result, replays the battle, and finds the army marked beaten back on
 * the map. The other marks every army of the first scene beaten on the server's player, then moves
 * between scenes with the map's arrows.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import data.User;
import org.junit.Test;
import org.junit.runner.RunWith;
import standin.AppRunner;
import standin.WarJobs;
import testkit.Game;
import testkit.WarKit;
import ui.SceneView;
import ui.WarView;

@RunWith(AppRunner.class)
public class CampaignTest {
	@Test
	public void theCampaignMapShowsTheScenesArmiesAndAnAttackIsWon() throws Exception {
		WarKit war = new WarKit(Game.enterCity());
		war.game.tapBar(6);
		war.waitForView(SceneView.class);
		assertEquals("黄巾之乱", User.instance.gameinfo.getCurScene().scenename);
		// Screenshots for looking over by hand. Nothing is asserted on them.
		war.game.device.shot("/tmp/war-scene.png");
		war.tapSprite("armys", 0);
		war.game.waitForText("攻击获得20军功");
		war.game.tapButton("攻击");
		war.waitForView(WarView.class);
		war.game.device.shot("/tmp/war-war.png");
		assertEquals("赵云, on his formation cell (1, 1)", "赵云", war.report().armyAttack.names[4]);
		assertTrue(war.result().contains("胜利,获得20军功"));
		// One 军令 taken by the attack.
		assertEquals(19, User.instance.gameinfo.curJunLingNum);
		// 500 of the pool used to fill 赵云 up to 1000 troops.
		assertEquals("赵云 filled from 500 to 1000 troops from the pool", 500, User.instance.gameinfo.bingli);
		war.game.tapButton("重放");
		// The replay is over once its 重放 button is gone again.
		war.game.waitFor("the replay", 30000, () -> !war.game.shows("重放"));
		war.result();
		war.game.tapButton("返回");
		war.waitForView(SceneView.class);
		// The beaten army is flagged dabai once the map is shown again.
		assertTrue(User.instance.gameinfo.getCurScene().armys[0].dabai);
	}

	@Test
	public void thePassedSceneOpensTheNextByItsArrow() throws Exception {
		WarKit war = new WarKit(Game.enterCity());
		// With all of the first scene's armies beaten, the map opens on the next scene, 讨伐董卓.
		for (WarJobs.Npc n : war.game.server.world.war.scenes.get(0).armies) {
			war.game.player.war.beaten.add(n.id);
		}
		war.game.tapBar(6);
		war.waitForView(SceneView.class);
		assertEquals("讨伐董卓", User.instance.gameinfo.getCurScene().scenename);
		// leftpos moves back a scene and rightpos forward again. Each move waits for the client's
		// current scene to change.
		war.tapRect("leftpos");
		war.game.waitFor("the first scene", 30000,
				() -> "黄巾之乱".equals(User.instance.gameinfo.getCurScene().scenename));
		war.tapRect("rightpos");
		war.game.waitFor("the next scene", 30000,
				() -> "讨伐董卓".equals(User.instance.gameinfo.getCurScene().scenename));
	}
}
