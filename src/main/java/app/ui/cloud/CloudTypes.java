/*
 * Maps a connection's type string to the title shown for it. Any unmatched type, including null,
 * gets the generic "Cloud" because each check calls equals on the literal.
 */
package app.ui.cloud;

/**
 * Names of the cloud services a connection can be.
 */
public class CloudTypes {

    public static String getTitle(String type) {
        if ("cloud_gdrive".equals(type)) {
            return "Google Drive";
        } else if ("cloud_dropbox".equals(type)) {
            return "Dropbox";
        } else if ("cloud_onedrive".equals(type)) {
            return "OneDrive";
        } else if ("cloud_bobx".equals(type)) {
            return "Box";
        }
        return "Cloud";
    }
}
