/*
 * Robolectric tests of the folder browser. setUp writes four files under Docs, launches
 * DocumentsActivity, opens the default root and taps its first row, which the tests expect to be
 * Docs. The helpers idle the main looper and fetch the BrowserController again before each use,
 * tap or check rows by position, and answer the delete dialog. The tests cover folder-first order
 * and navigation, delete with confirmation, and sharing one file or several.
 */
package app.browser.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvatra.filemangerpro.DocumentsActivity;
import com.lorvatra.filemangerpro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.ui.callbacks.AdUtils;
import app.ui.callbacks.DocumentsHostActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScannerShadow.class)
public class BrowserControllerTest {
    File docs;
    DocumentsActivity activity;
    BrowserController browser;

    @Before
    public void setUp() throws Exception {
        AdUtils.isAdDisabled = true;
        // The host's permissions are granted before the activity is built, so it already holds
        // them when it lists storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(DocumentsHostActivity.permissions);
        docs = new File(Environment.getExternalStorageDirectory(), "Docs");
        for (String name : new String[]{"b.txt", "a.txt", "c.txt", "Sub/d.txt"}) {
            // Each file gets a modification time of 100000 ms and a length of 1000 bytes, because
            // write makes modified/100 bytes.
            HomeFragmentTest.write(new File(docs, name), 100000);
        }
        activity = Robolectric.buildActivity(DocumentsActivity.class).setup().get();
        activity.openRoot(activity.rootsCache.getDefaultRoot(), true);
        tap(0);
    }

    /**
     * Position is an index into the list's holders, so it has to be within the rows currently
     * bound.
     */
    RecyclerView.ViewHolder row(int position) {
        return ((RecyclerView) browser.getView().findViewById(R.id.browser_list)).holders.get(position);
    }

    /**
     * Idling lets pending fragment transactions and list loads finish. The fragment is looked up
     * again because a tap can replace it. A non-negative position clicks that row and then
     * recurses with -1 to settle and return the new titles. -1 only settles and returns the
     * current titles.
     */
    List<String> tap(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        browser = (BrowserController) activity.getFragmentManager().findFragmentById(R.id.container);
        if (position >= 0) {
            row(position).itemView.performClick();
            return tap(-1);
        }
        return HomeFragmentTest.rows(browser);
    }

    /**
     * Clicking a row's checkbox adds that row to the selection, and the tests check several rows
     * at once this way.
     */
    void check(int... positions) {
        for (int position : positions) {
            row(position).itemView.findViewById(R.id.file_check).performClick();
        }
    }

    void delete(int button) {
        browser.getView().findViewById(R.id.browser_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
    }

    @Test
    public void listsFoldersFirstOpensSubfoldersAndFiles() {
        // Sub comes first as a folder, followed by the files in name order, even though b.txt was
        // written before a.txt.
        assertEquals(Arrays.asList("Sub", "a.txt", "b.txt", "c.txt"), tap(-1));
        assertEquals(docs, activity.currentDirectory);
        assertEquals(Arrays.asList("d.txt"), tap(0));
        assertEquals(new File(docs, "Sub"), activity.currentDirectory);
        // The back stack is popped directly to return from Sub to Docs.
        activity.getFragmentManager().popBackStackImmediate();
        assertEquals(Arrays.asList("Sub", "a.txt", "b.txt", "c.txt"), tap(-1));
        // Row 1 is a.txt. Opening a file starts an activity that carries the file's path in the
        // finlpath extra.
        tap(1);
        assertEquals(new File(docs, "a.txt").getPath(), shadowOf(activity).getNextStartedActivity().getStringExtra("finlpath"));
    }

    @Test
    public void deletesOneFileThenTheSelectionAfterAsking() throws Exception {
        View actions = browser.getView().findViewById(R.id.browser_actions);
        check(1);
        assertEquals(View.VISIBLE, actions.getVisibility());
        delete(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("Sub", "b.txt", "c.txt"), tap(-1));
        assertEquals(View.GONE, actions.getVisibility());

        // After the first delete the rows are Sub, b.txt and c.txt, so positions 0 and 2 select
        // Sub and c.txt and leave only b.txt.
        check(0, 2);
        delete(AlertDialog.BUTTON_POSITIVE);
        // This delete finishes asynchronously. The loop polls up to 500 times, 10 ms apart,
        // refreshing the list each time, until the toast count reaches two.
        for (int i = 0; i < 500 && ShadowToast.shownToastCount() < 2; i++) {
            Thread.sleep(10);
            tap(-1);
        }
        assertEquals(Arrays.asList("b.txt"), tap(-1));
        assertEquals("Delete Successfully", ShadowToast.getTextOfLatestToast());

        check(0);
        // Cancelling the dialog must leave the checked file on disk.
        delete(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(new File(docs, "b.txt").exists());
    }

    @Test
    public void sharesOneFileThenSeveral() {
        check(1);
        browser.getView().findViewById(R.id.browser_share).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The stream is a media-store content Uri that ends in the file name, not a file Uri.
        assertEquals(Uri.parse("content://media/external/file/a.txt"), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // c.txt joins the still-checked a.txt, so the two files go out together as SEND_MULTIPLE.
        check(3);
        browser.getView().findViewById(R.id.browser_share).performClick();
        send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(Arrays.asList(Uri.parse("content://media/external/file/a.txt"), Uri.parse("content://media/external/file/c.txt")),
                send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }
}
