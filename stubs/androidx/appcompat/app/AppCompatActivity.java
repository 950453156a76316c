// Stand-in for androidx.appcompat.app.AppCompatActivity: the same class as c.a.c.j_2, under its
// published name.
package androidx.appcompat.app;

public class AppCompatActivity extends c.a.c.j_2 {
}
