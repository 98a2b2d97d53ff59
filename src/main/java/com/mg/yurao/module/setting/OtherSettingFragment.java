/*
 * Shows the other settings screen, where one switch shows or cancels a notification through
 * NotificationUtils as soon as it is toggled.
 */
package com.mg.yurao.module.setting;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.mg.base.LogManager;
import com.mg.translation.utils.NotificationUtils;
import com.mg.yurao.R;
import com.mg.yurao.module.home.HomeViewModel;

public class OtherSettingFragment extends PreferenceFragmentCompat {
    private HomeViewModel mHomeViewModel;
    private NotificationUtils mNotificationUtils = null;

    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
        setPreferencesFromResource(R.xml.other_preferences, s);
        mHomeViewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(HomeViewModel.class);
        SwitchPreference listPreference = (SwitchPreference) findPreference("key_notice_mode");

        listPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if (newValue == null) {
                    return true;
                }
                // NotificationUtils is built on the first change and kept in the field, so later
                // toggles reuse the same instance. It needs an attached activity at that point.
                if (mNotificationUtils == null) {
                    mNotificationUtils = new NotificationUtils(getActivity());
                }
                if (newValue instanceof Boolean) {
                    Boolean indexInt = (Boolean) newValue;
                    LogManager.e("=======改变:" + newValue);
                    // True creates the notification with createChangzhuNotification and false
                    // cancels it. The listener returns true either way, so the switch state is
                    // saved after the notification call has run.
                    if (indexInt) {
                        mNotificationUtils.createChangzhuNotification();
                    } else {
                        mNotificationUtils.cancelChangzhuNotification();
                    }
                }
                return true;
            }
        });

    }
}
