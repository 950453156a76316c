package com.lorvatra.filemangerpro.provider;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The media collections (images, video, audio) as roots. Their documents are MediaStore rows,
 * named "image:ID", "video:ID" or "audio:ID".
 */
public class MediaDocumentsProvider {
    public static final String AUTHORITY = "com.lorvatra.filemangerpro.media.documents";

    public static final String TYPE_IMAGES_ROOT = "images_root";
    public static final String TYPE_VIDEOS_ROOT = "videos_root";
    public static final String TYPE_AUDIO_ROOT = "audio_root";

    /**
     * The MediaStore Uri of a document, e.g. "image:12" -> content://media/external/images/media/12;
     * null for a type that is not a media collection.
     */
    public static Uri getMediaUri(String documentId) {
        int split = documentId.indexOf(':');
        String type = documentId.substring(0, split);
        long id = Long.parseLong(documentId.substring(split + 1));
        Uri base;
        if ("image".equals(type)) {
            base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if ("video".equals(type)) {
            base = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if ("audio".equals(type)) {
            base = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        } else {
            return null;
        }
        return ContentUris.withAppendedId(base, id);
    }
}
