/*
 * Hosts the feedback screen. onCreate inflates the shared base layout through data binding, sets
 * the header title, makes the header back button finish the activity and places a FeedbackFragment
 * in the settings container. The status bar look comes from the setupImmersionBar override.
 */
package com.mg.yurao.module.setting.feedback;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.mg.yurao.R;
import com.mg.yurao.base.BaseActivity;
import com.mg.yurao.databinding.BaseActivityBinding;

public class FeedbackActivity extends BaseActivity {


    @Override
    protected void setupImmersionBar() {
        // Status bar text is dark on the light bar color; 0.2f is the darkening amount
        // ImmersionBar uses where dark text can't be set.
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_f5f9fC)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    private BaseActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.base_activity);
        binding.headView.titleView.setText(getString(R.string.action_facebook));
        binding.headView.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, and replacing again would build a fresh instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.settings, new FeedbackFragment())
                    .commit();
        }
        // The action bar can be null when the theme has none, so the up arrow is enabled only if
        // one exists.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
