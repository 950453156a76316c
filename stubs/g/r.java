// Stand-in for OkHttp's Interceptor in its obfuscated name.
package g;

import java.io.IOException;

public interface r {
    b0 intercept(a chain) throws IOException;

    /** The chain an interceptor is handed: b() is the request, a(request) sends it on. */
    interface a {
        y b();

        b0 a(y request) throws IOException;
    }
}
