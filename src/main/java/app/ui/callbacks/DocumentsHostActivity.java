package app.ui.callbacks;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;
import com.lorvatra.filemangerpro.AudioPlayActivity;
import com.lorvatra.filemangerpro.ImageViewActivity;
import com.lorvatra.filemangerpro.NoteActivity;
import com.lorvatra.filemangerpro.R;
import com.lorvatra.filemangerpro.ShareVideoActivity;

import java.io.File;
import java.util.Arrays;

import app.browser.ui.SaveFileFragment;
import app.filemanager.core.model.DocumentInfo;
import app.filemanager.core.model.DocumentUtils;

/**
 * A screen that browses documents: opens them, tells the user what happened, and in save mode
 * hands the saved document back to the app that asked for it.
 */
public abstract class DocumentsHostActivity extends BaseActivity {
    /**
     * The storage permissions the app asks for.
     */
    public static String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Which roots a loader takes: those of the given authorities.
     */
    public static class RootFilter {
        public final String[] authorities;

        public RootFilter(String... authorities) {
            this.authorities = authorities;
        }

        public boolean accepts(DocumentUtils root) {
            return Arrays.asList(authorities).contains(root.authority);
        }
    }

    public boolean infoVisible;
    // The folder the browser shows; a new document is saved there.
    public File currentDirectory;

    public abstract DocumentUtils getCurrentRoot();

    public void setInfoVisible(boolean visible) {
        infoVisible = visible;
    }

    /**
     * The media collections (Images, Video, Audio) are the library.
     */
    public boolean isInLibraryMode() {
        return DocumentUtils.isMediaRoot(getCurrentRoot());
    }

    /**
     * While the save bar shows, the document is chosen to be overwritten. Otherwise images, audio, video and
     * text open in the app's own viewers, and anything else in whatever app views it.
     */
    public void openDocument(DocumentInfo doc) {
        SaveFileFragment saveFragment = SaveFileFragment.findSaveFragment(getFragmentManager());
        if (saveFragment != null) {
            saveFragment.setSelectedBookmark(doc);
            return;
        }
        String type = doc.mimeType != null ? doc.mimeType : "";
        Class<?> viewer = type.startsWith("image/") ? ImageViewActivity.class
                : type.startsWith("audio/") ? AudioPlayActivity.class
                : type.startsWith("video/") ? ShareVideoActivity.class
                : type.startsWith("text/") ? NoteActivity.class : null;
        if (viewer != null) {
            startActivity(new Intent(this, viewer).putExtra("finlpath", doc.path));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(getUri(new File(doc.path)), doc.mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast("No app can open this file", Snackbar.LENGTH_SHORT);
        }
    }

    /**
     * A message at the bottom of the screen that its action button closes.
     */
    public void showToast(String msg, int duration) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), msg, duration);
        snackbar.setAction("OK", new SnackbarDismissListener(this, snackbar));
        snackbar.setActionTextColor(getColor(R.color.button_text_color_default));
        snackbar.show();
    }

    public void overwriteDocument(DocumentInfo doc) {
        finishWithDocument(new File(doc.path));
    }

    /**
     * Creates the document in the folder shown; a name without an extension gets the type's.
     */
    public void saveNewDocument(String mimeType, String displayName) {
        String extension = android.webkit.MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        if (!displayName.contains(".") && extension != null) {
            displayName = displayName + "." + extension;
        }
        File file = new File(currentDirectory, displayName);
        try {
            file.createNewFile();
        } catch (java.io.IOException e) {
            showToast("Failed to save document", Snackbar.LENGTH_SHORT);
            return;
        }
        finishWithDocument(file);
    }

    // The document's Uri goes back to the app that asked, which may read and write it.
    public void finishWithDocument(File file) {
        Intent result = new Intent().setData(getUri(file));
        result.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        setResult(RESULT_OK, result);
        finish();
    }

    public Uri getUri(File file) {
        return FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
    }
}
