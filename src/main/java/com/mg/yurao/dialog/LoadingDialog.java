/*
 * Loading dialog with an optional message. Its views are inflated in the constructor rather than
 * in onCreate, so setMessageText works before the dialog is shown. onCreate then sizes the window
 * to its content, and when the dimmed flag is set it also gives the window a transparent
 * background and turns off the dim behind it.
 */
package com.mg.yurao.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.mg.yurao.R;

public class LoadingDialog extends AppCompatDialog {

    public LoadingDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * False unless the two-argument constructor sets it; read only in onCreate.
     */
    private boolean dimmed;
    private TextView messageText;

    public LoadingDialog(@NonNull Context context, boolean dimmed) {
        super(context);
        this.dimmed = dimmed;
        initView();
    }

    private void initView() {
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loading_dialog);
        messageText = findViewById(R.id.tv_content);
    }

    public void setMessageText(String message) {
        // Null or empty text is ignored, which leaves the previous message in place.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (messageText == null) {
            return;
        }

        messageText.setText(message);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();

        // Without a window there is nothing to style, so the layout changes are skipped.
        if (window == null) {

            return;
        }


        // Transparent background without dimming behind the dialog
        if (dimmed) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            DisplayMetrics dm = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setDimAmount(0f);
        } else {
            DisplayMetrics dm = new DisplayMetrics();

            window.getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }


    }

}
