// Stand-in for Retrofit's Platform in its obfuscated name.
package j;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;

public class k {
    public static final k a = new k();

    /** Default methods of a service interface are not HTTP calls. */
    public boolean c(Method method) {
        return method.isDefault();
    }

    /** The default call adapter factory for the callback executor (the main looper when null). */
    public CallAdapterFactory a(Executor callbackExecutor) {
        return new CallAdapterFactory(callbackExecutor != null ? callbackExecutor
                : new Handler(Looper.getMainLooper())::post);
    }

    /** Calls made through it report to their callbacks on its executor. */
    public static final class CallAdapterFactory {
        public final Executor a;

        CallAdapterFactory(Executor callbackExecutor) {
            this.a = callbackExecutor;
        }
    }
}
