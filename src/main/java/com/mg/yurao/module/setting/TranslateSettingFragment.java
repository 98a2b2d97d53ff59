/*
 * Shows the translation settings. A click on the text size entry opens a TextSettingDialog, the
 * result display list labels itself by the chosen mode, and a seek bar shows the auto close time
 * with the shared tips string. Summaries are set once from values read through BaseUtils and then
 * refreshed in each change listener.
 */
package com.mg.yurao.module.setting;

import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SeekBarPreference;

import com.mg.base.BaseUtils;
import com.mg.base.LogManager;
import com.mg.translation.utils.NotificationUtils;
import com.mg.yurao.R;
import com.mg.yurao.module.home.HomeViewModel;
import com.mg.yurao.module.pop.TextSettingDialog;

public class TranslateSettingFragment extends PreferenceFragmentCompat {

    private HomeViewModel mHomeViewModel;
    private NotificationUtils mNotificationUtils = null;
    private TextSettingDialog mTextSettingDialog;

    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
        setPreferencesFromResource(R.xml.translate_preferences, s);

        Preference preference = findPreference("key_ocr_text_size");

        preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {

                showDialog();

                // Returning false leaves the click unhandled, so the preference's default click
                // handling still runs after the dialog is shown.
                return false;
            }
        });


        ListPreference listPreference = (ListPreference) findPreference("key_ocr_result_show_mode");

        // A stored value of "0" gets the screen label. Any other value, including one not in the
        // list, gets the dialog label.
        String showType = BaseUtils.getResultShowType(getActivity());
        LogManager.e("==getResultShowType:===" + showType);
        if (showType.equals("0")) {
            listPreference.setSummary(getString(R.string.show_result_screen_str));
        } else {
            listPreference.setSummary(getString(R.string.show_result_dialog_str));
        }
        listPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {

                // This first redraws from the stored value, which is still the old one while the
                // listener runs. The newValue branch below then overwrites it, so picking "1" ends
                // with the dialog label.
                String showType = BaseUtils.getResultShowType(getActivity());
                if (showType.equals("0")) {
                    listPreference.setSummary(getString(R.string.show_result_screen_str));
                } else {
                    listPreference.setSummary(getString(R.string.show_result_dialog_str));
                }
                if (newValue instanceof String) {
                    String keyValue = (String) newValue;
                    if ("0".equals(keyValue)) {
                        listPreference.setSummary(getString(R.string.show_result_screen_str));
                    } else {
                        listPreference.setSummary(getString(R.string.show_result_dialog_str));
                    }
                }

                return true;
            }
        });


        SeekBarPreference autoCloseResulitPreferences = findPreference("key_auto_close_space_time");
        autoCloseResulitPreferences.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                autoCloseResulitPreferences.setSummary(newValue + getString(R.string.auto_set_spacetime_tips_str));
                return true;
            }
        });

        // The first summary comes from the stored time. Later ones come from newValue in the
        // listener above, since the value is saved only after that listener returns true.
        autoCloseResulitPreferences.setSummary(BaseUtils.getAutoCloseResultTime(getActivity()) + getString(R.string.auto_set_spacetime_tips_str));
    }



    /**
     * Dismisses and drops any dialog still held before making a new one, so this fragment keeps at
     * most one TextSettingDialog.
     */
    public void showDialog() {
        if (mTextSettingDialog != null) {
            mTextSettingDialog.dismiss();
            mTextSettingDialog = null;
        }
        mTextSettingDialog = new TextSettingDialog(getActivity());
        mTextSettingDialog.show();

    }
}
