// Stand-in for Remote Config's fetch step in its obfuscated name: fetches unless the cached
// values are younger than the minimum fetch interval.
package d.f.d.v.p;

import d.f.b.c.b.k.f_2;
import d.f.b.c.g.h_2;

import java.util.Map;

public class g_2 implements d.f.b.c.g.a<Map<String, ?>, Void> {
    final k handler;
    /** Minimum fetch interval, in seconds. */
    final long interval;

    public g_2(k handler, long interval) {
        this.handler = handler;
        this.interval = interval;
    }

    @Override
    public h_2<Void> a(h_2<Map<String, ?>> cached) throws Exception {
        long lastFetch = handler.g.a.getLong("last_fetch_time_in_millis", 0L);
        boolean fresh = System.currentTimeMillis() - lastFetch < interval * 1000L;
        if (!(cached.l() && !cached.i().isEmpty() && fresh)) {
            handler.a();
        }
        return f_2.a(null);
    }
}
