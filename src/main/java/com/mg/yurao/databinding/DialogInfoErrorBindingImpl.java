/*
 * Maps the views of a RelativeLayout-rooted layout into the fields of DialogInfoErrorBinding. The
 * static table gives each view id a slot, ViewDataBinding.mapBindings fills an array by that
 * table, and the private constructor casts the slots into the base constructor. Its only state is
 * mDirtyFlags: the constructor sets it through invalidateAll, executeBindings clears it and
 * hasPendingBindings reads it, each under the instance lock.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.yurao.R;

public class DialogInfoErrorBindingImpl extends DialogInfoErrorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; the ids below take the slots in layout order.
        sViewsWithIds.put(R.id.icon_view, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.close_btn, 3);
        sViewsWithIds.put(R.id.content_textview, 4);
        sViewsWithIds.put(R.id.get_textview, 5);
        sViewsWithIds.put(R.id.down_textview, 6);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public DialogInfoErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 for the root plus the six ids above, so mapBindings returns an Object[7].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogInfoErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go in the base's parameter order, not slot order: 1, 2, 0, 4, 5, 3, 6. Each is
        // cast to the widget type the base expects, so a view of another type in the layout fails
        // here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // setRootTag then records this binding on root, so a binding lookup for the same view
        // finds this one.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means executeBindings has not run since the last invalidateAll; the
            // constructor leaves it at 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stores nothing and reports true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a rebind only clears the flag, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
