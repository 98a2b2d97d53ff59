/*
 * Shows the auto settings screen from its XML resource and keeps the two seek bar summaries
 * showing their current value followed by the same tips string. Each summary is first filled from
 * the value BaseUtils reads for it, then redrawn from the new value in its change listener.
 */
package com.mg.yurao.module.setting;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SeekBarPreference;

import com.mg.base.BaseUtils;
import com.mg.base.LogManager;
import com.mg.yurao.R;

public class AutoSettingFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
        setPreferencesFromResource(R.xml.auto_preferences, s);
        SeekBarPreference seekBarPreference = findPreference("key_auto__space_time");
        SeekBarPreference resultSeekBarPreference = findPreference("key_result__space_time");

        // Returning true lets the seek bar store the value. The summary is built from newValue
        // because the value is saved only after this listener returns, so choosing 5 shows as 5
        // plus the tips string.
        seekBarPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                seekBarPreference.setSummary(newValue + getString(R.string.auto_set_spacetime_tips_str));
                return true;
            }
        });

        seekBarPreference.setSummary(BaseUtils.getAutoTranslateTime(getActivity()) + getString(R.string.auto_set_spacetime_tips_str));

        resultSeekBarPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                LogManager.e("newValue:" + newValue);

                resultSeekBarPreference.setSummary(newValue + getString(R.string.auto_set_spacetime_tips_str));
                return true;
            }
        });

        resultSeekBarPreference.setSummary(BaseUtils.getResultTranslateTime(getActivity()) + getString(R.string.auto_set_spacetime_tips_str));

    }
}
