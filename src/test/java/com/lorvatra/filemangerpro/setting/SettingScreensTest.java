/*
 * Checks the settings screens' ad handling and their stored switches. Each of the first three
 * screens is built twice. Once uses an ad id the test expects to fail, leaving the fallback card
 * visible and the placeholder gone. Once uses an id expected to fill the placeholder with a single
 * child. The hub must then hold a native ad and open the four screens from its rows in matching
 * order. The second test toggles switches and a colour swatch and reads them back through AdUtils,
 * SettingsActivity and freshly built activities.
 */
package com.lorvatra.filemangerpro.setting;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.lorvatra.filemangerpro.AboutActivity;
import com.lorvatra.filemangerpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.callbacks.AdUtils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    @Test
    public void eachScreenShowsItsAdOrFallbackAndTheHubOpensThem() {
        // Java cannot create a generic array directly, hence the unchecked raw array.
        @SuppressWarnings("unchecked")
        Class<? extends android.app.Activity>[] screens = new Class[]{GeneralSettingActivity.class, AdvanceSettingActivity.class, SecuritySettingActivity.class, AboutActivity.class};
        // Indexes line up with screens, so row i must open screens[i].
        int[] rows = {R.id.setting_general, R.id.setting_advance, R.id.setting_security, R.id.setting_about};
        String defaultId = AdUtils.nativeAdUnitId;
        try {
            // Only the first three screens are built in this loop, because AboutActivity is cast
            // nowhere here. It is reached only through the hub.
            for (int i = 0; i < 3; i++) {
                AdUtils.nativeAdUnitId = "ca-app-pub-1/2---";
                SettingScreenActivity failed = (SettingScreenActivity) Robolectric.setupActivity(screens[i]);
                // Idling lets the ad load outcome reach the views before they are checked.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                assertEquals(View.VISIBLE, failed.adCardView.getVisibility());
                assertEquals(View.GONE, failed.adPlaceholder.getVisibility());
                AdUtils.nativeAdUnitId = "ca-app-pub-3940256099942544/2247696110";
                SettingScreenActivity filled = (SettingScreenActivity) Robolectric.setupActivity(screens[i]);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                assertEquals(View.GONE, filled.adCardView.getVisibility());
                assertEquals(1, filled.adPlaceholder.getChildCount());
            }
            NewSettingActivity hub = Robolectric.setupActivity(NewSettingActivity.class);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertNotNull(hub.nativeAd);
            for (int i = 0; i < rows.length; i++) {
                hub.findViewById(rows[i]).performClick();
                assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
            }
        } finally {
            // Restores the id even when an assertion fails, so later tests see the original value.
            AdUtils.nativeAdUnitId = defaultId;
        }
    }

    @Test
    public void switchesAndColourAreStoredAndReadBack() {
        AdvanceSettingActivity advance = Robolectric.setupActivity(AdvanceSettingActivity.class);
        CompoundButton rootMode = (CompoundButton) advance.findViewById(R.id.root_mode);
        // Root mode starts checked, and the advanced-devices switch starts enabled. One click on
        // each clears its stored flag.
        assertTrue(rootMode.isChecked());
        rootMode.performClick();
        assertFalse(AdUtils.isRootModeEnabled(advance));
        assertTrue(AdUtils.isAdvancedDevicesEnabled(advance));
        advance.findViewById(R.id.advanced_devices).performClick();
        assertFalse(AdUtils.isAdvancedDevicesEnabled(advance));
        // A new activity reads the stored value rather than the default, so the switch comes up
        // unchecked.
        advance = Robolectric.setupActivity(AdvanceSettingActivity.class);
        assertFalse(((CompoundButton) advance.findViewById(R.id.root_mode)).isChecked());

        // With no choice made, the stored colour is the default 0xff1565c0. Tapping swatch 1
        // stores 0xff2e7d32, and AboutActivity's toolbar then takes that colour.
        assertEquals(0xff1565c0, SettingsActivity.getStoredPrimaryColor());
        GeneralSettingActivity general = Robolectric.setupActivity(GeneralSettingActivity.class);
        ((ViewGroup) general.findViewById(R.id.colors)).getChildAt(1).performClick();
        assertEquals(0xff2e7d32, SettingsActivity.getStoredPrimaryColor());
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        assertEquals(0xff2e7d32, ((ColorDrawable) about.findViewById(R.id.toolbar).getBackground()).getColor());
    }
}
