/*
 * Builds the floating-window preference screen. Each change to its alpha and size sliders or its
 * edge-snap and auto-hide switches becomes a broadcast with a fixed action string. The intents
 * carry no extras, so whoever receives them has to get the new setting some other way than from
 * the intent. Every listener returns true, so the preference library accepts and keeps each
 * change.
 */
package com.mg.yurao.module.setting;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreference;

import com.mg.base.Logger;
import com.mg.yurao.R;
import com.mg.yurao.module.home.HomeViewModel;
import com.mg.translation.utils.NotificationHelper;

public class FloatSettingsFragment extends PreferenceFragmentCompat {


    private HomeViewModel homeViewModel;
    private NotificationHelper noticeHelper = null;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.float_preferences, rootKey);
        // The ViewModelProvider is built on this fragment's own ViewModelStore, so the
        // HomeViewModel it returns is scoped to this fragment rather than to the activity.
        homeViewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(HomeViewModel.class);

        // findPreference looks up by key, so each key used in this method must match one declared
        // in float_preferences.
        SeekBarPreference floatAlphPreferrence = (SeekBarPreference) findPreference("key_float_alpha");
        floatAlphPreferrence.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // SeekBarPreference reports its value as an Integer. Any other type is still
                // accepted but sends no broadcast.
                if (newValue instanceof Integer) {
                    int value = (int) newValue;
                    // Only the action string is sent; the slider value is not attached to the
                    // intent.
                    getActivity().sendBroadcast(new Intent("ACTION_FLOAT_ALPHA"));
                }
                return true;
            }
        });

        SeekBarPreference floatSizePreferrence = (SeekBarPreference) findPreference("key_float_size");
        floatSizePreferrence.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if (newValue instanceof Integer) {
                    int value = (int) newValue;
                    // Same pattern as the alpha slider: an Integer value triggers a broadcast with
                    // no payload.
                    getActivity().sendBroadcast(new Intent("ACTION_FLOAT_SIZE"));
                }
                return true;
            }
        });

        SwitchPreference autoAlignPreferrence = (SwitchPreference) findPreference("key_float_tiebian");
        autoAlignPreferrence.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // A null value is accepted without sending anything.
                if (newValue == null) {
                    return true;
                } else {
                    if (newValue instanceof Boolean) {
                        boolean mode = (boolean) newValue;
                        // Both states of the switch send the same action, so the broadcast only
                        // signals that the setting changed, not which way.
                        getActivity().sendBroadcast(new Intent("ACTION_FLOAT_AUTO_ALIGN"));
                    }
                }
                return true;
            }
        });

        SwitchPreference autoHiddePreferrence = (SwitchPreference) findPreference("key_float_hidde");
        autoHiddePreferrence.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if (newValue == null) {
                    return true;
                } else {
                    Logger.log("111111111111111111111111");
                    if (newValue instanceof Boolean) {
                        Logger.log("22222222222222222222");
                        // As with edge-snap, turning auto-hide on or off sends the identical
                        // intent.
                        getActivity().sendBroadcast(new Intent("ACTION_FLOAT_AUTO_HIDDE"));
                    }
                }
                return true;
            }
        });

    }
}
