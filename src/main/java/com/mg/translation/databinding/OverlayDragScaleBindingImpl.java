/*
 * Attaches this binding to a layout whose root is a FrameLayout holding a SelectBtnView and a
 * DragScaleView, and exposes them through the SelectLocationViewBinding fields. The public
 * constructor has mapBindings walk the root into a three-slot array: slot 0 is the root, and slots
 * 1 and 2 come from the id table below. The private constructor casts those slots, clears the root
 * tag, stores this binding on the root and marks it dirty. The dirty flag only moves between all
 * ones, 1 and 0, because setVariable and onFieldChange never set it.
 */
package com.mg.translation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public class OverlayDragScaleBindingImpl extends SelectLocationViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to a slot in the bindings array, and the casts in the private constructor
        // index by these numbers: slot 1 must stay the SelectBtnView and slot 2 the DragScaleView.
        viewsWithIds.put(R.id.overlay, 1);
        viewsWithIds.put(R.id.dragScaleView, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    public OverlayDragScaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 3 is the two mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private OverlayDragScaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mg.translation.view.DragScaleView) bindings[2]
            , (com.mg.translation.view.SelectBtnView) bindings[1]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Clears whatever tag the inflated root carried before setRootTag stores this binding on
        // it.
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the binding counts as pending until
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
            // True from construction until executeBindings zeroes the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and returns true for any variable id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
