/*
 * Checks each way of leaving the program: 退出 on the start screen, the back key with 确认, 退出 on the
 * server list after logging in, and bar 0 in the city. ExitWatch is opened in try-with-resources,
 * so it is closed even when a step fails.
 */
package jobs;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.AppRunner;
import standin.World;
import testkit.AccountKit;
import testkit.Game;

@RunWith(AppRunner.class)
public class ExitTest {
	@Test
	public void everyExitAsksToEndTheProgram() throws Exception {
		Game game = Game.start();
		World.Account a = game.newRole();
		try (AccountKit.ExitWatch exit = new AccountKit.ExitWatch()) {
			exit.expectExit(game, () -> game.tapButton("退出"));
			// The back key asks first; 取消 keeps playing.
			game.device.key(4);
			exit.expectExit(game, () -> game.tapButton("确认"));
			game.tapButton("取消");
			game.logIn(a.userid, "secret");
			// The 注销 button marks that the server list is showing.
			game.waitFor("the server list", 30000, () -> game.button("注销") != null);
			exit.expectExit(game, () -> game.tapButton("退出"));
			game.tapServer();
			game.waitForCity();
			game.dismissTips();
			exit.expectExit(game, () -> game.tapBar(0));
		}
	}
}
