// Stand-in for Retrofit's Gson converter factory in its obfuscated name: reads a body as JSON.
package j.w.a;

import com.google.gson.Gson;
import g.d0;
import g.s;
import h.f_2;
import h.h_2;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class a {
    public final Gson a;

    public a(Gson gson) {
        this.a = gson;
    }

    /** Reads what is left of the body in its charset (UTF-8 when none is given) into type. */
    public Object a(Type type, d0 body) throws IOException {
        h_2 source = body.m0();
        source.K(Long.MAX_VALUE);
        f_2 buffer = source.b();
        s contentType = body.D();
        Charset charset = contentType != null && contentType.c != null
                ? Charset.forName(contentType.c) : StandardCharsets.UTF_8;
        return a.fromJson(buffer.u0(buffer.c, charset), type);
    }
}
