/*
 * Binds a layout whose ConstraintLayout root holds four Guidelines, and builds on the
 * ActivitySplashBinding parent. sViewsWithIds gives each guideline id a slot from 1 to 4, and
 * mapBindings fills a five-slot array with the root at slot 0. The constructor passes those slots
 * to the parent constructor. The layout has no variables and no observed fields, so the only state
 * is the dirty flag: invalidateAll sets it and executeBindings clears it.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.yurao.R;

public class GuidelineLayoutBinding extends ActivitySplashBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guidelineHorizpntalTop, 1);
        sViewsWithIds.put(R.id.guidelineHorizpntalleft, 2);
        sViewsWithIds.put(R.id.guidelineHorizpntalcenter, 3);
        sViewsWithIds.put(R.id.guidelineHorizpntalbottom, 4);
    }

    private long mDirtyFlags = -1L;

    public GuidelineLayoutBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GuidelineLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow slot order 1, 4, 3, 2 and then root slot 0, which are the top, bottom,
        // center and left ids in the table above. Reordering them changes which guideline each
        // parent parameter receives.
        super(bindingComponent, root, 0, (Guideline)bindings[1], (Guideline)bindings[4], (Guideline)bindings[3], (Guideline)bindings[2], (ConstraintLayout)bindings[0]);
        // constraintRoot belongs to the parent. Its tag is cleared after mapping, before
        // setRootTag stores this binding on root.
        this.constraintRoot.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending from the -1 start value until executeBindings writes 0.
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
        // The layout has no variables, so this returns true for any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
