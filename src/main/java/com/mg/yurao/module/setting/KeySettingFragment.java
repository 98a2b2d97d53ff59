/*
 * Shows the key settings screen from its XML resource with no listeners, so each preference only
 * stores its own value. The HomeViewModel is fetched from this fragment's own ViewModelStore.
 */
package com.mg.yurao.module.setting;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import com.mg.translation.utils.NotificationHelper;
import com.mg.yurao.R;
import com.mg.yurao.module.home.HomeViewModel;

public class KeySettingFragment extends PreferenceFragmentCompat {
    private HomeViewModel mHomeViewModel;
    private NotificationHelper mNotificationHelper = null;

    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
        setPreferencesFromResource(R.xml.key_preferences, s);
        mHomeViewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(HomeViewModel.class);
    }
}
