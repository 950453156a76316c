package app.explorer.ui.util;

import android.content.Context;
import android.provider.DocumentsContract;

public class DocumentsUtils {

    /**
     * Tells whoever watches the authority's roots (the RootsCache) that they changed.
     */
    public static void notifyRootChanged(Context context, String authority) {
        context.getContentResolver().notifyChange(DocumentsContract.buildRootsUri(authority), null, false);
    }
}
