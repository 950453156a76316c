/*
 * On click, closes the documents screen's bottom sheet and sets the static AdUtils.isAdDisabled
 * flag to true. The flag stays true for every later reader.
 */
package app.ui.callbacks;

import android.view.View;

import com.lorvatra.filemangerpro.DocumentsActivity;

public class DismissSheetListener implements View.OnClickListener {
    public final DocumentsActivity activity;

    public DismissSheetListener(DocumentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.bottomSheet.dismiss();
        AdUtils.isAdDisabled = true;
    }
}
