/*
 * Exercises the launch flow and main screen under Robolectric. Cases cover the splash's storage
 * and all-files-access handling, the native ad fallback, the PIN lock, the bottom sheet and exit
 * dialog, snackbars, and saving for ACTION_CREATE_DOCUMENT. They also cover viewer choice in
 * openDocument, menu navigation, bookmark removal and the connections list. The main looper only
 * advances when idle is called with a duration, so delayed work such as the splash timer or the
 * bottom sheet runs at a chosen time. Statics in AdUtils and DocumentsApplication outlive an
 * activity, so they are reset around each case.
 */
package com.lorvatra.filemangerpro;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.browser.ui.BookmarkDialog;
import app.browser.ui.BrowserController;
import app.browser.ui.ConnectionsFragment;
import app.browser.ui.FtpServerFragment;
import app.browser.ui.HomeFragment;
import app.browser.ui.SaveFileFragment;
import app.filemanager.core.model.DocumentInfo;
import app.filemanager.core.model.DocumentUtils;
import app.ui.callbacks.AdUtils;
import com.lorvatra.filemangerpro.provider.ExplorerProvider;
import com.lorvatra.filemangerpro.setting.NewSettingActivity;
import com.lorvatra.filemangerpro.setting.SettingsActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DocumentsActivityTest {
    /**
     * Both storage permissions are granted together wherever the splash should proceed. Their
     * order matches the arrays passed back to onRequestPermissionsResult.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Captured once, when the class loads, so tearDown can restore the unit id after cases
     * overwrite it.
     */
    static final String NATIVE_AD_UNIT_ID = AdUtils.nativeAdUnitId;
    Application app;

    @After
    public void tearDown() {
        AdUtils.nativeAdUnitId = NATIVE_AD_UNIT_ID;
        DocumentsApplication.hideItemMenus = false;
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AdUtils.isAdDisabled = false;
        // Every case starts with ads enabled and this unit id, which nativeAdOrItsFallback pairs
        // with the visible fallback placeholder.
        AdUtils.nativeAdUnitId = "";
        // Adds an external directory for the save and open cases to work in.
        ShadowEnvironment.addExternalDir("emulated");
    }

    static DocumentsActivity start(Intent intent) {
        // setup() runs create, start and resume. idle(0) then runs the main-looper tasks that are
        // already due, without moving the clock, so anything delayed stays pending.
        DocumentsActivity activity = Robolectric.buildActivity(DocumentsActivity.class, intent).setup().get();
        idle(0);
        return activity;
    }

    /**
     * Moves the paused main-looper clock forward by the given seconds and runs every task due by
     * then. For example, idle(5) followed by idle(1) lets the splash timer fire only on the second
     * call.
     */
    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static String started(Activity activity) {
        // Removes the next started intent from the queue, so each call consumes one. If nothing
        // was started, getComponent is called on null and throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Sets the MANAGE_EXTERNAL_STORAGE app-op for this app's uid and package, so the splash sees
     * all-files access as allowed or errored.
     */
    void allFilesAccess(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    @Test
    public void launchWithAccessOpensHomeSixSecondsLater() {
        shadowOf(app).grantPermissions(STORAGE);
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // After five seconds nothing has started, and one second later DocumentsActivity has, so
        // the handoff happens six seconds after setup.
        idle(5);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1);
        assertEquals(DocumentsActivity.class.getName(), started(splash));
    }

    @Test
    public void launchWithoutAllFilesAccessGoesThroughSettings() {
        shadowOf(app).grantPermissions(STORAGE);
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(6);
        // With the app-op errored, the splash shows an alert after its delay. Its positive button
        // starts the manage-all-files settings screen for a result with request code 103.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        ShadowActivity.IntentForResult settings = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, settings.intent.getAction());
        assertEquals(103, settings.requestCode);
        // Access is allowed before the result is delivered, so handling the result finds it
        // granted and starts DocumentsActivity straight away.
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        shadowOf(splash).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals(DocumentsActivity.class.getName(), started(splash));
    }

    @Test
    public void deniedStorageShowsTheSettingsDialog() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Without granted storage, the splash requests it during setup with request code 1.
        assertEquals(1, shadowOf(splash).getLastRequestedPermission().requestCode);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        // With the rationale flag set and both results denied (-1 each), the splash shows its
        // settings dialog.
        splash.onRequestPermissionsResult(1, STORAGE, new int[]{-1, -1});
        assertTrue(splash.alertDialog.isShowing());
    }

    @Test
    public void nativeAdOrItsFallback() {
        DocumentsActivity failed = start(null);
        assertEquals(View.VISIBLE, failed.adPlaceholder.getVisibility());
        AdUtils.nativeAdUnitId = "ca-app-pub-1/2";
        // A different unit id than setUp's hides the placeholder and inflates the big ad view into
        // adContainer.
        DocumentsActivity loaded = start(null);
        assertEquals(View.GONE, loaded.adPlaceholder.getVisibility());
        assertNotNull(loaded.adContainer.findViewById(R.id.ad_view_big));
    }

    @Test
    public void storedPinGuardsTheScreen() {
        SettingsActivity.savePin(app, "1234");
        DocumentsActivity activity = start(null);
        Dialog pin = ShadowDialog.getLatestDialog();
        EditText input = pin.findViewById(R.id.pin_input);
        // A stored PIN makes the screen open a PIN dialog on start. A wrong entry shows the
        // incorrect_pin toast and keeps the dialog open.
        input.setText("0000");
        pin.findViewById(R.id.pin_ok).performClick();
        assertEquals(app.getString(R.string.incorrect_pin), ShadowToast.getTextOfLatestToast());
        assertTrue(pin.isShowing());
        input.setText("1234");
        pin.findViewById(R.id.pin_ok).performClick();
        assertTrue(activity.pinVerified);
        assertFalse(pin.isShowing());
        // Each start shows the dialog again, and cancelling it finishes that activity instead of
        // unlocking it.
        DocumentsActivity cancelled = start(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.pin_cancel).performClick();
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void sheetEveryOtherLaunchAndExitDialog() {
        // Launch counts carry over between activities within one case. The first launch's
        // more-apps button closes the sheet and starts MoreAppActivity. The second launch shows no
        // sheet, the third shows none once back has opened the exit dialog, and the fifth shows it
        // after three seconds.
        DocumentsActivity first = start(null);
        idle(3);
        first.bottomSheet.findViewById(R.id.sheet_more_apps).performClick();
        assertFalse(first.bottomSheet.isShowing());
        assertEquals(MoreAppActivity.class.getName(), started(first));
        DocumentsActivity second = start(null);
        idle(3);
        assertFalse(second.bottomSheet.isShowing());
        DocumentsActivity third = start(null);
        third.onBackPressed();
        idle(3);
        assertFalse(third.bottomSheet.isShowing());
        // Cancel closes the exit dialog and keeps the activity running, while confirm after a
        // second back press finishes it.
        third.exitDialog.findViewById(R.id.exit_cancel).performClick();
        assertFalse(third.exitDialog.isShowing());
        assertFalse(third.isFinishing());
        third.onBackPressed();
        third.exitDialog.findViewById(R.id.exit_confirm).performClick();
        assertTrue(third.isFinishing());
        start(null);
        DocumentsActivity fifth = start(null);
        idle(3);
        assertTrue(fifth.bottomSheet.isShowing());
        // Closing the sheet with its close button also sets AdUtils.isAdDisabled, which setUp
        // turns back off for the next case.
        fifth.bottomSheet.findViewById(R.id.sheet_close).performClick();
        assertFalse(fifth.bottomSheet.isShowing());
        assertTrue(AdUtils.isAdDisabled);
    }

    @Test
    public void snackbarsAskForStorageAndClose() {
        DocumentsActivity activity = start(null);
        ViewGroup content = activity.findViewById(android.R.id.content);
        ((LinearLayout) content.getChildAt(1)).getChildAt(1).performClick();
        assertEquals(47, shadowOf(activity).getLastRequestedPermission().requestCode);
        // showToast with -1 puts a bar at that same position holding the text and a close action.
        // Clicking close detaches the bar from its parent.
        activity.showToast("Saved", -1);
        LinearLayout bar = (LinearLayout) content.getChildAt(1);
        assertEquals("Saved", ((TextView) bar.getChildAt(0)).getText().toString());
        bar.getChildAt(1).performClick();
        assertNull(bar.getParent());
    }

    @Test
    public void saveCreatesInTheFolderShownOrOverwritesTheChosen() {
        File dir = Environment.getExternalStorageDirectory();
        // Starting for ACTION_CREATE_DOCUMENT opens a BrowserController together with a save
        // fragment whose name field is prefilled from EXTRA_TITLE.
        Intent create = new Intent(Intent.ACTION_CREATE_DOCUMENT).setType("text/plain").putExtra(Intent.EXTRA_TITLE, "notes");
        DocumentsActivity activity = start(create);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof BrowserController);
        SaveFileFragment save = SaveFileFragment.findSaveFragment(activity.getFragmentManager());
        assertEquals("notes", save.nameInput.getText().toString());
        assertTrue(save.saveButton.isEnabled());
        // The colon is saved as an underscore and the name gains .txt, so "my:notes" becomes
        // my_notes.txt in the folder shown. The activity returns RESULT_OK with that file's Uri.
        save.nameInput.setText("my:notes");
        save.saveButton.performClick();
        File saved = new File(dir, "my_notes.txt");
        assertTrue(saved.exists());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(activity.getUri(saved), shadowOf(activity).getResultIntent().getData());

        DocumentsActivity overwrite = start(create);
        // Opening an existing document while saving puts its name in the field, and saving returns
        // that file's Uri.
        DocumentInfo doc = new DocumentInfo();
        doc.path = saved.getPath();
        doc.displayName = saved.getName();
        overwrite.openDocument(doc);
        save = SaveFileFragment.findSaveFragment(overwrite.getFragmentManager());
        assertEquals("my_notes.txt", save.nameInput.getText().toString());
        save.saveButton.performClick();
        assertEquals(overwrite.getUri(saved), shadowOf(overwrite).getResultIntent().getData());
        // Showing a folder that does not exist disables the save button.
        overwrite.onDirectoryShown(new File(dir, "missing"));
        assertFalse(save.saveButton.isEnabled());
    }

    @Test
    public void openDocumentPicksTheViewer() {
        DocumentsActivity activity = start(null);
        DocumentInfo doc = new DocumentInfo();
        doc.path = new File(Environment.getExternalStorageDirectory(), "a.pdf").getPath();
        // Each row pairs a MIME type with the in-app activity openDocument starts for it, passing
        // the path as the "finlpath" extra. The same DocumentInfo is reused, with only mimeType
        // changed per row.
        String[][] viewers = {{"image/png", ImageViewActivity.class.getName()}, {"audio/mpeg", AudioPlayActivity.class.getName()},
                {"video/mp4", ShareVideoActivity.class.getName()}, {"text/plain", NoteActivity.class.getName()}};
        for (String[] viewer : viewers) {
            doc.mimeType = viewer[0];
            activity.openDocument(doc);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(viewer[1], intent.getComponent().getClassName());
            assertEquals(doc.path, intent.getStringExtra("finlpath"));
        }
        // A type with no row here goes out as ACTION_VIEW on the file's Uri, with read permission
        // granted to whoever handles it.
        doc.mimeType = "application/pdf";
        activity.openDocument(doc);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(activity.getUri(new File(doc.path)), view.getData());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void menuReachesSettingsAndBookmarksRemoveOnlyMatching() {
        DocumentsActivity activity = start(null);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        shadowOf(activity).clickMenuItem(R.id.menu_settings);
        assertEquals(NewSettingActivity.class.getName(), started(activity));
        shadowOf(activity).clickMenuItem(R.id.menu_security);
        assertEquals(SettingsActivity.class.getName(), started(activity));
        shadowOf(activity).clickMenuItem(R.id.menu_bookmarks);
        idle(0);
        // The bookmarks dialog lists six rows, while the storage authority holds seven roots; a
        // successful removal lowers the root count by one.
        BookmarkDialog dialog = (BookmarkDialog) activity.getFragmentManager().findFragmentByTag("bookmarks");
        ListView list = dialog.getDialog().findViewById(android.R.id.list);
        assertEquals(6, list.getCount());
        DocumentUtils download = dialog.adapter.getItem(0).document;
        assertEquals("Download", download.title);

        // A path and title that match no row change nothing.
        DocumentUtils other = new DocumentUtils(download.authority, download.rootId, "Elsewhere", download.path);
        // This row shares Download's authority, root id and path but has another title. The
        // listener therefore finds no match, shows no toast and leaves seven roots.
        new app.browser.ui.RemoveBookmarkListener(dialog, new BookmarkDialog.BookmarkItem(other)).onClick(new AlertDialog.Builder(activity).create(), -1);
        idle(0);
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(7, activity.rootsCache.rootsByAuthority.map.get(DocumentUtils.STORAGE_AUTHORITY).size());

        // Long-pressing the first row and confirming removes Download. It shows the success toast,
        // leaves six roots and moves DCIM to the top.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("Remove Bookmark Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(6, activity.rootsCache.rootsByAuthority.map.get(DocumentUtils.STORAGE_AUTHORITY).size());
        assertEquals("DCIM", dialog.adapter.getItem(0).document.title);

        // Clicking a row makes its root current and replaces the container with a
        // BrowserController.
        list.performItemClick(null, 0, 0);
        idle(0);
        assertEquals("DCIM", activity.getCurrentRoot().title);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof BrowserController);
    }

    @Test
    public void connectionsShowEachKindAndOpenTheServer() {
        // One connection per type is inserted through the provider, each with the same name,
        // description, host and port. The rows table then shows how the list labels each kind.
        String[] types = {"client", "cloud_gdrive", "cloud_dropbox", "cloud_onedrive", "cloud_bobx", "cloud_other"};
        for (String type : types) {
            ContentValues values = new ContentValues();
            values.put("type", type);
            values.put("name", "Office");
            values.put("description", "Work files");
            values.put("host", "ftp.example");
            values.put("port", 21);
            app.getContentResolver().insert(ExplorerProvider.getConnectionsUri(), values);
        }
        DocumentsActivity activity = start(null);
        shadowOf(activity).clickMenuItem(R.id.menu_connections);
        idle(0);
        ConnectionsFragment fragment = (ConnectionsFragment) activity.getFragmentManager().findFragmentById(R.id.container);
        // The built-in server row comes first. A client row shows its stored name and an ftp URL
        // built from host and port, while cloud rows show a fixed service title and the stored
        // description.
        Object[][] rows = {
                {"Transfer to PC", "ftp://0.0.0.0:2211", R.color.item_connection_server, R.drawable.ic_connection_server},
                {"Office", "ftp://ftp.example:21", R.color.item_connection_client, R.drawable.ic_connection_network},
                {"Google Drive", "Work files", R.color.item_connection_gdrive, R.drawable.ic_root_gdrive},
                {"Dropbox", "Work files", R.color.item_connection_dropbox, R.drawable.ic_root_dropbox},
                {"OneDrive", "Work files", R.color.item_connection_onedrive, R.drawable.ic_root_onedrive},
                {"Box", "Work files", R.color.item_connection_box, R.drawable.ic_root_box},
                {"Cloud", "Work files", R.color.item_connection_cloud, R.drawable.ic_root_cloud}};
        // Seven rows: the server row plus the six inserted connections.
        assertEquals(rows.length, fragment.listView.getCount());
        for (int i = 0; i < rows.length; i++) {
            View row = fragment.adapter.getView(i, null, fragment.listView);
            assertEquals(rows[i][0], ((TextView) row.findViewById(android.R.id.title)).getText().toString());
            assertEquals(rows[i][1], ((TextView) row.findViewById(android.R.id.summary)).getText().toString());
            assertEquals(activity.getColor((Integer) rows[i][2]), ((ColorDrawable) row.findViewById(R.id.icon_mime_background).getBackground()).getColor());
            assertEquals(rows[i][3], shadowOf(((ImageView) row.findViewById(R.id.icon_mime)).getDrawable()).getCreatedFromResId());
            assertEquals(View.VISIBLE, row.findViewById(R.id.button_popup).getVisibility());
        }
        // With hideItemMenus set, rows bound afterwards make the popup button INVISIBLE instead of
        // VISIBLE. tearDown resets the flag.
        DocumentsApplication.hideItemMenus = true;
        assertEquals(View.INVISIBLE, fragment.adapter.getView(0, null, fragment.listView).findViewById(R.id.button_popup).getVisibility());

        // The popup on the first laid-out row opens FtpServerFragment for the server root.
        fragment.listView.getChildAt(0).findViewById(R.id.button_popup).performClick();
        idle(0);
        FtpServerFragment server = (FtpServerFragment) activity.getFragmentManager().findFragmentById(R.id.container);
        assertEquals("Transfer to PC", server.root.title);
    }
}
