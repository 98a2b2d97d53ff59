package com.mg.translation.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.mg.base.MmkvCache;
import com.mg.translation.floatview.AccessibilityView;
import com.mg.translation.ocr.vo.OcrResultVO;

import java.util.ArrayList;
import java.util.List;

/**
 * The screenshot with each recognised block painted over by its translation. The screenshot (or
 * the selected area of it) is drawn at the show position, and so is every block, whose rectangle
 * is in the screenshot's pixels. A block is filled with the colour of the screenshot at its left
 * edge and written in black or white, whichever reads on it. The text size follows the result
 * settings: fitted to the block (not below the auto size) or the fixed default size, in sp.
 */
public class Overlay extends View {

    private Bitmap bitmap;
    private List<OcrResultVO> results = new ArrayList<>();
    private int showX;
    private int showY;
    private final Paint fillPaint = new Paint();
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public Overlay(Context context) {
        super(context);
    }

    public Overlay(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setText(List<OcrResultVO> results) {
        this.results = results == null ? new ArrayList<>() : results;
    }

    public void setShowPosition(int x, int y) {
        this.showX = x;
        this.showY = y;
    }

    /** The translations, one block a line. */
    public String getResultStr() {
        List<String> lines = new ArrayList<>();
        for (OcrResultVO result : results) {
            lines.add(result.getDestStr() == null ? "" : result.getDestStr());
        }
        return TextUtils.join("\n", lines);
    }

    /** The recognised text, one block a line. */
    public String getSourceStr() {
        List<String> lines = new ArrayList<>();
        for (OcrResultVO result : results) {
            lines.add(result.getSourceStr() == null ? "" : result.getSourceStr());
        }
        return TextUtils.join("\n", lines);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, showX, showY, null);
        }
        MmkvCache settings = MmkvCache.getInstance(getContext());
        boolean autoSize = settings.getBoolean("TEXTSIZE_AUTO_KEY", true);
        float minSize = sp(settings.getInt("TEXTSIZE_AUTO_SIZE_KEY", 12));
        float defaultSize = sp(settings.getInt("TEXTSIZE_DEFAULT_SIZE_KEY", 12));
        for (OcrResultVO result : results) {
            Rect rect = result.getRect();
            if (rect == null || rect.width() <= 0 || rect.height() <= 0 || TextUtils.isEmpty(result.getDestStr())) {
                continue;
            }
            Rect shown = new Rect(rect);
            shown.offset(showX, showY);
            int background = bitmap == null || bitmap.isRecycled() ? 0xFFFFFFFF
                    : AccessibilityView.averageColor(bitmap, Math.max(rect.left, 0), rect.top, 0, rect.height());
            fillPaint.setColor(background);
            canvas.drawRect(shown, fillPaint);
            textPaint.setColor(AccessibilityView.contrastColor(background));
            StaticLayout layout = autoSize ? fitted(result.getDestStr(), shown, minSize) : layout(result.getDestStr(), shown.width(), defaultSize);
            canvas.save();
            canvas.translate(shown.left, shown.top);
            layout.draw(canvas);
            canvas.restore();
        }
    }

    /** The largest size, from the block's height down to minSize, at which the text fits the block. */
    private StaticLayout fitted(String text, Rect rect, float minSize) {
        float size = Math.max(rect.height(), minSize);
        StaticLayout layout = layout(text, rect.width(), size);
        while (size > minSize && layout.getHeight() > rect.height()) {
            size = Math.max(minSize, size - 1);
            layout = layout(text, rect.width(), size);
        }
        return layout;
    }

    private StaticLayout layout(String text, int width, float size) {
        textPaint.setTextSize(size);
        return new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
    }

    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
