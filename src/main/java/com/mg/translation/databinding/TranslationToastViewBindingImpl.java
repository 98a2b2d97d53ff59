/*
 * Binds a layout made of a single TextView root to toastTextView. The public constructor maps the
 * view into a one-slot array, and the private one passes slot 0 to the superclass. The layout
 * holds no variables or expressions, so each rebind just resets the dirty flag.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TranslationToastViewBindingImpl extends TranslationToastViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are mapped: the only view is the root, at index 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * A value of -1 sets every bit, so a fresh binding reports pending bindings until
     * executeBindings runs.
     */
    private long dirtyFlags = -1;

    public TranslationToastViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }
    private TranslationToastViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (android.widget.TextView) bindings[0]
        );
        // toastTextView is the root, already set from bindings[0] by super. Its tag is cleared before
        // setRootTag stores this binding on the view.
        this.toastTextView.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and requests a rebind; executeBindings then resets the flag to
        // 0.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id while storing nothing, as no variables exist.
        switch (variableId) {
            default:
                return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only clears the flag, since no view takes its value from data.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
