/*
 * Produces the concrete binding for translation_no_count_view. mapBindings sorts the inflated
 * hierarchy into eight slots: slot 0 is the root and slots 1 to 7 are the views named in the id
 * table. The constructor casts each slot to its field's type. The layout has no variables or
 * observable fields, so binding work is limited to flipping the dirty flag.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public class TranslationNoCountViewBindingImpl extends TranslationNoCountViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Maps each view id to its slot in the bindings array.
  static  {
    sViewsWithIds.put(R.id.clRoot, 1);
    sViewsWithIds.put(R.id.close_btn, 2);
    sViewsWithIds.put(R.id.title_textview, 3);
    sViewsWithIds.put(R.id.content_textview, 4);
    sViewsWithIds.put(R.id.remove_ad_textview, 5);
    sViewsWithIds.put(R.id.btnCancel, 6);
    sViewsWithIds.put(R.id.btnAction, 7);
  }

  private long dirtyFlags = -1L;

  public TranslationNoCountViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots, the root plus seven mapped ids, so the count reaches past the highest index, 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private TranslationNoCountViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[7]
        , (Button) bindings[6]
        , (RelativeLayout) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (RelativeLayout) bindings[0]
        );
    // containerLayout holds slot 0, the root, so its layout tag is cleared here before setRootTag
    // stores the binding on the same view.
    this.containerLayout.setTag(null);
    setRootTag(root);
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
    // No observable field is registered, since the local field count is 0, so there is never a
    // change to report and the result is always false.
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
