/*
 * A LinearLayout that inflates accessibility_view and shows an OCR result's destination string in
 * an auto-scaling text view, plus static helpers that judge brightness from a bitmap and pick
 * black or white for contrast. The content string from setContent or setText is kept separately
 * and is not what getTranslateResult returns.
 */
package com.mg.translation.floatview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.databinding.DataBindingUtil;

import com.mg.translation.R;
import com.mg.translation.databinding.AccessibilityViewBinding;
import com.mg.translation.ocr.vo.OcrResultVO;

public class AccessibilityView extends LinearLayout {

    private OcrResultVO ocrResult;
    private com.mg.translation.databinding.AccessibilityViewBinding binding;
    private Context context;

    public interface Callback{

        public void onAction();

        public void onDestroy();
    }

    private String content;

    public AccessibilityView(Context context, OcrResultVO ocrResult) {
        super(context);
        this.ocrResult = ocrResult;
        init(context);
    }

    @SuppressLint("RestrictedApi")
    public static boolean isLightBackground(Bitmap bitmap){
        if(bitmap == null) return false;

        int height = bitmap.getHeight();
        int width = bitmap.getWidth();

        // Long sums prevent overflow on large bitmaps: one channel of a 4000x3000 all-white image
        // sums to 3,060,000,000, beyond the int range.
        long r=0, g=0, b=0;
        for(int i=0; i<height; i++){
            for(int j=0; j<width; j++){
                int color = bitmap.getPixel(j,i);
                r += Color.red(color);
                g += Color.green(color);
                b += Color.blue(color);
            }
        }

        long pixels = (long) width * height;
        // Weighted luminance of the mean pixel; a zero-size bitmap divides 0.0 by 0 in double
        // arithmetic, and the resulting NaN casts to 0, so it returns false.
        int gray = (int)((r*0.299+g*0.587+b*0.114) / pixels);

        if(gray > 192) return true;
        else return false;
    }


    /**
     * Averages column startX over rows startY to startY+c-1, skipping rows outside the bitmap:
     * startY=-2, c=5 reads rows 0 to 2 and divides by 3. If no row lands inside, the division by
     * zero throws, as does an out-of-range startX, and the catch returns black.
     */
    public static int averageColor(Bitmap bitmap, int startX, int startY,int y,int c){
        int R=0 , G=0,B= 0;
        int row = startY;
        int count = 0;
        try {
            while (row < startY + c) {
                if (row >= 0 && row < bitmap.getHeight()) {
                    int n = bitmap.getPixel(startX, row);
                    R += Color.red(n);
                    G += Color.green(n);
                    B += Color.blue(n);
                    count++;
                }

                row++;
            }

            return Color.rgb(R/count,G/count,B/count);
        }catch (Exception e){
            e.printStackTrace();

            return Color.BLACK;
        }
    }

    @ColorInt
    public static int contrastColor(
            @ColorInt int color) {
        // y is luminance scaled to 0..1; black is chosen when y exceeds 0.5, so gray 128 (y about
        // 0.502) gets black and gray 127 (about 0.498) gets white.
        double y = (Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114) / 255d;

        if(1- y <0.5) return Color.BLACK;
        else return  Color.WHITE;
    }

    public void init(Context context){
        this.context = context;
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.accessibility_view, this, true);
        // With a null result the text view keeps whatever the layout defines.
        if(ocrResult == null || binding == null) return;
        binding.autoScaleTextView.setText(ocrResult.getDestStr());
    }

    public String getContent() {
        return content;
    }

    public String getTranslateResult(){
        return binding.autoScaleTextView.getText().toString();
    }

    public void setContent(String content) {
        this.content = content;
    }



    public void setText(String text){
        this.content = text;
    }
}
