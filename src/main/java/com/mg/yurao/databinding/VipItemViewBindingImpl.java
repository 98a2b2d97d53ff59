/*
 * Implements the vip_item_view binding. The id table gives five views slots 1 to 5, mapBindings
 * fills a six-slot array with the root at 0, and the constructor casts those slots into the
 * parent's fields. There are no variables and no observed fields, so invalidateAll and
 * executeBindings only set and clear mDirtyFlags, and no view is ever written.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.yurao.R;

public class VipItemViewBindingImpl extends VipItemViewBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The constructor indexes the array by these slot numbers, so changing a number here means
        // changing the matching cast below.
        sViewsWithIds.put(R.id.item_view, 1);
        sViewsWithIds.put(R.id.tips_name, 2);
        sViewsWithIds.put(R.id.price_name, 3);
        sViewsWithIds.put(R.id.tip_textviews, 4);
        sViewsWithIds.put(R.id.tehui_flag, 5);
    }

    private long mDirtyFlags = -1L;

    public VipItemViewBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VipItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields as follows: 0 to rootLayout, 1 to itemView, 3 (price_name) to
        // priceLabel, 5 to tehuiFlag, 4 (tip_textviews) to priceName, and 2 to tipsName.
        super(bindingComponent, root, 0, (FrameLayout)bindings[0], (LinearLayout)bindings[1], (TextView)bindings[3], (ImageView)bindings[5], (TextView)bindings[4], (TextView)bindings[2]);
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        // Sets the flag to 1 and requests a rebind; executeBindings then clears the flag.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, @androidx.annotation.Nullable Object variable) {
        // There are no variables, so this returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
