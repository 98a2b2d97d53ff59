/*
 * Shows an expiry notice with three actions, each forwarded to ExpireListener: the cancel text
 * calls onClose, the close button calls onRenew and the confirm text calls onNewTask. When the app
 * component reports isTranslateEnabled, the confirm and body texts are swapped for the new-task
 * wording. The width is fixed once at construction.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.mg.base.BaseApplication;
import com.mg.translation.R;
import com.mg.translation.databinding.TranslateExpireBinding;
import com.mg.base.ScreenUtils;

public class ChineseExipreView extends LinearLayout {
    private final TranslateExpireBinding binding;
    private final ExpireListener listener;

    /**
     * Any method may be skipped by passing a null listener; each click handler checks for null
     * first.
     */
    public interface ExpireListener {
        void onRenew();
        void onNewTask();
        void onClose();
    }

    public ChineseExipreView(Context context, ExpireListener listener) {
        super(context);
        this.listener = listener;


        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.translate_expire, this, true);
        binding.cancelTextView.setOnClickListener(this::onCloseClicked);
        binding.closeButton.setOnClickListener(this::onRenewClicked);
        binding.comfirmTextView.setOnClickListener(this::onNewTaskClicked);

        // When the app component asks for the new tips (its isTranslateEnabled switch), both the
        // confirm label and the body text are replaced; otherwise the layout's own texts stay.
        if (BaseApplication.getInstance().getAppComponent().isTranslateEnabled()) {
            binding.comfirmTextView.setText(R.string.translation_new_task_tips);
            binding.contentTextView.setText(R.string.translation_new_expire_tips);
        }

        setViewWidthAndHeight(context);

    }

    private void onCloseClicked(View v) {
            if (listener != null) {
                listener.onClose();
            }

    }

    private void onRenewClicked(View v) {
        if (listener != null) {
            listener.onRenew();
        }
    }

    private void onNewTaskClicked(View v) {
        if (listener != null) {
            listener.onNewTask();
        }
    }

    /**
     * Portrait takes 90% of the screen width and landscape 60%, with the height left to the
     * content. Example: a 1080-pixel-wide portrait screen gives 972, and a 2340-pixel-wide
     * landscape screen gives 1404.
     */
    public void setViewWidthAndHeight(Context context) {
        int width;
        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = (int)(ScreenUtils.getScreenWidth(context)*0.9);
        } else {
            width = (int) (ScreenUtils.getScreenWidth(context)*0.6);
        }
        ViewGroup.LayoutParams params = binding.rootView.getLayoutParams();
        params.width = width;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.rootView.setLayoutParams(params);
    }
}
