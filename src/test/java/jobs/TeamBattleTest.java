/*
 * Covers team battles against 张角, the team army of the first war scene. One test creates and
 * starts a team and reads its report; the other joins and then leaves a team that 李四 created on
 * the server. openTeams adds every army of scene 0 to the role's beaten set on the server. It then
 * opens the scene map from bar button 6, pages to scene 0, picks army sprite 6 and taps 攻击,
 * waiting for the team dialog's 离开.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import data.User;
import org.junit.Test;
import org.junit.runner.RunWith;
import standin.AppRunner;
import standin.Player;
import standin.WarJobs;
import testkit.Game;
import testkit.WarKit;
import ui.NpcTuanZhanItemSmall;
import ui.SceneView;
import ui.TuanZhanItem;
import ui.WarView;

@RunWith(AppRunner.class)
public class TeamBattleTest {
	/** Opens the team dialog of 张角, the first scene's team army, the armies before it beaten. */
	private static WarKit openTeams(WarKit war) throws Exception {
		for (WarJobs.Npc n : war.game.server.world.war.scenes.get(0).armies) {
			// Adding each army id of scene 0 to beaten leaves the team army open to attack, as the
			// test expects.
			war.game.player.war.beaten.add(n.id);
		}
		war.game.tapBar(6);
		war.waitForView(SceneView.class);
		war.tapRect("leftpos");
		// One tap of leftpos must land on seneid 0; the wait fails otherwise.
		war.game.waitFor("the first scene", 30000, () -> User.instance.gameinfo.getCurScene().seneid == 0);
		war.tapSprite("armys", 6);
		war.game.tapButton("攻击");
		war.game.waitForText("离开");
		return war;
	}

	@Test
	public void aTeamIsCreatedAndStartedAndItsReportRead() throws Exception {
		WarKit war = openTeams(new WarKit(Game.enterCity()));
		war.game.tapButton("新建");
		// After 新建 the client must hold tuanzhanstatus 1 and exactly one id in zuzhiids.
		war.game.waitFor("the new team", 30000, () -> User.instance.gameinfo.tuanzhanstatus == 1
				&& User.instance.gameinfo.npctuandata.zuzhiids.length == 1);
		war.game.tapButton("开始");
		war.game.waitFor("the team report", 30000, () -> !war.game.find(TuanZhanItem.class).isEmpty());
		war.game.waitForText("攻方胜利,获得150军功");
		war.game.tapButton("返回");
		war.game.tapButton("战报");
		war.waitForView(WarView.class);
		// The report's defender name shows the battle was fought against 张角.
		assertEquals("张角", war.report().defenceName);
	}

	@Test
	public void anotherRolesTeamIsJoinedAndLeft() throws Exception {
		WarKit war = new WarKit(Game.enterCity());
		Player li = war.game.role("李四");
		WarJobs.createTeam(war.game.server, li, 7);
		openTeams(war);
		war.game.tap(war.game.find(NpcTuanZhanItemSmall.class).get(0));
		war.game.tapButton("加入");
		// Joining sets tuanzhanstatus 2 and grows the first team's name list from 1 to 2 entries.
		war.game.waitFor("joining", 30000, () -> User.instance.gameinfo.tuanzhanstatus == 2
				&& User.instance.gameinfo.npctuandata.datas[0].name.length == 2);
		war.game.tapButton("退出");
		// Leaving returns the status to 0 and the list to 1 entry, and the dialog offers 加入 again.
		war.game.waitFor("leaving", 30000, () -> User.instance.gameinfo.tuanzhanstatus == 0
				&& User.instance.gameinfo.npctuandata.datas[0].name.length == 1);
		assertTrue(war.game.button("加入") != null);
	}
}
