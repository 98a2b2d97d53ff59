/*
 * Creates the binding for translation_dialog_view. mapBindings sorts the inflated tree into nine
 * slots, with the root at 0 and eight id-matched views at 1 to 8, and the constructor passes them
 * to the base class. Nothing is bound from data, since there are no variables or observable
 * fields. The dirty flag only tracks whether a rebind was requested since the last
 * executeBindings.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public class TranslationDialogViewBindingImpl extends TranslationDialogViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Maps each view id to its slot in the bindings array.
  static  {
    sViewsWithIds.put(R.id.translation_alert_dialog_root_view, 1);
    sViewsWithIds.put(R.id.content_view, 2);
    sViewsWithIds.put(R.id.imageview, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.space_center, 5);
    sViewsWithIds.put(R.id.btnCancel, 6);
    sViewsWithIds.put(R.id.space_view, 7);
    sViewsWithIds.put(R.id.btnAction, 8);
  }

  private long dirtyFlags = -1L;

  public TranslationDialogViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine is the root slot plus the eight ids in the table; the count must cover the highest slot
    // index, 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private TranslationDialogViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[8]
        , (TextView) bindings[6]
        , (RelativeLayout) bindings[2]
        , (ImageView) bindings[3]
        , (View) bindings[5]
        , (View) bindings[7]
        , (TextView) bindings[4]
        , (RelativeLayout) bindings[0]
        , (RelativeLayout) bindings[1]
        );
    // containerLayout is the root, so this clears the layout tag on it; setRootTag next records
    // this binding on the same view.
    this.containerLayout.setTag(null);
    setRootTag(root);
    // Runs after every field is assigned; it marks the binding dirty and requests a rebind, which
    // here only resets the flag to 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
