/*
 * Binds a layout with a LinearLayout root, a close image and three text views to the fields of
 * TranslateExpireBinding. The public constructor maps the view tree into a five-slot array, and
 * the private one passes the slots to the superclass. The layout has no variables or expressions,
 * so a rebind only clears the dirty flag.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public class TranslateExpireBindingImpl extends TranslateExpireBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        // The root takes index 0, so the ids take 1 to 4 and mapBindings gets 5 slots.
        sViewsWithIds.put(R.id.close_btn, 1);
        sViewsWithIds.put(R.id.content_textview, 2);
        sViewsWithIds.put(R.id.cancel_textview, 3);
        sViewsWithIds.put(R.id.comfirm_textview, 4);
    }
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the first
     * executeBindings.
     */
    private long dirtyFlags = -1;

    public TranslateExpireBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    private TranslateExpireBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slots go in the order the superclass constructor takes them, not in id order: cancel
        // 3, close 1, comfirm 4, content 2, then the root at 0.
        super(bindingComponent, view, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
        );
        // rootView is the root, already set from bindings[0] by super. Its tag is cleared before
        // setRootTag stores this binding on the view.
        this.rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is answered with true and nothing is stored, because the layout
        // declares no variables.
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
        // No observable fields are watched, so a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
