/*
 * Exercises the SMS charge. A charge the server can't confirm is kept in DataStore's charge
 * records and paid at the next login, and the month and day limits refuse a charge before any SMS
 * is sent. chargeSms opens charge option 0 and taps 充值. Robolectric's SmsManager shadow reports
 * what was sent.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.SmsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowSmsManager;

import data.DataStore;
import data.User;
import standin.AppRunner;
import standin.Paying;
import testkit.ChargeKit;
import testkit.Game;

/** Job 59: the SMS charge, its pending record resent at the next login, and its limits. */
@RunWith(AppRunner.class)
public class SmsChargeTest {
	@Test
	public void anSmsChargeIsKeptUnpaidAndResentAtTheNextLogin() throws Exception {
		Game game = Game.enterCity();
		chargeSms(game);
		game.waitForText("本次充值将发送短信到10661234，资费10元，获得100金币，是否继续？");
		game.tapButton("确认");
		game.waitForText("您所在的用户组不支持此种充值方式,您所获得的金币将在下次成功登陆时候生效");
		ChargeKit.back(game, 2);
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("10661234", sms.getDestinationAddress());
		// The SMS text is WG10 followed by a space and the role's id.
		assertEquals("WG10 " + game.player.id, sms.getText());
		// The unconfirmed charge stays as one pending record until the next login.
		assertEquals(1, DataStore.getChargedos().size());

		// Paying replaces the world's billing so that the resent charge is paid. It answers only
		// after the client is in its city, so the success message lands there.
		Paying.install(game.server);
		game.nextLogin();
		game.waitForText("充值成功，获得100金币,本日已消费10元,本月已消费10元");
		// 100 金币 added to the starting youxibi gives 200.
		assertEquals(200, User.instance.gameinfo.youxibi);
		// The pending record is cleared once paid.
		assertEquals(0, DataStore.getChargedos().size());
		assertEquals(2, game.player.charge.confirmations.size());
	}

	@Test
	public void theMonthAndTheDayLimitStopTheSms() throws Exception {
		Game game = Game.enterCity();
		Object sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		// A record of 95 this month plus the 10 yuan charge makes 105, over the month limit of
		// 100.
		game.player.charge.paid.add(new long[] { System.currentTimeMillis(), 95 });
		chargeSms(game);
		game.waitForText("您的充值额度超月上限，一个月不能超过100块钱");
		ChargeKit.back(game, 1);
		// Replacing the record with 25 passes the month check (35 of 100) but not the day limit of
		// 30.
		game.player.charge.paid.set(0, new long[] { System.currentTimeMillis(), 25 });
		game.tapButton("充值");
		game.waitForText("您的充值额度超日上限，一天不能超过30块钱");
		// The same last-sent params object, or null both times, shows that neither refused charge
		// sent an SMS.
		assertSame(sent, shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
	}

	private static void chargeSms(Game game) {
		ChargeKit.openMenu(game, 0);
		game.tapButton("充值");
	}
}
