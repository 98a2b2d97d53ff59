/*
 * Implements the translate_app_bottom_language_item_view binding from a five-slot array that
 * ViewDataBinding.mapBindings fills by walking the inflated tree. sViewsWithIds decides which
 * child goes in which slot, with slot 0 reserved for the root. The private constructor casts each
 * slot into the base-class parameter for that view. mDirtyFlags, guarded by the object lock, marks
 * a pending pass from invalidateAll until executeBindings clears it.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public class TranslateAppBottomLanguageItemBindingImpl extends TranslateAppBottomLanguageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // View ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 4 must be distinct and below the count of 5 given to mapBindings, since
        // slot 0 holds the root.
        sViewsWithIds.put(R.id.textview, 1);
        sViewsWithIds.put(R.id.source_imageview, 2);
        sViewsWithIds.put(R.id.source_textview, 3);
        sViewsWithIds.put(R.id.download_view, 4);
    }

    private long mDirtyFlags = -1L;

    public TranslateAppBottomLanguageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TranslateAppBottomLanguageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the view with id download_view lands in slot 4, so bindings[4] is the first
        // view argument and becomes downloadView, while textview sits in slot 1 and becomes
        // textView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // Clears the tag that mapBindings read from the root, before setRootTag ties root to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a first pass is queued right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every variableId.
        boolean variableSet = true;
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
}
