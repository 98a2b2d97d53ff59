/*
 * Hosts a ContrastFragment that gets the OCR result list from the "result" intent extra. It sits
 * under a titled toolbar whose up arrow closes the screen. The fragment is added only on first
 * creation, because after recreation the fragment manager restores it with its own arguments.
 */
package com.mg.yurao.module.image;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.yurao.R;
import com.mg.yurao.base.BaseActivity;
import com.mg.yurao.databinding.SettingsActivityBinding;

import java.util.ArrayList;

public class ContrastActivity extends BaseActivity {
    private SettingsActivityBinding binding;
    private ContrastFragment fragment;
    private ArrayList<OcrResultVO> results;
    @Override
    protected void setupImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.settings_activity);
        binding.topHead.title.setText(getString(R.string.duizhao_title_str));
        setupToolbar(binding.topHead.toolbar, null, true);
        // This is null when the caller sent no "result" extra; the value is handed to the fragment
        // as it is.
        results = getIntent().getParcelableArrayListExtra("result");
        // On recreation this is skipped so no second fragment is stacked, and the fragment field
        // then stays null.
        if (savedInstanceState == null) {
            fragment = ContrastFragment.newInstance(results);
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
            // The toolbar's up arrow arrives as android.R.id.home; finishing returns to the
            // previous screen instead of letting the superclass handle it.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
