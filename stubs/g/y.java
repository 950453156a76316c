// Stand-in for OkHttp's Request in its obfuscated name: URL, method and an optional body.
package g;

public final class y {
    public final q a;
    public final String b;
    public final String c;
    public final byte[] d;

    public y(q url, String method, String contentType, byte[] body) {
        this.a = url;
        this.b = method;
        this.c = contentType;
        this.d = body;
    }
}
