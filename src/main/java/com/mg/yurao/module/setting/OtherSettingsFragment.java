/*
 * Builds the "other" preference screen, whose notice switch shows or cancels a notification
 * through a NotificationHelper. Turning the switch on calls showNotice and turning it off calls
 * cancelNotice. The listener returns true in every branch, so the preference library accepts the
 * new switch state.
 */
package com.mg.yurao.module.setting;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.mg.base.Logger;
import com.mg.yurao.R;
import com.mg.yurao.module.home.HomeViewModel;
import com.mg.translation.utils.NotificationHelper;

public class OtherSettingsFragment extends PreferenceFragmentCompat {


    private HomeViewModel homeViewModel;
    private NotificationHelper noticeHelper = null;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.other_preferences, rootKey);
        homeViewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(HomeViewModel.class);
        SwitchPreference noticePreferrence = (SwitchPreference) findPreference("key_notice_mode");
        noticePreferrence.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // A null value skips both creating the helper and changing the notification.
                if (newValue == null) {
                    return true;
                } else {

                    // The helper is created on the first non-null toggle and reused afterwards, so
                    // later cancels go to the same helper that showed the notice.
                    if (noticeHelper == null) {
                        noticeHelper = new NotificationHelper(getActivity());
                    }

                    if (newValue instanceof Boolean) {
                        boolean noticeShow = (boolean) newValue;
                        Logger.log("=======改变:" + newValue);
                        if (noticeShow) {
                            noticeHelper.showNotice();
                        } else {
                            noticeHelper.cancelNotice();
                        }
                    }
                }
                return true;
            }
        });
    }
}
