/*
 * Fragment that inflates image_root_preferences as its preference screen, starting at rootKey when
 * one is given.
 */
package com.mg.yurao.module.image.image;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.mg.yurao.R;

public class ImageSettingFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.image_root_preferences, rootKey);
    }
}
