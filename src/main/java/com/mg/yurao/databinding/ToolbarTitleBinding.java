/*
 * Finds a toolbar and a title view in one layout, plus its root, and passes them to
 * TopHeadBinding. No data is bound, and its binding pass only clears the dirty flag.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mg.yurao.R;

public class ToolbarTitleBinding extends TopHeadBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Two ids take slots 1 and 2; mapBindings is sized 3 to include root slot 0.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
    }
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public ToolbarTitleBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolbarTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is cast to LinearLayout and passed second, between the toolbar and the
        // title; a root of another type throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // contentLayout is the parent's field; its tag is cleared before setRootTag ties root to
        // this binding.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Flags go from -1 to 1 and a rebind is scheduled; hasPendingBindings stays true until
        // executeBindings zeroes them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings, so the answer depends only on this class's flags, read
        // under the same lock that writes them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
