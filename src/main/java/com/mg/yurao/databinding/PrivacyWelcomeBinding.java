/*
 * Collects the twelve views with ids in one layout, plus its root, and passes them to
 * ActivityLoginBinding; no data is bound. The id table and argument order match
 * WelcomePageBinding, so both fill the parent's fields the same way from the same view structure.
 * Construction schedules one binding pass, and that pass only clears the dirty flag.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mg.yurao.R;

public class PrivacyWelcomeBinding extends ActivityLoginBinding {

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

    public PrivacyWelcomeBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 13 slots: the 12 table entries plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PrivacyWelcomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 0 (the root, cast to
        // ConstraintLayout) comes first and slot 2 (R.id.icon) second. A slot whose view has
        // another type throws ClassCastException here.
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
        // Clears the tag on the parent's rootLayout field before setRootTag links root to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Moves the flags from -1 to 1 and schedules executeBindings, which resets them to 0.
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
        // Always reports false: super received a field count of 0, so nothing is observed.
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
