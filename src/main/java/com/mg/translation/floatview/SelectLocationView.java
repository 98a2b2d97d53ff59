/*
 * Shows a draggable crop frame with a button bar so the user can pick a screen region, and
 * remembers the last region in MmkvCache. The constructor sets up the frame's position callback to
 * re-anchor the button bar and routes OK and close to the caller's callback. It then places the
 * frame with restoreCropRect. On OK the frame's bounds are reported first and then saved under the
 * four AppConstants crop keys, which restoreCropRect reads on the next construction.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.mg.base.MmkvCache;
import com.mg.base.Logger;
import com.mg.translation.R;
import com.mg.translation.databinding.SelectLocationViewBinding;
import com.mg.translation.utils.AppConstants;
import com.mg.base.ScreenUtils;
import com.mg.translation.view.SelectBtnView;

public class SelectLocationView extends LinearLayout {
    private final Context context;
    private final SelectLocationViewBinding binding;
    private int mode;

    public interface SelectLocationCallback {
        void onLocationSelected(int x, int y, int width, int height);
        void onDestroy();
    }

    public SelectLocationView(Context context, int mode, SelectLocationCallback callback) {
        super(context);
        this.context = context;
        this.mode = mode;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.select_location_view, this, true);

        // 设置裁剪框位置监听
        binding.dragScaleView.setCropPositionListen((x, y, width, height) -> {
            // 更新按钮位置
            updateCropPosition(x, y, width, height);
        });

        // 设置按钮点击监听
        binding.selectBtnView.setButtonClickListen(new SelectBtnView.ButtonClickListener() {
            @Override
            public void onOkClick() {
                if (callback != null) {
                    // The bounds are the frame view's own left, top, width and height, which are
                    // relative to its parent. They are saved only when a callback exists.
                    int left = binding.dragScaleView.getLeft();
                    int top = binding.dragScaleView.getTop();
                    int width = binding.dragScaleView.getWidth();
                    int height = binding.dragScaleView.getHeight();
                    callback.onLocationSelected(left, top, width, height);
                    MmkvCache.getInstance(context).putInt(AppConstants.CROP_X_POSITION_KEY, left);
                    MmkvCache.getInstance(context).putInt(AppConstants.CROP_Y_POSITION_KEY, top);
                    MmkvCache.getInstance(context).putInt(AppConstants.CROP_WIDTH_KEY, width);
                    MmkvCache.getInstance(context).putInt(AppConstants.CROP_HEIGHT_KEY, height);
                }
            }

            @Override
            public void onCloseClick() {
                if (callback != null) {
                    callback.onDestroy();
                }
            }
        });

        // A tap on the button bar outside its buttons also closes the selector.
        binding.selectBtnView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onDestroy();
                }
            }
        });

        // 恢复上次保存的裁剪框位置
        restoreCropRect();
    }

    /**
     * Keeps the button bar anchored to the crop frame as it moves or resizes.
     */
    private void updateCropPosition(int x, int y, int width, int height) {
        // 设置按钮锚点
        binding.selectBtnView.setAnchorRect(x, y, width, height);
    }

    /**
     * Missing values fall back to defaults: a zero width becomes 80% of screen width and a zero
     * height becomes the default_crop_height dimension. A saved origin of (0,0) counts as nothing
     * saved, so the frame is centered horizontally with its bottom at 90% of screen height.
     * Example with a 1080x2400 screen and a 300-pixel default height: width 864, x = (1080-864)/2
     * = 108, bottom = 2400-(2400-1920)/2 = 2160, y = 1860.
     */
    public void restoreCropRect() {
        // 读取保存的裁剪框位置信息
        int x = MmkvCache.getInstance(context).getInt(AppConstants.CROP_X_POSITION_KEY, 0);
        int y = MmkvCache.getInstance(context).getInt(AppConstants.CROP_Y_POSITION_KEY, 0);
        int width = MmkvCache.getInstance(context).getInt(AppConstants.CROP_WIDTH_KEY, 0);
        int height = MmkvCache.getInstance(context).getInt(AppConstants.CROP_HEIGHT_KEY, 0);
        int defaultHeight = getResources().getDimensionPixelOffset(R.dimen.default_crop_height);
        // 屏幕宽度
        int screenWidth = ScreenUtils.getScreenWidth(context);
        int screenHeight = ScreenUtils.getScreenHeight(context);


        // 没有保存的宽高时使用默认值
        if (width == 0) {
            width = (int) (screenWidth * 0.8);
        }

        if (height == 0) {
            height = defaultHeight;
        }

        if (x == 0 && y == 0) {
            //宽度80%全屏
            width = (int) (screenWidth * 0.8);
            x = (screenWidth - width) / 2;
            int centerBottomY = (int) (screenHeight - (screenHeight - (screenHeight * 0.8)) / 2);
            y = centerBottomY - defaultHeight;

            height = defaultHeight;
        }

        // 确保框不会超出屏幕下边界
        if (y > screenHeight - height) {
            // If the frame would run past the bottom edge, y and height both reset to the default
            // bottom placement. On a 2400-pixel screen with y 2200 and height 300, 2200 > 2100, so
            // y becomes 1860 in the example above.
            int centerBottomY = (int) (screenHeight - (screenHeight - (screenHeight * 0.8)) / 2);
            y = centerBottomY - defaultHeight;
            height = defaultHeight;
        }

        // A frame touching or crossing the right edge is reset to 80% width and re-centered. The
        // top and left edges are not clamped.
        if (x >= screenWidth - width) {
            width = (int) (screenWidth * 0.8);
            x = (screenWidth - width) / 2;
        }

        Logger.log("====screenWidth==:" + screenWidth + "\tscreenHeight:" + screenHeight + "\tx:" + x + "\ty:" + y + "\twidth:" + width + "\theight:" + height);
        // The margins and size are written into the view's existing params object, cast to
        // FrameLayout params, so the frame's parent must be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.dragScaleView.getLayoutParams();
        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;
        layoutParams.width = width;
        layoutParams.height = height;
    }


    /**
     * Nothing is recomputed on a configuration change, so the frame keeps its current margins.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

}
