/*
 * Concrete binding for accessibility_view that locates its views once and tracks whether a rebind
 * is pending. The constructor maps the root and one id'd view into an array, hands slots 1 and 0
 * to the base class, then clears the root tag, registers the root and calls invalidateAll.
 * dirtyFlags is the only mutable state: invalidateAll sets it to 1, executeBindings resets it to
 * 0, and hasPendingBindings reports whether it is non-zero, each under the instance lock.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public class AccessibilityViewBindingImpl extends AccessibilityViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        // astv_main goes to slot 1; slot 0 holds the root view.
        sViewsWithIds.put(R.id.astv_main, 1);
    }
    /**
     * Starts at -1, which is non-zero, so hasPendingBindings is true before any binding pass.
     */
    private long dirtyFlags = -1;

    public AccessibilityViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The 2 is the slot count: the root plus the one entry in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
    private AccessibilityViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (com.mg.translation.view.AutoScaleTextView) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
        );
        // Clears the tag mapBindings used to find the root, then setRootTag links the view to this
        // binding; invalidateAll runs last so the fields are set before a rebind is requested.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The switch has only a default case, so every variableId returns true and the value is
        // not stored.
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
        // requestRebind runs after the lock is released, so scheduling the pass does not hold this
        // binding's monitor.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // Returns false because 0 was passed as localFieldCount, so there are no observed fields
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
             // No views depend on variables, so a binding pass only marks the state clean.
             synchronized(this) {
                        this.dirtyFlags = 0;
                }
    }
}
