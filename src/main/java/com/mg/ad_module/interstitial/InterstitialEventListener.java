package com.mg.ad_module.interstitial;

/**
 * Declares the same four callbacks as InterstitialLoadListener.
 */
public interface InterstitialEventListener {
    /**
     * 广告关闭了
     */
    void onClose();

    /**
     * 广告被点击了，
     */
    void onAdClicked();

    /**
     * 广告加载成功了
     */
    void onSuccess();

    /**
     * 广告加载失败了
     *
     * @param errCode 失败code
     * @param err     失败信息
     */
    void onLoadFailed(int errCode, String err);

}
