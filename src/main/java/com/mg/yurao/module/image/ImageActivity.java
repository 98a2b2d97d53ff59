/*
 * Full-screen host with a transparent status bar that places an ImageTranslateFragment in the
 * container view on first creation only. After recreation the fragment manager restores the
 * existing fragment, so the fragment field stays null in that case.
 */
package com.mg.yurao.module.image;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.mg.yurao.R;
import com.mg.yurao.base.BaseActivity;
import com.mg.yurao.databinding.ImageActivityBinding;

public class ImageActivity extends BaseActivity {
    private ImageActivityBinding binding;
    private ImageTranslateFragment fragment;

    @Override
    protected void setupImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar().init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.image_activity);
        if (savedInstanceState == null) {
            fragment = new ImageTranslateFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }
}
