// Stand-in for Remote Config's activate step in its obfuscated name.
package d.f.d.v;

import d.f.b.c.g.h_2;

public class b_2 implements d.f.b.c.g.a<Void, Boolean> {
    final f_2 config;

    public b_2(f_2 config) {
        this.config = config;
    }

    @Override
    public h_2<Boolean> a(h_2<Void> fetch) {
        return config.a();
    }
}
