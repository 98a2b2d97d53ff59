/*
 * Implements the translation_result_setting_view binding from a fourteen-slot array that
 * ViewDataBinding.mapBindings fills by walking the inflated tree. sViewsWithIds assigns each child
 * id a slot from 1 to 13, and the root takes slot 0. The private constructor casts each slot into
 * the matching base-class parameter. mDirtyFlags, guarded by the object lock, is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public class TranslationResultSettingBindingImpl extends TranslationResultSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // View ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must be distinct and stay below 14, the count passed to mapBindings,
        // because slot 0 is the root.
        sViewsWithIds.put(R.id.translation_setting_root_layout, 1);
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.close_btn, 3);
        sViewsWithIds.put(R.id.auto_textsize_switch, 4);
        sViewsWithIds.put(R.id.auto_textsize_layout, 5);
        sViewsWithIds.put(R.id.auto_remove_imageview, 6);
        sViewsWithIds.put(R.id.auto_textsize_textview, 7);
        sViewsWithIds.put(R.id.auto_add_imageview, 8);
        sViewsWithIds.put(R.id.default_textsize_layout, 9);
        sViewsWithIds.put(R.id.default_remove_imageview, 10);
        sViewsWithIds.put(R.id.default_textsize_textview, 11);
        sViewsWithIds.put(R.id.default_add_imageview, 12);
        sViewsWithIds.put(R.id.result_more_setting, 13);
    }

    private long mDirtyFlags = -1L;

    public TranslationResultSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 14 covers the root at slot 0 plus the ids mapped to slots 1 to 13, so it
        // must stay one above the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TranslationResultSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[8] holds auto_add_imageview and comes first because autoAddImage
        // is the first view parameter, while bindings[1], the translation_setting_root_layout
        // LinearLayout, comes last and becomes settingRootLayout. A cast fails at construction if
        // a slot holds a view of another type.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[5]
            , (Switch) bindings[4]
            , (TextView) bindings[7]
            , (ImageView) bindings[3]
            , (ImageView) bindings[12]
            , (ImageView) bindings[10]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[2]
            , (LinearLayout) bindings[1]
            );
        // Clears the tag that mapBindings read from the root, before setRootTag links root to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so a first pass is queued once construction
        // ends.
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
        // Only resets the flag, so a pass leaves every view as the layout inflated it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
