/*
 * Base for data-binding fragments. onCreateView inflates getLayoutId into binding. The class keeps
 * one instance of each helper dialog, replaces the earlier one whenever a show method runs, and
 * dismisses the loading, choice, language and confirm dialogs in onDestroy. markLoaded sets both
 * state flags to true together, and nothing in this class resets them.
 */
package com.mg.yurao.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.mg.yurao.R;
import com.mg.yurao.dialog.ErrorInfoDialog;
import com.mg.yurao.dialog.ExpiredDialog;
import com.mg.yurao.dialog.LoadingDialog;
import com.mg.yurao.module.pop.ConfirmDialog;
import com.mg.yurao.module.pop.LanguageSelectDialog;

public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {

    /**
     * Assigned in onCreateView, so it is usable only after that has run.
     */
    protected B binding;

    protected abstract int getLayoutId();

    protected boolean loaded;
    protected boolean prepared;

    private ConfirmDialog confirmDialog;

    /**
     * Field names do not match the dialog types: progressDialog holds an ExpiredDialog,
     * choiceDialog an ErrorInfoDialog and bottomDialog a LanguageSelectDialog.
     */
    private ExpiredDialog progressDialog;
    private ErrorInfoDialog choiceDialog;
    private LanguageSelectDialog bottomDialog;
    protected LoadingDialog loadingDialog;

    public void showLoading() {
        showLoadingDialog(false, null);
    }

    public void showLoadingDialog(boolean canCancel, String tip) {
        // These guards keep requireActivity from throwing while the fragment is detached or not
        // yet added.
        if (getActivity() == null) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        // The loading dialog is reused across calls, so cancelability is reapplied each time. A
        // null or empty tip leaves any earlier message text in place.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(requireActivity(), true);
        }
        loadingDialog.setCancelable(canCancel);
        if (!TextUtils.isEmpty(tip)) {
            loadingDialog.setMessageText(tip);
        }
        loadingDialog.setCanceledOnTouchOutside(canCancel);
        loadingDialog.show();
    }

    public void showProgressDialog(String info) {
        // Any earlier dialog is dismissed first, so only the newest one stays open. The text is
        // applied after show.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = new ExpiredDialog(requireActivity(), R.style.dialog);
        progressDialog.show();
        progressDialog.setContentText(info);
    }

    public void showChoiceDialog(ErrorInfoDialog.ErrorActionCallback callback) {
        if (choiceDialog != null) {
            choiceDialog.dismiss();
            choiceDialog = null;
        }
        choiceDialog = new ErrorInfoDialog(requireActivity(), R.style.dialog);
        // The callback is attached only after the dialog is shown.
        choiceDialog.show();
        choiceDialog.setCallback(callback);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }


    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the field makes the next showLoadingDialog build a fresh dialog.
            loadingDialog = null;
        }
    }


    /** Hook for a fragment's data set-up, called from its own lifecycle. */
    public void initData() {
    }

    public void markLoaded() {
        loaded = true;
        prepared = true;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialogs still held and drops their references, so none stays on screen
        // after the fragment.
        dismissLoadingDialog();
        if (choiceDialog != null) {
            choiceDialog.dismiss();
            choiceDialog = null;
        }
        if (bottomDialog != null) {
            bottomDialog.dismiss();
            bottomDialog = null;
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }


    public void showBottomDialog(boolean sourceOrTarget, int sourceIndex) {
        if (bottomDialog != null) {
            bottomDialog.dismiss();
            bottomDialog = null;
        }
        // sourceOrTarget and sourceIndex go straight to LanguageSelectDialog; this class does not
        // interpret them.
        bottomDialog = new LanguageSelectDialog(requireActivity(), R.style.BottomDialogStyle, sourceOrTarget, sourceIndex);
        bottomDialog.show();
    }

    public void showConfirmDialog(String content, ConfirmDialog.ConfirmListener listener) {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        confirmDialog = new ConfirmDialog(requireActivity(), R.style.dialog);
        confirmDialog.show();
        confirmDialog.setTipText(content);
        // A null listener leaves the new dialog without one.
        if (listener != null) {
            confirmDialog.setListener(listener);
        }
    }

    /* ---------- Toast ---------- */

    public void showToastById(int resId) {
        showToast(requireContext().getString(resId));
    }

    public void showToast(CharSequence text) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show();
    }

    public void showToastWithFallback(String errorMsg, int fallbackResId) {
        // Example: a null or empty errorMsg shows the string for fallbackResId instead.
        String msg = TextUtils.isEmpty(errorMsg)
                ? requireContext().getString(fallbackResId)
                : errorMsg;
        showToast(msg);
    }

    public void showLongToast(String text) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show();
    }

    /* ---------- ActionBar 适配 ---------- */

    /**
     * 设置当前Fragment的 actionbar title和menu
     */
    public void setActionBarTitle(String title) {
        // Menu participation is switched on before the null checks, so it applies even when no
        // action bar is found. The cast assumes an AppCompatActivity host, and the title goes into
        // the view with id tvTitle rather than the action bar's own title.
        setHasOptionsMenu(true);
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        if (appCompatActivity == null) {
            return;
        }
        ActionBar bar = appCompatActivity.getSupportActionBar();
        if (bar == null) {
            return;
        }
        bar.show();
        TextView tvTitle = appCompatActivity.findViewById(R.id.tvTitle);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }
}
