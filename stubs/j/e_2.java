// Stand-in for Retrofit's Callback in its obfuscated name.
package j;

public interface e_2<T> {
    /** A response came back, whatever its HTTP code. */
    void b(c_2<T> call, r<T> response);

    /** The request could not be made, or its body not read. */
    void a(c_2<T> call, Throwable t);
}
