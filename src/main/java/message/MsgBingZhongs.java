/*
 * Receive-only message: ParseFormData builds a fresh BingZhongs and lets it read the body,
 * replacing any earlier instance, while toData writes nothing.
 */
package message;

import data.BingZhongs;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgBingZhongs extends WGMessage{
	public BingZhongs bingzhongs;
	public MsgBingZhongs() {
		msgtype = 61;
		needback = false;
	}

	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {
		bingzhongs = new BingZhongs();
		bingzhongs.ParseFormData(dips);
		
	}

	@Override
	public void toData(DataOutputStream dops) throws IOException {

	}
}
