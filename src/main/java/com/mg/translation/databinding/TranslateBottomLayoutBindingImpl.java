/*
 * Concrete binding for translate_bottom_layout. Its constructor maps the inflated tree into a
 * 12-slot array keyed by sViewsWithIds, passes the cast views to the abstract parent, tags the
 * root with this binding and asks for a first rebind. With no variables or observed fields, the
 * dirtyFlags bookkeeping is all that runs: invalidateAll marks a pass pending and executeBindings
 * clears it.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public class TranslateBottomLayoutBindingImpl extends TranslateBottomLayoutBinding {

    /**
     * No included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        // The root takes index 0, so the ids take 1 to 11 and mapBindings gets 12 slots.
        sViewsWithIds.put(R.id.root_view, 1);
        sViewsWithIds.put(R.id.source_textview, 2);
        sViewsWithIds.put(R.id.main_center_view, 3);
        sViewsWithIds.put(R.id.to_textview, 4);
        sViewsWithIds.put(R.id.close_btn, 5);
        sViewsWithIds.put(R.id.edit_text, 6);
        sViewsWithIds.put(R.id.nested_scroll_view, 7);
        sViewsWithIds.put(R.id.common_tips_textview, 8);
        sViewsWithIds.put(R.id.common_recyclerview, 9);
        sViewsWithIds.put(R.id.common_all_tips_textview, 10);
        sViewsWithIds.put(R.id.recyclerview, 11);
    }
    /**
     * All bits are set, so a binding is pending from construction until executeBindings clears it.
     */
    private long dirtyFlags = -1;

    public TranslateBottomLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree once and puts each view whose id is in sViewsWithIds at
        // that id's index, with the root in slot 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }
    private TranslateBottomLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in the parent's alphabetical parameter order, not in index order; if a
        // view's type changes in the layout, its cast fails here.
        super(bindingComponent, view, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.EditText) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (androidx.core.widget.NestedScrollView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        // rootLayout is the root, already set from bindings[0] by super. Its tag is cleared before
        // setRootTag stores this binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks a pass pending and asks the framework to schedule executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are handled; every id is reported as set and its value is dropped.
        switch (variableId) {
            default:
                return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings hold when they write
        // dirtyFlags.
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
        // No observable fields are registered, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, because no expressions are bound.
            this.dirtyFlags = 0;
        }
    }
}
