/*
 * Forwards lifecycle events to AppOpenManager: only ON_START, and never on the any-event pass,
 * reaches its onStart. When a MethodCallsLogger is supplied, bit 1 under the key "onStart" records
 * the call, so the method runs at most once for that logger.
 */
package com.lorvatra.filemangerpro;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager receiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.receiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Skip the call if the logger already recorded it.
                Integer calledTypes = logger.mCalledMethods.get("onStart");
                // A missing entry counts as 0. On the first pass, 0 is stored as 1 and the call
                // goes ahead; a later pass reads 1, sees bit 1 set and returns.
                int mask = calledTypes != null ? calledTypes : 0;
                boolean wasCalled = (mask & 1) != 0;
                logger.mCalledMethods.put("onStart", mask | 1);
                if (wasCalled) {
                    return;
                }
            }
            this.receiver.onStart();

        }
    }
}
