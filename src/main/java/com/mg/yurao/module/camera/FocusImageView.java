package com.mg.yurao.module.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The focus frame over the camera preview: it shows where a tap asked to focus, white while
 * focusing, then green on success or red on failure, and hides again. The focus result may be
 * reported from any thread.
 */
public class FocusImageView extends AppCompatImageView {
    private static final int FOCUSING_COLOR = Color.WHITE;
    private static final int SUCCESS_COLOR = Color.parseColor("#00E676");
    private static final int FAIL_COLOR = Color.parseColor("#FF5252");
    /** A focus that reports nothing (the action cancels itself after 3 s) hides after this. */
    private static final long FOCUS_TIMEOUT_MS = 3500;
    private static final long RESULT_SHOWN_MS = 800;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable hideRunnable = () -> setVisibility(View.INVISIBLE);

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        framePaint.setColor(FOCUSING_COLOR);
    }

    /**
     * Centres the frame on the point (in the parent's coordinates) and shows it focusing.
     */
    public void startFocus(Point point) {
        removeCallbacks(hideRunnable);
        setX(point.x - getWidth() / 2f);
        setY(point.y - getHeight() / 2f);
        framePaint.setColor(FOCUSING_COLOR);
        setVisibility(View.VISIBLE);
        setScaleX(1.3f);
        setScaleY(1.3f);
        animate().scaleX(1f).scaleY(1f).setDuration(300).start();
        invalidate();
        postDelayed(hideRunnable, FOCUS_TIMEOUT_MS);
    }

    public void focusSuccess() {
        post(() -> showResult(SUCCESS_COLOR));
    }

    public void focusFail() {
        post(() -> showResult(FAIL_COLOR));
    }

    private void showResult(int color) {
        removeCallbacks(hideRunnable);
        framePaint.setColor(color);
        invalidate();
        postDelayed(hideRunnable, RESULT_SHOWN_MS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = framePaint.getStrokeWidth() / 2f;
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, framePaint);
    }
}
