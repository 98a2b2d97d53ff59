/*
 * Gives activities a fixed start-up order and shared helpers. onCreate optionally applies the
 * ImmersionBar status-bar style, then calls initViews, initData and initListeners in that order.
 * This class sets no content view, so a subclass must set its own before its views are used, at
 * the latest in initViews. Pause and resume are reported to MobclickAgent while analytics is on.
 */
package com.mg.yurao.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.mg.yurao.R;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Read in onCreate, onPause and onResume. A subclass must set them in a field initializer or
     * constructor to affect onCreate.
     */
    protected boolean immersiveEnabled = true;
    protected boolean analyticsEnabled = true;

    protected void initViews() {
    }

    protected void initListeners() {
    }

    protected void setupImmersionBar() {
        // Dark status-bar icons on a primary-coloured bar. fitsSystemWindows keeps content from
        // sliding under the bar.
        ImmersionBar.with(this)
                .supportActionBar(false)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.colorPrimary)
                .fitsSystemWindows(true)
                .init();
    }

    protected void initData() {
    }

    /**
     * 初始化 Toolbar
     *
     * @param toolbar    Toolbar 控件
     * @param title      标题
     */
    protected void setupToolbar(Toolbar toolbar, String title, boolean canDisplay) {
        if (toolbar != null) {
            // getSupportActionBar returns this toolbar just after it is installed. canDisplay
            // decides whether the up arrow shows.
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(canDisplay);
            getSupportActionBar().setTitle(title);
        }
    }

    /* ---------- Toast ---------- */

    public void showToastById(int resId) {
        showToast(getString(resId));
    }

    public void showToast(CharSequence text) {
        // Uses the application context, so the toast holds no reference to this activity.
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    /* ---------- 生命周期 ---------- */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (immersiveEnabled) {
            setupImmersionBar();
        }
        initViews();
        initData();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        if (analyticsEnabled) {
            MobclickAgent.onPause(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (analyticsEnabled) {
            MobclickAgent.onResume(this);
        }
    }
}
