// Stand-in for OkHttp's ResponseBody in its obfuscated name: the body's source and content type.
package g;

import h.h_2;

public final class d0 {
    final h_2 source;
    final s contentType;

    public d0(h_2 source, s contentType) {
        this.source = source;
        this.contentType = contentType;
    }

    /** The one source of this body; what one reader buffers, the next still finds there. */
    public h_2 m0() {
        return source;
    }

    /** The content type, or null when the server gave none. */
    public s D() {
        return contentType;
    }
}
