/*
 * A settings panel whose two switches turn interstitial and splash ads on or off, storing each
 * change in MmkvCache under fixed keys. The constructor inflates the layout first because
 * setListeners and setViewWidthAndHeight read the binding, and it logs an Ad_Setting_show event on
 * every construction. Tapping the panel or its close button calls the listener's onDestroy,
 * leaving removal of the view to the caller.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.mg.base.Analytics;
import com.mg.base.MmkvCache;
import com.mg.translation.R;
import com.mg.translation.databinding.TranslationAdSettingViewBinding;
import com.mg.base.ScreenUtils;

public class AdSettingView extends LinearLayout {


    private CloseListener listener;
    private Context context;
    private TranslationAdSettingViewBinding binding;

    public AdSettingView(Context context, CloseListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.translation_ad_setting_view, this, true);

        initViews();
        initData();
        setListeners();
        setViewWidthAndHeight(this.context);
        Analytics.logEvent(this.context,"Ad_Setting_show");
    }

    public interface CloseListener {
        void onDestroy();
    }


    public void initViews() {

    }

    public void initData() {
    }

    public void setListeners() {

        // A click on this view that no child consumes counts as a close.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onDestroy();
            }
        });

        binding.closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onDestroy();
            }
        });

        // The saved state is applied before the change listener is attached, so restoring it does
        // not write back to the cache; interstitial defaults to off.
        binding.chapingSwitch.setChecked(MmkvCache.getInstance(context).getBoolean("AD_INTERSITIAL_KEY",false));
        binding.chapingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MmkvCache.getInstance(context).putBoolean("AD_INTERSITIAL_KEY",isChecked);
            }
        });

        // Splash defaults to on when nothing is stored.
        binding.splashSwitch.setChecked(MmkvCache.getInstance(context).getBoolean("AD_SPLASH_KEY",true));
        binding.splashSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MmkvCache.getInstance(context).putBoolean("AD_SPLASH_KEY",isChecked);
            }
        });
    }

    public void hideAdContainer(){
        binding.settingRootLayout.setPadding(0,0,0,0);
        binding.titleLayout.setVisibility(View.GONE);
    }

    /**
     * Sizes the root to 90% of screen width in portrait and 60% otherwise, truncated to int: a
     * 1080-pixel-wide screen gives 972 in portrait. Height follows the content.
     */
    public void setViewWidthAndHeight(Context context) {
        int width = 0;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        } else {
            width = (int) (ScreenUtils.getScreenWidth(context) * 0.6);
        }
        ViewGroup.LayoutParams lp = binding.settingRootLayout.getLayoutParams();
        lp.width = width;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.settingRootLayout.setLayoutParams(lp);
    }
}
