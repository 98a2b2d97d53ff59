/*
 * Draws an OK and a cancel icon next to an anchor rectangle given by setAnchorRect, and turns taps
 * on them into listener calls. onDraw computes the icon positions from the anchor and stores them
 * in fields, and onTouchEvent hit-tests against those stored values, so hits follow the last drawn
 * layout. The icons sit above the anchor when there is room, otherwise below it, with cancel
 * right-aligned to the anchor and OK to its left.
 */
package com.mg.translation.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.mg.base.Logger;
import com.mg.translation.R;

public class SelectBtnView extends View {

    private Paint paint = null;

    /**
     * Gap in pixels between the anchor and the icons, and between the two icons.
     */
    private int margin = 30;

    private Bitmap cancelBitmap;
    private Bitmap okBitmap;

    private int anchorWidth;
    private int anchorHeight;
    private int anchorX;
    private int anchorY;

    private int cancelLeft;

    private int cancelWidth;

    private int buttonTop;

    private int okLeft;

    private int okWidth;
    private int cancelHeight;
    private int okHeight;

    private int okTop;

    public interface ButtonClickListener {
        void onOkClick();

        void onCloseClick();
    }


    private ButtonClickListener clickListener;


    public SelectBtnView(Context context) {
        super(context);
        initBitmaps();
    }

    public SelectBtnView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBitmaps();
    }

    public SelectBtnView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBitmaps();
    }

    public SelectBtnView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initBitmaps();
    }

    public void initBitmaps() {
        paint = new Paint();
        paint.setColor(Color.GREEN);
        Resources rs = getResources();
        cancelBitmap = BitmapFactory.decodeResource(rs, R.mipmap.select_position_cancel);
        okBitmap = BitmapFactory.decodeResource(rs, R.mipmap.select_position_ok);
        // Icon sizes come from the decoded bitmaps and drive both the layout and the hit areas.
        cancelWidth = cancelBitmap.getWidth();
        cancelHeight = cancelBitmap.getHeight();

        okWidth = okBitmap.getWidth();
        okHeight = okBitmap.getHeight();
    }

    public void setAnchorRect(int left, int top, int width, int height) {
        anchorX = left;
        anchorY = top;
        anchorWidth = width;
        anchorHeight = height;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制按钮
        super.onDraw(canvas);
        // Above when the space over the anchor fits the icon plus margin, else below. Example:
        // anchorY 300, margin 30, icon height 60 gives top 210; anchorY 50 leaves only 20, so the
        // icons go 30 px under the anchor's bottom.
        if (anchorY - margin < cancelHeight) {
            buttonTop = anchorY+anchorHeight+margin;
        } else {
            buttonTop = anchorY - cancelHeight - margin;
        }
        // Example: anchor at x 100, width 500, both icons 60 wide puts cancel at 540 and OK at 540
        // - 30 - 60 = 450.
        cancelLeft = anchorX+anchorWidth - cancelWidth;
        canvas.drawBitmap(cancelBitmap, cancelLeft , buttonTop, paint);
        okLeft = cancelLeft - margin - okWidth;
        okTop = buttonTop;
        canvas.drawBitmap(okBitmap, okLeft, okTop, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger.debug("===点击事件：" + event.getAction());
        // Only ACTION_DOWN inside an icon counts; the bounds are strict, so a touch exactly on an
        // icon's edge misses, and any other event goes to the default handling.
        float x = event.getX();
        float y = event.getY();

        // 点在ok上
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && x > okLeft && x < (okLeft + okWidth)
                && y > okTop && y < (okTop + okHeight)
        ) {
            // 点击了ok
            Logger.debug( "点击了OK");
            if(clickListener != null) {
                clickListener.onOkClick();
            }
            return true;
        }

        // 点在close
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && x > cancelLeft  && x < (cancelLeft + cancelWidth)
                && y > buttonTop  && y < (buttonTop + cancelHeight)
        ) {
            // 点击了关闭
            Logger.debug( "点击了close");
            if(clickListener != null) {
                clickListener.onCloseClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }


    public void setButtonClickListen(ButtonClickListener listen) {
        this.clickListener = listen;
    }

}
