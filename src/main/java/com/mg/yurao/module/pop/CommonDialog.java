/*
 * Confirm/cancel dialog inflated from the activity_vip layout; it reports the user's choice to an
 * optional CommonClickListen after dismissing itself. The setters write straight into the views,
 * so they take effect only once onCreate has bound them. Before that the views are null and each
 * setter silently does nothing.
 */
package com.mg.yurao.module.pop;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.mg.yurao.R;

public class CommonDialog extends AlertDialog {

    private Context mContext;

    TextView mMessagextView;
    TextView mOkTextView;

    TextView mCancelTextView;

    private View mSpaceView;

    public CommonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    private CommonClickListen mCommonClickListen;

    /**
     * Makes the dialog a single-button prompt: it hides the cancel button and the spacer and gives
     * the OK button the full-width background. Like the setters, it does nothing before onCreate
     * has run.
     */
    public void hideCancel() {
        if (mCancelTextView != null) {
            mCancelTextView.setVisibility(View.GONE);
        }

        if (mSpaceView != null) {
            mSpaceView.setVisibility(View.GONE);
        }


        if (mOkTextView != null) {
            mOkTextView.setBackgroundResource(R.drawable.dialog_btn_full_bg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        mMessagextView = (TextView) findViewById(R.id.tip_textview);
        mOkTextView = (TextView) findViewById(R.id.comfirm_textview);
        mCancelTextView = (TextView) findViewById(R.id.cancel_textview);
        mSpaceView = (View) findViewById(R.id.space_view);

        // Both buttons dismiss first and then call the listener, so the listener runs while the
        // dialog is closing; with no listener set, a click only dismisses.
        findViewById(R.id.cancel_textview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCommonClickListen != null) {
                    mCommonClickListen.onCancel();
                }
            }
        });

        mOkTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCommonClickListen != null) {
                    mCommonClickListen.onClick();
                }
            }
        });
    }



    public void setCommonClickListen(CommonClickListen commonClickListen) {
        this.mCommonClickListen = commonClickListen;
    }

    public void setMessage(String message) {
        if (mMessagextView != null) {
            mMessagextView.setText(message);
        }
    }


    public void setOkBtn(String okMessage) {
        if (mOkTextView != null) {
            mOkTextView.setText(okMessage);
        }
    }


    /**
     * Sets both labels in one call; a null view skips only its own label.
     */
    public void setOkBtn(String okMessage, String cancelMessage) {
        if (mOkTextView != null) {
            mOkTextView.setText(okMessage);
        }

        if (mCancelTextView != null) {
            mCancelTextView.setText(cancelMessage);
        }
    }

    /**
     * onClick fires for the OK button and onCancel for the cancel button; a back press or an
     * outside touch calls neither.
     */
    public interface CommonClickListen {
        void  onClick();

        void  onCancel();
    }

}
