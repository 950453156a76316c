// Stand-in for androidx.lifecycle.ProcessLifecycleOwner: the lifecycle of the whole app. It is
// CREATED once made for the Application (by ProcessLifecycleInitializer at start, or the first
// get()), STARTED while any activity is started, RESUMED while any is resumed, and back to
// CREATED when the last one stops.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    /** The owner of the running Application; a new Application (a new process) gets a new one. */
    public static ProcessLifecycleOwner current;

    public final Application application;
    public final Registry registry = new Registry();
    public int startedCount;
    public int resumedCount;

    public ProcessLifecycleOwner(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        registry.handle(Lifecycle.Event.ON_CREATE);
    }

    /** The owner for the running Application (the platform's ActivityThread knows which it is). */
    public static synchronized LifecycleOwner get() {
        Application application = ActivityThread.currentApplication();
        if (current == null || current.application != application) {
            current = new ProcessLifecycleOwner(application);
        }
        return current;
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++startedCount == 1) {
            registry.handle(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (++resumedCount == 1) {
            registry.handle(Lifecycle.Event.ON_RESUME);
        }
    }

    // An activity recreated for a configuration change stops and starts again at once, which is
    // not the app leaving the foreground.
    @Override
    public void onActivityPaused(Activity activity) {
        if (--resumedCount == 0 && !activity.isChangingConfigurations()) {
            registry.handle(Lifecycle.Event.ON_PAUSE);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedCount == 0 && !activity.isChangingConfigurations()) {
            registry.handle(Lifecycle.Event.ON_STOP);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /** The state, and each observer through its generated adapter. */
    public class Registry extends Lifecycle {
        public State state = State.INITIALIZED;
        public final List<GeneratedAdapter> adapters = new ArrayList<>();

        @Override
        public State getCurrentState() {
            return state;
        }

        /** Finds <ObserverClass>_LifecycleAdapter and brings the observer up to the current state. */
        @Override
        public void addObserver(LifecycleObserver observer) {
            GeneratedAdapter adapter;
            try {
                adapter = (GeneratedAdapter) Class.forName(observer.getClass().getName() + "_LifecycleAdapter")
                        .getConstructor(observer.getClass()).newInstance(observer);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No generated lifecycle adapter for " + observer.getClass(), e);
            }
            adapters.add(adapter);
            for (Event event : new Event[]{Event.ON_CREATE, Event.ON_START, Event.ON_RESUME}) {
                if (state.compareTo(event.getTargetState()) >= 0) {
                    dispatch(adapter, event);
                }
            }
        }

        /** Moves to the event's state and tells every observer, unless the app is there already. */
        public void handle(Event event) {
            if (state == event.getTargetState()) {
                return;
            }
            state = event.getTargetState();
            for (GeneratedAdapter adapter : new ArrayList<>(adapters)) {
                dispatch(adapter, event);
            }
        }

        public void dispatch(GeneratedAdapter adapter, Event event) {
            MethodCallsLogger logger = new MethodCallsLogger();
            adapter.callMethods(ProcessLifecycleOwner.this, event, false, logger);
            adapter.callMethods(ProcessLifecycleOwner.this, event, true, logger);
        }
    }
}
