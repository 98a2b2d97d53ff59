/*
 * Fragment that inflates mode_preferences and obtains a HomeViewModel scoped to the fragment's own
 * ViewModelStore, so the instance is separate from one fetched with the activity's store.
 */
package com.mg.yurao.module.setting;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import com.mg.translation.utils.NotificationHelper;
import com.mg.yurao.R;
import com.mg.yurao.module.home.HomeViewModel;

public class ModeSettingFragment extends PreferenceFragmentCompat {
    private HomeViewModel mHomeViewModel;
    private NotificationHelper mNotificationHelper = null;
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.mode_preferences, rootKey);
        ViewModelProvider viewModelProvider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory());
        mHomeViewModel = viewModelProvider.get(HomeViewModel.class);

    }


}
