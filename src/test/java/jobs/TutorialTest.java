/*
 * Logs in a new role and follows the tutorial's tips, each shown only after the action the one
 * before asked for. dismissTips clears each tip before the next tap. After nextLogin the tutorial
 * resumes where it stopped, so opening the 官府 brings its next tip.
 */
package jobs;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.AppRunner;
import standin.Player;
import testkit.CityKit;
import testkit.Game;

/** Job 62: the new player's tutorial, stepped by what the player does, its progress kept. */
@RunWith(AppRunner.class)
public class TutorialTest {
	@Test
	public void theTutorialFollowsThePlayerAndResumesAtTheNextLogin() throws Exception {
		Game game = Game.start();
		game.logIn(game.newRole().userid, "secret");
		game.tapServer();
		game.waitForCity();
		game.waitForText("欢迎来到傲视三国");
		// A tap at the middle of the 240 by 320 screen moves past the welcome tip.
		game.device.tap(120, 160);
		game.waitForText("首先请您点击下方菜单栏上的任务按钮");
		game.dismissTips();
		game.tapBar(2);
		game.waitForText("点击\"主城升级\" 任务使其高亮，并点击\"接受\"按钮");
		game.dismissTips();
		game.tapButton("接受");
		game.waitForText("接受任务成功，现在让我们来升级主城，首先点击\"返回\"按钮");
		game.dismissTips();
		game.tapButton("返回");
		game.waitForText("屏幕正中央的那个大建筑就是官府，点击它");
		game.dismissTips();

		// Opening the 官府 after the login brings the step that follows the last tip shown, so the
		// progress survived the login.
		game.nextLogin();
		CityKit.openBuilding(game, Player.GUANFU);
		game.waitForText("官府的等级代表了玩家的等级");
	}
}
