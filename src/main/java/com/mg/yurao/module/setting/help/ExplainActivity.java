/*
 * Shows the how-to-use screen in the shared base_activity layout: it titles the head bar, makes
 * its back button finish, and puts ExplainFragment into the settings container.
 */
package com.mg.yurao.module.setting.help;

import com.mg.yurao.R;
import com.mg.yurao.base.BaseNewActivity;
import com.mg.yurao.databinding.BaseActivityBinding;

/**
 * The how-to-use screen: a head bar with its title and back button over ExplainFragment.
 */
public class ExplainActivity extends BaseNewActivity<BaseActivityBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.base_activity;
    }

    @Override
    protected void initData() {
        binding.headView.titleView.setText(getString(R.string.app_explain_title));
        binding.headView.backButton.setOnClickListener(v -> finish());
        // A restored activity already holds the fragment, so a new one is added only when the
        // container is empty.
        if (getSupportFragmentManager().findFragmentById(R.id.settings) == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.settings, ExplainFragment.newInstance()).commit();
        }
    }
}
