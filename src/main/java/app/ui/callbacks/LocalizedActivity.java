package app.ui.callbacks;

import android.os.Bundle;

import app.filemanager.core.utils.Constants;
import app.filemanager.core.utils.IntentUtils;

/**
 * Applies the stored locale whenever the activity is created or recreated.
 */
public abstract class LocalizedActivity extends c.a.c.j_2 {

    public abstract String getScreenName();


    @Override
    public void onResume() {
        super.onResume();
        getScreenName();
        int flag = Constants.flag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The locale is applied before super.onCreate, so resources loaded during creation use it.
        IntentUtils.applyLocale(o());
        super.onCreate(savedInstanceState);
    }

    @Override
    public c.a.c.a p() {
        return super.p();
    }

    @Override
    public void recreate() {
        // Applied again before recreating, so the new instance picks up a changed locale.
        IntentUtils.applyLocale(o());
        super.recreate();
    }
}
