/*
 * Checks the 交游 SMS features with Robolectric's shadow SmsManager, whose last sent message gives
 * the number and the body. jiaoYou opens the panel from bar 3 and picks a form, fill completes a
 * phone-and-name form, and openBook opens the address book. saved() reads the contacts back from
 * DataStore into a fresh TongXunData, so the checks see what was stored rather than the in-memory
 * list. A missing phone number or contact number must stop all sending.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.SmsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowSmsManager.TextSmsParams;

import data.DataStore;
import data.TongDataOne;
import data.TongXunData;
import data.User;
import standin.AppRunner;
import testkit.Game;
import testkit.GeneralKit;
import ui.JiaoYouItem;
import ui.TongItemBig;
import ui.TongItemSmall;

/** Jobs 49 to 51 (交游): an invitation and a reminder by SMS, and the address book. */
@RunWith(AppRunner.class)
public class JiaoYouTest {
	@Test
	public void anInvitationCarriesTheDownloadAddress() throws Exception {
		Game game = jiaoYou(Game.enterCity(), "邀请");
		fill(game, "请输入对方手机号码", "13800000000", "老王", "邀请");
		game.waitForText("发送邀请信息成功");
		TextSmsParams sms = sent();
		assertEquals("13800000000", sms.getDestinationAddress());
		assertTrue(sms.getText().startsWith("老王您好！您的朋友张三邀请"));
		// The body must end with a space followed by the world's update address.
		assertTrue(sms.getText().endsWith(" " + game.server.world.updateUrl));
	}

	@Test
	public void aReminderIsSentAndItsContactKept() throws Exception {
		Game game = jiaoYou(Game.enterCity(), "提醒");
		fill(game, "请输入收信人手机号", "13900000000", "小李", "发送");
		game.waitForText("发送提醒信息成功");
		assertEquals("13900000000", sent().getDestinationAddress());
		assertTrue(sent().getText().contains("玩家张三邀请您上线"));
		// The reminder's contact is appended to the end of the client's address book.
		TongDataOne last = (TongDataOne) User.instance.gameinfo.tongxunlu.tongxundatas.lastElement();
		assertEquals("小李", last.name);
	}

	@Test
	public void theAddressBookAddsPicksAndDeletesAndKeepsItsContacts() throws Exception {
		Game game = jiaoYou(Game.enterCity(), "提醒");
		openBook(game);
		// The count is taken before adding, so the new contact must land at index n.
		int n = game.find(TongItemSmall.class).size();
		game.tapButton("新增");
		game.type("请输入名称", "老张");
		game.type("请输入手机号码", "13700000000");
		game.tapButton("增加");
		game.waitFor("the new contact", 30000, () -> game.find(TongItemSmall.class).size() == n + 1);
		assertEquals("老张", saved().get(n).name);
		game.tap(game.find(TongItemSmall.class).get(n));
		// Tapping a contact fills its name and number back into the form.
		game.waitFor("the contact picked", 30000, () -> game.shows("老张") && game.shows("13700000000"));

		openBook(game);
		game.tapButton("删除");
		game.waitFor("the contact deleted", 30000, () -> game.find(TongItemSmall.class).size() == n);
		// The stored book must also shrink back to n entries.
		assertEquals(n, saved().tongxundatas.size());
	}

	@Test
	public void anSmsNeedsAPhoneNumber() throws Exception {
		// The last sent message is taken before any step, so assertSame at the end proves that
		// nothing was sent, even when both values are null.
		TextSmsParams before = sent();
		Game game = jiaoYou(Game.enterCity(), "邀请");
		fill(game, "请输入对方手机号码", "", "老王", "邀请");
		game.waitForText("输入不能为空");
		// All panels are closed so that 交游 can be reopened from the bar.
		GeneralKit.closeAll(game);
		jiaoYou(game, "提醒");
		fill(game, "请输入收信人手机号", "", "小李", "发送");
		game.waitForText("输入不能为空");
		game.tapButton("返回");
		openBook(game);
		game.tapButton("新增");
		game.type("请输入名称", "老张");
		// A contact with a name but no number must be refused.
		game.tapButton("增加");
		game.waitForText("输入不能为空");
		assertSame(before, sent());
	}

	/** Opens 交游 from the bottom bar and taps its button labelled button. */
	private static Game jiaoYou(Game game, String button) {
		game.tapBar(3);
		game.waitFor("交游", 30000, () -> !game.find(JiaoYouItem.class).isEmpty());
		game.tapButton(button);
		return game;
	}

	/** Types a phone number and a name into the open form and taps its button send. */
	private static void fill(Game game, String phoneTitle, String phone, String name, String send) {
		game.type(phoneTitle, phone);
		game.type("请输入对方名字", name);
		game.tapButton(send);
	}

	private static void openBook(Game game) {
		game.tapButton("查找");
		game.waitFor("the address book", 30000, () -> !game.find(TongItemBig.class).isEmpty());
	}

	private static TextSmsParams sent() {
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
	}

	/** What the app saved to its record store of contacts. */
	private static TongXunData saved() {
		TongXunData book = new TongXunData();
		DataStore.getTongs(book);
		return book;
	}
}
