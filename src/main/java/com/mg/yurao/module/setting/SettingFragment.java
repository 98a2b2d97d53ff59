/*
 * Builds the main settings screen from root_preferences and reacts to edits: the notice switch
 * creates or cancels a notification, the two interval sliders keep the result interval no larger
 * than the auto interval, and the floating-window controls send action-only broadcasts. Each
 * listener returns true, so every change is stored. Summaries are set once from stored values at
 * creation and then rewritten from each new value inside the listeners.
 */
package com.mg.yurao.module.setting;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreference;

import com.mg.base.BaseUtils;
import com.mg.base.LogManager;
import com.mg.translation.utils.NotificationUtils;
import com.mg.yurao.R;
import com.mg.yurao.module.home.HomeViewModel;

public class SettingFragment extends PreferenceFragmentCompat {
    private HomeViewModel mHomeViewModel;
    private NotificationUtils mNotificationUtils = null;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey);
        ViewModelProvider viewModelProvider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory());
        // Scoped to this fragment's ViewModelStore, not the activity's.
        mHomeViewModel = viewModelProvider.get(HomeViewModel.class);

        // Each key must exist in root_preferences; findPreference returns null for a missing key
        // and the next call would then throw.
        SwitchPreference switchPreference = findPreference("key_notice_mode");
        switchPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Returning true lets the preference save newValue; false would reject the change.
                if (newValue == null){
                    return true;
                }

                if (mNotificationUtils == null) {
                    // Created on the first toggle and then reused, so it needs the fragment to be
                    // attached to an activity at that moment.
                    mNotificationUtils = new NotificationUtils(getActivity());
                }

                if (newValue instanceof Boolean) {
                    boolean b = (boolean) newValue;
                    LogManager.e("=======改变:" + newValue);
                    if (b) {
                        mNotificationUtils.createChangzhuNotification();
                    } else {
                        mNotificationUtils.cancelChangzhuNotification();
                    }
                }

                return true;
            }
        });

        // The result interval slider is capped by the auto interval slider; the listener below and
        // the setMax call further down both keep that bound.
        SeekBarPreference seekBarPreference = findPreference("key_auto__space_time");
        SeekBarPreference resultSeekBarPreference = findPreference("key_result__space_time");

        seekBarPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Uses newValue rather than the stored value, because the preference saves the new
                // value only after this listener returns true.
                seekBarPreference.setSummary(newValue + getString(R.string.auto_set_spacetime_tips_str));

                if(newValue instanceof Integer){
                    int value = (Integer) newValue;
                    // For example, moving the auto interval to 5 while the stored result interval
                    // is 8 sets the result slider's maximum to 5, stores 5 through BaseUtils and
                    // shows 5 in its summary; a stored result of 3 would only lower the maximum.
                    resultSeekBarPreference.setMax(value);
                    if(BaseUtils.getResultTranslateTime(getActivity()) > value){
                        LogManager.e("设置新的:" + BaseUtils.getResultTranslateTime(getActivity()));
                        BaseUtils.setResultTranslateTime(getActivity(),value);
                        resultSeekBarPreference.setSummary(BaseUtils.getResultTranslateTime(getActivity()) + getString(R.string.auto_set_spacetime_tips_str));
                    }
                }
                return true;
            }
        });
        // Initial summary and cap come from stored values so the screen is correct before any
        // slider moves.
        seekBarPreference.setSummary(BaseUtils.getAutoTranslateTime(getActivity()) + getString(R.string.auto_set_spacetime_tips_str));
        resultSeekBarPreference.setMax(BaseUtils.getAutoTranslateTime(getActivity()));

        resultSeekBarPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                LogManager.e("newValue:" + newValue);
                resultSeekBarPreference.setSummary(newValue + getString(R.string.auto_set_spacetime_tips_str));
                return true;
            }
        });
        // Result slider summary is seeded here in the same way; its listener then keeps it
        // current.
        resultSeekBarPreference.setSummary(BaseUtils.getResultTranslateTime(getActivity()) + getString(R.string.auto_set_spacetime_tips_str));

        SeekBarPreference float_alpha = findPreference("key_float_alpha");
        float_alpha.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if(newValue instanceof Integer){
                    int scale = (Integer) newValue;
                    // The intent carries only the action name, with no slider value in its extras.
                    Intent intent = new Intent("ACTION_FLOAT_ALPHA");
                    getActivity().sendBroadcast(intent);
                }

                return true;
            }
        });

        SeekBarPreference float_size = findPreference("key_float_size");
        float_size.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if(newValue instanceof Integer){
                    int scale = (Integer) newValue;
                    // Same pattern as the alpha slider, differing only in the action name.
                    Intent intent = new Intent("ACTION_FLOAT_SIZE");
                    getActivity().sendBroadcast(intent);
                }

                return true;
            }
        });

        SwitchPreference float_autoalign = findPreference("key_float_tiebian");
        float_autoalign.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if (newValue == null){
                    return true;
                }

                if(newValue instanceof Boolean){
                    boolean b = (boolean) newValue;
                    // The switch state is not put in the intent; receivers get the action alone.
                    Intent intent = new Intent("ACTION_FLOAT_AUTO_ALIGN");
                    getActivity().sendBroadcast(intent);
                }

                return true;
            }
        });

        SwitchPreference float_hide = findPreference("key_float_hidde");
        float_hide.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if (newValue == null){
                    return true;
                }
                LogManager.e("111111111111111111111111");
                if(newValue instanceof Boolean){
                    LogManager.e("22222222222222222222");
                    // Sent for either switch position, since only a non-Boolean value skips the
                    // broadcast.
                    Intent intent = new Intent("ACTION_FLOAT_AUTO_HIDDE");
                    getActivity().sendBroadcast(intent);
                }

                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs through com.mg.yurao.utils.LogManager, a different class from the com.mg.base
        // LogManager imported above.
        com.mg.yurao.utils.LogManager.e("=====onResume======");
    }

}
