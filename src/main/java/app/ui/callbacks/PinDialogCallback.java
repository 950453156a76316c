/*
 * Acts on the PIN dialog's results for the documents activity. A PIN accepted by
 * SettingsActivity.checkPin marks the activity verified and closes the dialog. A wrong PIN shows a
 * message and leaves the dialog open, and cancelling finishes the activity.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorvatra.filemangerpro.DocumentsActivity;
import com.lorvatra.filemangerpro.R;
import com.lorvatra.filemangerpro.setting.SettingsActivity;
import app.common.BaseDialogCallback;

/**
 * Callback for PIN dialog results
 */
public class PinDialogCallback extends BaseDialogCallback {

    public final DocumentsActivity activity;
    public final Dialog dialog;

    public PinDialogCallback(DocumentsActivity activity, LayoutInflater inflater, ViewGroup container, Bundle state, Dialog dialog) {
        // The container and state arguments are not passed on; the base class gets the inflater
        // and null.
        super(inflater, null);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onPinEntered(String pin) {
        if(SettingsActivity.checkPin(activity, pin)) {
            activity.pinVerified = true;
            dialog.dismiss();
        } else {
            activity.showMessage(R.string.incorrect_pin);
        }
    }

    @Override
    public void onPinCancel() {
        activity.finish();
        dialog.dismiss();
    }
}
