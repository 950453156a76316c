/*
 * Hosts the browser. onCreate takes one of two paths: in save mode it adds the save bar and opens
 * the default root, and otherwise it shows home. It then requests a native ad, offers the storage
 * permission, puts up the PIN dialog when a PIN is set, and outside save mode prepares the
 * more-apps sheet. openRoot swaps the container fragment and records currentRoot, which
 * getCurrentRoot reports only while home is off screen. onDirectoryShown follows the browser's
 * folder to enable or disable saving, and Back either pops a screen or opens a reused exit dialog.
 */
package com.lorvatra.filemangerpro;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.snackbar.Snackbar;
import com.lorvatra.filemangerpro.provider.ExplorerProvider;
import com.lorvatra.filemangerpro.setting.NewSettingActivity;
import com.lorvatra.filemangerpro.setting.SettingsActivity;

import java.io.File;

import app.browser.ui.BookmarkDialog;
import app.browser.ui.BrowserController;
import app.browser.ui.ConnectionsFragment;
import app.browser.ui.FtpServerFragment;
import app.browser.ui.HomeFragment;
import app.browser.ui.SaveFileFragment;
import app.filemanager.core.model.DocumentUtils;
import app.filemanager.core.utils.IntentUtils;
import app.ui.callbacks.AdUtils;
import app.ui.callbacks.DismissSheetListener;
import app.ui.callbacks.DocumentsAdListener;
import app.ui.callbacks.DocumentsAdLoadedListener;
import app.ui.callbacks.DocumentsHostActivity;
import app.ui.callbacks.ExitDialogCancelListener;
import app.ui.callbacks.ExitDialogConfirmListener;
import app.ui.callbacks.PermissionRequestListener;
import app.ui.callbacks.PinDialogCallback;
import app.ui.callbacks.SecondLaunchAdTask;
import app.ui.callbacks.misc.RootsCache;

/**
 * The main screen: home, then the roots the user opens, with a native ad below. Started with
 * ACTION_CREATE_DOCUMENT it shows the save bar under the browser instead of home.
 */
public class DocumentsActivity extends DocumentsHostActivity {
    public FrameLayout adPlaceholder;
    public FrameLayout adContainer;
    public NativeAd nativeAd;
    /**
     * Pixel height of the display, read once in onCreate.
     */
    public int screenHeight;
    public Dialog exitDialog;
    public Dialog bottomSheet;
    /**
     * Read in onCreate: while it is false and a PIN is set, the locked PIN dialog opens.
     */
    public boolean pinVerified;
    /**
     * True when the activity was started with ACTION_CREATE_DOCUMENT. It hides the options menu,
     * skips the exit dialog and leaves out the more-apps sheet.
     */
    public boolean saveMode;
    /**
     * The application-wide cache from DocumentsApplication, set in onCreate before openRoot or
     * getCurrentRoot can need its default root.
     */
    public RootsCache rootsCache;
    /**
     * Null until openRoot first runs; getCurrentRoot falls back to the default root while it is
     * null.
     */
    public DocumentUtils currentRoot;

