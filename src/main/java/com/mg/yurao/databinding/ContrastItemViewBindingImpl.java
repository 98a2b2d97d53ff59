/*
 * Binds contrast_item_view by locating its views once, at construction, and keeps a dirty flag
 * that records whether a rebind is pending. The public constructor has ViewDataBinding.mapBindings
 * walk the root and fill a six-slot array: slot 0 is the root and slots 1 to 5 are the ids in
 * sViewsWithIds. The private constructor casts those slots into the base class fields.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under this object's
 * lock. Since no variables or observed fields exist, a binding pass only clears the flag.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.yurao.R;

public class ContrastItemViewBindingImpl extends ContrastItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id's number is its slot in the mapBindings array. For example, tv_dest maps to 3,
        // so bindings[3] becomes destText, and bottm_sapce maps to 5, so it becomes bottomSpace.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_dest, 3);
        sViewsWithIds.put(R.id.iv_arrow_right, 4);
        sViewsWithIds.put(R.id.bottm_sapce, 5);
    }

    public ContrastItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 6 is one more than the highest slot, 5. A smaller length would leave no room
        // for bottm_sapce.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContrastItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the root's tag before setRootTag leaves that tag slot for the binding itself.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
