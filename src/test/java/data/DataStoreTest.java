/*
 * Saves mails under id 42 and then a contact list through DataStore. It reads both back into fresh
 * containers and checks one field of each, so saving the contacts must leave the mails readable.
 */
package data;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import main.WG;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.AppRunner;

@RunWith(AppRunner.class)
public class DataStoreTest {
	@Test
	public void mailsAndContactsAreBothThereAfterBothAreSaved() {
		// Set before any save, since the stores are opened through this context.
		WG.instance.context = RuntimeEnvironment.getApplication();
		MailData mail = new MailData();
		mail.mailtype = MailData.MTText;
		mail.senderName = "系统";
		mail.title = "欢迎";
		mail.info = "你好";
		Vector<MailData> mails = new Vector<MailData>();
		mails.add(mail);
		DataStore.saveMails(42, mails);
		TongXunData contacts = new TongXunData();
		contacts.add("李四", "13800000000");
		DataStore.saveTongs(contacts);

		Vector<MailData> mailsBack = new Vector<MailData>();
		// The same key 42 as the save. Another id would not read these mails.
		DataStore.getMails(42, mailsBack);
		TongXunData contactsBack = new TongXunData();
		DataStore.getTongs(contactsBack);
		assertEquals("欢迎", mailsBack.get(0).title);
		assertEquals("13800000000", contactsBack.get(0).phonenum);
	}
}
