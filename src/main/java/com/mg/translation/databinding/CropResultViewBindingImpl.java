/*
 * Concrete binding for crop_result_view that maps its root and one id'd text view into a two-slot
 * array and passes both to the base class. It has no variables or observed fields, so its binding
 * state is just dirtyFlags: non-zero after construction or invalidateAll, zero after
 * executeBindings, read and written under the instance lock in each method.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public class CropResultViewBindingImpl extends CropResultViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        // Slot 1 holds translation_result_translate_textview and slot 0 the root, matching the 2
        // passed to mapBindings.
        sViewsWithIds.put(R.id.translation_result_translate_textview, 1);
    }
    private long dirtyFlags = -1;

    public CropResultViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
    private CropResultViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        // The root's tag is cleared and the view linked to this binding before invalidateAll
        // schedules the first pass.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only a default case exists: any id returns true and the passed value is discarded.
        switch (variableId) {
            default:
                return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from creation (dirtyFlags starts at -1) until executeBindings resets the flags.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
             // Nothing to push into views, so the pass only resets the dirty flags.
             synchronized(this) {
                        this.dirtyFlags = 0;
                }
    }
}
