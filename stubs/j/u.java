// Stand-in for Retrofit in its obfuscated name: turns annotated service methods into HTTP calls.
package j;

import g.q;
import g.y;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class u {
    public final g.u a;
    public final t b;
    public final List<j.w.a.a> c;
    public final List<k.CallAdapterFactory> d;
    /** The callback executor the builder was given; the call adapter factories already hold it. */
    public final Executor e;
    /** Validate every service method when the service is created, not on first call. */
    public final boolean f;
    final Map<Method, ServiceMethod> serviceMethods = new ConcurrentHashMap<>();

    public u(g.u callFactory, t baseUrl, List<j.w.a.a> converterFactories,
             List<k.CallAdapterFactory> callAdapterFactories, Executor callbackExecutor, boolean validateEagerly) {
        a = callFactory;
        b = baseUrl;
        c = converterFactories;
        d = callAdapterFactories;
        e = callbackExecutor;
        f = validateEagerly;
    }

    /** Reads a service method's annotations once; an unusable method throws here. */
    public ServiceMethod b(Method method) {
        return serviceMethods.computeIfAbsent(method, ServiceMethod::new);
    }

    /** Builder: a call factory, b base URL, c converter factories, d call adapter factories. */
    public static final class a {
        public g.u a;
        public t b;
        public final List<j.w.a.a> c = new ArrayList<>();
        public final List<k.CallAdapterFactory> d = new ArrayList<>();
    }

    /** One service method: its path, form fields and the type its body converts to. */
    public final class ServiceMethod {
        final String path;
        final String[] fields;
        final Type responseType;

        ServiceMethod(Method method) {
            String post = null;
            boolean formEncoded = false;
            for (Annotation annotation : method.getAnnotations()) {
                if (annotation instanceof j.x.n) {
                    post = ((j.x.n) annotation).value();
                } else if (annotation instanceof j.x.e_2) {
                    formEncoded = true;
                }
            }
            if (post == null) {
                throw new IllegalArgumentException("HTTP method annotation is required (e.g., @POST): " + method);
            }
            Annotation[][] parameters = method.getParameterAnnotations();
            fields = new String[parameters.length];
            for (int i = 0; i < parameters.length; i++) {
                for (Annotation annotation : parameters[i]) {
                    if (annotation instanceof j.x.c_2) {
                        fields[i] = ((j.x.c_2) annotation).value();
                    }
                }
                if (fields[i] == null || !formEncoded) {
                    throw new IllegalArgumentException("Parameter " + (i + 1) + " needs a form field and form encoding: " + method);
                }
            }
            path = post;
            responseType = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        }

        /** A POST of the arguments as a URL-encoded form; null arguments are left out. */
        public c_2<Object> a(Object[] args) {
            q.b_2 urlBuilder = new q.b_2();
            if (urlBuilder.d(b.a, path) != q.b_2.a.SUCCESS) {
                throw new IllegalArgumentException("Malformed URL. Base: " + b.a + ", Relative: " + path);
            }
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < fields.length; i++) {
                if (args[i] != null) {
                    form.append(form.length() > 0 ? "&" : "")
                            .append(URLEncoder.encode(fields[i], StandardCharsets.UTF_8)).append('=')
                            .append(URLEncoder.encode(String.valueOf(args[i]), StandardCharsets.UTF_8));
                }
            }
            y request = new y(urlBuilder.a(), "POST", "application/x-www-form-urlencoded",
                    form.toString().getBytes(StandardCharsets.UTF_8));
            return new HttpCall<>(u.this.a, request, responseType, c.get(0), d.get(0).a);
        }
    }
}
