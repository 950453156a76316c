// Stand-in for androidx.lifecycle.GeneratedAdapter: the <Observer>_LifecycleAdapter classes
// through which an observer's lifecycle methods are called.
package androidx.lifecycle;

public interface GeneratedAdapter {
    void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger);
}
