/*
 * Settings screen built from the preference XML. It keeps each preference's displayed summary or
 * check state in line with the stored shared preferences. All shown items are refreshed on resume,
 * and a single item is refreshed whenever its stored value changes. The change listener is
 * registered in onCreate and removed in onDestroy.
 */
package com.zentanor.android.airtelbalancecheck;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceGroup;

public class Setting_shared_prefrence extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference);
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Walks the top-level items and one level inside each group. A preference nested two
        // groups deep is refreshed only through the change listener.
        for (int i = 0; i < getPreferenceScreen().getPreferenceCount(); i++) {
            Preference preference = getPreferenceScreen().getPreference(i);
            if (preference instanceof PreferenceGroup) {
                PreferenceGroup preferenceGroup = (PreferenceGroup) preference;
                for (int j = 0; j < preferenceGroup.getPreferenceCount(); j++) {
                    Preference singlePref = preferenceGroup.getPreference(j);
                    updatePreference(singlePref, singlePref.getKey());
                }
            } else {
                updatePreference(preference, preference.getKey());
            }
        }
    }

    @Override
    public void onDestroy() {
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {
        // findPreference returns null for a key with no item on this screen, and updatePreference
        // ignores that.
        Preference preference = findPreference(key);
        updatePreference(preference, key);
    }



    private void updatePreference(Preference preference, String key) {
        if (preference == null) return;

        if (preference instanceof ListPreference) {
            ListPreference listPreference = (ListPreference) preference;
            // Shows the label of the selected entry, or no summary when nothing is selected yet.
            listPreference.setSummary(listPreference.getEntry());
            return;
        }

        if (preference instanceof CheckBoxPreference) {
            CheckBoxPreference prefs = (CheckBoxPreference) preference;
            // Checkbox state is reread from storage and defaults to unchecked for a missing key.
            prefs.setChecked(getPreferenceManager().getSharedPreferences().getBoolean(key, false));
            return;
        }

        // Any other preference shows its stored string, or the literal Default when the key has no
        // value.
        preference.setSummary(getPreferenceManager().getSharedPreferences().getString(key, "Default"));
    }



}
