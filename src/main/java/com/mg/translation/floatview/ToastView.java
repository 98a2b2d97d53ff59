/*
 * Shows a short message and asks its listener to remove it when the view is tapped and again three
 * seconds after creation; both paths call onDestroy.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.mg.translation.R;
import com.mg.translation.databinding.TranslationToastViewBinding;

public class ToastView extends LinearLayout {

    private final Context context;
    private final TranslationToastViewBinding binding;
    /**
     * The handler is bound to the main looper, so the delayed dismissal runs on the UI thread
     * whichever thread builds the view.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ToastView(Context context, String text, ToastDismissListener listener) {
        super(context);
        this.context = context;
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.translation_toast_view, this, true);
        binding.toastTextView.setText(text);

        // The delayed call is never removed, so it still fires after a tap has already dismissed
        // the view, and onDestroy implementations must tolerate a second call.
        handler.postDelayed(()-> dismissListener(listener), 3000);
        setOnClickListener(view -> dismissOnClick(listener, view));
    }

    /**
     * With a null listener both dismissal paths do nothing.
     */
    private static void dismissListener(ToastDismissListener listener) {
        if(listener != null){
            listener.onDestroy();
        }
    }

    private static void dismissOnClick(ToastDismissListener listener, View view) {
        if(listener != null){
            listener.onDestroy();
        }
    }

    public interface ToastDismissListener{
        public void onDestroy();
    }
}
