// Stand-in for the Play services OnCompleteListener in its obfuscated name.
package d.f.b.c.g;

public interface c_2<T> {
    void a(h_2<T> task);
}
