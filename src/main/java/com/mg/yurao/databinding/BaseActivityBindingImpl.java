/*
 * Implements the base_activity binding. Two static tables tell mapBindings where to put the views:
 * the included header goes to slot 1 and the view with id settings to slot 2. The constructor
 * casts those slots into the parent's fields and takes slot 0 as the root LinearLayout. The header
 * is registered as contained local field 0, so its changes arrive in onFieldChange and set bit 0
 * of mDirtyFlags; invalidateAll sets bit 1. The pending check, invalidation and executeBindings
 * each also act on the header, so one rebind here flushes the header too.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mg.yurao.R;

public class BaseActivityBindingImpl extends BaseActivityBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starting at -1 sets every bit, so a new binding counts as pending until executeBindings
     * first writes 0.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    static {
        sIncludes.setIncludes(0, new String[]{"top_new_head_view"}, new int[]{1}, new int[]{R.layout.top_new_head_view});
        sViewsWithIds = new SparseIntArray();
        // The view with id settings lands in slot 2 and becomes contentLayout.
        sViewsWithIds.put(R.id.settings, 2);
    }

    public BaseActivityBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BaseActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TopHeadViewBinding)bindings[1], (FrameLayout)bindings[2]);
        // Registers headView as local field 0, so its change events are routed to onFieldChange.
        this.setContainedBinding(this.headView);
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the root's tag once the views are mapped; setRootTag then stores this binding on
        // root so later lookups find it.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.headView.setLifecycleOwner(owner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // When this binding's own flags are clear, it still reports pending if the header has
        // unapplied bindings.
        if(this.headView.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all flags with bit 1. Invalidating the header and requesting a rebind
            // happen outside the lock.
            this.mDirtyFlags = 2L;
        }

        this.headView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so this returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Only local field 0 is observed; any other id reports no change.
                return this.onChangeHeadView((TopHeadViewBinding)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the header executes, so a header change during that call
            // sets bit 0 again and keeps this binding pending.
            this.mDirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn(this.headView);
    }

    private boolean onChangeHeadView(TopHeadViewBinding HeadView, int fieldId) {
        switch(fieldId) {
            // fieldId 0 sets dirty bit 0 and returns true; any other field id is ignored and
            // returns false.
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }
}
