/*
 * Hosts a caller-supplied view in a system overlay window that can be shown, hidden, faded,
 * rescaled, dragged and snapped to a side edge. FloatWindowBuilder collects the options. The
 * constructor then computes screen metrics and a close zone at the bottom centre, then the layout
 * params, then the TouchFrameLayout root. TouchFrameLayout decides when a touch becomes a drag and
 * records where in the window the finger went down, and DragListener moves the window so that
 * point stays under the finger. On release the window does one of three things: it reports a close
 * through the callback, slides to the nearer side edge, or stores its position in MmkvCache.
 */
package com.mg.translation.floatview;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.mg.base.MmkvCache;
import com.mg.base.OcrAppUtils;
import com.mg.base.Logger;
import com.mg.translation.R;
import com.mg.translation.utils.AppConstants;
import com.mg.base.ScreenUtils;

public class FloatWindow {
    private DisplayMetrics dm;
    private final boolean clipToScreen;
    /**
     * Close zone in screen pixels, filled by initScreenBounds. It is centred horizontally,
     * closeWidth wide, and runs from boundBottom down to the bottom of the screen.
     */
    private int boundLeft;
    private int boundRight;
    private int boundBottom;
    private final View contentView;
    private final boolean draggable;
    private final boolean notFocusable;
    public boolean stickToEdge;
    private DragListener dragListener;
    private TouchFrameLayout rootLayout;
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private boolean shown;
    private boolean attached;
    /**
     * Copied into layoutParams once in createLayoutParams, so changing them later does not move
     * the window.
     */
    public int initialX;
    public int initialY;
    private final Context context;
    private FloatViewManager.FloatViewCallback callback;
    private final float alpha;
    /**
     * Unscaled sizes from the builder. createLayoutParams and setScale derive the actual window
     * size from them, and non-positive values such as WRAP_CONTENT pass through unchanged.
     */
    private final int baseHeight;
    private final int baseWidth;
    // 按下时在窗口内的坐标
    private float touchDownX;
    private float touchDownY;
    // 当前触摸点的屏幕坐标(y 已减去状态栏高度)
    private float rawX;
    private float rawY;
    /**
     * Set by onInterceptTouchEvent on each move, and true only once the finger has passed
     * TOUCH_SLOP on both axes.
     */
    private boolean moved;
    /**
     * 触摸滑动的临界值
     */
    private static final int TOUCH_SLOP = 5;

    /**
     * Only a draggable window gets the touch listener, and one DragListener instance is reused.
     * Otherwise touches simply reach contentView.
     */
    private void setupRootLayout(){
        rootLayout = new TouchFrameLayout(context);
        if (draggable){
            if (dragListener==null){
                dragListener = new DragListener();
            }
            rootLayout.setOnTouchListener(dragListener);
        }
    }
    private void  createLayoutParams() {
        layoutParams  = new WindowManager.LayoutParams();
        // These default flags let touches outside the window reach the windows behind it, deliver
        // ACTION_OUTSIDE to this window, and keep it from taking key focus.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        if (notFocusable){
            layoutParams.flags = 0x40028&~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL&~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        int floatSize = OcrAppUtils.getFloatSize(context);
        // floatSize is read as tenths: base 200 with floatSize 8 gives 160. A negative base such
        // as the builder's WRAP_CONTENT default is kept as is.
        layoutParams.height =  baseHeight > 0 ? (int) (baseHeight*floatSize/10f) : baseHeight;
        layoutParams.width =   baseWidth > 0 ? (int) (baseWidth*floatSize/10f) : baseWidth;
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        // 支持透明
        layoutParams.format = PixelFormat.RGBA_8888;
        // 警告⚠️ TYPE_PHONE 在 Android 8.0+ 中已被弃用;
        if (Build.VERSION.SDK_INT >= 26) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        layoutParams.dimAmount = 0.0f; // 背景透明[0,1]:背景颜色从透明到深色
        layoutParams.alpha= alpha;
        layoutParams.x = initialX;
        layoutParams.y = initialY;
    }

