// Stand-in for Remote Config's after-fetch step in its obfuscated name: a finished fetch
// continues with no result.
package d.f.d.v;

import d.f.b.c.g.h_2;

public class d_2 implements d.f.b.c.g.a<Void, Void> {
    public static final d_2 a = new d_2();

    @Override
    public h_2<Void> a(h_2<Void> fetch) {
        return d.f.b.c.b.k.f_2.a(null);
    }
}
