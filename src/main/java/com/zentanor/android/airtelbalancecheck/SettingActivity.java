/*
 * Hosts the settings fragment through the platform fragment manager, where SettingsTest looks it
 * up as a PreferenceFragment.
 */
package com.zentanor.android.airtelbalancecheck;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the settings screen, Setting_shared_prefrence, as its content.
 */
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a rotation the fragment manager restores the fragment itself, and replacing it
        // again would throw away the restored one.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new Setting_shared_prefrence())
                    .commit();
        }
    }
}
