// Stand-in for Retrofit's service proxy handler in its obfuscated name: a call of an annotated
// interface method becomes a j.c_2 call.
package j;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class s implements InvocationHandler {
    public final u a;

    /** service is the interface the proxy implements; its methods come in through invoke. */
    public s(u retrofit, Class<?> service) {
        this.a = retrofit;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        return a.b(method).a(args != null ? args : new Object[0]);
    }
}
