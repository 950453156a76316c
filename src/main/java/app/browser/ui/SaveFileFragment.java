/*
 * Shows a file-name field with save and cancel buttons, letting the host activity save a document.
 * Picking an existing document through setSelectedBookmark fills in its name, and the text watcher
 * keeps that choice only until the user edits the text. Save overwrites the chosen document, or
 * else creates a new one from the mime_type argument and the typed name after sanitizing. Cancel
 * removes the fragment, and setLoading swaps the save button for a progress bar.
 */
package app.browser.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import app.ui.callbacks.DocumentsHostActivity;
import app.filemanager.core.model.DocumentInfo;
import app.filemanager.core.utils.FileUtils;

import com.lorvatra.filemangerpro.R;
import com.lorvatra.filemangerpro.setting.SettingsActivity;

public class SaveFileFragment extends Fragment implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    private static final String EXTRA_DISPLAY_NAME = "display_name";
    private static final String EXTRA_MIME_TYPE = "mime_type";
    private static final String TAG = "SaveFragment";
    public ImageButton cancelButton;
    /**
     * Set just before a programmatic setText so the next text change is not taken as a user edit;
     * the watcher resets it after that one change.
     */
    public boolean ignoreTextChange;
    public EditText nameInput;
    public TextWatcher nameWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            SaveFileFragment saveFileFragment = SaveFileFragment.this;
            // A programmatic setText keeps the selection; user edits clear it
            if (saveFileFragment.ignoreTextChange) {
                SaveFileFragment.this.ignoreTextChange = false;
            } else {
                saveFileFragment.selectedBookmark = null;
            }
        }

        public void afterTextChanged(Editable s) {
        }
    };
    public ProgressBar progressBar;
    /**
     * Document to overwrite on save; null means a new document is created.
     */
    public DocumentInfo selectedBookmark;
    public ImageButton saveButton;

    public static SaveFileFragment findSaveFragment(FragmentManager fm) {
        return (SaveFileFragment) fm.findFragmentByTag(TAG);
    }

    public void onClick(View v) {
        String[] permissions = DocumentsHostActivity.permissions;
        DocumentsHostActivity activity = (DocumentsHostActivity) getActivity();
        int id = v.getId();
        // button1 is save and button2 is cancel; a click from any other view id does nothing.
        if (id != android.R.id.button1) {
            if (id == android.R.id.button2) {
                getActivity().getFragmentManager().beginTransaction().remove(this).commit();
            }
            return;
        }
        DocumentInfo documentInfo = this.selectedBookmark;
        if (documentInfo != null) {
            activity.overwriteDocument(documentInfo);
            return;
        }
        String mimeType = getArguments().getString(EXTRA_MIME_TYPE);
        String newFileName = this.nameInput.getText().toString();
        String safeFileName = FileUtils.sanitizeFileName(newFileName);
        // If sanitizing leaves an empty name, the raw typed text is used as it stands.
        if (!TextUtils.isEmpty(safeFileName)) {
            newFileName = safeFileName;
        }
        activity.saveNewDocument(mimeType, newFileName);
    }

    public void setLoading(boolean loading) {
        // 4 and 0 are View.INVISIBLE and VISIBLE, so the save button keeps its space while hidden;
        // 8 is GONE, removing the progress bar when idle.
        this.saveButton.setVisibility(loading ? 4 : 0);
        this.progressBar.setVisibility(loading ? 0 : 8);
    }

    public void setSelectedBookmark(DocumentInfo bookmark) {
        // A null argument clears the selection but leaves the field text and arguments as they
        // were.
        this.selectedBookmark = bookmark;
        if (this.selectedBookmark != null) {
            // Storing the name in the arguments means a rebuilt view shows it again, since
            // onCreateView fills the field from display_name.
            getArguments().putString(EXTRA_DISPLAY_NAME, bookmark.displayName);
            this.ignoreTextChange = true;
            this.nameInput.setText(bookmark.displayName);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_save, container, false);
        root.findViewById(R.id.background).setBackgroundColor(SettingsActivity.getStoredPrimaryColor());
        this.cancelButton = root.findViewById(android.R.id.button2);
        this.cancelButton.setOnClickListener(this);
        this.nameInput = root.findViewById(android.R.id.title);
        this.nameInput.addTextChangedListener(this.nameWatcher);
        // The watcher is already attached and ignoreTextChange is not set here, so this initial
        // fill also clears any selected bookmark.
        this.nameInput.setText(getArguments().getString(EXTRA_DISPLAY_NAME));
        this.saveButton = root.findViewById(android.R.id.button1);
        this.saveButton.setOnClickListener(this);
        this.saveButton.setEnabled(false);
        this.progressBar = root.findViewById(android.R.id.progress);
        return root;
    }
}
