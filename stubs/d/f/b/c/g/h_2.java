// Stand-in for the Play services Task in its obfuscated name: a result that completes once and
// then runs what waits on it.
package d.f.b.c.g;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class h_2<T> {
    boolean complete;
    T result;
    Exception error;
    final List<Runnable> waiting = new ArrayList<>();

    /** Completes the task with its result, or with the error when that is not null. */
    public void c(T result, Exception error) {
        List<Runnable> run;
        synchronized (this) {
            complete = true;
            this.result = result;
            this.error = error;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable runnable : run) {
            runnable.run();
        }
    }

    void whenComplete(Runnable runnable) {
        synchronized (this) {
            if (!complete) {
                waiting.add(runnable);
                return;
            }
        }
        runnable.run();
    }

    /** True when the task completed without an error. */
    public synchronized boolean l() {
        return complete && error == null;
    }

    /** The result; a failed task throws its error. */
    public synchronized T i() {
        if (error != null) {
            throw new IllegalStateException(error);
        }
        return result;
    }

    /** continueWithTask: the continuation runs on the executor once this task completes. */
    public <R> h_2<R> g(Executor executor, a<T, R> continuation) {
        h_2<R> next = new h_2<>();
        whenComplete(() -> executor.execute(() -> next.follow(continuation, this)));
        return next;
    }

    /** onSuccessTask on the main thread. */
    public <R> h_2<R> m(a<T, R> continuation) {
        return n(new Handler(Looper.getMainLooper())::post, continuation);
    }

    /** onSuccessTask: the continuation runs only after a success; a failure passes on. */
    public <R> h_2<R> n(Executor executor, a<T, R> continuation) {
        h_2<R> next = new h_2<>();
        whenComplete(() -> {
            if (l()) {
                executor.execute(() -> next.follow(continuation, this));
            } else {
                next.c(null, error);
            }
        });
        return next;
    }

    <S> void follow(a<S, T> continuation, h_2<S> previous) {
        try {
            h_2<T> task = continuation.a(previous);
            task.whenComplete(() -> c(task.result, task.error));
        } catch (Exception e) {
            c(null, e);
        }
    }

    /** addOnCompleteListener: the listener hears of completion on the activity's main thread. */
    public h_2<T> b(Activity activity, c_2<T> listener) {
        whenComplete(() -> activity.runOnUiThread(() -> listener.a(this)));
        return this;
    }
}
