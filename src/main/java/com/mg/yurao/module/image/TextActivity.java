/*
 * Shows a TextFragment pre-filled from the "source" and "dest" intent extras, with the fragment's
 * own toolbar hidden because this activity supplies the title. The fragment is added only on first
 * creation, and the up arrow finishes the activity.
 */
package com.mg.yurao.module.image;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.mg.yurao.R;
import com.mg.yurao.base.BaseActivity;
import com.mg.yurao.databinding.SettingsActivityBinding;

public class TextActivity extends BaseActivity {
    private SettingsActivityBinding binding;
    private TextFragment fragment;
    private String sourceText;
    private String destText;

    @Override
    protected void setupImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.settings_activity);
        binding.topHead.title.setText(getString(R.string.title_translate));
        setupToolbar(binding.topHead.toolbar, null, true);
        // Either extra may be null. With only a source, the fragment translates on its own. With a
        // dest, that text is shown as the result and no translation runs.
        sourceText = getIntent().getStringExtra("source");
        destText = getIntent().getStringExtra("dest");
        if (savedInstanceState == null) {
            // Passing true makes the fragment hide its toolbar layout, so only this activity's
            // title bar shows.
            fragment = TextFragment.newInstance(true, sourceText, destText);
            getSupportFragmentManager().beginTransaction().replace(R.id.settings, fragment).commit();
        }

        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow comes in as android.R.id.home and simply closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
