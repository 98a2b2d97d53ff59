/*
 * Concrete binding for translate_speed_result_item_view. One mapBindings call fills a five-slot
 * array, root in slot 0 and the four id'd TextViews in slots 1 to 4, and the private constructor
 * hands them to the base class in that order. The binding holds no variables; its only state is
 * dirtyFlags, which construction and invalidateAll set non-zero and executeBindings clears, each
 * under the instance lock.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public class TranslateSpeedResultItemViewBindingImpl extends TranslateSpeedResultItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        // Index order here fixes the casts below: source flag 1, source text 2, translate flag 3,
        // translate text 4, so bindings[3] becomes translateFlagTextView.
        sViewsWithIds.put(R.id.translation_result_source_flag_textview, 1);
        sViewsWithIds.put(R.id.translation_result_source_textview, 2);
        sViewsWithIds.put(R.id.translation_result_translate_flag_textview, 3);
        sViewsWithIds.put(R.id.translation_result_translate_textview, 4);
    }
    /**
     * -1 means pending: hasPendingBindings is true until the first binding pass zeroes it.
     */
    private long dirtyFlags = -1;

    public TranslateSpeedResultItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 5 is the root slot plus the four mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    private TranslateSpeedResultItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // rootLayout here is the base-class field from bindings[0]; its tag is cleared after
        // mapping, then the view is registered and the first rebind requested.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With only a default branch, every variable id is answered with true and nothing is
        // stored.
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
        // The flag write is locked; requestRebind is called after the lock is released.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // No observed fields exist (0 was passed as localFieldCount), so this always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
             synchronized(this) {
                        this.dirtyFlags = 0;
                }
    }
}
