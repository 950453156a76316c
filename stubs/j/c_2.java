// Stand-in for Retrofit's Call in its obfuscated name.
package j;

public interface c_2<T> {
    /** Sends the request in the background; the callback hears the outcome. */
    void y(e_2<T> callback);

    void cancel();
}
