/*
 * Connects the LinearLayout root of text_fragment and its eighteen child views to the
 * TextFragmentBinding fields, and runs the library's dirty-flag cycle with nothing to bind. The
 * public constructor collects the views into numbered slots with mapBindings. The private one
 * casts each slot into the superclass parameter it belongs to, tags the root and marks the binding
 * dirty. executeBindings then only clears the flag, so the views keep what callers set.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.yurao.R;

public class TextFragmentBindingImpl extends TextFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; the ids below take the slots in layout order.
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.text_image_view, 2);
        sViewsWithIds.put(R.id.text_main_source_view, 3);
        sViewsWithIds.put(R.id.text_translation_source_text_view, 4);
        sViewsWithIds.put(R.id.text_main_center_image_view, 5);
        sViewsWithIds.put(R.id.text_main_to_view, 6);
        sViewsWithIds.put(R.id.text_translation_to_text_view, 7);
        sViewsWithIds.put(R.id.translation_type_image_view, 8);
        sViewsWithIds.put(R.id.translation_result_source_edit_text, 9);
        sViewsWithIds.put(R.id.source_clear_image_view, 10);
        sViewsWithIds.put(R.id.voice_type_image_view, 11);
        sViewsWithIds.put(R.id.copy_image_view, 12);
        sViewsWithIds.put(R.id.camera_image_view, 13);
        sViewsWithIds.put(R.id.text_translation_button, 14);
        sViewsWithIds.put(R.id.translation_result_translate_text_view, 15);
        sViewsWithIds.put(R.id.loading_progress_bar, 16);
        sViewsWithIds.put(R.id.speed_type_image_view, 17);
        sViewsWithIds.put(R.id.translation_result_copy_button, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public TextFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: the root at 0 and the eighteen ids at 1 to 18, so the count is the
        // highest slot plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private TextFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, so the slots come out of order.
        // cameraImageView, the first parameter, takes slot 13, and toolbarLayout, the thirteenth,
        // takes slot 1. Adding a view means a new slot in sViewsWithIds, a higher count above and
        // a new argument in the matching position here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag the root carried for mapBindings, before setRootTag keeps this
        // binding on the root for DataBindingUtil.getBinding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // The single dirty bit. hasPendingBindings stays true until the scheduled
            // executeBindings resets it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId and stores nothing, because this binding has no variable
        // fields.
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
            // Clearing the flag is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
}
