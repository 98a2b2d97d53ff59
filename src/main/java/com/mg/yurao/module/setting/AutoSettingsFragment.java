/*
 * Shows the auto-mode preference screen and ties its one-line switch to the boolean
 * "SUBTITLE_RESULT_SHOW_KEY" in MmkvCache. When the screen is built, the stored flag sets the
 * switch state. Each later toggle writes the new value back to MmkvCache.
 */
package com.mg.yurao.module.setting;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.mg.base.MmkvCache;
import com.mg.yurao.R;

public class AutoSettingsFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.auto_preferences, rootKey);
        SwitchPreference oneLineSwitch = (SwitchPreference) findPreference("key_one_line_mode");
        // Falls back to false when the key has never been written, so the switch starts off on
        // first run.
        boolean oneModeType = MmkvCache.getInstance(requireActivity().getApplicationContext()).getBoolean("SUBTITLE_RESULT_SHOW_KEY", false);
        oneLineSwitch.setChecked(oneModeType);
        oneLineSwitch.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // A null value is accepted without touching MmkvCache, so the stored flag keeps
                // its old value.
                if (newValue == null) {
                    return true;
                } else {
                    if (newValue instanceof Boolean) {
                        boolean showSubResult = (boolean) newValue;
                        // The same key is read when the screen is built, so this write decides the
                        // switch state the next time the screen opens.
                        MmkvCache.getInstance(requireActivity().getApplicationContext()).putBoolean("SUBTITLE_RESULT_SHOW_KEY", showSubResult);
                    }
                }
                return true;
            }
        });
    }

}
