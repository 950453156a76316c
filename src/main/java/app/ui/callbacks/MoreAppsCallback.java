/*
 * Reads a MoreAppList response and appends its entries to the static SplashActivity.appList,
 * skipping any entry whose package name equals this app's own.
 */
package app.ui.callbacks;

import com.lorvatra.filemangerpro.Data.MoreAppList;
import com.lorvatra.filemangerpro.SplashActivity;

public class MoreAppsCallback implements j.e_2<MoreAppList> {

    public final SplashActivity activity;
    public MoreAppsCallback(SplashActivity activity) {
        this.activity = activity;
    }


    @Override
    public void b(j.c_2<MoreAppList> call, j.r<MoreAppList> response) {
        // Nothing is added unless response.a.c is 200 and response.b is non-null.
        if (response.a.c == 200) {
            MoreAppList data = response.b;
            if (data != null) {
                // collect every listed app except this one
                for (int i = 0; i < data.getDATA().size(); i++) {
                    if (!data.getDATA().get(i).getPackageName().equals(activity.getPackageName())) {
                        SplashActivity.appList.add(data.getDATA().get(i));
                    }
                }
            }
        }
    }

    /**
     * When a is called, the call is cancelled and appList stays as it was.
     */
    @Override
    public void a(j.c_2<MoreAppList> call, Throwable t) {
        call.cancel();
    }
}
