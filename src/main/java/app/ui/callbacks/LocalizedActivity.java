/*
 * Abstract activity that applies the app's locale to the AppCompat delegate through
 * IntentUtils.applyLocale, both before creation and before every recreate.
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.filemanager.core.utils.Constants;
import app.filemanager.core.utils.IntentUtils;

public abstract class LocalizedActivity extends AppCompatActivity {

    /**
     * Each concrete subclass must supply a screen name, and onResume calls it on every resume.
     */
    public abstract String getScreenName();


    @Override
    public void onResume() {
        super.onResume();
        getScreenName();
        int flag = Constants.flag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The locale is applied before super.onCreate so that the delegate already carries it
        // while the activity is created.
        IntentUtils.applyLocale(getDelegate());
        super.onCreate(savedInstanceState);
    }

    @Override
    public ActionBar getSupportActionBar() {
        return super.getSupportActionBar();
    }

    @Override
    public void recreate() {
        IntentUtils.applyLocale(getDelegate());
        super.recreate();
    }
}
