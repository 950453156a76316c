// Stand-in for FirebaseApp in its obfuscated name: the default app of the running application,
// made on first use (a device makes it at process start), and the components it hands out.
package d.f.d;

import android.app.ActivityThread;
import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    static c_2 instance;
    final Application application;
    public final Components d_5 = new Components();

    c_2(Application application) {
        this.application = application;
        d_5.a.put(d.f.d.v.n.class, new d.f.d.v.n(application));
    }

    /** The default app; a new application process gets a new one. */
    public static synchronized c_2 b() {
        Application application = ActivityThread.currentApplication();
        if (application == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        if (instance == null || instance.application != application) {
            instance = new c_2(application);
        }
        return instance;
    }

    /** Checks that this app still belongs to the running application. */
    public void a() {
        if (ActivityThread.currentApplication() != application) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public static final class Components {
        final Map<Class<?>, Object> a = new HashMap<>();

        public <T> T get(Class<T> type) {
            return type.cast(a.get(type));
        }
    }
}
