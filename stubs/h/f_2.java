// Stand-in for Okio's Buffer in its obfuscated name: bytes held in memory, read from the front.
package h;

import java.io.EOFException;
import java.nio.charset.Charset;
import java.util.Arrays;

public final class f_2 implements Cloneable {
    /** Number of bytes held. */
    public long c;
    byte[] data = new byte[0];

    void write(byte[] bytes, int count) {
        data = Arrays.copyOf(data, data.length + count);
        System.arraycopy(bytes, 0, data, data.length - count, count);
        c = data.length;
    }

    /** Removes byteCount bytes from the front and decodes them with the charset. */
    public String u0(long byteCount, Charset charset) throws EOFException {
        if (byteCount > c) {
            throw new EOFException();
        }
        String text = new String(data, 0, (int) byteCount, charset);
        data = Arrays.copyOfRange(data, (int) byteCount, data.length);
        c = data.length;
        return text;
    }

    /** A copy that can be read without consuming this buffer. */
    @Override
    public f_2 clone() {
        f_2 copy = new f_2();
        copy.data = data.clone();
        copy.c = c;
        return copy;
    }
}
