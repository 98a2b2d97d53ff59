/*
 * Builds the floating settings panel for the translation result: two six-swatch grids pick the
 * result text color and background color, two seek bars set transparency and text size, and a
 * switch toggles showing the source text. Each control first loads its current value from
 * OcrAppUtils or MmkvCache. Each change is stored back and then announced on LiveEventBus with an
 * empty string payload, so subscribers must read the stored setting themselves. The constructor
 * runs initView, which inflates the layout and then calls initColorLists, initExtras and
 * setupControls in that order; all three rely on the context and binding that initView sets first.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.MmkvCache;
import com.mg.base.OcrAppUtils;
import com.mg.base.Logger;
import com.mg.base.vo.ResultStyleVO;
import com.mg.translation.R;
import com.mg.translation.adapter.ResultStyleAdapter;
import com.mg.translation.databinding.SpeedSettingViewBinding;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SpeedSettingView extends LinearLayout {

    /**
     * 主要属性对象
     */
    private Context context;
    /**
     * Binding for speed_setting_view, assigned in initView; it is null until then, so
     * initColorLists and setupControls must not run before initView.
     */
    private SpeedSettingViewBinding binding;
    /**
     * 内容区域文字颜色列表
     */
    private List<ResultStyleVO> colorStyles;
    /**
     * Adapter for the text color grid; its click callback saves the chosen text color.
     */
    private ResultStyleAdapter colorAdapter;
    /**
     * 内容区域背景颜色列表
     */
    private List<ResultStyleVO> backgroundStyles;
    /**
     * Adapter for the background color grid, wired like colorAdapter but saving the background
     * color.
     */
    private ResultStyleAdapter backgroundAdapter;
    /**
     * 关闭设置界面回调接口
     */
    private SettingCloseListener listener;

    public SpeedSettingView(Context context, SettingCloseListener listener) {
        super(context);
        this.listener = listener;
        initView(context);
    }

    public void initView(Context context) {
        this.context = context;
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout and
        // the binding's views are usable immediately.
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.speed_setting_view, this, true);

        // The root background drawable is chosen from the saved result background color;
        // setAlpha(20) on the drawable's 0–255 scale leaves it nearly transparent.
        binding.rootView.setBackgroundResource(OcrAppUtils.getResultItemBackground(OcrAppUtils.getResultBackgroundColor(this.context), false));
        binding.rootView.getBackground().setAlpha(20);

        //初始化内容区域文字颜色与背景颜色列表
        initColorLists();
        //初始化其它
        initExtras();

        setupControls();
    }

    /**
     * Empty here; because it is public and non-final, an override runs after both color grids
     * exist and before setupControls attaches the listeners.
     */
    public void initExtras(){

    }

    /**
     * 初始化内容区域文字颜色与背景颜色列表
     */
    public void initColorLists(){
        // 颜色
        colorStyles = new ArrayList<ResultStyleVO>();
        // The order of the add calls, not the first constructor argument, sets the on-screen order
        // of the swatches, so the ids run 0, 2, 1, 5, 4, 3 across the row.
        ResultStyleVO colorStyle0 = new ResultStyleVO(0, 135, 14, context.getString(R.string.result_clolor_black_str));
        colorStyles.add(colorStyle0);

        ResultStyleVO colorStyle2 = new ResultStyleVO(2, 135, 14, context.getString(R.string.result_clolor_green_str));
        colorStyles.add(colorStyle2);

        ResultStyleVO colorStyle1 = new ResultStyleVO(1, 135, 14, context.getString(R.string.result_clolor_blue_str));
        colorStyles.add(colorStyle1);

        ResultStyleVO colorStyle5 = new ResultStyleVO(5, 135, 14, context.getString(R.string.result_clolor_yellow_str));
        colorStyles.add(colorStyle5);

        ResultStyleVO colorStyle4 = new ResultStyleVO(4, 135, 14, context.getString(R.string.result_clolor_red_str));
        colorStyles.add(colorStyle4);

        ResultStyleVO colorStyle3 = new ResultStyleVO(3, 135, 14, context.getString(R.string.result_clolor_purple_str));
        colorStyles.add(colorStyle3);

        // Six columns for six swatches keep the text colors on one grid row; the 6 passed to
        // SpaceItemDecoration matches this span count.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 6);
        colorAdapter = new ResultStyleAdapter(context, colorStyles);

        binding.textColorRecyclerView.setLayoutManager(gridLayoutManager);
        int resultSpace = context.getResources().getDimensionPixelOffset(R.dimen.result_space);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(6, resultSpace, resultSpace);
        binding.textColorRecyclerView.addItemDecoration(spaceItemDecoration);
        binding.textColorRecyclerView.setAdapter(colorAdapter);
        colorAdapter.notifyDataSetChanged();

        colorAdapter.setListener(new ResultStyleAdapter.OnResultStyleClickListener() {
            @Override
            public void onStyleClick(ResultStyleVO resultStyleVO, int index) {
                // The tapped item's color is stored before the event is posted, so a subscriber
                // that reads the setting when the event arrives already sees the new value.
                OcrAppUtils.setResultTextColor(context, resultStyleVO.getColor());

                LiveEventBus.get(AppConstants.RESULT_TEXT_COLOR_CHANGE, String.class).post("");
            }
        });

        // 背景颜色
        backgroundStyles = new ArrayList<ResultStyleVO>();
        // Background swatches use the two-argument constructor with a color resource; in display
        // order their ids run 0, 7, 6, 5, 4, 2.
        ResultStyleVO backgroundStyle0 = new ResultStyleVO(0, R.color.result_black_item);
        backgroundStyles.add(backgroundStyle0);

        ResultStyleVO backgroundStyle5 = new ResultStyleVO(7, R.color.result_grey_item);
        backgroundStyles.add(backgroundStyle5);

        ResultStyleVO backgroundStyle4 = new ResultStyleVO(6, R.color.result_white_item);
        backgroundStyles.add(backgroundStyle4);

        ResultStyleVO backgroundStyle3 = new ResultStyleVO(5, R.color.result_yellow_item);
        backgroundStyles.add(backgroundStyle3);

        ResultStyleVO backgroundStyle2 = new ResultStyleVO(4, R.color.result_red_item);
        backgroundStyles.add(backgroundStyle2);

        ResultStyleVO backgroundStyle1 = new ResultStyleVO(2, R.color.result_green_item);
        backgroundStyles.add(backgroundStyle1);

        OcrAppUtils.getResultBackgroundColor(context);
        // A fresh GridLayoutManager and decoration are created because a RecyclerView layout
        // manager can be attached to only one RecyclerView.
        gridLayoutManager = new GridLayoutManager(context, 6);
        backgroundAdapter = new ResultStyleAdapter(context, backgroundStyles);

        binding.recyclerView.setLayoutManager(gridLayoutManager);
        spaceItemDecoration = new SpaceItemDecoration(6, resultSpace, resultSpace);
        binding.recyclerView.addItemDecoration(spaceItemDecoration);
        binding.recyclerView.setAdapter(backgroundAdapter);
        backgroundAdapter.notifyDataSetChanged();

        backgroundAdapter.setListener(new ResultStyleAdapter.OnResultStyleClickListener() {
            @Override
            public void onStyleClick(ResultStyleVO resultStyleVO, int index) {
                // Uses the same store-then-post order as the text color grid, under
                // RESULT_BACKGROUND_COLOR_CHANGE.
                OcrAppUtils.setResultBackgroundColor(context, resultStyleVO.getColor());

                LiveEventBus.get(AppConstants.RESULT_BACKGROUND_COLOR_CHANGE, String.class).post("");
            }
        });
    }

    public void setupControls(){
        binding.closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the close button does nothing.
                if(listener != null){
                    listener.onClose();
                }
            }
        });

        int alpha = OcrAppUtils.getResultAlpha(context);
        // The bar shows transparency, the inverse of the stored 0–255 alpha. Alpha 255 gives 0%
        // and alpha 0 gives 100%, while alpha 128 gives (1 − 128/255) × 100 = 49.8, which the int
        // cast truncates to 49.
        int progress = (int)((1.0F - alpha / 255.0F) * 100.0F);
        Logger.debug("alpha:" + alpha + "\tprogress:" + progress);
        binding.alphaTextSize.setText(progress + "%");
        // Progress is set before the listener is attached, because setProgress calls
        // onProgressChanged, which would write the value back and post an event just from opening
        // the panel.
        binding.alphaSeekBar.setProgress(progress);
        binding.alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Inverse of the load mapping: 0% gives alpha 255, 100% gives 0, and 50% gives
                // 127.5, which is truncated to 127.
                int curAlpha = (int)((1.0F - progress / 100.0F) * 255.0F);
                binding.alphaTextSize.setText(progress + "%");

                Logger.debug("curAlpha:" + curAlpha);
                // fromUser is not checked, so any progress change, including a later programmatic
                // one, is saved and broadcast.
                OcrAppUtils.setResultAlpha(context, curAlpha);

                LiveEventBus.get(AppConstants.RESULT_ALPHA_CHANGE, String.class).post("");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The stored text size is used directly as the bar's progress, which SeekBar clamps to the
        // range set in the layout; as with alpha, the value is set before the listener is
        // attached.
        binding.textSizeSeekBar.setProgress(OcrAppUtils.getResultTextSize(context));
        binding.sizeTextSize.setText(String.valueOf(OcrAppUtils.getResultTextSize(context)));
        binding.textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each progress step stores a new size and posts RESULT_TEXT_SIZE_CHANGE, so a
                // drag sends one event per step.
                OcrAppUtils.setResultTextSize(context, progress);
                binding.sizeTextSize.setText(String.valueOf(progress));

                LiveEventBus.get(AppConstants.RESULT_TEXT_SIZE_CHANGE, String.class).post("");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The checked state comes from SPEED_SOURCE_SHOW_KEY, which defaults to false when it was
        // never saved; it is set before the listener so the initial load neither writes nor posts.
        binding.hideSourceSwitch.setChecked(MmkvCache.getInstance(context).getBoolean("SPEED_SOURCE_SHOW_KEY", false));
        binding.hideSourceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Logger.debug("=============:" + isChecked);
                MmkvCache.getInstance(context).putBoolean("SPEED_SOURCE_SHOW_KEY", isChecked);

                // Subscribers to SPEED_SOURCE_SHOW_CHANGE receive an empty payload and must read
                // SPEED_SOURCE_SHOW_KEY, which was written just above.
                LiveEventBus.get(AppConstants.SPEED_SOURCE_SHOW_CHANGE, String.class).post("");
            }
        });
    }

    /**
     * 关闭设置界面回调接口
     */
    public interface SettingCloseListener{
        /**
         * Called when the close button is tapped; the implementer decides how the panel is
         * removed.
         */
        public void onClose();
    }

}
