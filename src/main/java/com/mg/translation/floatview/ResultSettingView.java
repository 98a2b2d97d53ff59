/*
 * Builds an overlay panel for result text-size settings. The values live in MmkvCache and are read
 * back on every tap rather than kept in fields. The constructor inflates the layout with data
 * binding, wires the controls in bindListeners, then sizes the inner panel from screen width and
 * orientation. A switch stored under TEXTSIZE_AUTO_KEY chooses which of two size steppers is
 * shown, and each stepper keeps its own integer key with a default of 12. The close button, an
 * outside tap and a configuration change all call onDestroy on the callback, which leaves removing
 * the view to the owner.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.mg.base.MmkvCache;
import com.mg.base.Logger;
import com.mg.translation.R;
import com.mg.translation.databinding.TranslationResultSettingBinding;
import com.mg.base.ScreenUtils;

/**
 * @Description 设置界面
 */
public class ResultSettingView extends LinearLayout {
    private final Context context;
    private final TranslationResultSettingBinding binding;
    private final ResultSettingCallback listener;

    /**
     * onDestroy asks the owner to remove this view, and onActionClick forwards the more-settings
     * tap. The listener may be null, so each call is guarded.
     */
    public interface ResultSettingCallback {
        void onDestroy();
        void onActionClick();
    }

    public ResultSettingView(Context context, ResultSettingCallback listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view (third argument true) makes the bound layout a child of this
        // LinearLayout, so the binding fields can be used by the setup calls below.
        binding = DataBindingUtil.inflate(inflater, R.layout.translation_result_setting_view, this, true);

        setupViews();
        setupData();
        bindListeners();
        setViewWidthAndHeight(context);
    }

    public void setupViews() {

    }

    public void setupData() {
    }

    public void bindListeners() {
        // 关闭按钮
        binding.closeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDestroy();
            }
        });

        // A tap on the full-screen root, outside the panel, closes the view like the close button
        // does. The inner panel gets an empty click listener so that taps inside it are consumed
        // and never reach this one.
        binding.rootLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDestroy();
            }
        });
        // 消费点击事件
        binding.settingRootLayout.setOnClickListener(v -> {

        });

        // The checked state is restored (default true) before the change listener is attached, so
        // seeding it does not write the value back.
        binding.autoTextSizeSwitch.setChecked(MmkvCache.getInstance(context).getBoolean("TEXTSIZE_AUTO_KEY", true));

        binding.autoTextSizeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Logger.log("=============:" + isChecked);
            MmkvCache.getInstance(context).putBoolean("TEXTSIZE_AUTO_KEY", isChecked);
            updateTextSizeVisibility();
        });

        binding.autoTextSizeTextView.setText("" + MmkvCache.getInstance(context).getInt("TEXTSIZE_AUTO_SIZE_KEY", 12));

        binding.autoRemoveImage.setOnClickListener(v -> {
            // A decrement is kept only if the result is above 2, so the floor is 3. At 3 a tap
            // computes 2 and nothing changes.
            int textSize = MmkvCache.getInstance(context).getInt("TEXTSIZE_AUTO_SIZE_KEY", 12) - 1;
            if (textSize > 2) {
                MmkvCache.getInstance(context).putInt("TEXTSIZE_AUTO_SIZE_KEY", textSize);
                binding.autoTextSizeTextView.setText("" + textSize);
            }
        });

        binding.autoAddImage.setOnClickListener(v -> {
            // There is no upper bound here. Each tap stores and shows the next value, for example
            // 12 becomes 13.
            int textSize = MmkvCache.getInstance(context).getInt("TEXTSIZE_AUTO_SIZE_KEY", 12) + 1;
            MmkvCache.getInstance(context).putInt("TEXTSIZE_AUTO_SIZE_KEY", textSize);
            binding.autoTextSizeTextView.setText("" + textSize);
        });

        // These are the same stepper rules, applied to TEXTSIZE_DEFAULT_SIZE_KEY, which is shown
        // only while automatic sizing is off.
        binding.defaultTextSizeTextView.setText("" + MmkvCache.getInstance(context).getInt("TEXTSIZE_DEFAULT_SIZE_KEY", 12));
        binding.defaultRemoveImage.setOnClickListener(v -> {
            int textSize = MmkvCache.getInstance(context).getInt("TEXTSIZE_DEFAULT_SIZE_KEY", 12) - 1;
            if (textSize > 2) {
                MmkvCache.getInstance(context).putInt("TEXTSIZE_DEFAULT_SIZE_KEY", textSize);
                binding.defaultTextSizeTextView.setText("" + textSize);
            }
        });

        binding.defaultAddImage.setOnClickListener(v -> {
            int textSize = MmkvCache.getInstance(context).getInt("TEXTSIZE_DEFAULT_SIZE_KEY", 12) + 1;
            MmkvCache.getInstance(context).putInt("TEXTSIZE_DEFAULT_SIZE_KEY", textSize);
            binding.defaultTextSizeTextView.setText("" + textSize);
        });

        binding.resultMoreSetting.setOnClickListener(v->{
            if (listener != null) {
                listener.onActionClick();
            }
        });

        updateTextSizeVisibility();
    }

    public void hideTipView() {
        binding.resultMoreSetting.setVisibility(GONE);
    }

    /**
     * Exactly one of the two size layouts is visible. It is chosen from the persisted flag, not
     * from the switch widget.
     */
    public void updateTextSizeVisibility() {
        boolean isChecked = MmkvCache.getInstance(context).getBoolean("TEXTSIZE_AUTO_KEY", true);
        binding.autoTextSizeLayout.setVisibility(isChecked ? VISIBLE : GONE);
        binding.defaultTextSizeLayout.setVisibility(isChecked ? GONE : VISIBLE);
    }

    /**
     * The panel width is computed only once, in the constructor, so a rotation closes the view
     * instead of resizing it.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (listener != null) {
            listener.onDestroy();
        }
    }

    /**
     * The panel is 90% of screen width in portrait and 60% in landscape, truncated to an int; a
     * 1080-pixel portrait width gives 972. Its height wraps content.
     */
    public void setViewWidthAndHeight(Context context) {
        // 调整窗口大小
        final double width;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏时宽度为屏幕的90%
            width = ScreenUtils.getScreenWidth(context) * 0.9;
        } else {
            // 横屏时宽度为屏幕的60%
            width = ScreenUtils.getScreenWidth(context) * 0.6;
        }

        ViewGroup.LayoutParams remoteParams = binding.settingRootLayout.getLayoutParams();
        remoteParams.width = (int) width;
        remoteParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.settingRootLayout.setLayoutParams(remoteParams);
    }

    public interface CloseCallback {
        void close();
    }
}
