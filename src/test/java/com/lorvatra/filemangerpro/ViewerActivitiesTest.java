/*
 * Covers the viewer screens: audio, video, image, note, about and more-apps. Each test builds the
 * activity from an intent that names a small file or a stored preference, idles the main looper,
 * and asserts on fields and views the activity exposes. The file helper writes the file and also
 * registers a media entry with ShadowMediaPlayer, so players can prepare that path. The resolves
 * helper makes the package manager answer one ACTION_VIEW URI, which decides whether a link click
 * starts anything. Tests that change AdUtils.nativeAdUnitId depend on the After hook to restore
 * the value captured when the test instance was created.
 */
package com.lorvatra.filemangerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.lorvatra.filemangerpro.Data.MoreAppList;

import app.ui.callbacks.AdUtils;

@RunWith(RobolectricTestRunner.class)
public class ViewerActivitiesTest {
    /**
     * JUnit creates a new instance for each test method, so this captures the id as it was before
     * the method body changes it.
     */
    private final String adUnitId = AdUtils.nativeAdUnitId;
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @After
    public void restoreAdUnit() {
        AdUtils.nativeAdUnitId = adUnitId;
    }

    private static File file(String name, String text) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // Uses the platform default charset, and the tests later compare contents with the same
        // default.
        Files.write(file.toPath(), text.getBytes());
        // MediaInfo takes a duration of 60000 ms and a preparation delay of 0. This gives seeks
        // room up to 60 s, so the 30000 ms seek below lands inside the track.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        return file;
    }

    /**
     * An empty ResolveInfo is enough to make this exact VIEW intent resolvable. Any other URI
     * still resolves to nothing.
     */
    private static void resolves(String uri) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), new ResolveInfo());
    }

    @Test
    public void audioFromUriPlaysSeeksSharesAndStopsOnBack() throws Exception {
        // With this id the test expects the ad to fill, so the placeholder ends up with one child.
        AdUtils.nativeAdUnitId = "ca-app-pub-1/2";
        ActivityController<AudioPlayActivity> controller = Robolectric.buildActivity(AudioPlayActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(file("song.mp3", "song")))).setup();
        AudioPlayActivity activity = controller.get();
        looper.idle();
        assertEquals("song.mp3", activity.titleText.getText().toString());
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(1, activity.adPlaceholder.getChildCount());

        activity.pauseButton.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, activity.playButton.getVisibility());
        activity.playButton.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());

        int start = activity.mediaPlayer.getCurrentPosition();
        // Forward and rewind move by 10 s each. From position p the player goes to p + 10000 and
        // then back to p.
        activity.forwardButton.performClick();
        looper.idle();
        assertEquals(start + 10000, activity.mediaPlayer.getCurrentPosition());
        activity.rewindButton.performClick();
        looper.idle();
        assertEquals(start, activity.mediaPlayer.getCurrentPosition());
        // Calls the listener directly with fromUser set to true. The progress value is used as a
        // position in milliseconds, 30000 here.
        shadowOf(activity.seekBar).getOnSeekBarChangeListener().onProgressChanged(activity.seekBar, 30000, true);
        looper.idle();
        assertEquals(30000, activity.mediaPlayer.getCurrentPosition());

        activity.shareLayout.performClick();
        // Sharing starts a chooser, and its EXTRA_INTENT carries the send intent. The stream URI
        // is then read back through the content resolver to prove it serves the file's bytes.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertEquals("song", new String(in.readAllBytes()));
        }
        activity.backLayout.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        // Destroying must remove the pending progress runnable and release the player, which
        // leaves the shadow in END state.
        controller.destroy();
        assertFalse(activity.handler.hasCallbacks(activity.progressRunnable));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mediaPlayer).getState());
    }

    @Test
    public void audioOfMissingPathSaysFileNotFoundAndShowsTheCard() {
        String path = "/missing/gone.mp3";
        AdUtils.nativeAdUnitId = "ca-app-pub-1/2---";
        // setDataSource for this path will throw FileNotFoundException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(path), new FileNotFoundException(path));
        // The player is made to emulate a real one's handling of calls in an invalid state, so the
        // activity's error path is what the test observes.
        ShadowMediaPlayer.setCreateListener(
                (player, shadow) -> shadow.setInvalidStateBehavior(InvalidStateBehavior.EMULATE));
        // The path comes only through the finlpath extra, with no data URI. The title is still
        // taken from its last segment.
        AudioPlayActivity activity = Robolectric.buildActivity(AudioPlayActivity.class,
                new Intent().putExtra("finlpath", path)).setup().get();
        looper.idle();
        assertEquals("gone.mp3", activity.titleText.getText().toString());
        assertEquals("Can't play this file", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.playButton.isEnabled());
        // With the failing ad id, the fallback card is shown instead.
        assertEquals(View.VISIBLE, activity.cardView.getVisibility());
        activity.shareLayout.performClick();
        // Sharing a missing file shows a toast and, per this assertion, reports the missing file
        // rather than the playback error.
        assertEquals("File not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoPlaysTogglesOnTapSharesAndRebuildsAfterSharing() throws Exception {
        AdUtils.nativeAdUnitId = "ca-app-pub-1/2";
        ActivityController<ShareVideoActivity> controller = Robolectric.buildActivity(ShareVideoActivity.class,
                new Intent().putExtra("finlpath", file("clip.mp4", "clip").getPath())).setup();
        ShareVideoActivity activity = controller.get();
        looper.idle();
        // The screen records a log line under tag FA that names the activity.
        assertTrue(ShadowLog.getLogsForTag("FA").stream().anyMatch(log -> log.msg.contains("sharevideo_activity")));
        assertTrue(activity.player.mediaPlayer.isPlaying());
        assertEquals("Sample ad", ((TextView) activity.findViewById(R.id.ad_headline)).getText().toString());

        // Each tap on the video area toggles playback, and the play icon shows while paused.
        activity.videoLayout.performClick();
        assertFalse(activity.player.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, activity.playIcon.getVisibility());
        activity.videoLayout.performClick();
        assertTrue(activity.player.mediaPlayer.isPlaying());

        activity.findViewById(R.id.IV_shr_more).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.lorvatra.filemangerpro.provider", uri.getAuthority());
        SimpleExoPlayer before = activity.player;
        // After a full pause, stop, restart and resume cycle the player field must point to a new
        // instance that is playing again.
        controller.pause().stop().restart().resume();
        looper.idle();
        assertNotSame(before, activity.player);
        assertTrue(activity.player.mediaPlayer.isPlaying());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageFromPathIsShownWithItsBanner() throws Exception {
        AdUtils.nativeAdUnitId = "ca-app-pub-1/2";
        // The helper leaves an empty file, and the PNG bytes written next replace its content.
        File file = file("photo.png", "");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageViewActivity activity = Robolectric.buildActivity(ImageViewActivity.class,
                new Intent().putExtra("finlpath", file.getPath())).setup().get();
        looper.idle();
        // A height of 3 shows that the 4 by 3 bitmap was actually decoded into the view. Native
        // graphics mode is needed for that.
        assertEquals(3, ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap().getHeight());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.native_banner)).getChildCount());
        assertEquals("Sample ad", ((TextView) activity.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.GONE, activity.adLoadingView.getVisibility());
    }

    @Test
    public void noteOpensSavesAndItsSnackbarCloses() throws Exception {
        File file = file("note.txt", "hello");
        NoteActivity activity = Robolectric.buildActivity(NoteActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(file))).setup().get();
        assertEquals("hello", activity.noteText.getText().toString());
        activity.noteText.setText("changed");
        activity.findViewById(R.id.note_save).performClick();
        assertEquals("changed", new String(Files.readAllBytes(file.toPath())));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The save adds a bar as the second child of the content view. Its first child holds the
        // message and its second child closes it.
        ViewGroup bar = (ViewGroup) content.getChildAt(1);
        assertEquals("Saved", ((TextView) bar.getChildAt(0)).getText().toString());
        bar.getChildAt(1).performClick();
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void aboutPicksLogoColourByContrastAndOpensResolvableLinks() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("primaryColor", 0xff1565c0).commit();
        AboutActivity dark = Robolectric.setupActivity(AboutActivity.class);
        int logo = ((TextView) dark.findViewById(R.id.logo)).getCurrentTextColor();
        // On the dark primary colour the logo's RGB part is white, and its alpha byte is below
        // 255, so it is partly transparent.
        assertEquals(0xffffff, logo & 0xffffff);
        assertTrue(logo >>> 24 < 255);

        dark.findViewById(R.id.action_rate).performClick();
        dark.findViewById(R.id.action_support).performClick();
        // Before any URI resolves, neither rate nor support starts an activity.
        assertNull(shadowOf(dark).getNextStartedActivity());
        resolves("market://details?id=com.lorvatra.filemangerpro");
        resolves("https://site.example/");
        dark.findViewById(R.id.action_rate).performClick();
        assertEquals("market", shadowOf(dark).getNextStartedActivity().getData().getScheme());
        dark.findViewById(R.id.action_share).performClick();
        // Once registered, the share row opens the https page.
        assertEquals("https", shadowOf(dark).getNextStartedActivity().getData().getScheme());

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("primaryColor", 0xffffeb3b).commit();
        AboutActivity light = Robolectric.setupActivity(AboutActivity.class);
        // On the light primary colour the logo's RGB part is black.
        assertEquals(0, ((TextView) light.findViewById(R.id.logo)).getCurrentTextColor() & 0xffffff);
    }

    @Test
    public void moreAppsListsAppListAndEachTapOpensTheStorePage() {
        // Replaces the static list with two entries, and only the second one's store URI is made
        // resolvable.
        SplashActivity.appList = new ArrayList<>();
        for (String name : new String[]{"a", "b"}) {
            MoreAppList.DATum app = new MoreAppList().new DATum();
            app.setName("App " + name);
            app.setPackageName("pkg." + name);
            SplashActivity.appList.add(app);
        }
        resolves("market://details?id=pkg.b");
        MoreAppActivity activity = Robolectric.setupActivity(MoreAppActivity.class);
        RecyclerView recyclerView = activity.findViewById(R.id.rv_more_apps);
        assertEquals(2, recyclerView.holders.size());
        View row = recyclerView.holders.get(1).itemView;
        assertEquals("App b", ((TextView) row.findViewById(R.id.namee)).getText().toString());
        // Every clickable part of the resolvable row opens the same store page.
        for (int id : new int[]{R.id.icon, R.id.namee, R.id.install, R.id.lay}) {
            row.findViewById(id).performClick();
            assertEquals("market://details?id=pkg.b", shadowOf(activity).getNextStartedActivity().getDataString());
        }
        recyclerView.holders.get(0).itemView.performClick();
        // The first row's package has no resolver, so tapping it starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
