/*
 * A dialog that shows recognized text and its translation, with copy, retranslate and close
 * actions. The constructor fills in the source text and shows the stored source and target
 * languages. It wires the buttons and then shows the given translation, or calls translate when
 * that is empty. translate reads the language pair from MmkvCache on each call and asks
 * TranslationManager for a translation. The callback then updates the text, the progress bar and
 * the listener.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import translate.TranslateCallback;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.MmkvCache;
import com.mg.base.OcrAppUtils;
import com.mg.translation.R;
import com.mg.translation.TranslationManager;
import com.mg.translation.databinding.TranslationResultDialogViewBinding;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.base.ScreenUtils;

import java.util.List;

public class ResultDialogView extends LinearLayout {
    private final TranslationResultDialogViewBinding binding;
    private final Context context;
    private final ResultListener listener;

    public interface ResultListener {
        void onDestroy();

        void onCopied(String msg);

        void onError(int type, String msg);
    }

    public ResultDialogView(Context context, String oriStr, String transStr, ResultListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.translation_result_dialog_view, this, true);
        // In one-line OCR mode every line break is removed, so "Hello\nworld" becomes
        // "Helloworld". This stripped text is what is shown, copied and later retranslated.
        if (OcrAppUtils.isOcrOneLineMode(context) && !TextUtils.isEmpty(oriStr)) {
            oriStr = oriStr.replaceAll("\n", "");
        }
        binding.sourceTextView.setText(oriStr);
        binding.sourceTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The close button and a tap on the root layout both end the dialog through onDestroy.
        binding.closeButton.setOnClickListener(this::onCloseClick);
        binding.rootLayout.setOnClickListener(this::onDismissClick);

        String sourceCountry = MmkvCache.getInstance(context).getString("source_country_language", null);
        String targetCountry = MmkvCache.getInstance(context).getString("translate_country_language", null);
        binding.sourceDestText.setText(sourceCountry + "-" + targetCountry);

        // oriStr is reassigned above, so the lambda needs this effectively final copy.
        String finalOriStr = oriStr;
        binding.sourceCopyButton.setOnClickListener(v -> onCopyOriginalClick(finalOriStr, v));
        binding.copyButton.getDrawable().setTint(context.getResources().getColor(R.color.color_5268FF));
        binding.copyButton.setOnClickListener(v -> onCopyTranslatedClick(v));
        binding.translateButton.getDrawable().setTint(context.getResources().getColor(R.color.color_5268FF));
        binding.translateButton.setOnClickListener(v -> onRetranslateClick(v));

        setViewWidthAndHeight(context);
        // A non-empty translation passed in is shown without calling the translator. Otherwise
        // translation starts at once with the possibly stripped source text.
        if (!TextUtils.isEmpty(transStr)) {
            binding.translateTextView.setText(transStr);
            binding.translateTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        } else {
            translate(oriStr);
        }
    }

    private void onCloseClick(View v) {
        if (listener != null) {
            listener.onDestroy();
        }
    }

    private void onDismissClick(View v) {
        if (listener != null) {
            listener.onDestroy();
        }
    }

    private void onCopyOriginalClick(String oriStr, View v) {
        OcrAppUtils.copyToClipboard(context, oriStr);
        if (listener != null) {
            listener.onCopied(context.getString(R.string.translate_copy_str));
        }
    }

    private void onCopyTranslatedClick(View v) {
        // Copies whatever the translation view shows at that moment, including a result from a
        // later retranslation.
        OcrAppUtils.copyToClipboard(context, binding.translateTextView.getText().toString());
        if (listener != null) {
            listener.onCopied(context.getString(R.string.translate_copy_str));
        }
    }

    private void onRetranslateClick(View v) {
        // Sends the source view's text again, using the language pair stored at the time of the
        // click.
        translate(binding.sourceTextView.getText().toString());
    }

    /**
     * Only true posts an empty string on the "NO_AD_COUNT_CHANGE" key. The success callback below
     * passes true after each translation.
     */
    private void notifyAdCountChange(Boolean isAd) {
        if (isAd) {
            LiveEventBus.get("NO_AD_COUNT_CHANGE", String.class).post("");
        }
    }

    /**
     * The progress bar is shown before the request and hidden in both callbacks. An error leaves
     * the previous translation text in place and passes the code and message to the listener.
     */
    public void translate(String oriStr) {
        binding.progressBar.setVisibility(VISIBLE);
        String sourceCountry = MmkvCache.getInstance(context).getString("source_country_language", null);
        String targetCountry = MmkvCache.getInstance(context).getString("translate_country_language", null);
        TranslationManager.getInstance(context).translateText(oriStr, sourceCountry, targetCountry, new TranslateCallback() {
            @Override
            public void onError(int errorCode, String errorStr) {
                if (listener != null) {
                    listener.onError(errorCode, errorStr);
                }
                binding.progressBar.setVisibility(GONE);
            }

            @Override
            public void onSuccess(List<OcrResultVO> resultList, String resultJoinStr, int times, Bitmap sourceBitmap, int width, int height) {
                binding.progressBar.setVisibility(GONE);
                binding.translateTextView.setText(resultJoinStr);
                binding.translateTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
                // Resets scrolling so that a new result is shown from its top and not from the old
                // scroll offset.
                binding.translateTextView.scrollTo(0, 0);
                notifyAdCountChange(true);
            }
        });
    }

    /**
     * The width is 90% of the screen in portrait and 60% otherwise, so a 1080 px portrait screen
     * gives 972 px. The height wraps the content.
     */
    public void setViewWidthAndHeight(Context context) {
        int screenWidth = 0;
        int screenOrientation = context.getResources().getConfiguration().orientation;
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            screenWidth = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        } else {
            screenWidth = (int) (ScreenUtils.getScreenWidth(context) * 0.6);
        }

        ViewGroup.LayoutParams linearParams = binding.alertDialogRootView.getLayoutParams();
        linearParams.width = screenWidth;
        linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.alertDialogRootView.setLayoutParams(linearParams);
    }

}
