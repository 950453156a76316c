/*
 * Runs when the media scanner has finished with a file and opens a share chooser. The chooser
 * sends the scanned URI as the stream, with the app name as subject.
 */
package app.browser.ui;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.filemanager.core.utils.FileTypeChecker;

import com.lorvatra.filemangerpro.R;

public class ShareScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final BrowserController.ShareHandler host;

    public ShareScanCompletedListener(BrowserController.ShareHandler host) {
        this.host = host;
    }

    public void onScanCompleted(String str, Uri uri) {
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType(!FileTypeChecker.matches(FileTypeChecker.mimeTypes, this.host.browser.selection.mimeType) ? this.host.browser.selection.mimeType : "*/*");
        shareIntent.putExtra("android.intent.extra.SUBJECT", this.host.browser.getResources().getString(R.string.app_name));
        shareIntent.putExtra("android.intent.extra.STREAM", uri);
        this.host.browser.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }
}
