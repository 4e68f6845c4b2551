/*
 * Reads a short count, rejects negative values, then fills names and infos with that many name and
 * info pairs, read alternately so that index i of both arrays belongs together.
 */
package data;

import java.io.DataInputStream;
import java.io.IOException;

public class ZhanFas {
    public String names[];
    public String infos[];

    public void ParseFormData(DataInputStream dips) throws IOException {
        short length = dips.readShort();
        if (length < 0) {
            throw new IOException("invalid length: " + length);
        }
        names = new String[length];
        infos = new String[length];
        for (int i = 0; i < names.length; i++) {
            names[i] = dips.readUTF();
            infos[i] = dips.readUTF();
        }
    }
}
