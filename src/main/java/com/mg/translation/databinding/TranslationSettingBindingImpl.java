/*
 * Implements the translation_setting_view binding from a twelve-slot array that
 * ViewDataBinding.mapBindings fills by walking the inflated tree. sViewsWithIds puts each child id
 * in a slot from 1 to 11, and the private constructor casts those slots into the base-class
 * parameters. It also casts slot 0 into its own private RelativeLayout field. mDirtyFlags, guarded
 * by the object lock, marks a pending pass from invalidateAll until executeBindings clears it.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public class TranslationSettingBindingImpl extends TranslationSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // View ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        // Each index must be distinct and below 12, since slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.translation_setting_root_layout, 1);
        sViewsWithIds.put(R.id.translation_source_textview, 2);
        sViewsWithIds.put(R.id.translation_to_textview, 3);
        sViewsWithIds.put(R.id.ocr_layout, 4);
        sViewsWithIds.put(R.id.ocr_type_spanner, 5);
        sViewsWithIds.put(R.id.translate_layout, 6);
        sViewsWithIds.put(R.id.translation_type_spanner, 7);
        sViewsWithIds.put(R.id.result_type_spanner, 8);
        sViewsWithIds.put(R.id.comic_switch, 9);
        sViewsWithIds.put(R.id.result_setting, 10);
        sViewsWithIds.put(R.id.extra_setting_layout, 11);
    }

    /**
     * The base class has no field for the outer view, so this subclass alone casts slot 0 and
     * keeps it.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public TranslationSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots are the root at 0 plus ids 1 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TranslationSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, comic_switch is mapped to slot 9, so bindings[9] is the first view argument
        // and becomes comicSwitch, while slot 1, translation_setting_root_layout, becomes
        // translationSettingRootLayout.
        super(bindingComponent, root, 0
            , (Switch) bindings[9]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[4]
            , (Spinner) bindings[5]
            , (TextView) bindings[10]
            , (Spinner) bindings[8]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (Spinner) bindings[7]
            );
        // Set after super because Java allows no field assignment before the base constructor
        // returns. The cast fails at construction if the outer view is not a RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read from the root, before setRootTag ties root to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so a first pass is queued right after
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
        // Only clears the flag, so hasPendingBindings returns false afterwards while the views
        // stay as inflated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
