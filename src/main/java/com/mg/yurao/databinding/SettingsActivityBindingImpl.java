/*
 * Binds settings_activity, whose LinearLayout root holds an included top_head bar and the settings
 * FrameLayout, and keeps the included bar's binding in step with this one. The included binding is
 * observed as local field 0: its changes reach onFieldChange, which sets dirty bit 0x1, while
 * invalidateAll uses bit 0x2 for this binding itself. The lifecycle owner, invalidation, pending
 * checks and executeBindings are each passed on to the included binding, so both rebind together.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mg.yurao.BR;
import com.mg.yurao.R;

public class SettingsActivityBindingImpl extends SettingsActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) holds one include, and top_head takes slot 1. That is why settings
        // takes slot 2 and mapBindings needs three slots.
        sIncludes.setIncludes(0, new String[]{"top_head"}, new int[]{1}, new int[]{R.layout.top_head});
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; the ids below take the slots in layout order.
        sViewsWithIds.put(R.id.settings, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public SettingsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Field 0 is topHead, which onFieldChange
        // matches in its switch.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.mg.yurao.databinding.TopHeadBinding) bindings[1]
            );
        // Links the included binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.topHead);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this, the included bar would not see the owner set on this binding.
        topHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change waiting only in the included bar still counts as pending here, even when this
        // binding's own flags are 0.
        if (topHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 sits above bit 0x1, which onChangeTopHead uses for the included field, so
            // the two causes of dirtiness stay apart.
            mDirtyFlags = 0x2L;
        }
        topHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTopHead((TopHeadBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTopHead(TopHeadBinding topHead, int fieldId) {
        // Only a change to the whole included binding (BR._all) dirties this one. Any other
        // fieldId returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included bar's pending bindings after this binding's flags are cleared. This
        // binding has no expressions of its own, so nothing else is bound.
        executeBindingsOn(topHead);
    }
}
