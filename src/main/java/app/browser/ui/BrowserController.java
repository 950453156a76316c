/*
 * Shows the files of a root's folder, or, for a media root without a path, every file of one media
 * kind under external storage. In both cases the files are wrapped in a cursor for a RecyclerView.
 * Checkbox taps build the checked map, which the action bar's Delete and Share act on. The
 * adapter's notifyDataSetChanged reads the folder again and drops checked entries whose files are
 * gone. Sharing first runs the files through the media scanner to get content Uris. Opening a
 * subfolder pushes a new instance of this fragment onto the back stack.
 */
package app.browser.ui;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvatra.filemangerpro.DocumentsActivity;
import com.lorvatra.filemangerpro.R;
import com.lorvatra.filemangerpro.provider.MediaDocumentsProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import app.filemanager.core.model.DocumentInfo;
import app.filemanager.core.model.DocumentUtils;
import app.ui.callbacks.AdUtils;
import app.ui.callbacks.AlertDialogFragment;
import app.ui.callbacks.DocumentsHostActivity;
import app.ui.callbacks.loader.RootsLoader;
import app.ui.callbacks.model.RootsCursorResult;

/**
 * A root's folder ("root" argument; "path" for one inside it), folders first; a media root shows
 * the storage's files of its kind. A tap opens a folder here, a file through the host; Delete and
 * Share act on the checked files.
 */
public class BrowserController extends Fragment implements View.OnClickListener {
    /**
     * Read from the "root" argument in onCreateView.
     */
    public DocumentUtils root;
    /**
     * Null when neither the "path" argument nor the root gives a path; the screen then lists media
     * files instead of a folder.
     */
    public File dir;
    public RecyclerView.Adapter adapter;
    // The checked files by path; selection is the one shared.
    public final LinkedHashMap<String, DocumentInfo> checked = new LinkedHashMap<>();
    public DocumentInfo selection;
    /**
     * Shown only while at least one file is checked.
     */
    public View actions;

    /**
     * Only the root is set here; a "path" argument is added afterwards for subfolders.
     */
    public static BrowserController newInstance(DocumentUtils root) {
        Bundle args = new Bundle();
        args.putParcelable("root", root);
        BrowserController fragment = new BrowserController();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = getArguments().getParcelable("root");
        // Without a "path" argument, the root's own path is used.
        String path = getArguments().getString("path", root.path);
        dir = path != null ? new File(path) : null;
        View view = inflater.inflate(R.layout.fragment_browser, container, false);
        ((TextView) view.findViewById(R.id.browser_path)).setText(dir != null ? dir.getPath() : root.title);
        actions = view.findViewById(R.id.browser_actions);
        view.findViewById(R.id.browser_delete).setOnClickListener(this);
        view.findViewById(R.id.browser_share).setOnClickListener(this);
        // Created last, because its cursor is built from listFiles, which needs root and dir to be
        // set.
        adapter = new FileAdapter();
        ((RecyclerView) view.findViewById(R.id.browser_list)).setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Media roots have no folder to report to the activity.
        if (dir != null) {
            ((DocumentsActivity) getActivity()).onDirectoryShown(dir);
        }
    }

