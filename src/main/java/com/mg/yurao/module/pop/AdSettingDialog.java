/*
 * Hosts an AdSettingView as the whole content of an AppCompat dialog, and closes the dialog when
 * the view reports through its close listener that it is done.
 */
package com.mg.yurao.module.pop;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.mg.translation.floatview.AdSettingView;

public class AdSettingDialog extends androidx.appcompat.app.AppCompatDialog {

    private Context context;
    AdSettingView adSettingView;

    public AdSettingDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view is built in onCreate rather than in the constructor, so it exists only once the
        // dialog has been shown.
        adSettingView = new AdSettingView(context, new AdSettingView.CloseListener() {
            @Override
            public void onDestroy() {
                dismiss();
            }
        });
        setContentView(adSettingView);
    }

}
