// Stand-in for the Play services task Continuation / SuccessContinuation in its obfuscated names:
// the next task, made from the completed one.
package d.f.b.c.g;

public interface a<T, R> {
    h_2<R> a(h_2<T> task) throws Exception;
}
