/*
 * AlertDialog subclass that replaces the standard alert layout with a custom one, offering a
 * dismiss button and a button that opens VipActivity. The tip text view is bound in onCreate, so
 * setTipText only takes effect once the dialog has been shown.
 */
package com.mg.yurao.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.mg.yurao.R;
import com.mg.yurao.module.userinfo.vip.VipActivity;

public class VipDialog extends AlertDialog {
    private final Context context;

    public VipDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Null until onCreate runs.
     */
    TextView tipText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        tipText = findViewById(R.id.tip_textview);


        findViewById(R.id.cancel_textview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.comfirm_textview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                Intent intent = new Intent(context, VipActivity.class);
                // NEW_TASK allows the launch from the stored context even if it is not an
                // Activity; the dialog is already dismissed by this point.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }
        });

    }

    public void setTipText(String text) {
        if (tipText != null) {
            tipText.setText(text);
        }
    }

}
