/*
 * Opens the charge menu through ChargeKit and checks its SMS and card options. A card charge is
 * sent twice, and the empty-number check is tested. The server keeps each order on the player's
 * charge orders.
 */
package jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.AppRunner;
import standin.Paying;
import testkit.ChargeKit;
import testkit.Game;
import ui.ChargeItemSmall;

/** Jobs 58 and 60: the charge menu and the card charge, its order going to the card page. */
@RunWith(AppRunner.class)
public class ChargeTest {
	@Test
	public void theMenuOffersTheSmsAndTheCardOption() throws Exception {
		Game game = Game.enterCity();
		ChargeKit.openMenu(game, 0);
		game.waitForText("发送一条短信充值10元，获得100金币");
		game.tap(game.find(ChargeItemSmall.class).get(1));
		game.waitForText("输入充值卡的卡号、密码和面值");
	}

	@Test
	public void aCardChargeIsRefusedUnpaidAndGivesItsOrderWhenPaid() throws Exception {
		Game game = Game.enterCity();
		chargeCard(game, "12345678");
		// Without Paying installed, the order is not paid, and the client shows its failure text.
		game.waitForText("由于网络原因，发送请求可能失败");
		ChargeKit.back(game, 2);
		// The order is still recorded: id 1, the card number, the password, the amount 50 and a
		// last field of 130.
		assertArrayEquals(new String[] { "1", "12345678", "9999", "50", "130" }, game.player.charge.orders.get(0));

		// With Paying installed, the next order succeeds and shows its number, 2.
		Paying.install(game.server);
		chargeCard(game, "87654321");
		game.waitForText("发送请求成功，定单号为2,");
	}

	@Test
	public void anEmptyCardNumberIsNotSent() throws Exception {
		Game game = Game.enterCity();
		chargeCard(game, "");
		game.waitForText("输入不能为空");
		// Three screens back out of the card form, where two were needed after a sent order.
		ChargeKit.back(game, 3);
		// The empty number never reached the server, so no order was stored.
		assertEquals(0, game.player.charge.orders.size());
	}

	private static void chargeCard(Game game, String number) {
		ChargeKit.openMenu(game, 1);
		game.tapButton("充值");
		game.waitForText("面值即卡面标的面值");
		// The number field is left untyped, so the client's empty-input check refuses the form.
		if (!number.isEmpty()) {
			game.type("请输入卡号", number);
		}
		game.type("请输入密码", "9999");
		game.type("请输入金额", "50");
		game.tapButton("确认");
	}
}
