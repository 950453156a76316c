// Stand-in for Firebase Analytics: each event is written to the log (tag "FA"); nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    final String packageName;

    FirebaseAnalytics(String packageName) {
        this.packageName = packageName;
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics(context.getPackageName());
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FA", "Logging event: app=" + packageName + ", name=" + name + ", params=" + params);
    }
}
