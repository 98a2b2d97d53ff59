/*
 * Turns the view into a crop frame the user can resize or move: touch-down picks a drag mode from
 * where the finger lands, and each move shifts one or two edges, or the whole view, by the
 * finger's step and lays the view out again. The crop fields hold working bounds in parent
 * coordinates, seeded at touch-down, and touchDownX/Y hold the previous raw position. Each redraw
 * paints a dim mask, a centred hint and corner marks, then reports the bounds to any listener.
 */
package com.mg.translation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mg.translation.R;
import com.mg.base.ScreenUtils;

public class DragScaleView extends View implements View.OnTouchListener {
    public interface CropPositionListener {
        /**
         * Gets the view's left and top in its parent and its full width and height, after every
         * draw.
         */
        void onCropChanged(int left, int top, int width, int height);
    }

    protected int screenHeight;
    protected int screenWidth;

    /**
     * One of the MODE_ values chosen at touch-down, or 0 after lift, which matches no case on
     * move.
     */
    private int dragMode;

    private int cropLeft;
    private int cropRight;
    private int cropTop;
    private int cropBottom;
    /**
     * Allowed overshoot past the screen and inset of the drawn frame; the minimum sizes add
     * 2*padding.
     */
    private int padding = 0;

    /**
     * Previous raw screen position, advanced after each move so deltas are per step rather than
     * from the first touch.
     */
    protected int touchDownX;
    protected int touchDownY;

    protected Paint maskPaint = new Paint();
    protected Paint cornerPaint = new Paint();
    protected Paint borderPaint = new Paint();
    protected Paint textPaint = new Paint();

    private final static int MODE_TOP_LEFT = 17;
    private final static int MODE_TOP_RIGHT = 18;
    private final static int MODE_BOTTOM_LEFT = 19;
    private final static int MODE_BOTTOM_RIGHT = 20;
    private final static int MODE_TOP = 21;
    private final static int MODE_LEFT = 22;
    private final static int MODE_BOTTOM = 23;
    private final static int MODE_RIGHT = 24;

    private final static int MODE_MOVE = 25;
    /**
     * Also sets the top and bottom grab bands in detectDragMode to half this value.
     */
    private int minCropSize = 100;
    /**
     * Limits height only; initResources replaces it with 60% of the screen height, for example
     * 1200 for a 2000 px screen.
     */
    private int maxCropHeight = 600;

    private int tipTextSize = 18;

    private int tipColor = 0;
    private String tipText = null;
    private CropPositionListener listener;

    public DragScaleView(Context context) {
        super(context);
        setOnTouchListener(this);
        initResources();
    }

