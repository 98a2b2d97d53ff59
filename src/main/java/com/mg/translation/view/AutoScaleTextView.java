/*
 * Fits a single-line text to its width by lowering the text size one pixel at a time from the size
 * it was created with. It refits whenever the text or the width changes.
 */
package com.mg.translation.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that shrinks its text size until the text fits the view's width.
 */
public class AutoScaleTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE_PX = 6f;

    private float maxTextSize;

    public AutoScaleTextView(Context context) {
        this(context, null);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The initial size, from XML or the theme, becomes the ceiling, so fit never grows past
        // it.
        maxTextSize = getTextSize();
        setSingleLine(true);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fit(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            fit(w);
        }
    }

    private void fit(int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        // The superclass constructor sets the text before maxTextSize is read, and the width is 0
        // before layout, so both cases return without touching the size.
        if (available <= 0 || TextUtils.isEmpty(getText()) || maxTextSize <= 0) {
            return;
        }
        // Measuring with a copy keeps the trial sizes off the view's own paint.
        Paint paint = new Paint(getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        // From 40px, with text measuring 300px in 250px of space, the size steps down to about
        // 33px. It stops at 6px even if the text still overflows.
        while (size > MIN_TEXT_SIZE_PX && paint.measureText(getText().toString()) > available) {
            size -= 1;
            paint.setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
