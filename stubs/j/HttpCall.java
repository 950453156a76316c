// Stand-in for Retrofit's call over the HTTP client: sends the request on its own thread and
// reports the converted response to the callback executor.
package j;

import g.b0;
import g.y;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

final class HttpCall<T> implements c_2<T> {
    final g.u client;
    final y request;
    final Type responseType;
    final j.w.a.a converter;
    final Executor callbackExecutor;
    volatile boolean canceled;

    HttpCall(g.u client, y request, Type responseType, j.w.a.a converter, Executor callbackExecutor) {
        this.client = client;
        this.request = request;
        this.responseType = responseType;
        this.converter = converter;
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void y(final e_2<T> callback) {
        // A repeated y call sends the request again here, where Retrofit throws instead.
        new Thread(() -> {
            try {
                b0 raw = client.a(request);
                T body = raw.c >= 200 && raw.c < 300 ? (T) converter.a(responseType, raw.g) : null;
                if (canceled) {
                    throw new IOException("Canceled");
                }
                r<T> response = new r<>(raw, body);
                callbackExecutor.execute(() -> callback.b(this, response));
            } catch (Exception e) {
                callbackExecutor.execute(() -> callback.a(this, e));
            }
        }, "HttpCall " + request.a).start();
    }

    @Override
    public void cancel() {
        // Only sets a flag, checked after the response arrives; Retrofit also cancels the request
        // in flight.
        canceled = true;
    }
}
