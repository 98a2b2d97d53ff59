/*
 * Concrete binding for translation_ad_setting_view. mapBindings fills a seven-slot array with the
 * root at slot 0 and six id'd views at slots 1 to 6; the private constructor reorders them into
 * the base class's parameter order and keeps the RelativeLayout root in its own private field.
 * After construction dirtyFlags is set and a rebind requested; the pass itself only clears the
 * flags because nothing is bound to variables.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public class TranslationAdSettingViewBindingImpl extends TranslationAdSettingViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        // Slots follow this map, not the base constructor: chaping_title_textview is slot 5, so
        // the first constructor argument is bindings[5], and close_btn at 3 becomes closeButton.
        sViewsWithIds.put(R.id.translation_setting_root_layout, 1);
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.close_btn, 3);
        sViewsWithIds.put(R.id.translation_splash_switch, 4);
        sViewsWithIds.put(R.id.chaping_title_textview, 5);
        sViewsWithIds.put(R.id.translation_chaping_switch, 6);
    }
    /**
     * The root from slot 0; the base class has no field for it, so it is kept here.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Non-zero from the start, so a pending binding is reported before the first pass.
     */
    private long dirtyFlags = -1;

    public TranslationAdSettingViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 7 slots: the root plus the six ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }
    private TranslationAdSettingViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.Switch) bindings[6]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.Switch) bindings[4]
        );
        // Assigned after the super call, which Java requires to come first; the tag is then
        // cleared and the root linked to this binding before invalidateAll.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only a default branch: every id returns true and the value is ignored.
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
            // Set to 1 under the lock; requestRebind follows outside it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
             // No expressions to evaluate, so executing bindings just marks them clean.
             synchronized(this) {
                        this.dirtyFlags = 0;
                }
    }
}
