/*
 * Opens the userdata store, adds a record, then replaces it. The store is reopened after each
 * step, so each check reads what the file held.
 */
package javax.microedition.rms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import main.WG;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.AppRunner;

@RunWith(AppRunner.class)
public class RecordStoreTest {
	@Test
	public void aRecordIsStillThereWhenTheStoreIsOpenedAgain() throws Exception {
		WG.instance.context = RuntimeEnvironment.getApplication();
		RecordStore rs = RecordStore.openRecordStore("userdata", true);
		assertEquals(0, rs.getNumRecords());
		// Copies bytes 1 to 3, skipping the 9. As the first record it gets id 1.
		assertEquals(1, rs.addRecord(new byte[] { 9, 1, 2, 3 }, 1, 3));
		rs.closeRecordStore();

		rs = RecordStore.openRecordStore("userdata", true);
		assertArrayEquals(new byte[] { 1, 2, 3 }, rs.getRecord(1));
		rs.setRecord(1, new byte[] { 7 }, 0, 1);
		rs.closeRecordStore();
		// A fresh open after setRecord shows that the rewrite reached the file.
		assertArrayEquals(new byte[] { 7 }, RecordStore.openRecordStore("userdata", true).getRecord(1));
	}
}
