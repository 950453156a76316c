// Stand-in for the Play services Tasks in its obfuscated name.
package d.f.b.c.b.k;

import d.f.b.c.g.h_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class f_2 {
    /** Tasks.call: runs the callable on the executor; the task completes with its outcome. */
    public static <T> h_2<T> b(Executor executor, Callable<T> callable) {
        h_2<T> task = new h_2<>();
        executor.execute(() -> {
            T result;
            try {
                result = callable.call();
            } catch (Exception e) {
                task.c(null, e);
                return;
            }
            task.c(result, null);
        });
        return task;
    }

    /** Tasks.forResult: a task already complete with the result. */
    public static <T> h_2<T> a(T result) {
        h_2<T> task = new h_2<>();
        task.c(result, null);
        return task;
    }
}
