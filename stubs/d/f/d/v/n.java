// Stand-in for the Remote Config component in its obfuscated name: holds the default config.
package d.f.d.v;

import android.content.Context;

public class n {
    final Context context;
    f_2 config;

    public n(Context context) {
        this.context = context;
    }

    /** The default remote config, made on first use. */
    public synchronized f_2 c() {
        if (config == null) {
            config = new f_2(context);
        }
        return config;
    }
}
