/*
 * A dialog-style view that reports four buttons to an AdListener, with each call guarded against a
 * null listener. The cancel button maps to onDismissClick, the close button to onAdClick, the
 * action button to onFirstActionClick and the remove-ad text to onSecondActionClick. The view only
 * reports clicks; acting on them or dismissing the view is left to the listener.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.mg.base.Logger;
import com.mg.base.OcrAppUtils;
import com.mg.translation.R;
import com.mg.translation.databinding.TranslationNoCountViewBinding;
import com.mg.base.ScreenUtils;

public class AdView extends LinearLayout {

    /**
     * Final, so every handler calls the listener given at construction.
     */
    private final AdListener listener;
    private final TranslationNoCountViewBinding  binding;
    private final Context context;

    public interface AdListener {
        void onAdClick( );

        void onFirstActionClick( );

        void onSecondActionClick();

        void onDismissClick();
    }

    public AdView(Context context, AdListener listener ) {
        super(context);
        this.context = context;
        this.listener = listener;
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.translation_no_count_view, this, true);
        binding.cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onDismissClick();

            }
        });

        // When isChinaSim returns true the cancel button is hidden, leaving no button in this view
        // that triggers onDismissClick.
        if(OcrAppUtils.isChinaSim(context)){
            binding.cancelButton.setVisibility(View.GONE);
        }

        // The close button reports onAdClick, not a dismiss.
        binding.closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAdClick();
            }
        });

        binding.actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.log("=========onClick========");
                if (listener != null) listener.onFirstActionClick();
            }
        });

        binding.removeAdTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.log("=========onClick========");
                if (listener != null) listener.onSecondActionClick();
            }
        });
        // Runs last because it reads the binding's root layout params; width is 90% of the screen
        // in portrait and 60% otherwise, with wrapped height.
        setViewWidthAndHeight(context);
    }

    public void setViewWidthAndHeight(Context context) {
        int width = 0;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        } else {
            width = (int) (ScreenUtils.getScreenWidth(context) * 0.6);
        }
        ViewGroup.LayoutParams lp = binding.rootLayout.getLayoutParams();
        lp.width = width;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.rootLayout.setLayoutParams(lp);
    }
}
