/*
 * Shows a ResultSettingView as the dialog content, closes the dialog on the view's onDestroy
 * callback, and hides the view's tip.
 */
package com.mg.yurao.module.pop;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.mg.translation.floatview.ResultSettingView;

public class ResultSettingDialog extends androidx.appcompat.app.AppCompatDialog {

    private Context context;
    ResultSettingView resultSettingView;

    public ResultSettingDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resultSettingView = new ResultSettingView(context, new ResultSettingView.ResultSettingCallback() {
            @Override
            public void onActionClick() {

            }

            @Override
            public void onDestroy() {
                dismiss();
            }
        });
        setContentView(resultSettingView);


        // Called after setContentView, so the view already exists. The tip is hidden each time the
        // dialog is created.
        resultSettingView.hideTipView();

    }

}
