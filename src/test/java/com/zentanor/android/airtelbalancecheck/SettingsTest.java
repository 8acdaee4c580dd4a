/*
 * Robolectric tests for the about screen and the settings fragment. They check that the about text
 * is on screen, and that each preference's summary and check state follows the value held in its
 * shared preferences.
 */
package com.zentanor.android.airtelbalancecheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void aboutShowsWhatTheAppDoes() {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text containing the string, ignoring case. If no view
        // matches, get(0) throws and the test fails.
        about.getWindow().getDecorView().findViewsWithText(found, about.getString(R.string.about_text),
                View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.get(0).isShown());
    }

    @Test
    public void summariesFollowTheStoredValues() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // SettingActivity put the fragment at android.R.id.content through the platform fragment
        // manager.
        PreferenceFragment fragment =
                (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        SharedPreferences stored = fragment.getPreferenceManager().getSharedPreferences();

        ListPreference list = (ListPreference) fragment.findPreference("pref_list");
        // The stored value 3 shows as Three, so the summary shows the list entry, not the stored
        // value.
        assertEquals("One", list.getSummary());
        list.setValue("3");
        assertEquals("Three", list.getSummary());

        assertEquals("Default", fragment.findPreference("pref_text").getSummary());
        // This writes to the store directly, not through the preference, so the test expects the
        // fragment to refresh the summary when the store changes. commit() writes at once, so the
        // next line sees the new value.
        stored.edit().putString("pref_text", "My text").commit();
        assertEquals("My text", fragment.findPreference("pref_text").getSummary());

        CheckBoxPreference checkBox = (CheckBoxPreference) fragment.findPreference("pref_checkbox");
        assertFalse(checkBox.isChecked());
        stored.edit().putBoolean("pref_checkbox", true).commit();
        // A checkbox reads its state from the store, so a direct write also shows in isChecked.
        assertTrue(checkBox.isChecked());
    }
}
