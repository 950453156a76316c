package app.browser.ui;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

/** Plays the media scanner: each path comes back at once with a content Uri named after the file. */
@Implements(MediaScannerConnection.class)
public class ScannerShadow {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] types, MediaScannerConnection.OnScanCompletedListener callback) {
        for (String path : paths) {
            callback.onScanCompleted(path, Uri.parse("content://media/external/file/" + new File(path).getName()));
        }
    }
}