    /**
     * Reads the platform's status_bar_height dimension and returns 0 when that resource is absent.
     * It is called on every touch event, so the lookup repeats each time.
     */
    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        @SuppressLint("InternalInsetResource") int resId =
                Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            statusBarHeight = Resources.getSystem().getDimensionPixelSize(resId);
        }
        return statusBarHeight;
    }
    /**
     * @return If you have attached the window
     */
    public boolean isAttached() {
        return attached;
    }

    /**
     * @return If the window is visible to the user
     */
    public boolean isShowing() {
        // All three must hold: the root exists, its visibility is VISIBLE, and show has completed
        // since the last hide or dismiss.
        return rootLayout != null && rootLayout.getVisibility() == View.VISIBLE && shown;

    }

    /**
     * Remove the window if it is being shown
     */
    public void dismiss() {
        // A window hidden with hide() is still attached, so it is removed as well.
        if (attached) {
            rootLayout.removeView(contentView);
            windowManager.removeView(rootLayout);

            shown = false;
            attached = false;

        }
    }

    /**
     * @param callback {@link FloatViewManager.FloatViewCallback}
     */
    public void setCallback(FloatViewManager.FloatViewCallback callback) {
        this.callback = callback;
    }


    /**
     * Show the window if not already visible
     */
    @SuppressLint("NewApi")
    public void show() {
        // The root is added to the window manager only on the first show after construction or
        // after dismiss; a show after hide just makes the root visible again. Any exception is
        // printed and swallowed, which leaves attached false.
        try {
            if (!isShowing()) {
                rootLayout.setVisibility(View.VISIBLE);

                if (!attached) {
                    // After dismiss took contentView out of the root, it is re-added here. Right
                    // after construction, the TouchFrameLayout constructor has already added it.
                    if (contentView.getParent() == null) {
                        rootLayout.addView(contentView);
                    }
                    windowManager.addView(rootLayout, layoutParams);
                    attached = true;
                }

                shown = true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Hide the window if it is being shown
     */
    public void hide() {
        // The window stays attached and only its visibility changes, so a later show skips
        // addView.
        this.shown = false;
        if (rootLayout != null) {
            rootLayout.setVisibility(View.GONE);
        }
    }
    public void setAlpha(float currentAlpha) {
        // Requires an attached window, since updateViewLayout works only on views the window
        // manager holds.
        if (layoutParams!=null && rootLayout!=null){
            layoutParams.alpha = currentAlpha;
            windowManager.updateViewLayout(rootLayout,layoutParams);
        }
    }

    /**
     * Reloads stickToEdge from the OcrAppUtils.isFloatTiebianMode setting. The new value is
     * consulted at the next drag release.
     */
    public void updateOrientationFlag() {
        stickToEdge = OcrAppUtils.isFloatTiebianMode(context);
    }
    /**
     * Unlike createLayoutParams, newScale is a plain factor on the base size: base 200 with
     * newScale 1.5 gives 300.
     */
    public void setScale(float newScale) {
        if (layoutParams!=null && rootLayout!=null){
            layoutParams.width  = baseWidth > 0 ? (int) (baseWidth*newScale) : baseWidth;
            layoutParams.height = baseHeight > 0 ? (int) (baseHeight*newScale) : baseHeight;
            windowManager.updateViewLayout(rootLayout,layoutParams);
        }
    }

    public void snapToEdge() {
        if (layoutParams!=null && rootLayout!=null){
            // The edge is chosen by comparing x with half the screen width. On a 1080 px screen, x
            // 400 goes to 0 and x 600 goes to 1080.
            if (layoutParams.x < ScreenUtils.getScreenWidth(context) / 2) {
                layoutParams.x = 0;
            } else {
                layoutParams.x = ScreenUtils.getScreenWidth(context);
            }
            windowManager.updateViewLayout(rootLayout, layoutParams);
        }

    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Returns 0 when there are no layout params or no context.
     */
    public int getLayoutX() {
        if (layoutParams!=null && context!=null){
            return  layoutParams.x;
        }
        return 0;
    }

    /**
     * Root view of the overlay. It holds contentView and decides when a touch sequence becomes a
     * drag.
     */
    class TouchFrameLayout extends FrameLayout {
        int downX = 0;
        int downY = 0;
        public TouchFrameLayout(@NonNull Context context) {
            super(context);
            // A view can have only one parent, so contentView is detached from any previous parent
            // before it is added here.
            if (contentView.getParent()!=null && contentView.getParent() instanceof ViewGroup){
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            addView(contentView);
        }

        @Override
        protected void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);

            // The bounds are recomputed on every rotation so the close zone matches the new width
            // and height.
            switch (newConfig.orientation) {
                //方向为横向
                case Configuration.ORIENTATION_LANDSCAPE:
                    if (layoutParams==null){
                        return;
                    }
                    initScreenBounds();
                    // Example: ScreenUtils reports a 2340 x 1080 screen and the close area is 200
                    // x 150. Then boundBottom is 930, boundLeft 1070 and boundRight 1270, so a
                    // window at x 1100, y 950 is moved to the centre.
                    if (layoutParams.y >= boundBottom && layoutParams.x>= boundLeft && layoutParams.x+100<= boundRight){
                        // 位于关闭区域时移回屏幕中央
                        Logger.log("===close ----");
                        layoutParams.x = ScreenUtils.getScreenWidth(context)/2;
                        layoutParams.y = ScreenUtils.getScreenHeight(context)/2;
                    }

                    if (rootLayout !=null && layoutParams!=null && windowManager!=null){
                        windowManager.updateViewLayout(rootLayout, layoutParams);
                    }

                    break;
                //方向为竖向
                case Configuration.ORIENTATION_PORTRAIT:
                    // Portrait only recomputes the bounds; the window is not moved.
                    initScreenBounds();
                    break;
            }
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            boolean isIntercept = false;
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) ev.getX();
                    downY = (int) ev.getY();
                    // Stored in the outer fields so onActionMove can place the window with the
                    // finger at the same spot inside it.
                    touchDownX = ev.getX();
                    touchDownY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Both axes must exceed TOUCH_SLOP. A move of 30 px right and 2 px down is not
                    // intercepted, so contentView still receives it.
                    isIntercept = ((Math.abs(ev.getX() - downX) > TOUCH_SLOP) && Math.abs(ev.getY() - downY) > TOUCH_SLOP);
                    moved = isIntercept;
                    break;
                default:
                    break;
            }
            return isIntercept;
        }
    }


    /**
     * Moves the window while dragging and decides on release whether to close, snap to an edge or
     * save the position.
     */
    class DragListener implements View.OnTouchListener {
        private void onActionDown(MotionEvent event) {
        }

        private void onActionMove(MotionEvent event) {
            // Offsetting by the window-local down point keeps the grab point under the finger. A
            // touch down at 30, 40 inside the window with the finger at 500, 800 gives window
            // position 470, 760.
            updateWindowPosition(rawX - touchDownX, rawY - touchDownY);
            if (callback != null) {
                // onShow is reported on each move event, but only once the gesture has become a
                // drag.
                if (moved){
                    callback.onShow();
                }
            }
        }
        private void onActionCancel(MotionEvent event) {
        }

        private void updateWindowPosition(float posX, float posY) {
            // Exceptions from updateViewLayout are printed and ignored, so a failed move leaves
            // the drag running.
            try {
                layoutParams.x  = (int) posX;
                layoutParams.y = (int) posY;
                windowManager.updateViewLayout(rootLayout, layoutParams);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        public void handleRelease() {
            // Release inside the close zone: with boundLeft 440 and boundRight 640, rawX must lie
            // between 440 and 540, and rawY must be at or below boundBottom.
            if (rawY>=boundBottom && rawX>= boundLeft && rawX+100<= boundRight){
                //关闭
                Logger.log("需要关闭的啦");
                if (callback!=null){
                    callback.onClose();
                }
            }else {
                if (stickToEdge) {
                    animateToEdge();
                } else {
                    // Without edge snapping the window stays where it was dropped, and that
                    // position is persisted.
                    MmkvCache.getInstance(context).putInt(AppConstants.FLOAT_X_POSITION_KEY,layoutParams.x);
                    MmkvCache.getInstance(context).putInt(AppConstants.FLOAT_Y_POSITION_KEY,layoutParams.y);
                }
            }

        }


        public void animateToEdge() {
            // The target is written to layoutParams.x at once, but every animation frame
            // overwrites x and the last frame ends at the target. The edge is chosen from the
            // finger's x, not the window's.
            float startX = layoutParams.x;
            if (rawX <= dm.widthPixels / 2) {
                layoutParams.x = 0;
            } else {
                layoutParams.x  = dm.widthPixels;
            }
            ValueAnimator animator = ValueAnimator.ofFloat(startX, layoutParams.x);
            animator.setDuration(500);
            animator.setInterpolator(new BounceInterpolator());
            // Each frame moves the window and stores the current position, so the last stored x is
            // the edge value.
            animator.addUpdateListener(valueAnimator -> {
                float stepX =  (float) valueAnimator.getAnimatedValue();
                updateWindowPosition(stepX, layoutParams.y);
                MmkvCache.getInstance(context).putInt(AppConstants.FLOAT_X_POSITION_KEY,(int)stepX);
                MmkvCache.getInstance(context).putInt(AppConstants.FLOAT_Y_POSITION_KEY,layoutParams.y);

            });
            animator.start();
        }


        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // rawX and rawY are refreshed before dispatch, so the move handler and handleRelease
            // both see this event's position.
            rawX = event.getRawX();
            rawY = event.getRawY() - getStatusBarHeight();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    onActionDown(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    onActionMove(event);
                    break;
                case MotionEvent.ACTION_UP:
                    // onHide follows every ACTION_UP, whether or not the window was dragged or
                    // closed.
                    handleRelease();
                    if (callback!=null){
                        callback.onHide();
                    }
                    break;
                case MotionEvent.ACTION_OUTSIDE:
                    onActionCancel(event);
                    break;
                default:
                    break;
            }
            // Returning false leaves the event unconsumed, so the layout's own onTouchEvent still
            // runs.
            return false;
        }
    }

    /**
     * This also assigns windowManager and dm, which show, the layout updates and animateToEdge
     * rely on, so it must run before them.
     */
    private void initScreenBounds() {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int closeWidth=context.getResources().getDimensionPixelSize(R.dimen.translation_close_bg_width);
        int closeHeight=context.getResources().getDimensionPixelSize(R.dimen.translation_close_bg_height);
        // Example: a 1080 x 2340 screen with a 200 x 150 close area gives boundBottom 2190,
        // boundLeft 440 and boundRight 640.
        int bottomBound = ScreenUtils.getScreenHeight(context)-closeHeight;
        boundBottom = bottomBound;
        boundLeft = (ScreenUtils.getScreenWidth(context)-closeWidth)/2;
        boundRight = (ScreenUtils.getScreenWidth(context)-closeWidth)/2+closeWidth;
    }

    /**
     * Collects the options. Defaults are WRAP_CONTENT size, alpha 1, position 0, 0 and every
     * boolean option false.
     */
    public static class FloatWindowBuilder {
        private boolean clipToScreen;
        private final Context context;
        private int baseHeight = WindowManager.LayoutParams.WRAP_CONTENT;
        private int baseWidth = WindowManager.LayoutParams.WRAP_CONTENT;
        private boolean stickToEdge;
        private boolean notFocusable;
        private boolean draggable;
        private int initialX;
        private int initialY;
        private final View view;
        private float alpha  = 1;

        public FloatWindowBuilder(@NonNull Context context, @NonNull View view) {
            this.context = context;
            this.view = view;
        }

        /**
         * The window's layout params and root view are built immediately, so every option must be
         * set before this call.
         */
        public FloatWindow build() {
            return new FloatWindow(this);
        }

        public FloatWindowBuilder setAlpha(float alpha) {
            this.alpha =  alpha;
            return this;
        }
        public FloatWindowBuilder setStickToEdge(boolean stickToEdge) {
            this.stickToEdge = stickToEdge;
            return this;
        }

        public FloatWindowBuilder setClipToScreen(boolean clip) {
            this.clipToScreen = clip;
            return this;
        }

        public FloatWindowBuilder setBaseHeight(int baseHeight) {
            this.baseHeight = baseHeight;
            return this;
        }
        /**
         * @param notFocusable
         * If set, the window is created without FLAG_NOT_FOCUSABLE and FLAG_NOT_TOUCH_MODAL.
         *
         */
        public FloatWindowBuilder setNotFocusable(boolean notFocusable) {
            this.notFocusable = notFocusable;
            return this;
        }

        /**
         * @param draggable make the window draggable
         * @return {@link FloatWindowBuilder}
         */
        public FloatWindowBuilder setDraggable(boolean draggable) {
            this.draggable = draggable;
            return this;
        }

        /**
         * Initial position of the window
         *
         * @param x initial x position
         * @param y initial y position
         *
         * @return {@link FloatWindowBuilder}
         */
        public FloatWindowBuilder setInitialPosition(int x, int y) {
            this.initialX = x;
            this.initialY = y;
            return this;
        }

        public FloatWindowBuilder setBaseWidth(int baseWidth) {
            this.baseWidth = baseWidth;
            return this;
        }
    }
    private FloatWindow(FloatWindowBuilder builder) {
        context = builder.context;
        stickToEdge = builder.stickToEdge;
        notFocusable = builder.notFocusable;
        contentView =builder.view;
        draggable = builder.draggable;
        initialX =  builder.initialX;
        initialY =  builder.initialY;
        alpha = builder.alpha;
        baseHeight = builder.baseHeight;
        baseWidth = builder.baseWidth;
        clipToScreen = builder.clipToScreen;


        // Order matters: the bounds come first so windowManager exists, then the params from the
        // copied builder values, then the root that wraps contentView.
        initScreenBounds();
        createLayoutParams();
        setupRootLayout();
    }
}
