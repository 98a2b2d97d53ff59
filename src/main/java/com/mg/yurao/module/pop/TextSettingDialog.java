/*
 * Uses a ResultSettingView built in code as the whole dialog content, with its tip view hidden.
 */
package com.mg.yurao.module.pop;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.mg.translation.floatview.ResultSettingView;

public class TextSettingDialog extends AlertDialog {

    private Context mContext;

    ResultSettingView mResultSettingView;

    public TextSettingDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view's onDestroy callback closes the dialog, and its action callback does nothing
        // here.
        mResultSettingView = new ResultSettingView(mContext, new ResultSettingView.ResultSettingCallback() {
            @Override
            public void onDestroy() {
                 dismiss();
            }

            @Override
            public void onActionClick() {

            }
        });

        setContentView(mResultSettingView);

        // Called after setContentView, once the view is attached to the dialog.
        mResultSettingView.hideTipView();
    }

}
