/*
 * Opens the task list from bar button 2 and takes the 官府 task through 可接 and 进行中 back to 可接. Once
 * the server has raised the 官府 to level 2, accepting it goes straight to 完成, and the test claims
 * its 500 silver. act taps a button, waits for the state text and dismisses the tips before the
 * next tap.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

import data.User;
import standin.AppRunner;
import testkit.Game;
import testkit.SocialKit;
import ui.TaskItemBig;

/** Job 52: a task is accepted, cancelled, accepted again once its goal is reached, and claimed. */
@RunWith(AppRunner.class)
public class TaskTest {
	@Test
	public void aTaskIsAcceptedCancelledAndItsPrizeClaimed() throws Exception {
		Game game = Game.enterCity();
		game.tapBar(2);
		game.waitFor("the tasks", 30000, () -> !game.find(TaskItemBig.class).isEmpty());
		game.dismissTips();
		assertTrue(game.shows("状态:可接") && game.shows("奖励:银币500 ") && game.shows("将官府升到2级"));
		act(game, "接受", "状态:进行中");
		act(game, "取消", "状态:可接");

		// guanFu raises the level on the server, so the second 接受 finds the goal already met.
		SocialKit.guanFu(game.player, 2);
		act(game, "接受", "状态:完成");
		int gold = User.instance.gameinfo.gold;
		game.tapButton("领取");
		game.waitForText("完成任务主城升级，获得银币500");
		assertEquals(gold + 500, User.instance.gameinfo.gold);
		// After the claim, the next task in line, the 兵营 one, takes its place.
		assertTrue(game.shows("状态:可接") && game.shows("奖励:粮食1000 ") && game.shows("将兵营升到2级"));
	}

	private static void act(Game game, String button, String state) {
		game.tapButton(button);
		game.waitForText(state);
		game.dismissTips();
	}
}
