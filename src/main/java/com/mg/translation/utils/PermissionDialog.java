/*
 * Shows a dialog built in code, a padded vertical layout with a message and a confirm button. The
 * button's click goes to the listener given through setListener. The dialog itself never dismisses
 * on that click, so it stays open unless the listener closes it, and with no listener the click
 * does nothing.
 */
package com.mg.translation.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mg.translation.R;

/**
 * Asks the user to let the app draw over other apps before TranslationActivity opens the system
 * setting. The confirm button calls the listener; any other way out dismisses the dialog.
 */
public class PermissionDialog extends Dialog {

    public interface ConfirmListener {
        void onConfirm();
    }

    private ConfirmListener listener;

    public PermissionDialog(Activity activity, int theme) {
        super(activity, theme);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Converts 20dp to pixels for this display, so the padding is 60px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getContext().getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        TextView message = new TextView(getContext());
        message.setText(R.string.float_permission_error_tips_str);
        layout.addView(message);

        Button confirm = new Button(getContext());
        confirm.setText(R.string.permission_dialog_confirm_str);
        // The listener is read at click time, so setListener may be called before or after show.
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        layout.addView(confirm);
        setContentView(layout);
    }
}
