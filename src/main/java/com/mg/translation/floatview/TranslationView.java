/*
 * Hosts a translation result overlay with buttons to copy the translated text, copy the source
 * text and open settings, each routed through TranslationActionListener. showResult passes the
 * screenshot, OCR results and display position to the overlay and redraws it. On construction the
 * view may show a one-time hint for five seconds and, when auto-close mode is on, schedule a close
 * request after the configured number of seconds. Both delayed actions check that the view is
 * still attached before they act, and detaching clears the root layout's children.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.mg.base.MmkvCache;
import com.mg.base.OcrAppUtils;
import com.mg.base.Analytics;
import com.mg.translation.R;
import com.mg.translation.databinding.TranslationResultCaptureBinding;
import com.mg.translation.ocr.vo.OcrResultVO;

import java.util.List;

/**
 * 翻译结果View
 */
public class TranslationView extends LinearLayout {

    private final Context context;
    private final TranslationResultCaptureBinding binding;
    /**
     * May be null; every use is guarded, so without a listener the buttons only copy and log.
     */
    private final TranslationActionListener listener;

    public TranslationView(Context context, TranslationActionListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.translation_result_capture, this, true);

        // 只复制翻译结果
        binding.copyTranslateButton.setOnClickListener(this::onCopyTranslate);
        // 只复制原文
        binding.copySourceButton.setOnClickListener(this::onCopySource);
        // 设置
        binding.settingButton.setOnClickListener(this::onSettingsClick);

        // 首次翻译，显示提示信息，五秒后隐藏
        if(MmkvCache.getInstance(context).getBoolean("translate_tips", true)){
            // The flag is cleared before the hint is shown, so the hint appears only on the first
            // construction, even if the view is removed before the five seconds pass.
            MmkvCache.getInstance(context).putBoolean("translate_tips", false);
            binding.tipsView.setVisibility(VISIBLE);
            binding.tipsView.postDelayed(this::hideTips, 5000);
        }

        // 是否开启翻译框自动消失,并获取自动消失等待时间
        if (OcrAppUtils.isAutoCloseMode(context)) {
            int time = OcrAppUtils.getAutoCloseSpaceTime(context);
            // The setting is in seconds; multiplying by 1000L does the math in long, so 10 becomes
            // 10000 ms.
            binding.overlay.postDelayed(()-> autoDismiss(listener), time * 1000L);
        }
    }


    /**
     * 复制翻译结果按钮点击事件
     */
    private void onCopyTranslate(View v) {
        // The copy and the analytics event happen even without a listener; only the confirmation
        // toast needs one.
        OcrAppUtils.copyToClipboard(context, binding.overlay.getResultStr());
        Analytics.logEvent(context, "copy");

        if (listener != null) {
            listener.showToast(context.getString(R.string.translate_copy_translate_str));
        }
    }

    /**
     * 复制原文按钮点击事件
     */
    private void onCopySource(View v) {
        OcrAppUtils.copyToClipboard(context, binding.overlay.getSourceStr());
        Analytics.logEvent(context, "copy");

        if (listener != null) {
            listener.showToast(context.getString(R.string.translate_copy_source_str));
        }
    }

    /**
     * 「设置」按钮点击事件
     */
    private void onSettingsClick(View v) {
        Analytics.logEvent(context, "setting");
        if (listener != null) {
            listener.openSettings();
        }
    }

    /**
     * 隐藏提示信息
     */
    private void hideTips() {
        // Skips the update if the view was removed before the five-second delay ran out.
        if(isAttachedToWindow()){
            binding.tipsView.setVisibility(GONE);
        }
    }

    /**
     * 自动消失
     */
    private void autoDismiss(TranslationActionListener listener) {
        // The attached check stops a close request for a view that is no longer attached, such as
        // one the user closed before the timer ran out.
        if(isAttachedToWindow() && listener != null){
            listener.onDestroy();
        }
    }

    /**
     * 显示翻译结果数据
     *
     * @param vos 结果集合
     * @param bitmap 原截图
     * @param showX 显示位置X
     * @param showY 显示位置Y
     */
    public void showResult(final List<OcrResultVO> vos, final Bitmap bitmap, final int showX, final int showY) {
        // All three inputs are set before invalidate, so the next draw uses a matching bitmap,
        // result list and position.
        binding.overlay.setBitmap(bitmap);
        binding.overlay.setText(vos);
        binding.overlay.setShowPosition(showX, showY);
        binding.overlay.invalidate();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(binding != null){
            // Clears the children of rootLayout once the view leaves its window.
            binding.rootLayout.removeAllViews();
        }
    }

    /**
     * 点击回调
     */
    public interface TranslationActionListener {
        /**
         * 关闭窗口
         */
        void onDestroy();

        /**
         * 弹出提示Toast
         * @param msg 提示内容
         */
        void showToast(String msg);

        /**
         * 打开设置界面
         */
        void openSettings();
    }

}
