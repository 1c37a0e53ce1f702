/*
 * Starts the app, opens the about screen and checks that the preference keyed "app_version" shows
 * the title "Version" and the summary "5.0.0".
 */
package com.garnero.cplusplus.ui;

import static org.junit.Assert.assertEquals;

import androidx.preference.Preference;

import com.garnero.cplusplus.AppDriver;
import com.garnero.cplusplus.MainActivity;
import com.garnero.cplusplus.R;
import com.garnero.cplusplus.ui.about.AboutFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    @Test
    public void showsTheVersionPreference() {
        MainActivity activity = AppDriver.start();
        AppDriver.navigate(activity, R.id.aboutFragment, null);
        // The cast expects the current screen to be AboutFragment, so landing on another screen
        // throws ClassCastException instead of failing an assertion.
        Preference version = ((AboutFragment) AppDriver.screen(activity)).findPreference("app_version");
        assertEquals("Version", version.getTitle().toString());
        assertEquals("5.0.0", version.getSummary().toString());
    }
}
