/*
 * Shows a two-button confirm dialog built on the activity_vip layout. onCreate looks up the tip,
 * confirm, cancel and space views. Each button dismisses the dialog first and then calls the
 * optional ConfirmListener. The text setters and applyFullButtonStyle only touch views that have
 * already been found, so they do nothing until the dialog has been shown and onCreate has run.
 */
package com.mg.yurao.module.pop;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.yurao.R;

public class ConfirmDialog extends androidx.appcompat.app.AppCompatDialog {

    private Context context;
    private ConfirmListener listener;
    TextView tipView;
    TextView confirmView;
    TextView cancelView;
    private View spaceView; // 间距视图，全宽按钮时隐藏

    public ConfirmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        tipView = findViewById(R.id.tip_textview);
        confirmView = findViewById(R.id.comfirm_textview);
        cancelView = findViewById(R.id.cancel_textview);
        spaceView = findViewById(R.id.space_view);

        // Dismissal happens before the listener callback, so the callback runs with this dialog
        // already closing.
        findViewById(R.id.cancel_textview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null)
                    listener.onCancel();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null)
                    listener.onConfirm();
            }
        });
    }

    /**
     * 设置按钮为全宽样式（只显示确定按钮，隐藏取消按钮和间距视图）
     */
    public void applyFullButtonStyle() {
        if (cancelView != null) {
            cancelView.setVisibility(View.GONE);
        }
        if (spaceView != null) {
            spaceView.setVisibility(View.GONE);
        }
        if (confirmView != null) {
            confirmView.setBackgroundResource(R.drawable.dialog_btn_full_bg);
        }
    }

    /**
     * Callback for the two buttons. A null listener is allowed, and then the buttons only close
     * the dialog.
     */
    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void setTipText(String tip) {
        if (tipView != null) tipView.setText(tip);
    }

    public void setConfirmText(String text) {
        if (confirmView != null) confirmView.setText(text);
    }

    /**
     * Sets both labels in one call. Each label is skipped on its own when its view has not been
     * found yet.
     */
    public void setButtonTexts(String confirmText, String cancelText) {
        if (confirmView != null) confirmView.setText(confirmText);
        if (cancelView != null) cancelView.setText(cancelText);
    }

}
