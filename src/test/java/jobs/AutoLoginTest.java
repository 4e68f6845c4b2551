package jobs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import data.DataStore;
import data.User;
import main.WG;
import standin.AppRunner;
import standin.Device;
import standin.GameServer;
import standin.World;
import testkit.AccountKit;
import testkit.Game;
import ui.ChooseGroup;
import ui.UpdateLoginUserInfoView;

@RunWith(AppRunner.class)
public class AutoLoginTest {
	@Test
	public void savedLoginLogsInByItselfThenTheAccountIsKeptUp() throws Exception {
		GameServer server = GameServer.start();
		World.Account a = server.world.newAccount("张三", "secret", "china", true, (short) 0);
		// What an earlier run saved (DataStore, in the app's files) after a login with 自动登陆 on;
		// then the user data is read back from it, as the app does on starting.
		WG.instance.context = RuntimeEnvironment.getApplication();
		User.instance.setuserid(a.userid);
		User.instance.setPwd("secret");
		User.instance.setAutologin(true);
		DataStore.saveData(User.instance);
		User.instance.setuserid("");
		User.instance.setPwd("");
		User.instance.setAutologin(false);
		DataStore.getData(User.instance);

		Game game = new Game(server, Device.launch());
		game.waitForText("您的用户ID为" + a.userid + ",点击修改按纽修改个人信息");

		// 修改: bind a phone, change the password, edit the profile.
		game.tapButton("修改");
		game.waitForText("请输入您的手机号码，跟您的帐户绑定");
		// The sex picker shows the account's sex (male), as the login server's reply gives it.
		UpdateLoginUserInfoView view = game.find(UpdateLoginUserInfoView.class).get(0);
		assertEquals(0, ((ChooseGroup) Game.get(Game.field(UpdateLoginUserInfoView.class, "sex"), view)).GetSelectIndex());
		game.type("请输入手机号", "13800000000");
		game.tapButton("绑定");
		AccountKit.closeBox(game, "修改成功");
		assertEquals("13800000000", a.phone);

		game.type("请输入旧密码", "nosuch");
		game.type("新密码", "newpw");
		game.type("再次请输入密码", "newpw");
		game.tapButton("修改", 0);
		AccountKit.closeBox(game, " 用户密码错误");
		game.type("请输入旧密码", "secret");
		game.tapButton("修改", 0);
		AccountKit.closeBox(game, "修改成功");
		assertEquals("newpw", a.pwd);
		assertEquals("newpw", User.instance.getPwd());

		game.type("用户名", "李四");
		game.type("输入地址", "北京");
		game.tapButton("修改", 1);
		AccountKit.closeBox(game, "修改成功");
		assertEquals("李四", a.name);
		assertEquals("北京", a.address);
		// Back at the server list, the game server takes the new password (and asks for a role).
		game.tapButton("返回");
		game.tapServer();
		game.waitForText("请注册您在游戏中的角色");
	}
}
