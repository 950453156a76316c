// Stand-in for OkHttp's Response in its obfuscated name: the HTTP status code and the body.
package g;

public final class b0 {
    public final int c;
    public final d0 g;

    public b0(int code, d0 body) {
        this.c = code;
        this.g = body;
    }
}
