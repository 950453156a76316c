// Stand-in for Okio's BufferedSource in its obfuscated name: an input stream read into a buffer.
package h;

import java.io.IOException;
import java.io.InputStream;

public final class h_2 {
    final InputStream in;
    final f_2 buffer = new f_2();
    boolean exhausted;

    public h_2(InputStream in) {
        this.in = in;
    }

    /** Reads until the buffer holds byteCount bytes or the stream ends; true when it holds them. */
    public boolean K(long byteCount) throws IOException {
        byte[] chunk = new byte[8192];
        while (buffer.c < byteCount && !exhausted) {
            int count = in.read(chunk);
            if (count == -1) {
                exhausted = true;
                in.close();
            } else {
                buffer.write(chunk, count);
            }
        }
        return buffer.c >= byteCount;
    }

    /** The buffer that K fills. */
    public f_2 b() {
        return buffer;
    }
}
