/*
 * Binds the back-button, title and help views of one layout so callers can reach them as typed
 * fields; there are no data variables or expressions to evaluate. The constructor finds the views
 * through the id table and hands them to TopHeadViewBinding. It then marks the binding dirty so
 * one empty binding pass is scheduled, and after that pass hasPendingBindings reports false until
 * invalidateAll runs again.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mg.yurao.R;

public class BackTitleHelpBinding extends TopHeadViewBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.help, 3);
    }
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public BackTitleHelpBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 4 is the three id slots plus slot 0, so a view id added to the table needs this
        // size raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BackTitleHelpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments map by position: slot 1 becomes backButton, slot 2 titleView, slot 3 helpView
        // and slot 0 rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the root's layout tag; setRootTag then links root back to this binding so it can
        // be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Flags go from -1 to 1 here, and requestRebind schedules executeBindings, which sets them
        // to 0.
        invalidateAll();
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
