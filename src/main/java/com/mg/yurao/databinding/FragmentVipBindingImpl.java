/*
 * Concrete binding for fragment_vip that walks the inflated tree once, filling 15 slots: slot 0
 * for the root RelativeLayout and slots 1 to 14 for views found by id. The fourteen id views go to
 * FragmentVipBinding's fields, and the root is held in a private field of this class. With no
 * variables or observed fields, its state is only a dirty flag that says whether executeBindings
 * still has to run.
 */
package com.mg.yurao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.yurao.R;

public class FragmentVipBindingImpl extends FragmentVipBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Numbers are slots in the bindings array; for example buy_btn at 14 becomes buyButton and
    // root at 11 becomes rootScrollView.
    sViewsWithIds.put(R.id.top_head, 1);
    sViewsWithIds.put(R.id.main_top_view, 2);
    sViewsWithIds.put(R.id.top_back_btn, 3);
    sViewsWithIds.put(R.id.center_info_view, 4);
    sViewsWithIds.put(R.id.iv_avatar, 5);
    sViewsWithIds.put(R.id.vip_open_layout, 6);
    sViewsWithIds.put(R.id.nickname, 7);
    sViewsWithIds.put(R.id.vip_open_flag_imagview, 8);
    sViewsWithIds.put(R.id.time_tips_textview, 9);
    sViewsWithIds.put(R.id.vip_flag_end_view, 10);
    sViewsWithIds.put(R.id.root, 11);
    sViewsWithIds.put(R.id.recyclerview, 12);
    sViewsWithIds.put(R.id.progressbar, 13);
    sViewsWithIds.put(R.id.buy_btn, 14);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  private long mDirtyFlags = -1L;

  public FragmentVipBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 is the root slot plus the fourteen ids above; a slot whose id is not found stays null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentVipBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's field order, so slots are picked out of order: top_head at
    // slot 1 is passed eleventh, as topHeadLayout.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[14], (android.widget.RelativeLayout) bindings[4], (android.widget.ImageView) bindings[5], (android.widget.LinearLayout) bindings[2], (android.widget.TextView) bindings[7], (android.widget.ProgressBar) bindings[13], (androidx.recyclerview.widget.RecyclerView) bindings[12], (android.widget.ScrollView) bindings[11], (android.widget.TextView) bindings[9], (android.widget.ImageView) bindings[3], (android.widget.RelativeLayout) bindings[1], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[8], (android.widget.LinearLayout) bindings[6]);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the plain tag the library uses to recognise the layout on the root.
    this.rootLayout.setTag(null);
    // Stores this binding under its own key on the root so DataBindingUtil.getBinding can find it.
    setRootTag(root);
    // Sets the dirty flag and requests that executeBindings run on the next frame.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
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
    // Accepts any id and value, stores nothing, and reports the variable as set.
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
      // Nothing is bound, so executing only clears the flag that hasPendingBindings reads.
      mDirtyFlags = 0;
    }
  }
}
