/*
 * Dialog with a content message and three actions: close dismisses, cancel_textview opens
 * VipActivity, and comfirm_textview opens AdActivity. Both navigation actions start the activity
 * first and then dismiss. The message view is looked up in onCreate, so setContentText has to come
 * after show().
 */
package com.mg.yurao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.yurao.R;
import com.mg.yurao.module.ad.AdActivity;
import com.mg.yurao.module.userinfo.vip.VipActivity;

public class ExpiredDialog extends Dialog {
    private final Context context;

    public ExpiredDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    private TextView contentText;


    /**
     * Silently ignored until onCreate has bound contentText.
     */
    public void setContentText(String content) {
        if (contentText != null) {
            contentText.setText(content);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expire);


        findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.cancel_textview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, VipActivity.class));
                dismiss();
            }
        });

        findViewById(R.id.comfirm_textview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AdActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets the launch work even when the stored context is not
                // an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

                dismiss();
            }
        });
        // Bound after the click listeners; text passed to setContentText before this point is not
        // applied.
        contentText = findViewById(R.id.content_textview);

    }


}
