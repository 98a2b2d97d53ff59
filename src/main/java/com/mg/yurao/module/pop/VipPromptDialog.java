/*
 * Shows a prompt on the activity_vip layout with a settable tip. Cancel just closes it; confirm
 * starts VipActivity in a new task and then closes it.
 */
package com.mg.yurao.module.pop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.yurao.R;
import com.mg.yurao.module.userinfo.vip.VipActivity;

public class VipPromptDialog extends androidx.appcompat.app.AppCompatDialog {

    private final Context context;
    TextView tipView;

    public VipPromptDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        // Only the tip view is kept as a field. setTipText does nothing until this lookup has run
        // in onCreate.
        tipView = findViewById(R.id.tip_textview);

        findViewById(R.id.cancel_textview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.comfirm_textview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VipActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context is not an
                // Activity, such as an application or service context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                dismiss();
            }
        });
    }

    public void setTipText(String tip) {
        if (tipView != null) tipView.setText(tip);
    }

}
