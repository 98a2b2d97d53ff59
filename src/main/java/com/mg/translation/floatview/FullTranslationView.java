/*
 * A full-screen overlay that places each translated OCR result over its spot on the screen and
 * copies a result's translation when it is tapped. showResults adds one AccessibilityView per
 * result to frameLayout. dispatchKeyEvent closes the overlay through the listener on Back or
 * Settings.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.mg.base.OcrAppUtils;
import com.mg.translation.R;
import com.mg.translation.databinding.FullTranslationViewBinding;
import com.mg.translation.ocr.vo.OcrResultVO;

import java.util.List;

public class FullTranslationView extends LinearLayout {
    private final FullTranslationViewBinding binding;
    private final Context context;
    private final FullTranslationListener listener;
    private Bitmap screenshot;

    public interface FullTranslationListener {
        void onCopied(String msg);

        void onDestroy();
    }

    public FullTranslationView(Context context, FullTranslationListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.full_translation_view, this, true);
    }

    /**
     * Copies the result's translated text (getDestStr), not the recognized source text. It then
     * sends a "copied" message to the listener.
     */
    private void onCopyClick(OcrResultVO data, View v) {
        //点击复制当前位置的文本
        OcrAppUtils.copyToClipboard(context, data.getDestStr());
        if (listener != null) {
            listener.onCopied(context.getString(R.string.translate_copy_str));
        }
    }

    // 显示覆盖结果
    public void showResults(List<OcrResultVO> results, Bitmap screenshot) {
        // With null results nothing changes, including the stored screenshot.
        if (results == null) {
            return;
        }
        this.screenshot = screenshot;
        // 从results中生成覆盖的布局
        for (OcrResultVO data : results) {
            Rect rect = data.getRect();
            // Each view takes the exact size and offset of its rect. For example, a rect from
            // (40,100) to (240,160) gives a 200×60 view at left 40, top 100. Views are only added
            // here and are not removed.
            FrameLayout.LayoutParams btnParams = new FrameLayout.LayoutParams(
                    rect.width(), rect.height()
            );
            btnParams.leftMargin = rect.left;
            btnParams.topMargin = rect.top;
            // 显示翻译结果
            View view = new AccessibilityView(context, data);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCopyClick(data, v);
                }
            });
            binding.frameLayout.addView(view, btnParams);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Reacts only on ACTION_DOWN, so one key press calls onDestroy once. The event still goes
        // on to the default handling.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK
                || event.getKeyCode() == KeyEvent.KEYCODE_SETTINGS)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (listener != null) {
                listener.onDestroy();
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
