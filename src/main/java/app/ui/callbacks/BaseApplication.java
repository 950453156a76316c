/*
 * Abstract Application base whose onCreate only calls the platform implementation.
 */
package app.ui.callbacks;

import android.app.Application;

public abstract class BaseApplication extends Application {
    public static final int BASE_FLAG = 0;

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
