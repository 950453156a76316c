// Stand-in for FirebaseRemoteConfigSettings in its obfuscated name.
package d.f.d.v;

public class k {
    /** Minimum fetch interval, in seconds. */
    public final long a;

    /** unused only tells this constructor apart; pass null. */
    public k(b_2 builder, Void unused) {
        a = builder.a;
    }

    /** Builder: a is the minimum fetch interval in seconds. */
    public static class b_2 {
        public long a = d.f.d.v.p.k.i;
    }
}
