/*
 * Prompt built from the activity_vip layout: confirm opens VipActivity and cancel just closes the
 * dialog.
 */
package com.mg.yurao.module.pop;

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

    private final Context mContext;

    TextView mMessagextView;

    public VipDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        mMessagextView = (TextView) findViewById(R.id.tip_textview);

        findViewById(R.id.cancel_textview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.comfirm_textview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, VipActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity,
                // such as an application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                // The activity is started before the dialog is dismissed.
                dismiss();
            }
        });
    }

    /**
     * Has an effect only after onCreate has bound mMessagextView; a call made before show() is
     * silently ignored.
     */
    public void setMessage(String message) {
        if (mMessagextView != null) {
            mMessagextView.setText(message);
        }
    }

}
