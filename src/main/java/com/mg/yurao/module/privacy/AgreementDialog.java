/*
 * Dialog showing the agreement text with two tappable ranges, each opening WebActivity with a
 * title and a page, plus OK and cancel buttons that forward to optional listeners. onCreate
 * inflates the binding and then calls setContent, which writes into that binding, so setContent
 * and setLayoutParams both need onCreate to have run first. The dialog does not dismiss itself;
 * the listeners decide what a tap does.
 */
package com.mg.yurao.module.privacy;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mg.yurao.R;
import com.mg.yurao.databinding.DialogAgreementBinding;
import com.mg.base.ScreenUtils;
import com.mg.yurao.web.activity.WebActivity;

public class AgreementDialog extends Dialog {
    private final Context mContext;
    private OkClickListen mOkClickListen;
    private OkClickListen mCancelClickListen;
    /**
     * Null until onCreate inflates the layout; every method that touches views depends on it.
     */
    private DialogAgreementBinding mCommonDialogAntBindingImpl;

    public AgreementDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent, and its root then becomes the dialog's whole content view.
        mCommonDialogAntBindingImpl = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_agreement, null, false);
        setContentView(mCommonDialogAntBindingImpl.getRoot());
        // Must come after inflation because it writes the styled text into tvContent.
        setContent();

        mCommonDialogAntBindingImpl.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing and the dialog stays open.
                if (mCancelClickListen == null) {
                    return;
                }
                mCancelClickListen.click();
            }
        });

        mCommonDialogAntBindingImpl.okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOkClickListen == null) {
                    return;
                }
                mOkClickListen.click();
            }
        });
    }

    /**
     * 修改内容
     */
    public void setContent() {
        String contentStr = mContext.getString(R.string.welcome_content_str);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(contentStr);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#3072F6"));
        // The offsets 51 to 57 and 58 to 69 are fixed character positions in welcome_content_str,
        // so every translation must place the two link words at exactly those positions; a string
        // shorter than 69 characters makes setSpan throw IndexOutOfBoundsException.
        spannableStringBuilder.setSpan(colorSpan, 51, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Shares its range with the colour span above, so the same characters are both coloured
        // and tappable.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebActivity.start(mContext, mContext.getString(R.string.welcome_privacy_str), "http://app.example/privacy/sp_pay_privacy.html");
            }
        }, 51, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebActivity.start(mContext, mContext.getString(R.string.welcome_service_str), "http://app.example/privacy/sp_pay_agree.html");
            }
        }, 58, 69, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A span object can only cover one range, so the second link gets its own
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#3072F6")), 58, 69, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView never passes taps to the ClickableSpan handlers.
        mCommonDialogAntBindingImpl.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        mCommonDialogAntBindingImpl.tvContent.setText(spannableStringBuilder);
    }

    //设置宽高
    public void setLayoutParams() {
        if (mContext == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = mCommonDialogAntBindingImpl.clRoot.getLayoutParams();
        // Scales the root to a share of the screen; for example, a 1080 by 2340 screen gives 972
        // by 1404 pixels.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(mContext) * 0.90);
        layoutParams.height = (int) (ScreenUtils.getScreenHeight(mContext) * 0.60);
        mCommonDialogAntBindingImpl.clRoot.setLayoutParams(layoutParams);
    }

    //同意
    public void setOkClickListen(OkClickListen okClickListen) {
        // Read only when the button is tapped, so it may be set before or after the dialog is
        // shown.
        mOkClickListen = okClickListen;
    }

    //取消
    public void setCancelClickLiten(OkClickListen cancelClickListen) {
        mCancelClickListen = cancelClickListen;
    }


    /**
     * Callback shared by both buttons; it receives no arguments, so a caller tells the buttons
     * apart by which setter it used.
     */
    public interface OkClickListen {
        void click();
    }
}
