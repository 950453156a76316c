package com.lorvatra.filemangerpro;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.lorvatra.filemangerpro.setting.SettingsActivity;

import app.ui.callbacks.BaseActivity;
import app.filemanager.core.utils.Constants;
import app.filemanager.core.utils.IntentUtils;
import app.ui.callbacks.utils.StatusBarHelper;
import support.core.common.CompatUtils;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The rate view is identified by id; any other registered view (support, share, feedback,
     * sponsor) falls through to the web page at the end.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.action_rate) {
            String[] strArr = IntentUtils.STRINGS;
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.lorvatra.filemangerpro"));
            if (IntentUtils.isIntentSafe(this, intent)) {
                // This call resolves to the override below, so the intent is checked by
                // isIntentSafe a second time before it starts.
                startActivity(intent);
            }
            int rateAction = Constants.RATE_ACTION;
            return;
        }
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://site.example/")));
    }

    public void onCreate(Bundle bundle) {
        TextView textView;
        super.onCreate(bundle);
        // The dedicated theme and the top padding apply only on KitKat below Lollipop. On that
        // range the toolbar is pushed down by the status bar height.
        if (IntentUtils.hasKitKat() && !IntentUtils.hasLollipop()) {
            setTheme(R.style.Theme_Light_NoAction_Statusbar);
        }
        setContentView(R.layout.activity_about);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.mTitleTextAppearance = R.style.TextAppearance_AppCompat_Widget_ActionBar_Title;
        // Setting the title appearance field affects only title views created later, so a title
        // view that already exists is restyled directly; it is null when no title has been created
        // yet.
        textView = toolbar.mTitleTextView;
        if (textView != null) {
            textView.setTextAppearance(this, R.style.TextAppearance_AppCompat_Widget_ActionBar_Title);
        }
        if (IntentUtils.hasKitKat() && !IntentUtils.hasLollipop()) {
            toolbar.setPadding(0, DocumentsActivity.getStatusBarHeight(this), 0, 0);
        }
        toolbar.setBackgroundColor(SettingsActivity.getStoredPrimaryColor());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A null title leaves the bar empty, so the logo view carries the branding.
        getSupportActionBar().setTitle(null);
        // Lollipop and later tint the real status bar. On KitKat the helper's views are painted
        // instead, with the colour passed through getStatusBarColor a second time.
        int g = IntentUtils.getStatusBarColor(SettingsActivity.getStoredPrimaryColor());
        if (IntentUtils.hasLollipop()) {
            getWindow().setStatusBarColor(g);
        } else if (IntentUtils.hasKitKat()) {
            StatusBarHelper statusBarHelper = new StatusBarHelper(this);
            g = IntentUtils.getStatusBarColor(g);
            if (statusBarHelper.hasTop) {
                statusBarHelper.topView.setBackgroundColor(g);
            }
            if (statusBarHelper.hasBottom) {
                statusBarHelper.bottomView.setBackgroundColor(g);
            }
            // Both helper views are coloured, but only the top one is made visible here.
            if (statusBarHelper.hasTop) {
                statusBarHelper.topView.setVisibility(View.VISIBLE);
            }
        }
        g = SettingsActivity.getStoredPrimaryColor();
        // White (-1 is 0xFFFFFFFF) is tried first against the primary colour with the 3.0
        // threshold. A negative result means white can't reach it, so black (MEASURED_STATE_MASK,
        // 0xFF000000) is tried next. If black also fails, i keeps -1 and the logo stays opaque
        // white.
        int alpha = CompatUtils.calculateMinimumAlpha(-1, g, 3.0d);
        int i = -1;
        if (alpha >= 0) {
            i = CompatUtils.setAlphaComponent(-1, alpha);
        } else {
            alpha = CompatUtils.calculateMinimumAlpha(ViewCompat.MEASURED_STATE_MASK, g, 3.0d);
            if (alpha >= 0) {
                i = CompatUtils.setAlphaComponent(ViewCompat.MEASURED_STATE_MASK, alpha);
            }
        }
        ((TextView) findViewById(R.id.logo)).setTextColor(i);
        TextView textView2 = findViewById(R.id.action_rate);
        TextView textView3 = findViewById(R.id.action_support);
        TextView textView4 = findViewById(R.id.action_share);
        TextView textView5 = findViewById(R.id.action_feedback);
        TextView textView6 = findViewById(R.id.action_sponsor);
        textView2.setOnClickListener(this);
        textView3.setOnClickListener(this);
        textView4.setOnClickListener(this);
        textView5.setOnClickListener(this);
        textView6.setOnClickListener(this);
        // The sponsor view is forced visible here, whatever its visibility in the layout.
        textView6.setVisibility(View.VISIBLE);
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // finish() runs for the home arrow, and the item is still passed on to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void startActivity(Intent intent) {
        // An intent that isIntentSafe rejects is dropped without any message, so the click does
        // nothing.
        if (IntentUtils.isIntentSafe(this, intent)) {
            super.startActivity(intent);
        }
    }

    @Override
    public String getScreenName() {
        return "About";
    }
}
