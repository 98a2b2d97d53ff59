/*
 * Shows a tip message whose text sits below the last saved floating-view position, or below
 * mid-screen when no position was saved.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.mg.base.MmkvCache;
import com.mg.translation.R;
import com.mg.translation.databinding.TranslationTipsViewBinding;
import com.mg.translation.utils.AppConstants;
import com.mg.base.ScreenUtils;

public class TipsView extends LinearLayout {

    private final Context context;
    private final TranslationTipsViewBinding binding;

    public TipsView(Context context,String tips) {
        super(context);
        this.context = context;
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.translation_tips_view, this, true);
        // -1 marks a position that was never saved; X only takes part in this check, and only Y is
        // used to place the text.
        int lastFloatX = MmkvCache.getInstance(context).getInt(AppConstants.FLOAT_X_POSITION_KEY, -1);
        int lastFloatY = MmkvCache.getInstance(context).getInt(AppConstants.FLOAT_Y_POSITION_KEY, -1);
        // 如果上次没有保存显示位置，则使用默认居中位置
        if(lastFloatX == -1 || lastFloatY == -1){
            lastFloatY = ScreenUtils.getScreenHeight(context)/2;
        }

        binding.tipsTextView.setText(tips);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tipsTextView.getLayoutParams();
        int floatSize = context.getResources().getDimensionPixelSize(R.dimen.float_width);
        // The top margin puts the text below the floating view at Y + floatSize × 1.5 + 15 px, so
        // Y = 800 with floatSize = 100 gives 800 + 100 + 50 + 15 = 965. floatSize/2 is integer
        // division, the existing left margin is kept, and the right and bottom margins become 0.
        layoutParams.setMargins(layoutParams.leftMargin, lastFloatY+floatSize+floatSize/2+15, 0,0);
    }
}
