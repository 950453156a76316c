// Stand-in for Remote Config's fetch handler in its obfuscated name. The console it fetches from
// is console.properties beside this class; fetched values and metadata live in SharedPreferences.
package d.f.d.v.p;

import android.content.Context;
import android.content.SharedPreferences;

import d.f.b.c.b.k.f_2;
import d.f.b.c.g.h_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class k {
    /** Default minimum fetch interval, in seconds. */
    public static final long i = TimeUnit.HOURS.toSeconds(12);
    public final Executor c;
    /** Values of the last fetch. */
    public final Store e;
    /** Settings and the time of the last fetch. */
    public final Store g;

    public k(Context context, Executor executor) {
        c = executor;
        e = new Store(context.getSharedPreferences("frc_fetched", Context.MODE_PRIVATE), executor);
        g = new Store(context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE), executor);
    }

    /** Fetches the console's values into e and notes the time in g. */
    public void a() throws IOException {
        Properties values = new Properties();
        try (InputStream in = k.class.getResourceAsStream("console.properties")) {
            values.load(in);
        }
        SharedPreferences.Editor fetched = e.a.edit().clear();
        for (String key : values.stringPropertyNames()) {
            fetched.putString(key, values.getProperty(key));
        }
        fetched.commit();
        g.a.edit().putLong("last_fetch_time_in_millis", System.currentTimeMillis()).commit();
    }

    public static final class Store {
        public final SharedPreferences a;
        final Executor executor;

        Store(SharedPreferences preferences, Executor executor) {
            this.a = preferences;
            this.executor = executor;
        }

        /** The stored values, read on the executor. */
        public h_2<Map<String, ?>> b() {
            return f_2.b(executor, a::getAll);
        }
    }
}
