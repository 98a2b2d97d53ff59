/*
 * Rubber-band selector: the view is dimmed, a drag spans a rectangle between the touch-down point
 * and the finger, and that rectangle is erased from the dim layer. On lift, the selection's
 * top-left and size go to the listener, or destroy() is called when the rectangle has no area, as
 * after a plain tap. selectRect is kept between gestures and reset by the next touch-down.
 */
package com.mg.translation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.mg.base.Logger;

public class GameView extends View{

    private Paint selectPaint = null;

    private final int strokeWidth = 5;

    private SelectionListener selectionListener;

    /**
     * Current selection in view coordinates, kept so left <= right and top <= bottom.
     */
    private final Rect selectRect = new Rect(0,0,0,0);



    private int touchDownX = 0;
    private int touchDownY = 0;


    public GameView(Context context) {
        super(context);
        initPaint();
    }

    public GameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public GameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public GameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }


    public  void initPaint(){
        selectPaint = new Paint();
        selectPaint.setColor(Color.RED);
        selectPaint.setAntiAlias(true);
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setStrokeWidth(strokeWidth);

        // This colour replaces the red set above; the paint ends up green at alpha 100.
        selectPaint.setColor(0xFF00FF00);
        selectPaint.setAlpha(100);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint backPaint = new Paint();
        backPaint.setColor(Color.BLACK);
        backPaint.setAlpha(130);
        canvas.drawRect(0, 0, getWidth(), getHeight(), backPaint);
        selectPaint.setStyle(Paint.Style.FILL);
        // CLEAR mode sets the covered pixels to transparent, cutting the selection out of the dim
        // layer instead of painting over it.
        selectPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(selectRect, selectPaint);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        final int x = (int)event.getX();
        final int y = (int)event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Invalidates the old selection area before it is reset; DOWN then falls through
                // to MOVE, so the rectangle collapses to zero size at the touch point.
                invalidate(selectRect);
                touchDownX = x;
                touchDownY = y;
                // 继续执行，按下时选择框也随之更新
            case MotionEvent.ACTION_MOVE:
                // 画出选择框
                if (touchDownX < x) {
                    selectRect.left = touchDownX;
                    selectRect.right = x;
                } else {
                    selectRect.left = x;
                    selectRect.right = touchDownX;
                }

                // Each axis is ordered on its own, so dragging in any direction works. Example:
                // down at (300, 200), finger at (100, 250) gives left 100, right 300, top 200,
                // bottom 250.
                if (touchDownY < y) {
                    selectRect.top = touchDownY;
                    selectRect.bottom = y;
                } else {
                    selectRect.top = y;
                    selectRect.bottom = touchDownY;
                }

                invalidate();
                // Consuming DOWN is what keeps MOVE and UP events coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
                if(selectionListener == null) {
                    return true;
                }
                Logger.debug( "rect.width():" + selectRect.width() + "\trect.height():" + selectRect.height() + "\tx:" + x +
                        "\ty:" + y + "\tmTouchX:" + touchDownX + "\tmTouchY:" + touchDownY
                );
                // The rect is already ordered, so these sizes are non-negative; a tap without
                // movement gives 0 and takes the destroy() branch.
                int width = Math.abs(selectRect.width());
                int height = Math.abs(selectRect.height());
                if(width > 0 && height > 0) {
                    // Takes the smaller coordinate on each axis as the top-left corner reported to
                    // the listener.
                    int curX = selectRect.left > selectRect.right ? selectRect.right : selectRect.left;
                    int curY = selectRect.top > selectRect.bottom ? selectRect.bottom : selectRect.top;
                    Logger.debug( "==curX=:" + curX + "\tcurY:" + curY);
                    selectionListener.onSelected(curX, curY, width, height);
                } else {
                    selectionListener.destroy();
                }


                break;
            default:
                break;
        }
        return true;
    }

    public interface SelectionListener {
        void onSelected(int left, int top, int width, int height);

        void onSelectionCancel();

        void destroy();
    }

    public void setUpListen(SelectionListener listener) {
        this.selectionListener = listener;
    }

}
