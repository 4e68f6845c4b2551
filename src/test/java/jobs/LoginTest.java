package jobs;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.AppRunner;
import testkit.Game;

@RunWith(AppRunner.class)
public class LoginTest {
	@Test
	public void logIn() throws Exception {
		Game game = Game.enterCity();
		game.device.waitMs(1000);
		game.device.shot("/tmp/l4.png");
		System.out.println("TEXTS " + game.texts());
	}
}
