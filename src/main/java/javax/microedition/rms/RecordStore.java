/*
 * Keeps a record store in memory and rewrites its whole file after each addRecord or setRecord.
 * The file sits in an rms folder of the app's files dir, found through WG.instance.context. It
 * holds a record count, then each record as a length and its bytes, with ints written big-endian
 * by DataOutputStream. openRecordStore reads it back whole, or writes an empty store when create
 * is set. Record ids map to list index id - 1.
 */
package javax.microedition.rms;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import main.WG;

/**
 * A named list of byte records, numbered from 1, kept in a file of the app's own files so that it
 * is still there after a restart.
 */
public class RecordStore {
	private final File file;
	private final List<byte[]> records = new ArrayList<byte[]>();

	private RecordStore(File file) {
		this.file = file;
	}

	public static RecordStore openRecordStore(String name, boolean create) throws IOException {
		File dir = new File(WG.instance.context.getFilesDir(), "rms");
		RecordStore rs = new RecordStore(new File(dir, name));
		if (rs.file.exists()) {
			DataInputStream in = new DataInputStream(new FileInputStream(rs.file));
			try {
				int n = in.readInt();
				for (int i = 0; i < n; i++) {
					byte[] b = new byte[in.readInt()];
					in.readFully(b);
					rs.records.add(b);
				}
			} finally {
				in.close();
			}
		} else if (!create) {
			throw new IOException("no record store " + name);
		} else {
			dir.mkdirs();
			// Writing the empty store at once, a count of 0, lets a later open without create find
			// it.
			rs.save();
		}
		return rs;
	}

	private void save() throws IOException {
		DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
		try {
			out.writeInt(records.size());
			for (byte[] b : records) {
				out.writeInt(b.length);
				out.write(b);
			}
		} finally {
			out.close();
		}
	}

	public int getNumRecords() {
		return records.size();
	}

	public byte[] getRecord(int recordId) {
		// Returns a copy, so the stored bytes change only through setRecord. An id of 0, or one
		// above the count, throws IndexOutOfBoundsException.
		return records.get(recordId - 1).clone();
	}

	public int addRecord(byte[] data, int offset, int numBytes) throws IOException {
		records.add(Arrays.copyOfRange(data, offset, offset + numBytes));
		save();
		// The new id is the new size, so the first record gets id 1.
		return records.size();
	}

	public void setRecord(int recordId, byte[] newData, int offset, int numBytes) throws IOException {
		// Replaces the bytes in place and rewrites the file, so the record count stays the same.
		records.set(recordId - 1, Arrays.copyOfRange(newData, offset, offset + numBytes));
		save();
	}

	public void closeRecordStore() {
	}
}
