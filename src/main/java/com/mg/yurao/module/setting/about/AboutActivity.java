/*
 * Shows the about screen in the shared base_activity layout: it sets the head bar's title, makes
 * the back button finish, and places AboutFragment in the settings container.
 */
package com.mg.yurao.module.setting.about;

import com.mg.yurao.R;
import com.mg.yurao.base.BaseNewActivity;
import com.mg.yurao.databinding.BaseActivityBinding;

/**
 * The about screen: a head bar with its title and back button over AboutFragment.
 */
public class AboutActivity extends BaseNewActivity<BaseActivityBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.base_activity;
    }

    @Override
    protected void initData() {
        binding.headView.titleView.setText(getString(R.string.app_mine_about));
        binding.headView.backButton.setOnClickListener(v -> finish());
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only on first creation.
        if (getSupportFragmentManager().findFragmentById(R.id.settings) == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.settings, AboutFragment.newInstance()).commit();
        }
    }
}
