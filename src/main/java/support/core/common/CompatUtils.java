package support.core.common;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * File paths behind Uris for the viewers, and the contrast helpers the About screen colours its
 * logo with.
 */
public class CompatUtils {

    /**
     * The file path behind a Uri from KitKat on: document Uris of the system picker (primary
     * storage and media), then what getRealPathLegacy reads.
     */
    public static String getRealPath(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // A document id is "<root or type>:<rest>", e.g. "primary:DCIM/a.mp4" or "video:12".
            String[] parts = DocumentsContract.getDocumentId(uri).split(":", 2);
            if ("com.android.externalstorage.documents".equals(uri.getAuthority()) && "primary".equalsIgnoreCase(parts[0])) {
                return Environment.getExternalStorageDirectory() + "/" + parts[1];
            }
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                Uri contentUri = "image".equals(parts[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        : "video".equals(parts[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                return queryData(context, contentUri, "_id=?", new String[]{parts[1]});
            }
        }
        return getRealPathLegacy(context, uri);
    }

    /** The path of a file Uri (or a bare path), else the _data column of a content Uri; null if none. */
    public static String getRealPathLegacy(Context context, Uri uri) {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        return queryData(context, uri, null, null);
    }

    private static String queryData(Context context, Uri uri, String selection, String[] selectionArgs) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // No provider, or one without a _data column.
        }
        return null;
    }

    /**
     * The least alpha (0..255) at which foreground over the opaque background reaches the contrast
     * ratio, or -1 when even the opaque foreground does not.
     */
    public static int calculateMinimumAlpha(int foreground, int background, double ratio) {
        if (contrast(setAlphaComponent(foreground, 255), background) < ratio) {
            return -1;
        }
        int low = 0;
        int high = 255;
        while (low < high) {
            int mid = (low + high) / 2;
            if (contrast(composite(foreground, background, mid), background) >= ratio) {
                high = mid;
            } else {
                low = mid + 1;
            }
        }
        return low;
    }

    public static int setAlphaComponent(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }

    /** Foreground at the given alpha drawn over the background, as an opaque colour. */
    private static int composite(int foreground, int background, int alpha) {
        return Color.rgb(mix(Color.red(foreground), Color.red(background), alpha),
                mix(Color.green(foreground), Color.green(background), alpha),
                mix(Color.blue(foreground), Color.blue(background), alpha));
    }

    private static int mix(int foreground, int background, int alpha) {
        return (foreground * alpha + background * (255 - alpha)) / 255;
    }

    /** WCAG contrast ratio of two opaque colours, from 1 to 21. */
    private static double contrast(int first, int second) {
        double a = luminance(first) + 0.05;
        double b = luminance(second) + 0.05;
        return Math.max(a, b) / Math.min(a, b);
    }

    /** WCAG relative luminance. */
    private static double luminance(int color) {
        return 0.2126 * linear(Color.red(color)) + 0.7152 * linear(Color.green(color)) + 0.0722 * linear(Color.blue(color));
    }

    private static double linear(int channel) {
        double c = channel / 255d;
        return c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }
}
