/*
 * Custom dialog that shows an error message with three actions: close, a download button that
 * opens the app store at AppConstants.downloadUrl, and a get button that runs a caller-supplied
 * callback. Every action dismisses the dialog afterwards. Views are bound in onCreate, so text set
 * before the dialog is first shown is dropped.
 */
package com.mg.yurao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.yurao.R;
import com.mg.yurao.utils.AppConstants;
import com.mg.yurao.utils.AppUtils;

public class ErrorInfoDialog extends Dialog {
    private final Context context;

    /**
     * Invoked from the get button before the dialog dismisses.
     */
    public interface ErrorActionCallback {
        void get();
    }

    public ErrorInfoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    private TextView contentText;
    private ErrorActionCallback callback;

    /**
     * Has effect only after onCreate has run, that is after show(); earlier calls are ignored.
     */
    public void setContentText(String content) {
        if (contentText != null) {
            contentText.setText(content);
        }
    }

    public void setCallback(ErrorActionCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_info_error);


        findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.down_textview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.openAppStore(context, AppConstants.downloadUrl);

                dismiss();
            }
        });

        findViewById(R.id.get_textview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A missing callback is allowed; the button then only dismisses.
                if (callback != null) {
                    callback.get();
                }
                dismiss();
            }
        });
        contentText = findViewById(R.id.content_textview);

    }
}
