/*
 * Builds the translation-result preference screen. The text-size entry opens a ResultSettingDialog
 * instead of editing a value. The result show-mode list shows a summary that depends on whether
 * the mode is "0", and the auto-close slider's summary shows its number followed by a fixed
 * suffix. Both summaries are first set from OcrAppUtils when the screen is built, then refreshed
 * on each change.
 */
package com.mg.yurao.module.setting;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SeekBarPreference;

import com.mg.base.Logger;
import com.mg.base.OcrAppUtils;
import com.mg.yurao.R;
import com.mg.yurao.module.home.HomeViewModel;
import com.mg.yurao.module.pop.ResultSettingDialog;
import com.mg.translation.utils.NotificationHelper;

public class TranslateSettingsFragment extends PreferenceFragmentCompat {


    private HomeViewModel homeViewModel;
    private NotificationHelper noticeHelper = null;
    private ResultSettingDialog resultPopup;

    /**
     * Dismisses any earlier dialog before creating a new one, so repeated clicks leave at most one
     * dialog open.
     */
    public void showResultPopup() {
        if (resultPopup != null) {
            resultPopup.dismiss();
            resultPopup = null;
        }
        resultPopup = new ResultSettingDialog(getActivity());
        resultPopup.show();
    }



    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.translate_preferences, rootKey);
        Preference saanPreference = (Preference) findPreference("key_ocr_text_size");
        saanPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener(){
            @Override
            public boolean onPreferenceClick(Preference preference) {
                showResultPopup();
                // Returning false means the click is not reported as handled, so the preference's
                // default click handling can still run after the dialog opens.
                return false;
            }
        });


        ListPreference listPreference = (ListPreference) findPreference("key_ocr_result_show_mode");

        String resultShowType = OcrAppUtils.getOcrResultShowMode(getActivity());
        Logger.log("==getResultShowType:==="+resultShowType);

        // Mode "0" selects the on-screen summary; every other value falls through to the dialog
        // summary.
        if(resultShowType.equals("0")){
            listPreference.setSummary(getString(R.string.show_result_screen_str));
        }else{
            listPreference.setSummary(getString(R.string.show_result_dialog_str));
        }
        listPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(@NonNull Preference preference, Object newValue) {
                // The summary is first set from the stored mode and then overwritten from newValue
                // whenever newValue is a String. For example, with stored "0" and "1" picked, the
                // summary ends up as the dialog text.
                String resultShowType = OcrAppUtils.getOcrResultShowMode(getActivity());
                if(resultShowType.equals("0")){
                    listPreference.setSummary(getString(R.string.show_result_screen_str));
                }else {
                    listPreference.setSummary(getString(R.string.show_result_dialog_str));
                }
                if (newValue instanceof String) {
                    if ("0".equals(newValue)) {
                        listPreference.setSummary(getString(R.string.show_result_screen_str));
                    } else {
                        listPreference.setSummary(getString(R.string.show_result_dialog_str));
                    }
                }
                return true;
            }
        });


        /**
         * 点击外部自动关闭结果面板的时间
         */
        SeekBarPreference autoCloseSpacePreference = (SeekBarPreference) findPreference("key_auto_close_space_time");
        autoCloseSpacePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // The new value comes first, then the tip string; for example, a slider value of 5
                // gives "5" followed by that text.
                autoCloseSpacePreference.setSummary(newValue+getString(R.string.auto_set_spacetime_tips_str));
                return true;
            }
        });
        // The initial summary comes from the stored time, so it matches the slider before the user
        // changes anything.
        autoCloseSpacePreference.setSummary(OcrAppUtils.getAutoCloseSpaceTime(getActivity())+getString(R.string.auto_set_spacetime_tips_str));

    }
}
