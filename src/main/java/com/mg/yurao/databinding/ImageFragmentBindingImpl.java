/*
 * Fills ImageFragmentBinding from a RelativeLayout-rooted layout with nineteen mapped views, among
 * them an androidx PreviewView, a FocusImageView and an Overlay. The static table assigns slots 1
 * to 19, mapBindings collects the views into a twenty-slot array, and the private constructor
 * casts each slot into the base constructor's parameter order while keeping the root in
 * mboundView0. No variables or observed fields exist, so the only state is the dirty flag, set by
 * invalidateAll and cleared by executeBindings.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.yurao.R;

public class ImageFragmentBindingImpl extends ImageFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; the ids below take the slots in layout order.
        sViewsWithIds.put(R.id.preview_view, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.overlay, 3);
        sViewsWithIds.put(R.id.focus_image, 4);
        sViewsWithIds.put(R.id.zoom_button, 5);
        sViewsWithIds.put(R.id.close_button, 6);
        sViewsWithIds.put(R.id.top_bar, 7);
        sViewsWithIds.put(R.id.left_text, 8);
        sViewsWithIds.put(R.id.switch_button, 9);
        sViewsWithIds.put(R.id.right_text, 10);
        sViewsWithIds.put(R.id.bottom_bar, 11);
        sViewsWithIds.put(R.id.control_layout, 12);
        sViewsWithIds.put(R.id.gallery_button, 13);
        sViewsWithIds.put(R.id.shutter_button, 14);
        sViewsWithIds.put(R.id.rotate_button, 15);
        sViewsWithIds.put(R.id.flash_button, 16);
        sViewsWithIds.put(R.id.more_button, 17);
        sViewsWithIds.put(R.id.hint_text, 18);
        // title_text also has slot 2 in DialogInfoErrorBindingImpl. Each table serves only its own
        // class's mapBindings call, so the same id can take different slots.
        sViewsWithIds.put(R.id.title_text, 19);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ImageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: the root plus nineteen ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ImageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base's parameter order, not slot order: 2, 7, 11, 4, 3, 16, 9,
        // 18, 6, 1, 13, 14, 19, 12, 15, 5, 17, 8, 10. Each cast names the type the base expects,
        // so a view of another type in the layout fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (com.mg.yurao.module.camera.FocusImageView) bindings[4]
            , (com.mg.translation.view.Overlay) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (androidx.camera.view.PreviewView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // The root has no base field and is kept here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction until executeBindings clears the flag.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
