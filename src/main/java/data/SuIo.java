/*
 * Reads length-prefixed byte and long arrays from a data stream. readLength rejects negative
 * counts. Each loader starts with at most 1024 slots and doubles as elements arrive, so a large
 * declared length allocates memory only as data is actually read.
 */
package data;

import java.io.DataInputStream;
import java.io.IOException;

public class SuIo {

    private static final int INITIAL_CAPACITY = 1024;

    private static int readLength(DataInputStream dips) throws IOException {
        int length = dips.readInt();
        if (length < 0) {
            throw new IOException("invalid length: " + length);
        }
        return length;
    }

    public static byte[] loadAByte(DataInputStream dips) throws IOException {
        int length = readLength(dips);
        byte data[] = new byte[Math.min(length, INITIAL_CAPACITY)];
        for (int i = 0; i < length; i++) {
            if (i == data.length) {
                // Growth is capped at length and computed in long so the doubling cannot overflow
                // int. For example, length 3000 grows from 1024 to 2048 to 3000, so the result
                // always has exactly length slots.
                byte grown[] = new byte[(int) Math.min((long) length, (long) data.length * 2)];
                System.arraycopy(data, 0, grown, 0, data.length);
                data = grown;
            }
            // If the stream ends before length elements, readByte throws and no partial array is
            // returned.
            data[i] = dips.readByte();
        }
        return data;
    }

    public static long[] loadALong(DataInputStream dips) throws IOException {
        int length = readLength(dips);
        long data[] = new long[Math.min(length, INITIAL_CAPACITY)];
        for (int i = 0; i < length; i++) {
            if (i == data.length) {
                long grown[] = new long[(int) Math.min((long) length, (long) data.length * 2)];
                System.arraycopy(data, 0, grown, 0, data.length);
                data = grown;
            }
            data[i] = dips.readLong();
        }
        return data;
    }
}
