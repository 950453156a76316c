/*
 * Adds each URI the media scanner reports to the list given at construction; the host argument is
 * not kept.
 */
package app.browser.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.ArrayList;

public class UriCollectorListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ArrayList uris;

    public UriCollectorListener(BrowserController.ScanHost host, ArrayList uris) {
        this.uris = uris;
    }

    public void onScanCompleted(String str, Uri uri) {
        this.uris.add(uri);
    }
}