    /**
     * Looks the platform dimen up by name. When it is not found, getIdentifier gives 0 and the
     * height is 0.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documents);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The stored primary colour tints the toolbar, and the status bar gets a colour derived
        // from that same value.
        toolbar.setBackgroundColor(SettingsActivity.getStoredPrimaryColor());
        setSupportActionBar(toolbar);
        getWindow().setStatusBarColor(IntentUtils.getStatusBarColor(SettingsActivity.getStoredPrimaryColor()));
        rootsCache = DocumentsApplication.getRootsCache(this);
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        adContainer = findViewById(R.id.ad_container);
        saveMode = Intent.ACTION_CREATE_DOCUMENT.equals(getIntent().getAction());

        // Only on a fresh start: after recreation the fragment manager restores the save bar and
        // the container fragment itself, so adding them again would duplicate them.
        if (savedInstanceState == null && saveMode) {
            // The save bar goes in first, so its save button exists once the browser shows a folder.
            Bundle args = new Bundle();
            args.putString("mime_type", getIntent().getType());
            args.putString("display_name", getIntent().getStringExtra(Intent.EXTRA_TITLE));
            SaveFileFragment saveFragment = new SaveFileFragment();
            saveFragment.setArguments(args);
            getFragmentManager().beginTransaction().add(R.id.save_container, saveFragment, "SaveFragment").commit();
            // No back-stack entry, so Back in save mode leaves the activity instead of returning
            // to an empty container.
            openRoot(rootsCache.getDefaultRoot(), false);
        } else if (savedInstanceState == null) {
            // Home replaces the container without a back-stack entry, so the back stack is empty
            // at home. onBackPressed relies on this to decide when to ask before exiting.
            getFragmentManager().beginTransaction().replace(R.id.container, new HomeFragment()).commit();
        }

        // The native ad, or the fallback card when none loads.
        new AdLoader.Builder(this, AdUtils.nativeAdUnitId).forNativeAd(new DocumentsAdLoadedListener(this))
                .withAdListener(new DocumentsAdListener(this)).build().loadAd(new AdRequest.Builder().build());

        // At most one snackbar appears: the loop stops at the first permission not yet granted.
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                Snackbar.make(findViewById(R.id.container), "Allow access to your files to see them here",
                        Snackbar.LENGTH_INDEFINITE).setAction("Allow", new PermissionRequestListener(this)).show();
                break;
            }
        }

        if (AdUtils.isPinSet(this) && !pinVerified) {
            // The files stay behind the PIN: the dialog only closes on the right one.
            Dialog pinDialog = new Dialog(this);
            // Not cancelable, so Back and outside taps cannot dismiss it.
            pinDialog.setCancelable(false);
            PinDialogCallback callback = new PinDialogCallback(this, getLayoutInflater(), null, savedInstanceState, pinDialog);
            pinDialog.setContentView(callback.view);
            pinDialog.show();
        }

        // In save mode the activity is a picker for another app, so the sheet is not built.
        if (!saveMode) {
            // The more-apps sheet, which SecondLaunchAdTask shows on every other launch.
            bottomSheet = new Dialog(this);
            bottomSheet.setContentView(R.layout.sheet_more_apps);
            bottomSheet.getWindow().setGravity(Gravity.BOTTOM);
            bottomSheet.findViewById(R.id.sheet_close).setOnClickListener(new DismissSheetListener(this));
            bottomSheet.findViewById(R.id.sheet_more_apps).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomSheet.dismiss();
                    startActivity(new Intent(DocumentsActivity.this, MoreAppActivity.class));
                }
            });
            // Posted to the main looper, so the task runs after onCreate returns and the views and
            // the sheet are ready.
            new Handler().post(new SecondLaunchAdTask(this));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (saveMode) {
            // Returning false shows no options menu while saving.
            return false;
        }
        getMenuInflater().inflate(R.menu.documents, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_settings) {
            startActivity(new Intent(this, NewSettingActivity.class));
        } else if (id == R.id.menu_security) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (id == R.id.menu_bookmarks) {
            getSupportFragmentManager().show(new BookmarkDialog(), "bookmarks");
        } else if (id == R.id.menu_connections) {
            // Added to the back stack, so Back returns to the previous screen rather than opening
            // the exit dialog.
            getFragmentManager().beginTransaction().replace(R.id.container, new ConnectionsFragment())
                    .addToBackStack(null).commit();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Back at home asks before leaving; elsewhere it goes back a screen.
     */
    @Override
    public void onBackPressed() {
        // Any screen above home, and every Back press in save mode, is handled by the default
        // behaviour, which pops a screen or finishes the activity.
        if (saveMode || getFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
            return;
        }
        // The dialog is built and wired once, then shown again on each later Back press at home.
        if (exitDialog == null) {
            exitDialog = new Dialog(this);
            exitDialog.setContentView(R.layout.dialog_exit);
            exitDialog.findViewById(R.id.exit_confirm).setOnClickListener(new ExitDialogConfirmListener(this));
            exitDialog.findViewById(R.id.exit_cancel).setOnClickListener(new ExitDialogCancelListener(this));
        }
        exitDialog.show();
    }

    public void showMessage(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the root: the server's on the FTP screen, any other in the browser.
     */
    public void openRoot(DocumentUtils root, boolean addToBackStack) {
        currentRoot = root;
        Fragment fragment;
        // Roots of the app's own provider go to the FTP server screen, which receives the root
        // under "root". Every other authority opens the browser.
        if (ExplorerProvider.AUTHORITY.equals(root.authority)) {
            fragment = new FtpServerFragment();
            Bundle args = new Bundle();
            args.putParcelable("root", root);
            fragment.setArguments(args);
        } else {
            fragment = BrowserController.newInstance(root);
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction().replace(R.id.container, fragment);
        // False is used for the first root in save mode; callers that pass true let Back return to
        // the previous fragment.
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * The root last opened, unless home is back on screen: home's rows belong to the default root.
     */
    @Override
    public DocumentUtils getCurrentRoot() {
        // Home is detected by the fragment type in the container. After Back returns there, the
        // stale currentRoot is ignored.
        boolean home = getFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment;
        return currentRoot != null && !home ? currentRoot : rootsCache.getDefaultRoot();
    }

    /**
     * The browser shows dir: a new document is saved there, so saving needs it writable.
     */
    public void onDirectoryShown(File dir) {
        // currentDirectory is kept even outside save mode; the button update below only runs when
        // a save bar exists.
        currentDirectory = dir;
        SaveFileFragment saveFragment = SaveFileFragment.findSaveFragment(getFragmentManager());
        // The button is null until the save fragment has built its view. A folder without write
        // permission disables saving.
        if (saveFragment != null && saveFragment.saveButton != null) {
            saveFragment.saveButton.setEnabled(dir.canWrite());
        }
    }

    @Override
    public String getScreenName() {
        return "Documents";
    }
}
