// Stand-in for FirebaseRemoteConfig in its obfuscated name: active values in SharedPreferences,
// filled from the fetch handler's last fetch.
package d.f.d.v;

import android.content.Context;
import android.content.SharedPreferences;

import d.f.b.c.g.h_2;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class f_2 {
    static final Executor EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "RemoteConfig");
        thread.setDaemon(true);
        return thread;
    });
    public final Executor b = EXECUTOR;
    public final d.f.d.v.p.k f;
    final SharedPreferences active;

    public f_2(Context context) {
        f = new d.f.d.v.p.k(context, b);
        active = context.getSharedPreferences("frc_activated", Context.MODE_PRIVATE);
    }

    /** Activate: copies the fetched values into the active ones; true when they changed. */
    public h_2<Boolean> a() {
        return d.f.b.c.b.k.f_2.b(b, () -> {
            Map<String, ?> fetched = f.e.a.getAll();
            if (fetched.equals(active.getAll())) {
                return false;
            }
            SharedPreferences.Editor editor = active.edit().clear();
            for (Map.Entry<String, ?> value : fetched.entrySet()) {
                editor.putString(value.getKey(), (String) value.getValue());
            }
            editor.commit();
            return true;
        });
    }

    /** The active value of the key, "" when it has none. */
    public String b(String key) {
        return active.getString(key, "");
    }
}
