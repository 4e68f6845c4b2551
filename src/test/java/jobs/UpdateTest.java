/*
 * Starts a server whose world requires minVersion 21, so the client asks to update at launch. 确认
 * must start an ACTION_VIEW intent for the world's updateUrl, taken from the activity's shadow. 取消
 * must make the game ask to exit; ExitWatch counts and refuses that exit, so the test JVM keeps
 * running.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.AppRunner;
import standin.Device;
import standin.GameServer;
import testkit.AccountKit;
import testkit.Game;

@RunWith(AppRunner.class)
public class UpdateTest {
	@Test
	public void anOutdatedClientIsToldToUpdate() throws Exception {
		GameServer server = GameServer.start();
		server.world.minVersion = 21;
		Game game = new Game(server, Device.launch());
		game.waitForText("您的版本过低，需要升级才能继续使用，是否升级？");

		// 确认 opens the update URL in the browser.
		game.tapButton("确认");
		Intent[] started = new Intent[1];
		game.waitFor("the browser", 10000,
				() -> (started[0] = shadowOf(game.device.activity).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_VIEW, started[0].getAction());
		assertEquals(server.world.updateUrl, started[0].getDataString());

		// 取消 ends the game: an old client can't go on.
		try (AccountKit.ExitWatch exit = new AccountKit.ExitWatch()) {
			exit.expectExit(game, () -> game.tapButton("取消"));
		}
	}
}
