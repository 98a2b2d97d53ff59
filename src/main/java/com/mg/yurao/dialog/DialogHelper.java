/*
 * Builds and shows AppCompat alert dialogs through a chain of static helpers. Each convenience
 * method fills in default button labels from string resources and passes everything down to
 * createAndShowDialog, the only method that touches the builder. Dialogs are shown at once and
 * returned, so callers can dismiss them later.
 */
package com.mg.yurao.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.mg.yurao.R;

public class DialogHelper {

    public static AlertDialog showConfirmDialog(Activity context, String message, DialogInterface.OnClickListener onClickListener) {
        // Passing null as the cancel listener still gives a Cancel button; with no listener,
        // AlertDialog just dismisses on click.
        return showConfirmDialogWithCancel(context, message, onClickListener, null);
    }

    public static AlertDialog showConfirmDialogWithCancel(Activity context, String message, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener listener1) {
        String ok = context.getString(R.string.ok);
        String cancel = context.getString(R.string.cancel);
        return showButtonDialog(context, null, message, ok, cancel, listener, listener1);
    }

    public static AlertDialog showTwoButtonDialog(Activity context, String title, String message, String positiveButtonText, DialogInterface.OnClickListener positiveButtonClickListener) {
        String cancel = context.getString(R.string.cancel);
        return showButtonDialog(context, title, message, positiveButtonText, cancel, positiveButtonClickListener, null);
    }

    public static AlertDialog showButtonDialog(Activity context, String title, String message, String positiveButtonText, String negativeButtonText, DialogInterface.OnClickListener positiveButtonClickListener, DialogInterface.OnClickListener negativeButtonClickListener) {
        return createAndShowDialog(context, title, message, positiveButtonText, negativeButtonText, positiveButtonClickListener, negativeButtonClickListener, null);
    }


    /**
     * Takes an Activity because the dialog needs its window. A null or empty title or button text
     * leaves that part out, so with both button texts empty only the message is shown.
     */
    public static AlertDialog createAndShowDialog(Activity activity, String title, String message, String positiveButtonText, String negativeButtonText, DialogInterface.OnClickListener positiveButtonClickListener, DialogInterface.OnClickListener negativeButtonClickListener, DialogInterface.OnDismissListener onDismissListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);

        // Buttons without text are left out
        if (!TextUtils.isEmpty(positiveButtonText)) {
            builder.setPositiveButton(positiveButtonText, positiveButtonClickListener);

        }

        if (!TextUtils.isEmpty(negativeButtonText)) {

            builder.setNegativeButton(negativeButtonText, negativeButtonClickListener);
        }

        // A null dismiss listener is accepted and simply sets none.
        builder.setOnDismissListener(onDismissListener);

        // show() creates and displays the dialog in one step, so the returned dialog is already
        // visible.
        return builder.show();
    }


    public static void showSimpleConfirm(Activity activity, String title, final String message, DialogInterface.OnClickListener listener) {
        // Works like showConfirmDialog with an optional title, but the created dialog is not
        // returned, so the caller cannot dismiss it.
        showButtonDialog(activity, title, message, activity.getString(R.string.ok), activity.getString(R.string.cancel), listener, null);
    }
}