    public DragScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
        initResources();
    }

    public DragScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
        initResources();
    }


    /**
     * Clamps to the screen, then enforces the minimum and then the maximum height, so the maximum
     * wins on conflict. Example with padding 0: top 200, bottom 400, dy -250 gives bottom 150,
     * below the 100 minimum, so it becomes 300.
     */
    private void adjustBottom(View view, int dy) {
        cropBottom += dy;
        //修正矩形的大小，不能小于限定值
        if (cropBottom > screenHeight+padding) {
            cropBottom = screenHeight+padding;
        }
        if (cropBottom - cropTop-padding*2  < minCropSize) {
            cropBottom = cropTop + minCropSize+padding*2;
        }
        if (cropBottom - cropTop > maxCropHeight)  {
            cropBottom = cropTop + maxCropHeight;
        }
    }

    /**
     * Shifts the view without resizing; an edge that would pass the padded screen is pinned and
     * the opposite edge follows at the current size. The crop fields are left untouched.
     */
    private void moveView(View view, int dx, int dy) {
        int l = view.getLeft() + dx;
        int t = view.getTop() + dy;
        int r = view.getRight() + dx;
        int b = view.getBottom() + dy;
        if (l < -padding) {
            l = -padding;
            r = l + view.getWidth();
        }
        if (r > screenWidth + padding) {
            r = screenWidth + padding;
            l = r - view.getWidth();
        }

        if (t < -padding) {
            t = -padding;
            b = t + view.getHeight();
        }
        if (b > screenHeight + padding) {
            b = screenHeight + padding;
            t = b - view.getHeight();
        }
        view.layout(l , t , r , b );
    }


    /**
     * The width rule runs after the screen clamp, so it wins and can push the edge back past
     * -padding.
     */
    private void adjustLeft(View view, int dx) {
        cropLeft += dx;
        //修正矩形的大小，不能小于限定值
        if (cropLeft < -padding) {
            cropLeft = -padding;
        }
        if (cropRight - cropLeft -padding*2  < minCropSize) {
            cropLeft = cropRight - minCropSize -padding*2 ;
        }
    }

    /**
     * Same order as adjustBottom: screen clamp, then minimum, then maximum measured from the fixed
     * bottom.
     */
    private void adjustTop(View view, int dy) {
        cropTop += dy;
        //修正矩形的大小，不能小于限定值
        if (cropTop < -padding) {
            cropTop = -padding;
        }
        if (cropBottom - cropTop - padding*2 < minCropSize) {
            cropTop = cropBottom - minCropSize - padding*2;
        }
        if (cropBottom - cropTop > maxCropHeight)  {
            cropTop = cropBottom - maxCropHeight  ;
        }
    }

    /**
     * Mirror of adjustLeft for the right edge, clamped at screenWidth+padding.
     */
    private void adjustRight(View view, int dx) {
        cropRight += dx;
        //修正矩形的大小，不能小于限定值
        if (cropRight > screenWidth +padding) {
            cropRight = screenWidth+padding;
        }
        if (cropRight - cropLeft - padding*2 < minCropSize) {
            cropRight = cropLeft + minCropSize + padding*2;
        }
    }
    protected void handleTouchAction(View view, MotionEvent event, int action) {
        int moveX, moveY;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                break;

            case MotionEvent.ACTION_MOVE:
                //让当前矩形跟着手指移动而缩放
                moveX = (int) event.getRawX();
                moveY = (int) event.getRawY();
                switch (dragMode) {
                    // Corner modes move one horizontal and one vertical edge by the same step.
                    case MODE_TOP_LEFT:
                        adjustLeft(view, moveX - touchDownX);
                        adjustTop(view, moveY - touchDownY);
                        break;
                    case MODE_TOP_RIGHT:
                        adjustRight(view, moveX - touchDownX);
                        adjustTop(view, moveY - touchDownY);
                        break;
                    case MODE_BOTTOM_LEFT:
                        adjustLeft(view, moveX - touchDownX);
                        adjustBottom(view, moveY - touchDownY);
                        break;
                    case MODE_BOTTOM_RIGHT:
                        adjustRight(view, moveX - touchDownX);
                        adjustBottom(view, moveY - touchDownY);
                        break;
                    case MODE_TOP:
                        adjustTop(view, moveY - touchDownY);
                        break;
                    case MODE_LEFT:
                        adjustLeft(view, moveX - touchDownX);
                        break;
                    case MODE_BOTTOM:
                        adjustBottom(view, moveY - touchDownY);
                        break;
                    case MODE_RIGHT:
                        adjustRight(view, moveX - touchDownX);
                        break;
                    case MODE_MOVE:
                        moveView(view, moveX - touchDownX, moveY - touchDownY);
                        break;
                }
                // Edge modes only changed the crop fields, so they are applied here; MODE_MOVE
                // already laid the view out.
                if(dragMode != MODE_MOVE) {
                    view.layout(cropLeft, cropTop, cropRight, cropBottom);
                }
                touchDownX = moveX;
                touchDownY = moveY;
                break;

            case MotionEvent.ACTION_UP:
                dragMode = 0;
                break;
        }
    }


    /**
     * Checks 70 px corner squares first, then the left, top, right and bottom bands, else
     * MODE_MOVE. Left and right bands are 70 px, top and bottom minCropSize/2. Example on 400x300:
     * (30, 200) misses every corner, since neither 200 nor 300-200 is below 70, and returns
     * MODE_LEFT.
     */
    protected int detectDragMode(View view, int x, int y) {
        int width = view.getRight() - view.getLeft();
        int height = view.getBottom() - view.getTop();

        int basicDetectSize = 70;
        int detectCornerSize = basicDetectSize;
        int detectSizeH = minCropSize / 2;
        int detectSideW = basicDetectSize;
        if (x < detectCornerSize && y < detectCornerSize) {
            return MODE_TOP_LEFT;
        } else if (y < detectCornerSize && width - x < detectCornerSize) {
            return MODE_TOP_RIGHT;
        } else if (x < detectCornerSize && height - y < detectCornerSize) {
            return MODE_BOTTOM_LEFT;
        } else if (width - x < detectCornerSize && height - y < detectCornerSize) {
            return MODE_BOTTOM_RIGHT;
        } else if (x < detectSideW) {
            return MODE_LEFT;
        } else if (y < detectSizeH) {
            return MODE_TOP;
        } else if (width - x < detectSideW) {
            return MODE_RIGHT;
        } else if (height - y < detectSizeH) {
            return MODE_BOTTOM;
        } else {
            return MODE_MOVE;
        }
    }

    protected void initResources() {
        screenHeight = ScreenUtils.getScreenHeight(this.getContext());
        screenWidth = ScreenUtils.getScreenWidth(this.getContext());
        maxCropHeight = (int) (screenHeight * 0.6);
        tipTextSize = getResources().getDimensionPixelSize(R.dimen.default_crop_tip_text_size);
        tipColor = getResources().getColor(R.color.color_3790fa);
        tipText = getResources().getString(R.string.translation_drag_tips);
    }

    public int getCutHeight() {
        return getHeight() - padding * 2;
    }


    public int getCutWidth() {
        return getWidth() - padding * 2;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制半透明遮罩
        maskPaint.setColor(Color.BLACK);
        maskPaint.setAlpha(130);
        maskPaint.setStyle(Paint.Style.FILL);
        // Black at alpha 130 of 255, inset 5 px inside the padded edges.
        canvas.drawRect(padding + 5, padding + 5,
                getWidth() - padding - 5, getHeight() - padding - 5, maskPaint);
        cornerPaint.setColor(tipColor);
        cornerPaint.setStrokeWidth(20);
        cornerPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // Edge segments use a fully transparent colour, so only the 50 px corner marks in tipColor
        // show.
        borderPaint.setColor(Color.TRANSPARENT);
        borderPaint.setStrokeWidth(10);
        borderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        //画出提示文本
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(tipTextSize);
        float textWidth = textPaint.measureText(tipText);
        int startX = 0;
        // Centres the hint; wider text gets a negative start and overflows both sides equally.
        // Example with padding 0: width 400 with text 300 gives 50, with text 500 gives -50.
        if(textWidth < getWidth()) {
            startX = (int)(padding + ((getWidth() - textWidth) / 2));
        } else {
            startX = (int)(padding - ((textWidth - getWidth()) / 2));
        }
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Centres the text box vertically; fontMetrics.top is negative, so subtracting it lowers
        // the baseline. Example: height 300, top -40, bottom 10 gives 150 - 25 + 40 = 165.
        float baseline = padding + getHeight()/2 - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top;
        canvas.drawText(tipText, startX, baseline, textPaint);

        canvas.drawLine(padding, padding, padding + 50, padding, cornerPaint);
        canvas.drawLine(padding, padding , padding , padding + 50, cornerPaint);
        canvas.drawLine(padding + 50, padding, getWidth() - padding- 50, padding, borderPaint);

        //画边框
        //右上
        canvas.drawLine(getWidth() - padding - 50, padding, getWidth() - padding, padding, cornerPaint);
        canvas.drawLine(getWidth() - padding , padding, getWidth() - padding, padding + 50, cornerPaint);
        canvas.drawLine(padding, padding + 50, padding, getHeight() - padding - 50, borderPaint);
        canvas.drawLine(getWidth() - padding , padding + 50, getWidth() - padding , getHeight() - padding - 50, borderPaint);

        //左下
        canvas.drawLine(padding , getHeight() - padding , padding + 50, getHeight() - padding, cornerPaint);
        canvas.drawLine(padding , getHeight() - padding - 50, padding, getHeight() - padding, cornerPaint);
        //右下
        canvas.drawLine(getWidth() - padding - 50, getHeight() - padding, getWidth() - padding, getHeight() - padding, cornerPaint);
        canvas.drawLine(getWidth() - padding, getHeight() - padding - 50, getWidth() - padding, getHeight() - padding, cornerPaint);
        canvas.drawLine(padding + 50, getHeight() - padding , getWidth() - padding - 50, getHeight() - padding, borderPaint);

        // onTouch invalidates after each event, so listeners see the bounds during a drag.
        if(listener != null) {
            listener.onCropChanged(getLeft(), getTop(), getWidth(), getHeight());
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if(action == MotionEvent.ACTION_DOWN) {
            // Working bounds start from the current layout, so each gesture continues from where
            // the frame is.
            this.cropLeft = view.getLeft();
            this.cropRight = view.getRight();
            this.cropTop = view.getTop();
            this.cropBottom = view.getBottom();

            this.touchDownY = (int)event.getRawY();
            this.touchDownX = (int)event.getRawX();
            // Local coordinates, since the grab bands are measured from the view's own edges.
            dragMode = detectDragMode(view, (int)event.getX(), (int)event.getY());
        }
        handleTouchAction(view, event, action);
        invalidate();
        // Returning false leaves the event unconsumed, so it also reaches the view's onTouchEvent.
        return false;
    }

    public void setCropPositionListen(CropPositionListener listen) {
        this.listener = listen;
    }

    /**
     * Replaces the centred hint and redraws.
     */
    public void setTipStr(String str){
        tipText = str;
        invalidate();
    }
}
