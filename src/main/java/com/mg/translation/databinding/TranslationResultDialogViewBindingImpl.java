/*
 * Concrete binding for translation_result_dialog_view. The id table gives slots 1 to 9, and
 * mapBindings fills a ten-slot array whose slot 0 is the root RelativeLayout. The private
 * constructor casts each slot and passes it in the base constructor's parameter order, then clears
 * the root tag, stores this binding on the root and marks it dirty. setVariable stores nothing and
 * onFieldChange returns false, so executeBindings only clears the dirty flag.
 */
package com.mg.translation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public class TranslationResultDialogViewBindingImpl extends TranslationResultDialogViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // These slot numbers drive the casts: progressbar is slot 9, cast to ProgressBar and
        // passed first; translation_result_source_textview is slot 5, cast to EditText.
        viewsWithIds.put(R.id.translation_alert_dialog_root_view, 1);
        viewsWithIds.put(R.id.translation_source_copy_btn, 2);
        viewsWithIds.put(R.id.translation_source_dest_text, 3);
        viewsWithIds.put(R.id.translation_result_close_btn, 4);
        viewsWithIds.put(R.id.translation_result_source_textview, 5);
        viewsWithIds.put(R.id.translation_result_translate_textview, 6);
        viewsWithIds.put(R.id.translation_result_translate_btn, 7);
        viewsWithIds.put(R.id.translation_result_copy_btn, 8);
        viewsWithIds.put(R.id.progressbar, 9);
    }

    public TranslationResultDialogViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the nine mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private TranslationResultDialogViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow parameter order, not slot order: slot 9 comes first and slot 0 second
        // as rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the inflated root's tag so setRootTag can store this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, which keeps hasPendingBindings true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing the variable.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values are written; the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
