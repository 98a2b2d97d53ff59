/*
 * Shows one block of result text in a styled floating panel and reports the panel's height once
 * the text is set. The constructor stores the listeners and text. init then inflates the layout,
 * applies the saved background, alpha and text size, subscribes to four LiveEventBus style keys
 * and calls updateText. Each style event re-reads the current setting through OcrAppUtils and
 * applies it again, so the panel follows setting changes. Subscriptions end on detach and are made
 * again on the next attach, guarded by liveEventsBound.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.Logger;
import com.mg.base.OcrAppUtils;
import com.mg.translation.R;
import com.mg.translation.databinding.CropResultViewBinding;
import com.mg.translation.utils.AppConstants;

public class CropResultView extends LinearLayout {
    private CropResultViewBinding binding;
    /**
     * Used only for the delayed height report. Clearing it in updateText keeps at most one report
     * pending.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;

    private final HeightListener heightListener;
    private ReadyListener readyListener;
    private String resultText;

    /**
     * The observers are kept in fields so that the same instances can be passed to removeObserver
     * on detach. New lambdas would not match the registered ones.
     */
    private final Observer<String> backgroundObserver = value -> applyBackground(value);
    private final Observer<String> alphaObserver = value -> applyBackgroundAlpha(value);
    private final Observer<String> textSizeObserver = value -> applyTextSize(value);
    private final Observer<String> textColorObserver = value -> applyTextColor(value);
    /**
     * True while the four observers are registered. Because init already sets it,
     * onAttachedToWindow does not register them a second time. After a detach clears it, the next
     * attach registers them again.
     */
    private boolean liveEventsBound;

    public interface HeightListener {
        void onHeightChanged(int height);
    }

    public interface ReadyListener {
        void onReady();
    }

    public CropResultView(Context context, String text, HeightListener heightListener, ReadyListener readyListener) {
        super(context);
        this.heightListener = heightListener;
        this.readyListener = readyListener;
        this.resultText = text;
        init(context);
    }

    /**
     * The height is read 20 ms after setText, giving the new text time to be laid out.
     * heightListener is told the height before readyListener is signalled.
     */
    private void updateText() {
        int textColor = OcrAppUtils.getResultTextColorByStyle(context, OcrAppUtils.getResultTextColor(context));
        binding.translateTextView.setTextColor(textColor);

        // Null or empty text goes to setText unchanged. Other text loses surrounding whitespace,
        // so "  Hello\n" becomes "Hello".
        if (!TextUtils.isEmpty(resultText)) {
            resultText = resultText.trim();
        }
        binding.translateTextView.setText(resultText);
        // Cancels a report still pending from an earlier call, so several setResultList calls
        // within 20 ms give a single height and ready callback.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.debug("===当前的高度:" + getTop() + "\t" + getHeight());
                if (heightListener != null) {
                    heightListener.onHeightChanged(getHeight());
                }
                //控件已经准备完成
                if (readyListener != null) {
                    readyListener.onReady();
                }
            }
        }, 20);
    }

    /**
     * Builds the drawable again from the stored colour and then sets the stored alpha.
     * setBackgroundResource replaces the drawable, so an alpha set earlier would be lost.
     */
    private void applyBackground(String value) {
        binding.rootLayout.setBackgroundResource(OcrAppUtils.getResultItemBackground(OcrAppUtils.getResultBackgroundColor(context), true));
        binding.rootLayout.getBackground().setAlpha(OcrAppUtils.getResultAlpha(context));
    }

    private void applyBackgroundAlpha(String value) {
        binding.rootLayout.setBackgroundResource(OcrAppUtils.getResultItemBackground(OcrAppUtils.getResultBackgroundColor(context), true));
        binding.rootLayout.getBackground().setAlpha(OcrAppUtils.getResultAlpha(context));
    }

    private void applyTextSize(String value) {
        binding.translateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, OcrAppUtils.getResultTextSize(context));
    }

    private void applyTextColor(String value) {
        int textColor = OcrAppUtils.getResultTextColorByStyle(context, OcrAppUtils.getResultTextColor(context));
        binding.translateTextView.setTextColor(textColor);
    }

    /**
     * observeForever is not tied to a lifecycle owner. The removeObserver calls in
     * onDetachedFromWindow are what end these subscriptions.
     */
    public void bindLiveEvents() {
        liveEventsBound = true;
        LiveEventBus.get(AppConstants.RESULT_BACKGROUND_COLOR_CHANGE, String.class).observeForever(backgroundObserver);
        LiveEventBus.get(AppConstants.RESULT_ALPHA_CHANGE, String.class).observeForever(alphaObserver);
        LiveEventBus.get(AppConstants.RESULT_TEXT_SIZE_CHANGE, String.class).observeForever(textSizeObserver);

        LiveEventBus.get(AppConstants.RESULT_TEXT_COLOR_CHANGE, String.class).observeForever(textColorObserver);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!liveEventsBound) {
            bindLiveEvents();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LiveEventBus.get(AppConstants.RESULT_BACKGROUND_COLOR_CHANGE, String.class).removeObserver(backgroundObserver);
        LiveEventBus.get(AppConstants.RESULT_ALPHA_CHANGE, String.class).removeObserver(alphaObserver);
        LiveEventBus.get(AppConstants.RESULT_TEXT_SIZE_CHANGE, String.class).removeObserver(textSizeObserver);
        LiveEventBus.get(AppConstants.RESULT_TEXT_COLOR_CHANGE, String.class).removeObserver(textColorObserver);
        liveEventsBound = false;
    }

    public void init(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the layout becomes this view's child. binding must exist before
        // any apply method or updateText runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.crop_result_view, this, true);
        binding.rootLayout.setBackgroundResource(OcrAppUtils.getResultItemBackground(OcrAppUtils.getResultBackgroundColor(this.context), true));
        binding.rootLayout.getBackground().setAlpha(OcrAppUtils.getResultAlpha(this.context));
        binding.translateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, OcrAppUtils.getResultTextSize(this.context));
        bindLiveEvents();
        updateText();
    }

    /**
     * Replaces the shown text and runs the colour, trim and delayed height/ready steps again.
     */
    public void setResultList(String text) {
        resultText = text;
        Logger.debug("setResultList翻译:" + resultText);
        updateText();
    }
}
