// Stand-in for Remote Config's set-settings step in its obfuscated name: stores the minimum fetch
// interval where the fetch handler reads it.
package d.f.d.v;

import java.util.concurrent.Callable;

public class e_2 implements Callable<Void> {
    final f_2 config;
    final k settings;

    public e_2(f_2 config, k settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.f.g.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.a).commit();
        return null;
    }
}
