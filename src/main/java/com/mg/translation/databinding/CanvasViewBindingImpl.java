/*
 * Concrete binding for canvas_view: it collects the root and two id'd views in one pass, passes
 * the children up to the base class and keeps the FrameLayout root itself. After construction the
 * binding is marked dirty and a rebind is requested; the rebind only clears the dirty state
 * because no views depend on variables. dirtyFlags is guarded by the instance lock in every method
 * that touches it.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public class CanvasViewBindingImpl extends CanvasViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        // Slot indexes must agree with the casts in the private constructor: overlay at 1 becomes
        // overlayView, setting_btn at 2 becomes settingButton.
        sViewsWithIds.put(R.id.overlay, 1);
        sViewsWithIds.put(R.id.setting_btn, 2);
    }
    /**
     * Slot 0 of the bindings array, kept only in this class since the base exposes no root field.
     */
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * -1 is non-zero, so hasPendingBindings reports true from creation until the first
     * executeBindings.
     */
    private long dirtyFlags = -1;

    public CanvasViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 3 is the root slot plus the two entries in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    private CanvasViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (com.mg.translation.view.GameView) bindings[1]
                , (android.widget.ImageView) bindings[2]
        );
        // Assigned after super because Java requires the superclass call first; setTag(null) then
        // clears the tag used to locate the root before setRootTag ties the view to this binding.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // Called outside the synchronized block so the lock is held only for the flag write.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // Nothing is observed (localFieldCount is 0), so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
             synchronized(this) {
                        this.dirtyFlags = 0;
                }
    }
}
