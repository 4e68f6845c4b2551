/*
 * Singleton handler for message type 47, registered by MsgManger. It records each cache message id
 * and parses the message payload through WGUntill.parseCashMsgs. notifyCashOk later sends all
 * recorded ids in one MsgCashOk and clears the list.
 */
package manger;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import main.WG;

import message.MsgCashOk;
import message.MsgDataBaseCash;
import message.WGMessage;

import process.MsgDealer;

import untill.WGUntill;

public class MsgCashDeal implements MsgDealer {
	public static MsgCashDeal instance = new MsgCashDeal();
	public Vector cashids = new Vector();

	private MsgCashDeal() {

	}

	@Override
	public void OnMsg(WGMessage msg) {
		MsgDataBaseCash msgcash = (MsgDataBaseCash) msg;
		// The id is recorded before parsing, so it is still acknowledged if parsing throws.
		cashids.addElement(new Long(msgcash.msgid));
		ByteArrayInputStream bips = new ByteArrayInputStream(msgcash.data);
		DataInputStream dips = new DataInputStream(bips);
		try {
			WGUntill.parseCashMsgs(msgcash.data.length,dips);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				bips.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	public void notifyCashOk() {
		if (cashids.size() > 0) {
			// 有数据
			MsgCashOk msg = new MsgCashOk();
			for (int i = 0; i < cashids.size(); i++) {
				msg.cashids.addElement(cashids.elementAt(i));
			}
			WG.instance.GM.msgMan.SendMsg(msg);
			// The list is cleared after the send, so each id is acknowledged once.
			cashids.removeAllElements();
		}
	}
}
