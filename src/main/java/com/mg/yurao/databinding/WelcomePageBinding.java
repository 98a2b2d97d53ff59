/*
 * Collects the twelve views with ids in one layout, plus its root, and passes them to
 * ActivityLoginBinding; no data is bound. Its id table, slot count and argument order match
 * PrivacyWelcomeBinding, so either class fills the parent's fields identically from the same view
 * structure. After construction one binding pass is scheduled, and it only resets the dirty flag.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mg.yurao.R;

public class WelcomePageBinding extends ActivityLoginBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.welcome, 3);
        sViewsWithIds.put(R.id.tvHuawei, 4);
        sViewsWithIds.put(R.id.tvGoogle, 5);
        sViewsWithIds.put(R.id.ivGoogle, 6);
        sViewsWithIds.put(R.id.privacy_check, 7);
        sViewsWithIds.put(R.id.tvTerms, 8);
        sViewsWithIds.put(R.id.whiteLine, 9);
        sViewsWithIds.put(R.id.tvPrivacy_layout, 10);
        sViewsWithIds.put(R.id.user_textview, 11);
        sViewsWithIds.put(R.id.tvPrivacy, 12);
    }
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public WelcomePageBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 13 is the twelve table entries plus root slot 0; adding an id without raising it would
        // index past the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private WelcomePageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters: bindings[0], the root as ConstraintLayout, first,
        // then bindings[2] for R.id.icon. A view of another type makes its cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            );
        // Clears the tag on the parent's rootLayout field, then setRootTag links root to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Flags drop from -1 to 1 and executeBindings is scheduled to zero them.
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
