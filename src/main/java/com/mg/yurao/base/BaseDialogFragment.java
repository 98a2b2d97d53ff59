/*
 * Makes every dialog this fragment creates ignore listener registration. onCreateDialog returns a
 * Dialog whose cancel, dismiss and show listener setters do nothing. As a result, the listeners
 * DialogFragment tries to attach, and any set by callers, never reach the dialog.
 */
package com.mg.yurao.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // getTheme passes on any theme chosen with setStyle.
        return new NonListenableDialog(requireContext(), getTheme());
    }

    private class NonListenableDialog extends Dialog {

        public NonListenableDialog(@NonNull Context context) {
            super(context);
        }

        public NonListenableDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
        }

        protected NonListenableDialog(@NonNull Context context, @Nullable boolean cancelable, OnCancelListener cancelListener) {
            super(context, cancelable, cancelListener);
        }

        @Override
        public void setOnCancelListener(@Nullable OnCancelListener listener) {
        }

        @Override
        public void setOnDismissListener(@Nullable OnDismissListener listener) {

        }

        @Override
        public void setOnShowListener(@Nullable OnShowListener listener) {
        }
    }
}
