/*
 * A dialog view whose integer dialogType decides both the button labels and which DialogListener
 * method each tap reaches. The constructor sets the title, relabels btnAction and btnCancel for
 * the recognized types, then installs four click handlers that branch on the same type, so a label
 * and its callback must be changed together. Types with no case keep the layout's default labels,
 * and their taps go to retry from btnAction and to onDestroy everywhere else.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.mg.translation.R;
import com.mg.translation.databinding.TranslationDialogViewBinding;
import com.mg.base.ScreenUtils;

public class AlertDialogView extends LinearLayout {
    private final DialogListener listener;
    private final TranslationDialogViewBinding binding;
    private final Context context;

    public interface DialogListener {
        public void onOkClick();

        public void onDownloadClick();

        public void onWatchClick();

        public void onAutoOpenCancelClick();

        public void onRetryClick();

        public void onWatchVideoClick();

        public void onOpenVipClick();

        public void onAutoCloseClick();

        public void onAutoOpenClick();

        public void onAutoContinueClick();

        public void onDestroy();

        public void retry();
    }

    public AlertDialogView(Context context, String title, int dialogType, DialogListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.translation_dialog_view, this, true);
        binding.titleView.setText(title);
        // Types 2, 6 and 21 share the download label, yet btnAction then calls onDownloadClick,
        // onRetryClick and onOkClick respectively.
        if (dialogType == 2) {
            binding.btnAction.setText(context.getString(R.string.download_title_str));
        }

        if (dialogType == 6) {
            binding.btnAction.setText(context.getString(R.string.download_title_str));
        }
        if (dialogType == 21) {
            binding.btnAction.setText(context.getString(R.string.download_title_str));
        }

        if (dialogType == 10) {
            binding.btnAction.setText(context.getString(R.string.tranlsate_auto_open_str));
            binding.btnCancel.setText(context.getString(R.string.tranlsate_auto_close_str));
        }

        // Type 4 puts the close label on btnAction and continue on btnCancel, matching
        // onAutoCloseClick and onAutoContinueClick below.
        if (dialogType == 4) {
            binding.btnCancel.setText(context.getString(R.string.tranlsate_auto_continue_str));
            binding.btnAction.setText(context.getString(R.string.tranlsate_auto_close_str));
        }
        // Type 5 leaves btnAction as the only button, and it calls onDestroy.
        if (dialogType == 5) {
            binding.btnCancel.setVisibility(GONE);
            binding.btnAction.setText(context.getString(R.string.tranlsate_auto_close_str));
        }

        // Type 7 labels btnAction as OK, but btnAction has no type-7 branch and falls to retry;
        // only btnCancel routes type 7, to onWatchVideoClick.
        if (dialogType == 7) {
            binding.btnCancel.setText(context.getString(R.string.watch_video));
            binding.btnAction.setText(context.getString(R.string.translation_result_error_ok));
        }

        if (dialogType == 11) {
            binding.btnAction.setText(context.getString(R.string.translate_free_open_vip));
        }

        // dialogType is captured by these anonymous handlers, so each view keeps the type it was
        // built with.
        binding.btnAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    if (dialogType == 2) {
                        listener.onDownloadClick();

                    } else if (dialogType == 6) {
                        listener.onRetryClick();
                    } else if (dialogType == 10) {
                        listener.onAutoOpenClick();
                    } else if (dialogType == 4) {
                        listener.onAutoCloseClick();
                    } else if (dialogType == 5) {
                        listener.onDestroy();
                    } else if (dialogType == 11) {
                        listener.onOpenVipClick();
                    } else if (dialogType == 21) {
                        listener.onOkClick();
                    } else {
                        listener.retry();
                    }
                }
            }
        });

        // Taps on the container and on the root share one routing: type 4 continues, 10 cancels
        // auto-open, 21 calls onWatchClick, and anything else calls onDestroy.
        binding.containerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    if (dialogType == 4) {
                        listener.onAutoContinueClick();
                    } else if (dialogType == 10) {
                        listener.onAutoOpenCancelClick();
                    } else if (dialogType == 21) {
                        listener.onWatchClick();
                    } else {
                        listener.onDestroy();
                    }
                }
            }
        });

        // Same branches as the container handler; the two must be edited together so a tap outside
        // the buttons behaves the same on either view.
        binding.alertRootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    if (dialogType == 4) {
                        listener.onAutoContinueClick();
                    } else if (dialogType == 10) {
                        listener.onAutoOpenCancelClick();
                    } else if (dialogType == 21) {
                        listener.onWatchClick();
                    } else {
                        listener.onDestroy();
                    }
                }
            }
        });

        // btnCancel repeats the background routing plus a type-7 branch, so for type 21 the cancel
        // button and a background tap both call onWatchClick.
        binding.btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    if (dialogType == 4) {
                        listener.onAutoContinueClick();
                    } else if (dialogType == 10) {
                        listener.onAutoOpenCancelClick();
                    } else if (dialogType == 7) {
                        listener.onWatchVideoClick();
                    } else if (dialogType == 21) {
                        listener.onWatchClick();
                    } else {
                        listener.onDestroy();
                    }
                }
            }
        });
        setViewWidthAndHeight(context);
    }

    /**
     * Sizes alertRootView to 90% of screen width in portrait and 60% otherwise, with wrapped
     * height; it reads the binding, so it runs after inflation.
     */
    public void setViewWidthAndHeight(Context context) {
        int width = 0;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        } else {
            width = (int) (ScreenUtils.getScreenWidth(context) * 0.6);
        }
        ViewGroup.LayoutParams lp = binding.alertRootView.getLayoutParams();
        lp.width = width;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.alertRootView.setLayoutParams(lp);
    }
}
