/*
 * Robolectric tests of the home screen. setUp writes a note, a photo and a song with different
 * modification times and sizes, resets static state the screen keeps, and launches
 * DocumentsActivity. The static helpers write, texts and rows are also used by
 * BrowserControllerTest. The helpers find HomeFragment's child fragments, wait for the recents
 * list to get a new adapter, and drive a row's popup menu. The tests cover the storage button and
 * shortcut tiles, the recents order, reload and grid mode, and the row menu's info, open, share
 * and delete.
 */
package app.browser.ui;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvatra.filemangerpro.DocumentsActivity;
import com.lorvatra.filemangerpro.ImageViewActivity;
import com.lorvatra.filemangerpro.R;
import com.lorvatra.filemangerpro.setting.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.callbacks.AdUtils;
import app.ui.callbacks.DocumentsHostActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScannerShadow.class)
public class HomeFragmentTest {
    File note;
    File photo;
    ActivityController<DocumentsActivity> controller;
    DocumentsActivity activity;

    /**
     * The file's length is modified/100 bytes, so a time of 100000 ms gives a 1000-byte file. The
     * parent folders are created first so the write succeeds in a fresh folder.
     */
    static File write(File file, long modified) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[(int) (modified / 100)]);
        file.setLastModified(modified);
        return file;
    }

    /**
     * The texts come in the order of the list's holders, reading the given view id from each row.
     */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (RecyclerView.ViewHolder holder : list.holders) {
            texts.add(((TextView) holder.itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    static List<String> rows(BrowserController browser) {
        return texts((RecyclerView) browser.getView().findViewById(R.id.browser_list), R.id.title);
    }

    @Before
    public void setUp() throws Exception {
        AdUtils.isAdDisabled = true;
        // Clearing the cached cursor and forcing list mode make each test start from the same
        // static state instead of one left by an earlier test.
        AdUtils.cachedCursor = null;
        RecentsFragment.layoutMode = RecentsFragment.MODE_LIST;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(DocumentsHostActivity.permissions);
        File storage = Environment.getExternalStorageDirectory();
        // Times of 100000, 300000 and 200000 give the newest-first order photo, song, note, and
        // sizes of 1000, 3000 and 2000 bytes.
        note = write(new File(storage, "Documents/note.txt"), 100000);
        photo = write(new File(storage, "DCIM/photo.png"), 300000);
        write(new File(storage, "Music/song.mp3"), 200000);
        controller = Robolectric.buildActivity(DocumentsActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Child fragments live in HomeFragment's own child manager, keyed by the id of their
     * container.
     */
    Fragment part(int id) {
        return ((HomeFragment) activity.getFragmentManager().findFragmentById(R.id.container)).getChildFragmentManager().findFragmentById(id);
    }

    /**
     * Polls up to 500 times, 10 ms apart, until the recents view has an adapter other than
     * previous. Passing the old adapter waits for a reload to install a new one, and null accepts
     * the first. It fails after about 5 s.
     */
    RecyclerView recents(RecyclerView.Adapter previous) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            RecentsFragment recents = (RecentsFragment) part(R.id.home_recents);
            if (recents != null && recents.recentsView.adapter != null && recents.recentsView.adapter != previous) {
                return recents.recentsView;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no recents");
    }

    BrowserController browser() {
        shadowOf(Looper.getMainLooper()).idle();
        return (BrowserController) activity.getFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void storageButtonAndShortcutTilesOpenTheirRoots() throws Exception {
        recents(null);
        part(R.id.home_roots).getView().performClick();
        // The storage part opens the root, which lists its three folders by name.
        assertEquals(Arrays.asList("DCIM", "Documents", "Music"), rows(browser()));

        // Back, as a device does it (Robolectric's Activity.onBackPressed only finishes).
        activity.getFragmentManager().popBackStackImmediate();
        // The shortcuts fragment's view is itself the RecyclerView of tiles.
        RecyclerView tiles = (RecyclerView) part(R.id.home_shortcuts).getView();
        assertEquals(Arrays.asList("Images", "Video", "Audio", "PC"), texts(tiles, R.id.title));
        assertEquals(Arrays.asList("All Image", "All Video", "All Music", "Transfer to PC"), texts(tiles, R.id.title1));
        // Tile 2 is Audio, which lists only the song.
        tiles.holders.get(2).itemView.performClick();
        assertEquals(Arrays.asList("song.mp3"), rows(browser()));
    }

    @Test
    public void recentsShowNewestFirstOpenOnTapAndKeepTheirListOnAnEmptyReload() throws Exception {
        RecyclerView list = recents(null);
        // Newest first: photo at 300000, song at 200000, note at 100000.
        assertEquals(Arrays.asList("photo.png", "song.mp3", "note.txt"), texts(list, R.id.title));
        // The note is the third row, and its size is 100000/100 = 1000 bytes.
        assertEquals(Formatter.formatFileSize(activity, 1000), texts(list, R.id.size).get(2));
        list.holders.get(0).itemView.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(photo.getPath(), viewer.getStringExtra("finlpath"));

        // An emptied storage keeps the last list when the screen comes back.
        AdUtils.deleteRecursively(Environment.getExternalStorageDirectory());
        // Cycling the activity through stop and back to resumed makes the home screen reload
        // recents from the now-empty storage.
        controller.pause().stop().restart().start().resume();
        assertEquals(Arrays.asList("photo.png", "song.mp3", "note.txt"), texts(recents(list.adapter), R.id.title));

        // The grid shows the same files as thumbnails, which open on a tap.
        part(R.id.home_recents).getView().findViewById(R.id.recents_mode).performClick();
        // The mode toggle installs a new adapter, so waiting on the old one finds the grid.
        list = recents(list.adapter);
        // In the grid, position 2 is still the note.
        list.holders.get(2).itemView.performClick();
        assertEquals(note.getPath(), shadowOf(activity).getNextStartedActivity().getStringExtra("finlpath"));
    }

    void menu(RecyclerView list, int row, int item) {
        // The row's IV_A_vid_delete view opens the popup. The item listener is then called
        // directly with the chosen item, as a tap on it would.
        list.holders.get(row).itemView.findViewById(R.id.IV_A_vid_delete).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rowMenuShowsInfoOpensSharesAndDeletes() throws Exception {
        RecyclerView list = recents(null);
        int primary = SettingsActivity.getStoredPrimaryColor();

        menu(list, 0, R.id.menu_info);
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(info).getMessage().toString().startsWith("Name: photo.png\nType: Image"));
        // Dialog buttons are tinted with the stored primary colour.
        assertEquals(primary, info.getButton(AlertDialog.BUTTON_POSITIVE).getCurrentTextColor());

        menu(list, 0, R.id.menu_open);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Open uses the activity's Uri for the file, which must return the same bytes through the
        // content resolver.
        assertEquals(activity.getUri(photo), view.getData());
        assertArrayEquals(Files.readAllBytes(photo.toPath()),
                activity.getContentResolver().openInputStream(view.getData()).readAllBytes());
        assertEquals("image/png", view.getType());

        // Row 1 is the song, shared with its audio type through a chooser.
        menu(list, 1, R.id.menu_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse("content://media/external/file/song.mp3"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("audio/mpeg", send.getType());
        assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());

        // Delete asks first; the change notice binds the rows again.
        ((TextView) list.holders.get(0).itemView.findViewById(R.id.title)).setText("stale");
        menu(list, 0, R.id.menu_delete);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(primary, confirm.getButton(AlertDialog.BUTTON_NEGATIVE).getCurrentTextColor());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(photo.exists());
        assertEquals("Delete Successfully", ShadowToast.getTextOfLatestToast());
        // The stale text is gone, so the row was bound again, and its title is still photo.png.
        assertEquals("photo.png", texts(list, R.id.title).get(0));
    }
}
