/*
 * Data-binding counterpart of BaseActivity. onCreate first sets the content view from getLayoutId
 * through DataBindingUtil and keeps the binding. It then optionally styles the status bar and runs
 * initViews, initData and initListeners, so binding is ready in all three hooks. Pause and resume
 * are reported to MobclickAgent while analytics is enabled.
 */
package com.mg.yurao.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.mg.yurao.R;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseNewActivity<B extends ViewDataBinding> extends AppCompatActivity {
    /**
     * 绑定数据
     */
    protected B binding;

    /**
     * Read during onCreate, onPause and onResume, so a subclass must set them before onCreate
     * runs, for example in a field initializer.
     */
    protected boolean immersiveEnabled = true;
    protected boolean analyticsEnabled = true;

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void initListeners() {
    }

    protected void setupImmersionBar() {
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
            setSupportActionBar(toolbar);
            // getSupportActionBar returns this toolbar just after it is installed. canDisplay
            // decides whether the up arrow shows.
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
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    /* ---------- 生命周期 ---------- */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the hooks so binding is set when they use it. Calling setContentView
        // again later would leave binding pointing at views no longer shown.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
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
        // The analytics flag is checked on each pause and resume, so turning it off later stops
        // reporting from then on.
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
