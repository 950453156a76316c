package app.filemanager.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvatra.filemangerpro.provider.MediaDocumentsProvider;

/**
 * A root the user can open: primary storage, a bookmarked folder, a media collection or a
 * connection. It travels between screens as the "root" extra.
 */
public class DocumentUtils implements Parcelable {
    public static final String STORAGE_AUTHORITY = "com.lorvatra.filemangerpro.externalstorage.documents";
    public static final String PRIMARY_ROOT_ID = "primary";

    public String authority;
    public String rootId;
    public String title;
    public String path;
    /** A drawable resource id; 0 means the icon is loaded from authority and rootId. */
    public int icon;

    public DocumentUtils(String authority, String rootId, String title, String path) {
        this.authority = authority;
        this.rootId = rootId;
        this.title = title;
        this.path = path;
    }

    /**
     * Only the device's storage itself; bookmarks share its authority but are folders in it.
     */
    public boolean isStorage() {
        return STORAGE_AUTHORITY.equals(authority) && PRIMARY_ROOT_ID.equals(rootId);
    }

    public static boolean isMediaRoot(DocumentUtils root) {
        return root != null && MediaDocumentsProvider.AUTHORITY.equals(root.authority);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(authority);
        dest.writeString(rootId);
        dest.writeString(title);
        dest.writeString(path);
        dest.writeInt(icon);
    }

    public static final Creator<DocumentUtils> CREATOR = new Creator<DocumentUtils>() {
        @Override
        public DocumentUtils createFromParcel(Parcel in) {
            DocumentUtils root = new DocumentUtils(in.readString(), in.readString(), in.readString(), in.readString());
            root.icon = in.readInt();
            return root;
        }

        @Override
        public DocumentUtils[] newArray(int size) {
            return new DocumentUtils[size];
        }
    };
}
