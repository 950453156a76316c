package app.filemanager.core.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.provider.DocumentsContract;
import android.webkit.MimeTypeMap;

import com.lorvatra.filemangerpro.R;
import com.lorvatra.filemangerpro.provider.MediaDocumentsProvider;

import java.util.Locale;

import app.filemanager.core.model.DocumentUtils;

/**
 * Readable names of mime types, and the icons of roots.
 */
public class MimeUtils {

    /**
     * "Folder", "Image", "Video", "Audio" or "Text" for those kinds, else the usual extension of
     * the type ("PDF" for application/pdf), else "File".
     */
    public static String getTypeName(String mime) {
        if (mime == null) {
            return "File";
        }
        if (DocumentsContract.Document.MIME_TYPE_DIR.equals(mime)) {
            return "Folder";
        }
        String kind = mime.substring(0, Math.max(mime.indexOf('/'), 0));
        if (kind.equals("image") || kind.equals("video") || kind.equals("audio") || kind.equals("text")) {
            return Character.toUpperCase(kind.charAt(0)) + kind.substring(1);
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        return extension != null ? extension.toUpperCase(Locale.ROOT) : "File";
    }

    public static Drawable loadDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }

    /**
     * The icon of a root that names none: by its media collection, else storage or a folder in it.
     */
    public static Drawable loadRootIcon(Context context, String authority, String rootId) {
        int icon;
        if (MediaDocumentsProvider.AUTHORITY.equals(authority)) {
            icon = MediaDocumentsProvider.TYPE_IMAGES_ROOT.equals(rootId) ? R.drawable.ic_root_image
                    : MediaDocumentsProvider.TYPE_VIDEOS_ROOT.equals(rootId) ? R.drawable.ic_root_video
                    : R.drawable.ic_root_audio;
        } else if (DocumentUtils.PRIMARY_ROOT_ID.equals(rootId)) {
            icon = R.drawable.ic_root_storage;
        } else {
            icon = R.drawable.ic_root_folder;
        }
        return loadDrawable(context, icon);
    }
}
