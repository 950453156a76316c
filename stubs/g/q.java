// Stand-in for OkHttp's HttpUrl in its obfuscated name: an http(s) URL and its path segments.
package g;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.List;

public final class q {
    public final URI a;
    /** Path segments; the last is "" when the path ends in a slash. */
    public final List<String> f;

    q(URI uri) {
        a = uri;
        f = Arrays.asList(uri.getRawPath().substring(1).split("/", -1));
    }

    @Override
    public String toString() {
        return a.toString();
    }

    /** Parses a URL, alone or relative to a base. */
    public static final class b_2 {
        URI uri;

        public enum a { SUCCESS, MALFORMED, MISSING_SCHEME, UNSUPPORTED_SCHEME, INVALID_HOST }

        public a d(q base, String input) {
            URI parsed;
            try {
                parsed = base == null ? new URI(input) : base.a.resolve(new URI(input));
            } catch (URISyntaxException e) {
                return b_2.a.MALFORMED;
            }
            if (parsed.getScheme() == null) {
                return b_2.a.MISSING_SCHEME;
            }
            if (!parsed.getScheme().equalsIgnoreCase("http") && !parsed.getScheme().equalsIgnoreCase("https")) {
                return b_2.a.UNSUPPORTED_SCHEME;
            }
            if (parsed.getHost() == null) {
                return b_2.a.INVALID_HOST;
            }
            // An empty path is the root path, as in "http://host/".
            uri = parsed.getRawPath().isEmpty() ? parsed.resolve("/") : parsed;
            return b_2.a.SUCCESS;
        }

        public q a() {
            return new q(uri);
        }
    }
}
