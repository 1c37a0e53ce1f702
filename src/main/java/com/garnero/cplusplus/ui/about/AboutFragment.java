/*
 * Fills the about screen from the about_preferences XML and writes a fixed version string into the
 * summary of the app_version entry.
 */
package com.garnero.cplusplus.ui.about;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.garnero.cplusplus.R;

public class AboutFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.about_preferences, rootKey);

        // Set the app_version summary
        Preference appVersion = findPreference("app_version");
        // findPreference returns null when the XML has no such key, so the summary is set only
        // when the entry exists.
        if (appVersion != null) {
            appVersion.setSummary("5.0.0");
        }
    }
}
