package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.widget.EditText;

import com.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import data.User;
import standin.AppRunner;
import standin.World;
import testkit.AccountKit;
import testkit.Game;

@RunWith(AppRunner.class)
public class RegisterTest {
	@Test
	public void registerAccountsThenARole() throws Exception {
		Game game = Game.start();
		World w = game.server.world;
		// 试玩: a new account at once; a box over the server list tells its id and password.
		game.tapButton("试玩");
		game.waitFor("the new account", 30000, () -> w.accounts.size() == 1);
		String id = w.accounts.keySet().iterator().next();
		game.waitForText("您的用户ID为" + id + ",点击修改按纽修改个人信息");
		AccountKit.closeBox(game, "您的用户ID为" + id + "，密码为12345");

		// 注销, then 注册 with a password of one's own; the form checks both entries agree.
		game.tapButton("注销");
		game.waitFor("the login form", 30000, () -> game.button("登陆") != null);
		game.tapButton("注册");
		game.waitForText("系统会给您分配一个用户ID，您只需要输入您的密码即可");
		game.type("请输入密码", 0, "abc");
		// The password entry hides what is typed.
		EditText typed = ShadowDialog.getLatestDialog().findViewById(R.id.edit);
		assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, typed.getInputType());
		game.type("请输入密码", 1, "abd");
		game.tapButton("注册");
		game.waitForText("两次密码输入不一致");
		game.tapButton("返回");
		assertEquals(1, w.accounts.size());
		game.type("请输入密码", 1, "abc");
		game.tapButton("注册");
		game.waitForText(",点击修改按纽修改个人信息");
		AccountKit.closeBox(game, "，密码为abc");
		World.Account a = w.accounts.get(User.instance.getuserid());
		assertEquals("abc", a.pwd);

		// The account has no role on the server yet: the role form comes, and wants a name.
		game.tapServer();
		game.waitForText("请注册您在游戏中的角色");
		game.tapButton("注册");
		game.waitForText("输入不能为空");
		game.tapButton("返回");
		game.type("输入君主名", "刘备");
		game.tapButton("注册");
		game.waitForCity();
		assertEquals("刘备", User.instance.gameinfo.name);
		// The role takes the sex picked at 注册 (男), which the login server's reply handed on.
		assertTrue(a.player.male);
	}
}
