package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;

import data.User;
import main.WG;
import standin.AppRunner;
import standin.World;
import testkit.Game;

@RunWith(AppRunner.class)
public class LoginTest {
	@Test
	public void connectLogInAndEnterTheGame() throws Exception {
		Game game = Game.start();
		World.Account a = game.newRole();
		game.waitFor("the login form", 30000, () -> game.button("登陆") != null);

		game.tapButton("登陆");
		game.waitForText("输入不能为空");
		game.tapButton("返回");
		game.logIn(a.userid, "wrong");
		game.waitForText("用户ID或者密码错误");
		game.tapButton("返回");

		game.type("请输入密码", "secret");
		game.tapButton("登陆");
		game.waitForText("您的用户ID为" + a.userid + ",点击修改按纽修改个人信息");
		// The login went on the session the version check's answer (2) gave.
		assertEquals(a, game.server.session(WG.LogSecid).account);

		game.tapServer();
		game.waitForCity();
		assertEquals("张三城", User.instance.gameinfo.cityname);
		// The game server gave the game a session of its own.
		assertNotEquals(WG.LogSecid, WG.instance.GM.netEngine.getSecid());
	}
}
