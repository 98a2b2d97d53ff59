package com.mg.yurao.module.ad;

import android.text.TextUtils;

import com.mg.ad_module.video.VideoAdManager;
import com.mg.base.BaseApplication;
import com.mg.yurao.R;
import com.mg.yurao.base.BaseActivity;

/**
 * Watch an ad for more translations: shows a rewarded video at once, grants its reward when the
 * video was watched to the end, and closes with the ad.
 */
public class AdActivity extends BaseActivity {

    @Override
    protected void initData() {
        VideoAdManager.getInstance().showAd(this, new VideoAdManager.ShowCallback() {
            @Override
            public void onShowResult(boolean isSuccess, String err) {
                if (!isSuccess) {
                    showToast(TextUtils.isEmpty(err) ? getString(R.string.mine_get_count_fail) : err);
                    finish();
                }
            }

            @Override
            public void onClose(boolean completed) {
                if (completed) {
                    BaseApplication.getInstance().getAppComponent().addOcrQuotaAndNotify();
                    showToastById(R.string.mine_get_count_success);
                }
                finish();
            }
        });
    }
}
