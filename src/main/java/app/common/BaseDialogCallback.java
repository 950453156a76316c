package app.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvatra.filemangerpro.R;

/**
 * A PIN entry view for a dialog: the host puts view in its Dialog; OK hands the entered PIN to
 * onPinEntered, Cancel calls onPinCancel. statusText tells the user what happened.
 */
public abstract class BaseDialogCallback {
    public final View view;
    public final EditText pinInput;
    public final TextView statusText;

    public BaseDialogCallback(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.dialog_pin, container, false);
        pinInput = view.findViewById(R.id.pin_input);
        statusText = view.findViewById(R.id.pin_status);
        view.findViewById(R.id.pin_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPinEntered(pinInput.getText().toString());
            }
        });
        view.findViewById(R.id.pin_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPinCancel();
            }
        });
    }

    public abstract void onPinEntered(String pin);

    public abstract void onPinCancel();
}
