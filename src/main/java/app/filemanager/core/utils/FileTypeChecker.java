package app.filemanager.core.utils;

/**
 * Mime type patterns and their matching.
 */
public class FileTypeChecker {
    /**
     * Types that need special handling: an Android package. Opening one goes to the package
     * installer, which before Nougat reads only file Uris (ItemMenuClickListener falls back to
     * one), and sharing one under its own type finds few receivers (ShareScanCompletedListener
     * shares it as any file).
     */
    public static final String[] mimeTypes = {"application/vnd.android.package-archive"};

    /**
     * True when the mime type equals one of the patterns, or a pattern such as "image/*" takes
     * its whole kind. A null type matches nothing.
     */
    public static boolean matches(String[] patterns, String mime) {
        if (mime == null) {
            return false;
        }
        for (String pattern : patterns) {
            if (pattern.equals(mime)
                    || (pattern.endsWith("/*") && mime.startsWith(pattern.substring(0, pattern.length() - 1)))) {
                return true;
            }
        }
        return false;
    }
}
