// Stand-in for the base URL a Retrofit builder is given, in its obfuscated name.
package j;

import g.q;

public final class t {
    public final q a;

    /** builder is the Retrofit builder this base URL is set on. */
    public t(u.a builder, q baseUrl) {
        this.a = baseUrl;
    }
}
