/*
 * Checks two ways an attack on the first army of the campaign map is refused. With no 军令, the
 * client offers to buy some. Against an army whose attacks the server sets to 0, it offers a
 * forced attack paid in gold, which then leads to the battle view.
 */
package jobs;

import static org.junit.Assert.assertEquals;

import data.User;
import org.junit.Test;
import org.junit.runner.RunWith;
import standin.AppRunner;
import testkit.Game;
import testkit.WarKit;
import ui.SceneView;
import ui.WarView;

@RunWith(AppRunner.class)
public class AttackRefusedTest {
	/**
	 * Shared opening: enter the city, tap bar item 6 for the scene view, tap army 0 and wait for
	 * its 攻击 button.
	 */
	private static WarKit openFirstArmy() throws Exception {
		WarKit war = new WarKit(Game.enterCity());
		war.game.tapBar(6);
		war.waitForView(SceneView.class);
		war.tapSprite("armys", 0);
		war.game.waitForText("攻击");
		return war;
	}

	@Test
	public void withNo军令TheAttackOffersToBuySome() throws Exception {
		WarKit war = openFirstArmy();
		war.game.player.curJunLingNum = 0;
		war.game.tapButton("攻击");
		war.game.waitForText("购买军令");
	}

	@Test
	public void anArmyBeatenByOthersCanBeAttackedByForceForGold() throws Exception {
		WarKit war = openFirstArmy();
		// Changes the server's copy of army 0, which the client sees when it sends the attack.
		war.game.server.world.war.scenes.get(0).armies.get(0).attacks = 0;
		war.game.tapButton("攻击");
		war.game.waitForText("强制攻击");
		war.game.tapButton("确认");
		war.waitForView(WarView.class);
		// Waits until the client's youxibi reads 95, the balance once the forced attack is paid.
		war.game.waitFor("the gold paid", 30000, () -> User.instance.gameinfo.youxibi == 95);
		assertEquals("何仪", war.report().defenceName);
	}
}
