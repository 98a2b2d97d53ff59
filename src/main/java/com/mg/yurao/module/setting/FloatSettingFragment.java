/*
 * Shows the floating window settings and turns each change into a broadcast. Two seek bars and two
 * switches each send an intent whose action names the setting. The intents carry no extras, so a
 * receiver has to read the new value from the stored preferences. The HomeViewModel comes from
 * this fragment's own ViewModelStore, not its activity's.
 */
package com.mg.yurao.module.setting;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreference;

import com.mg.base.LogManager;
import com.mg.translation.utils.NotificationUtils;
import com.mg.yurao.R;
import com.mg.yurao.module.home.HomeViewModel;

public class FloatSettingFragment extends PreferenceFragmentCompat {
    private HomeViewModel mHomeViewModel;
    private NotificationUtils mNotificationUtils = null;

    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
        setPreferencesFromResource(R.xml.float_preferences, s);
        mHomeViewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(HomeViewModel.class);

        SeekBarPreference seekBarPreference1 = findPreference("key_float_alpha");
        // The broadcast goes out only for Integer values, which a seek bar supplies. Returning
        // true in every case lets the value be saved.
        seekBarPreference1.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if (newValue instanceof Integer) {
                    Integer indexInt = (Integer) newValue;
                    getActivity().sendBroadcast(new Intent("ACTION_FLOAT_ALPHA"));
                }
                return true;
            }
        });

        SeekBarPreference seekBarPreference2 = findPreference("key_float_size");
        seekBarPreference2.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if (newValue instanceof Integer) {
                    Integer indexInt = (Integer) newValue;
                    getActivity().sendBroadcast(new Intent("ACTION_FLOAT_SIZE"));

                }
                return true;
            }
        });

        // The cast needs the key to be bound to a SwitchPreference in the XML. findPreference
        // returns null for a key it does not find, and the listener call would then throw.
        SwitchPreference listPreference3 = (SwitchPreference) findPreference("key_float_tiebian");

        listPreference3.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // A null value is accepted without a broadcast. Any Boolean, on or off, sends the
                // same action, so the intent alone does not tell the receiver which way the switch
                // moved.
                if (newValue == null) {
                    return true;
                }
                if (newValue instanceof Boolean) {
                    Boolean indexInt = (Boolean) newValue;
                    getActivity().sendBroadcast(new Intent("ACTION_FLOAT_AUTO_ALIGN"));
                }
                return true;
            }
        });

        SwitchPreference autoHindePreference = (SwitchPreference) findPreference("key_float_hidde");

        autoHindePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Same pattern as the switch above: accept null with no broadcast, broadcast on
                // any Boolean, and return true so the switch keeps its new state.
                if (newValue == null) {
                    return true;
                }
                LogManager.e("111111111111111111111111");
                if (newValue instanceof Boolean) {
                    LogManager.e("22222222222222222222");
                    getActivity().sendBroadcast(new Intent("ACTION_FLOAT_AUTO_HIDDE"));
                }
                return true;
            }
        });

    }
}
