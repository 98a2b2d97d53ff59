/*
 * Completion callback for the in-app review flow. It logs the task's state and shows a toast for
 * success or cancellation, using the activity it holds for the toasts.
 */
package com.mg.yurao.utils;

import android.app.Activity;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.mg.base.Logger;
import com.mg.yurao.R;

class ReviewCompleteListener implements OnCompleteListener<Void> {
    final Activity activity;

    ReviewCompleteListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        Logger.log("task.isSuccessful():" + task.isSuccessful()
                + "\ttask.isComplete():" + task.isComplete()
                + "\ttask.isCanceled():" + task.isCanceled());
        // A task that failed without being canceled gets only the log line, with no toast.
        if (task.isSuccessful()) {
            Toast.makeText(activity, R.string.reviewInfo_successfull_str, Toast.LENGTH_SHORT).show();
        } else if (task.isCanceled()) {
            Toast.makeText(activity, R.string.reviewInfo_cancel_str, Toast.LENGTH_SHORT).show();
        }
    }
}
