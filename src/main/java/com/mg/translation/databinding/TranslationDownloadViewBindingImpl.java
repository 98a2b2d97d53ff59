/*
 * Constructs the translation_download_view binding. mapBindings distributes the inflated views
 * into four slots using the id table, and the private constructor casts them and passes them in
 * the base class's parameter order. The layout has no variables or observable fields, so a rebind
 * only clears the dirty flag.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public class TranslationDownloadViewBindingImpl extends TranslationDownloadViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Maps each view id to its slot in the bindings array.
  static  {
    sViewsWithIds.put(R.id.translation_alert_dialog_root_view, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.close_btn, 3);
  }

  /**
   * Nonzero while a rebind is pending; invalidateAll writes 1 and executeBindings writes 0, both
   * under the instance lock, so hasPendingBindings reads a consistent value.
   */
  private long dirtyFlags = -1L;

  public TranslationDownloadViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root and three ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TranslationDownloadViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (RelativeLayout) bindings[0]
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[3]
        );
    // rootLayout is the root view here, so this clears the root's layout tag before setRootTag
    // attaches this binding to it.
    this.rootLayout.setTag(null);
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Ignores variableId and variable and reports true; no field here receives the value.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
