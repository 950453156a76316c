// Stand-in for Retrofit's Response in its obfuscated name: the raw response and its converted body.
package j;

import g.b0;

public final class r<T> {
    public final b0 a;
    /** The converted body; null unless the code is 2xx. */
    public final T b;

    public r(b0 raw, T body) {
        this.a = raw;
        this.b = body;
    }
}
