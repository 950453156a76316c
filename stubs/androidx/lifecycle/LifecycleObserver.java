// Stand-in for androidx.lifecycle.LifecycleObserver: marks a class whose lifecycle methods its
// generated <Class>_LifecycleAdapter calls.
package androidx.lifecycle;

public interface LifecycleObserver {
}
