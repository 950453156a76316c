/*
 * Walks the PIN flow on the two settings screens that offer it. Setting a PIN takes a first entry
 * plus a matching confirmation, and disabling it takes the current PIN. Each enter call acts on
 * the latest dialog shown, so the same helper drives whichever step the screen is on. Stored state
 * is checked through AdUtils.isPinSet and SettingsActivity.checkPin. Feedback is read from the
 * dialog's status text on one screen and from a bar added to the content view on the other.
 */
package com.lorvatra.filemangerpro.setting;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvatra.filemangerpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ui.callbacks.AdUtils;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class PinSettingTest {

    /**
     * Types into the PIN field and taps OK, then returns the dialog so the caller can see whether
     * it stayed open. If no dialog has been shown, getLatestDialog returns null and this throws.
     */
    static Dialog enter(String pin) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.pin_input)).setText(pin);
        dialog.findViewById(R.id.pin_ok).performClick();
        return dialog;
    }

    @Test
    public void securityScreenSetsPinAndDisablesItOnlyWithTheRightOne() {
        SecuritySettingActivity activity = Robolectric.setupActivity(SecuritySettingActivity.class);
        assertEquals("PIN disabled", activity.summaryText.getText().toString());
        activity.summaryText.performClick();
        enter("1234");
        // A confirmation that differs keeps the dialog open with a status message, and nothing is
        // stored.
        Dialog confirm = enter("1243");
        assertTrue(confirm.isShowing());
        assertEquals("PINs do not match", ((TextView) confirm.findViewById(R.id.pin_status)).getText().toString());
        assertFalse(AdUtils.isPinSet(activity));
        // A matching entry into the still-open confirmation completes the set.
        enter("1234");
        assertEquals("PIN set", activity.summaryText.getText().toString());
        assertTrue(SettingsActivity.checkPin(activity, "1234"));

        activity.summaryText.performClick();
        // A wrong PIN keeps the verify dialog open and leaves the stored PIN unchanged.
        Dialog verify = enter("0000");
        assertTrue(verify.isShowing());
        assertEquals("Incorrect PIN", ((TextView) verify.findViewById(R.id.pin_status)).getText().toString());
        assertTrue(SettingsActivity.checkPin(activity, "1234"));
        enter("1234");
        assertFalse(verify.isShowing());
        assertEquals("PIN disabled", activity.summaryText.getText().toString());
        assertFalse(AdUtils.isPinSet(activity));
    }

    @Test
    public void preferenceScreenSetsPinAndDisablesItOnlyWithTheRightOne() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        SecurityPreferenceFragment fragment = (SecurityPreferenceFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        ListView list = (ListView) fragment.getView().findViewById(android.R.id.list);
        // Position 0 is the PIN preference row in the fragment's list.
        list.performItemClick(null, 0, 0);
        enter("1234");
        assertTrue(enter("1243").isShowing());
        assertFalse(AdUtils.isPinSet(activity));
        enter("1234");
        assertEquals("PIN set", fragment.pinSetPreference.getSummary().toString());
        assertTrue(SettingsActivity.checkPin(activity, "1234"));

        list.performItemClick(null, 0, 0);
        Dialog verify = enter("0000");
        assertTrue(verify.isShowing());
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // The message bar is the content view's last child, and its first child carries the text
        // shown in the red error colour.
        TextView bar = (TextView) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
        assertEquals("Incorrect PIN", bar.getText().toString());
        assertEquals(activity.getColor(R.color.button_text_color_red), bar.getCurrentTextColor());
        assertTrue(SettingsActivity.checkPin(activity, "1234"));
        enter("1234");
        assertEquals("PIN disabled", fragment.pinSetPreference.getSummary().toString());
        assertFalse(AdUtils.isPinSet(activity));
    }
}
