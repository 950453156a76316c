// Stand-in for OkHttpClient in its obfuscated name: sends a request through the interceptors,
// then over HttpURLConnection.
package g;

import h.h_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class u {
    public final List<r> a;

    public u(b_2 builder) {
        a = new ArrayList<>(builder.d);
    }

    /** Runs the request through every interceptor in order; the last step is the network. */
    public b0 a(y request) throws IOException {
        return new Chain(0, request).a(request);
    }

    final class Chain implements r.a {
        final int index;
        final y request;

        Chain(int index, y request) {
            this.index = index;
            this.request = request;
        }

        @Override
        public y b() {
            return request;
        }

        @Override
        public b0 a(y next) throws IOException {
            if (index < u.this.a.size()) {
                return u.this.a.get(index).intercept(new Chain(index + 1, next));
            }
            return send(next);
        }
    }

    /**
     * Only the method, the body and its Content-Type reach the connection; OkHttp's built-in steps
     * such as default headers, transparent gzip and its cache do not run here.
     */
    static b0 send(y request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) request.a.a.toURL().openConnection();
        connection.setRequestMethod(request.b);
        if (request.d != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", request.c);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.d);
            }
        }
        int code = connection.getResponseCode();
        InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (in == null) {
            in = new ByteArrayInputStream(new byte[0]);
        }
        String contentType = connection.getContentType();
        return new b0(code, new d0(new h_2(in), contentType == null ? null : new s(contentType)));
    }

    /** Builder: d holds the interceptors. */
    public static final class b_2 {
        public final List<r> d = new ArrayList<>();
    }
}
