/*
 * Concrete binding for speed_setting_view. The static table gives slots 1 to 16 to sixteen view
 * ids, and the public constructor has mapBindings fill a 17-slot array whose slot 0 is the root
 * ConstraintLayout. The private constructor casts each slot and passes it positionally to the base
 * constructor. It then clears the root tag, stores this binding on the root and marks it dirty.
 * setVariable and onFieldChange change nothing, so executeBindings only clears the dirty flag.
 */
package com.mg.translation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public class SpeedSettingViewBindingImpl extends SpeedSettingViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // The casts below index by these slot numbers: for example textsize_seekbar is slot 8,
        // which is cast to SeekBar and passed as textSizeSeekBar.
        viewsWithIds.put(R.id.speed_top_view, 1);
        viewsWithIds.put(R.id.setting_title_textiew, 2);
        viewsWithIds.put(R.id.close_btn, 3);
        viewsWithIds.put(R.id.speed_setting_hide_source_textview, 4);
        viewsWithIds.put(R.id.speed_setting_hide_source_switch, 5);
        viewsWithIds.put(R.id.space_view, 6);
        viewsWithIds.put(R.id.text_size_textview, 7);
        viewsWithIds.put(R.id.textsize_seekbar, 8);
        viewsWithIds.put(R.id.size_textsize, 9);
        viewsWithIds.put(R.id.text_apha_textview, 10);
        viewsWithIds.put(R.id.textapha_seekbar, 11);
        viewsWithIds.put(R.id.apha_textsize, 12);
        viewsWithIds.put(R.id.text_background_textview, 13);
        viewsWithIds.put(R.id.recyclerview, 14);
        viewsWithIds.put(R.id.textcolor_textview, 15);
        viewsWithIds.put(R.id.textcolorrecyclerview, 16);
    }

    public SpeedSettingViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 is the sixteen mapped ids plus the root; adding an id to the table without
        // raising it leaves mapBindings no slot for the new index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }
    private SpeedSettingViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 12
        // (apha_textsize) comes first and becomes alphaTextSize, and slot 0 comes last as
        // rootView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.SeekBar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the root's inflated tag so that setRootTag can store this binding on it.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, which leaves the binding pending until
        // executeBindings runs.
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
            // Any nonzero value, including the initial all ones, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id without storing the variable.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; the pass only marks the binding as clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