    /**
     * Returns folders first, then files, with names compared case-insensitively. For example,
     * b.txt, folder A and a.txt come out as A, a.txt, b.txt.
     */
    public List<File> listFiles() {
        List<File> files = new ArrayList<>();
        if (dir != null) {
            File[] children = dir.listFiles();
            // A null from listFiles, which happens when the folder cannot be read, gives an empty
            // list.
            files.addAll(Arrays.asList(children != null ? children : new File[0]));
        } else {
            // The images root maps to "image/" and the videos root to "video/". Every other media
            // root maps to "audio/".
            String kind = MediaDocumentsProvider.TYPE_IMAGES_ROOT.equals(root.rootId) ? "image/"
                    : MediaDocumentsProvider.TYPE_VIDEOS_ROOT.equals(root.rootId) ? "video/" : "audio/";
            RootsLoader.collectFiles(Environment.getExternalStorageDirectory(), files);
            // Each file is kept only if its MIME type begins with the chosen prefix; for example,
            // photo.jpg passes under "image/".
            files.removeIf(file -> !RootsCursorResult.getMimeType(file).startsWith(kind));
        }
        files.sort((a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
                : a.getName().compareToIgnoreCase(b.getName()));
        return files;
    }

    @Override
    public void onClick(View v) {
        // The delete button asks for confirmation. Any other click on this listener is the share
        // button.
        if (v.getId() == R.id.browser_delete) {
            // One file goes at once, several in the background.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // The message is written directly into the builder's parameters.
            builder.P.mMessage = "Are you sure you want to delete?";
            // A path is passed only when exactly one file is checked; with two or more, it is
            // null.
            String path = checked.size() == 1 ? checked.keySet().iterator().next() : null;
            builder.setPositiveButton(android.R.string.ok, new DeleteFileListener(this, path));
            builder.setNegativeButton(android.R.string.cancel, new DismissDialogListener(this));
            Dialog dialog = builder.create();
            dialog.show();
            // Styling happens after show, because that is when the dialog's buttons exist.
            AlertDialogFragment.updateButtons(dialog);
        } else if (checked.size() == 1) {
            // Exactly one checked file is shared on its own, through its scanned Uri.
            selection = checked.values().iterator().next();
            new ShareHandler(this).share();
        } else {
            // Two or more checked files are shared together through one multiple-share intent.
            new ScanHost(this, checked.keySet().toArray(new String[0])).share();
        }
    }

    public class DeleteTask extends AsyncTask<String, Void, Void> {
        /**
         * Copies the checked paths when the task is created, so later checkbox taps do not change
         * what it deletes.
         */
        public final List<String> paths = new ArrayList<>(checked.keySet());

        @Override
        protected Void doInBackground(String... params) {
            for (String path : paths) {
                AdUtils.deleteRecursively(new File(path));
                // Asks the media scanner to rescan each deleted path, so media listings drop the
                // file.
                getActivity().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(path))));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Re-reads the folder, which also drops the deleted files from the checked map and
            // hides the actions when nothing is left checked.
            adapter.notifyDataSetChanged();
            Toast.makeText(getActivity(), "Delete Successfully", Toast.LENGTH_SHORT).show();
        }
    }

    // The media scanner gives the shared file's content Uri.
    public static class ShareHandler {
        /**
         * The file to share comes from this fragment's selection.
         */
        public final BrowserController browser;

        public ShareHandler(BrowserController browser) {
            this.browser = browser;
        }

        public void share() {
            // Scans one path; the result goes to ShareScanCompletedListener.
            MediaScannerConnection.scanFile(browser.getActivity(), new String[]{browser.selection.path}, null, new ShareScanCompletedListener(this));
        }
    }

    // Several files: their scanned Uris go in one ACTION_SEND_MULTIPLE once all are in.
    public static class ScanHost implements MediaScannerConnection.OnScanCompletedListener {
        /**
         * The fragment that starts the share chooser.
         */
        public final BrowserController browser;
        public final String[] paths;
        public final ArrayList<Uri> uris = new ArrayList<>();
        /**
         * Adds each scanned Uri to the uris list.
         */
        public final UriCollectorListener collector = new UriCollectorListener(this, uris);

        public ScanHost(BrowserController browser, String[] paths) {
            this.browser = browser;
            this.paths = paths;
        }

        public void share() {
            MediaScannerConnection.scanFile(browser.getActivity(), paths, null, this);
        }

        @Override
        public synchronized void onScanCompleted(String path, Uri uri) {
            collector.onScanCompleted(path, uri);
            // The chooser opens only once every path has a Uri; with three paths, it opens on the
            // third callback.
            if (uris.size() == paths.length) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                shareIntent.setType("*/*");
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                browser.startActivity(Intent.createChooser(shareIntent, "Share"));
            }
        }
    }

    public class FileAdapter extends RecyclerView.Adapter<FileHolder> {
        /**
         * Built when the adapter is created, from the folder as it is then.
         */
        public Cursor cursor = new RootsCursorResult(listFiles()).cursor;

        // The folder is read again at each change notice, so deleted files leave the list.
        @Override
        public void notifyDataSetChanged() {
            // The old cursor is closed before it is replaced, so it is not left open.
            cursor.close();
            cursor = new RootsCursorResult(listFiles()).cursor;
            // Checked files that were deleted are removed from the selection.
            checked.values().removeIf(doc -> !new File(doc.path).exists());
            actions.setVisibility(checked.isEmpty() ? View.GONE : View.VISIBLE);
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return cursor.getCount();
        }

        @Override
        public FileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false));
        }

        @Override
        public void onBindViewHolder(FileHolder holder, int position) {
            // The holder's item is rebuilt from the cursor row at this position, using the root's
            // authority.
            cursor.moveToPosition(position);
            holder.item = new DocumentInfo();
            holder.item.updateFromCursor(cursor, root.authority);
            // The row's type says whether it is a folder; the file itself is not read again.
            boolean folder = DocumentsContract.Document.MIME_TYPE_DIR.equals(holder.item.mimeType);
            holder.title.setText(holder.item.displayName);
            // The checkbox shows whether the row's path is in the checked map, so a reused row
            // does not keep another file's state.
            holder.check.setChecked(checked.containsKey(holder.item.path));
            // Files get image resource 0, which leaves the icon empty.
            holder.icon.setImageResource(folder ? R.drawable.ic_root_folder : 0);
            holder.size.setText(folder ? "Folder" : Formatter.formatFileSize(getActivity(), holder.item.size));
        }
    }

    public class FileHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public DocumentInfo item;
        public final ImageView icon;
        public final TextView title;
        public final TextView size;
        public final CheckBox check;

        /**
         * The row and its checkbox share one click handler.
         */
        public FileHolder(View v) {
            super(v);
            icon = v.findViewById(R.id.icon);
            title = v.findViewById(R.id.title);
            size = v.findViewById(R.id.size);
            check = v.findViewById(R.id.file_check);
            v.setOnClickListener(this);
            check.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The checkbox has already toggled when its click arrives, so isChecked gives the new
            // state.
            if (v == check) {
                if (check.isChecked()) {
                    checked.put(item.path, item);
                } else {
                    checked.remove(item.path);
                }
                // The action bar appears with the first checked file and hides when the last one
                // is unchecked.
                actions.setVisibility(checked.isEmpty() ? View.GONE : View.VISIBLE);
            } else if (new File(item.path).isDirectory()) {
                // A new fragment for the same root, with this folder as its "path", replaces this
                // one. It goes on the back stack, so Back returns here.
                BrowserController folder = newInstance(root);
                folder.getArguments().putString("path", item.path);
                getFragmentManager().beginTransaction().replace(getId(), folder).addToBackStack(null).commit();
            } else {
                ((DocumentsHostActivity) getActivity()).openDocument(item);
            }
        }
    }
}
